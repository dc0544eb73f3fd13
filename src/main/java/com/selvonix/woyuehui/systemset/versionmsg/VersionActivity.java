/*
 * Shows the app's version and contact details, and lets the user open the agreement screen or the
 * phone dialer. onCreate fills in the version name, underlines versonPhone, versonChuanZhen and
 * versonMail, and stores the phone view's text in phone. onViewClicked routes taps on the toolbar,
 * the agreement text and the phone text, and the phone path ends in initDial. The EasyPermissions
 * callbacks handle a CALL_PHONE request under code 107, re-running the dial or offering the
 * settings screen.
 */
package com.selvonix.woyuehui.systemset.versionmsg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.systemset.userregisteragreement.UserRegiAgreementActivity;
import com.selvonix.woyuehui.utils.GetAppInfoUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VersionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.versionCodeText)
    TextView versionCodeText;
    @BindView(R.id.versonServiceSugess)
    TextView versonServiceSugess;
    @BindView(R.id.versonPhone)
    TextView versonPhone;
    @BindView(R.id.versonChuanZhen)
    TextView versonChuanZhen;
    @BindView(R.id.versonMail)
    TextView versonMail;
    @BindView(R.id.versonCompanyName)
    TextView versonCompanyName;
    @BindView(R.id.versonCopyrightTime)
    TextView versonCopyrightTime;
    /**
     * Holds versonPhone's text captured once in onCreate, so later changes to that view are not
     * seen by initDial.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        toolbarCenterText.setText("版本信息");
        GetAppInfoUtils.getVersionCode(this);
        String versionName = GetAppInfoUtils.getVersionName(this);
        versionCodeText.setText(versionName);
        //给TextView添加下划线
        versonPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        versonPhone.getPaint().setAntiAlias(true);

        // setFlags replaces all of the paint's flags with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        versonChuanZhen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        versonChuanZhen.getPaint().setAntiAlias(true);

        versonMail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        versonMail.getPaint().setAntiAlias(true);
        // Concatenation turns the CharSequence into a String, so phone is never null. A view with
        // no text yields an empty string, which initDial skips.
        phone = versonPhone.getText() + "".trim();
    }

    @OnClick({R.id.toolbarLeftImg, R.id.versonServiceSugess, R.id.versonPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.versonServiceSugess:
                goActivity(UserRegiAgreementActivity.class);
                break;
            case R.id.versonPhone:
                initToDialPhone();
                break;
        }
    }

    private void initToDialPhone() {
        initDial();
    }

    private void initDial() {
        // Dials only when the text is non-empty, building "tel:" plus the shown number.
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        if (phone != null && !TextUtils.isEmpty("" + phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-invokes methods annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Calls initDial directly when CALL_PHONE is held, otherwise asks for it under code 107. The
     * annotation makes EasyPermissions call this method again after a grant.
     */
    @AfterPermissionGranted(107)
    public void initDialTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            initDial();
        } else {
            EasyPermissions.requestPermissions(this, "需要请求拨号权限",
                    107, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 107) {
            initDial();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the user has blocked the prompt for good; a plain
        // denial does nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请拨号权限,需要打开设置页面么?")
                    .setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消", null).setRequestCode(107).build().show();
        }
    }
}
