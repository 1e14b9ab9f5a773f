/*
 * Maps one fighter's sprite sheet to the still frames and animations that the SpriteSet methods
 * ask for. The sheet is loaded once in the constructor as a single texture. Each getter cuts
 * rectangles out of that shared texture by pixel offset and size, and builds a new TextureRegion
 * or Animation on every call, so nothing is cached between calls. Animations list their frames in
 * playback order after a float first argument. Several getters return null, and a few rectangles
 * are used by more than one getter.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class RenjiSprites extends SpriteSet {

	/**
	 * Passes g to the superclass and also assigns it to the inherited game field before loading
	 * the texture; every getter below reads texture, so it must be set here before any of them is
	 * called.
	 */
	public RenjiSprites(GameActivity g) {
		super(g);
		game = g;
		// 9728 = GL_NEAREST
		texture = new Texture(g, "renji.png", 9728);
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Returns null, as do getReadyFrame, getCrouchAnimation, getDeathAnimation and
		// getDefeatAnimation, so any caller of these getters must handle a missing frame or
		// animation.
		return null;
	}

	@Override
	public TextureRegion getGuardFrame() {
		// Same rectangle as the first frame of getRunAnimation, at 0,768.
		return new TextureRegion(texture, 0, 768, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 64, 448, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// This 96-wide rectangle at 672,192 fills the slot that getUltimateAnimation skips,
		// between its 96-wide frame at 576 (which ends at 672) and its frame at 768.
		return new TextureRegion(texture, 672, 192, 96, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Throw, grab, stand, hit, jump and fall frames sit side by side on the 256 row at x =
		// 448, 512, 576, 640, 704 and 768, and getJumpAnimation continues that row at 832.
		return new TextureRegion(texture, 448, 256, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 512, 256, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 576, 256, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 640, 256, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 704, 256, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 768, 256, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// Seven 64-wide frames across the 768 row, x stepping by 64 from 0 to 384.
		return new Animation(0.08f, new TextureRegion(texture, 0, 768, 64, 64),
				new TextureRegion(texture, 64, 768, 64, 64), new TextureRegion(
						texture, 128, 768, 64, 64), new TextureRegion(texture,
						192, 768, 64, 64), new TextureRegion(texture, 256,
						768, 64, 64), new TextureRegion(texture, 320, 768, 64,
						64), new TextureRegion(texture, 384, 768, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Walk and dash share the top row: walk takes x 0 to 192, dash continues from 256 to 704,
		// and getSpecialAnimation starts at 768.
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(
						texture, 128, 0, 64, 64), new TextureRegion(texture,
						192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(
						texture, 384, 0, 64, 64), new TextureRegion(texture,
						448, 0, 64, 64), new TextureRegion(texture, 512, 0,
						64, 64), new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(
						texture, 704, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Frames run 832, 896 and 960 on the 256 row, then the fourth wraps to x 0 on the 320 row,
		// since 960 + 64 = 1024, the same x at which the special, charge and block animations
		// wrap.
		return new Animation(0.12f, new TextureRegion(texture, 832, 256, 64, 64),
				new TextureRegion(texture, 896, 256, 64, 64), new TextureRegion(
						texture, 960, 256, 64, 64), new TextureRegion(texture,
						0, 320, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Frames vary in width and are packed edge to edge: the 128-wide frame at 896 ends at
		// 1024, so the next starts at 0 on the 64 row, and 96 and 160 follow from the widths
		// before them.
		return new Animation(0.05f, new TextureRegion(texture, 768, 0,
				64, 64), new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 128, 64),
				new TextureRegion(texture, 0, 64, 96, 64),
				new TextureRegion(texture, 96, 64, 64, 64),
				new TextureRegion(texture, 160, 64, 64, 64));
	}

	@Override
	public Animation getAttackAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 128, 448,
				64, 64), new TextureRegion(texture, 192, 448, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Continues the 64 row where getSpecialAnimation stopped: 160 + 64 = 224, then 288 and
		// 352, after which the 128-wide frame moves the next to 480 and the 96-wide ones move the
		// following frames to 576 and 672.
		return new Animation(0.05f, new TextureRegion(texture, 224, 64,
				64, 64), new TextureRegion(texture, 288, 64, 64, 64),
				new TextureRegion(texture, 352, 64, 128, 64),
				new TextureRegion(texture, 480, 64, 96, 64),
				new TextureRegion(texture, 576, 64, 96, 64),
				new TextureRegion(texture, 672, 64, 64, 64),
				new TextureRegion(texture, 736, 64, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Starts at 800, where the charge frame at 736 ends; 896 + 128 = 1024, so the third frame
		// wraps to 0 on the 128 row.
		return new Animation(0.05f, new TextureRegion(texture, 800, 64,
				96, 64), new TextureRegion(texture, 896, 64, 128, 64),
				new TextureRegion(texture, 0, 128, 96, 64),
				new TextureRegion(texture, 96, 128, 96, 64),
				new TextureRegion(texture, 192, 128, 64, 64),
				new TextureRegion(texture, 256, 128, 64, 64),
				new TextureRegion(texture, 320, 128, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		// Eleven frames that are 64, 128 or 96 wide; the 128-wide frame at 832 ends at 960, and
		// the next frame starts at 0 on the 192 row.
		return new Animation(0.05f, new TextureRegion(texture, 384, 128,
				64, 64), new TextureRegion(texture, 448, 128, 64, 64),
				new TextureRegion(texture, 512, 128, 64, 64),
				new TextureRegion(texture, 576, 128, 128, 64),
				new TextureRegion(texture, 704, 128, 128, 64),
				new TextureRegion(texture, 832, 128, 128, 64),
				new TextureRegion(texture, 0, 192, 128, 64),
				new TextureRegion(texture, 128, 192, 96, 64),
				new TextureRegion(texture, 224, 192, 96, 64),
				new TextureRegion(texture, 320, 192, 64, 64),
				new TextureRegion(texture, 384, 192, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		return null;
	}

	@Override
	public Animation getUltimateAnimation() {
		// Its last 128-wide frame wraps to 0 on the 256 row.
		return new Animation(0.05f, new TextureRegion(texture, 448, 192,
				64, 64), new TextureRegion(texture, 512, 192, 64, 64),
				new TextureRegion(texture, 576, 192, 96, 64),
				new TextureRegion(texture, 768, 192, 128, 64),
				new TextureRegion(texture, 896, 192, 128, 64),
				new TextureRegion(texture, 0, 256, 128, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.2f, new TextureRegion(texture, 64, 320, 64,
				64), new TextureRegion(texture, 128, 320, 64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 192, 320, 64,
				64), new TextureRegion(texture, 256, 320, 64, 64));
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		// Three 192 by 128 frames played from x 192, then 384, then 0 on the 640 row, so the
		// leftmost region comes last.
		return new Animation(0.07f, new TextureRegion(texture, 192, 640,
				192, 128), new TextureRegion(texture, 384, 640, 192, 128),
				new TextureRegion(texture, 0, 640, 192, 128));
	}

	@Override
	public Animation getDefeatAnimation() {
		return null;
	}

	@Override
	public Animation getVictoryAnimation() {
		// Fifteen frames: five 64 by 64 ones across the 384 row, then 192 by 128 ones over rows
		// 384, 512 and 640, including the 0,640 region that getHurtAnimation also plays, and a
		// final small region at 0,448.
		return new Animation(0.07f, new TextureRegion(texture, 256, 384,
				64, 64), new TextureRegion(texture, 320, 384, 64, 64),
				new TextureRegion(texture, 384, 384, 64, 64),
				new TextureRegion(texture, 448, 384, 64, 64),
				new TextureRegion(texture, 512, 384, 64, 64),
				new TextureRegion(texture, 576, 384, 192, 128),
				new TextureRegion(texture, 768, 384, 192, 128),
				new TextureRegion(texture, 0, 512, 192, 128),
				new TextureRegion(texture, 192, 512, 192, 128),
				new TextureRegion(texture, 384, 512, 192, 128),
				new TextureRegion(texture, 576, 512, 192, 128),
				new TextureRegion(texture, 768, 512, 192, 128),
				new TextureRegion(texture, 0, 640, 192, 128),
				new TextureRegion(texture, 576, 640, 192, 128),
				new TextureRegion(texture, 0, 448, 64, 64));
	}
	
	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Thumbnail and portrait sit on the 448 row at 256 and 320, after the air frame at 64 and
		// the attack frames at 128 and 192.
		return new TextureRegion(texture, 256, 448, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 320, 448, 64, 64);
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Packed along the 320 row after the cast frames: widths 64, 64, 128, 128, 192 and 128
		// place frames at 320, 384, 448, 576, 704 and 896, and 896 + 128 = 1024 wraps the rest to
		// the 384 row at 0, 96 and 192, just before getVictoryAnimation starts at 256.
		return new Animation(0.07f, new TextureRegion(texture, 320, 320, 64, 64),
				new TextureRegion(texture, 384, 320, 64, 64),
				new TextureRegion(texture, 448, 320, 128, 64),
				new TextureRegion(texture, 576, 320, 128, 64),
				new TextureRegion(texture, 704, 320, 192, 64),
				new TextureRegion(texture, 896, 320, 128, 64),
				new TextureRegion(texture, 0, 384, 96, 64),
				new TextureRegion(texture, 96, 384, 96, 64),
				new TextureRegion(texture, 192, 384, 64, 64));
	}
}
