/*
 * Places a throw-hit effect with a fixed duration of 4 beside the target, on the side given by the
 * target's lane. Init picks a starting elapsed of 0 or 1 and builds a triangle whose x offsets
 * scale with target.lane. It then samples a point in a 20-by-20 box on the right when lane is
 * positive, or on the left otherwise, until the point lies outside that triangle. Each update runs
 * the state until it finishes and copies the attacker's lane into timer, so the constructor must
 * finish init before the effect is used.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Triangle;

import java.util.Random;

public class ThrowAttack extends Behavior {

    public Fighter target;        // Who was hit
    public Fighter attacker;      // Who attacked
    private Random random;
    Triangle hitArea;

    @Override
    public void update() {
        if (!finished) {
            runState();
        }
        // This runs on every update, even after the effect is finished.
        timer = attacker.lane;
    }

    public ThrowAttack(Random random, Fighter target, Fighter attacker) {
        this.random = random;
        this.target = target;
        this.attacker = attacker;

        duration = 4;

        init();
    }

    private Point randomPointOutside(Random random, Triangle hitArea) {
        Point point;

        do {
            int x = 0;
            int y = 0;

            // A center x of 100 with lane 1 gives x from 110 to 129. Lane 0 or below gives x from
            // 70 to 89. In both cases y spans center.y minus 10 to plus 9.
            if(target.lane > 0){
                x = random.nextInt((int) 20) + (int) (target.center.x + 10);
                y = random.nextInt((int) (target.center.y + 10 - (target.center.y - 10))) + (int) (target.center.y - 10);
            } else {
                x = random.nextInt((int) 20) + (int) (target.center.x - 30);
                y = random.nextInt((int) (target.center.y + 10 - (target.center.y - 10))) + (int) (target.center.y - 10);
            }

            point = new Point(x, y);

        } while (
            Collision.insideTriangle(
                new Point((int) hitArea.x1, (int) hitArea.y1),
                new Point((int) hitArea.x2, (int) hitArea.y2),
                new Point((int) hitArea.x3, (int) hitArea.y3),
                point
            )
        );

        return point;
    }

    private void init() {
        // nextInt(2) yields only 0 or 1.
        this.elapsed = random.nextInt(2);

        // With lane 1 and center x 100, the vertices sit at x 110, 110 and 130. A lane of 0 puts
        // all three at center x.
        this.hitArea = new Triangle(
            target.center.x + 10 * target.lane, target.center.y - 10,               //Vertice 1.
            target.center.x + 10 * target.lane, target.center.y + 10,               //Vertice 2.
            target.center.x + 30 * target.lane, target.center.y - 10                //Vertice 3.
        );

        // Generar la posición donde va a aparecer el efecto.
        position = randomPointOutside(this.random, this.hitArea);

        this.state = 1;
    }
}
