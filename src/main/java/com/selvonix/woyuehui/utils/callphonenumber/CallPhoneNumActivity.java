/*
 * Lets the user pick a contact from the device's phone contacts and returns the chosen name and
 * number to the calling screen as an activity result. onCreate binds the views, builds the list
 * adapter over the shared userEntitCur list and checks READ_CONTACTS. Once the permission is
 * granted, either at once or in onRequestPermissionsResult, initGetPhoneUser reads every phone row
 * from the contacts provider into that list. Typing in the search box drives the adapter's
 * queryUser or resetUser, and tapping a row records the name and number shown in that row. The
 * confirm button calls initOKCheck, which returns those values with result code 203 and closes the
 * screen.
 */
package com.selvonix.woyuehui.utils.callphonenumber;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.CallPhoneUserAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.PhoneUserEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:订单提交中获取通讯录的联系人，
 */
public class CallPhoneNumActivity extends BaseActivity {
    private CallPhoneUserAdapter callPhoneUserAdapter;
    private static final int RC_CALL_PERM = 602;

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.phoneSearchEdit)
    EditText phoneSearchEdit;
    @BindView(R.id.phoneListView)
    ListView phoneListView;
    /**
     * The adapter holds this same list, and initGetPhoneUser appends to it, so it must be created
     * before the adapter and never reassigned.
     */
    private List<PhoneUserEntity> userEntitCur;
    /**
     * Set only by a row tap; the empty string means nothing was picked, and initOKCheck then falls
     * back to the replace TextViews.
     */
    private String userPhone = "";
    private String userName = "";

    @BindView(R.id.replaceUserName)
    TextView replaceUserName;
    @BindView(R.id.replacePhone)
    TextView replacePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_phone_num);
        ButterKnife.bind(this);
        toolbarCenterText.setText("联系人");
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("确定");
        toolbarRightText.setTextColor(Color.WHITE);
        userEntitCur = new ArrayList<PhoneUserEntity>();
        callPhoneUserAdapter = new CallPhoneUserAdapter(CallPhoneNumActivity.this, userEntitCur
                ,replaceUserName,replacePhone);
        phoneListView.setAdapter(callPhoneUserAdapter);
        //获取通讯录联系人信息
        checkGetPhoneUserPermission();

        phoneSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != callPhoneUserAdapter) {
                    // Empty text restores the adapter's unfiltered state, and any other text is
                    // passed to queryUser; isCkeck records which of the two modes is active.
                    if (s.length() == 0) {
                        isCkeck = false;
                        callPhoneUserAdapter.resetUser();
                    } else {
                        if (s.length() > 0) {
                            isCkeck = true;
                            callPhoneUserAdapter.queryUser(s.toString());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name and number are read back from the tapped row's own TextViews, not from
                // userEntitCur by position, so they match whatever the adapter currently shows,
                // such as a filtered row.
                callPhoneUserAdapter.selectedPosition = position;
                callPhoneUserAdapter.notifyDataSetChanged();
                TextView userPhoneTextView = (TextView) view.findViewById(R.id.userPhone);
                TextView userNameTextView = (TextView) view.findViewById(R.id.userName);
                userPhone = (userPhoneTextView.getText() + "").trim();
                userName = (userNameTextView.getText() + "").trim();
            }
        });

    }
    /**
     * Request code for the contacts request; onRequestPermissionsResult loads contacts only when
     * it sees this code.
     */
    private final int READ_REQUEST_CODE = 706;

    //动态权限的申请
    private void checkGetPhoneUserPermission() {
        String permission =  Manifest.permission.READ_CONTACTS;
        // If the permission is already granted, contacts load at once; otherwise both branches
        // make the same request, and loading waits for the callback.
        if(ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
            //申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_REQUEST_CODE);
            } else {
                //去申请
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_REQUEST_CODE);
            }
        }else{
           //有了权限直接做你需要做的
            initGetPhoneUser();
        }
    }

    private void initGetPhoneUser() {
        List<PhoneUserEntity> userEntities = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        // Phone.CONTENT_URI gives one row per phone number, so a contact with two numbers becomes
        // two entries; the null projection and selection fetch all columns of all rows.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {

            String userN = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String phoneN = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            PhoneUserEntity phoneUserEntity = new PhoneUserEntity(userN, phoneN);
            userEntities.add(phoneUserEntity);

        }
        cursor.close();
        // Appends to the list the adapter shares, then notifies the adapter so the ListView
        // redraws with the new entries.
        userEntitCur.addAll(userEntities);
        callPhoneUserAdapter.notifyDataSetChanged();
    }

    //接口回调判断执行那个
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case READ_REQUEST_CODE:
                boolean isPermissionOk = true;
                // only the last result is checked; no result counts as denied
                int length = grantResults.length;
                // For example, grantResults {GRANTED} loads the contacts, while {} or {DENIED}
                // leads to the settings dialog.
                if (length < 1 || grantResults[length - 1] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionOk = false;
                }
                if(isPermissionOk){
                    //读手机操作联系人的代码
                    initGetPhoneUser();
                }else{
                    // When the permission is denied, this dialog points the user to the app's
                    // system settings; 106 is the request code the dialog's result comes back
                    // with.
                    new AppSettingsDialog.Builder(CallPhoneNumActivity.this,"没有相机权限，app将不能进行获取联系人功能；打开设置界面修改权限")
                            .setTitle("权限申请")
                            .setPositiveButton("确认")
                            .setNegativeButton("取消", null /* click listener */)
                            .setRequestCode(106)
                            .build()
                            .show();
                }
                break;
            default:
                // Any other request code is passed to super a second time; it was already passed
                // at the top of this method.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.toolbarRightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                this.finish();
                break;
            case R.id.toolbarRightText:

                initOKCheck();
                break;
            default:
                break;
        }
    }

    /**
     * Written only by the search watcher: true while the search text is non-empty.
     */
    private boolean isCkeck = false;

    //    获取输入的信息并设置位执行监听
    private void initOKCheck() {
        // The replace TextViews are read only when no row was tapped; if a tap left just one of
        // the two values empty, the tapped values are kept as they are.
        if (TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(userName)) {
            userName = replaceUserName.getText() + "".trim();
            userPhone = replacePhone.getText() + "".trim();
        }
        Intent intent = new Intent(this, WriteActivity.class);
        intent.putExtra("userPhoneCur", userPhone);
        intent.putExtra("userNameCur", userName);
        // The caller must read result code 203 and the extras "userPhoneCur" and "userNameCur";
        // the WriteActivity component here only carries the data back.
        setResult(203, intent);
        this.finish();
    }

    //权限申请
    @AfterPermissionGranted(RC_CALL_PERM)
    public void requestCameraPerm() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        // If the permission is already held, contacts load directly; otherwise EasyPermissions
        // shows the callphone_permission rationale and requests under RC_CALL_PERM.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //获取通讯录姓名和电话号码
            initGetPhoneUser();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.callphone_permission),
                    RC_CALL_PERM, perms);
        }
    }
}
