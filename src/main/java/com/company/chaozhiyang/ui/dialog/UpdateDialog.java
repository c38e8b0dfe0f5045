package com.company.chaozhiyang.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseDialogFragment;
import com.company.chaozhiyang.helper.Release;

import java.net.URI;

/**
 *    desc   : 升级对话框：版本名、大小、更新日志；"立即升级"用浏览器/下载器打开下载地址
 *             （相对地址按 API 服务器地址补全），非强制更新时可以关闭
 */
public final class UpdateDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mNameView;
        private final TextView mSizeView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);

            mNameView = findViewById(R.id.tv_update_name);
            mSizeView = findViewById(R.id.tv_update_size);
            mContentView = findViewById(R.id.tv_update_content);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCloseView = findViewById(R.id.tv_update_close);
            mUpdateView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
        }

        public Builder setVersionName(CharSequence name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setFileSize(CharSequence size) {
            mSizeView.setText(size);
            mSizeView.setVisibility(TextUtils.isEmpty(size) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            mContentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mCloseView) {
                dismiss();
            } else if (v == mUpdateView) {
                dismiss();
                String url = URI.create(Release.Http.getBaseUrl()).resolve(mDownloadUrl).toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
