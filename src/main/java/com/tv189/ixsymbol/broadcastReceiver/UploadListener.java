/*
 * Handles one upload's reply by parsing the JSON string into ResponseInfo; on code 0 it deletes
 * the local log file and reports its remote path through the receiver. Network errors and non-zero
 * codes are only logged, so the file stays on disk for a later run.
 */
package com.tv189.ixsymbol.broadcastReceiver;

import android.util.Log;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.google.gson.Gson;
import com.tv189.ixsymbol.request.entity.ResponseInfo;

import java.io.File;

class UploadListener extends Listener{

    final ReporterLocalData receiver;
    final File []files;
    final int index;
    UploadListener(final ReporterLocalData _receiver, File []_files,int _i) {
    	receiver = _receiver;
    	files    = _files;
    	index    = _i;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast relies on the request delivering its body as a String.
        handleResponse((String) response);
    }

    @Override
    public void onError(NetroidError error) {
        Log.d("ReporterLocalData", "msg:" + error.getMessage());
    }
    
    public void handleResponse(final String response) {
        ResponseInfo resInfo = new Gson().fromJson(response, ResponseInfo.class);
        if (resInfo.getCode() == 0) {
        	// getName still works after deletion because File holds only the path, so the remote
        	// name can be built below.
        	files[index].delete();
        	Log.d("ReporterLocalData", "upload errorLog success!");
        	receiver.sendLogs(ReporterLocalData.uploadPath+files[index].getName());
        }else{
            Log.d("ReporterLocalData", "upload errorLog failed!"+"msg:"+resInfo.getMsg());
        }
    }
}
