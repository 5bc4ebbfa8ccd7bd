/*
 * Base activity that inherits StackActivity's registration with IpaApp; each override here only
 * delegates to its superclass.
 */
package com.tv189.ixsymbol.base;

import android.os.Bundle;

/**
 * Activity基类
 */
public class BaseActivity extends StackActivity {

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

}
