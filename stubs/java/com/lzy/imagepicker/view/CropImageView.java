// Stand-in for the ImagePicker library's crop view: only its crop-frame style is referred to.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
