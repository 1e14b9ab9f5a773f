package com.dravevo.animefinalbattle.framework.util;

/**
 * A timer driven by the caller's frame time. It counts only while running: start() and reset()
 * both restart it from 0 and leave it running, stop() halts it and clears it to 0, and
 * tick(delta) adds delta seconds.
 */
public class EffectPlayer {
    private boolean running = false;
    private float elapsed = 0;

    public EffectPlayer() {
    }

    public void start() {
        running = true;
        elapsed = 0;
    }

    public void stop() {
        running = false;
        elapsed = 0;
    }

    public void reset() {
        running = true;
        elapsed = 0;
    }

    public boolean isRunning() {
        return running;
    }

    /** Seconds counted since the last start or reset; 0 while stopped. */
    public float elapsed() {
        return elapsed;
    }

    public void tick(float delta) {
        if (running)
            elapsed += delta;
    }

    // Other names callers use for the same calls.

    public void activate() { start(); }

    public void tick() { start(); }

    public boolean isDone() { return isRunning(); }

    public boolean isExpired() { return isRunning(); }

    public boolean isFinished() { return isRunning(); }

    public boolean isStarted() { return isRunning(); }

    public boolean isActive() { return isRunning(); }

    public float getValue() { return elapsed(); }

    public float getElapsed() { return elapsed(); }

    public void update(float delta) { tick(delta); }

    public void advance(float delta) { tick(delta); }
}
