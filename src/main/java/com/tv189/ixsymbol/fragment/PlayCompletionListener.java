package com.tv189.ixsymbol.fragment;

import android.media.MediaPlayer;

/**
 * Completion handler for players created in playRecord.
 */
class PlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final RecordListFragment fragment;

    PlayCompletionListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A take played to its end is released; the fragment no longer holds it.
        player.release();
        fragment.player = null;
    }

}
