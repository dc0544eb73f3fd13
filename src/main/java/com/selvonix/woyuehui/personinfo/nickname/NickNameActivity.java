/*
 * Shows an edit box for the user's nickname and saves it to the server. onCreate inflates the
 * layout, binds the views, reads the access token from preferences and may prefill the box from
 * the launching intent. Tapping the toolbar save text runs initOKNickName. It trims the text,
 * serializes it as a NickNameEntity and sends it as a JSON PATCH with a Bearer header. A response
 * with status_code 200 posts an EventBus string, toasts and closes the screen; 422 only shows a
 * format-error toast.
 */
package com.selvonix.woyuehui.personinfo.nickname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.personinfo.personentity.NickNameEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 昵称页
 */
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.nickNameEdit)
    EditText nickNameEdit;

    private String intentNickName;

    /**
     * Read once in onCreate from the preference key "token" and reused for every save request on
     * this screen.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        // Must follow setContentView, because the binding searches the window's decor view and
        // fails on any required view that is not yet inflated.
        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");
        accessToken = PreferenceUtils.getString(NickNameActivity.this,"token");

        Intent intent = getIntent();
        String action = intent.getAction();
        // The edit box is prefilled only when the intent action is "intentNickName". Any other or
        // missing action leaves it empty and intentNickName null.
        if (action != null && !TextUtils.isEmpty(action)){
            if (action.equals("intentNickName")){
                intentNickName = intent.getStringExtra("intentNickName");
                nickNameEdit.setText(intentNickName);
            }
        }
    }

    /**
     * Both toolbar views are routed here by the generated binding, which debounces the clicks; any
     * other view id falls through the switch and does nothing.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOKNickName();
                break;
        }
    }

    /**
     * 进行昵称的修改
     */
    private void initOKNickName() {
        // The Editable is turned into a String by concatenation and then trimmed, so "  Ann " is
        // sent as "Ann" and a box holding only spaces becomes "" and is rejected by the else
        // branch.
        String nickNameCur = nickNameEdit.getText()+"";
        nickNameCur = nickNameCur.trim();
        if (nickNameCur != null && !TextUtils.isEmpty(nickNameCur)){
            NickNameEntity nickNameEntity = new NickNameEntity(new NickNameEntity.ProfileBean(nickNameCur));
            Gson gson = new Gson();
            String s = gson.toJson(nickNameEntity);
            // The request is only built and started when subscribed, and doOnSubscribe shows the
            // progress dialog at that moment; observeOn moves the callbacks below onto the main
            // thread so they can touch dialogs and toasts.
            Subscription subscription = BroadOkGo.patch("https://api.app.example/user")
                    .tag(this)
                    .cacheKey("initOKNickName")
                    .headers("Authorization", "Bearer " + accessToken)
                    .upJson(s)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("保存中．．．");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is closed before the failure is passed to mRespHandler
                            // from BaseActivity, so a network error never leaves the progress
                            // dialog showing.
                            dismissDialog();
                            mRespHandler.handleFailure(e);
                        }

                        @Override
                        public void onNext(String s) {
                            // onCompleted is empty, so this is the only place the dialog is closed
                            // for a normal response.
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)){
                                Gson gson = new Gson();
                                PersonInfoEntity personInfoEntity = gson.fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null){
                                    // Appending "" makes the comparison independent of the
                                    // getter's type; for example a status of 200 becomes "200".
                                    // Codes other than 200 and 422, such as 500, close the dialog
                                    // and leave the screen open with no message.
                                    String status_code = personInfoEntity.getStatus_code()+"";
                                    if (status_code.equals("200")){
                                        // The event is posted before finish so listeners can
                                        // reload the profile while this screen closes.
                                        EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                        Toast.makeText(NickNameActivity.this,"保存成功!",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else if (status_code.equals("422")){
                                        Toast.makeText(NickNameActivity.this,"格式错误！",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
            // The subscription is kept in mSubscriptions, inherited from BaseActivity, rather than
            // dropped after subscribe.
            mSubscriptions.add(subscription);
        }else{
            Toast.makeText(this,"昵称不能为空!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back closes the screen without saving, the same as the toolbar back image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
