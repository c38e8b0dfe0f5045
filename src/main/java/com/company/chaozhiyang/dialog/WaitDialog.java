/*
 * Builds a centred, transparent waiting dialog that touching outside cannot dismiss, with an
 * optional message. The constructor applies theme, layout, animation and gravity, then looks up
 * the message view, so setMessage can be called as soon as the builder exists. show hides the
 * message view when its text is empty and then defers to the base builder.
 */
package com.company.chaozhiyang.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.company.chaozhiyang.base.BaseDialog;
import com.company.chaozhiyang.base.BaseDialogFragment;

/**
 *    desc   : 等待对话框
 */
public final class WaitDialog {

    public static final class Builder
                extends BaseDialogFragment.Builder<Builder> {

        private TextView mMessageView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            // 触摸外部不会消失
            setCancelable(false);

            mMessageView = findViewById(R.id.tv_dialog_wait_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public BaseDialog show() {
            // Compares the current text, so a message set to "" is hidden just like one never set;
            // the view stays GONE even if text is set after show().
            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            return super.show();
        }
    }
}
