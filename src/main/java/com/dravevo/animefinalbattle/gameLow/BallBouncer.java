/*
 * Moves a caller's point in three phases around a Fighter's center. First it pins the point's x to
 * a random start column and raises y by 4 per step until y passes a random spawn point outside a
 * triangle around the fighter. Then it lets an EffectPlayer run for 0.7 seconds. Then it steps the
 * point 4 units per axis toward the fighter's center, flagging hit near it. The stepping methods
 * share one timer and act once per 0.01 seconds of accumulated delta, and reset (called by the
 * constructor) creates the points update needs.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;
import android.util.Log;

import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Triangle;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

import java.util.Random;

public class BallBouncer {
	Fighter field;
	float velocityY = 0.0f;

	public boolean collided, hit;

	float timer = 0.0f;

	boolean falling = false, returning = false;

	Triangle bounds;

	public float speed = 12.0f;

	EffectPlayer effect = new EffectPlayer();

	Point spawnPoint, startPoint, targetPoint;
	Random random;

	public BallBouncer(Random aRandom, Fighter aField) {
		random = aRandom;
		field = aField;
		reset();
	}

	/**
	 * Adds delta to the shared timer and lowers velocityY by 6.25 once the timer reaches 0.01; the
	 * timer resets to 0 and any excess is dropped, so with delta 0.016 exactly one step happens
	 * per frame.
	 */
	private void tickGravity(float delta) {
		timer += delta;
		if (timer >= 0.01) {
			timer = 0;
			velocityY -= 6.25f;
		}
	}

	/**
	 * Draws x from [center.x-80, center.x+80) and y from [center.y-64, center.y+64); for example,
	 * center x 240 gives x from 160 to 319.
	 */
	private void pickSpawnPoint(Random aRandom, Triangle aRect) {
		int x = aRandom.nextInt((int) ((field.center.x + 80) - (field.center.x - 80)))
				+ (int) (field.center.x - 80);
		int y = aRandom.nextInt((int) ((field.center.y + 64) - (field.center.y - 64)))
				+ (int) (field.center.y - 64);
		spawnPoint = new Point(x, y);

		// pick again while the point lies inside the triangle
		if (Collision.pointInTriangle(new Point((int) aRect.x1, (int) aRect.y1),
				new Point((int) aRect.x2, (int) aRect.y2),
				new Point((int) aRect.x3, (int) aRect.y3), spawnPoint)) {
			pickSpawnPoint(aRandom, aRect);
		}
	}

	private void fall(float delta, Point point, Point spawn) {
		timer += delta;
		if (timer >= 0.01) {
			timer = 0;

			// The point climbs 4 units per step until its y passes the spawn y; that step sets
			// falling and starts the effect, after which update no longer calls this method.
			if (point.y <= spawn.y) {
				point.y += 4;
				falling = false;
			} else {
				falling = true;
				effect.start();
			}
			
			velocityY -= 6.25f;
		}
	}

	private void moveToward(float delta, final Point target) {
		timer += delta;
		if (timer >= 0.01) {
			if (target.x != targetPoint.x) {
				if (target.x > targetPoint.x) {
					target.x -= 4;
				} else {
					target.x += 4;
				}
			}

			if (target.y != targetPoint.y) {
				if (target.y > targetPoint.y) {
					target.y -= 4;
				} else {
					target.y += 4;
				}
			}
			
			speed -= 0.5;

			timer = 0;
			
			// hit and collided are recomputed on every step, so both return to false if the point
			// leaves the 20-unit circle.
			if (Collision.pointInCircle(new Circle(field.center.x, field.center.y, 20), target.x, target.y)) {
				hit = true;
				collided = true;
			} else {
				hit = false;
				collided = false;
			}

			velocityY -= 6.25f;
		}
	}

	public void reset() {
		bounds = new Triangle(field.center.x - 80, field.center.y - field.height / 2.0f,
				field.center.x, field.center.y + 84, field.center.x + 80, field.center.y
						- field.height / 2.0f);

		int x = random.nextInt((int) ((field.center.x + 80) - (field.center.x - 80)))
				+ (int) (field.center.x - 80);
		int y = random.nextInt((int) ((field.center.y + 64) - (field.center.y - 64)))
				+ (int) (field.center.y - 64);
		spawnPoint = new Point(x, y);

		// Replaces the point drawn just above with one outside bounds; startPoint then takes that
		// x at y 0.
		pickSpawnPoint(random, bounds);
		
		targetPoint = new Point((int) field.center.x, (int) field.center.y);
		Log.e("TAG", "point c = " + targetPoint);
		startPoint = new Point(spawnPoint.x, 0);
	}

	public void update(float delta, Point target) {
		// Refreshed every frame so the return phase follows a fighter that has moved.
		targetPoint.x = (int) field.center.x;
		targetPoint.y = (int) field.center.y;

		if (!falling) {
			if (target.x != startPoint.x) {
				target.x = startPoint.x;
			}

			fall(delta, target, spawnPoint);
		}

		if (effect.isRunning()) {
			effect.update(delta);
		}

		if (falling) {
			tickGravity(delta);
			// returning is never cleared in this class, so once 0.7 seconds of effect time pass
			// the point homes in on every later frame.
			if (effect.getElapsed() >= 0.7) {
				returning = true; // returning flag
				effect.stop();
			}
		}

		if (returning) {
			moveToward(delta, target);
		}
	}
}
