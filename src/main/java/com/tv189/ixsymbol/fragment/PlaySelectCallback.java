/*
 * A record row uses this to ask for its take to play.
 */
package com.tv189.ixsymbol.fragment;

import com.tv189.ixsymbol.adapter.RecordViewHolder;

public interface PlaySelectCallback {
	void onPlay(int position, RecordViewHolder holder);
}
