/*
 * Forwards a row's play request to playRecord. It then stores that row's holder as selectedHolder,
 * which stopPlayback resets the next time playback stops.
 */
package com.tv189.ixsymbol.fragment;

import com.tv189.ixsymbol.adapter.RecordViewHolder;

class PlaySelectListener implements PlaySelectCallback {

    final RecordListFragment fragment;

    PlaySelectListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlay(int position, RecordViewHolder holder) {
        fragment.playRecord(position, holder);
        fragment.selectedHolder = holder;
    }

}
