/*
 * Shows an edit box for the user's occupation and saves it. It follows the same path as the
 * nickname screen. onCreate binds views, loads the token from preferences and may prefill the box
 * from the intent. The save text runs initOkProfessor, which sends the trimmed text as a
 * ProfessorEntity in a JSON PATCH with a Bearer header. status_code 200 posts
 * "UPDATEPERSONTOEDITTAG", toasts and finishes; 422 only toasts a format error.
 */
package com.selvonix.woyuehui.personinfo.professor;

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
import com.selvonix.woyuehui.personinfo.personentity.ProfessorEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 职业页
 */
public class ProfessorActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.professorEdit)
    EditText professorEdit;

    private String intentProfessor;

    /**
     * Loaded once in onCreate from the preference key "token" and sent as the Bearer credential on
     * each save.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor);
        // Must run after setContentView, because the generated binding looks up required views in
        // the decor view and throws if they are missing.
        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");
        accessToken = PreferenceUtils.getString(ProfessorActivity.this,"token");

        Intent intent = getIntent();
        String action = intent.getAction();
        // The box is prefilled only when the action equals "intentProfessor"; any other or missing
        // action leaves it empty and intentProfessor null.
        if (action != null && !TextUtils.isEmpty(action)){
            if (action.equals("intentProfessor")){
                intentProfessor = intent.getStringExtra("intentProfessor");
                professorEdit.setText(intentProfessor);
            }
        }
    }

    /**
     * Clicks arrive through the generated binding, already debounced; ids other than these two are
     * ignored by the switch.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOkProfessor();
                break;
        }
    }

    /**
     * 进行职业修改
     */
    private void initOkProfessor() {
        // Concatenating "" converts the Editable to a String before trimming, so "  teacher " is
        // sent as "teacher" and whitespace-only input becomes "" and ends in the empty-value
        // toast.
        String professorCur = professorEdit.getText()+"";
        professorCur = professorCur.trim();
        if (professorCur != null && !TextUtils.isEmpty(professorCur)){
            ProfessorEntity professorEntity = new ProfessorEntity(new ProfessorEntity.ProfileBean(professorCur));
            Gson gson = new Gson();
            String s = gson.toJson(professorEntity);
            // The PATCH starts only on subscribe, when doOnSubscribe shows the dialog; observeOn
            // delivers results on the main thread for the UI work below.
            Subscription subscription = BroadOkGo.patch("https://api.app.example/user")
                    .tag(this)
                    .cacheKey("initOkProfessor")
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
                            // The dialog is dismissed before mRespHandler, inherited from
                            // BaseActivity, handles the error, so failures never leave it showing.
                            dismissDialog();
                            mRespHandler.handleFailure(e);
                        }

                        @Override
                        public void onNext(String s) {
                            // With onCompleted empty, this is where a normal response closes the
                            // dialog.
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)){
                                Gson gson = new Gson();
                                PersonInfoEntity personInfoEntity = gson.fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null){
                                    // Appending "" lets the comparison work whatever type the
                                    // getter returns: 200 becomes "200". Codes other than 200 and
                                    // 422 close the dialog silently and keep the screen open.
                                    String status_code = personInfoEntity.getStatus_code()+"";
                                    if (status_code.equals("200")){
                                        // Posted before finish so other screens listening for this
                                        // string can refresh the profile.
                                        EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                        Toast.makeText(ProfessorActivity.this,"保存成功!",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else if (status_code.equals("422")){
                                        Toast.makeText(ProfessorActivity.this,"格式错误！",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
            // The subscription is kept in mSubscriptions, which belongs to BaseActivity.
            mSubscriptions.add(subscription);
        }else {
            Toast.makeText(this,"职业不能为空!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back leaves without saving, matching the toolbar back image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
