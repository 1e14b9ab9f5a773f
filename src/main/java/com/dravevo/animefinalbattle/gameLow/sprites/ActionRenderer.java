/*
 * Draws one fighter's animation frames from its CharacterSpriteSet, with one draw method for each
 * fighter state, and moves the fighter during certain attack frames. Each draw method first picks
 * an image. Animated sets choose it by elapsed time, by distance moved or by the fighter's last
 * step. Static states use a fixed region. The image is then drawn 128 high, with its width
 * multiplied by actor.lane or actor.facing. Some methods also write actor.hitCount or
 * actor.maxSpeed as a side effect of drawing. beginDraw binds the set's texture and endDraw closes
 * the batch.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Fighter;

public class ActionRenderer extends Scene {

	BattleController stage;
	Fighter actor;
	Fighter opponent;
	TextureRegion image;
	CharacterSpriteSet sprites;
	Texture animation;

	/**
	 * Takes the sprite set from the actor, makes it the inherited font and keeps its texture for
	 * beginDraw and release. Sets the actor's crouching flag as a side effect of construction.
	 */
	public ActionRenderer(Graphics g, BattleController s, Fighter a) {
		graphics = g;
		stage = s;
		actor = a;
		sprites = actor.animationHit;
		font = sprites;
		animation = sprites.texture;
		// The opponent is whichever of the stage's two fighters is not the actor, compared by
		// reference.
		opponent = actor == stage.leftFighter ? stage.rightFighter
				: stage.leftFighter;
		actor.crouching = true;
	}

	@Override
	public void drawState23(float x, float y) {
		// Advances by frame time, unlike the states that pick frames from distanceMoved or
		// lastStep.
		image = sprites.idle.advance(stage.deltaTime, actor);
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void release() {
		// Disposes the texture held by the sprite set itself, because the field is a reference to
		// it and not a copy.
		animation.dispose();
	}

	@Override
	public void play() {
	}

	@Override
	public void drawPortrait(float x, float y, float pressure) {
		// Width scales with pressure, so a pressure of 0.5 draws a 32-wide frame at a fixed height
		// of 64.
		graphics.drawImage(x, y - 4, pressure * 64, 64f, sprites.smallFrame);
	}

	@Override
	public void drawDefault(float x, float y) {
		image = sprites.standing.frameAt(actor.distanceMoved);
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState8(float x, float y) {
		image = sprites.hurt.frameAt(actor.distanceMoved);
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState9(float x, float y) {
		image = sprites.crouch.advance(stage.deltaTime, actor);
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		image = sprites.standing.frameAt(actor.distanceMoved);
		// The caller's width is multiplied by lane, so its sign and scale follow the actor as in
		// the fixed-size states.
		graphics.drawImage(x, y, width * actor.lane, height, image);
	}

	@Override
	public void drawState2(float x, float y) {
		image = sprites.guard.frameAt(actor.distanceMoved);
		// Uses a fixed width of 128 that ignores lane; drawState1 differs only in the negative
		// width.
		graphics.drawImage(x, y, 128f, 128f, image);
	}

	@Override
	public void drawState1(float x, float y) {
		image = sprites.guard.frameAt(actor.distanceMoved);
		graphics.drawImage(x, y, -128f, 128f, image);
	}

	@Override
	public void drawState11(float x, float y) {
		image = sprites.defeat;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState12(float x, float y) {
		image = sprites.dizzy;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState10(float x, float y) {
		image = sprites.win;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState13(float x, float y) {
		image = sprites.win;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState3(float x, float y) {
		image = sprites.attack.frameForStep(actor.lastStep, actor);
		// hitCount is written on every draw of this state: 1 here and in drawState4, 2 for the
		// kick and 6 for the special.
		actor.hitCount = 1;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState4(float x, float y) {
		image = sprites.jump.frameForStep(actor.lastStep, actor);
		actor.hitCount = 1;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState5(float x, float y) {
		image = sprites.kick.frameForStep(actor.lastStep, actor);
		actor.hitCount = 2;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState6(float x, float y) {
		image = sprites.heavy.frameForStep(actor.lastStep, actor);
		// frameIndex is read after frameForStep returns. Frames 5, 6 and 9 draw 192 wide and
		// frames 7 and 8 draw 256 wide, the same frames setPosition uses to move the fighter in
		// move 6.
		if (actor.frameIndex == 5 || actor.frameIndex == 6 || actor.frameIndex == 9)
			graphics.drawImage(x, y, actor.lane * 192, 128f, image);
		else if (actor.frameIndex == 7 || actor.frameIndex == 8)
			graphics.drawImage(x, y, actor.lane * 256, 128f, image);
		else
			graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState7(float x, float y) {
		image = sprites.special.frameForStep(actor.lastStep, actor);
		actor.hitCount = 6;
		// Wide frames are drawn rotated by lane times 90 degrees; for example, lane -1 gives a
		// rotation of -90.
		if (actor.frameIndex == 5 || actor.frameIndex == 6 || actor.frameIndex == 10)
			graphics.drawRotated(x, y, actor.lane * 192, 128f, actor.lane * 90, image);
		else if (actor.frameIndex == 7 || actor.frameIndex == 8 || actor.frameIndex == 9)
			graphics.drawRotated(x, y, actor.lane * 256, 128f, actor.lane * 90, image);
		else
			graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState19(float x, float y) {
		image = sprites.specialMove.frameForStep(actor.lastStep, actor);
		// Frames 3 to 5 are drawn 256 wide, which matches the frames where setPosition pushes the
		// fighter 7 units per call.
		if (actor.frameIndex == 3 || actor.frameIndex == 4 || actor.frameIndex == 5)
			graphics.drawImage(x, y, actor.lane * 256, 128f, image);
		else if (actor.frameIndex == 6 || actor.frameIndex == 7)
			graphics.drawImage(x, y, actor.lane * 192, 128f, image);
		else
			graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState14(float x, float y) {
		image = sprites.run;
		graphics.drawImage(x, y, actor.lane * 128, 128f, image);
	}

	@Override
	public void drawState15(float x, float y) {
		image = sprites.dash;
		// From this state on, width follows facing rather than lane.
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawState16(float x, float y) {
		image = sprites.charge;
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawState17(float x, float y) {
		image = sprites.slide;
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawOverlay(float x, float y) {
		image = GameResources.teleportStand;
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawState21(float x, float y) {
		image = sprites.finish;
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawAura(float x, float y) {
		image = GameResources.teleportGround;
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	@Override
	public void drawState18(float x, float y) {
		image = sprites.spin.frameForStep(actor.lastStep, actor);
		graphics.drawImage(x, y, actor.facing * 128, 128f, image);
	}

	// Moves the fighter forward during the active frames of moves 6 and 19.
	@Override
	public void setPosition(float x, float y) {
		// center and bounds are shifted by the same amount so that they stay aligned; with lane -1
		// both x values drop by 5 on each call. Nothing moves while the fighters overlap or the
		// stage is paused.
		if (actor.animationId == 6) {
			actor.hitCount = 6;
			if ((actor.frameIndex == 5 || actor.frameIndex == 6 || actor.frameIndex == 9)
					&& !stage.overlapping && !stage.paused) {
				actor.center.x += actor.lane * 5f;
				actor.bounds.position.x += actor.lane * 5f;
			}
		} else if (actor.animationId == 19) {
			actor.hitCount = 5;
			if (actor.frameIndex == 0)
				actor.maxSpeed = 50;
			if ((actor.frameIndex == 3 || actor.frameIndex == 4 || actor.frameIndex == 5)
					&& !stage.overlapping && !stage.paused) {
				actor.center.x += actor.lane * 7f;
				actor.bounds.position.x += actor.lane * 7f;
			}
		}
	}

	@Override
	public void drawState20(float x, float y) {
		image = sprites.aura.frameForStep(actor.lastStep, actor);
		actor.hitCount = 3;
		if (actor.frameIndex == 0)
			actor.maxSpeed = 160;
		if (actor.frameIndex == 0 || actor.frameIndex == 1)
			graphics.drawImage(x, y, actor.lane * 128, 128f, image);
		else if (actor.frameIndex == 2)
			graphics.drawImage(x, y, actor.lane * 256, 128f, image);
		else
			graphics.drawImage(x + (actor.lane * 94), y, actor.lane * 256, 128f, image);

	}

	@Override
	public void beginDraw() {
		// Binds the sprite set's texture and pairs with endDraw.
		graphics.begin(animation);
	}

	@Override
	public void endDraw() {
		graphics.end();
	}
}
