/*
 * Forwards a tap on a row's progress view to the adapter's play callback, with that row's position
 * and holder.
 */
package com.tv189.ixsymbol.adapter;

import android.view.View;

class RecordProgressClickListener implements View.OnClickListener {

	final RecordAdapter adapter;
	final int position;
	final RecordViewHolder holder;

	RecordProgressClickListener(RecordAdapter adapter, int position,
			RecordViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.progressListener.onPlay(position, holder);
	}
}
