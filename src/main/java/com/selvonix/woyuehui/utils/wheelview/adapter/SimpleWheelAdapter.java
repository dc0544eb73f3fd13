/*
 * Shows each WheelData's name as a centred 16 sp TextView, and reuses a recycled row only when it
 * is already a TextView.
 */
package com.selvonix.woyuehui.utils.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvonix.woyuehui.utils.wheelview.common.WheelData;

/**
 * 每项显示 WheelData 的名字
 */
public class SimpleWheelAdapter extends BaseWheelAdapter<WheelData> {

    private final Context mContext;

    public SimpleWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // position is the data index, already shifted by BaseWheelAdapter past the blank rows.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setText(mList.get(position).getName());
        return textView;
    }
}
