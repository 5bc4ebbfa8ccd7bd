/*
 * Background thread that runs ReporterLocalData.reportLocalLogs with the stored context, so file
 * listing and request setup happen off the thread that called onReceive.
 */
package com.tv189.ixsymbol.broadcastReceiver;

import android.content.Context;

class ReportLogThread extends Thread{
	
	final ReporterLocalData receiver ;
	
	final Context context;
	ReportLogThread(final ReporterLocalData _receiver,final Context _context){
		receiver = _receiver;
		context  = _context;
	}
	
	@Override
	public void run() {
		receiver.reportLocalLogs(context);
	}
}
