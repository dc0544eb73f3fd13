/*
 * Static helpers that end an expired session. Each one clears saved preferences and stored users,
 * then posts the "UPDATEPERSONTOSYSTEM" string on the default EventBus, opens LoginActivity, or
 * both. checkIsLogin first fetches the user's notifications with the given token and runs the full
 * logout only when the parsed status code is 401.
 */
package com.selvonix.woyuehui.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.index.IndexActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class LoginHelper {

    /**
     * Status code of the last parsed notification response, shared by every call.
     */
    private static int status_codemsg;

    /**
     * Shows the timeout toast, clears the session and opens the login screen. It neither calls
     * exit2 nor posts the EventBus update.
     */
    public static void checkIsLogin0(AppCompatActivity activity,Context context) {
        Toast.makeText(context, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();

        PreferenceUtils.clearShare(context);
        SQLUtils.deletALLUser();

        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.button_in, R.anim.button_out);
    }
    /**
     * Clears the session and notifies subscribers, but shows no toast and opens no screen.
     */
    public static void checkIsLogin1(AppCompatActivity activity,Context context){
        ActivityStackManager.exit2(IndexActivity.class);
        PreferenceUtils.clearShare(context);
        SQLUtils.deletALLUser();
        EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");

    }

    /**
     * The fragment must be attached, since its activity starts the login screen.
     */
    public static void checkIsLogin2(Fragment fragment,Context context){
        Toast.makeText(context, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
        ActivityStackManager.exit2(IndexActivity.class);
        PreferenceUtils.clearShare(context);
        SQLUtils.deletALLUser();
        EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");

        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        fragment.getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
    }

    /**
     * Tagging the request with the activity lets it be cancelled by that tag. observeOn moves the
     * result to the main thread, so the toast and startActivity run on the UI thread. Network
     * errors reach onError and are dropped, so a failed request changes nothing.
     */
    public static void checkIsLogin(final AppCompatActivity activity,final Context context,String token) {
        ((GetRequest) OkGo.get("https://api.hotel-app.example/user/notifications")
                .tag(activity)
                .cacheKey("GetMsg")
                .headers("Authorization", "Bearer "+token))
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A null or empty body is skipped. A parsed code of 401 triggers the
                        // logout. 200 does nothing, and other codes such as 500 are ignored as
                        // well.
                        if (null != s && !TextUtils.isEmpty(s)){
                            SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                            if (null!=systemMsgEntity){
                                status_codemsg =systemMsgEntity.getStatus_code();
                                if (status_codemsg != 200) {
                                    if (status_codemsg ==401) {

                                        Toast.makeText(context, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();

                                        // Runs the same steps in the same order as checkIsLogin2,
                                        // but starts LoginActivity from the activity.
                                        ActivityStackManager.exit2(IndexActivity.class);
                                        PreferenceUtils.clearShare(context);
                                        SQLUtils.deletALLUser();
                                        EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");

                                        activity.startActivity(new Intent(activity, LoginActivity.class));
                                        activity.overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    }
                                }


                            }

                        }


                    }
                });
    }
}
