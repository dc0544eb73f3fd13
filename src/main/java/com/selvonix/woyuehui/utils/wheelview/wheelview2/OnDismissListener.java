/*
 * Callback contract with one method that receives an arbitrary object.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

public interface OnDismissListener{
    void onDismiss(Object o);
}
