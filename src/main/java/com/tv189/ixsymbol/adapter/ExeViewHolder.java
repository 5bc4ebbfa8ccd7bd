/*
 * Caches the status icon, index label and four option texts of one exercise row, found once at
 * inflation.
 */
package com.tv189.ixsymbol.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExeViewHolder {
	public ImageView statusIcon;
	public TextView indexText, item0Text, item1Text, item2Text, item3Text;
	final ExeAdapter adapter;

	ExeViewHolder(ExeAdapter adapter) {
		this.adapter = adapter;
	}
}
