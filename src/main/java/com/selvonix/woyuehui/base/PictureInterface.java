/*
 * Holds two ordered tables of drawable resource ids used as animation frames. srcId lists 47
 * loading images, jiazai0 to jiazai46, and is passed to the frame animation of BaseFragment's
 * progress dialog. srcId2 lists 25 images, time1 to time25.
 */
package com.selvonix.woyuehui.base;

import com.selvonix.woyuehui.R;

public interface PictureInterface {

    /**
     * Interface fields are implicitly public static final, but only the reference is final.
     * Writing an element changes that frame for every user of the array.
     */
    int[] srcId = {R.drawable.jiazai0, R.drawable.jiazai1, R.drawable.jiazai2, R.drawable.jiazai3, R.drawable.jiazai4, R.drawable.jiazai5,
    R.drawable.jiazai6, R.drawable.jiazai7, R.drawable.jiazai8, R.drawable.jiazai9, R.drawable.jiazai10, R.drawable.jiazai11,
    R.drawable.jiazai12, R.drawable.jiazai13, R.drawable.jiazai14, R.drawable.jiazai15, R.drawable.jiazai16, R.drawable.jiazai17,
    R.drawable.jiazai18, R.drawable.jiazai19, R.drawable.jiazai20, R.drawable.jiazai21, R.drawable.jiazai22, R.drawable.jiazai23,
    R.drawable.jiazai24, R.drawable.jiazai25, R.drawable.jiazai26, R.drawable.jiazai27, R.drawable.jiazai28, R.drawable.jiazai29,
    R.drawable.jiazai30, R.drawable.jiazai31, R.drawable.jiazai32, R.drawable.jiazai33, R.drawable.jiazai34, R.drawable.jiazai35,
    R.drawable.jiazai36, R.drawable.jiazai37, R.drawable.jiazai38, R.drawable.jiazai39, R.drawable.jiazai40, R.drawable.jiazai41,
    R.drawable.jiazai42, R.drawable.jiazai43, R.drawable. jiazai44, R.drawable.jiazai45, R.drawable.jiazai46};
    /**
     * Numbering starts at time1, so srcId2[0] is time1 and srcId2[24] is time25.
     */
    int[] srcId2 = {R.drawable.time1, R.drawable.time2, R.drawable.time3, R.drawable.time4, R.drawable.time5, R.drawable.time6,
            R.drawable.time7, R.drawable.time8, R.drawable.time9, R.drawable.time10, R.drawable.time11,
            R.drawable.time12, R.drawable.time13, R.drawable.time14, R.drawable.time15, R.drawable.time16,
            R.drawable.time17, R.drawable.time18, R.drawable.time19, R.drawable.time20, R.drawable.time21, R.drawable.time22,
            R.drawable.time23, R.drawable.time24, R.drawable.time25};


}
