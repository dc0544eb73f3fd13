/*
 * Runs the customer-service screen. On creation it binds its views, fetches a FAQ list over HTTP
 * using the stored token, and fills a ListView; tapping a row opens ProblemActivity with that
 * entry. The request is an Rx subscription kept in the inherited mSubscriptions. It shows a
 * progress dialog when subscribed and updates the shared problems list on the main thread. The
 * phone button reads the number shown on screen, passes it through PhoneSplitUtils and opens the
 * dialer. The CALL_PHONE permission helpers lead to the same dial step once the permission is
 * held.
 */
package com.selvonix.woyuehui.kfservice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.ProblemItemAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.ProblemItemEntity;
import com.selvonix.woyuehui.utils.PhoneSplitUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class KFServiceActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.kfServicePhoneNum)
    TextView kfServicePhoneNum;
    @BindView(R.id.btnKFServicePhone)
    ImageView btnKFServicePhone;
    @BindView(R.id.problemListView)
    ListView problemListView;


    /**
     * Request code that onRequestPermissionsResult matches for the requests made by
     * checkGetPhoneUserPermission.
     */
    private final int CALLPHONE_REQUEST_CODE = 201;//拨号权限请求码
    private final int RC_CALL_PERM = 202;//拨号权限请求码二

    private ProblemItemAdapter problemItemAdapter;
    /**
     * The same list instance is shared by the adapter and the item click listener. It is changed
     * in place with clear and addAll, never replaced, so the adapter always sees the current
     * items.
     */
    private List<ProblemItemEntity.DataBean> problems;
    /**
     * Read once in onCreate, before the request is built, so the FAQ fetch uses the token stored
     * at that moment.
     */
    private String accessToken;
    private String kfServicePhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kfservice);
        ButterKnife.bind(this);
        toolbarCenterText.setText("客服服务");

        // Must be created before the adapter, because the adapter and the click listener both hold
        // this exact list.
        problems = new ArrayList<>();

        problemItemAdapter = new ProblemItemAdapter(KFServiceActivity.this, problems);
        problemListView.setAdapter(problemItemAdapter);
        problemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes problems directly, which lines up with the rows because the
                // adapter was built over this list.
                ProblemItemEntity.DataBean dataBean = problems.get(position);
                if (dataBean != null) {
                    Intent intent = new Intent(KFServiceActivity.this, ProblemActivity.class);
                    // ProblemActivity reads the dataBean extra only when the intent carries
                    // exactly this action string.
                    intent.setAction("answerAction");
                    intent.putExtra("dataBean", dataBean);
                    startActivity(intent);
                }
            }
        });
        accessToken = PreferenceUtils.getString(KFServiceActivity.this, "token");
        initGetProblemMsg();
    }

    private void initGetProblemMsg() {
        // tag ties the request to this activity, and cacheKey names its cache entry in OkGo.
        // doOnSubscribe shows the dialog when the subscription starts, and observeOn delivers
        // results on the main thread so the adapter can be updated.
        Subscription subscribe = OkGo.get("https://api.hotelapp.example/faqs")
                .tag(KFServiceActivity.this)
                .cacheKey("initGetProblemMsg")
                .headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure just closes the dialog, leaving the list
                        // as it was.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is closed before parsing, so it goes away even when the body
                        // is rejected below.
                        dismissDialog();
                        ProblemItemEntity problemItemEntity;

                        // A null or empty body is ignored, and the list keeps its previous items.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            problemItemEntity = gson.fromJson(s, ProblemItemEntity.class);
                            // Only a status_code of 200 inside the parsed body updates the list.
                            // Any other value leaves it untouched.
                            if (problemItemEntity != null && problemItemEntity.getStatus_code() == 200) {
                                List<ProblemItemEntity.DataBean> problemItemEntityData = problemItemEntity.getData();
                                // An empty data array does not clear the list. For example, a
                                // response with data [] that follows one with 3 items still shows
                                // those 3.
                                if (problemItemEntityData.size() > 0) {
                                    // The contents are replaced in place, and notifyDataSetChanged
                                    // must follow for the ListView to redraw with the new rows.
                                    problems.clear();
                                    problems.addAll(problemItemEntityData);
                                    problemItemAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
    }

    private void initGoProblemActivity() {
        goActivity(ProblemActivity.class);
    }

    private void initDialServicePhone() {
        checkGetPhoneUserPermission();
    }

    private void initDial() {
        // Takes the number from the on-screen TextView rather than from a field. Appending ""
        // turns the CharSequence into a String before trimming.
        kfServicePhoneNumber = (kfServicePhoneNum.getText() + "").trim();
        kfServicePhoneNumber = PhoneSplitUtils.phoneSplitUtils(kfServicePhoneNumber);
        // If the split result is null or empty, the dialer does not open.
        if (kfServicePhoneNumber != null && !TextUtils.isEmpty(kfServicePhoneNumber + "")) {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user, so it does not itself need CALL_PHONE.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfServicePhoneNumber));
            startActivity(intent);
        }
    }

    //检查获取手机用户拨号权限
    private void checkGetPhoneUserPermission() {
        String permission = Manifest.permission.CALL_PHONE;
        // When the permission is missing, both branches send the same request under
        // CALLPHONE_REQUEST_CODE. The answer arrives in onRequestPermissionsResult, which dials if
        // the permission was granted.
        if (ContextCompat.checkSelfPermission(KFServiceActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(KFServiceActivity.this, permission)) {
                ActivityCompat.requestPermissions(KFServiceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALLPHONE_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(KFServiceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALLPHONE_REQUEST_CODE);
            }
        } else {
            // The permission is already held, so dialing proceeds at once.
            initDial();
        }

        if (ContextCompat.checkSelfPermission(KFServiceActivity.this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            //权限已授予
            initDial();
        }
    }


    @AfterPermissionGranted(RC_CALL_PERM)
    public void requestCameraPerm() {
        // Dials immediately if CALL_PHONE is held. Otherwise EasyPermissions requests it under
        // RC_CALL_PERM and shows the callphone2_permission string as the rationale.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            initDial();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.callphone2_permission),
                    RC_CALL_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        boolean isGranted = true;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CALLPHONE_REQUEST_CODE:
                // 只判断最后一个权限是否已经授予
                int length = grantResults.length;
                // length < 1 covers the empty result array Android delivers when a permission
                // request is interrupted. For example, {GRANTED} dials, while {} or {DENIED} opens
                // the settings dialog.
                if (length < 1 || grantResults[length - 1] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
                if (isGranted) {
                    initDial();
                } else {
                    // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this, "没有拨号权限，app将不能进行拨号功能；打开设置界面修改权限");
                    // This dialog sends the user to the app's settings screen. The result of that
                    // screen returns to onActivityResult with request code 106.
                    builder.setTitle("权限申请")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消", null /* click listener */)
                            .setRequestCode(106)
                            .build()
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnKFServicePhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                this.finish();
                break;
            case R.id.btnKFServicePhone:
                // The phone button goes straight to initDial, without passing through the
                // permission helpers.
                initDial();
                break;
        }
    }
}
