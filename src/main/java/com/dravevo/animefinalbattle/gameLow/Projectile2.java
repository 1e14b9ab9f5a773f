/*
 * Models an object that spawns at a random point and moves one unit per tick along a straight line
 * toward a point derived from that spawn, setting finished once it has covered a random range.
 * Callers drive it with update and elapsed seconds, and level climbs near the end of the range.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;
import android.graphics.PointF;

import java.security.SecureRandom;

public class Projectile2 {

    PointF position;
    float speed;
    float spin;
    int level;
    int maxLevel;
    public int range;
    public int distance;
    SecureRandom random;
    private Point origin;
    private float strength;
    private float slope;
    private float timer = 0;
    boolean finished = false;

    private boolean movingRight = false;

    public Projectile2(SecureRandom random) {
        this.random = random;
        strength = 0;

        randomize();
    }

    /**
     * Maps s to a value from s*100 up to 2*s*100 - 1; s = 0.5 gives nextInt(50) + 50, so 50..99.
     * (int)(s*100) must be at least 1, or nextInt throws.
     */
    public Projectile2(SecureRandom random, float strength) {
        this.random = random;
        strength *= 100;
        this.strength = random.nextInt((int)strength) + strength;

        randomize();
    }

    private void randomize()
    {
        Point position = new Point(random.nextInt(160),
                random.nextInt(106));

        this.position = new PointF(
                160 + position.x,
                106 + position.y
        );

        // choose a random direction to move in
        origin = new Point(position.x * 3, position.y * 3);

        // True when the spawn offset x exceeds 80: offset 100 puts x at 260 and origin at 300.
        movingRight = this.position.x < origin.x;

        speed = 4.0f;
        spin = 0;
        level = 0;
        maxLevel = 3;
        slope = origin.x == this.position.x ? 0 :
                (float)(origin.y - this.position.y) /
                (float)(origin.x - this.position.x);

        range = random.nextInt(120) + 80;
        // Starts part way along the path: range 120 at strength 75 skips 90 units, while the
        // one-argument constructor starts at 0.
        distance = (int)(range * (strength / 100.0));

        if(distance > 0)
        {
            if (movingRight)
            {
                this.position.x += distance;
                this.position.y += slope * distance;
            }
            else {
                this.position.x -= distance;
                this.position.y -= slope * distance;
            }
        }
    }

    private void advance(float secondsPassed) {
        timer += secondsPassed;

        // Takes at most one step per call, however much time has passed.
        if (timer >= 0.01) {
            if (movingRight) {
                position.x += 1.0f;
                position.y += slope;
            } else {
                position.x -= 1.0f;
                position.y -= slope;

            }

            distance++;

            if (distance >= range)
                finished = true;

            // Remaining counts of 18, 12, 6 and 0 each raise level, and the next check caps it at
            // maxLevel.
            if ((range - distance) <= 18 && (range - distance) % 6 == 0)
                level++;

            if (level > maxLevel)
                level = maxLevel;

            speed += 0.02f;
            spin += 3.125f;
            timer = 0;
        }
    }

    public void update(float secondsPassed)
    {
        advance(secondsPassed);
    }
}
