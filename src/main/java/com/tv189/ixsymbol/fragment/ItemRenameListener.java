/*
 * RecordRenameListener implements this and opens a RenameDialog; RecordRenameClickListener calls
 * it with the tapped row's values.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.adapter.RecordViewHolder;
import com.tv189.ixsymbol.entity.RecordEntity;

/**
 * Rename callback for a record row (a tap on its name), with its position and view holder.
 */
public interface ItemRenameListener {
	void onItemRename(View view, int position, RecordEntity record, RecordViewHolder holder);
}
