/*
 * On create it clears ActivityStackManager; then a background thread waits about one second before
 * opening GuideActivity and finishing this activity.
 */
package com.selvonix.woyuehui.guide;

import android.os.Bundle;
import android.util.Log;

import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;

public class QDPageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStackManager.clear();
        initGoGuide();
        Log.i("ruby","QDPageActivity_onCreate");
        super.onCreate(savedInstanceState);
    }

    private void initGoGuide() {

        new Thread(){
            @Override
            public void run() {
                super.run();

                int times=0;

                // The loop runs exactly once, so the wait is a single 1000 ms sleep; an interrupt
                // only prints the stack trace and cuts the wait short.
                while (times<1) {
                    times++;
                    try {
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                goActivity(GuideActivity.class);
                finish();
            }
        }.start();


    }


}
