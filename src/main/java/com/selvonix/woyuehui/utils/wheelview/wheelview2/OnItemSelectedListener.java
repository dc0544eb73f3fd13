/*
 * Callback that receives the index of the chosen wheel item.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

public interface OnItemSelectedListener{
	  void onItemSelected(int index);
}
