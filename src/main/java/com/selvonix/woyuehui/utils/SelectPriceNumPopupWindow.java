/*
 * Bottom popup that lets the user choose a price range and writes it as text into the TextView
 * given by the caller. The range slider reports its two ends through a listener into startNum and
 * endNum. The OK button formats those values into the TextView and closes the popup. Cancel, or a
 * tap above the panel, closes it without changing the text.
 */
package com.selvonix.woyuehui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

public class SelectPriceNumPopupWindow extends PopupWindow {
    private View mMenuViewKefu;
    private TextView cancelThreeType;
    private TextView btnOkThreeType;
    private CirCleSugester seekBarPriceNum;
    private TextView viewCur;
    /**
     * Both ends stay 0 until the slider first reports, so pressing OK right away writes "0-0".
     */
    private double startNum = 0;
    private double endNum = 0;

    public SelectPriceNumPopupWindow(Activity context, final TextView view) {
        super(context);

        viewCur = view;

        mMenuViewKefu = LayoutInflater.from(context).inflate(
                R.layout.alert_dialog_repairtype,null);
        cancelThreeType = (TextView) mMenuViewKefu.findViewById(R.id.cancelThreeType);
        btnOkThreeType = (TextView) mMenuViewKefu.findViewById(R.id.btnOkThreeType);
        seekBarPriceNum = (CirCleSugester) mMenuViewKefu.findViewById(R.id.seekBarPriceNum);


        // 设置按钮监听
        cancelThreeType.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
        btnOkThreeType.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // 滑块值以十为单位显示，结束值为100时表示不限
                if ((int)endNum == 100 && (int)startNum != 0){
                    viewCur.setText((int) startNum + "0-" + "不限");
                }else if ((int)startNum == 0 && (int)endNum != 100){
                    // When both ends are 0, no "0" is appended, so the text is "0-0" instead of
                    // "0-00".
                    if ((int)startNum == 0 && (int)endNum == 0){
                        viewCur.setText((int)startNum + "-" + (int)endNum);
                    }else {
                        viewCur.setText((int) startNum + "-" + (int) endNum + "0");
                    }
                }else if ((int)startNum == 0 && (int)endNum == 100){
                    viewCur.setText((int) startNum + "-" + "不限");
                }else {
                    viewCur.setText((int) startNum + "0-" + (int) endNum + "0");
                }
                dismiss();

            }
        });

        // 设置弹出窗体的View
        this.setContentView(mMenuViewKefu);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuViewKefu.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The top of the inner panel marks the edge. A touch released above it, in the
                // dimmed area, closes the popup.
                int height = mMenuViewKefu.findViewById(R.id.pop_layoutThreeType).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true to consume every touch, including those inside the panel.
                return true;
            }
        });

        seekBarPriceNum.setOnCirCleChangeListener(new CirCleSugester.OnCirCleChangeListener() {
            @Override
            public void onCircleChangeListner(int startP, int endP) {
                // The ints are stored as doubles and cast back to int when formatted.
                startNum = startP;
                endNum = endP;
            }
        });

    }
}
