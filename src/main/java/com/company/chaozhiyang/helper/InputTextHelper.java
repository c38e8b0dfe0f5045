/*
 * Enables one main view only while every watched text field is non-empty. The helper watches each
 * field as a TextWatcher and checks all fields again after any edit. The Builder collects the main
 * view and the fields, then build() registers them and sets the starting state.
 */
package com.company.chaozhiyang.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 文本输入辅助类：所有输入框都有内容时主视图（例如提交按钮）才可用
 */
public final class InputTextHelper implements TextWatcher {

    private final View mView;
    /**
     * The fields are kept so removeViews can detach the watcher from each one.
     */
    private final List<TextView> mViewSet = new ArrayList<>();

    public InputTextHelper(View view) {
        mView = view;
    }

    /**
     * Ends with a check, so the main view's state matches the fields' current text right away.
     */
    public void addViews(TextView... views) {
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        notifyChanged();
    }

    /**
     * Detaches the watcher from every field; the main view keeps whatever enabled state it last
     * had.
     */
    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    /**
     * 所有输入框都不为空时启用主视图
     */
    public void notifyChanged() {
        // With no fields the loop does nothing and the view is enabled. Text made only of spaces
        // counts as content.
        for (TextView view : mViewSet) {
            if ("".equals(view.getText().toString())) {
                mView.setEnabled(false);
                return;
            }
        }
        mView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final Activity mActivity;
        private View mView;
        private final List<TextView> mViewSet = new ArrayList<>();

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setMain(View view) {
            mView = view;
            return this;
        }

        public Builder addView(TextView view) {
            mViewSet.add(view);
            return this;
        }

        public InputTextHelper build() {
            InputTextHelper helper = new InputTextHelper(mView);
            // The fields are registered in the order they were given to addView.
            helper.addViews(mViewSet.toArray(new TextView[0]));
            return helper;
        }
    }
}
