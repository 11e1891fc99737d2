/*
 * Plays the raw click sound through a one-stream SoundPool held by a lazily created singleton, and
 * scales the playback volume by the music stream's maximum.
 */
package com.dalsalix.dengdeng_server.home;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dalsalix.dengdeng_server.R;

public class SoundPlayer {
    private SoundPool soundPool;
    private static float volume;
    private static SoundPlayer instance;

    @SuppressWarnings("deprecation")
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is refreshed on every getInstance call, even when the instance already exists.
        volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return instance;
    }

    @SuppressWarnings("deprecation")
    private SoundPlayer(Context context) {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(context, R.raw.click, 1);
    }

    public void playSound(int level) {
        // Example: a level of 5 with a maximum of 15 plays at about 0.33 on both channels.
        float value = level / volume;
        soundPool.play(1, value, value, 0, 0, 1);

    }
}
