/*
 * Full-screen image viewer. The caller passes a string list of image addresses under URLS and a
 * starting index under POSITION. A ViewPager built in code shows one zoomable PhotoView per
 * address. Pages are created as the pager needs them and removed when it drops them. Tapping any
 * page closes the screen with a fade-out.
 */
package com.selvonix.woyuehui.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseActivity {

    public static final String POSITION = "position";
    public static final String URLS = "urls";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        ViewPager viewPager = new ViewPager(this);
        // -1 is MATCH_PARENT for both dimensions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setBackgroundResource(R.color.black);
        setContentView(viewPager);
        // The URLS extra must be present, because getCount reads the list's size.
        viewPager.setAdapter(new PhotoPagerAdapter(getIntent().getStringArrayListExtra(URLS), this));
        // Must come after setAdapter so the index refers to a page that exists. Without a POSITION
        // extra, the first image is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    private static class PhotoPagerAdapter extends PagerAdapter {
        private List<String> mList;
        private Activity mActivity;
        /**
         * One listener is shared by every page. A tap anywhere on an image finishes the Activity,
         * and overridePendingTransition replaces the exit animation with R.anim.fade_out.
         */
        PhotoViewAttacher.OnViewTapListener mListener = new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, R.anim.fade_out);
            }
        };

        PhotoPagerAdapter(List<String> list, Activity activity) {
            mList = list;
            mActivity = activity;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new view that loads its image with
            // ImageRequest.loadImageWithoutCache, so revisiting a page loads the image again.
            PhotoView photoView = new PhotoView(mActivity);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            photoView.setOnViewTapListener(mListener);
            String uri = mList.get(position);
            ImageRequest.loadImageWithoutCache(mActivity, uri, photoView);
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem casts the key back to a View.
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
