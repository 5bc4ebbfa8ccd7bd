package com.tv189.ixsymbol.base;

import android.os.Bundle;
import android.support.v4.app.o;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends o{
	
	/**
	 * Passes every argument to the superclass and returns its result unchanged.
	 */
	@Override  
    public View a(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        return super.a(inflater, container, savedInstanceState);  
    } 
	
	@Override
	public void d(Bundle savedInstanceState)
	{
		super.d(savedInstanceState);
	}
	
	/**
	 * Empty by default; the base class does nothing with it.
	 */
	public void onInitData(Bundle savedInstanceState)
	{
	}
}
