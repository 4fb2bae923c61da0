package com.norbera.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast helpers, all centred. isShow is a global switch that other code can turn off.
 */
public class ToastUtil {
	/**
	 * Only the show(Context, CharSequence) overload stores its toast here, so it can be shown
	 * again later.
	 */
	private static Toast toast;

	public static Boolean isShow = true;

	/**
	 * 短时间显示Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void showShort(Context context, CharSequence message) {
		if (isShow) {
			// A new local Toast on every call; the stored toast is left untouched.
			Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			toast.setText(message);
			center(toast);
			toast.show();
		}
	}

	/**
	 * 短时间显示Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void showShort(Context context, int message) {
		// The int overloads resolve a string resource id through the context.
		showShort(context, context.getString(message));
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void showLong(Context context, CharSequence message) {
		if (isShow) {
			Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
			toast.setText(message);
			center(toast);
			toast.show();
		}
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void showLong(Context context, int message) {
		showLong(context, context.getString(message));
	}

	/**
	 * 显示Toast，消息为空时再次显示上一个Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void show(Context context, CharSequence message) {
		// Null or empty text, or isShow being false, skips creation. With empty text the last stored
		// toast is then shown again if there is one; with isShow false nothing is shown.
		if (isShow && !TextUtils.isEmpty(message)) {
			toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			toast.setText(message);
			center(toast);
		}
		if (isShow && toast != null) {
			toast.show();
		}
	}

	/**
	 * 显示Toast，消息为空时再次显示上一个Toast
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 */
	public static void show(Context context, int message) {
		show(context, context.getString(message));
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 * @param duration
	 *            显示的时间
	 */
	public static void show(Context context, CharSequence message, int duration) {
		if (isShow) {
			Toast toast = Toast.makeText(context, "", duration);
			toast.setText(message);
			center(toast);
			toast.show();
		}
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param context欲显示Toast的组件
	 * @param message
	 *            显示字符
	 * @param duration
	 *            显示的时间
	 */
	public static void show(Context context, int message, int duration) {
		show(context, context.getString(message), duration);
	}

	public static void center(Toast toast) {
		toast.setGravity(Gravity.CENTER, 0, 0);
	}
}
