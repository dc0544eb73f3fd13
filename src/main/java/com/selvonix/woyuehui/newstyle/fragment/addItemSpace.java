/*
 * Item decoration for a RecyclerView that gives every item a right-hand offset of space pixels; it
 * sets only the right offset.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 推荐酒店横向列表的间距：每项右侧留 space 像素
 */
public class addItemSpace extends RecyclerView.ItemDecoration {
    private final int space;

    public addItemSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
