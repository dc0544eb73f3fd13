/*
 * Shows a full-screen popup whose bottom panel holds a two-entry wheel of sex labels, and hands
 * the choice back to the caller through the OK button. The constructor does all the wiring: the
 * cancel button and a release above the panel dismiss the window, and the OK button runs the
 * caller's listener unchanged. Each wheel selection writes the chosen label into the OK button's
 * tag, so the caller's click handler reads it from the clicked view with getTag().
 */
package com.selvonix.woyuehui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.utils.wheelview.adapter.SimpleWheelAdapter;
import com.selvonix.woyuehui.utils.wheelview.common.WheelData;
import com.selvonix.woyuehui.utils.wheelview.widget.WheelView;

import java.util.ArrayList;

public class SelectSexPopupWindow extends PopupWindow {

    private TextView btnOkSex, cancelSex;
    private WheelView sexWheel;
    private View mMenuView;
    private String sexName;
    private double startNum = 0, endNum = 0;

    @SuppressLint("ClickableViewAccessibility")
    public SelectSexPopupWindow(Activity context, OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the window's width and height set below, not the layout
        // root, decide the popup's size.
        mMenuView = inflater.inflate(R.layout.alert_dialog_selectsex, null);
        cancelSex = (TextView) mMenuView.findViewById(R.id.cancelSex);
        btnOkSex = (TextView) mMenuView.findViewById(R.id.btnOkSex);
        sexWheel = (WheelView) mMenuView.findViewById(R.id.sexWheel);
        //取消按钮
        cancelSex.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btnOkSex.setOnClickListener(itemsOnClick);
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置允许点击外部消失
        setFocusable(true);
        //设置动画
        this.setAnimationStyle(R.style.AnimBottom);
        //设置背景
        ColorDrawable dw = new ColorDrawable(Color.argb(96, 0, 0, 0));
        // Alpha 96 of 255 is roughly 38 percent black; because the window is full-screen, this
        // dims everything outside the panel.
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                //获取选择框的顶部位置
                int height = mMenuView.findViewById(R.id.pop_layoutSex).getTop();
                // y is in mMenuView's coordinates, the same space as getTop above; with the panel
                // top at 1200 px, a release at y 500 dismisses and one at 1300 keeps the window
                // open.
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //点击空白处消失
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every event that reaches the root, including
                // ACTION_DOWN, which must be claimed for the later ACTION_UP to be delivered here.
                return true;
            }
        });
        //性别
        ArrayList<WheelData> sexStrs = new ArrayList<>();
        sexStrs.add(new WheelData(0, "男"));
        sexStrs.add(new WheelData(1, "女"));
        sexWheel.setWheelAdapter(new SimpleWheelAdapter(context));
        sexWheel.setSkin(WheelView.Skin.None);
        sexWheel.setWheelSize(3);
        sexWheel.setSelection(1);
        sexWheel.setWheelData(sexStrs);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = Color.argb(255, 0, 0, 0);
        wheelViewStyle.textColor = Color.argb(255, 0, 0, 0);
        wheelViewStyle.textAlpha = 0.2F;
        sexWheel.setStyle(wheelViewStyle);
        sexWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData itemData) {
                // The label text, not the numeric WheelData id, is what reaches the caller through
                // the tag.
                sexName = itemData.getName();
                btnOkSex.setTag(sexName);
            }
        });

    }

}
