/*
 * Measures and clears Glide's image cache: both operations resolve the same internal cache
 * subdirectory and walk it recursively, and a formatter turns byte counts into text.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide图片缓存的大小与清理
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    private File cacheDir(Context context) {
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    /**
     * Glide磁盘缓存占用的字节数
     */
    public long getCacheSize(Context context) {
        return folderSize(cacheDir(context));
    }

    /**
     * 清除内存缓存与磁盘缓存
     */
    public void clearImageAllCache(Context context) {
        // Glide requires memory clearing on the main thread; the disk deletion then runs on the
        // caller's thread.
        Glide.get(context).clearMemory();
        delete(cacheDir(context));
    }

    private long folderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing folder; files count their length,
        // and anything else counts 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += folderSize(f);
        }
        return size;
    }

    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are deleted first because File.delete cannot remove a non-empty
                // directory; the cache folder itself is deleted as well.
                delete(f);
            }
        }
        file.delete();
    }

    /**
     * 字节数格式化为 B/KB/MB/GB/TB，保留两位小数
     */
    public String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Example: 1536 is divided once to 1.5, giving "1.50KB"; at TB the loop stops, so very
        // large values show as, for example, "2048.00TB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
