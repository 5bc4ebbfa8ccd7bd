/*
 * Handles the two buttons of ExeListFragment. Edit puts the fragment's adapter into editable mode.
 * Refresh rereads the exercises from the fragment's current JSON path and replaces the adapter's
 * data. Both then redraw the list, and clicks from any other view are ignored.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.entity.ExeEntity;
import com.tv189.ixsymbol.net.JsonAssetLoader;

import java.util.ArrayList;

class ExeClickListener implements View.OnClickListener {

    final ExeListFragment fragment;

    ExeClickListener(ExeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no exercises loaded there is no adapter, and nothing to mark or reload.
        if (fragment.adapter == null)
            return;
        switch (v.getId()) {
            case R.id.exe_btn_edit: {
                fragment.adapter.setEditable(true);
                fragment.adapter.notifyDataSetChanged();
                break;
            }
            case R.id.exe_btn_refresh: {
                // Reads the same path that loadExeList built for the current symbol.
                ArrayList<ExeEntity> exeEntities = JsonAssetLoader.loadExeEntities(fragment.getActivity(), fragment.jsonPath);
                fragment.adapter.replaceData(exeEntities);
                fragment.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
