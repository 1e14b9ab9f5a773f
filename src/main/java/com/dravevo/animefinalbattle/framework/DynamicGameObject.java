/*
 * Adds velocity and acceleration vectors to a GameObject, each its own TouchPoint built with the
 * no-argument constructor.
 */
package com.dravevo.animefinalbattle.framework;

import com.dravevo.animefinalbattle.framework.math.TouchPoint;

public class DynamicGameObject extends GameObject {
    public final TouchPoint velocity;
    public final TouchPoint accel;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new TouchPoint();
        accel = new TouchPoint();
    }
}
