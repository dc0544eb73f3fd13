// Stand-in for ShareSDK's OnekeyShare: sharing goes nowhere (no sharing service here).
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
    }
}
