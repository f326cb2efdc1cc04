/*
 * Tracks a MediaRecorder and its output file. stop ends an active recording and resets the shared
 * level; delete stops first and then removes the file.
 */
package com.app.util;

import android.media.MediaRecorder;

import java.io.File;

public class VoiceRecorder {
    private MediaRecorder recorder;
    public boolean recording = false;
    public File file;
    /**
     * Being static, this value is shared by all instances, and any instance's stop resets it to
     * 40.
     */
    public static float defaultLevel = 40;

    public void stop() {
        if (recorder != null) {
            // Only a recorder flagged as recording is stopped and released; in every case the
            // reference is then cleared.
            if (recording) {
                try {
                    recorder.stop();
                    recorder.release();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            recorder = null;
            recording = false;
        }
        defaultLevel = 40;
    }

    public void delete() {
        // Stopping first ensures the recorder is no longer writing to the file when it is deleted.
        stop();
        if (file != null) {
            FileUtils.deleteFile(file.getAbsolutePath());
            file = null;
        }
    }
}
