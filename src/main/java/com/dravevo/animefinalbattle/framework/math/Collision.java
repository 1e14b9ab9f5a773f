/*
 * Static hit tests for the game's rectangles, circles, touch points and integer triangles, each
 * returning true on overlap. Rectangles are read from their lower-left position plus width and
 * height, and circles from centre and radius. The alias methods forward to these tests.
 */
package com.dravevo.animefinalbattle.framework.math;

import android.graphics.Point;

/**
 * Overlap tests. Edges count as inside.
 */
public class Collision {

    public static boolean overlaps(Rectangle r1, Rectangle r2) {
        // Two boxes overlap unless one lies wholly left of, right of, below or above the other: r1
        // (0,0,10,10) and r2 (10,5,4,4) share the edge x=10 and so count as overlapping.
        return r1.position.x <= r2.position.x + r2.width &&
                r1.position.x + r1.width >= r2.position.x &&
                r1.position.y <= r2.position.y + r2.height &&
                r1.position.y + r1.height >= r2.position.y;
    }

    public static boolean overlaps(Rectangle r, TouchPoint p) {
        return r.position.x <= p.x && r.position.x + r.width >= p.x &&
                r.position.y <= p.y && r.position.y + r.height >= p.y;
    }

    public static boolean overlaps(Circle c, TouchPoint p) {
        return overlaps(c, p.x, p.y);
    }

    public static boolean overlaps(Circle c, float x, float y) {
        float dx = c.center.x - x;
        float dy = c.center.y - y;
        // Comparing the squared distance with the squared radius avoids a square root: centre
        // (0,0), radius 5 and point (3,4) give 25 <= 25, a hit.
        return dx * dx + dy * dy <= c.radius * c.radius;
    }

    /**
     * True when p lies inside the triangle a, b, c (or on its edge), whatever the corner order.
     */
    public static boolean pointInTriangle(Point a, Point b, Point c, Point p) {
        // Each d is the side of one edge that p lies on: a=(0,0), b=(4,0), c=(0,4), p=(1,1) give
        // 4, 8 and 4, all positive, so p is inside.
        long d1 = side(p, a, b);
        long d2 = side(p, b, c);
        long d3 = side(p, c, a);
        boolean hasNeg = d1 < 0 || d2 < 0 || d3 < 0;
        boolean hasPos = d1 > 0 || d2 > 0 || d3 > 0;
        // p is inside when no two signs disagree; a zero means p lies on that edge's line.
        return !(hasNeg && hasPos);
    }

    private static long side(Point p, Point a, Point b) {
        // The products are formed in long, so multiplying two coordinate differences does not
        // overflow int.
        return (long) (p.x - b.x) * (a.y - b.y) - (long) (a.x - b.x) * (p.y - b.y);
    }

    // Other names callers use for the same tests.

    public static boolean collides(Rectangle r1, Rectangle r2) { return overlaps(r1, r2); }

    public static boolean collides(Rectangle r, TouchPoint p) { return overlaps(r, p); }

    public static boolean collides(Circle c, TouchPoint p) { return overlaps(c, p); }

    public static boolean intersects(Rectangle r1, Rectangle r2) { return overlaps(r1, r2); }

    public static boolean pointInRectangle(Rectangle r, TouchPoint p) { return overlaps(r, p); }

    public static boolean pointInCircle(Circle c, TouchPoint p) { return overlaps(c, p); }

    public static boolean pointInCircle(Circle c, float x, float y) { return overlaps(c, x, y); }

    public static boolean isTouching(Circle c, TouchPoint p) { return overlaps(c, p); }

    public static boolean insideTriangle(Point a, Point b, Point c, Point p) { return pointInTriangle(a, b, c, p); }
}
