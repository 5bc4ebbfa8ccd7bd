/*
 * Result callback for the error-report call that ignores both success and failure, so the outcome
 * of ReporterLocalData.sendLogs never affects the app.
 */
package com.tv189.ixsymbol.broadcastReceiver;

import com.android.volley.VolleyError;
import com.tv189.ixsymbol.net.ResultCallback;
import com.tv189.ixsymbol.request.entity.ResponseInfo;

class IgnoreResponseListener implements ResultCallback<ResponseInfo>{

	final ReporterLocalData receiver;
	IgnoreResponseListener(final ReporterLocalData _receiver){
		receiver = _receiver;
	}
	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		
	}
	@Override
	public void onFailure(VolleyError volleyError) {
		
	}
	
}
