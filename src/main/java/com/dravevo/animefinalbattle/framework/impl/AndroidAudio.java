/*
 * Creates Music and Sound objects from files in the app's assets. For music, the open asset
 * descriptor is handed to AndroidMusic. Each sound is loaded into the shared SoundPool, and
 * AndroidSound keeps the pool and the returned id to play it. A missing or unreadable asset turns
 * into a RuntimeException that names the file.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravevo.animefinalbattle.framework.Audio;
import com.dravevo.animefinalbattle.framework.Music;
import com.dravevo.animefinalbattle.framework.Sound;

import java.io.IOException;

/**
 * Music streams through a MediaPlayer per track; sounds share one SoundPool of 20 streams.
 * The activity's volume keys control the music stream.
 */
public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public AndroidAudio(GameActivity game) {
        game.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = game.getAssets();
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public Music createMusic(String fileName) {
        try {
            // openFd works only for assets stored uncompressed in the package.
            AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'");
        }
    }

    @Override
    public Sound createSound(String fileName) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
            // SoundPool.load returns at once and decodes in the background, so a new sound may not
            // play for a short while.
            int soundId = soundPool.load(assetDescriptor, 1);
            // Closed right after load, whereas music hands its descriptor on still open.
            assetDescriptor.close();
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'");
        }
    }
}
