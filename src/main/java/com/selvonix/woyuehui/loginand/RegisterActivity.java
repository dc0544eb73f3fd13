/*
 * Runs a sign-up screen where the user enters a phone number, requests an SMS verification code,
 * sets a password, and may type or scan an optional hotel code before submitting. Requesting a
 * code checks the phone number, locks the code button behind a 60-second CountDownTimer and posts
 * the number. Submitting checks the fields, then plays two chained button animations; the
 * registration JSON is posted only when the Handler gets the message sent at the end of the second
 * animation. Validation messages appear as TextInputLayout hints, and a touch on the root layout
 * puts the default hints back. Scanning checks runtime permissions, opens a capture screen with
 * request code 102 and copies a numeric result into the hotel code field, and a successful
 * registration returns the phone and password to the caller.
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.BaseEntity;
import com.selvonix.woyuehui.entity.CodeEntity;
import com.selvonix.woyuehui.entity.RegUpEntity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.statuslayout.StatusLinearLayout;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView mToolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView mToolbarRightText;
    @BindView(R.id.regPhone)
    EditText mRegPhone;
    @BindView(R.id.regYZM)
    EditText mRegYZM;
    @BindView(R.id.btnRegYZM)
    TextView mBtnRegYZM;
    @BindView(R.id.regPassword)
    EditText mRegPassword;
    @BindView(R.id.btnRegNext)
    TextView mBtnRegNext;
    @BindView(R.id.btnRegNext1)
    TextView mBtnRegNext1;
    @BindView(R.id.regLinear1)
    StatusLinearLayout mRegLinear1;
    @BindView(R.id.btnPassWord)
    ImageView btnPassWord;
    @BindView(R.id.regTGM)
    EditText regTGM;
    @BindView(R.id.btnReGsCanTGM)
    ImageView btnReGsCanTGM;
    @BindView(R.id.regPhoneInp)
    TextInputLayout regPhoneInp;
    @BindView(R.id.regYZMInp)
    TextInputLayout regYZMInp;
    @BindView(R.id.regPasswordInp)
    TextInputLayout regPasswordInp;
    @BindView(R.id.regTGMInp)
    TextInputLayout regTGMInp;
    //摄像头申请码
    private static final int CAMERA_REQUEST_CODE = 705;
    /**
     * True while the password is masked; initSetPasswordScan flips it on each press of the eye
     * icon.
     */
    private boolean isScan = true;
    private String regYZM, regTKM;
    /**
     * Values captured by the submit click. initOKNext reads these rather than the live EditTexts,
     * so edits made while the button animation plays are not sent.
     */
    private String regPhone,regPhoneCur, regYZMCur, regPasswordCur, regTGMCur;
    /**
     * Message 0 is sent when the second submit animation ends and starts the registration request.
     * A no-argument Handler binds to the Looper of the thread that creates it, which for an
     * activity field is the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initOKNext();
            }
        }
    };
    /**
     * Counts 60 seconds in 1-second ticks for the code button, and each tick shows the whole
     * seconds left; for example, 42,700 ms remaining shows 42. onFinish restores the label and
     * re-enables the button, and the request error path also calls it directly to unlock early.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnRegYZM.setText(millisUntilFinished/1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            mBtnRegYZM.setText(R.string.getYZM);
            mBtnRegYZM.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Touching empty space on the root layout removes focus from all four inputs and restores
        // their default hints, which also wipes any message that NextISOK or getYZMISOK left
        // there.
        mRegLinear1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // read the focused view before focus is cleared
                View focused = getCurrentFocus();
                mRegPhone.clearFocus();
                mRegYZM.clearFocus();
                mRegPassword.clearFocus();
                regTGM.clearFocus();
                regPhoneInp.setHint("输入手机号");
                regYZMInp.setHint("输入验证码");
                regPasswordInp.setHint("输入密码");
                regTGMInp.setHint("酒店代码（选填）");
                // The touch is consumed only when some view held focus and the keyboard was
                // actually hidden. Otherwise the event passes on.
                return focused != null && imm.hideSoftInputFromWindow(focused
                        .getWindowToken(), 0);
            }
        });

        mToolbarCenterText.setText("注册");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish callback writes to the code button after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnPassWord, R.id.btnRegYZM, R.id.btnReGsCanTGM, R.id.btnRegNext, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnPassWord:
                initSetPasswordScan();
                break;
            case R.id.btnRegYZM:
                initGetYZM();
                break;
            case R.id.btnRegNext:
                // Submit goes ahead only when isFastClick returns true; otherwise a toast is shown
                // and the fields are not read.
                if (isFastClick()) {
                    // Only the phone is trimmed. The code, password and hotel code are taken as
                    // typed, so a space in the password makes the pattern in NextISOK fail.
                    regPhoneCur = mRegPhone.getText().toString().trim();
                    regYZMCur = mRegYZM.getText()+"";
                    regPasswordCur = mRegPassword.getText()+"";
                    regTGMCur = regTGM.getText()+"";
                    // The same check runs again in initOKNext; only a pass here starts the
                    // animation sequence.
                    if (NextISOK(regPhoneCur, regYZMCur, regPasswordCur)) {
                        initNext();
                    }
                } else {
                    Toast.makeText(this, R.string.sendRequest, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnReGsCanTGM:
                initScan();
                break;
        }
    }

    private void initSetPasswordScan() {
        if (isScan) {
            btnPassWord.setImageResource(R.mipmap.nodisplayblack);
            mRegPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mRegPassword.requestFocus();
            // Moves the cursor to the end so typing continues after the text once the
            // transformation method has been swapped.
            mRegPassword.setSelection(mRegPassword.getText().length());
            isScan = false;
        } else {
            btnPassWord.setImageResource(R.mipmap.displayblack);
            mRegPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mRegPassword.requestFocus();
            mRegPassword.setSelection(mRegPassword.getText().length());
            isScan = true;
        }
    }

    /**
     * Plays loginbuttonanim on the main button. When it ends, loginbuttonanim1 starts on the
     * second button and the first is hidden; when that one ends, message 0 is sent and the second
     * button is hidden. Both buttons stay hidden until a failed registration shows them again.
     */
    private void initNext() {
        Animation animation = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.loginbuttonanim);
        mBtnRegNext.startAnimation(animation);
        final Animation animation1 = AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.loginbuttonanim1);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessage(0);
                mBtnRegNext1.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBtnRegNext1.startAnimation(animation1);
                mBtnRegNext.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Checks the captured values again, then builds a RegUpEntity that uses the phone as both
     * phone and username. It serializes the entity with Gson and posts it as a JSON body, with the
     * progress dialog shown on subscribe and results handled on the main thread.
     */
    public void initOKNext() {
        if (NextISOK(regPhoneCur, regYZMCur, regPasswordCur)) {
            RegUpEntity regUpEntity=new RegUpEntity();
            regUpEntity.setPhone(regPhoneCur);
            regUpEntity.setVerify_code(regYZMCur);
            regUpEntity.setPassword(regPasswordCur);
            regUpEntity.setUsername(regPhoneCur);
            RegUpEntity.ProfileBean profileBean=new RegUpEntity.ProfileBean();
            // A blank hotel code becomes null rather than an empty string; the default Gson built
            // below leaves null fields out of the JSON.
            if (regTGMCur!=null && !TextUtils.isEmpty(regTGMCur)){
                profileBean.setPromotion_code(regTGMCur);
            }else {
                profileBean.setPromotion_code(null);
            }
            regUpEntity.setProfile(profileBean);
            Gson gson = new Gson();
            String regUpEntityJson = gson.toJson(regUpEntity);
            Subscription initRegisterSub = OkGo.<String>post("https://api.app.example" + Constant.REGISTERBADY)
                    .tag(this)
                    .cacheKey("initRegister")
                    .upJson(regUpEntityJson)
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
                            Gson gson = new Gson();
                            BaseEntity baseEntity = gson.fromJson(s, BaseEntity.class);
                            if (baseEntity!=null){
                                int status_code = baseEntity.getStatus_code();
                               // Success is the status code 200 inside the response body. On
                               // success, the phone and password go back to the caller under
                               // result code 200 and the screen closes; any other status shows the
                               // server's message and makes both buttons visible again so the user
                               // can retry.
                               if (status_code==200){
                                   Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                   Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                   intent.putExtra("regPhoneCur", regPhoneCur);
                                   intent.putExtra("regPasswordCur",regPasswordCur);
                                   setResult(200, intent);
                                   ActivityStackManager.finishActivity(RegisterActivity.this.getClass());
                                   finish();
                               }else {
                                   mBtnRegNext1.setVisibility(View.VISIBLE);
                                   mBtnRegNext.setVisibility(View.VISIBLE);
                                   Toast.makeText(RegisterActivity.this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                               }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Request errors close the dialog and restore both buttons without
                            // showing a message.
                            dismissDialog();
                            mBtnRegNext1.setVisibility(View.VISIBLE);
                            mBtnRegNext.setVisibility(View.VISIBLE);
                        }
                    });
            // Kept in mSubscriptions alongside the code request's subscription.
            mSubscriptions.add(initRegisterSub);
        }

    }

    /**
     * Checks the submit fields in order and stops at the first failure, writing its message into
     * that field's hint: an empty phone, then an empty code, then a password that is not 6 to 20
     * word characters. For example, "abc12" (five characters) and "pass word" (a space) fail,
     * while "abc_1234" passes. The phone's format is not checked here; that happens only when a
     * code is requested.
     */
    private boolean NextISOK(String regPhoneCur, String regYZMCur, String regPasswordCur) {
        boolean flag = false;
        if (TextUtils.isEmpty(regPhoneCur) || regPhoneCur==null) {
            regPhoneInp.setHint("账号不能为空");
        } else if (regYZMCur==null || TextUtils.isEmpty(regYZMCur)) {
            regYZMInp.setHint("验证码不能为空");
        } else if (!RegexUtil.match("^[\\w]{6,20}$", regPasswordCur)) {
            regPasswordInp.setHint("请输入6-20位字符密码!");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Accepts 11 digits starting with 1: "12345678901" passes, while "1234567890" (ten digits) and
     * "22345678901" (wrong first digit) fail. Each failure writes its message into the phone hint.
     */
    private boolean getYZMISOK(String regPhone) {
        boolean flag = false;
        if (TextUtils.isEmpty(regPhone)) {
            regPhoneInp.setHint("账号不能为空!");
        } else if (!RegexUtil.match("^1[\\d]{10}$", regPhone)) {
            regPhoneInp.setHint("请输入11位正确的手机号!");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Reads the trimmed phone number, checks it with getYZMISOK, and sends it as form parameters
     * together with type "register".
     */
    private void initGetYZM() {
        regPhone = mRegPhone.getText().toString().trim();
        if (getYZMISOK(regPhone)) {
            // The button is disabled and the countdown starts before the request is sent. So a
            // rejected request still locks the button for the full 60 seconds; a failed one
            // unlocks it again.
            mBtnRegYZM.setEnabled(false);
            countDownTimer.start();
            Subscription initGetYZMSub = OkGo.<String>post("https://api.app.example" + Constant.SMSCODEBODY)
                    .cacheKey("initGetYZM")
                    .tag(this)
                    .params("phone", regPhone)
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
                            Gson gson = new Gson();
                            CodeEntity codeEntity = gson.fromJson(s, CodeEntity.class);
                            if (codeEntity != null) {
                                String status_code = codeEntity.getStatus_code()+"";
                                // Only status 200 gives feedback. Other statuses just close the
                                // progress dialog.
                                if ((status_code.trim()).equals("200")) {
                                    showToast("已发送");
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            dismissDialog();
                            // Cancelling the timer and calling onFinish by hand restores the label
                            // and re-enables the button at once, so the user can ask again.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                            showToast("获取验证码失败");
                        }
                    });
            mSubscriptions.add(initGetYZMSub);
        } else {
            // This replaces the hint that getYZMISOK just wrote, so an empty phone also ends up
            // showing the 11-digit message.
            regPhoneInp.setHint("请输入11位正确的手机号!");
        }
    }

    /**
     * Opens the scanner directly when the camera and write-storage permissions are both held.
     * Otherwise it requests permissions under CAMERA_REQUEST_CODE: camera plus read-storage when a
     * rationale should be shown for the camera, or the camera alone otherwise.
     * onRequestPermissionsResult carries on from there.
     */
    private void initScan() {
        String permission = Manifest.permission.CAMERA;
        String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, permission1) == PackageManager.PERMISSION_GRANTED) {
            goScan();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        }
    }

    private void goScan() {
        Intent intent = new Intent(RegisterActivity.this, CaptureActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        }
        // Request code 102 is the one onActivityResult checks for.
        startActivityForResult(intent, 102);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the result only when the bundle's result_type is 1. The result_string must be
        // numeric to fill the hotel code field; otherwise a format toast is shown, and every
        // result is still passed to super.
        if (requestCode == 102 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (RegexUtil.isNumeric(result)) {
                    regTGM.setText(result);
                }else {
                    Toast.makeText(this, "酒店代码格式不正确", Toast.LENGTH_SHORT).show();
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
                // Only the last entry of grantResults decides the outcome, and an empty array
                // counts as denied. For the two-permission request the last entry is the
                // read-storage entry; for the single request it is the camera.
                boolean bbb = grantResults.length >= 1 && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
                if (bbb) {
                    goScan();
                } else {
                    // On denial, shows a dialog that offers to open the app's settings page, using
                    // request code 106.
                    new AppSettingsDialog.Builder(RegisterActivity.this, "没有相机权限，app将不能进行拍照功能；打开设置界面修改权限")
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
     * When the camera permission is already held, this goes through initScan; otherwise
     * EasyPermissions asks for the camera under request code 102, the same code named in the
     * annotation.
     */
    @AfterPermissionGranted(102)
    public void initCamerTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            initScan();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限", 102, Manifest.permission.CAMERA);
        }
    }

}
