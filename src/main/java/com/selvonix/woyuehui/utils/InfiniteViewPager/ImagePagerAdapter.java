/*
 * Supplies banner pages to a ViewPager. Each page is a new center-cropped ImageView, and Glide
 * loads its picture from one of the given URLs, showing a placeholder drawable while loading and
 * on error. With infinite looping on, the page count is made huge and positions wrap onto the
 * list, so the pager can keep scrolling one way. destroyItem removes the page view again, and
 * isViewFromObject works because the page object is the view itself.
 */
package com.selvonix.woyuehui.utils.InfiniteViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;

import java.util.List;

/**
 * 轮播图片适配器；无限循环时页数取 Integer.MAX_VALUE，第 position 页显示第 position % size 张
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    /**
     * Off by default, so the page count is just the number of URLs.
     */
    private boolean infiniteLoop;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    /**
     * Returns the adapter itself so the call can be chained onto the constructor. Set it before
     * the pager reads getCount.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages even with looping on, so instantiateItem is never asked to
        // compute position % 0.
        return infiniteLoop && urls.size() > 0 ? Integer.MAX_VALUE : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Positions wrap onto the list: with 3 URLs, page 7 shows URL 7 % 3 = 1.
        Glide.with(context).load(urls.get(position % urls.size()))
                .placeholder(R.drawable.banner_place_holder)
                .error(R.drawable.banner_place_holder)
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
