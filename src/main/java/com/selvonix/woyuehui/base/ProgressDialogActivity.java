/*
 * Shows a full-screen, semi-transparent waiting screen with a caption and a looping frame
 * animation. onCreate sets the layout and dimmed window background, shows the "str" intent extra,
 * then builds and starts the animation. onDestroy stops the animation.
 */
package com.selvonix.woyuehui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

public class ProgressDialogActivity extends Activity {
    private TextView testStr;
    private String text;
    private ImageView progressImg;
    private AnimationDrawable animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_dialog);
        // Alpha 0xb0 (176 of 255) over black, so the screen underneath shows through, darkened.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        getWindow().setBackgroundDrawable(dw);
        //获取控件
        testStr = (TextView) this.findViewById(R.id.testStr);
        progressImg = (ImageView) this.findViewById(R.id.progressImg);
        //获取页面传递过来的内容，显示输入文本框的内容
        Intent intent = getIntent();
        if (intent != null){
            text = intent.getStringExtra("str");
            testStr.setText(text);
        }
        //初始化动画
        initAnim();
    }

    private void initAnim() {
        animation = new AnimationDrawable();
        progressImg.setBackgroundDrawable(animation);
        //为AnimationDrawable添加动画帧
        String packName=this.getApplicationContext().getPackageName();
        // Frames are looked up by name at runtime, jiazai1 through jiazai46. If a name is missing,
        // getIdentifier returns 0 and getDrawable then throws Resources.NotFoundException.
        for(int i = 1; i <= 46; i++){
            int id = this.getResources().getIdentifier("jiazai" + i, "drawable", packName);
            Drawable drawable = this.getResources().getDrawable(id);
            // 46 frames at 50 ms each give one cycle of 2.3 seconds.
            animation.addFrame(drawable,50);
        }
        animation.setOneShot(false);
        animation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation.stop();
        finish();
    }
}
