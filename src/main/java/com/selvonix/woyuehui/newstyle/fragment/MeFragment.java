/*
 * Shows the signed-in user's profile header and sends taps on the profile menu rows to other
 * screens, or to the login screen when no session is stored. Login state comes from comparing the
 * token saved in preferences with the token of the user row stored under key "0". onViewCreated
 * and onResume both compute this, but only onResume fetches the profile when they match. The fetch
 * runs through OkGo as an Rx observable delivered on the main thread; it fills the name and avatar
 * views and keeps the returned data for the edit-profile screen. Its subscription is collected in
 * the inherited mSubscriptions.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.mycolect.MyColectActivity;
import com.selvonix.woyuehui.myvalue.MyValueActivity;
import com.selvonix.woyuehui.normalmsg.NormalMsgActivity;
import com.selvonix.woyuehui.personinfo.EditPersonInfoActivity;
import com.selvonix.woyuehui.settled.SettledActivity;
import com.selvonix.woyuehui.systemset.SystemSetActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.ToastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class MeFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; null before then, so they can be used only after
     * the view exists.
     */
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;

    @BindView(R.id.ll_me_1)
    LinearLayout ll_me_1;
    @BindView(R.id.ll_me_2)
    LinearLayout ll_me_2;
    @BindView(R.id.ll_me_3)
    LinearLayout ll_me_3;
    @BindView(R.id.ll_me_4)
    LinearLayout ll_me_4;
    @BindView(R.id.ll_me_5)
    LinearLayout ll_me_5;
    @BindView(R.id.ll_me_6)
    LinearLayout ll_me_6;
    @BindView(R.id.ll_member_pic)
    LinearLayout ll_member_pic;

    private String prefToken;
    private String accessUserToken;
    private UserEntity userEntity;
    /**
     * Set by onViewCreated and onResume; getPersonIfno reads it as a guard.
     */
    private boolean isLoginSuccess = false;
    private String status_code;
    /**
     * Last profile from a successful fetch; stays null until one succeeds, in which case the
     * edit-profile screen receives a null extra.
     */
    private PersonInfoEntity.DataBean data;
    private String phone;

    public static MeFragment newInstance() {
        MeFragment meFragment = new MeFragment();
        return meFragment;
    }

    /**
     * Computes the login flag only; it neither changes views nor fetches, and onResume repeats the
     * same check.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null) {
            accessUserToken = userEntity.getToken().trim();
            // The stored token is trimmed but the preference token is not. For example, " abc"
            // stored and "abc" in preferences match, while "abc " in preferences does not.
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken) && accessUserToken.equals(prefToken)) {
                isLoginSuccess = true;
            } else {
                isLoginSuccess = false;
            }
        } else {
            isLoginSuccess = false;
        }
    }

    /**
     * Runs each time the fragment becomes visible, so login state and the header are refreshed
     * after returning from login or settings. INVISIBLE hides the member badge but keeps its
     * layout space.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (userEntity != null) {
            accessUserToken = userEntity.getToken().trim();
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken) && accessUserToken.equals(prefToken)) {
                isLoginSuccess = true;
                // Called only after isLoginSuccess is set true, because getPersonIfno does nothing
                // otherwise.
                getPersonIfno();
            } else {
                tv_user_name.setText("登录/注册");
                ll_member_pic.setVisibility(View.INVISIBLE);
                isLoginSuccess = false;
            }
        } else {
            tv_user_name.setText("登录/注册");
            ll_member_pic.setVisibility(View.INVISIBLE);
            isLoginSuccess = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the root is not attached here; the returned view is attached
        // by the fragment machinery.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.me_fragment, null);
        // Binding must happen before returning so the fields are set before onViewCreated and
        // onResume touch them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Uses a looser check than onResume: a non-empty preference token and any stored user are
     * enough, and the tokens are not compared.
     */
    @OnClick({R.id.ll_me_1, R.id.ll_me_2, R.id.ll_me_3, R.id.ll_me_4, R.id.ll_me_5, R.id.ll_me_6, R.id.ll_me_7})
    public void onViewClicked(View view) {
        prefToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");
        if (!prefToken.isEmpty() && userEntity != null) {
            switch (view.getId()) {
                case R.id.ll_me_1:
                    goActivity(NormalMsgActivity.class);
                    break;
                case R.id.ll_me_2: // 编辑资料
                    Intent intentToPerson = new Intent(getActivity(), EditPersonInfoActivity.class);
                    // The action string and the personInfoData extra are what the edit screen
                    // receives; data may be null if no fetch has succeeded yet.
                    intentToPerson.setAction("INDEXTOEDITACTIVITY");
                    intentToPerson.putExtra("personInfoData", data);
                    startActivity(intentToPerson);
                    break;
                case R.id.ll_me_3: // 系统设置
                    goActivity(SystemSetActivity.class);
                    break;
                case R.id.ll_me_4: // 我要入驻
                    goActivity(SettledActivity.class);
                    break;
                case R.id.ll_me_5: // 我的收藏
                    goActivity(MyColectActivity.class);
                    break;
                case R.id.ll_me_6:
                    goActivity(MyValueActivity.class);
                    break;
            }
        } else {
            goActivity(LoginActivity.class);
            // Called right after the launch so the custom enter and exit animations apply to this
            // transition.
            getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
        }
    }

    // 获取用户信息
    private void getPersonIfno() {
        if (isLoginSuccess) {
            prefToken = PreferenceUtils.getString(getActivity(), "token");
            // The bearer header is built from a freshly read preference token. Tagging with this
            // lets OkGo requests be cancelled by fragment, and cacheKey names this response in
            // OkGo's cache.
            Subscription getPersonInfoSubscribe = OkGo.<String>get("https://api.hotelapp.example/user").tag(this)
                    .cacheKey("getPersonIfno").headers("Authorization", "Bearer " + prefToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any network or conversion failure shows the same generic user-info
                            // error toast as the parse failures below.
                            ToastUtil.show(getActivity(), R.string.userInfoError);
                        }

                        @Override
                        public void onNext(String s) {
                            if (s != null && !TextUtils.isEmpty(s)) {
                                // Each failed step below shows the same toast: a blank body, a
                                // null parse result, a status other than "200", or missing data.
                                PersonInfoEntity personInfoEntity = new Gson().fromJson(s, PersonInfoEntity.class);
                                if (personInfoEntity != null) {
                                    // The status is turned into a string by concatenation, so a
                                    // numeric 200 becomes "200" for the comparison.
                                    status_code = personInfoEntity.getStatus_code() + "".trim();
                                    if (status_code.equals("200")) {
                                        data = personInfoEntity.getData();
                                        if (data != null) {
                                            phone = data.getPhone();
                                            // The phone number is shown in place of a user name,
                                            // and the member badge becomes visible only here.
                                            tv_user_name.setText(phone);
                                            ll_member_pic.setVisibility(View.VISIBLE);
                                            PersonInfoEntity.DataBean.ProfileBean profile = data.getProfile();
                                            if (profile != null) {
                                                String avatar = profile.getAvatar();
                                                // 设置头像
                                                Glide.with(getActivity()).load(avatar)
                                                        .placeholder(R.drawable.default_header)
                                                        .error(R.drawable.default_header)
                                                        .crossFade()
                                                        .dontAnimate()
                                                        .into(iv_user_header);

                                            }

                                        } else {
                                            ToastUtil.show(getActivity(), R.string.userInfoError);
                                        }
                                    } else {
                                        ToastUtil.show(getActivity(), R.string.userInfoError);
                                    }
                                } else {
                                    ToastUtil.show(getActivity(), R.string.userInfoError);
                                }
                            } else {
                                ToastUtil.show(getActivity(), R.string.userInfoError);
                            }
                        }
                    });
            // Added to the fragment's subscription collection so it is grouped with the fragment's
            // other requests.
            mSubscriptions.add(getPersonInfoSubscribe);
        }
    }


}
