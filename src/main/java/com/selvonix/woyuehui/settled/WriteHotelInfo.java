/*
 * Collects a hotel name, address, contact name and phone number and posts them as JSON to the
 * server. A button click runs checkInfo, which trims all four inputs, stores them in fields and
 * calls commitInfo only when none is empty. commitInfo puts the values in a map with a fixed
 * "type" of "1" and serializes it with Gson. It sends the JSON as an OkGo POST with no
 * authorization header. The Rx subscription shows a progress dialog and shows a success or failure
 * toast on the main thread.
 */
package com.selvonix.woyuehui.settled;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.selvonix.woyuehui.entity.BaseEntity;
import com.selvonix.woyuehui.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class WriteHotelInfo extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.et_hotel_info_name)
    EditText et_hotel_info_name;
    @BindView(R.id.et_hotel_info_address)
    EditText et_hotel_info_address;
    @BindView(R.id.et_hotel_info_person_name)
    EditText et_hotel_info_person_name;
    @BindView(R.id.et_hotel_info_phone)
    EditText et_hotel_info_phone;
    @BindView(R.id.btn_commit_hotel_info)
    Button btn_commit_hotel_info;


    /**
     * These fields are overwritten on every commit click and are also passed to commitInfo as
     * parameters.
     */
    private String hotelName;
    private String address;
    private String personName;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_hotel_info);
        ButterKnife.bind(this);
        toolbarCenterText.setText("提交酒店信息");
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btn_commit_hotel_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btn_commit_hotel_info:
                checkInfo();
                break;
        }
    }

    private void checkInfo() {
        hotelName = (et_hotel_info_name.getText() + "").trim();
        address = (et_hotel_info_address.getText() + "").trim();
        personName = (et_hotel_info_person_name.getText() + "").trim();
        phoneNum = (et_hotel_info_phone.getText() + "").trim();
        // All four fields must be non-empty after trimming; for example, a phone field holding
        // only spaces trims to "" and shows the toast instead of sending anything.
        if (!hotelName.isEmpty() && !address.isEmpty() && !personName.isEmpty() && !phoneNum.isEmpty()) {
            commitInfo(hotelName, address, personName, phoneNum);
            // This log runs right after the request is subscribed, before any response arrives.
            Log.i("info", hotelName + " " + address + " " + personName + " " + phoneNum);
        } else {
            ToastUtil.show(this, "请完善信息");
        }
    }

    private void commitInfo(String hotelName, String address, String personName, String phoneNum) {
        // The map keys are the JSON field names the request sends; since the map is a HashMap,
        // their order in the JSON string is not fixed.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("hotelname", hotelName);
        infoMap.put("address", address);
        infoMap.put("username", personName);
        infoMap.put("phone", phoneNum);
        // The type value is fixed and sent as the string "1", not as a number.
        infoMap.put("type", "1");

        Gson gson = new Gson();
        String addMsgJson = gson.toJson(infoMap);

        // The tag ties the request to this activity; upJson sets the serialized map as the request
        // body.
        PostRequest request = (PostRequest) OkGo.post("https://api.example/api/intention_collect")
                .tag(this)
                .upJson(addMsgJson);

        // getCall with StringConvert yields the raw body as a String, and the request is sent only
        // when subscribe is called below.
        Subscription addNorMalMsgSubscribe = request.getCall(StringConvert.create(), RxAdapter.create())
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
                        // The dialog is closed before the error goes to mRespHandler.
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is dismissed first, so it closes whichever toast follows.
                        dismissDialog();
                        Log.i("info",""+s);
                        // Only status_code 200 counts as success, and anything else as failure.
                        // The screen stays open in both cases.
                        if (new Gson().fromJson(s, BaseEntity.class).getStatus_code() == 200) {
                            ToastUtil.show(WriteHotelInfo.this,"提交成功");
                        }else {
                            ToastUtil.show(WriteHotelInfo.this,"提交失败");
                        }

                    }
                });


        // The subscription is kept in mSubscriptions inherited from BaseActivity.
        mSubscriptions.add(addNorMalMsgSubscribe);
    }
}
