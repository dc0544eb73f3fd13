/*
 * Lets the user edit the profile address and save it with an authenticated PATCH request. onCreate
 * reads the stored token. If the launching intent carries the matching action, onCreate also fills
 * the field from the intent's extra. Tapping the toolbar save text runs initOKAddress, which wraps
 * the trimmed text in an AddressEntity, serializes it with Gson and sends it as the JSON body. The
 * reply is parsed on the main thread: a 200 status posts an update event on EventBus and closes
 * the screen, while 422 only shows a toast.
 */
package com.selvonix.woyuehui.personinfo.address;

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
import com.selvonix.woyuehui.personinfo.personentity.AddressEntity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.addressEdit)
    EditText addressEdit;
    private String intentAddress;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        toolbarCenterText.setText("个人资料");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("保存");

        // The token is read once here and reused in the Authorization header of each save, so a
        // token stored later while this screen is open is not picked up.
        accessToken = PreferenceUtils.getString(this, "token");
        Intent addressIntent = getIntent();
        String addressAction = addressIntent.getAction();
        // The field is only filled when the action equals intentAddress. Any other action, or
        // none, leaves the field empty and intentAddress null.
        if (addressAction != null && !TextUtils.isEmpty(addressAction) && addressAction.equals("intentAddress")) {
            intentAddress = addressIntent.getStringExtra("intentAddress");
            addressEdit.setText(intentAddress);
        }
    }

    /**
     * ButterKnife routes both toolbar views here, and the view id chooses between closing the
     * screen and saving.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.toolbarRightText:
                initOKAddress();
                break;
        }
    }

    private void initOKAddress() {
        // Appending an empty string turns the Editable into a String before trimming, so input
        // made only of spaces becomes empty and takes the else branch below.
        String addressCur = (addressEdit.getText() + "").trim();
        if (addressCur != null && !TextUtils.isEmpty(addressCur)) {
            // The address is nested inside a ProfileBean, and the JSON that Gson builds on the
            // next lines follows that nesting.
            AddressEntity addressEntity = new AddressEntity(new AddressEntity.ProfileBean(addressCur));
            Gson gson = new Gson();
            String addressJson = gson.toJson(addressEntity);

            // PATCH the user's profile with the new address as JSON
            Subscription nickNameSubscribe = BroadOkGo.patch("https://api.service.example/user")
                    .tag(this)
                    .cacheKey("initOKNickName")
                    .headers("Authorization", "Bearer " + accessToken)
                    .upJson(addressJson)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        // Runs when subscribe is called below, so the progress dialog is up before
                        // the reply arrives.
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
                            // The dialog is closed before the failure is passed to mRespHandler,
                            // an inherited handler that this class does not declare, so no error
                            // path leaves the dialog showing.
                            dismissDialog();
                            mRespHandler.handleFailure(e);
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            // A null or empty body is ignored with no message, and the screen
                            // stays open.
                            if (s != null && !TextUtils.isEmpty(s)) {
                                PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null) {
                                    // The code becomes text by appending an empty string, so a
                                    // numeric 200 becomes "200" for the string comparisons below.
                                    String status_code = personInfoEntity.getStatus_code() + "".trim();
                                    if (status_code.equals("200")) {
                                        // The update string is posted on the default EventBus
                                        // before finish, so subscribers get it as this screen
                                        // closes.
                                        EventBus.getDefault().post("UPDATEPERSONTOEDITTAG");
                                        Toast.makeText(AddressActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else if (status_code.equals("422")) {
                                        Toast.makeText(AddressActivity.this, "格式错误！", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
            // Each tap on save starts its own request and adds its own subscription to the
            // inherited mSubscriptions.
            mSubscriptions.add(nickNameSubscribe);
        } else {
            // Reached for empty or all-whitespace input; no request is sent.
            Toast.makeText(this, "昵称不能为空!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
