/*
 * Draws one fighter in a battle scene, picking a frame or fixed region from the fighter's own
 * sprite set for each draw call and scaling its width by the fighter's lane or facing value.
 * beginDraw binds the sprite set's texture, the drawState methods issue sprites, and endDraw
 * closes the batch. Several of those methods also write fighter fields such as hitCount and
 * maxSpeed while drawing. setPosition advances the projectile of animation 19 and records the
 * frame index, and drawState19 reads both to draw the fighter and the projectile.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class FighterRenderer2 extends Scene
	{
	/**
	 * Supplies deltaTime for timed frames and the two fighters the opponent is chosen from.
	 */
	BattleController controller;
	Fighter fighter, opponent;
	/**
	 * Holds the region drawn most recently; each draw method overwrites it before drawing.
	 */
	TextureRegion regions;
	Texture textures;
	/**
	 * Frame index recorded by setPosition for animation 19; drawState19 shows this frame while the
	 * stage gate reports ready.
	 */
	int lastState;
	CharacterSpriteSet sprites;

	public FighterRenderer2(final Graphics graphics,
			final BattleController controller, final Fighter fighter)
		{
		this.graphics = graphics;
		this.controller = controller;
		this.fighter = fighter;
		// The inherited font field and sprites both refer to the fighter's animationHit set, so
		// the two names read the same frames.
		font = sprites = fighter.animationHit;
		textures = sprites.texture;
		// The opponent is whichever of the controller's two fighters is not this one, so the
		// fighter must be the left or the right fighter.
		opponent = fighter == controller.leftFighter ? controller.rightFighter
				: controller.leftFighter;
		fighter.stunned = true;
		// With canBlock set true, drawScaled and drawDefault choose skillAnimation over
		// walkAnimation until other code clears the flag.
		fighter.canBlock = true;
		fighter.facingRight = false;
		}

	@Override
	public void beginDraw()
		{
		graphics.beginBatch(textures);
		}

	@Override
	public void endDraw()
		{
		graphics.endBatch();
		}

	@Override
	public void play()
		{

		}

	@Override
	public void drawState23(final float x, final float y)
		{
		regions = font.runAnimation.getKeyFrame(controller.deltaTime, fighter);
		graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);
		}

	@Override
	public void drawPortrait(final float x, final float y, final float scale)
		{
		graphics.drawSprite(x, y, scale * 64, 64, font.portraitRegion);
		}

	@Override
	public void drawScaled(final float x, final float y, final float widthScale,
			final float height)
		{
		// Unlike drawDefault, the width here is the caller's scale times lane rather than a fixed
		// 128.
		Animation scaleAnimation = fighter.canBlock ? font.skillAnimation
				: font.walkAnimation;
		regions = scaleAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, widthScale * fighter.lane, height, regions);
		}

	@Override
	public void drawDefault(final float x, final float y)
		{
		Animation scaleAnimation = fighter.canBlock ? font.skillAnimation
				: font.walkAnimation;
		regions = scaleAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState2(final float x, final float y)
		{
		Animation holdAnimation = font.dashAnimation;
		regions = holdAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, 128, 128, regions);
		}

	@Override
	public void drawState1(final float x, final float y)
		{
		Animation holdAnimation = font.dashAnimation;
		regions = holdAnimation.getFrame(fighter.distanceMoved);
		// The only difference from drawState2 is the negative width, so the same dash frame is
		// drawn with the opposite horizontal sign.
		graphics.drawSprite(x, y, -128, 128, regions);
		}

	@Override
	public void drawState3(final float x, final float y)
		{
		// Step-frame moves like this one set hitCount on every draw and reset maxSpeed only while
		// on frame 0.
		regions = font.specialAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		if (fighter.frameIndex == 0)
			{
			fighter.maxSpeed = 50;
			}
		// Frames 2 and 3 use a 192-wide box where the rest use 128; with lane -1 the widths become
		// -192 and -128.
		if (fighter.frameIndex == 2 || fighter.frameIndex == 3)
			{
			graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);
			}
		else
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			}

		}

	@Override
	public void drawState4(final float x, final float y)
		{
		regions = font.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;

		if (fighter.frameIndex == 0)
			{
			fighter.maxSpeed = 50;
			}
		if (fighter.frameIndex == 0)
			{
			// Frame 0 is raised 32 and rotated by lane times 90, so 90 degrees for lane 1 and -90
			// for lane -1.
			graphics.drawRotatedSprite(x, y + 32, fighter.lane * 192, 128,
					fighter.lane * 90, regions);
			}
		else if (fighter.frameIndex == 2)
			{
			graphics.drawSprite(x, y, fighter.lane * 256, 128, regions);

			// Frame 2 overlays specialRegion shifted 20 along lane and 16 up, at the same 256
			// width as the body.
			graphics.drawSprite(x + fighter.lane * 20, y + 16,
					fighter.lane * 256, 128, font.specialRegion);

			}
		else if (fighter.frameIndex == 3 || fighter.frameIndex == 5)
			{
			graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);

			}
		else
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			}

		}

	@Override
	public void drawState5(final float x, final float y)
		{
		regions = font.blockAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 3;
		if (fighter.frameIndex == 0)
			{
			fighter.maxSpeed = 50;
			}
		if (fighter.frameIndex == 2)
			{
			graphics.drawSprite(x, y, fighter.lane * 256, 128, regions);
			}
		else if (fighter.frameIndex == 3)
			{
			graphics.drawSprite(x, y, fighter.lane * 256, 128, regions);
			// Frame 3 adds airRegion 64 above the body frame.
			graphics.drawSprite(x, y + 64, fighter.lane * 256, 128,
					font.airRegion);
			}
		else
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			}
		}

	@Override
	public void drawState6(final float x, final float y)
		{
		regions = font.kickAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 3;
		if (fighter.frameIndex == 0)
			{
			fighter.maxSpeed = 50;
			}
		// On frames 3 and 4 an attack frame is layered over the body, indexed frameIndex - 3, so
		// attack frames 0 and 1.
		if (fighter.frameIndex == 3 || fighter.frameIndex == 4)
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			graphics.drawSprite(x, y, fighter.lane * 128, 128,
					font.attackAnimation.getFrame(fighter.frameIndex - 3));
			}
		else if (fighter.frameIndex == 7)
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			}

		else
			{
			graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);
			}
		}

	@Override
	public void drawState7(final float x, final float y)
		{
		regions = font.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 3;

		if (fighter.frameIndex == 0)
			{
			fighter.maxSpeed = 50;
			}

		if (fighter.frameIndex == 0 || fighter.frameIndex == 1)
			{
			graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
			}
		else if (fighter.frameIndex == 4)
			{
			// Frame 4 is shifted 16 back against lane, so for lane 1 and x = 300 it is drawn at x
			// = 284.
			graphics.drawSprite(x - fighter.lane * 16, y, fighter.lane * 256,
					128, regions);
			}
		else
			{
			graphics.drawSprite(x, y, fighter.lane * 256, 128, regions);
			}
		}

	@Override
	public void drawState8(final float x, final float y)
		{
		regions = font.skillAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState9(final float x, final float y)
		{
		regions = font.castAnimation.getKeyFrame(controller.deltaTime,
				fighter);
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState10(final float x, final float y)
		{
		regions = font.standRegion;
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState11(final float x, final float y)
		{
		regions = font.throwRegion;
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState12(final float x, final float y)
		{
		regions = font.grabRegion;
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState13(final float x, final float y)
		{
		regions = font.standRegion;
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState14(final float x, final float y)
		{
		regions = font.readyRegion;
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		}

	@Override
	public void drawState15(final float x, final float y)
		{
		regions = font.hitRegion;
		// The states from here on size the width by facing instead of lane.
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawState16(final float x, final float y)
		{
		regions = font.jumpRegion;
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawState17(final float x, final float y)
		{
		regions = font.fallRegion;
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawOverlay(final float x, final float y)
		{
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawState21(final float x, final float y)
		{
		regions = font.thumbnailRegion;
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawAura(final float x, final float y)
		{
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void drawState18(final float x, final float y)
		{
		regions = font.jumpAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawSprite(x, y, fighter.facing * 128, 128, regions);
		}

	@Override
	public void setPosition(final float x, final float y)
		{

		// Only animation 19 has projectile logic; for any other animation this method does
		// nothing.
		if (fighter.animationId == 19)
			{
			// First frame spawns the projectile in front of the fighter
			if (fighter.frameIndex == 0)
				{
				// The projectile starts 100 units ahead along lane, for example center.x 400 with
				// lane -1 gives 300. Because this block runs on every call made while on frame 0,
				// the projectile and gate are rebuilt each time.
				fighter.impactX = fighter.center.x + fighter.lane * 100;

				fighter.impactY = fighter.center.y;
				fighter.bounceX = 192;
				fighter.bounceY = 320;
				fighter.maxSpeed = 40;
				fighter.hitEffect = new Projectile(fighter.impactX,
						fighter.impactY, fighter.bounceX, fighter.bounceY);
				fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
				}
			lastState = fighter.frameIndex;
			// The gate is fed the projectile's current hitState before isReady is asked, so
			// readiness follows the stage just set.
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			if (fighter.frameIndex > 0)
				{
				if (fighter.hitbox.isReady())
					{
					// Once the gate is ready and the projectile is at stage 2, it is sent toward a
					// fifth of Projectile.unitScale with lane's sign, unless it has already
					// locked.
					if (fighter.hitEffect.hitState == 2
							&& fighter.locked == false)
						{
						fighter.hitEffect.setTargetX((Projectile.unitScale
								* fighter.lane / 5.0F));
						}

					}
				else if (fighter.frameIndex == 10)
					{
					// While the gate is not ready, frame 10 lifts hitState to at least 1 and frame
					// 11 to at least 2, never lowering a higher stage.
					if (fighter.hitEffect.hitState < 1)
						{
						fighter.hitEffect.hitState = 1;
						}
					}
				else if (fighter.frameIndex == 11)
					{
					if (fighter.hitEffect.hitState < 2)
						{
						fighter.hitEffect.hitState = 2;
						}
					}
				}

			// The null check keeps update from running on a frame past 0 if no projectile was
			// created.
			if (fighter.frameIndex > 0 && fighter.hitEffect != null)
				{
				fighter.hitEffect.update(controller.deltaTime);

				// Stop the projectile once it reaches the opponent on frame 11
				if (Collision.overlaps(fighter.hitEffect.bounds,
						opponent.bounds) && fighter.frameIndex == 11)
					{
					fighter.locked = true;
					fighter.hitEffect.setTargetX(0);
					// The timer is started only if not already running, so repeated overlaps on
					// frame 11 do not restart it.
					if (!fighter.timer.isRunning())
						{
						fighter.timer.start();
						}
					}
				}

			}
		}

	@Override
	public void drawState19(final float x, final float y)
		{

		// Frame 0 draws a 256 by 192 frame raised 32, the same box used for frames 1 through 5
		// below.
		if (fighter.frameIndex == 0)
			{
			regions = sprites.specialMoveAnimation.getStepFrame(fighter.lastStep,
					fighter);
			graphics.drawSprite(x, y + 32, fighter.lane * 256, 192, regions);
			}
		else
			{
			if (fighter.hitbox.isReady())
				{
				// A ready gate freezes the body on the frame index setPosition last recorded
				// instead of stepping the animation.
				regions = sprites.specialMoveAnimation.getFrame(lastState);
				if (fighter.frameIndex < 0 || fighter.frameIndex > 5)
					{
					graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);
					}
				else
					{
					graphics.drawSprite(x, y + 32, fighter.lane * 256, 192,
							regions);

					}
				}
			else
				{
				regions = sprites.specialMoveAnimation.getStepFrame(
						fighter.lastStep, fighter);
				if (fighter.frameIndex >= 0 && fighter.frameIndex <= 5)
					{
					graphics.drawSprite(x, y + 32, fighter.lane * 256, 192,
							regions);
					}
				else
					{
					graphics.drawSprite(x, y, fighter.lane * 192, 128, regions);

					}
				// Frames 9 and 10 add a 64-high strip 96 above the body: guardRegion on 9, the
				// first crouch frame on 10.
				if (fighter.frameIndex == 9)
					{
					graphics.drawSprite(x, y + 96, fighter.lane * 192, 64,
							font.guardRegion);
					}
				else if (fighter.frameIndex == 10)
					{
					graphics.drawSprite(x, y + 96, fighter.lane * 192, 64,
							font.crouchAnimation.getFrame(0));
					}
				}

			}

		// The projectile is drawn at its own position, not at x and y, and only while it exists
		// and its hitState is not negative.
		if (fighter.frameIndex > 0 && fighter.hitEffect != null
				&& fighter.hitEffect.hitState >= 0)
			{
			graphics.drawSprite((fighter.hitEffect.position.x),
					(fighter.hitEffect.position.y), fighter.lane * 192, 320,
					font.attackAnimation.getFrame(
							fighter.distanceMoved));
			}
		}

	@Override
	public void drawState20(final float x, final float y)
		{
		regions = font.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;

		if (fighter.frameIndex == 0)
			{
			// This move resets maxSpeed to 160 on frame 0, where the other step-frame moves use
			// 50.
			fighter.maxSpeed = 160;
			}
		graphics.drawSprite(x, y, fighter.lane * 128, 128, regions);
		// Frames 2 to 12 overlay a 320 by 320 hurt frame indexed frameIndex - 2, covering hurt
		// frames 0 to 10.
		if (fighter.frameIndex >= 2 && fighter.frameIndex <= 12)
			{
			graphics.drawSprite(x, y + 64, fighter.lane * 320, 320,
					font.hurtAnimation.getFrame(fighter.frameIndex - 2));
			}
		}

	@Override
	public void release()
		{
		// Disposes the sprite set's texture, the same one every beginDraw binds.
		textures.dispose();
		}

	}
