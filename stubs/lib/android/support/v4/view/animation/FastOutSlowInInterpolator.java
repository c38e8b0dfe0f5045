/*
 * Stand-in for a class of the old Android Support Library (not served on Maven Central): SmartRefreshLayout
 * 2.1.0 (io.github.scwang90) is compiled against android.support; this maps the piece it calls onto AndroidX.
 */
package android.support.v4.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** The material "fast out, slow in" curve: a cubic Bezier through (0.4, 0) and (0.2, 1). */
public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
