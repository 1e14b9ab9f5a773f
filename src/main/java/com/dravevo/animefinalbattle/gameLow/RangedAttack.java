/*
 * Places a hit effect at a random point near the struck fighter. The constructor stores the
 * target, the attacker and a duration code, then calls init. Init draws a random starting elapsed
 * for some codes and builds a small triangle around the target's center. It then rejection-samples
 * a position in a 20-by-20 box around that center until the point falls outside the triangle. Each
 * update advances the state machine until it finishes.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Triangle;

import java.util.Random;

public class RangedAttack extends Behavior {

    public Fighter target;        // Who was hit
    public Fighter attacker;      // Who attacked
    private Random random;
    Triangle hitArea;

    @Override
    public void update() {
        if (!finished) {
            runState();
        }
        // The timer is overwritten with the attacker's lane on every update, even after the effect
        // finishes.
        timer = attacker.lane;
    }

    public RangedAttack(Random random, Fighter target, Fighter attacker, int duration) {
        this.random = random;
        this.target = target;
        this.attacker = attacker;
        this.duration = duration;
        init();
    }

    private Point randomPointOutside(Random random, Triangle hitArea) {
        Point point;

        do {
            // Draws x across a 20-wide span starting at center.x minus 10, so a center of 100
            // gives 90 to 109; y works the same way. Box corners such as +9,+9 lie outside the
            // triangle, so the loop ends once one is drawn.
            int x = random.nextInt((int) (target.center.x + 10 - (target.center.x - 10))) + (int) (target.center.x - 10);
            int y = random.nextInt((int) (target.center.y + 10 - (target.center.y - 10))) + (int) (target.center.y - 10);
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
        // Codes 2 and 7 start at 0 to 2 and code 3 at 0 to 3. Any other code, such as 6, leaves
        // elapsed as it was.
        if (this.duration == 2) {
            this.elapsed = random.nextInt(3);
        } else if (this.duration == 3){
            this.elapsed = random.nextInt(4);
        } else if (this.duration == 7) {
            this.elapsed = random.nextInt(3);
        }

        // Relative to the center, the vertices sit at -10,-10, at 0,+10 and at +20,-10.
        this.hitArea = new Triangle(
            target.center.x - 10, target.center.y - 10,                 //Vertice 1.
            target.center.x, target.center.y + 10,               //Vertice 2.
            target.center.x + 20, target.center.y - 10                //Vertice 3.
        );

        // Generar la posición donde va a aparecer el efecto.
        position = randomPointOutside(this.random, this.hitArea);

        this.state = 1;
    }
}
