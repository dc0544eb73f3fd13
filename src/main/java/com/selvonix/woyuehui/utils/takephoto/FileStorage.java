/*
 * Picks the avatar folder once per instance and creates it, then hands out file paths in that
 * folder named by the current millisecond.
 */
package com.selvonix.woyuehui.utils.takephoto;

import android.content.Context;
import android.os.Environment;

import com.selvonix.woyuehui.base.WoYuehuiApplication;

import java.io.File;

/**
 * 拍照头像的存放位置：应用外部图片目录下的 icon 文件夹（没有外部存储时用内部目录）
 */
public class FileStorage {

    private final File iconDir;

    public FileStorage() {
        Context context = WoYuehuiApplication.getWoYuehuiApplication();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        iconDir = new File(pictures != null ? pictures : context.getFilesDir(), "icon");
        iconDir.mkdirs();
    }

    /**
     * 以当前时间命名的头像文件
     */
    public File createIconFile() {
        // Returns only a path and creates nothing on disk; two calls in the same millisecond give
        // the same file.
        return new File(iconDir, System.currentTimeMillis() + ".jpg");
    }
}
