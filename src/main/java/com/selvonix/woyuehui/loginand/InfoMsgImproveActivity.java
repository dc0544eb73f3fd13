/*
 * Collects a real name, an ID number and an optional third code, then posts them as one JSON
 * registration request together with the phone, verification code and password taken from the
 * launching intent. onCreate reads those intent values, and initRegister later copies them into
 * the request body. The request is sent only when okPass accepts the input. Success clears the
 * activity stack and opens login, and failure goes to the inherited response handler.
 */
package com.selvonix.woyuehui.loginand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.RegUpEntity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.RegexUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 信息完善界面
 */
public class InfoMsgImproveActivity extends BaseActivity {


    @BindView(R.id.toolbarLeftImg)
    ImageView mToolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView mToolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView mToolbarRightText;
    @BindView(R.id.regName)
    EditText mRegName;
    @BindView(R.id.regIDCard)
    EditText mRegIDCard;
    @BindView(R.id.regTGM)
    EditText mRegTGM;
    @BindView(R.id.btnRegister)
    TextView mBtnRegister;
    @BindView(R.id.regLinear2)
    LinearLayout mRegLinear2;
    /**
     * These are set only by initGetIntent when the intent carries the expected action; otherwise
     * they stay null, and Gson's default settings then leave those keys out of the JSON body.
     */
    private String regPhoneCur;
    private String regYZMCur;
    private String regPasswordCur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_info_msg_improve);
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        mRegLinear2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当软键盘点击空白处操作消失
                InputMethodManager imm = (InputMethodManager) InfoMsgImproveActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // A touch that actually closed the keyboard is reported as consumed, and a touch
                // with no keyboard open is passed on.
                return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        mToolbarCenterText.setText("信息完善");
        initGetIntent();
    }

    private void initGetIntent() {
        //注册变化，直接进此界面
        Intent intentFromRegister = getIntent();
        String regChanged = intentFromRegister.getAction();
        // Only an intent whose action is exactly the literal 下一步 supplies the three registration
        // values; any other action leaves the fields untouched.
        if (regChanged != null && !TextUtils.isEmpty(regChanged) && regChanged.equals("下一步")) {
            regPhoneCur = intentFromRegister.getStringExtra("regPhoneCur");
            regYZMCur = intentFromRegister.getStringExtra("regYZMCur");
            regPasswordCur = intentFromRegister.getStringExtra("regPasswordCur");
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                //返回上一界面
                finish();
                break;
            case R.id.toolbarRightText:
                break;
            case R.id.btnRegister:
                //注册
                initRegister();
                break;
        }
    }

    private void initRegister() {
        // Appending an empty string turns the Editable into a String before trimming, so input of
        // only spaces becomes empty.
        String regNameCur = (mRegName.getText() + "").trim();
        String regIDCardCur = (mRegIDCard.getText() + "").trim();
        String regTGMCur = (mRegTGM.getText() + "").trim();
        if (okPass(regNameCur, regIDCardCur, regTGMCur)) {
            // Both the earlier register screen and this one are asked to finish before the request
            // is built.
            ActivityStackManager.finishActivity(RegisterActivity.class);
            ActivityStackManager.finishActivity(getClass());
            RegUpEntity regUpEntity = new RegUpEntity();
            regUpEntity.setPhone(regPhoneCur);
            regUpEntity.setVerify_code(regYZMCur);
            regUpEntity.setPassword(regPasswordCur);
            regUpEntity.setUsername(regPhoneCur);
            RegUpEntity.ProfileBean profileBean = new RegUpEntity.ProfileBean();
            profileBean.setName(regNameCur);
            profileBean.setId_card(regIDCardCur);
            // An empty hotel code is left out, as the register screen leaves it out.
            if (!TextUtils.isEmpty(regTGMCur)) {
                profileBean.setPromotion_code(regTGMCur);
            }
            regUpEntity.setProfile(profileBean);
            PostRequest request = OkGo.post(Constant.REGISTERURL);
            request.upJson(new Gson().toJson(regUpEntity));
            // Tagging with this activity lets OkGo cancel the call by tag.
            request.tag(this);
            request.cacheKey("initRegister");
            // The call becomes an Rx observable of the raw response string, and observeOn moves
            // both callbacks to the main thread so they can close dialogs and start activities.
            Subscription initRegisterSub = request.getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("注册中...");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {//成功的消息
                        @Override
                        public void call(String s) {
                            dismissDialog();
                            // The stack is cleared before login is started.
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
            mSubscriptions.add(initRegisterSub);
        }
    }

    /**
     * Returns true only when the name is non-empty and the ID number matches; the first failing
     * check shows its toast and stops. The third value is not checked, so an empty one passes.
     */
    private boolean okPass(String regNameCur, String regIDCardCur, String regTGMCur) {
        boolean ok = false;
        if (TextUtils.isEmpty(regNameCur)) {
            showToast("姓名不能为空!");
        } else if (!RegexUtil.match("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$", regIDCardCur)) {
            showToast("请输入正确的身份证号!");
        } else {
            ok = true;
        }
        return ok;
    }
}
