/*
 * Keeps one lazily created shared stack of BaseActivity instances and finishes them from the top
 * down, optionally ending the whole process afterwards.
 */
package com.tv189.ixsymbol.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

	private Stack<BaseActivity> activities = new Stack<BaseActivity>();
	private static ActivityStack instance;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			if (activities.contains(activity)) {
				activities.remove(activity);
			}
		}
	}

	/**
	 * 结束所有的Activity
	 */
	public void exitApp(boolean killProcess) {
		while (activities.size() > 0) {
			// lastElement throws on an empty stack, so the size check guards each call, and
			// finishActivity removes the finished entry so the loop ends.
			finishActivity(getTopActivity());
		}

		if (killProcess) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	public Activity getTopActivity() {
		return activities.lastElement();
	}

}
