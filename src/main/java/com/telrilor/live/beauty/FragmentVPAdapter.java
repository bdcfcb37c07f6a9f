/*
 * Supplies a fixed list of page fragments and their titles to a ViewPager. Both lists are read by
 * the same position, so they need the same length and order. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * lets only the page on screen reach the resumed state.
 */
package com.telrilor.live.beauty;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 美颜面板各页：fragment 与标题一一对应
 */
public class FragmentVPAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentVPAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
