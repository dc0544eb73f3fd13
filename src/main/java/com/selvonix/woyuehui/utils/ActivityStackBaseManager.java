/*
 * Tracks activities in one static list so other code can find one by exact class, finish them, or
 * stop tracking them. addActivity skips duplicates, and no method locks the list.
 */
package com.selvonix.woyuehui.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * @描述 活动管理
 */
public class ActivityStackBaseManager {
	public static Stack<Activity> activityStack = new Stack<Activity>();
	/**
	 * 添加活动到栈
	 *
	 */
	public static void addActivity(Activity act) {
		if (!activityStack.contains(act)) {
			activityStack.add(act);
		}
	}

	/**
	 * 清空活动
	 */
	public static void clearActivity() {
		activityStack.clear();
	}

	/**
	 * 从栈中取出指定的活动
	 */
	public static <T extends Activity> T getActivity(Class<T> clazz) {
		Activity activity = null;
		int length = activityStack.size();
		for (int i = 0; i < length; i++) {
			activity = activityStack.get(i);
			if (activity.getClass() == clazz) { // 判断当前activity是否为指定Activity
				return (T) activity;
			}
		}
		return null;
	}

	/**
	 * 关闭并移除第一个不是指定类型的Activity
	 */
	public static <T> T deletAllNotThisActivity(Class<T> clazz) {
		Activity activity = null;
		int length = activityStack.size();
		for (int i = 0; i < length; i++) {
			activity = activityStack.get(i);
			if (activity.getClass() != clazz) { // 判断当前activity是否为指定Activity
				if (activity != null) {
					activity.finish();
					activityStack.remove(i); // 记得要移除
					return (T) activity;
				}
			}
		}
		return null;
	}

	/**
	 * 关闭Activity
	 */
	public static void deletAllActivity() {
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		activityStack.clear();

	}

	/**
	 * 移除Activity
	 */
	public static <T> T removeActivity(Activity act) {
		Activity activity = null;
		int length = activityStack.size();
		for (int i = 0; i < length; i++) {
			activity = activityStack.get(i);
			if (activity == act) { // 判断当前activity是否为指定Activity
				activityStack.remove(i);
				return (T) activity;
			}
		}
		return null;
	}

}
