/*
 * Decides at launch whether to show a three-page introduction or go straight to NewIndexActivity.
 * onCreate reads an is_launched flag from a private preferences file, a saved token through
 * PreferenceUtils, and the user stored under key "0" through SQLUtils. Only when the token is
 * empty, no user is found and the flag is false does it build the pager; every other case opens
 * NewIndexActivity and finishes. While the pager is shown, each page change redraws the row of
 * dots beneath it so that the current page's dot is highlighted.
 */
package com.selvonix.woyuehui.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.GuidePagersAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guiViewPagers)
    ViewPager guiViewPagers;
    @BindView(R.id.guidePoints)
    LinearLayout guidePoints;
     private List<Fragment> pagersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // A missing is_launched key reads as false, so a fresh install counts as not yet launched.
        SharedPreferences preferences = getSharedPreferences("PREFERENCES_ISFIRST", Context.MODE_PRIVATE);
        boolean IS_LAUNCHED = preferences.getBoolean("is_launched", false);
        String prefToken = PreferenceUtils.getString(GuideActivity.this, "token");
        UserEntity userEntity = SQLUtils.listUserByKey("0");

        //记住密码
        if (!TextUtils.isEmpty(prefToken) && userEntity != null) {
            // Both branches open NewIndexActivity and finish, so whenever a token and a stored
            // user are both present the guide is skipped, whatever the comparison gives.
            if (prefToken ==(userEntity.getToken().trim())) {
                goActivity(NewIndexActivity.class);

                finish();
            }

            else {
                goActivity(NewIndexActivity.class);
                finish();
            }

        } else if (TextUtils.isEmpty(prefToken) && userEntity == null) {
            if (!IS_LAUNCHED) {
                initViewPager();
            } else if (IS_LAUNCHED) {
                 goActivity(NewIndexActivity.class);

                finish();
            }

        } else if ((TextUtils.isEmpty(prefToken) && userEntity != null) || (!TextUtils.isEmpty(prefToken) && userEntity == null)) {
            // This covers the two mixed cases, where exactly one of token and user is present;
            // together with the branches above, all four combinations are handled.
            goActivity(NewIndexActivity.class);
             finish();
        }

    }

    /**
     * initPagers must run before initPoints, because the dot count comes from pagersList.size();
     * in the other order the row would start with no dots.
     */
    private void initViewPager() {
        initPagers();

        initPoints(0);
        FragmentManager fragmentManager = getSupportFragmentManager();

        guiViewPagers.setAdapter(new GuidePagersAdapter(fragmentManager, this, pagersList));

        guiViewPagers.addOnPageChangeListener(this);
    }


    private void initPoints(int selected) {

        // These LayoutParams sizes are raw pixels, 20 by 20 with 10 on each side, so the dots look
        // smaller on denser screens.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.rightMargin = 10;
        params.leftMargin = 10;

        // One dot per page, and the one at index selected gets the selected drawable. For example,
        // three pages with selected 1 give not, selected, not. The dots of the last call are
        // replaced.
        guidePoints.removeAllViews();
        for (int times = 0; times < pagersList.size(); times++) {

            ImageView img = new ImageView(this);

            img.setLayoutParams(params);
            if (selected == times) {
                img.setImageResource(R.drawable.pointselected);
            } else {
                img.setImageResource(R.drawable.pointnotselected);
            }
            guidePoints.addView(img);
        }

    }

    private void initPagers() {

        pagersList.add(new GuideaFragment());
        pagersList.add(new GuidebFragment());
        pagersList.add(new GuidecFragment());

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Rebuilds the whole dot row so that only the newly selected position is highlighted.
        initPoints(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.remove(this);

    }
}
