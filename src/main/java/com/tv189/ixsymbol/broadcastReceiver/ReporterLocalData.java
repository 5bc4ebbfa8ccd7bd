/*
 * On the "com.tv189.ixsymbol.notify.reportlog" broadcast it starts a thread that finds this
 * device's log files in the app files directory and queues one multipart upload per file. Each
 * upload's listener deletes its local file when the server returns code 0, then calls sendLogs to
 * report the remote path. The ServerApi used for those reports is created once and shared by all
 * callbacks.
 */
package com.tv189.ixsymbol.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ch.boye.httpclientandroidlib.entity.ContentType;

import com.tv189.ixsymbol.common.ApiUrls;
import com.tv189.ixsymbol.common.StoragePaths;
import com.tv189.ixsymbol.net.DateFormatter;
import com.tv189.ixsymbol.net.RequestSigner;
import com.tv189.ixsymbol.request.ServerApi;
import com.tv189.ixsymbol.request.RequestDispatcher;
import com.tv189.ixsymbol.request.TextRequest;

import java.io.File;

public class ReporterLocalData extends BroadcastReceiver {
	
	ServerApi requestSender;
	
	private final String logTag = "ReporterLocalData";
	
	/**
	 * Remote directory for uploaded logs; UploadListener also prefixes it to the file name when
	 * reporting a finished upload.
	 */
	static final String uploadPath = "/clienterror/ERROR_LOG_IPA_ANDROID/YOUR_APP_ID/" + StoragePaths.ANDROID_ID + "/";
	
	/**
	 * Signs a query-style string in the fixed key order filePath, time, uid, with "&" after every
	 * pair including the last, for example "filePath=P&time=T&uid=U&".
	 */
	private String buildSignParams(final String phone,final String filePath,final String time){
		StringBuffer signParam = new StringBuffer();
		signParam.append("filePath").append("=").append(filePath).append("&")
				 .append("time").append("=").append(time).append("&")
				 .append("uid").append("=").append(phone).append("&");
		return RequestSigner.sign(signParam.toString());
	}
	
	void sendLogs(String remoteFileName){
		// Created on the first call and reused afterwards.
		if (requestSender == null) {
			requestSender = new ServerApi();
		}
		
		requestSender.reportError("YOUR_APP_ID", remoteFileName, new IgnoreResponseListener(this));
	}
	
	/*
	 * Uploads every file in the app's files directory whose name ends with the uid and ".txt".
	 */
	public void reportLocalLogs(Context context){
		// Without a device id there is no suffix to filter files by and no uid to send, so nothing
		// is uploaded.
		if(StoragePaths.ANDROID_ID == null)
			return;
		final String uid = StoragePaths.ANDROID_ID;
		// One timestamp is shared by every upload in this batch and by its signature.
		final String time = DateFormatter.getInstance().format("yyyyMMddHHmmss");
		File userDirectory = context.getFilesDir();
		File [] files  = userDirectory.listFiles(new LogFileFilter(this,uid));
		
		// listFiles returns null when the directory cannot be read; both that and an empty result
		// end the call quietly.
		if(files == null || files.length == 0)
			return;
		
		Log.d(logTag, "read finename="+uid+time);
		final String uploadURI = ApiUrls.UPLOAD_URL;
		for (int i = 0; i < files.length; ++i) {
			// The listener gets the whole array plus this index so its callback can delete and
			// name exactly the file this request sent.
			TextRequest uploadRequest = new TextRequest(uploadURI, new UploadListener(this,files,i));
			uploadRequest.addFileBody("file", files[i], ContentType.DEFAULT_BINARY, files[i].getName());
			uploadRequest.addTextBody("uid", uid);
			uploadRequest.addTextBody("fileName", files[i].getName());
			uploadRequest.addTextBody("filePath",uploadPath);
			uploadRequest.addTextBody("appId", "YOUR_APP_ID");
			uploadRequest.addTextBody("time",time);
			// The signature covers only uid, uploadPath and time, not the file, so every request
			// in one batch carries the same sign value.
			uploadRequest.addTextBody("sign", buildSignParams(uid, uploadPath, time));
			uploadRequest.setTag(30);
			uploadRequest.addTextBody("isTransCode", "2");
			// Requests are only queued here; their results arrive asynchronously in
			// UploadListener.
			RequestDispatcher.getInstance().getRequestQueue().add(uploadRequest);
			Log.d(logTag, "upload :"+files[i].getName());
		}
	}
	
	@Override
	public void onReceive(Context context,Intent intent) {
		String action = intent.getAction();
        // Any other action is ignored.
        if ("com.tv189.ixsymbol.notify.reportlog".equals(action)) {
        	ReportLogThread reportLogThread = new ReportLogThread(this, context);
    		reportLogThread.start();
        }
	}
}
