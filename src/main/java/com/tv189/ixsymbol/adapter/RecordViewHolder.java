/*
 * Caches one record row's views, found once at inflation; the swipe layout and delete button stay
 * package-private for the adapter's listeners.
 */
package com.tv189.ixsymbol.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv189.ixsymbol.view.CircleProgress;
import com.tv189.ixsymbol.view.SwipeLayout;

public class RecordViewHolder {

	final RecordAdapter adapter;

	public RecordViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView thumbIcon;
	public TextView nameText, createTimeText, durationText;
	public CircleProgress progressView;

	SwipeLayout swipeLayout;
	Button deleteButton;

}
