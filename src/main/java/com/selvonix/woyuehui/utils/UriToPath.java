/*
 * Turns an image Uri into a file path, trying three sources in order: the Uri's own path, the path
 * the media store records, and finally a private copy of the content in the cache directory.
 */
package com.selvonix.woyuehui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriToPath {

    /**
     * 由图片Uri得到文件绝对路径：file:// 直接取路径；content:// 先查媒体库的_data列，
     * 查不到时把内容复制到应用缓存目录再返回该文件路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a bare file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The recorded path is used only if the file really exists; otherwise control
                // falls through to copying.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // Query failures are logged and also fall through to copying.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Each fallback call writes a new file named by the current time and leaves it in the
        // cache directory.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. A null stream from openInputStream fails
            // here and, like any I/O error, makes the method return null.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
