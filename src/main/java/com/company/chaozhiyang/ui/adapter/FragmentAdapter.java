/*
 * Supplies the four pages of a ViewPager2 hosted by a FragmentActivity, with one fragment type per
 * position.
 */
package com.company.chaozhiyang.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.company.chaozhiyang.ui.fragment.video.ChanneFragment;
import com.company.chaozhiyang.ui.fragment.video.LiveFragment;
import com.company.chaozhiyang.ui.fragment.video.RadioFragment;
import com.company.chaozhiyang.ui.fragment.video.TvFragment;

public class FragmentAdapter extends FragmentStateAdapter {
    public FragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 maps to TvFragment, 1 to RadioFragment and 2 to ChanneFragment. The default
        // catches position 3, the last one allowed by getItemCount. Each call returns a fresh
        // instance.
        switch (position) {
            case 0:
                return new TvFragment();
            case 1:
                return new RadioFragment();
            case 2:
                return new ChanneFragment();
            default:
                return new LiveFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
