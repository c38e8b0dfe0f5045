/*
 * Shows a Builder-made BaseDialog through a DialogFragment, so the FragmentManager owns showing
 * and dismissing it. Builder.show() creates the dialog, stores it in a new fragment and shows the
 * fragment; onCreateDialog then hands back that same dialog. A fragment restored by the system has
 * no dialog, so onCreate turns dialog mode off and removes the fragment.
 */
package com.company.chaozhiyang.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 *    desc   : 由 Fragment 托管的对话框：随 Activity 的生命周期显示和关闭
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialog == null) {
            // 被系统重建时没有 Builder，不再显示
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns the dialog stored by Builder.show. When it is null, onCreate has already
        // switched showsDialog off.
        return mDialog;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends BaseDialog.Builder> extends BaseDialog.Builder<B> {

        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = create();
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = dialog;
            // DialogFragment applies its own cancelable flag to the dialog it shows, so that flag
            // must copy the builder's setting.
            mFragment.setCancelable(isCancelable());
            // The builder's class name is used as the fragment tag.
            mFragment.show(getActivity().getSupportFragmentManager(), getClass().getName());
            return dialog;
        }

        @Override
        public void dismiss() {
            if (mFragment != null) {
                // Works even after the activity has saved its state, where a plain dismiss would
                // throw.
                mFragment.dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        }
    }
}
