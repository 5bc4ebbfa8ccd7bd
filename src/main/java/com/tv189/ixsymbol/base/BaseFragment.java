/*
 * Support-library fragment base whose lifecycle overrides only delegate to Fragment.
 */
package com.tv189.ixsymbol.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment{
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
            Bundle savedInstanceState) {  
        return super.onCreateView(inflater, container, savedInstanceState);  
    } 
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Empty hook with no default behaviour; nothing in this class calls it, so a subclass must
	 * override it and invoke it itself.
	 */
	public void onInitData(Bundle savedInstanceState)
	{
	}
}
