/*
 * First step of password recovery. The code button checks the phone, starts a 60-second lockout
 * and asks the server to text a reset code; the lockout is undone if the request fails. Next
 * checks the phone, code and ID card formats. It then sets a result carrying the phone for the
 * login screen and opens OKFindPasswordActivity with all three values. Nothing is sent to the
 * server at that step.
 */
package com.selvonix.woyuehui.loginand;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.CodeEntity;
import com.selvonix.woyuehui.utils.RegexUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 忘记密码,第一步：手机号、短信验证码、身份证号，下一步去 OKFindPasswordActivity 设新密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText findPassPhone;
    private EditText findPassYZM;
    private EditText findIDCard;
    private TextView btnFindPassYZM;

    /**
     * Counts down 60 s in 1 s ticks; the label uses integer division, e.g. 42500 ms left shows
     * "42秒后可重发".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnFindPassYZM.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the button only when the full minute has run out; onError does the same
            // early.
            btnFindPassYZM.setText("获取验证码");
            btnFindPassYZM.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        findPassPhone = (EditText) findViewById(R.id.findPassPhone);
        findPassYZM = (EditText) findViewById(R.id.findPassYZM);
        findIDCard = (EditText) findViewById(R.id.findIDCard);
        btnFindPassYZM = (TextView) findViewById(R.id.btnFindPassYZM);
        ((TextView) findViewById(R.id.toolbarCenterText)).setText("找回密码");
        findViewById(R.id.toolbarLeftImg).setOnClickListener(this);
        findViewById(R.id.btnFindPassNext).setOnClickListener(this);
        btnFindPassYZM.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so later ticks don't update the button of a finished
        // screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnFindPassYZM:
                initGetYZM();
                break;
            case R.id.btnFindPassNext:
                initNext();
                break;
        }
    }

    private void initGetYZM() {
        String phone = findPassPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1; failing input sends no request and leaves the
        // button enabled.
        if (!RegexUtil.match("^1[\\d]{10}$", phone)) {
            showToast("请输入11位正确的手机号!");
            return;
        }
        // The button is disabled and the timer started before the request, so repeated taps can't
        // send twice.
        btnFindPassYZM.setEnabled(false);
        countDownTimer.start();
        Subscription getYZMSub = OkGo.<String>post(Constant.BASE_URL + Constant.SMSCODEBODY)
                .tag(this)
                .cacheKey("initFindPassGetYZM")
                .params("phone", phone)
                .params("type", "reset_password")
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("获取中...");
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
                        // A network failure ends the lockout at once, so the user can retry
                        // without waiting.
                        countDownTimer.cancel();
                        btnFindPassYZM.setText("获取验证码");
                        btnFindPassYZM.setEnabled(true);
                        showToast("获取验证码失败");
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        CodeEntity codeEntity = new Gson().fromJson(s, CodeEntity.class);
                        // A response that parses to null shows no toast; a non-200 status shows
                        // the server's message.
                        if (codeEntity != null) {
                            showToast(codeEntity.getStatus_code() == 200 ? "已发送" : codeEntity.getMessage() + "");
                        }
                    }
                });
        mSubscriptions.add(getYZMSub);
    }

    private void initNext() {
        String phone = findPassPhone.getText().toString().trim();
        String yzm = findPassYZM.getText().toString().trim();
        String idCard = findIDCard.getText().toString().trim();
        // Checks run in order, and only the first failing field gets a toast.
        if (!RegexUtil.match("^1[\\d]{10}$", phone)) {
            showToast("请输入11位正确的手机号!");
        } else if (TextUtils.isEmpty(yzm)) {
            showToast("验证码不能为空");
        } else if (!RegexUtil.match("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$", idCard)) {
            showToast("请输入正确的身份证号");
        } else {
            // 登录页用它回填手机号
            Intent result = new Intent();
            result.putExtra("findPassPhonecCur", phone);
            // The result is set now but reaches LoginActivity only when this screen finishes; this
            // screen stays open under the next step.
            setResult(Constant.FINDPASSTOLOGINRESULTCODE, result);
            Intent intent = new Intent(this, OKFindPasswordActivity.class);
            intent.setAction("initFindPassNext");
            intent.putExtra("findPassPhonecCur", phone);
            intent.putExtra("FindPassYZMCur", yzm);
            intent.putExtra("findIDCardCur", idCard);
            startActivity(intent);
        }
    }
}
