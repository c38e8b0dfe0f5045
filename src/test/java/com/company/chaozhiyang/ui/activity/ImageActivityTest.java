/*
 * Opens ImageActivity on top of a directly started HomeActivity and checks its pager, its starting
 * page, and that tapping an image returns to Home.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ImageActivity pages through the image URLs it is handed, from the given one; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void showsTheHandedImagesFromTheGivenIndex() {
        AppRun app = new AppRun();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(300);
        // Two URLs with index 1: the pager holds two pages and opens on the second.
        ImageActivity.start(app.current(), new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg")), 1);
        app.run(300);
        ImageActivity images = (ImageActivity) app.current();
        ViewPager pager = images.findViewById(R.id.vp_image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // getChildAt(0) is the first page view attached to the pager, which need not be page 0;
        // any image page serves for the tap.
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        pager.getChildAt(0).performClick();
        app.run(300);
        // The tap finishes ImageActivity, uncovering Home.
        assertTrue(app.current() instanceof HomeActivity);
        app.closeAll();
    }
}
