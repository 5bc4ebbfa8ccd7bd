/*
 * Once the player is prepared, starts the row's progress view for the take's length and then
 * starts playback.
 */
package com.tv189.ixsymbol.fragment;

import android.media.MediaPlayer;

import com.tv189.ixsymbol.adapter.RecordViewHolder;

class PlayPreparedListener implements MediaPlayer.OnPreparedListener {

    final RecordListFragment fragment;
    final RecordViewHolder holder;

    PlayPreparedListener(RecordListFragment fragment, RecordViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (player != null) {
            int voiceDuration = fragment.player.getDuration();
            // Milliseconds become whole seconds by truncation, so a 4500 ms take runs the progress
            // for 4 seconds.
            holder.progressView.startProgress(voiceDuration / 1000);
            player.start();
        }
    }
}
