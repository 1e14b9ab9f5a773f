package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.gl.SpriteBatcher;
import com.dravevo.animefinalbattle.framework.math.OverlapTester;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Draws one fighter's poses and runs its two special moves, creating the projectile and testing it
 * against the opponent.
 */
public class BattleSpriteRenderer extends Scene {

	public BattleSpriteRenderer(SpriteBatcher batcher,
			BattleController controller, Fighter fighter) {
		this.batcher = batcher;
		this.camera = controller;
		this.leftBound = fighter;
		this.font = fighter.sprites;
		this.textures = this.font.texture;

		// The opponent is whichever of the controller's two fighters is not this one, and every
		// overlap test in updateSpecials targets it. If the fighter is neither of the two, the
		// left fighter is used.
		this.rightBound = (this.leftBound == this.camera.leftFighter ? this.camera.rightFighter
				: this.camera.leftFighter);
	}

	@Override
	public void begin() {
		// Every draw call must come between begin and end, with the batch bound to this fighter's
		// texture.
		this.batcher.beginBatch(this.textures);
	}

	@Override
	public void drawWalkScaled(float x, float y, float width,
			float height) {
		this.regions = this.font.walk.getKeyFrame(this.leftBound.distanceMoved);
		// Multiplying the width by lane mirrors the sprite when lane is negative; the draw calls
		// here rely on this to face the fighter's direction.
		this.batcher.drawSprite(x, y, width
				* this.leftBound.lane, height, this.regions);
	}

	@Override
	public void drawStance(float x, float y) {
		this.regions = this.font.stance.advance(this.camera.deltaTime,
				this.leftBound);
		// The aura is drawn first so the stance sprite covers it, and only for frames 0 to 4.
		if (this.leftBound.frame <= 4)
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.font.aura.getKeyFrame(this.leftBound.frame));
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawShadow(float x, float y, float scale) {
		// The shadow is shifted 6 units against lane.
		this.batcher.drawSprite(x - this.leftBound.lane * 6, y,
				scale * 64.0F, 64.0F, this.font.shadow);
	}

	@Override
	public void end() {
		this.batcher.endBatch();
	}

	@Override
	public void drawWalk(float x, float y) {
		this.regions = this.font.walk.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void reload() {
		this.textures.reload();
	}

	@Override
	public void drawTurnRight(float x, float y) {
		this.regions = this.font.turn.getKeyFrame(this.leftBound.distanceMoved);
		// Turn sprites use fixed widths: 128 here and -128 (mirrored) for the left turn,
		// regardless of lane.
		this.batcher.drawSprite(x, y, 128.0F, 128.0F, this.regions);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void drawTurnLeft(float x, float y) {
		this.regions = this.font.turn.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, -128.0F, 128.0F, this.regions);
	}

	@Override
	public void drawLightAttack(float x, float y) {
		this.regions = this.font.lightAttack.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		// hitCount is written on every draw of an attack: 2 for light, 3 for medium and 4 for
		// heavy.
		this.leftBound.hitCount = 2;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawLightLunge(float x, float y) {
		this.regions = this.font.lightLunge.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		// Max speed is set only on frame 0, so the lunge speed is applied once at the start.
		if (this.leftBound.frame == 0)
			this.leftBound.maxSpeed = 35.0F;
		this.leftBound.hitCount = 2;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawMediumAttack(float x, float y) {
		this.regions = this.font.mediumAttack.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		this.leftBound.hitCount = 3;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawHeavyAttack(float x, float y) {
		this.regions = this.font.heavyAttack.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		this.leftBound.hitCount = 4;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawHeavyLunge(float x, float y) {
		this.regions = this.font.heavyLunge.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		if (this.leftBound.frame == 0)
			this.leftBound.maxSpeed = 25.0F;
		this.leftBound.hitCount = 4;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawDash(float x, float y) {
		this.regions = this.font.dash.getKeyFrame(this.leftBound.distanceMoved);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawCharge(float x, float y) {
		this.regions = this.font.charge.advance(this.camera.deltaTime,
				this.leftBound);
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawJump(float x, float y) {
		this.regions = this.font.jump;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawJumpForward(float x, float y) {
		this.regions = this.font.jumpForward;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawJumpBackward(float x, float y) {
		this.regions = this.font.jumpBackward;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawLanding(float x, float y) {
		// Landing reuses the jump frame.
		this.regions = this.font.jump;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawCrouch(float x, float y) {
		this.regions = this.font.crouch;
		this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
				128.0F, this.regions);
	}

	@Override
	public void drawHit(float x, float y) {
		this.regions = this.font.hit;
		// Hit reactions are mirrored by reverseLane instead of lane.
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawKnockback(float x, float y) {
		this.regions = this.font.knockback;
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawKnockdown(float x, float y) {
		this.regions = this.font.knockdown;
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawStunned(float x, float y) {
		this.regions = GameResources.stunned;
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawGetUp(float x, float y) {
		this.regions = this.font.getUp;
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawDefeated(float x, float y) {
		this.regions = GameResources.defeated;
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void drawThrown(float x, float y) {
		this.regions = this.font.thrown.getFrameAt(
				this.leftBound.lastStep, this.leftBound);
		this.batcher.drawSprite(x, y, this.leftBound.reverseLane * 128, 128.0F,
				this.regions);
	}

	@Override
	public void updateSpecials(float x, float y) {
		if (this.leftBound.animationId == 19) {
			// Frame 0 builds a fresh projectile and hitbox each time the special starts. Every
			// step below reads them, so this must run before any later frame of animation 19.
			if (this.leftBound.frame == 0) {
				this.leftBound.projectileX = this.leftBound.center.x;
				this.leftBound.projectileY = this.leftBound.center.y + 70.0F;
				this.leftBound.projectileWidth = 100.0F;
				this.leftBound.projectileHeight = 30.0F;
				this.leftBound.maxSpeed = 20.0F;
				Projectile projectile = new Projectile(
						this.leftBound.projectileX,
						this.leftBound.projectileY,
						this.leftBound.projectileWidth,
						this.leftBound.projectileHeight);
				this.leftBound.hitEffect = projectile;
				StageGate hitBox = new StageGate(
						this.leftBound.hitEffect.hitState, 0, 1);
				this.leftBound.hitbox = hitBox;
			}
			// The current frame is kept so that, while the hitbox is held, the draw methods show
			// the body frozen on this frame instead of following lastStep.
			this.score2 = this.leftBound.frame;
			this.leftBound.hitbox
					.update(this.leftBound.hitEffect.hitState);

			// Do nothing if beginning of animation.
			if (this.leftBound.frame > 0) {
				if (this.leftBound.hitbox.isHeld()) {
					if (this.leftBound.hitEffect.hitState == 2) {
						// Slide attack away.
						if (!this.leftBound.locked) {
							// The speed is lane times a fifth of Projectile.unitScale, so the
							// projectile travels toward the side given by lane.
							this.leftBound.hitEffect
									.setSpeed(Projectile.unitScale
											* this.leftBound.lane
											/ 5.0F);
						}
					}
				} else if (this.leftBound.frame == 4) {
					// Each stage check only raises hitState and never lowers it, so a state that
					// has already advanced is left as it is.
					if (this.leftBound.hitEffect.hitState < 0)
						this.leftBound.hitEffect.hitState = 0;
				} else if (this.leftBound.frame == 12) {
					if (this.leftBound.hitEffect.hitState < 1)
						this.leftBound.hitEffect.hitState = 1;
					// Move the projectile forward and down, then re-center its bounds.
					float fireSpeedX = 75.0F * this.camera.deltaTime
							/ 0.04F;
					// Both steps are scaled against a 0.04 s reference frame. At deltaTime 0.04
					// the projectile shifts 64 units along lane and 75 units down, and at 0.02 it
					// moves half of that, so the path does not depend on frame rate.
					float driftX = 64.0F * this.camera.deltaTime
							/ 0.04F;
					this.leftBound.hitEffect.center.x += driftX
							* this.leftBound.lane;
					this.leftBound.hitEffect.center.y -= fireSpeedX;
					// The bounds keep their own lower-left corner, so it is rebuilt from the moved
					// center; otherwise the overlap test below would check the old position. For a
					// 100 x 30 box centred at (400, 270), the corner becomes (350, 255).
					this.leftBound.hitEffect.bounds.lowerLeft
							.set(this.leftBound.hitEffect.center).sub(
									this.leftBound.hitEffect.bounds.width / 2.0F,
									this.leftBound.hitEffect.bounds.height / 2.0F);
				} else if (this.leftBound.frame == 13) {
					if (this.leftBound.hitEffect.hitState < 2)
						this.leftBound.hitEffect.hitState = 2;
				}
			}

			// Do nothing if beginning of animation.
			if (this.leftBound.frame <= 0
					|| this.leftBound.hitEffect == null)
				return;

			// Check if fire ball is hit region overlaps with fighters region.
			this.leftBound.hitEffect.update(this.camera.deltaTime);
			if (OverlapTester.overlapRectangles(this.leftBound.hitEffect.bounds,
					this.rightBound.bounds)) {
				// A hit only counts on the frame the projectile becomes active (13 here, 20 for
				// the beam). It then locks the fighter, stops the projectile and starts the timer
				// once, and the lock keeps the slide step from giving the projectile speed again.
				if (this.leftBound.frame == 13) {
					this.leftBound.locked = true;
					this.leftBound.hitEffect.setSpeed(0.0F);
					if (!this.leftBound.timer.isRunning()) {
						this.leftBound.timer.start();
						return;
					}
				}
			}
		} else if (this.leftBound.animationId == 20) {
			if (this.leftBound.frame == 0) {
				// The beam starts 150 units ahead along lane, the same offset drawBeam uses for
				// the burst.
				this.leftBound.projectileX = this.leftBound.center.x
						+ this.leftBound.lane * 150;
				this.leftBound.projectileY = this.leftBound.center.y;
				this.leftBound.projectileWidth = 192.0F;
				this.leftBound.projectileHeight = 128.0F;
				Projectile projectile = new Projectile(
						this.leftBound.projectileX,
						this.leftBound.projectileY,
						this.leftBound.projectileWidth,
						this.leftBound.projectileHeight);
				this.leftBound.hitEffect = projectile;
				StageGate hitBox = new StageGate(
						this.leftBound.hitEffect.hitState, 0, 1);
				this.leftBound.hitbox = hitBox;
				this.leftBound.maxSpeed = 192.0F;
			}

			this.score2 = this.leftBound.frame;
			this.leftBound.hitbox
					.update(this.leftBound.hitEffect.hitState);
			if (this.leftBound.frame > 0) {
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
				} else if (this.leftBound.frame == 18) {
					if (this.leftBound.hitEffect.hitState < 1)
						this.leftBound.hitEffect.hitState = 1;
				} else if (this.leftBound.frame == 20) {
					if (this.leftBound.hitEffect.hitState < 2)
						this.leftBound.hitEffect.hitState = 2;
				}
			}

			// Do nothing if beginning of animation.
			if (this.leftBound.frame <= 0
					|| this.leftBound.hitEffect == null)
				return;

			// Check if fire ball is hit region overlaps with fighters region.
			this.leftBound.hitEffect.update(this.camera.deltaTime);
			if (OverlapTester.overlapRectangles(this.leftBound.hitEffect.bounds,
					this.rightBound.bounds)) {
				if (this.leftBound.frame == 20) {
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

	@Override
	public void drawFireball(float x, float y) {
		if (this.leftBound.frame == 0) {
			this.regions = this.font.fireball.getFrameAt(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.regions);
		} else if (!this.leftBound.hitbox.isHeld()) {
			this.regions = this.font.fireball.getFrameAt(
					this.leftBound.lastStep, this.leftBound);
			if (this.leftBound.frame >= 2) {
				// Layers offset forward and up are drawn before the body, so it covers them; the
				// mirrored layers after the body are drawn over it. The aura keyframe is frame - 2
				// for frames 2 to 6 and frame - 8 for frames 8 to 12, giving 0 to 4 in both cases.
				if ((this.leftBound.frame >= 4)
						&& (this.leftBound.frame <= 9))
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.fireballFrontGlow);
				if (this.leftBound.frame <= 6)
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.aura.getKeyFrame(this.leftBound.frame - 2));
				if ((this.leftBound.frame >= 8)
						&& (this.leftBound.frame <= 12))
					this.batcher.drawSprite(x + this.leftBound.lane
							* 48, 24.0F + y,
							this.leftBound.lane * 128, 128.0F,
							this.font.aura.getKeyFrame(this.leftBound.frame - 8));
			}
			// Frame 12 is drawn 192 wide instead of 128.
			this.batcher.drawSprite(
					x,
					y,
					this.leftBound.frame != 12 ? this.leftBound.lane * 128
							: this.leftBound.lane * 192, 128.0F, this.regions);
			if (this.leftBound.frame >= 2) {
				if ((this.leftBound.frame >= 4)
						&& (this.leftBound.frame <= 9))
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.fireballBackGlow);
				if (this.leftBound.frame <= 6)
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.aura.getKeyFrame(this.leftBound.frame - 2));
				if ((this.leftBound.frame >= 8)
						&& (this.leftBound.frame <= 12))
					this.batcher.drawSprite(x - this.leftBound.lane
							* 48, y - 24.0F,
							this.leftBound.lane * 128, 128.0F,
							this.font.aura.getKeyFrame(this.leftBound.frame - 8));
			}
		} else {
			// While held, the body stays on the frame saved in score2 by updateSpecials.
			this.regions = this.font.fireball.getKeyFrame(this.score2);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 128,
					128.0F, this.regions);
		}

		// The projectile sprite appears only once hitState reaches 1, which updateSpecials sets
		// from frame 12 on.
		if ((this.leftBound.frame > 0)
				&& (this.leftBound.hitEffect != null)
				&& (this.leftBound.hitEffect.hitState >= 1))
			this.batcher.drawSprite(this.leftBound.hitEffect.center.x,
					this.leftBound.hitEffect.center.y,
					this.leftBound.lane * 128, 128.0F,
					this.font.fireballProjectile.getKeyFrame(this.leftBound.distanceMoved));
	}

	@Override
	public void drawBeam(float x, float y) {
		if (this.leftBound.frame == 0) {
			this.regions = this.font.beam.getFrameAt(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
		} else if (!this.leftBound.hitbox.isHeld()) {
			this.regions = this.font.beam.getFrameAt(
					this.leftBound.lastStep, this.leftBound);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
			// Frames 14 to 20 show burst keyframes 0 to 6, drawn 150 units ahead along lane and 12
			// units lower.
			if ((this.leftBound.frame >= 14)
					&& (this.leftBound.frame <= 20))
				this.batcher.drawSprite(x
						+ 150.0F * this.leftBound.lane, y - 12.0F,
						this.leftBound.lane * 192, 128.0F,
						this.font.beamBurst.getKeyFrame(this.leftBound.frame - 14));
		} else {
			this.regions = this.font.beam.getKeyFrame(this.score2);
			this.batcher.drawSprite(x, y, this.leftBound.lane * 192,
					128.0F, this.regions);
		}

		// The beam projectile follows its own x but stays at the fighter's height minus 12.
		if ((this.leftBound.frame > 0)
				&& (this.leftBound.hitEffect != null)
				&& (this.leftBound.hitEffect.hitState >= 1))
			this.batcher.drawSprite(this.leftBound.hitEffect.center.x, y
					- 12.0F, this.leftBound.lane * 192, 128.0F,
					this.font.beamProjectile.getKeyFrame(this.leftBound.distanceMoved));
	}
}
