/*
 * Base fragment with an inner RespHandler for toasts, a loading dialog and error messages.
 * onDestroy cancels the fragment's Rx subscriptions. The handler writes the fragment's dialogInde
 * and progressImg fields, so showProgress must run before dismissDialog or handleFailure. Each new
 * showProgress replaces the earlier references.
 */
package com.selvonix.woyuehui.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lzy.okrx.HttpException;
import com.selvonix.woyuehui.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Subscription;

public class BaseFragment extends Fragment {
    protected RespHandler mRespHandler;
    private AnimationDrawable animationZZF;
    private FrameAnimation progressImg;
    private AlertDialog dialogInde;

    /**
     * 页面销毁时需要取消的订阅
     */
    protected List<Subscription> mSubscriptions = new ArrayList<>();

    public class RespHandler {

        protected Toast mToast;
        protected ImageButton right_button;

        private Context mContext;

        public RespHandler(Context context) {
            this.mContext = context;


        }

        /**
         * Builds a dialog around the progress layout that touches outside cannot close. It then
         * starts the frame animation over the PictureInterface.srcId images with a gap time of 50.
         * The animation view's surface is placed in the media overlay layer with a translucent
         * pixel format, so it can show over the dialog.
         */
        protected void showProgress(String msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogActivityStyle);
            View views = LayoutInflater.from(mContext).inflate(R.layout.progressdialog_layout, null);
            builder.setView(views);
            progressImg = (FrameAnimation) views.findViewById(R.id.progressImg);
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
            dialogInde = builder.create();
            dialogInde.setCanceledOnTouchOutside(false);        // 点击加载框以外的区域
            dialogInde.show();
        }

        /**
         * Closes only the dialog from the latest showProgress and stops its animation. Both fields
         * are null until showProgress has run once.
         */
        public void dismissDialog() {

            dialogInde.dismiss();
            progressImg.stop();

        }

        public void showToast(CharSequence text) {
            // One Toast is created on first use and then reused with new text, so quick successive
            // messages replace the shown text instead of queuing.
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
         * The throwable must be non-null. The first matching type wins, and unmatched types get
         * the default unknown-error message. Example: a SocketTimeoutException fails the HTTP,
         * connect and network checks and gets the timeout message.
         */
        public String getErrorMsg(Throwable throwable) {
            throwable.printStackTrace();
            String resultMsg = "未知错误";
            if (throwable instanceof HttpException) {
                resultMsg = "服务器异常";
            } else if (throwable instanceof ConnectException) {
                resultMsg = "网络连接失败";
            } else if (throwable instanceof NetworkErrorException) {
                resultMsg = "网络错误";
            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                resultMsg = "连接超时";
            }
            return resultMsg;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The Fragment default returns null, so subclasses that show a view override this.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once the fragment is attached, so getActivity supplies the context the handler uses
        // for toasts and dialogs.
        mRespHandler = new RespHandler(getActivity());
    }

    /**
     * 跳转到相应的页面
     */
    public void goActivity(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void goActivityForResult(Class clazz, int goActivityRequestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, goActivityRequestCode);
    }

    public void showProgress(String msg) {
        mRespHandler.showProgress(msg);
    }

    public void dismissDialog() {
        mRespHandler.dismissDialog();
    }

    @Override
    public void onDestroy() {
        // Live subscriptions are unsubscribed, null and finished ones are skipped, and the list is
        // emptied.
        for (Subscription mSubscription : mSubscriptions) {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        System.gc();
        super.onDestroy();

    }


}
