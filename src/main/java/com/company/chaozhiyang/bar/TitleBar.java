/*
 * Builds a title bar in code: three TextViews in a FrameLayout, pinned to the start, centre and
 * end. Their text and the back icon come from styled XML attributes. A single click listener, the
 * bar itself, works out which view was tapped by comparing references and forwards the click to an
 * optional OnTitleBarListener. onMeasure gives the bar a fixed height unless the parent demands an
 * exact one.
 */
package com.company.chaozhiyang.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.company.chaozhiyang.R;

/**
 *    desc   : 标题栏：左边返回按钮，中间标题，右边文字按钮
 *             （属性 bar_title / bar_rightTitle / bar_backButton，点击交给 OnTitleBarListener）
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding for both side buttons. The int cast truncates, so at density 1.5 this
        // gives 18px and at density 2.0 it gives 24px.
        int padding = dp(12);

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        // MATCH_PARENT height makes the whole height of the bar tappable on each side button.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(0xFF222222);
        // FrameLayout children overlap, so the title is only centred and is not kept between the
        // side views. The end ellipsis cuts it only when it is wider than the whole bar.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView.setTextColor(0xFF222222);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        // When the one-argument constructor is used, attrs is null and every lookup returns its
        // default. The two texts then come back null, and the views show nothing.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_bar_title));
        mRightView.setText(array.getText(R.styleable.TitleBar_bar_rightTitle));
        // The back arrow is shown unless bar_backButton is explicitly false.
        if (array.getBoolean(R.styleable.TitleBar_bar_backButton, true)) {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.bar_icon_back, 0, 0, 0);
        }
        // The TypedArray must be recycled once all values are read, and must not be used
        // afterwards.
        array.recycle();

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 没有指定高度时为 48dp
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Both AT_MOST and UNSPECIFIED, for example wrap_content, are replaced with an exact
            // 48dp, which is 144px at density 3. A parent's AT_MOST limit smaller than that is
            // overridden too.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Until setOnTitleBarListener is called, taps on all three views are ignored.
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    /**
     * Exposes the right view so callers can restyle it or change its visibility directly.
     */
    public TextView getRightView() {
        return mRightView;
    }
}
