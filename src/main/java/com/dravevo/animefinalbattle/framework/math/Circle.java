/*
 * A circle held as a centre point and radius, for Collision's point tests.
 */
package com.dravevo.animefinalbattle.framework.math;

public class Circle {
    public final TouchPoint center;
    public float radius;

    public Circle(float x, float y, float radius) {
        this.center = new TouchPoint(x, y);
        this.radius = radius;
    }
}
