/*
 * Lets the user edit the profile email and save it with an authenticated PATCH request. onCreate
 * reads the stored token, and fills the field from the intent's extra only when the action
 * matches. On save, initOkEmail trims the input, rejects it when it is empty or fails the email
 * pattern, and otherwise sends it as a form parameter. The reply is parsed on the main thread: a
 * 200 status posts an update event and closes the screen, while 422 shows a format toast.
 */
package com.selvonix.woyuehui.personinfo.email;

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
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class EmailActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    private String accessToken;
    private String intentEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");

        // Read once and reused as the bearer token for every save made from this screen.
        accessToken = PreferenceUtils.getString(EmailActivity.this, "token");

        Intent emailIntent = getIntent();
        String emailAction = emailIntent.getAction();
        // Only an action equal to intentEmail fills the field; otherwise the field starts empty
        // and intentEmail stays null.
        if (emailAction != null && !TextUtils.isEmpty(emailAction) && emailAction.equals("intentEmail")) {
            intentEmail = emailIntent.getStringExtra("intentEmail");
            emailEdit.setText(intentEmail);
        }
    }

    /**
     * Both toolbar views share this handler, and the clicked view's id decides between closing the
     * screen and saving.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOkEmail();
                break;
        }
    }

    private void initOkEmail() {
        // The empty-string append converts the Editable to a String so it can be trimmed. Input
        // made only of spaces ends up empty.
        String emailCur = (emailEdit.getText() + "").trim();
        // Two checks run in order, emptiness first and then the pattern. Each failure has its own
        // toast, and neither one sends a request.
        if (emailCur != null && !TextUtils.isEmpty(emailCur)) {
            // The pattern expects letters, digits, or ._%+- before @, then a domain, a dot, and a
            // suffix of at least 2 letters. Input that fails never reaches the server.
            if (RegexUtil.match("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", emailCur)) {
                // PATCH the user's profile with the new email as a form parameter
                Subscription initOkEmaiSub = BroadOkGo.patch("https://api.service.example/user")
                        .tag(this)
                        .cacheKey("initOkEmail")
                        .headers("Authorization", "Bearer " + accessToken)
                        .params("email", emailCur)
                        .getCall(StringConvert.create(), RxAdapter.<String>create())
                        .doOnSubscribe(new Action0() {
                            // Called when subscribe runs below, so the progress dialog shows while
                            // the request is in flight.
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
                                // Failures close the dialog and show a message. The screen stays
                                // open.
                                dismissDialog();
                                // Unlike the JSON-body saves elsewhere, this error path shows a
                                // local toast and does not call mRespHandler.
                                Toast.makeText(EmailActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(String s) {
                                // The dialog is closed first, so even an empty or unparsable reply
                                // does not leave it on screen.
                                dismissDialog();
                                // An empty body produces no message and leaves the screen open.
                                if (s != null && !TextUtils.isEmpty(s)) {
                                    PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                    if (personInfoEntity != null) {
                                        // Appending an empty string turns the status code into
                                        // text, so a code of 200 compares equal to "200".
                                        String status_code = personInfoEntity.getStatus_code() + "".trim();
                                        // Only this branch closes the screen. The update string is
                                        // posted on EventBus before finish runs.
                                        if (status_code.equals("200")) {
                                            EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                            Toast.makeText(EmailActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if (status_code.equals("422")) {
                                            Toast.makeText(EmailActivity.this, "邮箱格式错误！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                // Each tap on save sends a new request and keeps its subscription in the inherited
                // mSubscriptions.
                mSubscriptions.add(initOkEmaiSub);
            } else {
                // Reached when the text is not empty but does not match the email pattern.
                Toast.makeText(this, "邮箱格式不正确!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for empty or all-whitespace input.
            Toast.makeText(this, "邮箱不能为空!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
