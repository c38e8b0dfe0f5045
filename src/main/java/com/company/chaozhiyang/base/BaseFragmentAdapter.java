/*
 * A FragmentPagerAdapter over a list of fragments that are added in code.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages other than the selected one below the resumed
 * state. setPrimaryItem records the selected fragment for getCurrentFragment.
 */
package com.company.chaozhiyang.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : ViewPager 的 Fragment 适配器：只有当前页进入 resumed 状态，记录当前页
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private F mCurrentFragment;

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        // Does not call notifyDataSetChanged. Fragments added after the adapter is attached to a
        // ViewPager need the caller to notify it.
        mFragmentSet.add(fragment);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurrentFragment != object) {
            // The pager passes the object that instantiateItem returned, which here is always one
            // of the list's fragments, so the cast holds.
            mCurrentFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public F getCurrentFragment() {
        // Null until the pager first selects a page.
        return mCurrentFragment;
    }
}
