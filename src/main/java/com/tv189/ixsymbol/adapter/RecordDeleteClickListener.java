/*
 * Deletes one recording row when its delete button is tapped.
 */
package com.tv189.ixsymbol.adapter;

import android.view.View;

import com.tv189.ixsymbol.fragment.RecordListFragment;

class RecordDeleteClickListener implements View.OnClickListener {

	final View itemView;
	final RecordAdapter adapter;
	final int position;
	final RecordViewHolder holder;

	RecordDeleteClickListener(RecordAdapter adapter, View itemView,
			int position, RecordViewHolder holder) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The delete callback runs before removal, so it still gets the record at this position;
		// then the list shrinks, the empty state and list are refreshed, and the open row is
		// closed.
		adapter.deleteListener.onItemDelete(itemView, position,
				adapter.records.get(position), holder);
		adapter.records.remove(position);

		RecordListFragment.updateEmptyState(adapter.records.size());
		adapter.notifyDataSetInvalidated();
		adapter.openedLayout.close(true);
	}
}
