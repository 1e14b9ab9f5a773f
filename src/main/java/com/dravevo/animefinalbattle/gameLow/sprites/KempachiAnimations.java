/*
 * Cuts one character's sprite frames and animations out of a single sprite sheet, which the
 * constructor loads once. Each getter except getTexture builds new TextureRegion or Animation
 * objects on every call, so callers get fresh objects each time, all sharing the one texture
 * field. Regions are given as x, y, width, height in pixels, with rows stacked down the sheet by
 * frame height. Several getters return null, so callers must handle a missing pose. The
 * constructor must run before any getter, since every region reads texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KempachiAnimations extends SpriteSet {

	public KempachiAnimations(GameActivity game) {
		super(game);
		this.game = game;
		// GL_NEAREST gives nearest-neighbour sampling, keeping pixel art sharp when scaled; the
		// texture is only set after super(game) has returned.
		texture = new Texture(game, "kempachi.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getStandFrame() {
		// Cell at x 768 in the 64-pixel row starting at y 64, the thirteenth column (768 / 64 =
		// 12, counting from zero).
		return new TextureRegion(texture, 768, 64, 64, 64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		// Null means this sheet has no guard pose, so callers must check before drawing.
		return null;
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready both delegate here, so moving the stand cell moves all three.
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 832, 64, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 640, 64, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 960, 0, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Same rectangle as the first walk frame at 0, 0.
		return new TextureRegion(texture, 0, 0, 64, 64);

	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 896, 64, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		// The first Animation argument is 0.1f here and for the other plain moves, while the
		// faster charge, block, kick, ultimate and special use 0.04f.
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 128, 64, 64),
				new TextureRegion(texture, 64, 128, 64, 64),
				new TextureRegion(texture, 128, 128, 64, 64),
				new TextureRegion(texture, 192, 128, 64, 64));
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 960, 64, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 704, 64, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Frames are two cells wide (128 x 64): five across row 128 from x 384 to 896, then the 0
		// and 128 pair on row 192 repeated four times, and a closing frame at 256, for 14 in all;
		// the repeats hold the loop inside one animation.
		return new Animation(0.05f,
				new TextureRegion(texture, 384, 128, 128, 64),
				new TextureRegion(texture, 512, 128, 128, 64),
				new TextureRegion(texture, 640, 128, 128, 64),
				new TextureRegion(texture, 768, 128, 128, 64),
				new TextureRegion(texture, 896, 128, 128, 64),

				new TextureRegion(texture, 0, 192, 128, 64),
				new TextureRegion(texture, 128, 192, 128, 64),
				new TextureRegion(texture, 0, 192, 128, 64),
				new TextureRegion(texture, 128, 192, 128, 64),
				new TextureRegion(texture, 0, 192, 128, 64),
				new TextureRegion(texture, 128, 192, 128, 64),
				new TextureRegion(texture, 0, 192, 128, 64),
				new TextureRegion(texture, 128, 192, 128, 64),
				new TextureRegion(texture, 256, 192, 128, 64));
	}

	@Override
	public Animation getRunAnimation() {
		// Frames are 96 wide, so x steps by 96: 384, 480, 576.
		return new Animation(0.1f,
				new TextureRegion(texture, 384, 192, 96, 64),
				new TextureRegion(texture, 480, 192, 96, 64),
				new TextureRegion(texture, 576, 192, 96, 64));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Three cells on row 0 starting at x 768, right after the last dash frame at 704.
		return new Animation(0.04f,
				new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Reuses exactly the four walk regions.
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Six 96-wide frames on row 64 end at x 576, before the throw cell at 640, so they do not
		// overlap the single frames on that row.
		return new Animation(0.04f,

				new TextureRegion(texture, 0, 64, 96, 64),
				new TextureRegion(texture, 96, 64, 96, 64),
				new TextureRegion(texture, 192, 64, 96, 64),
				new TextureRegion(texture, 288, 64, 96, 64),
				new TextureRegion(texture, 384, 64, 96, 64),
				new TextureRegion(texture, 480, 64, 96, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 256, 128, 64, 64),
				new TextureRegion(texture, 320, 128, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Block and kick share the 96 x 96 band starting at y 256, with block taking x 0 to 480.
		return new Animation(0.04f,
				new TextureRegion(texture, 0, 256, 96, 96),
				new TextureRegion(texture, 96, 256, 96, 96),
				new TextureRegion(texture, 192, 256, 96, 96),
				new TextureRegion(texture, 288, 256, 96, 96),
				new TextureRegion(texture, 384, 256, 96, 96),
				new TextureRegion(texture, 480, 256, 96, 96));
	}

	@Override
	public Animation getKickAnimation() {
		// Continues the block row from x 576 to 864, then wraps to y 352 (256 + 96) for the last
		// two frames.
		return new Animation(0.04f,
				new TextureRegion(texture, 576, 256, 96, 96),
				new TextureRegion(texture, 672, 256, 96, 96),
				new TextureRegion(texture, 768, 256, 96, 96),
				new TextureRegion(texture, 864, 256, 96, 96),
				new TextureRegion(texture, 0, 352, 96, 96),
				new TextureRegion(texture, 96, 352, 96, 96));
	}

	@Override
	public Animation getUltimateAnimation() {
		// The 128 x 128 band starts at y 448, directly below the kick rows (352 + 96).
		return new Animation(0.04f,
				new TextureRegion(texture, 0, 448, 128, 128),
				new TextureRegion(texture, 128, 448, 128, 128),
				new TextureRegion(texture, 256, 448, 128, 128),
				new TextureRegion(texture, 384, 448, 128, 128),
				new TextureRegion(texture, 512, 448, 128, 128),
				new TextureRegion(texture, 640, 448, 128, 128));
	}

	@Override
	public Animation getAttackAnimation() {
		// No attack animation in this sheet, so callers get null.
		return null;
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getVictoryAnimation() {
		// 160 x 160 frames, six per row from x 0 to 800; the rows start at y 576 (448 + 128) and y
		// 736 (576 + 160).
		return new Animation(0.05f,
				new TextureRegion(texture, 0, 576, 160, 160),
				new TextureRegion(texture, 160, 576, 160, 160),
				new TextureRegion(texture, 320, 576, 160, 160),
				new TextureRegion(texture, 480, 576, 160, 160),
				new TextureRegion(texture, 640, 576, 160, 160),
				new TextureRegion(texture, 800, 576, 160, 160),

				new TextureRegion(texture, 0, 736, 160, 160),
				new TextureRegion(texture, 160, 736, 160, 160),
				new TextureRegion(texture, 320, 736, 160, 160),
				new TextureRegion(texture, 480, 736, 160, 160),
				new TextureRegion(texture, 640, 736, 160, 160),
				new TextureRegion(texture, 800, 736, 160, 160)
				);
	}

	@Override
	public Animation getDefeatAnimation() {
		// Defeat, crouch and hurt all return null, like death, so callers need a fallback for
		// each.
		return null;
	}

	@Override
	public Animation getCrouchAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		return null;
	}
}
