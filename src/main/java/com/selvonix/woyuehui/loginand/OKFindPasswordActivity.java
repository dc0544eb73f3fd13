/*
 * Second step of password recovery. It reads the phone, verification code and ID card values from
 * the launching intent and checks the two new-password fields. It then posts all five values to
 * the reset endpoint. On success it clears the activity stack and opens the login screen; on
 * failure it passes the error to mRespHandler. View fields are null until ButterKnife.bind runs in
 * onCreate, so every handler depends on that call having happened.
 */
package com.selvonix.woyuehui.loginand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 忘记密码,第二步,输入并确认新密码
 */
public class OKFindPasswordActivity extends BaseActivity {

    /**
     * These three values come from the first step's intent extras and stay null when the intent
     * action does not match.
     */
    private String findPassPhonecCur;
    private String findPassYZMCur;
    private String findIDCardCur;

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.OKPassword)
    EditText OKPassword;
    @BindView(R.id.btnOKFindPass)
    TextView btnOKFindPass;
    @BindView(R.id.findPassLinear2)
    StatusLinearLayout findPassLinear2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_okfind_password);
        // Binding must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        toolbarCenterText.setText("确认密码");
        //点击空白, 软键盘自动隐藏
        findPassLinear2.setOnTouchListener(new View.OnTouchListener() {
            // The touch counts as consumed only when a keyboard was actually hidden; with no
            // focused view it returns false and the touch passes on.
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus == null) {
                    return false;
                }
                return imm.hideSoftInputFromWindow(focus
                        .getWindowToken(), 0);
            }
        });
        initGetIntent();
    }

    /**
     * 接收intent
     */
    private void initGetIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Extras are read only for action initFindPassNext; the code extra is read under the key
        // "FindPassYZMCur" with a capital F.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("initFindPassNext")) {
            findPassPhonecCur = intent.getStringExtra("findPassPhonecCur");
            findPassYZMCur = intent.getStringExtra("FindPassYZMCur");
            findIDCardCur = intent.getStringExtra("findIDCardCur");
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText, R.id.btnOKFindPass})
    public void onViewClicked(View view) {
        // toolbarRightText also routes here but matches no case, so its click does nothing.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnOKFindPass:
                initOKFindPass();
                break;
        }
    }

    /**
     * 更改密码
     */
    private void initOKFindPass() {
        // Adding "" turns the Editable into a String, and trim drops outer spaces, so " abc123 "
        // is checked and sent as "abc123".
        final String newPasswordCur = (newPassword.getText() + "").trim();
        final String OKPasswordCur = (OKPassword.getText() + "").trim();
        if (!isPass(newPasswordCur, OKPasswordCur)) {
            return;
        }
        //finish忘记密码第一步
        ActivityStackManager.finishActivity(FindPasswordActivity.class);
        //finish确认密码第二步
        ActivityStackManager.finishActivity(getClass());
        // The map keys become the POST parameter names of the reset request.
        Map<String, String> findPassMap = new HashMap<>();
        findPassMap.put("findPassPhonecCur", findPassPhonecCur);
        findPassMap.put("findPassYZMCur", findPassYZMCur);
        findPassMap.put("findIDCardCur", findIDCardCur);
        findPassMap.put("newPasswordCur", newPasswordCur);
        findPassMap.put("OKPasswordCur", OKPasswordCur);

        // Nothing is sent until subscribe; doOnSubscribe shows the progress dialog at that moment,
        // and observeOn delivers both callbacks on the main thread so they can close dialogs and
        // start activities.
        Subscription initOKFindPassSub = OkGo.post("/reset_password")
                .tag(this)
                .cacheKey("initOKFindPass")
                .params(findPassMap)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("修改中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//Android线程
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The response body is ignored, so any successful response counts as a
                        // completed reset.
                        dismissDialog();
                        ActivityStackManager.exit();
                        goActivity(LoginActivity.class);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissDialog();
                        mRespHandler.handleFailure(throwable);
                    }
                });
        // Adding the subscription to mSubscriptions lets the base activity track this request.
        mSubscriptions.add(initOKFindPassSub);
    }

    //正则判断
    private boolean isPass(String newPasswordCur, String OKPasswordCur) {
        // \w allows letters, digits and underscore, 6 to 20 of them: "abc12" fails at 5 characters
        // and "abc_123" passes.
        if (!RegexUtil.match("^[\\w]{6,20}$", newPasswordCur)) {
            showToast("请输入6-18位字符密码!");
            return false;
        }
        // Equality is checked only after the pattern, so a too-short password shows the length
        // message even when the fields differ.
        if (!OKPasswordCur.equals(newPasswordCur)) {
            showToast("两次输入密码不一致!");
            return false;
        }
        return true;
    }
}
