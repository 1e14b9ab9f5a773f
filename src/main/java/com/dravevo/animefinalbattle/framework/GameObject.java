/*
 * Holds a center point and a bounding rectangle built around it: (10, 20) with size 4 by 6 gives a
 * rectangle starting at (8, 17). bounds is built from copied numbers, not linked to center.
 */
package com.dravevo.animefinalbattle.framework;

import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;

public class GameObject {
    public final TouchPoint center;
    /** Another name for center: the same object. */
    public final TouchPoint position;
    public final Rectangle bounds;

    public GameObject(float x, float y, float width, float height) {
        this.center = new TouchPoint(x, y);
        this.position = this.center;
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }

}
