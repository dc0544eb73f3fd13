/*
 * Makes sure a folder exists, throwing IOException when it cannot be made, and returns an IMG_
 * file in it named by the current millisecond, created empty only when asked.
 */
package com.selvonix.woyuehui.utils.takephoto;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * 在 dirPath 下得到以当前时间命名的 jpg 文件；create 为真时立即建出空文件
     */
    public static File createFile(String dirPath, boolean create) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (create) {
            file.createNewFile();
        }
        return file;
    }
}
