/*
 * Logs in with a phone and password or through WeChat/QQ authorization, with both going through
 * initPost. A success stores the token, saves a UserEntity with id 0, posts an update event and
 * returns a result before finishing. A third-party account not yet bound to a phone opens
 * ThirdRegisterActivity. When that screen returns, the login is retried once without the platform
 * data, so a second "not bound" reply shows a message instead of reopening it. onActivityResult
 * also refills the fields from the register and password-recovery screens.
 */
package com.selvonix.woyuehui.loginand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.SQLUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 登录：手机号+密码（/oauth/token）或第三方（/oauth/login，未绑定时去绑定手机）。
 * 成功后保存 token 和 id 为 0 的 UserEntity，通知首页刷新个人信息，再回到来的页面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * /oauth/login 对未绑定手机的第三方账号回的 status_code
     */
    private static final int THIRDNOTBOUND = 404;
    private EditText loginPhone;
    private EditText loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginPhone = (EditText) findViewById(R.id.loginPhone);
        loginPassword = (EditText) findViewById(R.id.loginPassword);
        ((TextView) findViewById(R.id.toolbarCenterText)).setText("登录");
        TextView toolbarRightText = (TextView) findViewById(R.id.toolbarRightText);
        toolbarRightText.setText("注册");
        toolbarRightText.setVisibility(View.VISIBLE);
        // All six clickable views go to onClick, which picks the action by view id.
        int[] ids = {R.id.toolbarLeftImg, R.id.toolbarRightText, R.id.btnLogin, R.id.btnForgetPassword, R.id.btnWechatLogin, R.id.btnQQLogin};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                // The request codes here must match the checks in onActivityResult so returned
                // phones are filled in.
                goActivityForResult(RegisterActivity.class, Constant.LOGINTOREGISTERREQUESTCODE);
                break;
            case R.id.btnForgetPassword:
                goActivityForResult(FindPasswordActivity.class, Constant.LOGINTOFINDPASSREQUESTCODE);
                break;
            case R.id.btnLogin:
                initLogin();
                break;
            case R.id.btnWechatLogin:
                initThirdAuthorize("Wechat", "wechat");
                break;
            case R.id.btnQQLogin:
                initThirdAuthorize("QQ", "qq");
                break;
        }
    }

    private void initLogin() {
        String phone = loginPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so spaces are kept.
        String password = loginPassword.getText().toString();
        if (!RegexUtil.match("^1\\d{10}$", phone)) {
            showToast("请输入11位正确的手机号!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // db is null for password login, so a 404 reply here only shows the server message.
        initPost(Constant.LOGINBODY, params, null, "登录中...");
    }

    /**
     * 第三方授权，拿到 open_id 后走 /oauth/login
     */
    private void initThirdAuthorize(String platformName, final String type) {
        // The SDK is set up before getPlatform on every tap.
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform p, int action, HashMap<String, Object> res) {
                // The platform callbacks may arrive off the main thread, so the work is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PlatformDb db = p.getDb();
                        // The platform's user id is sent as open_id; db is kept so a "not bound"
                        // reply can prefill nickname, avatar and sex.
                        initThirdLogin(db.getUserId(), type, db);
                    }
                });
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        // Asks the platform for the user's info; the result comes through the listener set above.
        platform.showUser(null);
    }

    /**
     * db 为 null 时（绑定手机回来后）不再去绑定页
     */
    private void initThirdLogin(String open_id, String type, PlatformDb db) {
        HashMap<String, String> params = new HashMap<>();
        params.put("open_id", open_id);
        params.put("type", type);
        initPost(Constant.THIRDLOGINBODY, params, db, "登录中...");
    }

    /**
     * The cache key is shared by all three login paths.
     */
    private void initPost(String body, final HashMap<String, String> params, final PlatformDb db, final String progress) {
        Subscription loginSub = OkGo.<String>post(Constant.BASE_URL + body)
                .tag(this)
                .cacheKey("initLogin")
                .params(params, false)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress(progress);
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
                        showToast("登录失败");
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        TokenEntity tokenEntity = new Gson().fromJson(s, TokenEntity.class);
                        if (tokenEntity == null) {
                            showToast("登录失败");
                        } else if (tokenEntity.status_code == 200 && tokenEntity.data != null) {
                            initLoginSuccess(tokenEntity.data.token);
                        } else if (tokenEntity.status_code == THIRDNOTBOUND && db != null) {
                            Intent intent = new Intent(LoginActivity.this, ThirdRegisterActivity.class);
                            intent.setAction("LoginToThirdRegister");
                            intent.putExtra("open_id", params.get("open_id"));
                            intent.putExtra("type", params.get("type"));
                            intent.putExtra("nickname", db.getUserName());
                            intent.putExtra("avatar", db.getUserIcon());
                            intent.putExtra("sex", db.getUserGender());
                            startActivityForResult(intent, Constant.LOGINTOTHIRDREQUESTCODE);
                        } else {
                            showToast(tokenEntity.message);
                        }
                    }
                });
        mSubscriptions.add(loginSub);
    }

    private void initLoginSuccess(String token) {
        // The token is saved before the event is posted, so listeners reacting to it can read the
        // new token.
        PreferenceUtils.setString(this, "token", token);
        SQLUtils.insertUserByUser(new UserEntity(0L, token));
        EventBus.getDefault().post(Constant.UPDATEPERSONTOEDITTAG);
        showToast("登录成功");
        Intent intent = new Intent();
        intent.putExtra(Constant.LOGINTOINDEXTAG, Constant.LOGINTOINDEXTAG);
        // LOGINTOINDEXTAG is put as both key and value, and the result code lets the caller
        // recognise a login.
        setResult(Constant.LOGINTOINDEXRESULTCODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns without data, such as one closed with back, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == Constant.LOGINTOREGISTERREQUESTCODE && resultCode == Constant.REGISTERTOLOGINRESULTCODE) {
            loginPhone.setText(data.getStringExtra("regPhoneCur"));
            loginPassword.setText(data.getStringExtra("regPasswordCur"));
        } else if (requestCode == Constant.LOGINTOFINDPASSREQUESTCODE && resultCode == Constant.FINDPASSTOLOGINRESULTCODE) {
            loginPhone.setText(data.getStringExtra("findPassPhonecCur"));
        } else if (requestCode == Constant.LOGINTOTHIRDREQUESTCODE && resultCode == Constant.THIRDREGISTERTOLOGINRESULTCODE) {
            loginPhone.setText(data.getStringExtra("mLoginAccountCur"));
            // db is null here, so if the account is still not bound the reply only shows a toast
            // and does not loop back.
            initThirdLogin(data.getStringExtra("open_id"), data.getStringExtra("type"), null);
        }
    }

    /**
     * /oauth/token 与 /oauth/login 的返回：{status_code, message, data:{token}}
     */
    static class TokenEntity {
        int status_code;
        String message;
        DataBean data;

        static class DataBean {
            String token;
        }
    }
}
