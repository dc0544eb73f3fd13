/*
 * Feeds a ViewPager with a fixed list of pre-built fragments and their tab titles.
 * FragmentStatePagerAdapter saves the state of pages that leave the screen and destroys them. The
 * titles come from a static array that each new instance replaces for all instances.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class IndexButtonFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<Fragment> buttonFragments;
    /**
     * Because the field is static, every instance's getPageTitle reads the array passed to the
     * most recent constructor. That array needs at least as many entries as buttonFragments, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    public static String[] buttonFragmentsTabs;

    public IndexButtonFragmentAdapter(FragmentManager fm, Context context, List<Fragment> buttonFragments, String[] buttonFragmentsTabs) {
        super(fm);
        this.context = context;
        this.buttonFragments = buttonFragments;
        IndexButtonFragmentAdapter.buttonFragmentsTabs = buttonFragmentsTabs;
    }

    /**
     * 得到每个page
     */
    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance from the list each time rather than creating a new
        // fragment.
        return buttonFragments.get(position);
    }

    /**
     * 每个page的title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return buttonFragmentsTabs[position];
    }

    /**
     * page的总数量
     */
    @Override
    public int getCount() {
        return buttonFragments.size();
    }
}
