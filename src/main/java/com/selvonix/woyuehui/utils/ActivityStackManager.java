/*
 * Tracks activities in four static vectors so groups of screens can be finished together or looked
 * up by class. activityStack is the main list: add fills it, and the lookup, finish and exit
 * methods read it. activityStack3 is a separate group closed by exit3 and exit4, and add4 fills
 * activityStack4. Bulk operations hold the vector's lock while iterating, and every method
 * returning T gives null except getActivity and finishActivity.
 */
package com.selvonix.woyuehui.utils;

import android.support.v7.app.AppCompatActivity;

import com.selvonix.woyuehui.base.BaseActivity;

import java.util.Iterator;
import java.util.Vector;

/**
 * @描述 活动管理
 */
public class ActivityStackManager {
	public final static Vector<BaseActivity> activityStack = new Vector<BaseActivity>();
	public final static Vector<BaseActivity> activityStack2 = new Vector<BaseActivity>();
	public final static Vector<BaseActivity> activityStack3 = new Vector<BaseActivity>();
	public final static Vector<BaseActivity> activityStack4 = new Vector<BaseActivity>();
	/**
	 * 添加活动到栈
	 * @param act BaseActivity
	 */
	public static void add4(BaseActivity act) {
		if (!activityStack4.contains(act)) {
			activityStack4.add(act);
		}
	}
	/**
	 * 添加活动到栈
	 * @param act BaseActivity
	 */
	public static void add(BaseActivity act) {
		if (!activityStack.contains(act)) {
			activityStack.add(act);
		}
	}
	/**
	 * 添加活动到栈
	 * @param act BaseActivity
	 */
	public static void add3(BaseActivity act) {
		if (!activityStack3.contains(act)) {
			activityStack3.add(act);
		}
	}

	/**
	 * 从栈移出活动
	 * @param act BaseActivity
	 */
	public static void remove(BaseActivity act) {
		if (activityStack.contains(act)) {
			activityStack.remove(act);
		}
	}

	/**
	 * 清空活动
	 */
	public static void clear() {
		activityStack.clear();
	}

	/**
	 * 获取当前栈顶的活动
	 *
	 * @return BaseActivity 当前栈顶的activity
	 */
	public static BaseActivity getLast() {
		// On an empty list lastElement throws NoSuchElementException; getSize can be checked
		// first.
		return activityStack.lastElement();
	}

	/**
	 * 获取栈内数量
	 *
	 * @return 当前栈的大小
	 */
	public static int getSize() {
		return activityStack.size();
	}

	/**
	 * 退出程序
	 */
	public static void exit() {
		synchronized (activityStack) {
			for (BaseActivity activity : activityStack) {
				if (activity != null) {
					activity.finish();
				}
			}
			clear();
		}
	}
	/**
	 * 关闭指定类型的Activity
	 */
	public static<T extends BaseActivity> T findActivity(Class<T> clazz) {
		synchronized (activityStack) {
			for (BaseActivity activity : activityStack) {
				if (activity != null) {
					if (activity.getClass() == clazz) { // 判断当前activity是否为指定Activity
						activity.finish();
					}
				}
			}
		}
		return null;
	}
	/**
	 * 移除Activity
	 */
	public static <T extends BaseActivity> T removeActivity(Class<T> clazz) {
		synchronized (activityStack) {
			Iterator<BaseActivity> iterator = activityStack.iterator();
			while (iterator.hasNext()) {
				BaseActivity activity = iterator.next();
				if (activity != null) {
					if (activity.getClass() == clazz) { // 判断当前activity是否为指定Activity
						iterator.remove(); // 记得要移除
					}
				}
			}
		}
		return null;
	}
	/**
	 * 关闭除指定类型外的所有Activity并清空栈
	 */
	public static <T extends BaseActivity> T exit2(Class<T> clazz) {
		synchronized (activityStack) {
			for (BaseActivity activity : activityStack) {
				if (activity != null) {
					if (activity.getClass() != clazz) { // 判断当前activity是否为指定Activity
						activity.finish();
					}
				}
			}
			clear();
		}
		return null;
	}
	/**
	 * 关闭activityStack3中的所有Activity并清空
	 */
	public static <T extends AppCompatActivity> T exit4() {
		synchronized (activityStack3) {
			for (BaseActivity activity : activityStack3) {
				if (activity != null) {
					if (activity.getClass() != null) {
						activity.finish();
					}
				}
			}
			activityStack3.clear();
		}
		return null;
	}
	/**
	 * 关闭activityStack3中除指定类型外的所有Activity
	 */
	public static <T extends AppCompatActivity> T exit3(Class<T> clazz) {
		synchronized (activityStack3) {
			Iterator<BaseActivity> iterator = activityStack3.iterator();
			while (iterator.hasNext()) {
				BaseActivity activity = iterator.next();
				if (activity != null) {
					if (activity.getClass() != clazz) { // 判断当前activity是否为指定Activity
						activity.finish();
						iterator.remove();
					}
				}
			}
		}
		return null;
	}
	/**
	 * 从栈中取出指定的活动
	 */
	public static <T extends BaseActivity> T getActivity(Class<T> clazz) {
		BaseActivity activity = null;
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
	 * 关闭Activity
	 */
	public static <T extends BaseActivity> T finishActivity(Class<T> clazz) {
		T activity = getActivity(clazz);
		if (activity != null) {
			activity.finish();
			return activity;
		}
		return null;
	}

}
