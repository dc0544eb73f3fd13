/*
 * Lets the user edit the profile ID card number and save it with an authenticated PATCH request.
 * onCreate reads the stored token and fills the field from the intent's extra when the action
 * matches. On save, initOkIDCard trims the input and checks it against a length-and-digit pattern.
 * A value that passes is wrapped in an IdCardNumEntity, serialized with Gson and sent as the JSON
 * body. The main-thread reply either posts an update event and closes the screen on 200, or shows
 * a toast on 422.
 */
package com.selvonix.woyuehui.personinfo.idcardnum;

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
import com.selvonix.woyuehui.personinfo.personentity.IdCardNumEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.RegexUtil;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class IdCardNumActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.idCardEdit)
    EditText idCardEdit;
    @BindView(R.id.idCardPointTextView)
    TextView idCardPointTextView;
    private String intentIDCard;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_num);
        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");

        // The token is read once and placed in the Authorization header of each save request.
        accessToken = PreferenceUtils.getString(this, "token");
        Intent idCardIntent = getIntent();
        String idCardAction = idCardIntent.getAction();
        // The field is only filled when the action equals intentIDCard; otherwise it starts empty.
        if (idCardAction != null && !TextUtils.isEmpty(idCardAction) && idCardAction.equals("intentIDCard")) {
            intentIDCard = idCardIntent.getStringExtra("intentIDCard");
            idCardEdit.setText(intentIDCard);
        }
    }

    /**
     * ButterKnife sends clicks from both toolbar views here, and the view id picks between closing
     * and saving.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOkIDCard();
                break;
        }
    }

    private void initOkIDCard() {
        // Appending an empty string converts the Editable to a String so it can be trimmed.
        // Whitespace-only input becomes empty.
        String idCardCur = (idCardEdit.getText() + "").trim();
        // Emptiness is checked before the pattern, so empty input gets the "cannot be empty" toast
        // rather than the format toast.
        if (idCardCur != null && !TextUtils.isEmpty(idCardCur)) {
            // 15 digits, 18 digits, or 17 digits followed by a digit or X
            if (RegexUtil.match("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$", idCardCur)) {
                // The number is nested in a ProfileBean, and the JSON that Gson builds from it
                // keeps that nesting.
                IdCardNumEntity idCardNumEntity = new IdCardNumEntity(new IdCardNumEntity.ProfileBean(idCardCur));
                Gson gson = new Gson();
                String idCardJson = gson.toJson(idCardNumEntity);
                Subscription idCardSubscribe = BroadOkGo.patch("https://api.service.example/user")
                        .tag(this)
                        .cacheKey("initOkIDCard")
                        .headers("Authorization", "Bearer " + accessToken)
                        .upJson(idCardJson)
                        .getCall(StringConvert.create(), RxAdapter.<String>create())
                        .doOnSubscribe(new Action0() {
                            // Runs when subscribe is called below, putting up the progress dialog
                            // before the reply comes back.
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
                                // The dialog is closed before the error goes to mRespHandler, an
                                // inherited handler, so failures never leave it showing.
                                dismissDialog();
                                mRespHandler.handleFailure(e);
                            }

                            @Override
                            public void onNext(String s) {
                                dismissDialog();
                                // A null or empty body is skipped with no message, and the screen
                                // stays open.
                                if (s != null && !TextUtils.isEmpty(s)) {
                                    PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                    if (personInfoEntity != null) {
                                        // The status code becomes a String by appending an empty
                                        // string, so 422 becomes "422" for the comparison.
                                        String status_code = personInfoEntity.getStatus_code() + "".trim();
                                        if (status_code.equals("200")) {
                                            // The update string is posted on the default EventBus
                                            // before the screen finishes.
                                            EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                            Toast.makeText(IdCardNumActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else if (status_code.equals("422")) {
                                            Toast.makeText(IdCardNumActivity.this, "格式错误！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                // Each save tap adds its own request's subscription to the inherited
                // mSubscriptions.
                mSubscriptions.add(idCardSubscribe);
            } else {
                // Reached when the trimmed text is not empty but fails the pattern, for example 16
                // digits, which fits none of the three length branches.
                Toast.makeText(this, "身份证号格式错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "身份证号不能为空!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
