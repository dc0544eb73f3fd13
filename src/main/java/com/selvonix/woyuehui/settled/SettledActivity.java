/*
 * Shows six fixed images as pages in a YViewPager, with a button that opens WriteHotelInfo.
 * onCreate binds the views and sets the title. It then calls initData to build the page list
 * before it attaches the adapter. The adapter is an inner class, so it reads that list directly
 * for both the page count and each page.
 */
package com.selvonix.woyuehui.settled;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.youngkaaa.yviewpager.YViewPager;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要入驻
 */
public class SettledActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.yviewpager)
    YViewPager yviewpager;
    @BindView(R.id.ll_commit_hotel_info)
    LinearLayout ll_commit_hotel_info;

    /**
     * Page order matches list order: the adapter returns the entry at each position.
     */
    private List<FragmentInner> mFragmentInners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settled);
        ButterKnife.bind(this);

        toolbarCenterText.setText("我要入驻");
        // Must run before setAdapter, because the adapter's getCount reads mFragmentInners and
        // would fail on a null list.
        initData();

        yviewpager.setAdapter(new SettledFragmentAdapter(getSupportFragmentManager()));


    }

    private void initData() {
        mFragmentInners = new ArrayList<>();
        // Each page is a FragmentInner built from one drawable id, and the list order sets the
        // page order, so settled_1 is page 0 and settled_6 is page 5.
        FragmentInner inner1 = FragmentInner.newInstance(R.drawable.settled_1);
        FragmentInner inner2 = FragmentInner.newInstance(R.drawable.settled_2);
        FragmentInner inner3 = FragmentInner.newInstance(R.drawable.settled_3);
        FragmentInner inner4 = FragmentInner.newInstance(R.drawable.settled_4);
        FragmentInner inner5 = FragmentInner.newInstance(R.drawable.settled_5);
        FragmentInner inner6 = FragmentInner.newInstance(R.drawable.settled_6);

        mFragmentInners.add(inner1);
        mFragmentInners.add(inner2);
        mFragmentInners.add(inner3);
        mFragmentInners.add(inner4);
        mFragmentInners.add(inner5);
        mFragmentInners.add(inner6);
    }

    @OnClick({R.id.toolbarLeftImg, R.id.ll_commit_hotel_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.ll_commit_hotel_info:
                // goActivity is inherited from BaseActivity and is given the class of the form
                // screen to open.
                goActivity(WriteHotelInfo.class);
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not yet in the
     * fragment manager, so each list entry is used for one page.
     */
    private class SettledFragmentAdapter extends FragmentPagerAdapter {

        public SettledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions run from 0 to getCount() - 1, which is 0 to 5 for the six entries
            // built in initData.
            return mFragmentInners.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentInners.size();
        }
    }
}
