/*
 * Runs the app's five-tab home screen: a bottom bar of text tabs switches five fragments inside
 * one container. Each fragment is created on first use, and after that the fragments are only
 * hidden and shown. On create and on every resume, the screen reads the stored token and the
 * single saved user, fetches the profile and notifications, and uploads the JPush registration ID.
 * A profile reply with status 200 posts message 222 to a handler, and that message starts a
 * notifications poll which re-arms itself every five minutes while replies report 200. EventBus
 * string tags trigger refetches, local broadcasts bump a message counter in shared preferences,
 * and a location permission request runs at start with a hint dialog whose callbacks either ask
 * again or open the app's settings page.
 */
package com.selvonix.woyuehui.newstyle;

import android.Manifest;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.base.LocaCityHelper;
import com.selvonix.woyuehui.base.WoYuehuiApplication;
import com.selvonix.woyuehui.entity.LocaCountyEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.index.HintDialogFragment;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.fragment.MainFragment;
import com.selvonix.woyuehui.newstyle.fragment.MeFragment;
import com.selvonix.woyuehui.newstyle.fragment.MessageFragment;
import com.selvonix.woyuehui.newstyle.fragment.OderFragment;
import com.selvonix.woyuehui.newstyle.fragment.SpecialFragment;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.statusbar.MyStatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Implements the hint dialog callback so the permission rationale dialog can report which button
 * was pressed, together with the request code it was created with.
 */
public class NewIndexActivity extends BaseActivity implements HintDialogFragment.DialogFragmentCallback {
    /**
     * Request code for fine location, and the only code getPermissionString maps; any other code
     * yields an empty permission, so the request paths do nothing for it.
     */
    private static final int LOCATION_PERMISSION_CODE = 100;
    /**
     * ButterKnife fills these views in onCreate; they are null before ButterKnife.bind runs, so no
     * tab update may happen earlier.
     */
    @BindView(R.id.tv_main_bottom)
    TextView tv_main_bottom;
    @BindView(R.id.tv_message_bottom)
    TextView tv_message_bottom;
    @BindView(R.id.tv_special_bottom)
    TextView tv_special_bottom;
    @BindView(R.id.tv_order_bottom)
    TextView tv_order_bottom;
    @BindView(R.id.tv_me_bottom)
    TextView tv_me_bottom;
    @BindView(R.id.replace_content)
    FrameLayout replace_content;
    /**
     * Passed to MainFragment through setArguments when that fragment is first created.
     */
    private Bundle bundle;
    /**
     * Gates getPersonIfno, which sends the profile request only while this is true. onCreate
     * derives it from a token comparison, whereas onResume and the two profile tag handlers set it
     * to true without checking.
     */
    private boolean isLoginSuccess = false;
    /**
     * Read from the launch intent; only the value "3" is acted on, and it is overwritten with "-1"
     * once used.
     */
    private String fragId;
    /**
     * Integer status of the latest notifications reply; getSysMsg2 saves it to preferences when it
     * is 200, and getSysMsg branches on 200 and 401.
     */
    private int status_codemsg;
    /**
     * Profile reply status as a string compared with "200"; it starts as "401" until a reply
     * arrives.
     */
    private String status_code = "401";
    private PersonInfoEntity.DataBean data;
    private String phone;
    private String city;
    private double latitude;
    private double longitude;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private boolean isFirstLoc = true;
    private String cityCode = "510107";
    /**
     * Created without a Looper, so it binds to the creating thread's Looper, the main thread for
     * an activity. Message 222 is the only one it handles, and it drives the poll: getPersonIfno
     * sends it once per 200 profile reply, getSysMsg2 re-sends it delayed after each 200 reply,
     * and failures and onDestroy remove it.
     */
    private Handler checkIsLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 222) {
                getSysMsg2();
            }
        }
    };
    /**
     * The single saved user row, reloaded together with prefToken in many places so the two
     * reflect the same stored state.
     */
    private UserEntity userEntity;
    private String accessUserToken;
    /**
     * Token read from preferences and sent as a Bearer header; most methods reread it just before
     * use.
     */
    private String prefToken;
    private String msgEXTRA;
    /**
     * Registered through LocalBroadcastManager for the action "JIGUANGSELFCONTENT", so only
     * broadcasts sent inside this process reach it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The null check keeps equals from being called on a missing action even though the
            // filter already selects this action.
            if (action != null && !TextUtils.isEmpty(action) && action.equals("JIGUANGSELFCONTENT")) {
                msgEXTRA = intent.getStringExtra("msgEXTRA");
                if (msgEXTRA != null && !TextUtils.isEmpty(msgEXTRA)) {
                    SharedPreferences share = getSharedPreferences("MSGNUM", MODE_PRIVATE);
                    // A missing key reads as 0, so the first message stores 1; a stored 4 becomes
                    // 5.
                    int aInt = share.getInt("MSGNUM", 0);
                    //每接受一次自定义消息数累加
                    aInt += 1;
                    SharedPreferences sp = getSharedPreferences("MSGNUM",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    // Clearing first leaves "MSGNUM" as the only key in that file; commit writes
                    // synchronously, so the new count is on disk before onReceive returns.
                    edit.clear(); //先将sp清空
                    edit.putInt("MSGNUM", aInt);         //添加你要存的数据
                    edit.commit();
                }
            }
        }
    };

    /**
     * Order matters here: views are bound before any tab state is set, EventBus and the receiver
     * are registered before requests that may post tags, and the login flag is computed before
     * getPersonIfno reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar2();
        // ADJUST_PAN pans the window to keep a focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_new_index);
        MyStatusBarUtil.darkMode(this,true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("JIGUANGSELFCONTENT"));
        // Fills the static field shared by all instances from the LocaCityHelper singleton.
        locaCountyEntity = LocaCityHelper.getInstance();
        //获取SharedPreferences对象
        SharedPreferences sp = getSharedPreferences("PREFERENCES_ISFIRST", MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sp.edit();
        // Records in the "PREFERENCES_ISFIRST" file that this screen has been launched; commit
        // blocks until the flag is written.
        editor.putBoolean("is_launched", true);
        editor.commit();
        prefToken = PreferenceUtils.getString(this, "token");
        //通过条件直接从数据库获取唯一用户信息
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null) {
            accessUserToken = userEntity.getToken().trim();
            // Logged in only when the trimmed database token and the preference token are both
            // non-empty and equal; "abc" in both gives true, while a saved user with an empty
            // preference token gives false.
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken) && accessUserToken.equals(prefToken)) {
                isLoginSuccess = true;
            } else {
                isLoginSuccess = false;
            }
        } else {
            isLoginSuccess = false;
        }
        // Sends the profile request only if the flag just computed is true; a 200 reply then
        // starts the notifications poll.
        getPersonIfno();
        checkLocationPermission();
        // initUpJPushRegIdToServer sends nothing if this ID is null or empty.
        String registrationID = JPushInterface.getRegistrationID(WoYuehuiApplication.getWoYuehuiApplication());
        initUpJPushRegIdToServer(registrationID);
        //根据fragId指定显示的界面
        fragId = getIntent().getStringExtra("fragId");
        // Only "3" opens the order tab at fragment index 3; a missing or any other value falls
        // back to the main tab.
        if ((fragId != null) && (fragId.equals("3"))) {
            setTabState(tv_order_bottom, R.drawable.pic_order_2);
            switchFrgment(3);
            Log.i("onC", "" + fragId);
            fragId = "-1";
        } else {
            setDefaultFragment();
        }
    }

    /**
     * Asks only when fine location is not yet granted; when it is granted, nothing is shown.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // 没有获得授权，申请授权
            requestPermission(LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * Treats null, "" and whitespace-only strings such as "  " as empty.
     */
    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * Maps a request code to a permission name; unknown codes return "", which both callers treat
     * as nothing to request.
     */
    private String getPermissionString(int requestCode) {
        String permission = "";

        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
        }

        return permission;
    }

    private void requestPermission(int permissioncode) {
        String permission = getPermissionString(permissioncode);
        if (!IsEmptyOrNullString(permission)) {
            // A true rationale flag means the user has declined before, so the hint dialog
            // explains the need and leaves the real request to doPositiveClick; otherwise the
            // system prompt is shown directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // 用户拒绝过这个权限了，应该提示用户，为什么需要这个权限。
                switch (permissioncode) {
                    case LOCATION_PERMISSION_CODE:
                        DialogFragment newFragment = HintDialogFragment.newInstance(R.string.location_description_title, R.string.location_description_why_we_need_the_permission, permissioncode);
                        newFragment.show(this.getFragmentManager(), HintDialogFragment.class.getSimpleName());
                        break;
                }
            } else {
                // 申请授权，第一个参数是Activity,第二是需要申请的权限，第三个是申请的requestCode
                ActivityCompat.requestPermissions(this, new String[]{permission}, permissioncode);
            }
        }
    }

    /**
     * The location code returns early, so the superclass never sees it, while every other code is
     * passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case LOCATION_PERMISSION_CODE:
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // 申请失败，可以继续向用户解释。
                    Toast.makeText(this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                    // After a denial, a false rationale flag means the system will no longer show
                    // its prompt, so the hint dialog is shown and its positive button leads to the
                    // settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        DialogFragment newFragment = HintDialogFragment.newInstance(R.string.location_description_title, R.string.location_description_why_we_need_the_permission, requestCode);
                        newFragment.show(this.getFragmentManager(), HintDialogFragment.class.getSimpleName());
                    }
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Positive button of the hint dialog. If the system will still show its prompt, the permission
     * is requested again; otherwise this app's details page in system settings opens so the user
     * can grant it there. For example, once the user has chosen not to be asked again, the flag is
     * false and settings open.
     */
    @Override
    public void doPositiveClick(int requestCode) {
        String permission = getPermissionString(requestCode);

        if (!IsEmptyOrNullString(permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme with this app's package name targets the app's own details
                // screen.
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Declining the hint leaves the permission as it is, and nothing further happens.
     */
    @Override
    public void doNegativeClick(int requestCode) {
    }

    /**
     * EventBus delivers every posted String to all three String subscribers here, so each one runs
     * for every tag and filters on its own value; ThreadMode.MAIN runs them on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMsgTag(String tag) {
        // A one-off notifications fetch that does not re-arm the poll.
        if (tag.equals("MSGTOINDEXTAG")) {
            //有新的消息
            getSysMsg();
        }
    }

    /**
     * The flag is set first because getPersonIfno sends nothing while it is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePersonTag(String Tag) {
        Log.e("--ruby--", "getPersonIfnoIndexTag1=" + Tag);
        if (Tag != null && !TextUtils.isEmpty(Tag)) {
            if (Tag.equals("UPDATEPERSONTOEDITTAG")) {
                //编辑资料后更新
                isLoginSuccess = true;
                getPersonIfno();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePersonTag2(String Tag) {
        Log.e("--ruby--", "getPersonIfnoIndexTag2=" + Tag);
        if (Tag != null && !TextUtils.isEmpty(Tag)) {
            // getSysMsg posts this tag itself after a 401 has cleared preferences and users, so
            // the refetch then reads the token from cleared preferences.
            if (Tag.equals("UPDATEPERSONTOSYSTEM")) {
                //更新状态
                isLoginSuccess = true;
                getPersonIfno();
            }
        }
    }

    /**
     * Static, so it is shared by every instance and outlives this activity.
     */
    public static LocaCountyEntity locaCountyEntity;

    /**
     * Rereads the token each call so a token saved after login is used. The request is tagged with
     * this activity, replies are observed on the main thread, and the subscription is added to
     * mSubscriptions from BaseActivity. onError is empty, so a failed request leaves the fields
     * unchanged and the poll unstarted.
     */
    private void getPersonIfno() {
        if (isLoginSuccess) {
            prefToken = PreferenceUtils.getString(this, "token");
            Subscription _subscription = ((GetRequest) OkGo
                    .get("https://api.app.example/user")
                    .tag(this)
                    .cacheKey("getPersonIfno")
                    .headers("Authorization", "Bearer " + prefToken))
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
                            if (s != null && !TextUtils.isEmpty(s)) {
                                PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null) {
                                    // Concatenating with "" turns the numeric status into a
                                    // string, so 200 becomes "200" for the comparison below.
                                    status_code = personInfoEntity.getStatus_code() + "".trim();
                                    if (status_code.equals("200")) {
                                        // Each 200 profile reply sends one immediate 222, which
                                        // calls getSysMsg2 and starts its polling cycle.
                                        checkIsLoginHandler.sendEmptyMessage(222);
                                        //网络访问，返回用户基本数据
                                        data = personInfoEntity.getData();
                                        if (data != null) {
                                            // Keeps the phone number from the profile; a null data
                                            // block only logs.
                                            phone = data.getPhone();
                                            data.getProfile();
                                        } else {
                                            Log.i("--ruby--", "NewIndexActivity_1");
                                        }
                                    } else {
                                        Log.i("--ruby--", "NewIndexActivity_2--status_code=" + status_code);
                                    }
                                } else {
                                    Log.i("--ruby--", "NewIndexActivity_3");
                                }
                            } else {
                                Log.i("--ruby--", "NewIndexActivity_4");
                            }


                        }
                    });
            mSubscriptions.add(_subscription);
        }
    }

    /**
     * Wipes every preference key and every stored user, then rereads the token and user so the
     * fields match the cleared state.
     */
    private void unLogin() {
        PreferenceUtils.clearShare(this);//清空SP中所有key
        SQLUtils.deletALLUser();
        prefToken = PreferenceUtils.getString(this, "token");
        userEntity = SQLUtils.listUserByKey("0");
    }

    /**
     * Polling form of the notifications fetch, sharing the cache key "GetMsg" with getSysMsg. A
     * 200 reply schedules 222 again and saves the code. An error, an empty body, a null parsed
     * entity or a non-200 code removes any pending 222, which ends the poll until a 200 profile
     * reply restarts it. It sends prefToken as last read, not a fresh copy.
     */
    private void getSysMsg2() {
        Subscription _subscription2 = ((GetRequest) OkGo
                .get("https://api.app.example/user/notifications")
                .tag(this)
                .cacheKey("GetMsg")
                .headers("Authorization", "Bearer " + prefToken))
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
                        checkIsLoginHandler.removeMessages(222);
                        prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                        //通过条件直接从数据库获取唯一用户信息
                        userEntity = SQLUtils.listUserByKey("0");
                    }

                    @Override
                    public void onNext(String s) {
                        // Reloads the token and user on every reply, so the next poll sends the
                        // current credentials.
                        prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                        //通过条件直接从数据库获取唯一用户信息
                        userEntity = SQLUtils.listUserByKey("0");
                        if (s != null && !TextUtils.isEmpty(s)) {
                            SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                            if (systemMsgEntity != null) {
                                status_codemsg = systemMsgEntity.getStatus_code();
                                if (status_codemsg == 200) {
                                    // 30 * 1000 * 10 = 300000 ms, so the next poll runs five
                                    // minutes after this reply.
                                    checkIsLoginHandler.sendEmptyMessageDelayed(222, 30 * 1000 * 10);
                                    PreferenceUtils.setInt(NewIndexActivity.this, "status_codemsg", status_codemsg);
                                } else {
                                    checkIsLoginHandler.removeMessages(222);
                                    prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                                    //通过条件直接从数据库获取唯一用户信息
                                    userEntity = SQLUtils.listUserByKey("0");
                                }
                            } else {
                                checkIsLoginHandler.removeMessages(222);
                                prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                                //通过条件直接从数据库获取唯一用户信息
                                userEntity = SQLUtils.listUserByKey("0");
                            }
                        } else {
                            checkIsLoginHandler.removeMessages(222);
                            prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                            //通过条件直接从数据库获取唯一用户信息
                            userEntity = SQLUtils.listUserByKey("0");
                        }
                    }
                });
        mSubscriptions.add(_subscription2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data skips every check. Every result still reaches the superclass, which, for a
        // support FragmentActivity, forwards results to fragments that started the request.
        if (data != null) {
            if (requestCode == 105) {
                if (resultCode == 202) {
                    String logintoindextag = data.getStringExtra("LOGINTOINDEXTAG");
                    if (logintoindextag != null && !TextUtils.isEmpty(logintoindextag)) {

                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops tag and broadcast delivery to this instance. Removing 222 stops a
        // queued poll from firing and keeping the activity reachable after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        checkIsLoginHandler.removeMessages(222);
    }

    /**
     * Runs on every return to the screen, including right after onCreate, so on first launch the
     * profile and JPush requests go out from both methods. The login flag is set true here without
     * a token check, so the profile request is always sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取SharedPreferences对象
        SharedPreferences sp = getSharedPreferences("PREFERENCES_ISFIRST3", MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sp.edit();
        // Records in the "PREFERENCES_ISFIRST3" file that this screen has resumed; commit writes
        // synchronously.
        editor.putBoolean("is_launched3", true);
        editor.commit();
        prefToken = PreferenceUtils.getString(this, "token");
        //通过条件直接从数据库获取唯一用户信息
        userEntity = SQLUtils.listUserByKey("0");
        // The user is logged only when a token is present.
        if (!TextUtils.isEmpty(prefToken)) {
            Log.i("--ruby--", "NewIndexActivity：userEntity" + userEntity);
        }
        isLoginSuccess = true;
        getPersonIfno();
        getSysMsg();
        String registrationID = JPushInterface.getRegistrationID(WoYuehuiApplication.getWoYuehuiApplication());
        initUpJPushRegIdToServer(registrationID);
    }

    /**
     * One-off notifications fetch that dismisses the base class dialog on both a reply and an
     * error. A 200 reply counts entries whose read_at is null and skips null entries, so three
     * entries with read_at null, a timestamp and null give Msg = 2. A 401 reply clears all
     * preferences and stored users, then posts UPDATEPERSONTOSYSTEM so getUpdatePersonTag2
     * refetches the profile.
     */
    private void getSysMsg() {
        Subscription _subscription = ((GetRequest) OkGo
                .get("https://api.app.example/user/notifications")
                .tag(this)
                .cacheKey("GetMsg")
                .headers("Authorization", "Bearer " + prefToken))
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
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                            if (systemMsgEntity != null) {
                                status_codemsg = systemMsgEntity.getStatus_code();
                                if (status_codemsg == 200) {
                                    Log.i("--ruby--", "NewIndexActivity_getMsg_1");
                                    List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                    if (systemMsgEntityData.size() > 0) {
                                        int Msg = 0;
                                        for (int i = 0; i < systemMsgEntityData.size(); i++) {
                                            SystemMsgEntity.DataBeanX dataBeanX = systemMsgEntityData.get(i);
                                            if (dataBeanX != null) {
                                                String read_at = dataBeanX.getRead_at();
                                                if (read_at == null) {
                                                    Msg++;
                                                }
                                            }
                                        }
                                    }
                                } else if (status_codemsg == 401) {
                                    Log.i("--ruby--", "NewIndexActivity_getMsg_2_status_codemsg = 401");
                                    //请求清空Token
                                    PreferenceUtils.clearShare(NewIndexActivity.this);
                                    SQLUtils.deletALLUser();
                                    EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(_subscription);
    }

    /**
     * Sends a PUT with platform "android" and the registration ID as audience, authorised with the
     * current prefToken. Null or empty IDs send nothing, and replies and errors are ignored.
     */
    private void initUpJPushRegIdToServer(String registrationID) {
        if (registrationID != null && !TextUtils.isEmpty(registrationID)) {
            Subscription _subscription = ((PutRequest) OkGo
                    .put("https://api.app.example/user/jpush")
                    .tag(this)
                    .cacheKey("initUpJPushRegIdToServer")
                    .headers("Authorization", "Bearer " + prefToken)
                    .params("platform", "android")
                    .params("audience", registrationID))
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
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
                            if (s != null && !TextUtils.isEmpty(s)) {

                            }

                        }
                    });
            mSubscriptions.add(_subscription);
        }
    }

    /**
     * 设置默认显示的Fragment
     */
    private void setDefaultFragment() {
        // Marks the main tab active and shows fragment index 0.
        setTabState(tv_main_bottom, R.drawable.pic_main_2);
        switchFrgment(0);
    }


    /**
     * Every click first resets all five icons, so only the chosen tab ends up with its active
     * drawable. The message and order tabs need a stored token and user; without them
     * LoginActivity opens instead, and since the reset has already run, no tab stays highlighted
     * while the current fragment remains shown.
     */
    @OnClick({R.id.tv_main_bottom, R.id.tv_message_bottom, R.id.tv_special_bottom, R.id.tv_order_bottom, R.id.tv_me_bottom})
    public void onViewClicked(View view) {
        resetTabState();//重置所有底部图标样式
        switch (view.getId()) {
            case R.id.tv_main_bottom:
                setTabState(tv_main_bottom, R.drawable.pic_main_2);
                switchFrgment(0);
                break;
            case R.id.tv_message_bottom:
                prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                //通过条件直接从数据库获取唯一用户信息
                userEntity = SQLUtils.listUserByKey("0");
                // Calls isEmpty directly, so this relies on PreferenceUtils.getString returning a
                // non-null string.
                if (prefToken.isEmpty() || userEntity == null) {
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    setTabState(tv_message_bottom, R.drawable.pic_message_2);
                    switchFrgment(1);
                }

                break;
            case R.id.tv_special_bottom:
                setTabState(tv_special_bottom, R.drawable.pic_special_2);
                switchFrgment(2);
                break;
            case R.id.tv_order_bottom:
                prefToken = PreferenceUtils.getString(NewIndexActivity.this, "token");
                //通过条件直接从数据库获取唯一用户信息
                userEntity = SQLUtils.listUserByKey("0");
                if (prefToken.isEmpty() || userEntity == null) {
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                } else {
                    setTabState(tv_order_bottom, R.drawable.pic_order_2);
                    switchFrgment(3);
                }
                break;
            case R.id.tv_me_bottom:
                setTabState(tv_me_bottom, R.drawable.pic_me_2);
                switchFrgment(4);
                break;
        }
    }

    /**
     * Each fragment is created at most once, on first selection, and then reused through hide and
     * show, so its state survives tab switches; null means not yet added.
     */
    private MainFragment mMainFragment;
    private MessageFragment mMessageFragment;
    private SpecialFragment mSpecialFragment;
    private OderFragment mOderFragment;
    private MeFragment mMeFragment;

    /**
     * Fragment切换方法
     *
     * @param i 具体要显示的fragment的下标
     */
    private void switchFrgment(int i) {
        // Hides every fragment added so far, then adds the chosen one on first use or shows it
        // after that, all in one transaction. Index 0 is main, 1 message, 2 special, 3 order and 4
        // me; any other value leaves everything hidden.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        //先隐藏所有已添加的fragment
        if (mMainFragment != null) {
            beginTransaction.hide(mMainFragment);
        }
        if (mMessageFragment != null) {
            beginTransaction.hide(mMessageFragment);
        }
        if (mSpecialFragment != null) {
            beginTransaction.hide(mSpecialFragment);
        }
        if (mOderFragment != null) {
            beginTransaction.hide(mOderFragment);
        }
        if (mMeFragment != null) {
            beginTransaction.hide(mMeFragment);
        }

        switch (i) {
            case 0:
                if (mMainFragment == null) {
                    mMainFragment = MainFragment.newInstance();
                    beginTransaction.add(R.id.replace_content, mMainFragment);
                    // Setting arguments after add still works because the transaction is not
                    // committed yet, so the fragment is not attached.
                    mMainFragment.setArguments(bundle);
                } else {
                    beginTransaction.show(mMainFragment);
                }
                break;
            case 1:
                if (mMessageFragment == null) {
                    mMessageFragment = MessageFragment.newInstance();
                    beginTransaction.add(R.id.replace_content, mMessageFragment);
                } else {
                    beginTransaction.show(mMessageFragment);
                }
                break;
            case 2:
                if (mSpecialFragment == null) {
                    mSpecialFragment = SpecialFragment.newInstance();
                    beginTransaction.add(R.id.replace_content, mSpecialFragment);
                } else {
                    beginTransaction.show(mSpecialFragment);
                }
                break;
            case 3:
                if (mOderFragment == null) {
                    mOderFragment = OderFragment.newInstance();
                    beginTransaction.add(R.id.replace_content, mOderFragment);
                } else {
                    beginTransaction.show(mOderFragment);
                }
                break;
            case 4:
                if (mMeFragment == null) {
                    mMeFragment = MeFragment.newInstance();
                    beginTransaction.add(R.id.replace_content, mMeFragment);
                } else {
                    beginTransaction.show(mMeFragment);
                }
                break;
        }
        // commit applies the transaction asynchronously on the main thread; calling it after the
        // state has been saved throws IllegalStateException.
        beginTransaction.commit();
    }

    /**
     * 设置底部按钮图标
     *
     * @param tv    底部按钮
     * @param image 图标资源id
     */
    private void setTabState(TextView tv, int image) {
        // Puts the icon in the top slot above the text at its intrinsic size; the zeros clear the
        // start, end and bottom slots.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, image, 0, 0);
    }

    /**
     * 重置底部按钮图标
     */
    private void resetTabState() {
        // Sets every tab back to its _1 drawable; onViewClicked calls this before giving the
        // chosen tab its _2 drawable.
        setTabState(tv_main_bottom, R.drawable.pic_main_1);
        setTabState(tv_message_bottom, R.drawable.pic_message_1);
        setTabState(tv_special_bottom, R.drawable.pic_special_1);
        setTabState(tv_order_bottom, R.drawable.pic_order_1);
        setTabState(tv_me_bottom, R.drawable.pic_me_1);
    }

}
