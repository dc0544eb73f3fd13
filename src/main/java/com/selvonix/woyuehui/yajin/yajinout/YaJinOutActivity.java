/*
 * Runs the deposit refund screen. onCreate fills in the amount and phone when the intent's action
 * is "YaJinOut". The toolbar image and both buttons all go through onViewClicked. The code button
 * checks the phone, posts it to an SMS endpoint and runs a 60-second countdown on that button. The
 * submit button checks the phone and the typed code, then posts the code with the stored bearer
 * token to a refund endpoint. Both requests are RxJava subscriptions observed on the main thread
 * and added to the inherited mSubscriptions, and phone1 carries the number used for the code
 * request into the submit check.
 */
package com.selvonix.woyuehui.yajin.yajinout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.selvonix.woyuehui.entity.CodeEntity;
import com.selvonix.woyuehui.entity.YaJinOutEntity;
import com.selvonix.woyuehui.utils.BaseDialog;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class YaJinOutActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.YaJinOutPrice)
    TextView YaJinOutPrice;
    @BindView(R.id.YaJinOutPriceTitle)
    TextView YaJinOutPriceTitle;
    @BindView(R.id.yajinInLinear1)
    LinearLayout yajinInLinear1;
    @BindView(R.id.YaJinOutPhoneEdit)
    EditText YaJinOutPhoneEdit;
    @BindView(R.id.YaJinOutPhoneInp)
    TextInputLayout YaJinOutPhoneInp;
    @BindView(R.id.YaJinOutYZMEdit)
    EditText YaJinOutYZMEdit;
    @BindView(R.id.regYZMInp)
    TextInputLayout regYZMInp;
    @BindView(R.id.btnYaJinOutYZM)
    TextView btnYaJinOutYZM;
    @BindView(R.id.yajinInLinear2)
    LinearLayout yajinInLinear2;
    @BindView(R.id.tishiTitle)
    TextView tishiTitle;
    @BindView(R.id.tishiContent1)
    TextView tishiContent1;
    @BindView(R.id.tishiContent2)
    TextView tishiContent2;
    @BindView(R.id.btnYaJinOut)
    TextView btnYaJinOut;

    /**
     * Read once in onCreate from preferences key "token"; only the refund request sends it, as a
     * bearer Authorization header.
     */
    private String accessToken;
    private String yajinPrice;
    private String phone;
    /**
     * Set only when a code request passes validation; while null or empty, isValiteOk skips the
     * same-number check.
     */
    private String phone1;
    /**
     * Read from the text fields at each submit tap, trimmed, so leading or trailing spaces never
     * reach validation or the request.
     */
    private String phone2;
    private String yzm2;
    /**
     * Counts down 60 s in 1 s ticks and shows whole seconds left via integer division, e.g. 45500
     * ms left gives "45秒后可重发". onFinish restores the label and re-enables the button, and the
     * error path also calls it directly.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnYaJinOutYZM.setText(millisUntilFinished / 1000 +"秒后可重发");
        }

        @Override
        public void onFinish() {
            btnYaJinOutYZM.setText(R.string.getYZM);
            btnYaJinOutYZM.setEnabled(true);
        }
    };
    /**
     * Kept in a field so the OK button's listener, created before the dialog exists, can dismiss
     * it.
     */
    private AlertDialog dialogInde;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ya_jin_out);
        ButterKnife.bind(this);
        toolbarCenterText.setText("退还押金");
        accessToken = PreferenceUtils.getString(this, "token");
        Intent intent = getIntent();
        String action = intent.getAction();
        // Any other action, or none, leaves the price and phone views as the layout defines them;
        // yajinPrice and phone then stay null.
        if (action != null&& !TextUtils.isEmpty(action)) {
            if (action.equals("YaJinOut")){
                phone=intent.getStringExtra("phone");
                yajinPrice=intent.getStringExtra("yajinPrice");
                YaJinOutPrice.setText(yajinPrice);
                YaJinOutPhoneEdit.setText(phone);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep updating the button after the screen is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnYaJinOutYZM, R.id.btnYaJinOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnYaJinOutYZM:
                initGetYZM();
                break;
            case R.id.btnYaJinOut:
                initYaJinOut();
                break;
        }
    }

    /**
     * Validates what is on screen now, then sends only the trimmed code as verify_code; the phone
     * is used for validation but not sent.
     */
    private void initYaJinOut() {
        phone2 = (YaJinOutPhoneEdit.getText() + "").trim();
        yzm2 = (YaJinOutYZMEdit.getText() + "").trim();
        if (!isValiteOk(phone2, yzm2)) return;
        // tag(this) groups the call under this activity for OkGo's tag-based cancellation.
        // observeOn moves the callbacks to the main thread, where they touch views and dialogs.
        Subscription Subscribe = OkGo.<String>post("https://api.app.example/cash/refund")
                .tag(this)
                .cacheKey("initYaJinOut")
                .headers("Authorization", "Bearer " + accessToken)
                .params("verify_code", yzm2)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on subscription, before the request goes out, so the progress
                        // dialog covers the whole call; both callbacks below dismiss it first.
                        showProgress("提交中．．．");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion failure only shows a toast; the entered phone
                        // and code stay in place for another tap.
                        dismissDialog();
                        Toast.makeText(YaJinOutActivity.this, "退款失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // A null or empty body, or one Gson parses to null, dismisses the progress
                        // and then shows nothing at all.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            YaJinOutEntity yaJinOutEntity = new Gson().fromJson(s, YaJinOutEntity.class);
                            if (yaJinOutEntity != null) {
                                // Only status_code 200 counts as success: it posts the string
                                // event "UPDATEPERSONTOEDITTAG" on the default EventBus, then
                                // builds the success dialog. Any other code shows a fixed failure
                                // dialog rather than a server message.
                                if (yaJinOutEntity.getStatus_code() == 200) {
                                    EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(YaJinOutActivity.this);
                                    View view = LayoutInflater.from(YaJinOutActivity.this).inflate(R.layout.basedialog_layout, null);
                                    builder.setView(view);
                                    TextView tishiTextView = (TextView) view.findViewById(R.id.tishiTextView);
                                    tishiTextView.setText("退款成功");
                                    TextView baseContentText = (TextView) view.findViewById(R.id.baseContentText);
                                    baseContentText.setText("由于银行原因可能会在0-3个工作日到账");
                                    TextView btnOKbase = (TextView) view.findViewById(R.id.btnOKbase);
                                    btnOKbase.setText("好的");
                                    btnOKbase.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Tapping OK is the only path here that closes the
                                            // screen after success; touching outside the dialog
                                            // cancels it and leaves the activity open.
                                            dialogInde.dismiss();
                                            finish();
                                        }
                                    });
                                    dialogInde = builder.create();
                                    dialogInde.setCanceledOnTouchOutside(true);
                                    dialogInde.show();
                                    // Size is applied after show() and scaled from the default
                                    // display, e.g. a 1080×1920 screen gives width 810 and height
                                    // (int) 412.8 = 412.
                                    WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                    Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
                                    WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes(); // 获取对话框当前的参数值
                                    p.height = (int) (d.getHeight() * 0.215); // 高度设置为屏幕的0.215
                                    p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75
                                    dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
                                    dialogInde.getWindow().setAttributes(p); // 设置生效

                                }else {
                                    BaseDialog.baseDialog(YaJinOutActivity.this,"退款失败","系统繁忙，请稍后再试","好的");
                                }
                            }
                        }
                    }
                });
        // Handed to the base class's collection rather than held here.
        mSubscriptions.add(Subscribe);
    }

    /**
     * Validates only the phone, then sends it with type "cash_refund" and no Authorization header.
     */
    private void initGetYZM() {
        phone1 = (YaJinOutPhoneEdit.getText() + "").trim();
        if (!isValiteYZM(phone1)) return;
        Subscription getYZMSubscribe = OkGo.<String>post("https://api.app.example/sms/verify-code")
                .tag(this)
                .cacheKey("initGetYZM")
                .params("phone", phone1)
                .params("type", "cash_refund")
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    // The countdown starts and the button is disabled as soon as the request
                    // begins, not when it succeeds. A rejected request still locks the button for
                    // the full 60 s; a failed one unlocks it again.
                    @Override
                    public void call() {
                        showProgress("获取中．．．");
                        countDownTimer.start();
                        btnYaJinOutYZM.setEnabled(false);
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
                        // cancel() does not run onFinish, so it is called by hand to restore the
                        // label and re-enable the button at once.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        Toast.makeText(YaJinOutActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            CodeEntity codeEntity = new Gson().fromJson(s, CodeEntity.class);
                            if (codeEntity != null) {
                                // On a non-200 reply the server's message is shown but the
                                // countdown keeps running, since the button was locked at
                                // subscription.
                                if (codeEntity.getStatus_code() == 200) {
                                    Toast.makeText(YaJinOutActivity.this, "已发送", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(YaJinOutActivity.this, codeEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(getYZMSubscribe);
    }

    /**
     * Accepts exactly 11 digits starting with 1: "12345678901" passes, while a 10-digit string or
     * one starting with 2 fails. Each failure shows its own toast and returns false.
     */
    private boolean isValiteYZM(String phone1) {
        boolean isTrue = false;
        if (phone1 == null || TextUtils.isEmpty(phone1)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtil.match("^1[\\d]{10}$", phone1)) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast: empty phone, bad
     * format, a number different from the one the code was sent to, then an empty code.
     */
    private boolean isValiteOk(String phone2, String YZM) {
        boolean isOK = false;
        if (phone2 == null || TextUtils.isEmpty(phone2)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtil.match("^1[\\d]{10}$", phone2)) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else if (phone1 != null && !TextUtils.isEmpty(phone1) && !phone1.equals(phone2)) {
            Toast.makeText(this, "两次手机号不一致", Toast.LENGTH_SHORT).show();
        } else if (YZM ==null||TextUtils.isEmpty(YZM)){
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        }else {
            isOK = true;
        }

        return isOK;
    }
}
