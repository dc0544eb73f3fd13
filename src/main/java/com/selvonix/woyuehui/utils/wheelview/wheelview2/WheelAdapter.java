/*
 * Read-only data source for a wheel: an item by index, the item count, and a reverse lookup.
 */
package com.selvonix.woyuehui.utils.wheelview.wheelview2;

public interface WheelAdapter<T> {
	  T getItem(int index);

	  int getItemsCount();

	  int indexOf(T o);
	}
