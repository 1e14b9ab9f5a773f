package com.dravevo.animefinalbattle.framework.math;

/**
 * A 2-D point or vector. The setters return this so calls can be chained, e.g.
 * lowerLeft.set(center).sub(width / 2, height / 2).
 */
public class TouchPoint {
    public float x, y;

    public TouchPoint() {
    }

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public TouchPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public TouchPoint set(TouchPoint other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    public TouchPoint add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public TouchPoint sub(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    // Other names callers use for the same calls.

    public TouchPoint moveTo(TouchPoint other) { return set(other); }

    public TouchPoint offset(float x, float y) { return sub(x, y); }
}
