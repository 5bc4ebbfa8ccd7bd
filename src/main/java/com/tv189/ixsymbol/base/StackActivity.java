/*
 * Registration happens after super.onCreate and removal before super.onDestroy, so IpaApp sees
 * each activity only between those points.
 */
package com.tv189.ixsymbol.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tv189.ixsymbol.common.IpaApp;

/**
 * 
 * 对Activity进行管理的基类,创建时向IpaApp注册,销毁时移除
 * 
 */

public class StackActivity extends FragmentActivity {
	private boolean trackActivity = true;
	private boolean pendingFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// trackActivity starts true and is never changed here, so every instance registers.
		if (trackActivity) {
			IpaApp.getInstance().addActivity(this);
		}
	}

	@Override
	protected void onDestroy() {
		// Removal is not guarded by trackActivity, so it runs for every instance.
		IpaApp.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
