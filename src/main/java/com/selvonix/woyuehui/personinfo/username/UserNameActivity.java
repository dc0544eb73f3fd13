/*
 * Lets the user type a real name and save it to the server with an authorized PATCH request.
 * onCreate binds the views and turns the right toolbar text into a save button. It also reads the
 * stored token once. A save click runs initOKUserName, which checks the trimmed input and wraps it
 * in a NameEntity. It serializes that with Gson and sends it through an Rx subscription that shows
 * a progress dialog and handles the reply on the main thread. A reply with status 200 posts a
 * String event on EventBus, shows a toast and closes the screen; 422 only shows a format-error
 * toast.
 */
package com.selvonix.woyuehui.personinfo.username;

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
import com.selvonix.woyuehui.personinfo.personentity.NameEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;
import com.selvonix.woyuehui.utils.patch.PatchRequest;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class UserNameActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R.id.userNamePointTextView)
    TextView userNamePointTextView;
    /**
     * Read once in onCreate, so every save from this screen uses the token stored at that moment.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);

        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        // The right toolbar text acts as the save button; its clicks reach onViewClicked through
        // the binding.
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");
        accessToken = PreferenceUtils.getString(this, "token");
    }


    /**
     * Both toolbar views send their clicks here, and the view id picks the action: back closes the
     * screen, save starts the request.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOKUserName();
                break;
        }
    }

    /**
     * 通过OKGo提交真实姓名
     */
    private void initOKUserName() {
        // Appending "" turns the Editable into a String, and trimming makes whitespace-only input
        // such as "   " become "", which the next check rejects before any request is built.
        String userNameCur = (userNameEdit.getText() + "").trim();
        if (userNameCur == null || TextUtils.isEmpty(userNameCur)) {
            Toast.makeText(this, "真实姓名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        //封装实体类
        NameEntity nameEntity = new NameEntity(new NameEntity.ProfileBean(userNameCur));
        Gson gson = new Gson();
        String nameJson = gson.toJson(nameEntity);


        // The cast is needed because getCall is called on the PatchRequest type. The tag ties the
        // request to this activity, and the Authorization header is the stored token after "Bearer
        // ".
        PatchRequest request = (PatchRequest) BroadOkGo.patch("https://api.example/user").tag(this)
                .cacheKey("initOKUserName")
                .headers("Authorization", "Bearer " + accessToken)
                .upJson(nameJson);

        // StringConvert hands back the raw response body as a String, and RxAdapter wraps the call
        // in an Observable, so nothing is sent until subscribe runs below.
        Subscription userNameSubscribe = request.getCall(StringConvert.create(), RxAdapter.<String>create())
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
                        // The dialog is closed first so that it does not stay on screen whatever
                        // handleFailure does with the error.
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // An empty body only closes the dialog; the screen stays open with no
                        // message.
                        if (null == s || TextUtils.isEmpty(s)) {
                            return;
                        }

                        PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                        if (personInfoEntity != null) {
                            // The code is compared as text: a status_code of 200 becomes "200" and
                            // takes the success branch.
                            String status_code = personInfoEntity.getStatus_code() + "".trim();
                            if (status_code.equals("200")) {
                                // Any EventBus subscriber that takes a String receives this tag
                                // before this screen closes.
                                EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                Toast.makeText(UserNameActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (status_code.equals("422")) {
                                Toast.makeText(UserNameActivity.this, "格式错误！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        // The subscription is kept in mSubscriptions from BaseActivity alongside the activity's
        // other subscriptions.
        mSubscriptions.add(userNameSubscribe);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
