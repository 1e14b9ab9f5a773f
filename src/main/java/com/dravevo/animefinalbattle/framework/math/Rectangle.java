package com.dravevo.animefinalbattle.framework.math;

/**
 * An axis-aligned rectangle. position is the lower-left corner.
 */
public class Rectangle {
    public final TouchPoint position;
    /** Other names callers use for position: the same object. */
    public final TouchPoint lowerLeft, origin, min;
    public float width, height;

    public Rectangle(float x, float y, float width, float height) {
        this.position = new TouchPoint(x, y);
        this.lowerLeft = this.origin = this.min = this.position;
        this.width = width;
        this.height = height;
    }
}
