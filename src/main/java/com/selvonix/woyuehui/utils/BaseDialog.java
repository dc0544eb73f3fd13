/*
 * Shows a one-button alert built from a custom layout, with title, message and button text from
 * the caller, and sizes it relative to the screen. The button dismisses it, and a touch outside
 * cancels it.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

/**
 * @描述 基础对话框
 **/
public class BaseDialog {
    /**
     * Only one dialog is tracked. Each call replaces it, and the OK button dismisses the dialog
     * it belongs to.
     */
    private static AlertDialog dialogInde;
    public static void baseDialog(Context context,String titleStrCur,String contentStrCur,String okStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = LayoutInflater.from(context).inflate(R.layout.basedialog_layout, null);
        //设置我们自己定义的布局文件作为弹出框的Content
        builder.setView(view);
        final TextView tishiTextView = ((TextView) view.findViewById(R.id.tishiTextView));
        tishiTextView.setText(""+titleStrCur);
        final TextView baseContentText = ((TextView) view.findViewById(R.id.baseContentText));
        baseContentText.setText(""+contentStrCur);

        // The dialog is created before the button listener is set so the listener can capture it.
        final AlertDialog dialog = builder.create();
        final TextView btnOKbase = ((TextView) view.findViewById(R.id.btnOKbase));
        btnOKbase.setText(""+okStr);
        btnOKbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogInde = dialog;
        dialogInde.setCanceledOnTouchOutside(true);
        // Sizing happens after show, and setAttributes then pushes the changed parameters onto the
        // shown window.
        dialogInde.show();
        //得到手机的宽高
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        //得到对话框属性
        android.view.WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes();
        //设置宽高
        p.height = (int) (display.getHeight() * 0.215);
        p.width = (int) (display.getWidth() * 0.75);
        dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
        dialogInde.getWindow().setAttributes(p);
    }
}
