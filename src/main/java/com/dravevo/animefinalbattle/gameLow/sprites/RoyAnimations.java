/*
 * Supplies every frame and animation for one character from the sprite sheet roy.png, which is
 * loaded once in the constructor. Each getter builds a new TextureRegion or Animation from fixed
 * pixel rectangles on that sheet, so repeated calls return separate objects. Most cells are 64 by
 * 64 on rows at y = 0, 64, 128, 192, 256 and 320. The getters for the guard, special and air
 * frames and for the death animation return null. The idle and ready frames reuse the stand frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES30;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class RoyAnimations extends SpriteSet {

	public RoyAnimations(GameActivity game) {
		super(game);
		this.game = game;
		// GL_NEAREST filtering keeps the small pixel cells sharp when they are drawn larger, for
		// example at 128 by 128.
		this.texture = new Texture(game, "roy.png", GLES30.GL_NEAREST);
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Delegates to getStandFrame, so idle, ready and stand all show the cell at (384, 192).
		return getStandFrame();
	}
	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 896, 320, 64, 64);
	}
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 256, 192, 64, 64);
	}
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 320, 192, 64, 64);
	}
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 384, 192, 64, 64);
	}
	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 448, 192, 64, 64);
	}
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 512, 192, 64, 64);
	}
	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 576, 192, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// The same cell as the first walk frame, (0, 0).
		return new TextureRegion(texture, 0, 0, 64, 64);
	}
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64));
	}

	@Override
	public Animation getRunAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 384, 416, 64, 64), new TextureRegion(texture, 448, 416, 64, 64), new TextureRegion(texture, 512, 416, 64, 64), new TextureRegion(texture, 576, 416, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		// Eight frames running along row 0 from x = 192 to x = 640.
		return new Animation(0.1f, new TextureRegion(texture, 192, 0, 64, 64), new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64), new TextureRegion(texture, 640, 0, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// The sequence wraps from x = 960 on row 0 to x = 0 on row 64, so the sheet is at least
		// 1024 pixels wide.
		return new Animation(0.04f, new TextureRegion(texture, 704, 0, 64, 64), new TextureRegion(texture, 768, 0, 64, 64), new TextureRegion(texture, 832, 0, 64, 64), new TextureRegion(texture, 896, 0, 64, 64), new TextureRegion(texture, 960, 0, 64, 64), new TextureRegion(texture, 0, 64, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 64, 64, 64, 64), new TextureRegion(texture, 128, 64, 64, 64), new TextureRegion(texture, 192, 64, 64, 64), new TextureRegion(texture, 256, 64, 64, 64), new TextureRegion(texture, 320, 64, 64, 64), new TextureRegion(texture, 384, 64, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Eleven cells, each 96 wide. After 928 + 96 = 1024, the sequence wraps from row 64 to row
		// 128.
		return new Animation(0.04f, new TextureRegion(texture, 448, 64, 96, 64), new TextureRegion(texture, 544, 64, 96, 64), new TextureRegion(texture, 640, 64, 96, 64), new TextureRegion(texture, 736, 64, 96, 64), new TextureRegion(texture, 832, 64, 96, 64), new TextureRegion(texture, 928, 64, 96, 64), new TextureRegion(texture, 0, 128, 96, 64), new TextureRegion(texture, 96, 128, 96, 64), new TextureRegion(texture, 192, 128, 96, 64), new TextureRegion(texture, 288, 128, 96, 64), new TextureRegion(texture, 384, 128, 96, 64));
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 480, 128, 64, 64), new TextureRegion(texture, 544, 128, 64, 64), new TextureRegion(texture, 608, 128, 64, 64), new TextureRegion(texture, 672, 128, 64, 64), new TextureRegion(texture, 736, 128, 64, 64), new TextureRegion(texture, 800, 128, 64, 64), new TextureRegion(texture, 864, 128, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// The last two entries are the same cell, (192, 192), so the final pose spans two frame
		// slots.
		return new Animation(0.04f, new TextureRegion(texture, 928, 128, 64, 64), new TextureRegion(texture, 0, 192, 64, 64), new TextureRegion(texture, 64, 192, 64, 64), new TextureRegion(texture, 128, 192, 64, 64), new TextureRegion(texture, 192, 192, 64, 64), new TextureRegion(texture, 192, 192, 64, 64));
	}

	@Override
	public TextureRegion getGuardFrame() {
		// Returns null, so callers get no region for this frame. The same holds for
		// getSpecialFrame, getAirFrame and getDeathAnimation.
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 832, 256, 64, 64), new TextureRegion(texture, 896, 256, 64, 64), new TextureRegion(texture, 960, 256, 64, 64));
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
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		// Tall 96 by 160 cells on row 320. drawState20 draws them at 192 by 320.
		return new Animation(0.04f, new TextureRegion(texture, 0, 320, 96, 160), new TextureRegion(texture, 96, 320, 96, 160), new TextureRegion(texture, 192, 320, 96, 160), new TextureRegion(texture, 288, 320, 96, 160));
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f, new TextureRegion(texture, 640, 192, 64, 64), new TextureRegion(texture, 704, 192, 64, 64), new TextureRegion(texture, 768, 192, 64, 64), new TextureRegion(texture, 832, 192, 64, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Cells 64 by 96, taller than a standard cell.
		return new Animation(0.04f, new TextureRegion(texture, 384, 320, 64, 96), new TextureRegion(texture, 448, 320, 64, 96), new TextureRegion(texture, 512, 320, 64, 96), new TextureRegion(texture, 576, 320, 64, 96));
	}

	@Override
	public Animation getDefeatAnimation() {
		// Two 128-wide cells. drawState19 draws them at lane * 256.
		return new Animation(0.04f, new TextureRegion(texture, 640, 320, 128, 64), new TextureRegion(texture, 768, 320, 128, 64));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 128, 256, 64, 64), new TextureRegion(texture, 192, 256, 64, 64), new TextureRegion(texture, 256, 256, 64, 64), new TextureRegion(texture, 320, 256, 64, 64), new TextureRegion(texture, 384, 256, 64, 64), new TextureRegion(texture, 448, 256, 64, 64), new TextureRegion(texture, 512, 256, 64, 64), new TextureRegion(texture, 576, 256, 64, 64));
	}

	@Override
	public Animation getVictoryAnimation() {
		// The cell at (768, 256) is repeated four times, so the last pose fills four of the six
		// frame slots.
		return new Animation(0.04f, new TextureRegion(texture, 640, 256, 64, 64), new TextureRegion(texture, 704, 256, 64, 64), new TextureRegion(texture, 768, 256, 64, 64), new TextureRegion(texture, 768, 256, 64, 64), new TextureRegion(texture, 768, 256, 64, 64), new TextureRegion(texture, 768, 256, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 256, 64, 64), new TextureRegion(texture, 64, 256, 64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		// The last two cells of row 192, at x = 896 and x = 960.
		return new Animation(0.1f, new TextureRegion(texture, 896, 192, 64, 64), new TextureRegion(texture, 960, 192, 64, 64));
	}

}
