// Stand-in for lib_zxing's QR scanner (a camera): returns at once the text of system property woyuehui.scan, else cancels.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("woyuehui.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
