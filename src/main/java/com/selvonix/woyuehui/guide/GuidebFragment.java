/*
 * Reuses the first guide page's view code and only swaps in the second image.
 */
package com.selvonix.woyuehui.guide;

import com.selvonix.woyuehui.R;

/**
 * 第二页引导图
 */
public class GuidebFragment extends GuideaFragment {

    @Override
    protected int guideImg() {
        return R.drawable.guideb;
    }
}
