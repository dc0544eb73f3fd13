/*
 * Presents a full-screen popup whose bottom panel holds a wheel of five relationship-status
 * labels, and passes the pick back through the OK button's tag. All setup happens in the
 * constructor: cancel and a release above the panel both call dismiss, the OK button receives the
 * caller's listener as given, and the selection callback keeps the tag current. wendStatus mirrors
 * that tag and is written only by the callback.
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

public class SelectWendPopupWindow extends PopupWindow {

    private TextView btnOkWend, cancelWend;
    private WheelView wendWheel;
    private View mMenuView;
    private String wendStatus;
    private double startNum = 0, endNum = 0;

    @SuppressLint("ClickableViewAccessibility")
    public SelectWendPopupWindow(Activity context, OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_selectwend, null);
        cancelWend = (TextView) mMenuView.findViewById(R.id.cancelWend);
        btnOkWend = (TextView) mMenuView.findViewById(R.id.btnOkWend);
        wendWheel = (WheelView) mMenuView.findViewById(R.id.wendWheel);
        //取消按钮
        cancelWend.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        btnOkWend.setOnClickListener(itemsOnClick);
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        // MATCH_PARENT on both axes makes the window cover the whole screen, so the dim background
        // and the outside-tap check apply to everything above the panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置允许点击外部消失
        setFocusable(true);
        //设置动画
        this.setAnimationStyle(R.style.AnimBottom);
        //设置背景
        ColorDrawable dw = new ColorDrawable(Color.argb(96, 0, 0, 0));
        // A translucent black background that PopupWindow draws behind the content view.
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置，如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                //获取选择框的顶部位置
                int height = mMenuView.findViewById(R.id.pop_layoutWend).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //点击空白处消失
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        //婚恋状态
        ArrayList<WheelData> sexStrs = new ArrayList<>();
        // Ids run 0 to 4 in list order, but only each entry's name is passed on through the tag
        // below.
        sexStrs.add(new WheelData(0, "保密"));
        sexStrs.add(new WheelData(1, "未婚"));
        sexStrs.add(new WheelData(2, "恋爱中"));
        sexStrs.add(new WheelData(3, "已婚"));
        sexStrs.add(new WheelData(4, "离异"));
        wendWheel.setWheelAdapter(new SimpleWheelAdapter(context));
        wendWheel.setSkin(WheelView.Skin.None);
        wendWheel.setWheelSize(3);
        wendWheel.setSelection(1);
        wendWheel.setWheelData(sexStrs);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = Color.argb(255, 0, 0, 0);
        wheelViewStyle.textColor = Color.argb(255, 0, 0, 0);
        wheelViewStyle.textAlpha = 0.2F;
        wendWheel.setStyle(wheelViewStyle);
        wendWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<WheelData>() {
            @Override
            public void onItemSelected(int position, WheelData itemData) {
                // Each callback overwrites the tag, so the OK handler sees only the most recently
                // reported pick.
                wendStatus = itemData.getName();
                //把选中的值放到确定按钮的tag里
                btnOkWend.setTag(wendStatus);
            }
        });
    }

}
