/*
 * Maps character frames out of one sprite sheet and hands them out as TextureRegions or Animations
 * through the SpriteSet overrides. The constructor loads the sheet once, and every getter then
 * cuts fixed 64-pixel cells (plus a few 96-pixel-wide ones) from that one shared texture. The
 * cells are laid out left to right in rows 64 pixels tall, and no region reaches past x = 1024.
 * Each call builds new region objects. Some getters return null instead of a frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class GonSprites extends SpriteSet {

	public GonSprites(GameActivity game) {
		super(game);
		// Stores the activity on the inherited game field; it is also passed to the Texture so the
		// sheet can be loaded.
		this.game = game;
		// GL_NEAREST picks the closest texel instead of blending neighbours, so scaled sprites
		// keep hard pixel edges rather than blurring across adjacent cells.
		this.texture = new Texture(game, "gon.png", GL10.GL_NEAREST);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// Portrait shares the row at y = 320 with most single poses: throw, grab, stand, hit, jump
		// and fall take x = 0 to 320, thumbnail takes 384, jump frames take 448 to 640, special
		// takes 704 and portrait takes 768.
		return new TextureRegion(this.texture, 768, 320, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// The first two cells repeat to give a four-step lead-in. After x = 960 the next cell is
		// at x = 0 on the row below (960 + 64 = 1024 ends the row), so the sequence continues at y
		// = 384.
		return new Animation( 0.1f, 
				new TextureRegion(this.texture, 832, 320, 64, 64),
				new TextureRegion(this.texture, 896, 320, 64, 64),
				new TextureRegion(this.texture, 832, 320, 64, 64),
				new TextureRegion(this.texture, 896, 320, 64, 64),
				new TextureRegion(this.texture, 960, 320, 64, 64),
				new TextureRegion(this.texture, 0, 384, 64, 64),
				new TextureRegion(this.texture, 64, 384, 64, 64),
				new TextureRegion(this.texture, 128, 384, 64, 64),
				new TextureRegion(this.texture, 192, 384, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Walk and dash together use the first twelve cells of the top row in order, from x = 0 to
		// 704.
		return new Animation( 0.1f, 
				new TextureRegion(this.texture, 0, 0, 64, 64),
				new TextureRegion(this.texture, 64, 0, 64, 64),
				new TextureRegion(this.texture, 128,0, 64, 64),
				new TextureRegion(this.texture, 192,0, 64, 64));
	}
	@Override
	public Animation getDashAnimation() {
		return new Animation( 0.1f,
				new TextureRegion(this.texture, 256,  0, 64, 64),
				new TextureRegion(this.texture, 320,  0, 64, 64),
				new TextureRegion(this.texture, 384,  0, 64, 64),
				new TextureRegion(this.texture, 448,  0, 64, 64),
				new TextureRegion(this.texture, 512,  0, 64, 64),
				new TextureRegion(this.texture, 576,  0, 64, 64),
				new TextureRegion(this.texture, 640,  0, 64, 64),
				new TextureRegion(this.texture, 704,  0, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Uses a shorter leading timing value (0.04f) than walk (0.1f), as the charge, block, kick
		// and ultimate animations also do.
		return new Animation(  0.04f,
				new TextureRegion(this.texture, 768,  0, 64, 64),
				new TextureRegion(this.texture, 832,  0, 64, 64),
				new TextureRegion(this.texture, 896,  0, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Starts at the last cell of row 0 (x = 960) and wraps to x = 0 at y = 64.
		return new Animation(  0.04f,
				new TextureRegion(this.texture, 960,  0, 64, 64),
				new TextureRegion(this.texture,   0, 64, 64, 64),
				new TextureRegion(this.texture,  64, 64, 64, 64),
				new TextureRegion(this.texture, 128, 64, 64, 64),
				new TextureRegion(this.texture, 192, 64, 64, 64),
				new TextureRegion(this.texture, 256, 64, 64, 64),
				new TextureRegion(this.texture, 320, 64, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Its first cell (320, 64) is the same cell that ends the charge animation, so the two
		// sequences share a frame.
		return new Animation(  0.04f,
				new TextureRegion(this.texture, 320, 64, 64, 64),
				new TextureRegion(this.texture, 384, 64, 64, 64),
				new TextureRegion(this.texture, 448, 64, 64, 64),
				new TextureRegion(this.texture, 512, 64, 64, 64),
				new TextureRegion(this.texture, 576, 64, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		// Wraps from x = 896 on row 64 to x = 0 on row 128.
		return new Animation(  0.04f,
				new TextureRegion(this.texture, 640,  64, 64, 64),
				new TextureRegion(this.texture, 704,  64, 64, 64),
				new TextureRegion(this.texture, 768,  64, 64, 64),
				new TextureRegion(this.texture, 832,  64, 64, 64),
				new TextureRegion(this.texture, 896,  64, 64, 64),
				new TextureRegion(this.texture,   0, 128, 64, 64),
				new TextureRegion(this.texture,  64, 128, 64, 64),
				new TextureRegion(this.texture, 128, 128, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// Picks up at x = 192 on row 128, right where the kick animation ends.
		return new Animation(   0.04f,
				new TextureRegion(this.texture, 192, 128, 64, 64),
				new TextureRegion(this.texture, 256, 128, 64, 64),
				new TextureRegion(this.texture, 320, 128, 64, 64),
				new TextureRegion(this.texture, 384, 128, 64, 64),
				new TextureRegion(this.texture, 448, 128, 64, 64),
				new TextureRegion(this.texture, 512, 128, 64, 64),
				new TextureRegion(this.texture, 576, 128, 64, 64),
				new TextureRegion(this.texture, 640, 128, 64, 64),
				new TextureRegion(this.texture, 704, 128, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Two cells from row 256, placed just after the last victory frame at x = 768.
		return new Animation(   0.15f,
				new TextureRegion(this.texture, 832, 256, 64, 64),
				new TextureRegion(this.texture, 896, 256, 64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		// A single-frame Animation, so drawing it at any time gives the one cell at (960, 256).
		return new Animation( 0.05f, 
				new TextureRegion(this.texture, 960, 256, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// The four cells sit between the thumbnail at x = 384 and the special frame at x = 704 on
		// row 320.
		return new Animation( 0.05f,
				new TextureRegion(this.texture, 448, 320, 64, 64),
				new TextureRegion(this.texture, 512, 320, 64, 64),
				new TextureRegion(this.texture, 576, 320, 64, 64),
				new TextureRegion(this.texture, 640, 320, 64, 64));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Runs from x = 768 on row 128, across the wrap, to x = 448 on row 192: twelve cells in
		// all.
		return new Animation( 0.07f,
				new TextureRegion(this.texture, 768, 128, 64, 64),
				new TextureRegion(this.texture, 832, 128, 64, 64),
				new TextureRegion(this.texture, 896, 128, 64, 64),
				new TextureRegion(this.texture, 960, 128, 64, 64),
				new TextureRegion(this.texture, 0, 192, 64, 64),
				new TextureRegion(this.texture, 64, 192, 64, 64),
				new TextureRegion(this.texture, 128, 192, 64, 64),
				new TextureRegion(this.texture, 192, 192, 64, 64),
				new TextureRegion(this.texture, 256, 192, 64, 64),
				new TextureRegion(this.texture, 320, 192, 64, 64),
				new TextureRegion(this.texture, 384, 192, 64, 64),
				new TextureRegion(this.texture, 448, 192, 64, 64));
	}

	@Override
	public Animation getVictoryAnimation() {
		// Frames are not all the same width. The four regions starting at x = 256 on row 256 are
		// 96 pixels wide and step by 96 (256, 352, 448, 544). The last of these ends at x = 640,
		// where the sequence returns to 64-pixel cells.
		return new Animation( 0.07f,
				new TextureRegion(this.texture, 512, 192, 64, 64),
				new TextureRegion(this.texture, 576, 192, 64, 64),
				new TextureRegion(this.texture, 640, 192, 64, 64),
				new TextureRegion(this.texture, 704, 192, 64, 64),
				new TextureRegion(this.texture, 768, 192, 64, 64),
				new TextureRegion(this.texture, 832, 192, 64, 64),
				new TextureRegion(this.texture, 896, 192, 64, 64),
				new TextureRegion(this.texture, 960, 192, 64, 64),
				new TextureRegion(this.texture,   0, 256, 64, 64),
				new TextureRegion(this.texture,  64, 256, 64, 64),
				new TextureRegion(this.texture, 128, 256, 64, 64),
				new TextureRegion(this.texture, 192, 256, 64, 64),
				new TextureRegion(this.texture, 256, 256, 96, 64),
				new TextureRegion(this.texture, 352, 256, 96, 64),
				new TextureRegion(this.texture, 448, 256, 96, 64),
				new TextureRegion(this.texture, 544, 256, 96, 64),
				new TextureRegion(this.texture, 640, 256, 64, 64),
				new TextureRegion(this.texture, 704, 256, 64, 64),
				new TextureRegion(this.texture, 768, 256, 64, 64));
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(this.texture, 384, 320, 64, 64);
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Returns null, so callers must check for null before drawing. The ready, air and guard
		// frames do the same, and so do the hurt, crouch, defeat, death and attack animations.
		return null;
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(this.texture, 0, 320, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(this.texture, 64, 320, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(this.texture, 128, 320, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(this.texture, 192, 320, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(this.texture, 256, 320, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(this.texture, 320, 320, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(this.texture, 704, 320, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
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
	public Animation getAttackAnimation() {
		return null;
	}

	@Override
	public Texture getTexture() {
		// Returns the one texture that every region from this class points into.
		return this.texture;
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}
}
