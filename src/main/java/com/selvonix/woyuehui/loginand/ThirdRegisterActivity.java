/*
 * Binds a phone number to a third-party login profile and registers it with the server. The
 * profile (open_id, type, nickname, sex, avatar) arrives in the launching Intent. Requesting an
 * SMS code records the number in bindPhone0 and starts a 60-second resend lock. Tapping next
 * snapshots the three inputs, checks them against bindPhone0 and plays two chained button
 * animations. The end of the second animation sends a Handler message that runs initOKNext, which
 * posts the registration and, on status 200, returns result 212 before finishing. The optional TGM
 * field can also be filled by scanning a QR code.
 */
package com.selvonix.woyuehui.loginand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.CodeEntity;
import com.selvonix.woyuehui.entity.ThirdLoginEntity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ThirdRegisterActivity extends BaseActivity {

    /**
     * Number the SMS code was last requested for, trimmed. NextISOK lets the next step go on only
     * when the typed number equals it, so changing the number after requesting a code blocks
     * registration until a new code is requested.
     */
    private String bindPhone0;
    /**
     * Snapshots of the three inputs taken on the next click. initOKNext reads these rather than
     * the EditTexts, so edits made while the button animations run do not reach the request.
     */
    private String bindPhoneCur;
    private String bindYZMCur;
    private String bindTGMCur;

    /**
     * Third-party profile copied from the launching Intent in onCreate; each stays null unless the
     * action is LoginToThirdRegister.
     */
    private String type, open_id, nickname, sex, avatar;
    /**
     * Request code for the combined storage and camera permission request in initScan, matched
     * again in onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 0x02c1;

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.bindPhone)
    EditText bindPhone;
    @BindView(R.id.bindPhoneInp)
    TextInputLayout bindPhoneInp;
    @BindView(R.id.bindYZM)
    EditText bindYZM;
    @BindView(R.id.bindYZMInp)
    TextInputLayout bindYZMInp;
    @BindView(R.id.btnbindYZM)
    TextView btnbindYZM;
    @BindView(R.id.bindTGM)
    EditText bindTGM;
    @BindView(R.id.bindTGMInp)
    TextInputLayout bindTGMInp;
    @BindView(R.id.btnbindsCanTGM)
    ImageView btnbindsCanTGM;
    @BindView(R.id.btnbindNext)
    TextView btnbindNext;
    @BindView(R.id.btnbindNext1)
    TextView btnbindNext1;
    @BindView(R.id.bindLinear1)
    StatusLinearLayout bindLinear1;


    /**
     * Created during field initialization, so it is bound to the main thread's Looper. Message 0
     * is sent when the second button animation ends, and it starts the registration request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initOKNext();
            }
        }
    };

    /**
     * Resend lock for the code button, running 60000 ms in 1000 ms ticks. Each tick shows whole
     * seconds left; for example, 59400 ms left gives 59. onFinish restores the label and
     * re-enables the button.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnbindYZM.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            btnbindYZM.setText(R.string.getYZM);
            btnbindYZM.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_third_register);
        ButterKnife.bind(this);

        // Tapping the background clears focus from all three fields, restores the default hints
        // that the validation methods may have replaced with error text, and hides the keyboard.
        // The boolean from hideSoftInputFromWindow becomes the listener's return value and so
        // decides whether the touch is consumed.
        bindLinear1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager yinshou = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                bindPhone.clearFocus();
                bindYZM.clearFocus();
                bindTGM.clearFocus();
                bindPhoneInp.setHint("输入手机号");
                bindYZMInp.setHint("输入验证码");
                bindTGMInp.setHint("酒店代码（选填）");
                return yinshou.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        toolbarCenterText.setText("绑定手机");

        Intent intent1 = getIntent();
        String action = intent1.getAction();
        // Any other action leaves the profile fields null. initOKNext would then send open_id and
        // type as the text null, because null plus an empty string gives that word.
        if ((action != null) && !TextUtils.isEmpty(action)) {
            if (action.equals("LoginToThirdRegister")) {
                avatar = intent1.getStringExtra("avatar");
                sex = intent1.getStringExtra("sex");
                open_id = intent1.getStringExtra("open_id");
                nickname = intent1.getStringExtra("nickname");
                type = intent1.getStringExtra("type");
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its onTick does not keep writing to the button after the activity
        // is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnbindYZM, R.id.btnbindsCanTGM, R.id.btnbindNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnbindYZM:
                initGetYZM();
                break;
            case R.id.btnbindsCanTGM:
                initScan();
                break;
            case R.id.btnbindNext:
                // The inputs are captured and checked only when isFastClick returns true;
                // otherwise a toast is shown and nothing is sent.
                if (isFastClick()) {
                    bindPhoneCur = bindPhone.getText() + "";
                    bindYZMCur = bindYZM.getText() + "";
                    bindTGMCur = bindTGM.getText() + "";
                    // A validation failure only changes the phone field's hint, and the animations
                    // and the request are skipped.
                    if (NextISOK(bindPhoneCur, bindYZMCur)) {
                        initNext();
                    }
                } else {
                    Toast.makeText(ThirdRegisterActivity.this, R.string.sendRequest, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * When the first animation ends on btnbindNext, it hides that button and plays the second
     * animation on btnbindNext1. When the second ends, it hides btnbindNext1 and sends Handler
     * message 0, which calls initOKNext. Both buttons stay hidden until a failed registration
     * makes them visible again.
     */
    private void initNext() {
        // 定义动画文件
        Animation loginNext = AnimationUtils.
                loadAnimation(ThirdRegisterActivity.this, R.anim.loginbuttonanim);

        btnbindNext.startAnimation(loginNext);
        final Animation loginNextOK = AnimationUtils.
                loadAnimation(ThirdRegisterActivity.this, R.anim.loginbuttonanim1);
        loginNextOK.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessage(0);
                btnbindNext1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        loginNext.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnbindNext1.startAnimation(loginNextOK);
                btnbindNext.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Re-runs NextISOK on the snapshots and then posts the form. open_id, type, phone, verify_code
     * and username (the same phone number) are always sent; promotion_code, avatar, sex and
     * nickname are added only when non-empty. The progress dialog opens on subscribe, and results
     * are handled on the main thread. Any status other than 200, or a network error, makes both
     * next buttons visible again so the user can retry.
     */
    public void initOKNext() {
        if (NextISOK(bindPhoneCur, bindYZMCur)) {
            final Map<String, String> thirdRegisterMap = new HashMap<>();
            thirdRegisterMap.put("open_id", open_id + "");
            thirdRegisterMap.put("type", type + "");
            thirdRegisterMap.put("phone", bindPhoneCur + "");
            thirdRegisterMap.put("verify_code", bindYZMCur + "");
            thirdRegisterMap.put("username",bindPhoneCur + "");
            if (bindTGMCur != null && !TextUtils.isEmpty(bindTGMCur)) {
                thirdRegisterMap.put("promotion_code", bindTGMCur);
            }
            if (avatar != null && !TextUtils.isEmpty(avatar)) {
                thirdRegisterMap.put("avatar", avatar + "");
            }
            if (sex != null && !TextUtils.isEmpty(sex)) {
                // The sex value is mapped for the request: "m" becomes "1" and any other non-empty
                // value becomes "0". The field itself keeps its original value.
                String sexValue;
                if (sex.equals("m")) {
                    sexValue = "1";
                } else {
                    sexValue = "0";
                }
                thirdRegisterMap.put("sex", sexValue);
            }
            if (nickname != null && !TextUtils.isEmpty(nickname)) {
                thirdRegisterMap.put("nickname", nickname + "");
            }

            Subscription initRegisterSub = OkGo.post("https://api.app.example/oauth/register")
                    .tag(this)
                    .cacheKey("initThirdRegister")
                    .params(thirdRegisterMap, false)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("注册中...");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            dismissDialog();
                            ThirdLoginEntity thirdLoginEntity = new Gson().fromJson(s, ThirdLoginEntity.class);
                            // Gson yields null for an empty response body. In that case only the
                            // dialog is dismissed, and the next buttons remain hidden.
                            if (thirdLoginEntity != null) {
                                if (thirdLoginEntity.getStatus_code() == 200) {
                                    Toast.makeText(ThirdRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(ThirdRegisterActivity.this, LoginActivity.class);
                                    intent.putExtra("open_id", open_id);
                                    intent.putExtra("type", type);
                                    intent.putExtra("mLoginAccountCur", bindPhoneCur);
                                    // The Intent only carries the result back to the caller:
                                    // open_id, type and the bound number under mLoginAccountCur,
                                    // with result code 212. It is not started.
                                    setResult(212, intent);
                                    ActivityStackManager.finishActivity(ThirdRegisterActivity.this.getClass());
                                    finish();
                                } else {
                                    btnbindNext1.setVisibility(View.VISIBLE);
                                    btnbindNext.setVisibility(View.VISIBLE);
                                    Toast.makeText(ThirdRegisterActivity.this, thirdLoginEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(ThirdRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                            btnbindNext1.setVisibility(View.VISIBLE);
                            btnbindNext.setVisibility(View.VISIBLE);
                        }
                    });
            // The subscription is added to the inherited mSubscriptions alongside the activity's
            // other requests.
            mSubscriptions.add(initRegisterSub);
        }
    }

    /**
     * Returns true only when account is non-empty and equal to bindPhone0, the number the code was
     * requested for. On failure it writes the reason into the phone field's hint.
     */
    private boolean NextISOK(String account, String yzm) {
        boolean ok = false;
        if (TextUtils.isEmpty(account)) {
            bindPhoneInp.setHint("账号不能为空!");
        } else if (!account.equals(bindPhone0)) {
            bindPhoneInp.setHint("前后账号不一致!");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Accepts exactly 11 digits starting with 1. For example, 12345678901 passes, while 1234567890
     * (10 digits) or 22345678901 fails and sets an error hint.
     */
    private boolean getYZMISOK(String account) {
        boolean ok = false;
        if (TextUtils.isEmpty(account)) {
            bindPhoneInp.setHint("账号不能为空!");
        } else if (!RegexUtil.match("^1[\\d]{10}$", account)) {
            bindPhoneInp.setHint("请输入11位正确的手机号!");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Records the trimmed number in bindPhone0 before validating, so even a rejected number
     * replaces the one NextISOK compares against.
     */
    private void initGetYZM() {
        bindPhone0 = bindPhone.getText().toString().trim();
        if (getYZMISOK(bindPhone0)) {
            // The button is locked and the countdown started before the request, so a rejected
            // send still blocks resending for 60 s; a failed one unlocks it again.
            btnbindYZM.setEnabled(false);
            countDownTimer.start();

            // Posts the phone number and the fixed type register to the SMS endpoint.
            Subscription initGetYZMSub = OkGo.post("https://api.app.example" + Constant.SMSCODEBODY)
                    .cacheKey("initGetYZM")
                    .tag(this)
                    .params("phone", bindPhone0)
                    .params("type", "register")
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("获取中...");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            dismissDialog();
                            CodeEntity codeEntity = new Gson().fromJson(s, CodeEntity.class);
                            if (codeEntity != null) {
                                // The status is turned into text, trimmed and compared with 200.
                                // Any other status shows the server's message, and the resend lock
                                // keeps running.
                                if ((codeEntity.getStatus_code() + "").trim().equals("200")) {
                                    showToast("已发送");
                                } else {
                                    Toast.makeText(ThirdRegisterActivity.this, codeEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            dismissDialog();
                            // cancel stops further ticks, and calling onFinish directly runs the
                            // same reset the timer would run at its end.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            showToast("获取验证码失败");
                        }
                    });
            mSubscriptions.add(initGetYZMSub);

        } else {
            // This hint replaces whatever getYZMISOK set, so an empty field also ends up showing
            // the 11-digit message.
            bindPhoneInp.setHint("请输入11位正确的手机号!");
        }
    }

    /**
     * Scanning needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, both are
     * requested with CAMERA last, and onRequestPermissionsResult goes on to goScan once it is
     * granted.
     */
    private void initScan() {
        String permTake = Manifest.permission.CAMERA;
        String permWrite = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int hasPerm = ContextCompat.checkSelfPermission(this, permTake);
        int hasWritePerm = ContextCompat.checkSelfPermission(this, permWrite);

        if (hasPerm == PackageManager.PERMISSION_GRANTED && hasWritePerm == PackageManager.PERMISSION_GRANTED) {
            goScan();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permTake)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        }
    }


    /**
     * 扫码
     */
    private void goScan() {
        // 跳转到扫码界面
        Intent intent = new Intent(this, CaptureActivity.class);
        if (Build.VERSION.SDK_INT >= 24) {
        }
        // Request code 0x66 identifies the scan result in onActivityResult.
        startActivityForResult(intent, 0x66);
    }

    /**
     * Accepts a scan only when the extras hold result_type 1 and result_string is numeric, and
     * that string then fills bindTGM. A non-numeric result shows a format toast. Missing data or
     * extras are ignored, and every result is also passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理二维码扫描结果
        if (requestCode == 0x66) {
            if (data != null) {
                //处理扫描结果（在界面上显示）
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        if (RegexUtil.isNumeric(result)) {
                            bindTGM.setText(result);
                        } else {
                            Toast.makeText(ThirdRegisterActivity.this, "酒店代码格式不正确", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Only the last entry is checked. That is CAMERA, which is always requested last.
                if (grantResults.length >= 1 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    // Denial opens a dialog that points the user to the app settings screen, using
                    // request code 106.
                    new AppSettingsDialog.Builder(this, "没有相机权限，app将不能进行拍照功能；打开设置界面修改权限")
                            .setTitle("权限申请")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消", null)
                            .setRequestCode(106)
                            .build()
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * When CAMERA is already held, this re-enters initScan, which still checks storage. Otherwise
     * EasyPermissions asks for CAMERA with request code 0x66, the code this annotation names.
     */
    @AfterPermissionGranted(0x66)
    public void initCamerTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            initScan();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", 0x66, Manifest.permission.CAMERA);
        }
    }
}
