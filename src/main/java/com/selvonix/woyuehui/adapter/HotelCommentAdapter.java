/*
 * Subclass of BaseActivity that adds only a private Context field and no behaviour of its own.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;

import com.selvonix.woyuehui.base.BaseActivity;

public class HotelCommentAdapter extends BaseActivity {
    private Context context;
}
