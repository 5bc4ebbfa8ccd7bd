/*
 * Receives ServerApi's version response for UpdateManager.checkVersion. On success it passes the
 * first server entry to showUpdateDialog with the manager's current context.
 */
package com.tv189.ixsymbol.common;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.net.ResultCallback;
import com.tv189.ixsymbol.request.entity.VerInfoEntity;
import com.tv189.ixsymbol.request.entity.VersionEntity;

import java.util.List;

class VersionCallback implements ResultCallback<VersionEntity> {
    final UpdateManager outer;

    VersionCallback(UpdateManager outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(VolleyError error) {
        // Only timeouts are shown to the user; other errors are just logged.
        if (error instanceof TimeoutError) {
            Toast.makeText(IpaApp.getInstance(), R.string.error_request, Toast.LENGTH_SHORT).show();
        }
        Log.i("", "error:" + error.toString());
    }

    @Override
    public void onSuccess(VersionEntity info) {
        // Code 0 marks success, and the info list must then hold at least one entry because get(0)
        // throws on an empty list.
        if (info.getCode() == 0) {
            List<VerInfoEntity> infoEntities = info.getInfo();
            outer.showUpdateDialog(outer.context, infoEntities.get(0));
        }
    }
}
