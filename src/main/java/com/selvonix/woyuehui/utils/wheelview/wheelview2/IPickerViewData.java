/*
 * Lets any item supply the string a picker wheel displays for it.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

public interface IPickerViewData {

	// 返回想要显示的String类型的数据
	String getPickerViewText();

}
