/*
 * A subclass that adds nothing, so it pages, wraps and loads images exactly like
 * ImagePagerAdapter.
 */
package com.selvonix.woyuehui.utils.InfiniteViewPager;

import android.content.Context;

import java.util.List;

/**
 * 首页轮播使用，同 ImagePagerAdapter
 */
public class ImagePagerAdapter3 extends ImagePagerAdapter {

    public ImagePagerAdapter3(Context context, List<String> urls) {
        super(context, urls);
    }
}
