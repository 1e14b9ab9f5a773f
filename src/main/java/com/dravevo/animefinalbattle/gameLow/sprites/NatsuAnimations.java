/*
 * Maps one character's sprite sheet, loaded once from natsu.png, to the still frames and
 * animations that SpriteSet asks for. Every region is cut from the single texture field, so one
 * bound texture serves them all. The sheet is packed left to right in rows 64 pixels high and up
 * to 1024 wide. Each animation starts where the previous one ended and wraps to the next row when
 * a row fills. Getters build new TextureRegion and Animation objects on every call instead of
 * caching them, and several of them return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class NatsuAnimations extends SpriteSet {

	/**
	 * The activity is stored as game before the texture is created because the Texture constructor
	 * is given game. GL_NEAREST samples texels without blending, so pixel edges stay sharp when
	 * 64-pixel cells are drawn at 128 units.
	 */
	public NatsuAnimations(GameActivity activity) {
		super(activity);
		this.game = activity;

		texture = new Texture(game, "natsu.png", GL10.GL_NEAREST);
	}

	/**
	 * Null here, and in the other getters that return null, means this sheet supplies no region
	 * for that state, so a caller that draws it has to check for null first.
	 */
	@Override
	public TextureRegion getGuardFrame() {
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

	/**
	 * Portrait and thumbnail sit in row 384 right after the last victory frame: the thumbnail at
	 * 128+128=256 and the portrait at 256+64=320.
	 */
	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 320f, 384f, 64f, 64f);
	}

	/**
	 * Run frames continue row 384 from x=384, in eight 64-pixel steps up to 832.
	 */
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 384f, 384f, 64f, 64f),
				new TextureRegion(texture, 448f, 384f, 64f, 64f),
				new TextureRegion(texture, 512f, 384f, 64f, 64f),
				new TextureRegion(texture, 576f, 384f, 64f, 64f),
				new TextureRegion(texture, 640f, 384f, 64f, 64f),
				new TextureRegion(texture, 704f, 384f, 64f, 64f),
				new TextureRegion(texture, 768f, 384f, 64f, 64f),
				new TextureRegion(texture, 832f, 384f, 64f, 64f));
	}

	/**
	 * Walk starts at the sheet's top-left corner. The leading float differs by animation: 0.1
	 * here, 0.06 for the attack sets and 0.2 for skill.
	 */
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0f, 0f, 64f, 64f),
				new TextureRegion(texture, 64f, 0f, 64f, 64f),
				new TextureRegion(texture, 128f, 0f, 64f, 64f),
				new TextureRegion(texture, 192f, 0f, 64f, 64f));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 256f, 0f, 64f, 64f),
				new TextureRegion(texture, 320f, 0f, 64f, 64f),
				new TextureRegion(texture, 384f, 0f, 64f, 64f),
				new TextureRegion(texture, 448f, 0f, 64f, 64f),
				new TextureRegion(texture, 512f, 0f, 64f, 64f),
				new TextureRegion(texture, 576f, 0f, 64f, 64f),
				new TextureRegion(texture, 640f, 0f, 64f, 64f));
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 704f, 0f, 64f, 64f),
				new TextureRegion(texture, 768f, 0f, 64f, 64f),
				new TextureRegion(texture, 832f, 0f, 64f, 64f));
	}

	/**
	 * After 896 and 960 the next cell would start at 1024, past the row, so the sequence wraps to
	 * x=0 on row 64.
	 */
	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 896f, 0f, 64f, 64f),
				new TextureRegion(texture, 960f, 0f, 64f, 64f),
				new TextureRegion(texture, 0f, 64f, 64f, 64f),
				new TextureRegion(texture, 64f, 64f, 64f, 64f));
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 128f, 64f, 64f, 64f),
				new TextureRegion(texture, 192f, 64f, 64f, 64f),
				new TextureRegion(texture, 256f, 64f, 64f, 64f),
				new TextureRegion(texture, 320f, 64f, 64f, 64f));
	}

	/**
	 * Cell widths vary between 64, 96 and 128 but stay packed. On row 64, 704+96=800, 800+96=896
	 * and 896+128=1024 fill the row. Row 128 then continues 0, 128, 224, 288, and the ultimate
	 * frames begin where this ends, at 352.
	 */
	@Override
	public Animation getKickAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 384f, 64f, 64f, 64f),
				new TextureRegion(texture, 448f, 64f, 64f, 64f),
				new TextureRegion(texture, 512f, 64f, 64f, 64f),
				new TextureRegion(texture, 576f, 64f, 64f, 64f),
				new TextureRegion(texture, 640f, 64f, 64f, 64f),
				new TextureRegion(texture, 704f, 64f, 96f, 64f),
				new TextureRegion(texture, 800f, 64f, 96f, 64f),
				new TextureRegion(texture, 896f, 64f, 128f, 64f),
				new TextureRegion(texture, 0f, 128f, 128f, 64f),
				new TextureRegion(texture, 128f, 128f, 96f, 64f),
				new TextureRegion(texture, 224f, 128f, 64f, 64f),
				new TextureRegion(texture, 288f, 128f, 64f, 64f));
	}

	/**
	 * The last frame ends at 256+96=352 on row 192, which is where the throw frame begins.
	 */
	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.06f, new TextureRegion(texture, 352f, 128f, 64f, 64f),
				new TextureRegion(texture, 416f, 128f, 64f, 64f),
				new TextureRegion(texture, 480f, 128f, 64f, 64f),
				new TextureRegion(texture, 544f, 128f, 64f, 64f),
				new TextureRegion(texture, 608f, 128f, 64f, 64f),
				new TextureRegion(texture, 672f, 128f, 96f, 64f),
				new TextureRegion(texture, 768f, 128f, 96f, 64f),
				new TextureRegion(texture, 864f, 128f, 128f, 64f),
				new TextureRegion(texture, 0f, 192f, 128f, 64f),
				new TextureRegion(texture, 128f, 192f, 128f, 64f),
				new TextureRegion(texture, 256f, 192f, 96f, 64f));
	}

	/**
	 * Skill frames follow cast's second frame on row 256, at x=64, 128 and 192.
	 */
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.2f, new TextureRegion(texture, 64f, 256f, 64f, 64f),
				new TextureRegion(texture, 128f, 256f, 64f, 64f),
				new TextureRegion(texture, 192f, 256f, 64f, 64f));
	}

	/**
	 * 928+64=992 is the last cell used on row 192, so the second frame wraps to x=0 on row 256.
	 */
	@Override
	public Animation getCastAnimation() {
		return new Animation(0.08f,
				new TextureRegion(texture, 928f, 192f, 64f, 64f),
				new TextureRegion(texture, 0f, 256f, 64f, 64f));
	}

	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	/**
	 * Throw, grab, stand, hit, jump and fall take consecutive 64-pixel cells of row 192, from 352
	 * to 672.
	 */
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 352f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 416f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 480f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 544f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 608f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 672f, 192f, 64f, 64f);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 256f, 384f, 64f, 64f);
	}

	/**
	 * Jump frames follow the fall frame, at 736, 800 and 864 on row 192.
	 */
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f,	new TextureRegion(texture, 736f, 192f, 64f, 64f),
				new TextureRegion(texture, 800f, 192f, 64f, 64f),
				new TextureRegion(texture, 864f, 192f, 64f, 64f));
	}

	/**
	 * Widths run 64, 64, 64, 128, 128, 128, 96, 64, ending at 928+64=992 on row 256.
	 */
	@Override
	public Animation getSpecialMoveAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 256f, 256f, 64f, 64f),
				new TextureRegion(texture, 320f, 256f, 64f, 64f),
				new TextureRegion(texture, 384f, 256f, 64f, 64f),
				new TextureRegion(texture, 448f, 256f, 128f, 64f),
				new TextureRegion(texture, 576f, 256f, 128f, 64f),
				new TextureRegion(texture, 704f, 256f, 128f, 64f),
				new TextureRegion(texture, 832f, 256f, 96f, 64f),
				new TextureRegion(texture, 928f, 256f, 64f, 64f));
	}

	/**
	 * Victory fills row 320 and spills two 128-wide frames onto row 384, at x=0 and x=128.
	 */
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.08f, new TextureRegion(texture, 0f, 320f, 64f, 64f),
				new TextureRegion(texture, 64f, 320f, 64f, 64f),
				new TextureRegion(texture, 128f, 320f, 128f, 64f),
				new TextureRegion(texture, 256f, 320f, 128f, 64f),
				new TextureRegion(texture, 384f, 320f, 128f, 64f),
				new TextureRegion(texture, 512f, 320f, 128f, 64f),
				new TextureRegion(texture, 640f, 320f, 128f, 64f),
				new TextureRegion(texture, 768f, 320f, 128f, 64f),
				new TextureRegion(texture, 896f, 320f, 128f, 64f),
				new TextureRegion(texture, 0f, 384f, 128f, 64f),
				new TextureRegion(texture, 128f, 384f, 128f, 64f));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}
}
