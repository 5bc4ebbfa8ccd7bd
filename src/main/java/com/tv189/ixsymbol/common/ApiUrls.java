/*
 * Holds the endpoint URLs for the course-ware update check, client error reports and file upload.
 * Each one is built once from the HostConfig hosts when the interface is first used.
 */
package com.tv189.ixsymbol.common;

import com.tv189.ixsymbol.request.HostConfig;

public interface ApiUrls {
	public static final String UPDATE_COURSEWARE_URL = HostConfig.getApiHost() + "amsAction/updateCourseWareApp.json";
	public static final String ERROR_REPORT_URL = HostConfig.getApiHost()
            + "courseWareAction/clientRequestError.json";

	public static final String UPLOAD_URL = HostConfig.getUploadHost() + "elip/file/upload";
}
