/*
 * A single shared instance returns the path of a photo folder under the app's picture directory,
 * or under internal storage when that is unavailable; the folder is not created here.
 */
package com.selvonix.woyuehui.utils.takephoto;

import android.content.Context;
import android.os.Environment;

import com.selvonix.woyuehui.base.WoYuehuiApplication;

import java.io.File;

public class FileUtils2 {

    private static final FileUtils2 INST = new FileUtils2();

    public static FileUtils2 getInst() {
        return INST;
    }

    /**
     * 拍照图片保存目录
     */
    public String getPhotoPathForLockWallPaper() {
        Context context = WoYuehuiApplication.getWoYuehuiApplication();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(pictures != null ? pictures : context.getFilesDir(), "photo").getAbsolutePath();
    }
}
