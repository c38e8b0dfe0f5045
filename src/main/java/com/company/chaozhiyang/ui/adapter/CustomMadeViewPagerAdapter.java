package com.company.chaozhiyang.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.company.chaozhiyang.base.BaseFragmentAdapter;
import com.company.chaozhiyang.common.MyLazyFragment;

/**
 * HomeFragment's pager: the pages held by a BaseFragmentAdapter (three top pages, then one per
 * catalog tab), shown in the fragment's own FragmentManager. Titles belong to the catalog tabs,
 * so page p has title p - 3.
 */
public class CustomMadeViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the number of top pages placed before the catalog tabs.
     */
    private static final int TOP_PAGES = 3;

    private final String[] mTitles;
    private final BaseFragmentAdapter<MyLazyFragment> mPages;

    public CustomMadeViewPagerAdapter(FragmentManager fm, String[] titles, BaseFragmentAdapter<MyLazyFragment> pages) {
        // Only the page on screen is resumed, so each MyLazyFragment loads when first shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same instances BaseFragmentAdapter holds are handed out; none are created here.
        return mPages.getItem(position);
    }

    @Override
    public int getCount() {
        return mPages.getCount();
    }

    /**
     * Each page instance gets its own id, so a pager rebuilt after the tabs change shows the new
     * fragments instead of the ones the FragmentManager still holds for the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mPages.getItem(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles ["A","B"], page 3 gives "A" and page 4 gives "B". Pages 0 to 2 and any past
        // the titles give null.
        int index = position - TOP_PAGES;
        return mTitles != null && index >= 0 && index < mTitles.length ? mTitles[index] : null;
    }
}
