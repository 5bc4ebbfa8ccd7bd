/*
 * RecordDeleteListener implements this: it deletes the record's row and audio file, and uses the
 * holder to empty the row's progress ring.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.adapter.RecordViewHolder;
import com.tv189.ixsymbol.entity.RecordEntity;

/**
 * Delete callback for a record row, with its position and view holder.
 */
public interface ItemDeleteListener {
	void onItemDelete(View view, int position, RecordEntity record, RecordViewHolder holder);
}
