// Stand-in for the ImagePicker library's gallery: returns at once the image files of the folder in system property woyuehui.images (up to the pick limit), else cancels.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Images come from this folder, not the device gallery; no screen is shown, and the first
        // files by name are returned.
        String folder = System.getProperty("woyuehui.images");
        File[] files = folder == null ? null : new File(folder).listFiles();
        ArrayList<ImageItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (items.size() < ImagePicker.getInstance().getSelectLimit()
                        && f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                    ImageItem item = new ImageItem();
                    item.path = f.getAbsolutePath();
                    items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }
}
