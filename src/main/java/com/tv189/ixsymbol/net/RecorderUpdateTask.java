/*
 * A Runnable posted by VoiceRecorder's handler. Each run refreshes the volume icon, and that
 * refresh posts the task again while monitoring is on.
 */
package com.tv189.ixsymbol.net;

class RecorderUpdateTask implements Runnable {
    final VoiceRecorder recorder;

    RecorderUpdateTask(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.updateVolumeLevel();
    }
}
