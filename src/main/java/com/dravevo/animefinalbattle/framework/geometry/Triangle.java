package com.dravevo.animefinalbattle.framework.geometry;

/**
 * The triangle under the name some battle code imports it by; it adds nothing to
 * framework.math.Triangle.
 */
public class Triangle extends com.dravevo.animefinalbattle.framework.math.Triangle {

    public Triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(x1, y1, x2, y2, x3, y3);
    }
}
