/*
 * Wraps a Context to give network callers their UI feedback. showProgress builds a new dialog each
 * time with a FrameAnimation surface view, starts it, and stores both in fields, so only the
 * latest pair is later dismissed. dismissDialog hides that dialog and stops its animation, and
 * handleFailure simply calls it. getErrorMsg maps exception types to short Chinese messages.
 * showToast reuses one Toast instance.
 */
package com.selvonix.woyuehui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lzy.okrx.HttpException;
import com.selvonix.woyuehui.R;

import java.net.SocketTimeoutException;

public class RespHandler {
    private Context mContext;
    public RespHandler(Context context) {
        mContext = context;
    }

    protected Toast mToast;
    private FrameAnimation progressImg;
    private int[] frameResources = new int[47];
    private AnimationDrawable animation;
    private AlertDialog dialog;
    protected ProgressDialog bar;

    protected ImageButton right_button;

    protected void showProgress(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogActivityStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View layout = inflater.inflate(R.layout.progressdialog_layout, null);
        builder.setView(layout);
        progressImg = (FrameAnimation) layout.findViewById(R.id.progressImg);
        // Puts the animation surface above the window's content and makes its buffer translucent,
        // so undrawn pixels show the dialog behind instead of black.
        progressImg.setZOrderMediaOverlay(true);
        progressImg.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        progressImg.setBitmapResoursID(PictureInterface.srcId);
        progressImg.setOnFrameFinisedListener(new FrameAnimation.OnFrameFinishedListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        });
        progressImg.setGapTime(50);
        progressImg.start();
        dialog = builder.create();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog() {
        // Calling this before showProgress, or twice, does nothing. The animation is only stopped
        // when a showing dialog is dismissed.
        if ( dialog != null && dialog.isShowing() ){
            dialog.dismiss();
            if (progressImg != null) {
                progressImg.stop();
            }
        }
    }

    public void showToast(CharSequence text) {
        // The Toast is created once and then retargeted with setText, so rapid calls replace the
        // visible message instead of queueing new toasts.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        mToast.setText(text);
        mToast.show();
    }

    public void showToast(@StringRes int resId) {
        showToast(mContext.getResources().getText(resId));
    }

    public void handleFailure(Throwable e) {
        dismissDialog();
    }
    /**
     * Checks types in order and returns "" for anything unmatched. For example, a
     * SocketTimeoutException gives "连接超时" and an IllegalStateException gives "". A null argument
     * throws at printStackTrace.
     */
    public String getErrorMsg(Throwable t) {
        t.printStackTrace();
        String resultMsg = "";
        if (t instanceof HttpException) {
            resultMsg = "服务器异常";
        } else if (t instanceof java.net.ConnectException) {
            resultMsg = "网络连接失败";
        } else if (t instanceof android.accounts.NetworkErrorException) {
            resultMsg = "网络错误";
        } else if (t instanceof java.util.concurrent.TimeoutException || t instanceof SocketTimeoutException) {
            resultMsg = "连接超时";
        }

        return resultMsg;
    }

}
