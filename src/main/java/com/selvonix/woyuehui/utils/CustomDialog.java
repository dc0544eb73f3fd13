/*
 * A bottom-anchored dialog from dialog_navigation with three buttons: cancel and two map
 * navigation choices. ButterKnife binds the buttons to onClick in onCreate. Every click first
 * cancels the dialog, then calls the callback registered for that button. The setters only store
 * callbacks, which are read at click time, so they can be set before or after show; a callback
 * that was never set is skipped.
 */
package com.selvonix.woyuehui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;

/**
 * 启动门户，导航栏弹出框
 */
public class CustomDialog extends Dialog {
    private OnClickListener mCancelButtonListener;
    private OnClickListener mBaiduButtonListener;
    private OnClickListener mGaodeiButtonListener;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navigation);
        ButterKnife.bind(this);
        // The window layout is set after setContentView, so the dialog spans the full width, takes
        // its content's height and sticks to the bottom edge.
        initWindow();
    }

    /**
     * 提供一个给外部操作类调用的取消监听接口
     */
    public void setCancelButtion(OnClickListener listener) {
        mCancelButtonListener = listener;
    }

    /**
     * 提供一个给外部操作类调用的百度地图导航监听接口
     */
    public void setBaiduButtion(OnClickListener listener) {
        mBaiduButtonListener = listener;
    }

    /**
     * 提供一个给外部操作类调用的高德地图导航监听接口
     */
    public void setGaodeiButtion(OnClickListener listener) {
        mGaodeiButtonListener = listener;
    }

    private void initWindow() {
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaodei, R.id.navigation_cancel})
    public void onClick(View v) {
        // The dialog is cancelled before the callback runs, so a callback that opens another
        // screen starts with this dialog already closing.
        cancel();
        switch (v.getId()) {
            //取消监听
            case R.id.navigation_cancel:
                if (mCancelButtonListener != null) {
                    mCancelButtonListener.onClick();
                }
                break;
            //百度地图导航
            case R.id.tv_baidu:
                if (mBaiduButtonListener != null) {
                    mBaiduButtonListener.onClick();
                }
                break;
            //高德地图导航
            case R.id.tv_gaodei:
                if (mGaodeiButtonListener != null) {
                    mGaodeiButtonListener.onClick();
                }
                break;
        }
    }

    /**
     * A no-argument callback type; inside this class it hides the OnClickListener inherited
     * through DialogInterface.
     */
    public interface OnClickListener {
        void onClick();
    }
}
