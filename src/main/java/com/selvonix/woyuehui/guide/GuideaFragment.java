/*
 * Shows one full-screen guide image. onCreateView inflates a layout whose root is an ImageView and
 * uses Glide to load the drawable returned by guideImg into it as a bitmap. Subclasses change the
 * picture by overriding guideImg.
 */
package com.selvonix.woyuehui.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;

/**
 * 第一页引导图（GuidebFragment 只换图）
 */
public class GuideaFragment extends Fragment {

    /**
     * Hook for subclasses; this class returns the first guide image.
     */
    protected int guideImg() {
        return R.drawable.guidea;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout's root view to be an ImageView. attachToRoot is false
        // because the fragment manager adds the returned view itself.
        ImageView view = (ImageView) inflater.inflate(R.layout.layout_page_img, container, false);
        Glide.with(getContext()).load(guideImg()).asBitmap().into(view);
        return view;
    }
}
