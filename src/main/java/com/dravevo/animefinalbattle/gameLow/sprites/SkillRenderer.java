/*
 * Draws one fighter's frames for each animation state and drives the fighter's two projectile
 * moves. The constructor binds the fighter, its sprite set and texture, and takes as opponent
 * whichever of the battle's two fighters the hero is not. beginDraw and endDraw bracket the draw
 * calls on that texture. setPosition runs the projectile logic for animation ids 19 and 20: it
 * creates the projectile and gate on frame 0 and records attackStep, which drawState19 and
 * drawState20 then read. Several draw methods also write fighter fields such as hitCount and
 * maxSpeed, so drawing has side effects on fighter state.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class SkillRenderer extends Scene {
	BattleController battle;
	Fighter fighter, opponent;
	CharacterSpriteSet animationHit;
	/**
	 * Holds the region each draw method picked; after a call it keeps whatever was drawn last.
	 */
	TextureRegion regions;
	/**
	 * Frame index copied by setPosition on each update of animation 19 or 20; drawState19 and
	 * drawState20 hold the frame here while the gate is ready.
	 */
	int attackStep;
	Texture textures;
	public SkillRenderer(Graphics g, BattleController battle,
			Fighter hero) {
		graphics = g;
		this.battle = battle;
		fighter = hero;
		animationHit = hero.animationHit;
		font = animationHit;
		textures = animationHit.texture;
		// The opponent is the target of the projectile overlap test in setPosition.
		opponent = hero == battle.leftFighter ? battle.rightFighter
				: battle.leftFighter;
		// With canBlock starting true, drawDefault shows frame 7 of the run animation until
		// something clears it.
		fighter.stunned = true;
		fighter.canBlock = true;
	}

	@Override
	public void beginDraw() {
		// Every draw until endDraw uses this one texture, which the sprite set also holds.
		graphics.begin(textures);
	}

	@Override
	public void drawState23(float x, float y) {
		regions = animationHit.runAnimation.getKeyFrame(
				battle.deltaTime, fighter);
		// Width is 128 times fighter.lane, the same pattern most draw methods below use.
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Only x shifts with lane, by three units per lane step; the width is scale times 64.
		graphics.draw(x + fighter.lane * 3, y, scale
				* 64, 64, animationHit.iconRegion);
	}

	@Override
	public void drawScaled(float x, float y, float xScale,
			float yScale) {
		regions = animationHit.walkAnimation
				.getFrame(fighter.distanceMoved);
		graphics.draw(x, y, xScale * fighter.lane, yScale,
				regions);
	}

	@Override
	public void endDraw() {
		graphics.end();
	}

	@Override
	public void drawDefault(float x, float y) {
		// canBlock true gives the fixed run frame 7; otherwise the walk frame follows
		// distanceMoved.
		regions = fighter.canBlock ? animationHit.runAnimation
				.getFrame(7) : animationHit.walkAnimation
				.getFrame(fighter.distanceMoved);
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void release() {
		// Disposes the texture that animationHit also holds, so that sprite set's regions must not
		// be drawn after release.
		textures.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		regions = animationHit.dashAnimation
				.getFrame(fighter.distanceMoved);
		// Unlike most states, the dash width ignores lane: this method uses +128 and drawState1
		// uses -128.
		graphics.draw(x, y, 128, 128, regions);
	}

	@Override
	public void play() {
	}

	@Override
	public void drawState1(float x, float y) {
		regions = animationHit.dashAnimation
				.getFrame(fighter.distanceMoved);
		graphics.draw(x, y, -128, 128, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		regions = animationHit.specialAnimation.getStepFrame(
				fighter.lastStep, fighter);
		// Drawing also sets hitCount: 1 here and in drawState5, 4 in drawState4, 6 and 7. Its
		// value therefore follows whichever of these ran last.
		fighter.hitCount = 1;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState4(float x, float y) {
		regions = animationHit.chargeAnimation.getStepFrame(
				fighter.lastStep, fighter);
		fighter.hitCount = 4;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState5(float x, float y) {
		regions = animationHit.blockAnimation.getStepFrame(
				fighter.lastStep, fighter);
		fighter.hitCount = 1;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState6(float x, float y) {
		regions = animationHit.kickAnimation.getStepFrame(
				fighter.lastStep, fighter);
		fighter.hitCount = 4;
		// Also sets maxSpeed to 35, as drawState7 does; setPosition sets it to 20 when animation
		// 19 or 20 starts.
		fighter.maxSpeed = 35;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState7(float x, float y) {
		regions = animationHit.ultimateAnimation.getStepFrame(
				fighter.lastStep, fighter);
		fighter.hitCount = 4;
		fighter.maxSpeed = 35;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState8(float x, float y) {
		regions = animationHit.skillAnimation.getFrame(fighter.distanceMoved);
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = animationHit.castAnimation.getKeyFrame(battle.deltaTime,
				fighter);
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		regions = animationHit.runRegion;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = animationHit.throwRegion;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = animationHit.grabRegion;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = animationHit.runRegion;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = animationHit.readyRegion;
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = animationHit.hitRegion;
		// From this method on, the width uses facing instead of lane.
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = animationHit.jumpRegion;
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = animationHit.fallRegion;
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		regions = GameResources.teleportStand;
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = animationHit.thumbnailRegion;
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = animationHit.jumpAnimation
				.getStepFrame(fighter.lastStep, fighter);
		graphics.draw(x, y, 128 * fighter.facing, 128, regions);
	}

	@Override
	public void setPosition(float x, float y) {
		// Animation 19 uses a 32 by 32 projectile and animation 20 a 92 by 92 one. Both follow the
		// same steps, but with different frames for locking the hit.
		if (fighter.animationId == 19) {
			// Frame 0 spawns the projectile 101 units along lane from the fighter's center and
			// builds the gate from its starting hitState. For example, center.x 200 and lane 1
			// give bounceX 301.
			if (fighter.frameIndex == 0) {
				fighter.bounceX = fighter.center.x
						+ fighter.lane * 101;
				fighter.bounceY = fighter.center.y;
				fighter.impactY = 32;
				fighter.impactX = 32;
				fighter.maxSpeed = 20;
				fighter.hitEffect = new Projectile(
						fighter.bounceX, fighter.bounceY,
						fighter.impactY, fighter.impactX);
				fighter.hitbox = new StageGate(
						fighter.hitEffect.hitState, 0, 1);
			}

			// Copied on every call so the draw methods can stay on this frame while the gate is
			// ready.
			attackStep = fighter.frameIndex;

			// The gate is refreshed from hitState before isReady is read, so a hitState change
			// made below is only seen on the next call.
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			if (fighter.frameIndex > 0) {
				if (fighter.hitbox.isReady()) {
					if (!fighter.locked) {
						// The target is unitScale times lane divided by 5; animation 20 divides by
						// 2.5, which gives twice the value. This update is skipped once the
						// fighter is locked.
						fighter.hitEffect
								.setTargetX(Projectile.unitScale
										* fighter.lane / 5f);
					}
				} else {
					// While the gate is not ready, frame 7 lifts hitState to at least 2.
					if (fighter.frameIndex == 7
							&& fighter.hitEffect.hitState < 2) {
						fighter.hitEffect.hitState = 2;
					}
				}
			}

			if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
				// move the projectile and check whether it reaches the opponent
				fighter.hitEffect.update(battle.deltaTime);
				// The lock happens only on frame 7; an overlap on any other frame just lets the
				// projectile keep moving.
				if (Collision.overlaps(
						fighter.hitEffect.bounds, opponent.bounds)) {
					if (fighter.frameIndex == 7) {
						// Locking stops the target updates above and zeroes the target. It starts
						// the timer once, guarded by isRunning.
						fighter.locked = true;
						fighter.hitEffect.setTargetX(0);
						if (!fighter.timer.isRunning()) {
							fighter.timer.start();
						}
					}
				}
			}
		} else {
			if (fighter.animationId == 20) {
				if (fighter.frameIndex == 0) {
					fighter.bounceX = fighter.center.x
							+ fighter.lane * 101;
					fighter.bounceY = fighter.center.y;
					fighter.impactY = 92;
					fighter.impactX = 92;
					fighter.maxSpeed = 20;
					fighter.hitEffect = new Projectile(
							fighter.bounceX, fighter.bounceY,
							fighter.impactY, fighter.impactX);
					fighter.hitbox = new StageGate(
							fighter.hitEffect.hitState, 0, 1);
				}

				attackStep = fighter.frameIndex;

				fighter.hitbox.setStage(fighter.hitEffect.hitState);
				if (fighter.frameIndex > 0) {
					if (fighter.hitbox.isReady()) {
						if (!fighter.locked) {
							fighter.hitEffect
									.setTargetX(Projectile.unitScale
											* fighter.lane / 2.5f);
						}
					} else {
						// Before frame 8, a negative hitState is lifted to 0; at frame 15 it is
						// lifted to at least 2; frames 8 to 14 leave it unchanged.
						if (fighter.frameIndex < 8) {
							if (fighter.hitEffect.hitState < 0) {
								fighter.hitEffect.hitState = 0;
							}
						} else {
							if (fighter.frameIndex == 15
									&& fighter.hitEffect.hitState < 2) {
								fighter.hitEffect.hitState = 2;
							}
						}
					}
				}

				if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
					// move the projectile and check whether it reaches the opponent
					fighter.hitEffect.update(battle.deltaTime);
					if (Collision.overlaps(
							fighter.hitEffect.bounds, opponent.bounds)) {
						// Same lock as animation 19, but it triggers on frame 15.
						if (fighter.frameIndex == 15) {
							fighter.locked = true;
							fighter.hitEffect.setTargetX(0);
							if (!fighter.timer.isRunning()) {
								fighter.timer.start();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState19(float x, float y) {
		// On frame 0 the condition short-circuits before hitbox is read, so the gate that
		// setPosition makes on frame 0 must exist before any later frame is drawn. While the gate
		// is ready, the frame stays on attackStep.
		regions = fighter.frameIndex == 0
				|| !fighter.hitbox.isReady() ? animationHit.specialMoveAnimation.getStepFrame(fighter.lastStep,
				fighter)
				: animationHit.specialMoveAnimation
						.getFrame(attackStep);
		graphics.draw(x, y, 128 * fighter.lane, 128, regions);
		if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
			// The projectile sprite uses the projectile's x but the fighter's y, and it appears
			// once hitState reaches 0.
			if (fighter.hitEffect.hitState >= 0) {
				graphics.draw(
						fighter.hitEffect.center.x,
						fighter.center.y,
						128 * fighter.lane,
						128,
						animationHit.specialRegion);
			}
		}
	}

	@Override
	public void drawState20(float x, float y) {
		if (fighter.frameIndex == 0) {
			regions = animationHit.counterAnimation
					.getStepFrame(fighter.lastStep, fighter);
			graphics.draw(x, y, fighter.lane * 128, 128,
					regions);
		} else {
			// While the gate is ready, the counter frame is held at attackStep and drawn 192 wide,
			// shifted 16 units along lane.
			if (fighter.hitbox.isReady()) {
				regions = animationHit.counterAnimation
						.getFrame(attackStep);
				graphics.draw(x + fighter.lane * 16, y, fighter.lane * 192,
						128, regions);
			} else {
				regions = animationHit.counterAnimation
						.getStepFrame(fighter.lastStep, fighter);
				// Frames 3 to 7 drop y by 2. Frames 12 to 14 shift x by 16 times lane, lower y by
				// 16 and widen to 192, so frame 13 with lane 1 at (100, 50) draws at (116, 34).
				// Frame 15 keeps the shift without lowering.
				if (fighter.frameIndex < 3) { // 1, 2
					graphics.draw(x, y, fighter.lane * 128,
							128, regions);

				} else if (fighter.frameIndex < 8) { // 3, 4,
														// 5, 6, 7
					y -= 2;
					graphics.draw(x, y, 128 * fighter.lane,
							128, regions);
				} else if (fighter.frameIndex <= 11) { // 8,
														// 9,
														// 10,
														// 11
					graphics.draw(x, y, fighter.lane * 128,
							128, regions);
				} else if (fighter.frameIndex <= 14) {
					// 12, 13, 14
					graphics.draw(x + fighter.lane * 16,
							y - 16, fighter.lane * 192,
							128, regions);
				} else if (fighter.frameIndex == 15) { // 15
					graphics.draw(x + fighter.lane * 16, y, fighter.lane * 192,
							128, regions);
				} else {
					graphics.draw(x, y, fighter.lane * 128,
							128, regions);
				}

			}
		}
		if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
			// This overlay needs hitState of 1 or more and is 192 square, larger than the 128-wide
			// overlay in drawState19.
			if (fighter.hitEffect.hitState >= 1) {
				graphics.draw(fighter.hitEffect.center.x,
						fighter.center.y,
						fighter.lane * 192,
						192,
						animationHit.specialRegion);
			}
		}
	}
}
