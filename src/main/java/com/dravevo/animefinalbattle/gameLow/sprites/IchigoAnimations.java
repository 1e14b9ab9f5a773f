/*
 * Maps each fighter pose to regions cut from one sprite sheet that the constructor loads into the
 * shared texture field. Each getter builds new TextureRegion or Animation objects on every call,
 * so nothing is cached, and the constructor must run before any getter. Two getters return null.
 * Several poses reuse the same sheet regions, so moving one region's coordinates can change more
 * than one pose.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Frames sit in rows 64 pixels tall, except the 96-tall victory row at y 384. A row fills to x
 * 1024 (960 + 64 in the block animation) and then carries on at x 0 of the next row, as kick does
 * from (928,128) to (0,192).
 */
public class IchigoAnimations extends SpriteSet {

	public IchigoAnimations(GameActivity game) {
		super(game);
		this.game = game;
		// GL_NEAREST samples the closest texel without blending, which keeps pixel edges sharp
		// when the sprite is scaled.
		texture = new Texture(game, "ichigo_2.png", GLES20.GL_NEAREST);
	}
	/**
	 * Returns null, as getDeathAnimation does, so callers have to check the result before drawing
	 * it.
	 */
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		return new Animation(0.03f, new TextureRegion(texture, 160, 192, 64, 64), new TextureRegion(texture, 224, 192, 64, 64));
	}

	/**
	 * Uses the same two 96x96 regions as getCrouchAnimation. Only the leading float differs: 0.03
	 * here and 0.06 there.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.03f, new TextureRegion(texture, 896, 320, 96, 96), new TextureRegion(texture, 896, 416, 96, 96));
	}

	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 896, 320, 96, 96), new TextureRegion(texture, 896, 416, 96, 96));
	}

	/**
	 * Both frames are the first two frames of getRunAnimation on row 480.
	 */
	@Override
	public Animation getDefeatAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 0, 480, 64, 64), new TextureRegion(texture, 64, 480, 64, 64));
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	/**
	 * The portrait (640,320) and the thumbnail (576,320) are neighbouring 64x64 cells on row 320.
	 */
	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 640, 320, 64, 64);
	}

	/**
	 * Eight frames stepping by 64 across row 480, from x 0 to x 448.
	 */
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 0, 480, 64, 64), new TextureRegion(texture, 64, 480, 64, 64), new TextureRegion(texture, 128, 480, 64, 64), new TextureRegion(texture, 192, 480, 64, 64), new TextureRegion(texture, 256, 480, 64, 64), new TextureRegion(texture, 320, 480, 64, 64), new TextureRegion(texture, 384, 480, 64, 64), new TextureRegion(texture, 448, 480, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64), new TextureRegion(texture, 192, 0, 64, 64));
	}

	/**
	 * Carries on along row 0 where walk stops. Walk covers x 0 to 256, dash covers 256 to 768, and
	 * getSpecialAnimation starts at 768.
	 */
	@Override
	public Animation getDashAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64), new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 768, 0, 64, 64), new TextureRegion(texture, 832, 0, 64, 64), new TextureRegion(texture, 896, 0, 96, 64), new TextureRegion(texture, 0, 64, 96, 64), new TextureRegion(texture, 96, 64, 64, 64), new TextureRegion(texture, 160, 64, 64, 64));
	}

	/**
	 * Ends at 672 + 96 = 768. That leaves the 128-wide slot from 768 to 896 that getSpecialFrame
	 * reads.
	 */
	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 224, 64, 96, 64), new TextureRegion(texture, 320, 64, 64, 64), new TextureRegion(texture, 384, 64, 128, 64), new TextureRegion(texture, 512, 64, 96, 64), new TextureRegion(texture, 608, 64, 64, 64), new TextureRegion(texture, 672, 64, 96, 64));
	}

	/**
	 * Wraps from (960,64) to row 128. The step from x 128 + 128 = 256 to 384 skips the 128-wide
	 * cell at (256,128) used by getAirFrame.
	 */
	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 896, 64, 64, 64), new TextureRegion(texture, 960, 64, 64, 64), new TextureRegion(texture, 0, 128, 128, 64), new TextureRegion(texture, 128, 128, 128, 64), new TextureRegion(texture, 384, 128, 64, 64), new TextureRegion(texture, 448, 128, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 512, 128, 96, 64), new TextureRegion(texture, 608, 128, 96, 64), new TextureRegion(texture, 704, 128, 96, 64), new TextureRegion(texture, 800, 128, 64, 64), new TextureRegion(texture, 864, 128, 64, 64), new TextureRegion(texture, 928, 128, 96, 64), new TextureRegion(texture, 0, 192, 96, 64), new TextureRegion(texture, 96, 192, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 288, 192, 64, 64), new TextureRegion(texture, 352, 192, 64, 64), new TextureRegion(texture, 416, 192, 128, 64), new TextureRegion(texture, 544, 192, 128, 64), new TextureRegion(texture, 672, 192, 128, 64));
	}

	/**
	 * Two 96-wide frames at x 448 and 544. They end at x 640, where getCastAnimation begins.
	 */
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 448, 256, 96, 64), new TextureRegion(texture, 544, 256, 96, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 640, 256, 64, 64), new TextureRegion(texture, 704, 256, 64, 64));
	}

	@Override
	public TextureRegion getIdleFrame() {
		return new TextureRegion(texture, 640, 192, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 800, 192, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 864, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 928, 192, 64, 64);
	}

	/**
	 * Delegates instead of repeating coordinates, so moving the stand region also moves the ready
	 * pose.
	 */
	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 0, 256, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 64, 256, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 128, 256, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 576, 320, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f, new TextureRegion(texture, 192, 256, 64, 64), new TextureRegion(texture, 256, 256, 64, 64), new TextureRegion(texture, 320, 256, 64, 64), new TextureRegion(texture, 384, 256, 64, 64));
	}

	/**
	 * Wraps from (864,256) to row 320 and ends at x 480 + 96 = 576, where the thumbnail cell
	 * starts. Its last three regions are reused at the end of getVictoryAnimation.
	 */
	@Override
	public Animation getSpecialMoveAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 768, 256, 96, 64), new TextureRegion(texture, 864, 256, 96, 64), new TextureRegion(texture, 0, 320, 96, 64), new TextureRegion(texture, 96, 320, 128, 64), new TextureRegion(texture, 224, 320, 128, 64), new TextureRegion(texture, 352, 320, 64, 64), new TextureRegion(texture, 416, 320, 64, 64), new TextureRegion(texture, 480, 320, 96, 64));
	}

	/**
	 * Thirteen frames in all. First come ten 128x96 cells from row 384, with x 128, 256 and 384
	 * each used twice. Then come the three closing frames of getSpecialMoveAnimation, which are
	 * smaller.
	 */
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 0, 384, 128, 96), new TextureRegion(texture, 128, 384, 128, 96), new TextureRegion(texture, 256, 384, 128, 96), new TextureRegion(texture, 384, 384, 128, 96), new TextureRegion(texture, 128, 384, 128, 96), new TextureRegion(texture, 256, 384, 128, 96), new TextureRegion(texture, 384, 384, 128, 96), new TextureRegion(texture, 512, 384, 128, 96), new TextureRegion(texture, 640, 384, 128, 96), new TextureRegion(texture, 768, 384, 128, 96), new TextureRegion(texture, 352, 320, 64, 64), new TextureRegion(texture, 416, 320, 64, 64), new TextureRegion(texture, 480, 320, 96, 64));
	}
	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(texture, 768, 64, 128, 64);
	}
	/**
	 * A single 128-wide frame taken from the gap left inside getBlockAnimation's row.
	 */
	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 256, 128, 128, 64);
	}


}
