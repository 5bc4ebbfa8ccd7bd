/*
 * Each tap builds a new RenameDialog on the fragment's activity. The confirm listener gets this
 * object, the dialog and the record; the cancel listener gets only this object and the dialog.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;
import android.view.Window;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.adapter.RecordViewHolder;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.view.RenameDialog;

/**
 * Installed as the adapter's rename listener: opens the rename dialog for the tapped record.
 */
class RecordRenameListener implements ItemRenameListener {

    final RecordListFragment fragment;

    RecordRenameListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRename(View v, int position, final RecordEntity record, RecordViewHolder holder) {
        final RenameDialog dialog = new RenameDialog(fragment.getActivity(), R.style.dialog_basic);
        // This can be requested before show because RenameDialog sets its content only in
        // onCreate.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through confirm (with a name) or cancel, and
        // both of those toggle the keyboard.
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new RenameConfirmListener(this, dialog, record));
        dialog.setCancelClickListener(new RenameCancelListener(this, dialog));
        dialog.show();
    }
}
