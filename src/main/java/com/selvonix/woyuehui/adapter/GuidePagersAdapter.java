/*
 * Serves the given fragment list as ViewPager pages, one per entry by index. The state-saving base
 * class may destroy pages out of view and ask for them again through getItem.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GuidePagersAdapter extends FragmentStatePagerAdapter{
    private Context context;
    private List<Fragment> pagersList;

    public GuidePagersAdapter(FragmentManager fm, Context context, List<Fragment> pagersList) {
        super(fm);
        this.context = context;
        this.pagersList = pagersList;
    }

    @Override
    public Fragment getItem(int position) {
        return pagersList.get(position);
    }

    @Override
    public int getCount() {
        return pagersList.size();
    }
}
