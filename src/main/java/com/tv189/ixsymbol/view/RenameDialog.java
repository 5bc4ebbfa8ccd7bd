/*
 * The views are looked up once, from one inflated layout, and kept in fields. So the setters and
 * getInputName work both before and after show.
 */
package com.tv189.ixsymbol.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tv189.ixsymbol.R;

/**
 * Asks for a new record name, with cancel and confirm buttons whose actions the caller sets.
 */
public class RenameDialog extends Dialog {

    private final View contentView;
    private final EditText nameEdit;
    private final Button cancelButton, confirmButton;

    /**
     * The content is inflated here, so the listeners can be set before show(), but it is set in
     * onCreate: a window feature such as FEATURE_NO_TITLE can still be requested after this.
     */
    public RenameDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rename, null);
        nameEdit = (EditText) contentView.findViewById(R.id.rename_et_name);
        cancelButton = (Button) contentView.findViewById(R.id.rename_btn_cancel);
        confirmButton = (Button) contentView.findViewById(R.id.rename_btn_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show, after any requestWindowFeature call made between construction
        // and show.
        setContentView(contentView);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // The dialog never dismisses itself on these clicks, so each listener has to close it.
        // Setting a listener again replaces the earlier one.
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * @return the name typed so far, never null
     */
    public String getInputName() {
        return nameEdit.getText().toString();
    }
}
