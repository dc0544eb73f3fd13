/*
 * A fragment that shows one drawable, whose resource id travels in the arguments bundle from
 * newInstance to onCreateView.
 */
package com.selvonix.woyuehui.settled;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvonix.woyuehui.R;

/**
 * 入驻说明的一页，只显示一张图
 */
public class FragmentInner extends Fragment {
    private static final String IMG_RES = "imgRes";

    /**
     * Keeping the id in the arguments lets it survive when the system recreates the fragment
     * through its no-argument constructor.
     */
    public static FragmentInner newInstance(int drawableRes) {
        FragmentInner fragment = new FragmentInner();
        Bundle args = new Bundle();
        args.putInt(IMG_RES, drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must itself be an ImageView, or this cast throws; attachToRoot is
        // false because the fragment manager adds the returned view.
        ImageView view = (ImageView) inflater.inflate(R.layout.layout_page_img, container, false);
        // Arguments are only set by newInstance, so a fragment built any other way fails here.
        view.setImageResource(getArguments().getInt(IMG_RES));
        return view;
    }
}
