// Stand-in for the ImagePicker library's preview-and-delete screen: returns at once the images it was given (none deleted).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;

public class ImagePreviewDelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS,
                getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS)));
        finish();
    }
}
