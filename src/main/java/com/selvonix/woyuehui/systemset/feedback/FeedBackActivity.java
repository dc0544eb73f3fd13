/*
 * Lets the user type feedback and post it, with the stored bearer token, as the "content" form
 * field. A progress dialog is shown while the request runs. A 200 reply shows a toast and closes
 * the screen. A 401 reply shows the server's message and opens the login screen, leaving
 * status_code at 401 so that onResume can resubmit once a different token has been stored. Each
 * request subscription is added to mSubscriptions, which comes from BaseActivity.
 */
package com.selvonix.woyuehui.systemset.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.FeedBackEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.feedBackContent)
    TextView feedBackContent;
    @BindView(R.id.btnOkFeedBack)
    TextView btnOkFeedBack;
    /**
     * Bearer token read from preferences under the key "token" in onCreate, and read again in
     * onResume after a 401; every request sends the value held here.
     */
    private String accessToken;
    /**
     * Status code of the last feedback reply. When it holds 401, the next onResume clears it and
     * resubmits if the stored token has changed.
     */
    private int status_code;
    @BindView(R.id.feedBackTittle)
    TextView feedBackTittle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        toolbarCenterText.setText("意见反馈");
        // Read only once at creation, so a token stored elsewhere while this screen is open is
        // picked up only by the 401 path in onResume.
        accessToken = PreferenceUtils.getString(FeedBackActivity.this, "token");
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnOkFeedBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnOkFeedBack:
                initBtnFeedBack();
                break;
        }
    }

    /**
     * Posts the content and handles the reply on the main thread in onNext. Called from the submit
     * button and from onResume after a refused token has been replaced.
     */
    private void initBtnFeedBack() {
        String feedBackContentStr = feedBackContent.getText() + "".trim();
        if(feedBackContentStr==null||TextUtils.isEmpty(feedBackContentStr)){
            Toast.makeText(FeedBackActivity.this, "反馈内容不能为空!", Toast.LENGTH_SHORT).show();
        }else{
            // The request is tagged with this activity. doOnSubscribe shows the dialog when the
            // subscription starts, and both onNext and onError dismiss it.
            Subscription feedBackSubscribe = ((PostRequest) OkGo.post("https://api.service.example/feedback").tag(this).cacheKey("initBtnFeedBack").headers("Authorization", "Bearer "+accessToken).params("content",feedBackContentStr)).getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0()
                    {
                        @Override
                        public void call()
                        {
                            showProgress("提交中．．．");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }
                        @Override
                        public void onError(Throwable e) {
                            // Failures go to the shared handler. status_code is left unchanged.
                            dismissDialog();
                            mRespHandler.handleFailure(e);
                        }
                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            // An empty body only closes the dialog; status_code keeps whatever
                            // value it had before.
                            if(s==null||TextUtils.isEmpty(s)){

                            }else{
                                FeedBackEntity feedBackEntity = new Gson().fromJson(s, FeedBackEntity.class);
                                if(feedBackEntity!=null){
                                    // Written to the field rather than a local so that onResume
                                    // can still see a 401 after the login screen returns.
                                    status_code = feedBackEntity.getStatus_code();
                                    // Codes other than 200 and 401 are parsed and stored but
                                    // produce no toast or navigation.
                                    if(status_code==200){
                                        Toast.makeText(FeedBackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else if(status_code==401){
                                        Toast.makeText(FeedBackActivity.this, feedBackEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                        // This activity is not finished here, so onResume runs
                                        // when login returns and finds status_code at 401.
                                        goActivity(LoginActivity.class);
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    }
                                }
                            }

                        }
                    });
            mSubscriptions.add(feedBackSubscribe);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retry the submission once after returning from the login screen, and only when a new
        // token was stored there; leaving login without signing in does not resubmit.
        if(status_code==401){
            // Reset before the comparison, so later onResume calls do not retry the same refusal
            // again.
            status_code = 0;
            String refusedToken = accessToken;
            accessToken = PreferenceUtils.getString(FeedBackActivity.this, "token");
            // Example: token "a" was refused and login stored "b". refusedToken is "a" and
            // accessToken becomes "b"; they differ, so the feedback is posted again with "b".
            if (!accessToken.equals(refusedToken)) {
                initBtnFeedBack();
            }
        }
    }
}
