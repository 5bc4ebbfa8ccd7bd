/*
 * Saves the name typed in the rename dialog for one take. A non-blank name replaces the stored
 * record that has the same id, keeping its creation time, duration and path; the list then reloads
 * and the dialog closes.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;
import android.widget.Toast;

import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.KeyboardUtils;
import com.tv189.ixsymbol.view.RenameDialog;

class RenameConfirmListener implements View.OnClickListener {

    final RecordRenameListener outerListener;

    final RenameDialog dialog;
    final RecordEntity entity;

    RenameConfirmListener(RecordRenameListener outerListener, RenameDialog dialog, RecordEntity entity) {
        this.outerListener = outerListener;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String newTitle = dialog.getInputName();
        // Whitespace-only input such as "  " trims to length 0 and is refused with a toast.
        if (newTitle != null && newTitle.trim().length() > 0) {
            int id = entity.getId();
            String createTimeStr = entity.getCreateTime();
            String longTime = entity.getLongTime();
            String path = entity.getPath();
            RecordEntity newRecord = new RecordEntity(newTitle, createTimeStr, longTime, path);
            outerListener.fragment.recordStore.updateRecord(newRecord, id);
            // Reloads the list so the new name shows, and the spinner is hidden after 500 ms.
            outerListener.fragment.scheduleRefresh(500);
            dialog.dismiss();
            // The keyboard goes with the dialog; a rejected name leaves both open for a retry.
            KeyboardUtils.toggleKeyboard(outerListener.fragment.getContext());
        } else {
            Toast.makeText(outerListener.fragment.getActivity(), "无效命名", Toast.LENGTH_SHORT).show();
        }
    }
}
