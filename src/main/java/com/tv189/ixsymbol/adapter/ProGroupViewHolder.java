/*
 * Holds the title text of one group row, found once at inflation.
 */
package com.tv189.ixsymbol.adapter;

import android.widget.TextView;

class ProGroupViewHolder {
	public TextView titleText;
	final ProGroupAdapter adapter;

	ProGroupViewHolder(ProGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
