/*
 * Maps ListView positions onto a data list with wheelSize/2 blank rows on each side, so data index
 * i sits at position i + wheelSize/2 and is centred when position i is the first visible row.
 * Blank rows are plain Views and data rows come from bindView. Every row is forced to the height
 * passed to setWheelSize.
 */
package com.selvonix.woyuehui.utils.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮适配器：数据前后各补 wheelSize/2 个空行，使第一项和最后一项也能滚到中间。
 * 子类只需实现 bindView 生成一项数据的View
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();
    private int mWheelSize = 3;
    private int mItemHeight;

    protected abstract View bindView(int position, View convertView, ViewGroup parent);

    public void setData(List<T> list) {
        // The given list itself is kept, not copied, and null becomes an empty list.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize, int itemHeight) {
        mWheelSize = wheelSize;
        mItemHeight = itemHeight;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        // With wheelSize 5 and 10 items this gives 10 + 2*2 = 14 rows, with blanks at positions
        // 0–1 and 12–13.
        return mList.size() + mWheelSize / 2 * 2;
    }

    /**
     * 第 position 行对应的数据，空行为 null
     */
    @Override
    public T getItem(int position) {
        int index = position - mWheelSize / 2;
        // A null element in the list is also shown as a blank row.
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep blank Views and bound rows in separate recycling pools.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (getItem(position) == null) {
            view = convertView != null ? convertView : new View(parent.getContext());
        } else {
            view = bindView(position - mWheelSize / 2, convertView, parent);
        }
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        return view;
    }
}
