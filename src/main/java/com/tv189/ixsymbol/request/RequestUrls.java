/*
 * Builds the two server URLs from ApiUrls constants; only the version query gets the signed query
 * string from SignedUrlBuilder appended.
 */
package com.tv189.ixsymbol.request;

public class RequestUrls {
    public static String getErrorReportUrl() {
        // 服务端错误日志地址
        return com.tv189.ixsymbol.common.ApiUrls.ERROR_REPORT_URL;
    }

    public static String buildUrl(String appIds) {
    	// 带签名的版本查询地址
        String param = new SignedUrlBuilder().addParam("appIds", appIds).build();
        return com.tv189.ixsymbol.common.ApiUrls.UPDATE_COURSEWARE_URL + param;
    }
}
