/*
 * Records microphone audio into AMR files under VOICE_DIR and, while recording, shows the loudness
 * on a bound ImageView. startRecording builds and starts a MediaRecorder. updateVolumeLevel then
 * reads the peak amplitude and reposts itself through the handler every 300 ms until stopRecording
 * clears monitoring, the recorder and the view. The recorder and view are static and shared by the
 * single instance. getInstance rebinds the view, so because stopRecording clears it, getInstance
 * must run again before the next recording for the icon to update.
 */
package com.tv189.ixsymbol.net;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.tv189.ixsymbol.R;

import java.io.File;

public class VoiceRecorder {

    private static MediaRecorder recorder;
    boolean recording = false;
    static VoiceRecorder instance;
    /**
     * Binds to the looper of the thread that first creates the instance, so that thread must have
     * one. It should be the UI thread, because the posted task changes the ImageView.
     */
    private final Handler handler = new Handler();
    private Runnable updateRunnable = new RecorderUpdateTask(this);
    /**
     * With 1 as the reference, the ratio computed below is the raw amplitude.
     */
    private int referenceAmplitude = 1;
    private int updateIntervalMs = 300;
    private boolean monitoring = true;
    private String filePath;
    static ImageView imageView;

    public static VoiceRecorder getInstance(ImageView view) {
        if (instance == null) {
            instance=new VoiceRecorder();
        }
        imageView=view;
        return instance;
    }
    /**
     * Configures the recorder in the order MediaRecorder requires: source, format, encoder, output
     * file, then prepare. A prepare failure becomes a RuntimeException, which startRecording
     * catches.
     */
    private void startRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File folder = new File(CommonUtils.VOICE_DIR);
        if(!folder.exists()){
            folder.mkdirs();
        }
        // Names the file by start time to the second: VOICE_DIR, then 14 digits, then ".amr".
        filePath = CommonUtils.VOICE_DIR+CommonUtils.currentTimeString()+".amr";
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
    final void updateVolumeLevel() {
        if (recorder != null) {
            // getMaxAmplitude returns the peak since its previous call and 0 on the first call, so
            // each poll measures the last interval. Example: a peak of 1000 gives 20 * log10(1000)
            // = 60 dB, which selects case 6 and the sixth wave icon.
            double amplitude = (double) recorder.getMaxAmplitude() / referenceAmplitude;
            int db = (int) (amplitude > 1 ? 20 * Math.log10(amplitude) : 0);
           // Levels below 10 dB match no case and leave the icon unchanged.
           switch (db/10){
               case 1:
                   imageView.setImageResource(R.drawable.icon_audio_wave_1);
                   break;
               case 2:
                   imageView.setImageResource(R.drawable.icon_audio_wave_2);
                   break;
               case 3:
                   imageView.setImageResource(R.drawable.icon_audio_wave_3);
                   break;
               case 4:
                   imageView.setImageResource(R.drawable.icon_audio_wave_4);
                   break;
               case 5:
                   imageView.setImageResource(R.drawable.icon_audio_wave_5);
                   break;
               case 6:
                   imageView.setImageResource(R.drawable.icon_audio_wave_6);
                   break;
               case 7:
                   imageView.setImageResource(R.drawable.icon_audio_wave_7);
                   break;
               case 8:
                   imageView.setImageResource(R.drawable.icon_audio_wave_8);
                   break;
               case 9:
                   imageView.setImageResource(R.drawable.icon_audio_wave_9);
                   break;
               case 10:
                   imageView.setImageResource(R.drawable.icon_audio_wave_10);
                   break;

           }

            // Reposting stops once monitoring is false. A post still pending after stopRecording
            // finds the recorder null and does nothing.
            if (monitoring) {
                handler.postDelayed(updateRunnable, updateIntervalMs);
            }
        }
    }
    public String getFilePath() {
        return filePath;
    }
    /**
     * Only a regular file is deleted; a missing path or a directory is left alone.
     */
    public void  deleteFile(String path){
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }
    public void startRecording() {
        try {
            startRecorder();
            recorder.start();
            recording = true;
            monitoring = true;
            // Without a view, the first update does not run, so no polling starts for this
            // recording.
            if (imageView != null) {
                updateVolumeLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tester","录制失败");
            // A recorder that could not prepare or start is released.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }
    public void stopRecording() {
        try {

                recorder.stop();
        } catch (Exception e) {
            // stop() throws when no audio came in yet; the recorder is released all the same.
            e.toString();
        }
        // The flags reset and the view reference is dropped whether or not stop succeeded.
        recording = false;
        if (recorder != null)
            recorder.release();
        monitoring = false;
        imageView = null;
        recorder = null;
    }
    public boolean isRecording(){
        return recording;
    }
}
