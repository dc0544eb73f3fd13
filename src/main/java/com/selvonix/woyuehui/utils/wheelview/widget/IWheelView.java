/*
 * Declares what a wheel picker exposes: cascading with another wheel, nested data for its child
 * wheels, an adapter or a plain list, the visible size and looping.
 */
package com.selvonix.woyuehui.utils.wheelview.widget;

import com.selvonix.woyuehui.utils.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public interface IWheelView<T> {
	
	public static final boolean LOOP = false;
	
	public static final int WHEEL_SIZE = 1;
	
	public void join(WheelView wheelView);// 和另一个滚轮建立级联关系
	
	public void joinDatas(List<List<T>> subWheelViewDists);// 为子滚轮和子滚轮的子滚轮... 关联数据
	
	public void setWheelAdapter(BaseWheelAdapter<T> adapter);
	
	public void setWheelData(List<T> mWheelDatas);
	
	public void setWheelSize(int wheelSize);
	
	public void setLoop(boolean isLoop);
	
}
