/*
 * Closes the rename dialog without changes and calls KeyboardUtils.toggleKeyboard, as
 * RenameConfirmListener does on success, so both ways out of the dialog handle the keyboard alike.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.net.KeyboardUtils;
import com.tv189.ixsymbol.view.RenameDialog;

class RenameCancelListener implements View.OnClickListener {

    final RecordRenameListener outerListener;
    final RenameDialog dialog;

    RenameCancelListener(RecordRenameListener outerListener, RenameDialog dialog) {
        this.outerListener = outerListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        KeyboardUtils.toggleKeyboard(outerListener.fragment.getContext());
    }
}
