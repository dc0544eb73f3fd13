/*
 * Adds no behaviour to SwipeRecyclerView; its nested OnLoadListener is a subtype of the base
 * listener, so setOnLoadListener accepts it.
 */
package com.selvonix.woyuehui.utils.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索页和特价页用的 SwipeRecyclerView
 */
public class SwipeRecyclerViewPower extends SwipeRecyclerView {

    public interface OnLoadListener extends SwipeRecyclerView.OnLoadListener {
    }

    public SwipeRecyclerViewPower(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
