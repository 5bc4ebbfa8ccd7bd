/*
 * The record's id and path are read first, then the row and the file are deleted. The deleted row
 * becomes the fragment's currentHolder with its ring emptied, and then stopPlayback runs.
 */
package com.tv189.ixsymbol.fragment;

import android.view.View;

import com.tv189.ixsymbol.adapter.RecordViewHolder;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.Logger;
import com.tv189.ixsymbol.net.VoiceRecorder;

/**
 * Delete action from the adapter: removes the database row by id and the audio file by path, then
 * stops playback.
 */
class RecordDeleteListener implements ItemDeleteListener {

    final RecordListFragment fragment;

    RecordDeleteListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDelete(View view, int position, RecordEntity record, RecordViewHolder holder) {
        int id = record.getId();
        String path = record.getPath();
        Logger.logInfo("dev", "id====================" + id);
        fragment.recordStore.deleteRecord(id);
        VoiceRecorder.getInstance(null).deleteFile(path);
        // The ring of the row that was current is emptied first, so no other row keeps showing
        // progress after playback stops.
        if (fragment.currentHolder != null)
            fragment.currentHolder.progressView.resetProgress();
        fragment.currentHolder = holder;
        holder.progressView.resetProgress();
        // The list is not reloaded here. The row stays until the next loadRecords.
        fragment.stopPlayback();
    }
}
