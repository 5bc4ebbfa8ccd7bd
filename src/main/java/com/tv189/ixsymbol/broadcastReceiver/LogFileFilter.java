/*
 * Accepts files whose name ends with the given suffix followed by ".txt"; for suffix "abc",
 * "x_abc.txt" passes and "abc.log" does not.
 */
package com.tv189.ixsymbol.broadcastReceiver;

import java.io.File;
import java.io.FileFilter;

class LogFileFilter implements FileFilter{
	
	final ReporterLocalData receiver ;
	final String suffix;
	LogFileFilter(final ReporterLocalData _receiver,final String _suffix){
		receiver = _receiver;
		suffix   = _suffix;
	}
	@Override
	public boolean accept(File pathname) {
		return pathname.getName().endsWith(suffix+".txt");
	}
	
}
