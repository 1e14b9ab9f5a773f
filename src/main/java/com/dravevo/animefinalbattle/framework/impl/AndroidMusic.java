/*
 * Wraps a MediaPlayer for one asset track and keeps, in isPrepared, whether the player can start
 * without a fresh prepare. The constructor loads and prepares the track synchronously. stop and
 * onCompletion clear the flag, play sets it, and isStopped reports it. Every change to the flag
 * after construction happens under this object's lock.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.dravevo.animefinalbattle.framework.Music;

import java.io.IOException;

/**
 * One track on a MediaPlayer. stop() leaves the player unprepared, so the next play() prepares
 * it again. A finished, non-looping track counts as stopped.
 */
public class AndroidMusic implements Music, OnCompletionListener {
    private final MediaPlayer mediaPlayer;
    private boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(),
                    assetDescriptor.getLength());
            assetDescriptor.close();
            mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            // Any failure while loading, including during prepare, becomes an unchecked exception,
            // and the original cause is not kept.
            throw new RuntimeException("Couldn't load music");
        }
    }

    @Override
    public void play() {
        // A second play() while the track is playing does nothing, so the track is not restarted.
        if (mediaPlayer.isPlaying())
            return;

        try {
            synchronized (this) {
                if (!isPrepared) {
                    // stop() first puts a completed or stopped player into the state from which
                    // prepare() is allowed; prepare() then loads the track again from the start.
                    mediaPlayer.stop();
                    mediaPlayer.prepare();
                }
                mediaPlayer.start();
                isPrepared = true;
            }
        } catch (IllegalStateException e) {
            // State and IO errors are only printed; the track stays silent and isPrepared keeps
            // its old value.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        synchronized (this) {
            isPrepared = false;
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            // Only a playing player is paused; isPrepared stays true, so the next play() resumes
            // from the paused position.
            mediaPlayer.pause();
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        synchronized (this) {
            isPrepared = false;
        }
    }
}
