/*
 * Shows an about screen whose logo and texts all come from the layout; the code only sets the
 * toolbar title and closes the screen when the back icon is tapped.
 */
package com.selvonix.woyuehui.systemset.aboutwyh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

public class AboutWYHActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.companyLogo)
    ImageView companyLogo;
    @BindView(R.id.companyContent)
    TextView companyContent;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.copyrightTime)
    TextView copyrightTime;

    /**
     * 该页面初始化方法；
     *其中设置标题栏，初始化控件；
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_wyh);
        // Must run after setContentView so the ids can be found in the inflated layout; it fills
        // the annotated fields and routes back-icon clicks to onViewClicked.
        ButterKnife.bind(this);
        //初始化标题栏；
        toolbarCenterText.setText("关于沃约惠");
    }

    /**
     * 处理的控件有：
     *
     * 图标 ：toolbarLeftImg
     *
     * @param view
     */
    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        // Only the back icon id is listed in the OnClick annotation, so no other view reaches this
        // switch.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
                default:
                    break;
        }
    }
}
