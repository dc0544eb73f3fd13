/*
 * Builds a File for a name inside a directory, creating the directory chain first.
 */
package com.selvonix.woyuehui.utils;

import java.io.File;

public class FileUtils {

    /**
     * 在目录dir下得到名为name的文件（目录不存在时先建好）
     */
    public static File createFile(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        // Only a path object is returned; the file itself is not created.
        return new File(folder, name);
    }
}
