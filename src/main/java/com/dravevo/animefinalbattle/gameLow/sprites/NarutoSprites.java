/*
 * Supplies one fighter's artwork to SpriteSet callers. The constructor loads a single sprite
 * sheet. Each getter then cuts fixed regions out of it and returns either a lone TextureRegion or
 * an Animation built from a float and an ordered list of regions. Every getter makes new objects
 * on each call, and the only state they share is the inherited texture field. So the constructor
 * must finish before any getter runs. Three getters return null instead of artwork.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class NarutoSprites extends SpriteSet {

	/**
	 * The game and texture fields come from SpriteSet. The sheet is loaded with GL10.GL_NEAREST,
	 * the OpenGL ES nearest-neighbour filter constant.
	 */
	public NarutoSprites(GameActivity game) {
		super(game);
		this.game = game;
		this.texture = new Texture(game, "naruto_3.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getAttackAnimation() {
		Animation attackAnim;
		// Regions read as x, y, width, height in sheet pixels: within a row the first number steps
		// by the third, e.g. 736, 800, 864, 928 for 64-wide cells on row 320.
		attackAnim = new Animation(0.12f,
								   new TextureRegion(texture, 736, 320, 64, 64),
								   new TextureRegion(texture, 800, 320, 64, 64),
								   new TextureRegion(texture, 864, 320, 64, 64),
								   new TextureRegion(texture, 928, 320, 64, 64));
		return attackAnim;
	}

	@Override
	public Animation getHurtAnimation() {
		Animation hurtAnim;
		// Eight consecutive cells on row 384, from x 192 to x 640. The 0 to 192 span before them
		// belongs to getSpecialFrame.
		hurtAnim = new Animation(0.04f,
								   new TextureRegion(texture, 192, 384, 64, 64),
								   new TextureRegion(texture, 256, 384, 64, 64),
								   new TextureRegion(texture, 320, 384, 64, 64),
								   new TextureRegion(texture, 384, 384, 64, 64),
								   new TextureRegion(texture, 448, 384, 64, 64),
								   new TextureRegion(texture, 512, 384, 64, 64),
								   new TextureRegion(texture, 576, 384, 64, 64),
								   new TextureRegion(texture, 640, 384, 64, 64));
		return hurtAnim;
	}

	@Override
	public Animation getCrouchAnimation() {
		Animation crouchAnim;
		crouchAnim = new Animation(0.12f,
										new TextureRegion(texture, 640, 448, 64, 64),
										new TextureRegion(texture, 704, 448, 64, 64),
										new TextureRegion(texture, 768, 448, 64, 64),
										new TextureRegion(texture, 832, 448, 64, 64));
		return crouchAnim;
	}

	@Override
	public Animation getDefeatAnimation() {
		Animation defeatAnim;
		// Frames are taken out of order across two rows: one cell from row 384, then 384 to 512
		// and 896 to 960 on row 448. The skipped 576 to 832 cells are the portrait and crouch
		// frames.
		defeatAnim = new Animation(0.02f,
				new TextureRegion(texture, 704, 384, 64, 64),
				new TextureRegion(texture, 384, 448, 64, 64),
				new TextureRegion(texture, 448, 448, 64, 64),
				new TextureRegion(texture, 512, 448, 64, 64),
				new TextureRegion(texture, 896, 448, 64, 64),
				new TextureRegion(texture, 960, 448, 64, 64));
		return defeatAnim;
	}

	@Override
	public Animation getDeathAnimation() {
		Animation deathAnim;
		// No death artwork is cut from this sheet, so callers receive null and must check before
		// drawing.
		deathAnim = null;
		return deathAnim;
	}

	@Override
	public Animation getRunAnimation() {
		Animation runAnim;
		// The sequence runs off row 384 at x 960 and resumes at x 192 on row 448. 960 + 64 = 1024
		// is the right edge of every full row in this sheet.
		runAnim = new Animation(0.08f,
									   new TextureRegion(texture, 768, 384, 64, 64),
									   new TextureRegion(texture, 832, 384, 64, 64),
									   new TextureRegion(texture, 896, 384, 64, 64),
									   new TextureRegion(texture, 960, 384, 64, 64),
									   new TextureRegion(texture, 192, 448, 64, 64),
								   			new TextureRegion(texture, 256, 448, 64, 64),
								   			new TextureRegion(texture, 320, 448, 64, 64));
		return runAnim;
	}

	@Override
	public Animation getDashAnimation() {
		Animation runAnim;
		// Six cells on row 0 that follow the four walk cells at x 0 to 192.
		runAnim = new Animation(0.08f,
								new TextureRegion(texture, 256, 0, 64, 64),
								new TextureRegion(texture, 320, 0, 64, 64),
								new TextureRegion(texture, 384, 0, 64, 64),
								new TextureRegion(texture, 448, 0, 64, 64),
								new TextureRegion(texture, 512, 0, 64, 64),
								new TextureRegion(texture, 576, 0, 64, 64));
		return runAnim;
	}

	@Override
	public Animation getSpecialAnimation() {
		Animation specialAnim;
		specialAnim = new Animation(0.04f,
									new TextureRegion(texture, 640, 0, 64, 64),
									new TextureRegion(texture, 704, 0, 64, 64),
									new TextureRegion(texture, 768, 0, 64, 64),
									new TextureRegion(texture, 832, 0, 64, 64));
		return specialAnim;
	}

	@Override
	public Animation getChargeAnimation() {
		Animation chargeAnim;
		// Wraps from x 960 on row 0 to x 0 on row 64, continuing straight after the special cells
		// at 640 to 832.
		chargeAnim = new Animation(0.04f,
								new TextureRegion(texture, 896, 0, 64, 64),
								new TextureRegion(texture, 960, 0, 64, 64),
								new TextureRegion(texture, 0, 64, 64, 64),
								new TextureRegion(texture, 64, 64, 64, 64),
								new TextureRegion(texture, 128, 64, 64, 64));
		return chargeAnim;
	}

	@Override
	public Animation getBlockAnimation() {
		Animation blockAnim;
		blockAnim = new Animation(0.04f,
								new TextureRegion(texture, 192, 64, 64, 64),
								new TextureRegion(texture, 256, 64, 64, 64),
								new TextureRegion(texture, 320, 64, 64, 64),
								new TextureRegion(texture, 384, 64, 64, 64),
								new TextureRegion(texture, 448, 64, 64, 64),
								new TextureRegion(texture, 512, 64, 64, 64),
								new TextureRegion(texture, 576, 64, 64, 64));
		return blockAnim;
	}

	@Override
	public Animation getKickAnimation() {
		Animation kickAnim;
		// The seventh cell wraps to x 0 on row 128, just before the ultimate frames.
		kickAnim = new Animation(0.04f,
								new TextureRegion(texture, 640, 64, 64, 64),
								new TextureRegion(texture, 704, 64, 64, 64),
								new TextureRegion(texture, 768, 64, 64, 64),
								new TextureRegion(texture, 832, 64, 64, 64),
								new TextureRegion(texture, 896, 64, 64, 64),
								new TextureRegion(texture, 960, 64, 64, 64),
								new TextureRegion(texture, 0, 128, 64, 64));
		return kickAnim;
	}

	@Override
	public Animation getUltimateAnimation() {
		Animation ultimateAnim;
		// The only animation with 128-wide regions: 64 + 3 × 128 = 448, which is exactly where the
		// throw frame starts on row 128.
		ultimateAnim = new Animation(0.08f,
								new TextureRegion(texture, 64, 128, 128, 64),
								new TextureRegion(texture, 192, 128, 128, 64),
								new TextureRegion(texture, 320, 128, 128, 64));
								
		return ultimateAnim;
	}

	@Override
	public Animation getSkillAnimation() {
		Animation skillAnim;
		// Ten regions with the last cell listed twice, so the final pose fills two slots of the
		// sequence.
		skillAnim = new Animation(0.12f,
								new TextureRegion(texture, 256, 192, 64, 64),
								new TextureRegion(texture, 320, 192, 64, 64),
								new TextureRegion(texture, 384, 192, 64, 64),
								new TextureRegion(texture, 448, 192, 64, 64),
								new TextureRegion(texture, 512, 192, 64, 64),
								new TextureRegion(texture, 576, 192, 64, 64),
								new TextureRegion(texture, 640, 192, 64, 64),
								new TextureRegion(texture, 704, 192, 64, 64),
								new TextureRegion(texture, 768, 192, 64, 64),
								new TextureRegion(texture, 768, 192, 64, 64));
								
		return skillAnim;
	}

	@Override
	public Animation getCastAnimation() {
		Animation castAnim;
		castAnim = new Animation(0.06f,
								new TextureRegion(texture, 64, 192, 64, 64),
								new TextureRegion(texture, 128, 192, 64, 64),
								new TextureRegion(texture, 192, 192, 64, 64));
		return castAnim;
	}

	@Override
	public TextureRegion getIdleFrame() { return getStandFrame(); }

	@Override
	public Texture getTexture() { return texture; }

	/**
	 * No air frame is cut from this sheet. Callers get null here, as with the guard frame and the
	 * death animation.
	 */
	@Override
	public TextureRegion getAirFrame() { return null; }

	@Override
	public Animation getJumpAnimation() {
		Animation jumpAnim;
		// Four cells that continue row 128 after the jump and fall frames at 704 and 768, wrapping
		// to x 0 on row 192.
		jumpAnim = new Animation(0.12f,
								new TextureRegion(texture, 832, 128, 64, 64),//cuadrado				
								new TextureRegion(texture, 896, 128, 64, 64),//cuadrado
								new TextureRegion(texture, 960, 128, 64, 64),//cuadrado
								new TextureRegion(texture, 0, 192, 64, 64));//cuadrado
		return jumpAnim;
	}

	@Override
	public Animation getWalkAnimation() {
		Animation walkAnim;
		walkAnim = new Animation(0.1f,
								new TextureRegion(texture, 0, 0, 64, 64),//cuadrado
								new TextureRegion(texture, 64, 0, 64, 64),//cuadrado
								new TextureRegion(texture, 128, 0, 64, 64),//cuadrado
								new TextureRegion(texture, 192, 0, 64, 64));//cuadrado
		return walkAnim;
	}

	@Override
	public Animation getVictoryAnimation() {
		Animation victoryAnim;
		// Eighteen 96-wide regions on row 320. Repeats hold poses: the first two cells appear
		// twice each, the 448 and 544 cells alternate four times, and the 640 cell is held for the
		// last four slots.
		victoryAnim = new Animation(0.04f,
								new TextureRegion(texture, 64, 320, 96, 64),
								new TextureRegion(texture, 64, 320, 96, 64),
								new TextureRegion(texture, 160, 320, 96, 64),
								new TextureRegion(texture, 160, 320, 96, 64),
								new TextureRegion(texture, 256, 320, 96, 64),
								new TextureRegion(texture, 352, 320, 96, 64),
								new TextureRegion(texture, 448, 320, 96, 64),
								new TextureRegion(texture, 544, 320, 96, 64),
								new TextureRegion(texture, 448, 320, 96, 64),
								new TextureRegion(texture, 544, 320, 96, 64),
								new TextureRegion(texture, 448, 320, 96, 64),
								new TextureRegion(texture, 544, 320, 96, 64),
								new TextureRegion(texture, 448, 320, 96, 64),
								new TextureRegion(texture, 544, 320, 96, 64),
								new TextureRegion(texture, 640, 320, 96, 64),
								new TextureRegion(texture, 640, 320, 96, 64),
								new TextureRegion(texture, 640, 320, 96, 64),
								new TextureRegion(texture, 640, 320, 96, 64));
		return victoryAnim;
	}

	@Override
	public TextureRegion getGuardFrame() { return null; }

	@Override
	public TextureRegion getPortraitFrame() { return new TextureRegion(texture, 576, 448, 64, 64); }

	@Override
	public TextureRegion getThrowFrame() { return new TextureRegion(texture, 448, 128, 64, 64); }

	@Override
	public TextureRegion getGrabFrame() { return new TextureRegion(texture, 512, 128, 64, 64); }

	@Override
	public TextureRegion getStandFrame() { return new TextureRegion(texture, 576, 128, 64, 64); }

	@Override
	public TextureRegion getReadyFrame() { return getStandFrame(); }

	@Override
	public TextureRegion getHitFrame() { return new TextureRegion(texture, 640, 128, 64, 64); }

	@Override
	public TextureRegion getJumpFrame() { return new TextureRegion(texture, 704, 128, 64, 64); }

	@Override
	public TextureRegion getFallFrame() { return new TextureRegion(texture, 768, 128, 64, 64); }

	@Override
	public TextureRegion getThumbnailFrame() { return new TextureRegion(texture, 0, 0, 64, 96); }

	@Override
	public Animation getSpecialMoveAnimation() {
		Animation specialAnim;
		// Twenty-three regions that mix widths. Seven 64-wide cells wrap from row 192 into row
		// 256, then four 96-wide cells span x 256 to 640. Four more 64-wide cells end at 832, and
		// that cell is repeated four times to hold the pose. The last three wrap from x 960 to x 0
		// on row 320.
		specialAnim = new Animation(0.04f,
									new TextureRegion(texture, 832, 192, 64, 64),
									new TextureRegion(texture, 896, 192, 64, 64),
									new TextureRegion(texture, 960, 192, 64, 64),
									new TextureRegion(texture, 0, 256, 64, 64),
									new TextureRegion(texture, 64, 256, 64, 64),
									new TextureRegion(texture, 128, 256, 64, 64),
									new TextureRegion(texture, 192, 256, 64, 64),
									
									new TextureRegion(texture, 256, 256, 96, 64),
									new TextureRegion(texture, 352, 256, 96, 64),
									new TextureRegion(texture, 448, 256, 96, 64),
									new TextureRegion(texture, 544, 256, 96, 64),
									
									new TextureRegion(texture, 640, 256, 64, 64),
									new TextureRegion(texture, 704, 256, 64, 64),
									new TextureRegion(texture, 768, 256, 64, 64),
									new TextureRegion(texture, 832, 256, 64, 64),
									
									new TextureRegion(texture, 832, 256, 64, 64),
									new TextureRegion(texture, 832, 256, 64, 64),
									new TextureRegion(texture, 832, 256, 64, 64),
									new TextureRegion(texture, 832, 256, 64, 64),
									
									new TextureRegion(texture, 896, 256, 64, 64),
									new TextureRegion(texture, 960, 256, 64, 64),
									new TextureRegion(texture, 0, 320, 64, 64));
		
		return specialAnim;
	}

	@Override
	public TextureRegion getSpecialFrame() { return new TextureRegion(texture, 0, 384, 192, 128); }
}
