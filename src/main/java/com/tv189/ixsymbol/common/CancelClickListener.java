/*
 * Handles the update dialog's negative button. onClick does nothing, so the dialog's own dismissal
 * is the only effect.
 */
package com.tv189.ixsymbol.common;

import android.content.DialogInterface;

class CancelClickListener  implements DialogInterface.OnClickListener {
	final UpdateManager outer;

	CancelClickListener(UpdateManager manager) {
		outer = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog just closes; the update is postponed.
	}
}
