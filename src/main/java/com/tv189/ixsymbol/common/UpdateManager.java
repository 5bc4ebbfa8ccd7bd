/*
 * Drives the in-app update. checkVersion asks ServerApi for version info with a VersionCallback,
 * and on success the callback passes the first entry to showUpdateDialog. That method compares the
 * installed version name with the server's through isNewerVersion. If the server is newer, it
 * shows a dialog whose positive button leads through UpdateClickListener and UpdateThread to
 * startDownload, which starts UpdateService. If not, it shows a toast saying the app is current.
 */
package com.tv189.ixsymbol.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tv189.ixsymbol.UpdateService.UpdateService;
import com.tv189.ixsymbol.net.VersionUtils;
import com.tv189.ixsymbol.request.ServerApi;
import com.tv189.ixsymbol.request.entity.VerInfoEntity;

public class UpdateManager {
    /**
     * There is one shared instance. getInstance replaces its context on every call, so the
     * callback and startDownload use the most recent caller's context.
     */
    private static UpdateManager instance = null;
    Context context;
    private ServerApi versionClient;

    private UpdateManager(Context context) {
        this.context = context;
        if (versionClient == null) {
            versionClient = new ServerApi();
        }
    }

    public static UpdateManager getInstance(Context ctx)
    {
        if (instance == null) {
            instance = new UpdateManager(ctx);
        }
        instance.context = ctx;
        return instance;
    }

    public void checkVersion() {
        String appKey = "YOUR_APP_KEY";
        versionClient.fetchVersion(appKey, new VersionCallback(this));
    }

    /**
     * context must be an Activity because of the cast below, and no dialog is shown while that
     * activity is finishing. Only the entry's path, version and name are read.
     */
    public boolean showUpdateDialog(Context context, VerInfoEntity dto) {
        final String down_url = dto.getPath();
        final String app_version = dto.getVersion();
        final String app_name = dto.getName();

        String curr_version = VersionUtils.getAppVersionName(context);
        if (isNewerVersion(curr_version, app_version)) {
            // 弹出对话框提示更新
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("版本更新");
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setMessage("当前版本：" + curr_version + "\n服务器版本：" + app_version);
            builder.setPositiveButton("立即更新", new UpdateClickListener(this, app_name, down_url));
            builder.setNegativeButton("下次再说", new CancelClickListener(this));
            if (!((Activity) context).isFinishing())
                builder.show();

        } else {
            Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_LONG).show();
            return false;
        }
        return false;
    }

    /**
     * Compares dotted numeric versions part by part, using at most the first three parts. Example:
     * current "1.2.3" against server "1.3.0" gives 1 = 1, then 3 > 2, so true. Current "1.2"
     * against "1.2.1" compares two equal parts and gives false. An empty current version counts as
     * older. An empty, identical or dot-less server version, or any non-numeric part, gives false.
     */
    public boolean isNewerVersion(String curr_version, String server_version) {
        if (TextUtils.isEmpty(curr_version)) {
            return true;
        }
        if (TextUtils.isEmpty(curr_version) || TextUtils.isEmpty(server_version)
                || curr_version.equalsIgnoreCase(server_version)) {
            return false;
        }
        if (!server_version.contains(".")) {
            return false;
        }
        String server_code[] = server_version.split("\\.");
        String local_code[] = curr_version.split("\\.");
        try {
            for (int i = 0; i < Math.min(3, Math.min(server_code.length, local_code.length)); i++) {
                if (Integer.valueOf(server_code[i]) > Integer.valueOf(local_code[i])) {
                    return true;
                }
                else if (Integer.valueOf(server_code[i]) < Integer.valueOf(local_code[i])) {
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }


    /**
     * 开始下载文件
     */
    public void startDownload(String app_name, String down_url) {
        // Starts UpdateService with the name and URL as the "Key_App_Name" and "Key_Down_Url"
        // extras; the service performs the download.
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("Key_App_Name", app_name);
        intent.putExtra("Key_Down_Url", down_url);
        context.startService(intent);
    }


}
