/*
 * A screen with no layout that receives WeChat payment results. On success it posts two string
 * events on the default EventBus and closes; on error or user cancel it shows a toast and closes.
 * Any other response type or code leaves it open.
 */
package com.selvonix.woyuehui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private Button mBtnGoEvaluete;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // No content view is set; the activity only forwards the intent so the SDK can call
        // onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // Both strings are posted on every success. Each String subscriber on the default
                // bus receives both and must compare the text to react only to its own.
                EventBus.getDefault().post("WEIXINORDERPAYTAG");
                EventBus.getDefault().post("WEIXINYAJINPAYTAG");
                // Every handled code ends in finish, so this blank screen does not stay on the
                // back stack.
                finish();
            } else if (resp.errCode == -1) {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_LONG).show();
                finish();
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void btnPayBack(View v) {

    }


}
