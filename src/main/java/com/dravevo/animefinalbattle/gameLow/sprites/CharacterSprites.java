/*
 * Cuts one character's sprite sheet into the single frames and frame sequences a fighter uses for
 * each state. The constructor loads one texture. Each getter then builds TextureRegion rectangles
 * on that texture in pixel coordinates, and returns either one region or an Animation made from a
 * list of them. Nothing is cached, so every call allocates new objects, and callers that draw
 * every tick should keep the result. Several getters return null. Some sequences reuse the same
 * rectangle that another sequence also uses.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Frames sit on rows 64 pixels tall and are 64 or 96 pixels wide. No frame extends past x = 1024,
 * and a sequence that reaches a row's end continues at x = 0 on the next row.
 */
public class CharacterSprites extends SpriteSet {
	/**
	 * Stores the activity in the inherited game field and loads the sheet into the inherited
	 * texture field, which every getter below reads.
	 */
	public CharacterSprites(GameActivity game) {
		super(game);
		this.game = game;

		// GL_NEAREST picks the nearest texel instead of blending, which keeps pixel-art edges
		// sharp when frames are scaled.
		texture = new Texture(game,"minato.png", GL10.GL_NEAREST);
	}

	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		/*
		 * Walking animation being loaded
		 */
		TextureRegion halt1 = new TextureRegion(texture, 0, 0, 64, 64);
		TextureRegion halt2 = new TextureRegion(texture, 64, 0, 64, 64);
		TextureRegion halt3 = new TextureRegion(texture, 128, 0, 64, 64);
		TextureRegion halt4 = new TextureRegion(texture, 192, 0, 64, 64);
		// Four 64-wide frames at x = 0, 64, 128 and 192 on the top row. The first of them is
		// reused as the last victory frame.
		return new Animation(0.10f, halt1, halt2, halt3, halt4);
	}

	@Override
	public Animation getDashAnimation() {
		/*
		 * Dashing animation being loaded
		 */
		TextureRegion run1 = new TextureRegion(texture, 256, 0, 64, 64);
		TextureRegion run2 = new TextureRegion(texture, 320, 0, 64, 64);
		TextureRegion run3 = new TextureRegion(texture, 384, 0, 64, 64);
		TextureRegion run4 = new TextureRegion(texture, 448, 0, 64, 64);
		TextureRegion run5 = new TextureRegion(texture, 512, 0, 64, 64);
		TextureRegion run6 = new TextureRegion(texture, 576, 0, 64, 64);
		TextureRegion run7 = new TextureRegion(texture, 640, 0, 64, 64);
		TextureRegion run8 = new TextureRegion(texture, 704, 0, 64, 64);

		// Continues the top row after the walk frames: eight frames at x = 256 through 704 in
		// 64-pixel steps.
		return new Animation(0.10F, run1, run2, run3, run4, run5, run6, run7, run8);
	}

	@Override
	public Animation getRunAnimation() {
		/*
		 * Running animation being loaded
		 */
		TextureRegion run1 = new TextureRegion(texture, 128, 384, 64, 64);
		TextureRegion run2 = new TextureRegion(texture, 192, 384, 64, 64);
		TextureRegion run3 = new TextureRegion(texture, 256, 384, 64, 64);
		TextureRegion run4 = new TextureRegion(texture, 320, 384, 64, 64);

		TextureRegion run5 = new TextureRegion(texture, 384, 384, 64, 64);
		TextureRegion run6 = new TextureRegion(texture, 448, 384, 64, 64);
		TextureRegion run7 = new TextureRegion(texture, 512, 384, 64, 64);
		TextureRegion run8 = new TextureRegion(texture, 576, 384, 64, 64);

		TextureRegion run9 = new TextureRegion(texture, 640, 384, 64, 64);
		TextureRegion run10 = new TextureRegion(texture, 704, 384, 64, 64);
		TextureRegion run11 = new TextureRegion(texture, 768, 384, 64, 64);
		TextureRegion run12 = new TextureRegion(texture, 832, 384, 64, 64);

		TextureRegion run13 = new TextureRegion(texture, 896, 384, 64, 64);
		TextureRegion run14 = new TextureRegion(texture, 960, 384, 64, 64);
		TextureRegion run15 = new TextureRegion(texture, 0, 448, 64, 64);

		// Fifteen frames. Fourteen lie on row 384 from x = 128 to 960 (128 + 13 × 64), and the
		// fifteenth wraps to x = 0 on row 448. The rectangle of run2 is also the one
		// getSpecialFrame returns.
		return new Animation(0.07f, run1, run2, run3, run4, run5, run6, run7, run8, run9, run10, run11, run12, run13, run14, run15);
	}

	@Override
	public Animation getAttackAnimation() {
		/*
		 * Attack animation being loaded
		 */
		TextureRegion atk1 = new TextureRegion(texture, 480, 320, 64, 64);
		TextureRegion atk2 = new TextureRegion(texture, 544, 320, 64, 64);
		TextureRegion atk3 = new TextureRegion(texture, 608, 320, 64, 64);
		TextureRegion atk4 = new TextureRegion(texture, 672, 320, 64, 64);
		TextureRegion atk5 = new TextureRegion(texture, 736, 320, 64, 64);
		TextureRegion atk6 = new TextureRegion(texture, 800, 320, 64, 64);

		// Six 64-wide frames on row 320 from x = 480 to 800. They begin where the 96-wide frames
		// at x = 0 to 384 end (384 + 96 = 480).
		return new Animation(0.10F, atk1, atk2, atk3, atk4, atk5, atk6);
	}

	@Override
	public Animation getCrouchAnimation() {
		/*
		 * Crouch animation being loaded
		 */
		TextureRegion cro1 = new TextureRegion(texture, 0, 320, 96, 64);
		TextureRegion cro2 = new TextureRegion(texture, 96, 320, 96, 64);
		TextureRegion cro3 = new TextureRegion(texture, 192, 320, 96, 64);

		// Three 96-wide frames at x = 0, 96 and 192 on row 320. The same rectangles appear again
		// as victory frames vic9, vic10 and vic11.
		return new Animation(0.07F, cro1, cro2, cro3);
	}

	@Override
	public Animation getSpecialAnimation() {
		/*
		 * Regular Special Move being loaded
		 */
		TextureRegion reg1 = new TextureRegion(texture, 768, 0, 64, 64);
		// The width changes from 64 to 96 after the first frame, so x advances 768, 832, 928, and
		// the last frame ends exactly at 928 + 96 = 1024.
		TextureRegion reg2 = new TextureRegion(texture, 832, 0, 96, 64);
		TextureRegion reg3 = new TextureRegion(texture, 928, 0, 96, 64);

		return new Animation(0.05F, reg1, reg2, reg3);
	}

	@Override
	public Animation getChargeAnimation() {
		/*
		 * Charging animation frames
		 */
		TextureRegion chrg1 = new TextureRegion(texture, 0, 64, 64, 64);
		TextureRegion chrg2 = new TextureRegion(texture, 64, 64, 64, 64);
		TextureRegion chrg3 = new TextureRegion(texture, 128, 64, 64, 64);
		// From this frame the width is 96, so the next start is 192 + 96 = 288, then 384. Going
		// back to 64-wide frames gives 448.
		TextureRegion chrg4 = new TextureRegion(texture, 192, 64, 96, 64);
		TextureRegion chrg5 = new TextureRegion(texture, 288, 64, 96, 64);
		TextureRegion chrg6 = new TextureRegion(texture, 384, 64, 64, 64);
		TextureRegion chrg7 = new TextureRegion(texture, 448, 64, 64, 64);

		return new Animation(0.05F, chrg1, chrg2, chrg3, chrg4, chrg5, chrg6, chrg7);
	}

	@Override
	public Animation getBlockAnimation() {
		/*
		 * Block frames set up
		 */
		TextureRegion bl1 = new TextureRegion(texture, 512, 64, 64, 64);
		// Continues row 64 after the charge frames. x runs 512, 576, then 672 (576 + 96), 768 (672
		// + 96), and 832.
		TextureRegion bl2 = new TextureRegion(texture, 576, 64, 96, 64);
		TextureRegion bl3 = new TextureRegion(texture, 672, 64, 96, 64);
		TextureRegion bl4 = new TextureRegion(texture, 768, 64, 64, 64);
		TextureRegion bl5 = new TextureRegion(texture, 832, 64, 64, 64);

		return new Animation(0.05F, bl1, bl2, bl3, bl4, bl5);
	}

	@Override
	public Animation getKickAnimation() {
		/*
		 * Kick frames set up
		 */
		TextureRegion kick1 = new TextureRegion(texture, 896, 64, 64, 64);
		TextureRegion kick2 = new TextureRegion(texture, 960, 64, 64, 64);
		// The third frame wraps to x = 0 on row 128, because the second already ends at 960 + 64 =
		// 1024.
		TextureRegion kick3 = new TextureRegion(texture, 0, 128, 64, 64);

		return new Animation(0.05F, kick1, kick2, kick3);
	}

	@Override
	public Animation getUltimateAnimation() {
		/*
		 * Ultimate frames set up
		 */
		TextureRegion sup1 = new TextureRegion(texture, 64, 128, 64, 64);
		TextureRegion sup2 = new TextureRegion(texture, 128, 128, 96, 64);
		TextureRegion sup3 = new TextureRegion(texture, 224, 128, 96, 64);
		TextureRegion sup4 = new TextureRegion(texture, 320, 128, 96, 64);
		TextureRegion sup5 = new TextureRegion(texture, 416, 128, 96, 64);

		// Row 128 from x = 64: one 64-wide frame, then four 96-wide frames at 128, 224, 320 and
		// 416. They end at 512, where the single throw frame begins.
		return new Animation(0.05F, sup1, sup2, sup3, sup4, sup5);
	}

	@Override
	public Animation getSkillAnimation() {
		/*
		 * Skill Move being loaded
		 */
		TextureRegion skl1 = new TextureRegion(texture, 128, 192, 64, 64);
		TextureRegion skl2 = new TextureRegion(texture, 192, 192, 64, 64);

		// Skill uses x = 128 and 192 on row 192, and cast uses 256 and 320 next to it. Both pass
		// 0.12 to Animation.
		return new Animation(0.12F, skl1, skl2);
	}

	@Override
	public Animation getCastAnimation() {
		/*
		 * Cast move being loaded
		 */
		TextureRegion cast1 = new TextureRegion(texture, 256, 192, 64, 64);
		TextureRegion cast2 = new TextureRegion(texture, 320, 192, 64, 64);

		return new Animation(0.12F, cast1, cast2);
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		/*
		 * Special move being loaded
		 */
		TextureRegion spcl0 = new TextureRegion(texture, 384, 192, 64, 64);
		TextureRegion spcl1 = new TextureRegion(texture, 448, 192, 64, 64);
		TextureRegion spcl2 = new TextureRegion(texture, 512, 192, 64, 64);
		TextureRegion spcl3 = new TextureRegion(texture, 576, 192, 64, 64);
		TextureRegion spcl4 = new TextureRegion(texture, 640, 192, 64, 64);
		TextureRegion spcl5 = new TextureRegion(texture, 704, 192, 64, 64);
		TextureRegion spcl19 = new TextureRegion(texture, 768, 192, 96, 64);
		TextureRegion spcl20 = new TextureRegion(texture, 864, 192, 96, 64);
		TextureRegion spcl21 = new TextureRegion(texture, 0, 256, 96, 64);

		// Nine regions make thirteen entries. After spcl5, the pair spcl4 and spcl5 repeats twice
		// more, so that pose pair plays three times before the three 96-wide closing frames.
		// spcl21 wraps to (0, 256) because spcl20 ends at 960. The three closing rectangles
		// reappear as vic14 to vic16.
		return new Animation(0.07F, spcl0, spcl1, spcl2, spcl3, spcl4, spcl5, spcl4, spcl5, spcl4, spcl5, spcl19, spcl20, spcl21);
	}

	@Override
	public Animation getJumpAnimation() {
		/*
		 * Player jumping animation being loaded
		 */
		TextureRegion jump0 = new TextureRegion(texture, 896, 128, 64, 64);
		TextureRegion jump1 = new TextureRegion(texture, 960, 128, 64, 64);
		TextureRegion jump2 = new TextureRegion(texture, 0, 192, 64, 64);
		TextureRegion jump3 = new TextureRegion(texture, 64, 192, 64, 64);

		// jump0 and jump1 end row 128 at x = 1024. jump2 and jump3 continue at x = 0 and 64 on row
		// 192.
		return new Animation(0.12F, jump0, jump1, jump2, jump3);
	}

	/**
	 * The single throw, grab, stand, hit, jump and fall frames all come from row 128 between x =
	 * 512 and 832, after the ultimate frames.
	 */
	@Override
	public TextureRegion getHitFrame() {
		/*
		 * Knockback frame
		 */
		return new TextureRegion(texture, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		/*
		 * Falling frame
		 */
		return new TextureRegion(texture, 832, 128, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		/*
		 * Jump frame
		 */
		return new TextureRegion(texture, 768, 128, 64, 64);
	}

	/**
	 * Returns null, like getIdleFrame, getAirFrame and getGuardFrame, so any caller must check the
	 * result before drawing it.
	 */
	@Override
	public TextureRegion getReadyFrame() {
		/*
		 * Ready frame
		 */
		return null;
	}

	@Override
	public TextureRegion getStandFrame() {
		/*
		 * Standing frame
		 */
		return new TextureRegion(texture, 640, 128, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 512, 128, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 576, 128, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// Uses the same rectangle, (192, 384), as the second run frame.
		return new TextureRegion(texture, 192, 384, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// The portrait at (64, 384) sits just left of the run frames. The thumbnail below it on
		// row 448 sits next to the last run frame.
		return new TextureRegion(texture, 64, 384, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 64, 448, 64, 64);
	}

	/**
	 * Returns null, as getDeathAnimation also does, so callers get no sequence for either state.
	 */
	@Override
	public Animation getDefeatAnimation() {
		return null;
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		TextureRegion hurt1 = new TextureRegion(texture, 864, 320, 64, 64);
		TextureRegion hurt2 = new TextureRegion(texture, 928, 320, 64, 64);
		TextureRegion hurt3 = new TextureRegion(texture, 0, 384, 64, 64);

		// hurt1 and hurt2 end row 320 at x = 992, and hurt3 continues at x = 0 on row 384.
		return new Animation(0.05F, hurt1, hurt2, hurt3);
	}

	@Override
	public Animation getVictoryAnimation() {
		TextureRegion vic1 = new TextureRegion(texture, 192, 256, 96, 64);
		TextureRegion vic2 = new TextureRegion(texture, 288, 256, 96, 64);
		TextureRegion vic3 = new TextureRegion(texture, 384, 256, 96, 64);
		TextureRegion vic4 = new TextureRegion(texture, 480, 256, 96, 64);
		TextureRegion vic5 = new TextureRegion(texture, 576, 256, 96, 64);
		TextureRegion vic6 = new TextureRegion(texture, 672, 256, 96, 64);
		TextureRegion vic7 = new TextureRegion(texture, 768, 256, 96, 64);
		TextureRegion vic8 = new TextureRegion(texture, 864, 256, 96, 64);
		TextureRegion vic9 = new TextureRegion(texture, 0, 320, 96, 64);
		TextureRegion vic10 = new TextureRegion(texture, 96, 320, 96, 64);
		TextureRegion vic11 = new TextureRegion(texture, 192, 320, 96, 64);
		TextureRegion vic12 = new TextureRegion(texture, 288, 320, 96, 64);
		TextureRegion vic13 = new TextureRegion(texture, 384, 320, 96, 64);
		TextureRegion vic14 = new TextureRegion(texture, 768, 192, 96, 64);
		TextureRegion vic15 = new TextureRegion(texture, 864, 192, 96, 64);
		TextureRegion vic16 = new TextureRegion(texture, 0, 256, 96, 64);
		TextureRegion vic17 = new TextureRegion(texture, 0, 320, 96, 64);
		TextureRegion vic18 = new TextureRegion(texture, 0, 0, 64, 64);

		// Eighteen regions make twenty entries. vic10 and vic11 play again after vic17, and vic9
		// and vic17 are the same (0, 320) rectangle. vic9 to vic11 match the crouch frames and
		// vic14 to vic16 match the closing special-move frames. vic18 is the 64-wide first walk
		// frame, so the sequence ends in that pose.
		return new Animation(0.05F, vic1, vic2, vic3, vic4, vic5, vic6, vic7, vic8, vic9, vic10, vic11, vic12, vic13, vic14, vic15, vic16, vic17, vic10, vic11, vic18);
	}

	@Override
	public Texture getTexture() {
		// Returns the single texture loaded in the constructor, which is the object every region
		// above points into.
		return texture;
	}

}
