/*
 * Behavior that sets its position to a random point near the owner Fighter but outside a fixed
 * triangle around it, then runs state steps until finished. The constructor places it once and
 * sets duration 5 and state 1.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Triangle;

import java.util.Random;

public class WanderBehavior extends Behavior {
    private Random random;
    public Fighter owner;
    public Fighter target;
    Triangle spawnArea;

    public WanderBehavior(Random random, Fighter owner, Fighter target) {
        this.random = random;
        this.owner = owner;
        this.target = target;
        duration = 5;
        initSpawn();
    }

    // picks random points around the owner until one lies outside the area
    private Point pickSpawnPoint(Random rnd, Triangle area) {

        while (true) {
            // The bound is 20, so with center x 100.0 this gives 90 to 109: 10 below the center
            // and 9 above it.
            int x = rnd.nextInt((int) ((owner.center.x + 10) - (owner.center.x - 10))) + (int) (owner.center.x - 10);
            int y = rnd.nextInt((int) ((owner.center.y + 10) - (owner.center.y - 10))) + (int) (owner.center.y - 10);
            Point point = new Point(x, y);
            if (!Collision.pointInTriangle(new Point((int) area.x1, (int) area.y1), new Point((int) area.x2, (int) area.y2), new Point((int) area.x3, (int) area.y3), point)) {
                return point;
            }
        }
    }

    private void initSpawn() {
        elapsed = 0;
        // The vertices sit at (-10,-10), (0,+10) and (+20,-10) from the center. The box corner at
        // (-10,+9) lies outside the triangle, so outside points exist.
        spawnArea = new Triangle(owner.center.x - 10, owner.center.y - 10,
                owner.center.x, owner.center.y + 10, owner.center.x + 20, owner.center.y - 10);
        position = pickSpawnPoint(random, spawnArea);

        state = 1;
    }

    @Override
    public void update() {
        if (finished)
            return;
        runState();

    }
}
