/*
 * Issues two server calls, each through a fresh NetClient: a signed GET for version info, whose
 * callback is wrapped so null results and null errors are not passed on, and a form POST that
 * reports an error file path. Results arrive on the callbacks given.
 */
package com.tv189.ixsymbol.request;

import com.tv189.ixsymbol.net.NetClient;
import com.tv189.ixsymbol.net.ResultCallback;
import com.tv189.ixsymbol.request.entity.ResponseInfo;
import com.tv189.ixsymbol.request.entity.VersionEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 用户请求服务器端api的代理.
 *
 */
public class ServerApi {

    public void fetchVersion(String appIds, ResultCallback<VersionEntity> callback) {
        String url = RequestUrls.buildUrl(appIds);
        NetClient<VersionEntity> netClient = new NetClient<VersionEntity>();
		netClient.get(url, VersionEntity.class, new VersionCallbackAdapter(this,callback));
    }

    public void reportError(String appId, String errorFilePath, ResultCallback<ResponseInfo> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        params.put("errorFilePath", errorFilePath);
        NetClient<ResponseInfo> netClient = new NetClient<ResponseInfo>();
		// The callback goes to NetClient unwrapped, so it receives a null result or a parse error
		// just as they come.
		netClient.post(RequestUrls.getErrorReportUrl(), params, ResponseInfo.class, callback);

    }

}
