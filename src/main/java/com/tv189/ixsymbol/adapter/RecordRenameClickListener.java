/*
 * Built for each bound row. The record is looked up in adapter.records by the stored position when
 * the tap happens, not when the listener is made.
 */
package com.tv189.ixsymbol.adapter;

import android.view.View;

/**
 * A tap on the record name goes to the rename listener's onItemRename with the row's view,
 * position, record and holder.
 */
class RecordRenameClickListener implements View.OnClickListener {
	final RecordAdapter adapter;
	
	final View itemView;
	final int position;
	final RecordViewHolder holder;

	RecordRenameClickListener(RecordAdapter adapter,View itemView,
			int position, RecordViewHolder holder) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.renameListener.onItemRename(itemView, position,
				adapter.records.get(position), holder);
	}
}
