/*
 * Shows a message dialog with one text and confirm and cancel buttons, built on
 * BaseDialogFragment.Builder. The constructor inflates the layout and makes the builder itself the
 * click listener of both buttons. The setters fill in the texts and the listener. Each click
 * closes the dialog and then reports which button was pressed.
 */
package com.company.chaozhiyang.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.chaozhiyang.base.BaseDialogFragment;

/**
 *    desc   : 消息对话框：一段文字，确定和取消两个按钮
 */
public final class MessageDialog {

    /**
     * The builder is the listener of its own two buttons, so onClick tells them apart by comparing
     * references.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;

        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancelView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);

            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is read before dismiss() and handed to the listener after the dialog is
            // closed. With no listener set, a click only closes the dialog.
            Dialog dialog = getDialog();
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(dialog);
            } else if (v == mCancelView) {
                mListener.onCancel(dialog);
            }
        }
    }

    /**
     * Callbacks for the two buttons. Each one receives the dialog that was just dismissed.
     */
    public interface OnListener {

        /** 点击确定 */
        void onConfirm(Dialog dialog);

        /** 点击取消 */
        void onCancel(Dialog dialog);
    }
}
