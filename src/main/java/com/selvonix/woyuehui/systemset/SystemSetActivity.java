/*
 * Drives the settings screen: it treats someone as logged in when both a saved token and a stored
 * user exist, labels the exit button to match, and fetches the usage-guide URL in the background.
 * The modify-password and feedback rows need a login, so when logged out they open the login
 * screen and leave marker strings in fields. onResume reads the login state again and, if a marker
 * shows a pending target and the user is now logged in, opens that target. The exit button logs
 * out through the server, or clears local data directly when there is no session.
 */
package com.selvonix.woyuehui.systemset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.BaseEntity;
import com.selvonix.woyuehui.entity.UseGuideEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.systemset.aboutwyh.AboutWYHActivity;
import com.selvonix.woyuehui.systemset.feedback.FeedBackActivity;
import com.selvonix.woyuehui.systemset.modifypassword.ModifyPasswordActivity;
import com.selvonix.woyuehui.systemset.usepoint.UseGuideActvity;
import com.selvonix.woyuehui.systemset.userregisteragreement.UserRegiAgreementActivity;
import com.selvonix.woyuehui.systemset.versionmsg.VersionActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.GetAppInfoUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SystemSetActivity extends BaseActivity {

    /**
     * Each BindView field is filled from its layout id by ButterKnife.bind in onCreate and is null
     * before that call.
     */
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.aboutWYHLinear)
    LinearLayout aboutWYHLinear;
    @BindView(R.id.userAgreementLinear)
    LinearLayout userAgreementLinear;
    @BindView(R.id.modifyPasswordLinear)
    LinearLayout modifyPasswordLinear;
    @BindView(R.id.feedBackLinear)
    LinearLayout feedBackLinear;
    @BindView(R.id.useGuideLinear)
    LinearLayout useGuideLinear;
    @BindView(R.id.cleanCachLinear)
    LinearLayout cleanCachLinear;
    @BindView(R.id.versionInfoLinear)
    LinearLayout versionInfoLinear;
    @BindView(R.id.btnExit)
    TextView btnExit;
    /**
     * Shows the app version name read in onCreate.
     */
    @BindView(R.id.versonInfoTextView)
    TextView versonInfoTextView;

    //声明本地用户；
    private UserEntity userEntity;
    //声明本地用户访问参数；
    private String accessToken;
    //声明使用指南Url地址；
    private String guideUrl;
    //定义意见反馈判断是否登录标识标量；
    private String isLoginSuccessAgree = "";
    //定义修改密码判断是否登录标识标量；
    private String isLoginSuccessModif = "";
    //定义登录后要进入的页面标识标量；
    private String isLoginType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_service);
        // Must follow setContentView, because the ids are looked up in the inflated layout; it
        // also routes clicks on the nine ids listed in the OnClick annotation to onViewClicked.
        ButterKnife.bind(this);
        //初始化标题栏；
        toolbarCenterText.setText("系统设置");
        final String versionName = GetAppInfoUtils.getVersionName(this);
        versonInfoTextView.setText(versionName);
        // The token from preferences and the user stored under key "0" together define logged-in:
        // a missing user, or a null or empty token, counts as logged out, and the same test is
        // repeated in the click handlers, initExit and onResume.
        accessToken = PreferenceUtils.getString(this, "token");
        //获取当前本地保存的用户信息；
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
            //用户已经登录成功；
            isLoginSuccessAgree = "isLoginSuccessAgree";
            isLoginSuccessModif = "isLoginSuccessModif";
            btnExit.setText("退出账号");
        } else {
            btnExit.setText("请先登录");
        }
        // Requested here and again in every onResume, so guideUrl is refreshed whenever the screen
        // returns; until a good reply arrives it stays null.
        initGetUserGuide();
    }

    /**
     * Fetches the guide as a JSON string and stores its url field in guideUrl; observeOn moves the
     * callbacks to the main thread before onNext runs.
     */
    private void initGetUserGuide() {
        Subscription subscription = OkGo.get("https://api.service.example/user_guide")
                .tag(this)
                .cacheKey("initGetUserGuide")
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are dropped without any message, so guideUrl keeps whatever value
                    // it already had.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Only a non-empty body that has status_code 200 and a data object
                        // replaces guideUrl; any other reply leaves it as it was.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            UseGuideEntity userGuideEntity = new Gson().fromJson(s, UseGuideEntity.class);
                            if (userGuideEntity != null && userGuideEntity.getStatus_code() == 200) {
                                UseGuideEntity.DataBean userGuideEntityData = userGuideEntity.getData();
                                if (userGuideEntityData != null) {
                                    guideUrl = userGuideEntityData.getUrl();
                                }
                            }
                        }
                    }
                });
        // Added to the inherited mSubscriptions collection together with the other requests made
        // by this screen.
        mSubscriptions.add(subscription);
    }

    /**
     * 处理的控件有：
     * <p>
     * 图标：toolbarLeftImg
     * <p>
     * txt:toolbarCenterText
     * <p>
     * 关于：aboutWYHLinear
     * <p>
     * 意见反馈:feedBackLinear
     * <p>
     * 使用指南：useGuideLinear
     * <p>
     * 清除缓存：cleanCachLinear
     * <p>
     * 版本说明：versionInfoLinear
     * <p>
     * 退出账号:btnExit
     *
     * @param view
     */
    @OnClick({R.id.toolbarLeftImg, R.id.userAgreementLinear, R.id.aboutWYHLinear, R.id.modifyPasswordLinear,
            R.id.feedBackLinear, R.id.useGuideLinear, R.id.cleanCachLinear, R.id.versionInfoLinear, R.id.btnExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;

            case R.id.aboutWYHLinear:
                goActivity(AboutWYHActivity.class);
                break;

            case R.id.userAgreementLinear:
                goActivity(UserRegiAgreementActivity.class);
                break;

            // Logged in, the page opens at once; logged out, the Modif marker becomes
            // isNotLoginSuccessModif and isLoginType names this row before login opens, and
            // onResume checks both to open the password page once login succeeds.
            case R.id.modifyPasswordLinear:
                if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccessModif = "isLoginSuccessModif";
                    Intent intent = new Intent(SystemSetActivity.this, ModifyPasswordActivity.class);
                    isLoginType = "modifyPasswordLinear";
                    startActivity(intent);
                } else {
                    isLoginSuccessModif = "isNotLoginSuccessModif";
                    goActivity(LoginActivity.class);
                    // overridePendingTransition sets the animation for the transition just
                    // requested, so it stays directly after the navigation call.
                    overridePendingTransition(R.anim.button_in,R.anim.button_out);
                    isLoginType = "modifyPasswordLinear";
                }
                break;

            case R.id.feedBackLinear:
                // Same pattern as the password row, using the Agree marker and feedBackLinear as
                // the pending target.
                if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
                    isLoginSuccessAgree = "isLoginSuccessAgree";
                    isLoginType = "feedBackLinear";
                    goActivity(FeedBackActivity.class);
                } else {
                    isLoginSuccessAgree = "isNotLoginSuccessAgree";
                    isLoginType = "feedBackLinear";
                    goActivity(LoginActivity.class);
                    overridePendingTransition(R.anim.button_in,R.anim.button_out);
                }
                break;

            case R.id.useGuideLinear:
                Intent intent = new Intent(SystemSetActivity.this, UseGuideActvity.class);
                // The action and the extra key are both the literal "guideUrl"; the extra's value
                // is null if the guide request has not succeeded yet.
                intent.setAction("guideUrl");
                intent.putExtra("guideUrl", guideUrl);
                startActivity(intent);
                break;

            case R.id.cleanCachLinear:
                goActivity(ClearCacheActivity.class);
                break;

            case R.id.versionInfoLinear:
                goActivity(VersionActivity.class);
                break;

            case R.id.btnExit:
                initExit();
                break;
            default:
                break;
        }
    }

    /**
     * With a session it asks the server to log out and clears local state only after status_code
     * 200; without one it clears local state straight away.
     */
    private void initExit() {
        if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
            Subscription subscription = OkGo.post("https://api.service.example/logout")
                    .tag(this)
                    .cacheKey("initExit")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress(null);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or conversion failure only closes the dialog, leaving the
                            // session and local data unchanged.
                            dismissDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            // Closed before parsing, so the dialog goes away for both success and
                            // error status codes.
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                                if (baseEntity != null) {
                                    if (baseEntity.getStatus_code() == 200) {
                                        // Local state is cleared in this order: exit2 is called
                                        // with NewIndexActivity, then preferences including the
                                        // token, then the stored users, then UPDATEPERSONTOSYSTEM
                                        // is posted; last, login opens and this screen finishes.
                                        ActivityStackManager.exit2(NewIndexActivity.class);
                                        PreferenceUtils.clearShare(SystemSetActivity.this);
                                        SQLUtils.deletALLUser();
                                        EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in,R.anim.button_out);
                                        finish();
                                    } else {
                                        // Any other status keeps the user logged in and shows the
                                        // server's message.
                                        Toast.makeText(SystemSetActivity.this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });

            mSubscriptions.add(subscription);
        } else {
            // No server call is made here: local data is cleared and the same event is posted, but
            // this branch opens no login screen.
            ActivityStackManager.exit();
            PreferenceUtils.clearShare(this);
            SQLUtils.deletALLUser();
            EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the user comes back, for example from the login
        // screen, so the login state is read again rather than reused.
        accessToken = PreferenceUtils.getString(this, "token");
        //获取当前本地保存的用户信息；
        userEntity = SQLUtils.listUserByKey("0");
        initGetUserGuide();
        // Example: while logged out, a tap on modify password sets isNotLoginSuccessModif and
        // modifyPasswordLinear; after a login and return, token and user are present, so this
        // opens the password page and resets the marker so later resumes do not reopen it. Had
        // feedback been tapped afterwards, isLoginType would be feedBackLinear and only the check
        // below would match.
        if (isLoginSuccessModif.equals("isNotLoginSuccessModif") && userEntity != null && !TextUtils.isEmpty(accessToken) && isLoginType.equals("modifyPasswordLinear")) {
            Intent intent = new Intent(SystemSetActivity.this, ModifyPasswordActivity.class);
            startActivity(intent);
            isLoginSuccessModif = "isLoginSuccessModif";
            EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
        }
        // Same check for the feedback row; both checks post UPDATEPERSONTOEDITTAG when they open
        // their page.
        if (isLoginSuccessAgree.equals("isNotLoginSuccessAgree") && userEntity != null && !TextUtils.isEmpty(accessToken) && isLoginType.equals("feedBackLinear")) {
            isLoginSuccessAgree = "isLoginSuccessAgree";
            goActivity(FeedBackActivity.class);
            EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
        }
        // Has to stay after the two checks above, because it overwrites both markers with the
        // logged-in values and would hide a pending target if it ran first.
        if (userEntity != null && !TextUtils.isEmpty(accessToken)) {
            //用户已经登录成功；
            isLoginSuccessAgree = "isLoginSuccessAgree";
            isLoginSuccessModif = "isLoginSuccessModif";
            btnExit.setText("退出账号");
        } else {
            btnExit.setText("请先登录");
        }
    }
}
