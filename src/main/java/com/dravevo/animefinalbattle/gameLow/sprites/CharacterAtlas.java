/*
 * Cuts every sprite region and animation for one fighter from one sheet, saitama.png, which the
 * constructor loads once. Each getter builds new TextureRegion or Animation objects on that shared
 * texture, so one bound texture covers all of them. Regions are pixel rectangles in rows of 64 (y
 * = 0, 64, 128, 192, 256), with 128-tall strips at y = 320 and 448 and a run row at 576. Several
 * getters return null instead of a region.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CharacterAtlas extends SpriteSet {

	/**
	 * Passes the activity to super and also stores it in game; GL_NEAREST makes scaled-up pixels
	 * sample the nearest texel with no blending.
	 */
	public CharacterAtlas(GameActivity activity) {
		super(activity);
		game = activity;
		texture = new Texture(activity, "saitama.png",  GL10.GL_NEAREST);
	}
	/**
	 * Returns null, as do the guard, crouch, defeat, death, special-frame, air and ready getters.
	 */
	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	/**
	 * Five 320x128 frames: three at y=320 (x 0, 320, 640), then two on the y=448 strip at x 0 and
	 * 320.
	 */
	@Override
	public Animation getAttackAnimation() {
		return new Animation(0.08f,
				new TextureRegion(texture, 0, 320, 320, 128),
				new TextureRegion(texture, 320, 320, 320, 128),
				new TextureRegion(texture, 640, 320, 320, 128),
				new TextureRegion(texture, 0, 448, 320, 128),
				new TextureRegion(texture, 320, 448, 320, 128));
	}
	/**
	 * Continues the y=448 strip after the attack frames end at 640, stepping by 64 up to 896.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.08f,
				new TextureRegion(texture, 640, 448, 64, 128),
				new TextureRegion(texture, 704, 448, 64, 128),
				new TextureRegion(texture, 768, 448, 64, 128),
				new TextureRegion(texture, 832, 448, 64, 128),
				new TextureRegion(texture, 896, 448, 64, 128));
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
		return new TextureRegion(texture, 416, 256, 64, 64);
	}
	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}
	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public Animation getRunAnimation() {
		
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 576, 64, 64),
				new TextureRegion(texture, 64, 576, 64, 64),
				new TextureRegion(texture, 128, 576, 64, 64));
	}
	/**
	 * Walk, dash and special share row y=0 back to back: walk at x 0 to 256, dash at 320 to 768,
	 * special from 832.
	 */
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64),
				new TextureRegion(texture, 256, 0, 64, 64));
	}
	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64),
				new TextureRegion(texture, 768, 0, 64, 64));
	}
	/**
	 * The last three frames wrap to row y=64 at x 0 to 128, because row 0 ends at 960+64=1024.
	 */
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64),
				new TextureRegion(texture, 960, 0, 64, 64),
				new TextureRegion(texture, 0, 64, 64, 64),
				new TextureRegion(texture, 64, 64, 64, 64),
				new TextureRegion(texture, 128, 64, 64, 64));
	}
	/**
	 * Columns 3 to 9 give x 192 to 576 on row 64, right after the special frames.
	 */
	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 64 * 3, 64, 64, 64),
				new TextureRegion(texture, 64 * 4, 64, 64, 64),
				new TextureRegion(texture, 64 * 5, 64, 64, 64),
				new TextureRegion(texture, 64 * 6, 64, 64, 64),
				new TextureRegion(texture, 64 * 7, 64, 64, 64),
				new TextureRegion(texture, 64 * 8, 64, 64, 64),
				new TextureRegion(texture, 64 * 9, 64, 64, 64));
	}
	/**
	 * The middle frame is 96 wide, so the next one starts at 704+96=800, not 768.
	 */
	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 64 * 10, 64, 64, 64),
				new TextureRegion(texture, 704, 64, 96, 64),
				new TextureRegion(texture, 800, 64, 64, 64));
	}
	/**
	 * 64*13.5f = 864; the 96-wide second frame spans 928 to 1024, the end of row 64.
	 */
	@Override
	public Animation getKickAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 64 * 13.5f, 64, 64, 64),
				new TextureRegion(texture, 928, 64, 96, 64));
	}
	/**
	 * Each x is the previous x plus its width: 128+128=256, 256+96=352, and so on up to 544.
	 */
	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 0, 64 * 2, 64, 64),
				new TextureRegion(texture, 64, 64 * 2, 64, 64),
				new TextureRegion(texture, 128, 64 * 2, 128, 64),
				new TextureRegion(texture, 64 * 4, 64 * 2, 96, 64),
				new TextureRegion(texture, 352, 64 * 2, 96, 64),
				new TextureRegion(texture, 448, 64 * 2, 96, 64),
				new TextureRegion(texture, 544, 64 * 2, 64, 64));
	}
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 320, 192, 64, 64),
				new TextureRegion(texture, 384, 192, 64, 64));
	}
	@Override
	public Animation getCastAnimation() {
		return new Animation(0.08f,
				new TextureRegion(texture, 128, 192, 64, 64),
				new TextureRegion(texture, 192, 192, 64, 64),
				new TextureRegion(texture, 256, 192, 64, 64));
	}
	/**
	 * 64*9.5f = 608 starts where the ultimate frames end; the following single frames step by 64
	 * up to 928.
	 */
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 64 * 9.5f, 128, 64, 64);
	}
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 672, 128, 64, 64);
	}
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 736, 128, 64, 64);
	}
	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 800, 128, 64, 64);
	}
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 864, 128, 64, 64);
	}
	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 928, 128, 64, 64);
	}
	
	/**
	 * Thumbnail and portrait sit side by side at x 352 and 416 on row 256, after the victory
	 * frames end at 288+64=352.
	 */
	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 352, 256, 64, 64);
	}
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f,
				new TextureRegion(texture, 0, 192, 64, 64),
				new TextureRegion(texture, 64, 192, 64, 64));
	}
	/**
	 * The 96-wide region at x=736 is listed five times, so that pose holds for five frame steps.
	 */
	@Override
	public Animation getSpecialMoveAnimation() {
		float s = 192;
		return new Animation(0.08f,
				new TextureRegion(texture, 448, s, 64, 64),
				new TextureRegion(texture, 512, s, 64, 64),
				new TextureRegion(texture, 576, s, 64, 64),
				new TextureRegion(texture, 640, s, 96, 64),
				new TextureRegion(texture, 736, s, 96, 64),
				new TextureRegion(texture, 736, s, 96, 64),
				new TextureRegion(texture, 736, s, 96, 64),
				new TextureRegion(texture, 736, s, 96, 64),
				new TextureRegion(texture, 736, s, 96, 64),
				new TextureRegion(texture, 64 * 13, 64 * 3, 64, 64));
	}
	/**
	 * Begins with the last cell of row 192 (64*14=896), then row 256: 96 wide at 0, 128 wide at
	 * 96, the 64-wide pose at 224 held five times, and a last frame at 288.
	 */
	@Override
	public Animation getVictoryAnimation() {
		float s = 64 * 4;
		return new Animation(0.08f,
				new TextureRegion(texture, 64 * 14, 64 * 3, 64, 64),
				new TextureRegion(texture, 0, s, 96, 64),
				new TextureRegion(texture, 64 * 1.5f, s, 128, 64),
				new TextureRegion(texture, 256 - 32, s, 64, 64),
				new TextureRegion(texture, 256 - 32, s, 64, 64),
				new TextureRegion(texture, 256 - 32, s, 64, 64),
				new TextureRegion(texture, 256 - 32, s, 64, 64),
				new TextureRegion(texture, 256 - 32, s, 64, 64),
				new TextureRegion(texture, 64 * 4.5f, s, 64, 64));
	}
}
