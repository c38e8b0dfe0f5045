/*
 * A dialog base class with a self-typed Builder. The Builder gathers the theme, content view,
 * window animation, gravity and cancel flag, then create() builds one BaseDialog and applies them.
 * The type parameter B lets subclass builders chain setters and get their own type back.
 * setContentView must run before setText, setOnClickListener or findViewById, because they search
 * mContentView; with no content view they throw NullPointerException. Settings changed after
 * create() do not reach the existing dialog.
 */
package com.company.chaozhiyang.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.company.chaozhiyang.R;

/**
 *    desc   : 对话框基类，用 Builder 设置主题、布局、动画、位置后创建
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * The default theme applies unless setThemeStyle is called. The theme is read only when
         * the dialog is constructed.
         */
        private int mThemeId = R.style.TransparentDialogStyle;
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setThemeStyle(@StyleRes int id) {
            mThemeId = id;
            return (B) this;
        }

        public B setContentView(@LayoutRes int id) {
            // A throwaway FrameLayout is passed as the parent with attachToRoot false. The
            // layout's root layout_width and layout_height then become real LayoutParams, but the
            // view is not attached to anything.
            mContentView = LayoutInflater.from(mActivity).inflate(id, new FrameLayout(mActivity), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        /**
         * Throws ClassCastException if the id names a view that is not a TextView.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, View.OnClickListener listener) {
            findViewById(id).setOnClickListener(listener);
            return (B) this;
        }

        /**
         * V is inferred from the caller's assignment, so a wrong target type fails with
         * ClassCastException at the call site.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        public CharSequence getText(@StringRes int id) {
            return mActivity.getText(id);
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        protected boolean isCancelable() {
            return mCancelable;
        }

        /**
         * 创建对话框（只创建一次）
         */
        public BaseDialog create() {
            // The dialog is built only once. Later calls, including every show(), return the same
            // instance.
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mActivity, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touching outside the dialog follows the same flag as the back key.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            // getWindow may be null, and then size, gravity and animation are not applied.
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Both dimensions wrap the content, so the dialog's size comes from mContentView's
                // layout.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                params.windowAnimations = mAnimStyle;
                window.setAttributes(params);
            }
            return mDialog;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Does nothing if the dialog has not been created.
         */
        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
