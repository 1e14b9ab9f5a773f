/*
 * Draws one fighter's sprites from the texture of its `animationHit` set, picking a frame for each
 * animation state and sizing most sprites by the fighter's `lane` or `facing`. Calls must be
 * bracketed: `beginDraw` opens a batch on that texture, the draw methods queue sprites, and
 * `endDraw` closes it. `setPosition` drives the two projectile moves (animation ids 19 and 20): it
 * creates the `Projectile` and `StageGate` at frame 0, raises `hitState` at fixed frames, and
 * locks the move when the projectile meets the opponent. `drawState19` and `drawState20` read the
 * `hitbox`, `hitEffect` and `score2` that it leaves, so it must run first for those moves.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class BattleSpriteRenderer extends Scene {

	Graphics batcher;
	TextureRegion regions;
	Texture textures;

	/**
	 * Holds the batcher and fighter, caches the fighter's animation set and its texture, and picks
	 * the opponent for the hit tests in `setPosition`.
	 */
	public BattleSpriteRenderer(Graphics batcher,
			BattleController controller, Fighter fighter) {
		this.batcher = batcher;
		this.camera = controller;
		this.leftBound = fighter;
		this.font = fighter.animationHit;
		this.textures = this.font.texture;

		// The opponent is whichever of the controller's two fighters is not this one, compared by
		// reference; a fighter that is neither still gets `leftFighter`.
		this.rightBound = (this.leftBound == this.camera.leftFighter ? this.camera.rightFighter
				: this.camera.leftFighter);
	}

	@Override
	public void beginDraw() {
		this.batcher.beginBatch(this.textures);
	}

	/**
	 * The caller's width is multiplied by `lane`, so its sign follows `lane`, while the height is
	 * used as given.
	 */
	@Override
	public void drawScaled(float x, float y, float width,
			float height) {
		this.regions = this.font.walk.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, width
				* this.leftBound.lane, height, this.regions);
	}

	/**
	 * While `frameIndex` is 0 to 4, a `crouchAnimation` key frame is drawn before the running
	 * frame, at the same spot and size.
	 */
	@Override
	public void drawState23(float x, float y) {
		this.regions = this.font.runAnimation.getFrame(this.camera.deltaTime,
				this.leftBound);
		if (this.leftBound.frameIndex <= 4)
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex));
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	/**
	 * Draws the 64-unit-high shadow, shifted 6 units against `lane`; width is `scale` times 64.
	 */
	@Override
	public void drawPortrait(float x, float y, float scale) {
		this.batcher.drawSprite(x - this.leftBound.lane * 6, y,
				scale * 64.0F, 64.0F, this.font.shadow);
	}

	@Override
	public void endDraw() {
		this.batcher.endBatch();
	}

	@Override
	public void drawDefault(float x, float y) {
		this.regions = this.font.walk.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void release() {
		this.textures.dispose();
	}

	/**
	 * `drawState1` and `drawState2` draw the same dash frame with fixed widths of -128 and 128,
	 * ignoring `lane`.
	 */
	@Override
	public void drawState2(float x, float y) {
		this.regions = this.font.dashAnimation.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, 128.0F, 128.0F, this.regions);
	}

	@Override
	public void play() {
	}

	@Override
	public void drawState1(float x, float y) {
		this.regions = this.font.dashAnimation.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, -128.0F, 128.0F, this.regions);
	}

	/**
	 * Besides drawing, `drawState3` through `drawState7` write `hitCount` on the fighter (2, 2, 3,
	 * 4, 4), so those values are set only when these methods run.
	 */
	@Override
	public void drawState3(float x, float y) {
		this.regions = this.font.specialAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		this.leftBound.hitCount = 2;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState4(float x, float y) {
		this.regions = this.font.chargeAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		// The speed cap is set only on the move's first frame, so later frames keep whatever value
		// it has by then.
		if (this.leftBound.frameIndex == 0)
			this.leftBound.maxSpeed = 35.0F;
		this.leftBound.hitCount = 2;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState5(float x, float y) {
		this.regions = this.font.blockAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		this.leftBound.hitCount = 3;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState6(float x, float y) {
		this.regions = this.font.kickAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		this.leftBound.hitCount = 4;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState7(float x, float y) {
		this.regions = this.font.ultimateAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		if (this.leftBound.frameIndex == 0)
			this.leftBound.maxSpeed = 25.0F;
		this.leftBound.hitCount = 4;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState8(float x, float y) {
		this.regions = this.font.skillAnimation.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState9(float x, float y) {
		this.regions = this.font.castAnimation.getFrame(this.camera.deltaTime,
				this.leftBound);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	/**
	 * `drawState10` and `drawState13` draw the same `standRegion`.
	 */
	@Override
	public void drawState10(float x, float y) {
		this.regions = this.font.standRegion;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState11(float x, float y) {
		this.regions = this.font.throwRegion;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState12(float x, float y) {
		this.regions = this.font.grabRegion;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState13(float x, float y) {
		this.regions = this.font.standRegion;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawState14(float x, float y) {
		this.regions = this.font.readyRegion;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	/**
	 * From here to `drawState18`, width uses `facing` instead of `lane`.
	 */
	@Override
	public void drawState15(float x, float y) {
		this.regions = this.font.hitRegion;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawState16(float x, float y) {
		this.regions = this.font.jumpRegion;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawState17(float x, float y) {
		this.regions = this.font.fallRegion;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		this.regions = GameResources.teleportStand;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawState21(float x, float y) {
		this.regions = this.font.thumbnailRegion;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawAura(float x, float y) {
		this.regions = GameResources.teleportGround;
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawState18(float x, float y) {
		this.regions = this.font.jumpAnimation.getStepFrame(
				this.leftBound.lastStep, this.leftBound);
		this.batcher.drawSprite(x, y, this.leftBound.facing * 128, 128.0F,
				this.regions);
	}

	/**
	 * Despite its name, draws nothing: it steps the projectile logic for animation id 19 or 20 and
	 * does nothing for any other id.
	 */
	@Override
	public void setPosition(float x, float y) {
		if (this.leftBound.animationId == 19) {
			// On frame 0 the projectile is spawned 70 units above the fighter's center with
			// arguments 100 and 30, and a `StageGate` is built from its `hitState`.
			if (this.leftBound.frameIndex == 0) {
				this.leftBound.impactX = this.leftBound.center.x;
				this.leftBound.impactY = this.leftBound.center.y + 70.0F;
				this.leftBound.bounceX = 100.0F;
				this.leftBound.bounceY = 30.0F;
				this.leftBound.maxSpeed = 20.0F;
				Projectile projectile = new Projectile(
						this.leftBound.impactX,
						this.leftBound.impactY,
						this.leftBound.bounceX,
						this.leftBound.bounceY);
				this.leftBound.hitEffect = projectile;
				StageGate hitBox = new StageGate(
						this.leftBound.hitEffect.hitState, 0, 1);
				this.leftBound.hitbox = hitBox;
			}
			// `score2` records the current frame so the draw methods can hold the sprite on it
			// while `hitbox.isHeld()` is true.
			this.score2 = this.leftBound.frameIndex;
			this.leftBound.hitbox
					.update(this.leftBound.hitEffect.hitState);

			// Do nothing if beginning of animation.
			if (this.leftBound.frameIndex > 0) {
				if (this.leftBound.hitbox.isHeld()) {
					if (this.leftBound.hitEffect.hitState == 2) {
						// Slide attack away.
						if (!this.leftBound.locked) {
							// The slide speed is `Projectile.unitScale` times `lane` divided by 5,
							// and it is skipped once the move is `locked`.
							this.leftBound.hitEffect
									.setSpeed(Projectile.unitScale
											* this.leftBound.lane
											/ 5.0F);
						}
					}
				} else if (this.leftBound.frameIndex == 4) {
					// Each fixed frame only ever raises `hitState`: to at least 0 on frame 4, 1 on
					// frame 12 and 2 on frame 13, so a higher value that is already set is kept.
					if (this.leftBound.hitEffect.hitState < 0)
						this.leftBound.hitEffect.hitState = 0;
				} else if (this.leftBound.frameIndex == 12) {
					if (this.leftBound.hitEffect.hitState < 1)
						this.leftBound.hitEffect.hitState = 1;
					// Move the projectile forward and down, then re-center its bounds.
					float fireSpeedX = 75.0F * this.camera.deltaTime
							/ 0.04F;
					float driftX = 64.0F * this.camera.deltaTime
							/ 0.04F;
					this.leftBound.hitEffect.center.x += driftX
							* this.leftBound.lane;
					this.leftBound.hitEffect.center.y -= fireSpeedX;
					// `lowerLeft` is reset to center minus half the width and half the height, so
					// the bounds follow the moved center; without this the hit test would use the
					// old spot.
					this.leftBound.hitEffect.bounds.lowerLeft
							.set(this.leftBound.hitEffect.center).sub(
									this.leftBound.hitEffect.bounds.width / 2.0F,
									this.leftBound.hitEffect.bounds.height / 2.0F);
				} else if (this.leftBound.frameIndex == 13) {
					if (this.leftBound.hitEffect.hitState < 2)
						this.leftBound.hitEffect.hitState = 2;
				}
			}

			// Do nothing if beginning of animation.
			if (this.leftBound.frameIndex <= 0
					|| this.leftBound.hitEffect == null)
				return;

			// Check if fire ball is hit region overlaps with fighters region.
			this.leftBound.hitEffect.update(this.camera.deltaTime);
			// A hit locks the move only if it lands on frame 13; the projectile stops and the
			// fighter's timer is started unless it is already running.
			if (Collision.overlaps(this.leftBound.hitEffect.bounds,
					this.rightBound.bounds)) {
				if (this.leftBound.frameIndex == 13) {
					this.leftBound.locked = true;
					this.leftBound.hitEffect.setSpeed(0.0F);
					if (!this.leftBound.timer.isRunning()) {
						this.leftBound.timer.start();
						return;
					}
				}
			}
		} else if (this.leftBound.animationId == 20) {
			// For id 20 the projectile starts 150 units ahead of the center along `lane`, with
			// arguments 192 and 128, and the speed cap is 192.
			if (this.leftBound.frameIndex == 0) {
				this.leftBound.impactX = this.leftBound.center.x
						+ this.leftBound.lane * 150;
				this.leftBound.impactY = this.leftBound.center.y;
				this.leftBound.bounceX = 192.0F;
				this.leftBound.bounceY = 128.0F;
				Projectile projectile = new Projectile(
						this.leftBound.impactX,
						this.leftBound.impactY,
						this.leftBound.bounceX,
						this.leftBound.bounceY);
				this.leftBound.hitEffect = projectile;
				StageGate hitBox = new StageGate(
						this.leftBound.hitEffect.hitState, 0, 1);
				this.leftBound.hitbox = hitBox;
				this.leftBound.maxSpeed = 192.0F;
			}

			this.score2 = this.leftBound.frameIndex;
			this.leftBound.hitbox
					.update(this.leftBound.hitEffect.hitState);
			if (this.leftBound.frameIndex > 0) {
				if (this.leftBound.hitbox.isHeld()) {
					// Slide projectile.
					if (this.leftBound.hitEffect.hitState == 2) {
						if (!this.leftBound.locked) {
							this.leftBound.hitEffect
									.setSpeed(Projectile.unitScale
											* this.leftBound.lane
											/ 5.0F);
						}
					}
				} else if (this.leftBound.frameIndex == 18) {
					if (this.leftBound.hitEffect.hitState < 1)
						this.leftBound.hitEffect.hitState = 1;
				} else if (this.leftBound.frameIndex == 20) {
					if (this.leftBound.hitEffect.hitState < 2)
						this.leftBound.hitEffect.hitState = 2;
				}
			}

			// Do nothing if beginning of animation.
			if (this.leftBound.frameIndex <= 0
					|| this.leftBound.hitEffect == null)
				return;

			// Check if fire ball is hit region overlaps with fighters region.
			this.leftBound.hitEffect.update(this.camera.deltaTime);
			if (Collision.overlaps(this.leftBound.hitEffect.bounds,
					this.rightBound.bounds)) {
				// As with id 19, only a hit on frame 20 locks the move and stops the projectile.
				if (this.leftBound.frameIndex == 20) {
					this.leftBound.locked = true;
					this.leftBound.hitEffect.setSpeed(0.0F);
					if (!this.leftBound.timer.isRunning()) {
						this.leftBound.timer.start();
						return;
					}
				}
			}
		}
	}

	/**
	 * Layered draw for animation id 19; it calls `hitbox.isHeld()` past frame 0, so it needs the
	 * `hitbox` that `setPosition` assigns on frame 0.
	 */
	@Override
	public void drawState19(float x, float y) {
		if (this.leftBound.frameIndex == 0) {
			this.regions = this.font.specialMoveAnimation.getStepFrame(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.regions);
		} else if (!this.leftBound.hitbox.isHeld()) {
			this.regions = this.font.specialMoveAnimation.getStepFrame(
					this.leftBound.lastStep, this.leftBound);
			// From frame 2, extra layers are drawn 48 units ahead along `lane` and 24 up:
			// `specialRegion` on frames 4 to 9 and crouch key frames on 2 to 6 and 8 to 12. On
			// frame 8, for example, that gives `specialRegion` and crouch key 0, but no frame-2
			// layer because 8 is past 6.
			if (this.leftBound.frameIndex >= 2) {
				if ((this.leftBound.frameIndex >= 4)
						&& (this.leftBound.frameIndex <= 9))
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.specialRegion);
				if (this.leftBound.frameIndex <= 6)
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex - 2));
				if ((this.leftBound.frameIndex >= 8)
						&& (this.leftBound.frameIndex <= 12))
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex - 8));
			}
			// The main frame is widened to 192 times `lane` only on frame 12.
			this.batcher.drawSprite(
					x,
					y,
					this.leftBound.frameIndex != 12 ? this.leftBound.lane * 128
							: this.leftBound.lane * 192, 128.0F, this.regions);
			// The mirror layers sit 48 units back and 24 down and use `airRegion` in place of
			// `specialRegion`; they are drawn after the main frame.
			if (this.leftBound.frameIndex >= 2) {
				if ((this.leftBound.frameIndex >= 4)
						&& (this.leftBound.frameIndex <= 9))
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.airRegion);
				if (this.leftBound.frameIndex <= 6)
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex - 2));
				if ((this.leftBound.frameIndex >= 8)
						&& (this.leftBound.frameIndex <= 12))
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex - 8));
			}
		} else {
			// While the gate is held the sprite stays on the frame stored in `score2`.
			this.regions = this.font.specialMoveAnimation.getKeyFrame(this.score2);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.regions);
		}

		// The projectile sprite is drawn at its own center once `hitState` reaches 1.
		if ((this.leftBound.frameIndex > 0)
				&& (this.leftBound.hitEffect != null)
				&& (this.leftBound.hitEffect.hitState >= 1))
			this.batcher.drawSprite(this.leftBound.hitEffect.center.x,
					this.leftBound.hitEffect.center.y,
					this.leftBound.lane * 128, 128.0F,
					this.font.hurtAnimation.getKeyFrame(this.leftBound.distanceMoved));
	}

	/**
	 * Same flow as `drawState19` for animation id 20, but every width is 192 times `lane`.
	 */
	@Override
	public void drawState20(float x, float y) {
		if (this.leftBound.frameIndex == 0) {
			this.regions = this.font.victoryAnimation.getStepFrame(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
		} else if (!this.leftBound.hitbox.isHeld()) {
			this.regions = this.font.victoryAnimation.getStepFrame(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
			// On frames 14 to 20 a crouch key frame (`frameIndex` minus 14) is drawn 150 units
			// ahead along `lane`, the same offset `setPosition` uses to spawn this projectile; on
			// frame 20 that is key 6.
			if ((this.leftBound.frameIndex >= 14)
					&& (this.leftBound.frameIndex <= 20))
				this.batcher.drawSprite(x
						+ 150.0F * this.leftBound.lane, y - 12.0F,
						this.leftBound.lane * 192, 128.0F,
						this.font.crouchAnimation.getKeyFrame(this.leftBound.frameIndex - 14));
		} else {
			this.regions = this.font.victoryAnimation.getKeyFrame(this.score2);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
		}

		// Uses the projectile's x but the fighter's y minus 12, so the effect stays level with the
		// fighter.
		if ((this.leftBound.frameIndex > 0)
				&& (this.leftBound.hitEffect != null)
				&& (this.leftBound.hitEffect.hitState >= 1))
			this.batcher.drawSprite(this.leftBound.hitEffect.center.x, y
					- 12.0F, this.leftBound.lane * 192, 128.0F,
					this.font.attackAnimation.getKeyFrame(this.leftBound.distanceMoved));
	}
}
