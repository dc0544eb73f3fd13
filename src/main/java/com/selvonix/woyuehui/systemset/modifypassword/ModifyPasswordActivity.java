/*
 * Lets a signed-in user change their password. On creation it reads the stored token and fetches
 * the user profile, recording the no_password flag from a 200 reply. An eye button switches the
 * old-password field between masked and plain text. The confirm button validates the new and
 * confirmation entries, then sends a PATCH carrying the old and confirmed passwords. A 200 reply
 * clears preferences and stored users, posts an event, and moves to the login screen; any other
 * parsed reply shows a failure toast.
 */
package com.selvonix.woyuehui.systemset.modifypassword;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.BaseEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;
import com.selvonix.woyuehui.utils.patch.PatchRequest;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.oldPassword)
    EditText oldPassword;
    @BindView(R.id.oldPasswordInp)
    TextInputLayout oldPasswordInp;
    @BindView(R.id.btnPassWord)
    ImageView btnPassWord;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.newPasswordInp)
    TextInputLayout newPasswordInp;
    @BindView(R.id.OKPassword)
    EditText OKPassword;
    @BindView(R.id.OKPasswordInp)
    TextInputLayout OKPasswordInp;
    @BindView(R.id.btnOKModify)
    TextView btnOKModify;
    /**
     * True while the old password is masked. Each toggle flips it along with the eye icon and the
     * field's transformation method.
     */
    private boolean isScan = true;
    private String oldPasswordCur;
    private String newPasswordCur;
    private String okPasswordCur;
    private String accessToken;//存储的access_token
    /**
     * Kept as text, so the profile reply code is compared as the strings "200" and "422".
     */
    private String status_code;//返回的状态码
    /**
     * Set only from a 200 profile reply whose data is present; otherwise it stays false.
     */
    private boolean no_password;//是否没有设置密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        toolbarCenterText.setText("修改密码");
        accessToken = PreferenceUtils.getString(ModifyPasswordActivity.this, "token");
        // Runs once at creation, using the token read just above, without a progress dialog.
        getPersonIfno();
    }
    /**
     * GETs the user resource. For any parsed reply it stores the status code; only a 200 reply
     * with data updates no_password. A 422 reply, an empty body or a failure changes nothing else.
     */
    private void getPersonIfno() {
        Subscription getPersonInfoSubscribe = ((GetRequest) OkGo.get("https://api.service.example/user").tag(this)
                .cacheKey("getPersonIfno").headers("Authorization", "Bearer "+accessToken))
                .getCall(StringConvert.create(),  RxAdapter.<String>create())
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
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
                        if(s==null||TextUtils.isEmpty(s)){

                        }else{
                            PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                            if(personInfoEntity!=null){
                                // The int code is turned into text by concatenation, so 200
                                // becomes "200" for the equals checks below.
                                status_code = personInfoEntity.getStatus_code()+"".trim();
                                if(status_code.equals("200")){
                                    PersonInfoEntity.DataBean data = personInfoEntity.getData();
                                    if(data!=null){
                                        no_password =  data.isNo_password();
                                    }
                                }else if(status_code.equals("422")){

                                }
                            }
                        }

                    }
                });
        mSubscriptions.add(getPersonInfoSubscribe);
    }


    @OnClick({R.id.toolbarLeftImg, R.id.btnPassWord, R.id.btnOKModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnPassWord:
                // The toggle runs only when isFastClick() returns true; otherwise the sendRequest
                // string resource is shown as a toast.
                if (isFastClick()) {
                    initSetPasswordScan();
                } else {
                    Toast.makeText(this, R.string.sendRequest, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnOKModify:
                    // This button has no isFastClick check, so each tap runs validation and, if it
                    // passes, sends a new request.
                    initModifyPassword();
                break;
        }
    }
    //点击眼睛出现密码
    private void initSetPasswordScan() {
        // Only the old-password field is switched here; the new and confirmation fields are not
        // touched.
        if (isScan) {
            //显示密码
            btnPassWord.setImageResource(R.mipmap.nodisplayblack);
            oldPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            oldPassword.requestFocus();
            // After the transformation change, the cursor is placed at the end so typing continues
            // after the existing characters.
            oldPassword.setSelection(oldPassword.getText().length());
            isScan = false;
        } else {
            // 隐藏密码
            btnPassWord.setImageResource(R.mipmap.displayblack);
            oldPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            oldPassword.requestFocus();
            oldPassword.setSelection(oldPassword.getText().length());
            isScan = true;
        }
    }
    //修改密码的方法
    private void initModifyPassword() {
        oldPasswordCur = oldPassword.getText()+"".trim();
        newPasswordCur = newPassword.getText()+"".trim();
        okPasswordCur  = OKPassword.getText()+"".trim();
          // isValide shows its own toast on failure, so nothing else happens here when it returns
          // false.
          boolean isSuccesee=isValide(oldPasswordCur,newPasswordCur,okPasswordCur);
        if(isSuccesee){
            // Sent through BroadOkGo and PatchRequest. The "password" parameter carries the
            // confirmation value, which equals the new password once isValide has passed.
            Subscription subscribe = ((PatchRequest) BroadOkGo.patch("https://api.service.example/user/password").tag(this)
                    .cacheKey("initModifyPassword").headers("Authorization", "Bearer "+accessToken)
                    .params("old_password",oldPasswordCur)
                    .params("password",okPasswordCur))
                    .getCall(StringConvert.create(),  RxAdapter.<String>create())
                    .doOnSubscribe(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            showProgress("修改中．．．");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            // A failed request only closes the dialog; no message is shown and the
                            // fields keep their contents.
                            dismissDialog();
                        }
                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            if(s==null||TextUtils.isEmpty(s)){

                            }else{
                                BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                                if(baseEntity!=null){
                                    // This local shadows the String field, so this reply does not
                                    // change the status stored from the profile request.
                                    int status_code = baseEntity.getStatus_code();
                                    if(status_code==200){
                                        Toast.makeText(ModifyPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                        // On success the steps run in this order:
                                        // ActivityStackManager.exit2 with NewIndexActivity,
                                        // clearing preferences, deleting stored users, posting
                                        // "UPDATEPERSONTOSYSTEM" on the default EventBus, opening
                                        // login, then finishing this screen.
                                        ActivityStackManager.exit2(NewIndexActivity.class);
                                        PreferenceUtils.clearShare(ModifyPasswordActivity.this);
                                        SQLUtils.deletALLUser();
                                        EventBus.getDefault().post("UPDATEPERSONTOSYSTEM");
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                        finish();
                                    }else{
                                        Toast.makeText(ModifyPasswordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }
                    });

            mSubscriptions.add(subscribe);
        }
    }
    /**
     * Checks, in order, that the new password is present, that the confirmation is present, and
     * that the two match. The first failing check shows a toast and returns false. Example: new
     * "abc" and confirm "abd" pass both presence checks and fail on equality.
     */
    private boolean isValide(String oldPassword,String newPassword,String OKPassword) {
        if(newPassword==null||TextUtils.isEmpty(newPassword)){
            Toast.makeText(ModifyPasswordActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(OKPassword==null||TextUtils.isEmpty(OKPassword)){
            Toast.makeText(ModifyPasswordActivity.this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(!OKPassword.equals(newPassword)){
            Toast.makeText(ModifyPasswordActivity.this, "两次密码不一样", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
