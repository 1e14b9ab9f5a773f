/*
 * Supplies the animations and single frames for one fighter form from a single texture sheet, cut
 * into 64-pixel cells by row and column. Animated moves take consecutive cells of a row through
 * frames(). Still poses sit in row 10 at y=640, and the portrait and thumbnail sit in row 15 at
 * y=960. Moves this sheet has no art for return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Naruto's second form (NARUTO with form 1). The sheet naruto_1.png is laid out in 64x64 cells,
 * one animation per row from x=0, so each animation has as many frames as its renderer steps
 * through: 17 for the special move and 14 for the aura. Each getter builds new Animation and
 * TextureRegion objects on every call.
 */
public class CharacterAnimations4 extends SpriteSet {

	public CharacterAnimations4(GameActivity game) {
		super(game);
		// Stores the game on the inherited field; the texture created next must exist before any
		// getter cuts regions from it.
		this.game = game;
		// GL_NEAREST keeps the pixel art sharp when the cells are drawn at 106.
		this.texture = new Texture(game, "naruto_1.png", GL10.GL_NEAREST);
	}

	/**
	 * count cells of row, left to right from x=0.
	 */
	private TextureRegion[] frames(int row, int count) {
		TextureRegion[] frames = new TextureRegion[count];
		for (int i = 0; i < count; i++)
			frames[i] = new TextureRegion(texture, i * 64, row * 64, 64, 64);
		return frames;
	}

	@Override
	public TextureRegion getGuardFrame() {
		// Guard, attack, hurt, crouch, defeat and death have no cells on this sheet and return
		// null.
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		return null;
	}

	@Override
	public Animation getCrouchAnimation() {
		return null;
	}

	@Override
	public Animation getDefeatAnimation() {
		return null;
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// Row 15, column 0; the thumbnail is the next cell, at x=64.
		return new TextureRegion(texture, 0, 960, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		return new Animation(0.1f, frames(0, 4));
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, frames(1, 4));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f, frames(2, 4));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Rows 3 to 7, 12 and 13 pass 0.06f to Animation; the other rows pass 0.1f.
		return new Animation(0.06f, frames(3, 6));
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.06f, frames(4, 5));
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.06f, frames(5, 4));
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(0.06f, frames(6, 6));
	}

	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.06f, frames(7, 6));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, frames(8, 2));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.1f, frames(9, 2));
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready reuse the stand cell, each call returning its own new region.
		return getStandFrame();
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Row 10 holds one still pose per column: throw, grab, stand, hit, jump, fall, special and
		// air.
		return new TextureRegion(texture, 0, 640, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 64, 640, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 128, 640, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 192, 640, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 256, 640, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 320, 640, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 64, 960, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		// This is row 11, because row 10 holds the still poses.
		return new Animation(0.1f, frames(11, 4));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// The last of the 17 cells starts at x=1024.
		return new Animation(0.06f, frames(12, 17));
	}

	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.06f, frames(13, 14));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// Only 32 pixels wide: the left half of the cell at x=384 in row 10.
		return new TextureRegion(texture, 384, 640, 32, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 448, 640, 64, 64);
	}
}
