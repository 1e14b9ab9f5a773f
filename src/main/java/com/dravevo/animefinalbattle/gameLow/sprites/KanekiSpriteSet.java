/*
 * Loads one character's sprite sheet and cuts it into the fixed frames and animations that the
 * SpriteSet getters return. The constructor loads the sheet image into texture, and every region
 * below points into it. Getters that return a region or animation build new TextureRegion and
 * Animation objects on every call, so a caller that keeps the result avoids repeated allocation.
 * Several getters return null, so callers must check before drawing their result.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KanekiSpriteSet extends SpriteSet {

	public KanekiSpriteSet(GameActivity game) {
		super(game);

		this.game = game;

		// GL_NEAREST samples the nearest texel when the sheet is scaled, so pixel-art edges stay
		// sharp rather than blurred.
		texture = new Texture(game, "kaneki.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// Portrait sits on row 416 at x 128, between the run frames at 0 and 64 and the ultimate
		// strip that starts at 192.
		return new TextureRegion(texture, 128, 416, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// The region at 64,416 fills three of the four slots.
		return new Animation(0.12f,
				new TextureRegion(texture, 0, 416, 64, 64),
				new TextureRegion(texture, 64, 416, 64, 64),
				new TextureRegion(texture, 64, 416, 64, 64),
				new TextureRegion(texture, 64, 416, 64, 64)
		);
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64)
		);
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576, 0, 64, 64)
		);
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64)
		);
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 0, 64, 96, 128),
				new TextureRegion(texture, 96, 64, 96, 128),
				new TextureRegion(texture, 192, 64, 96, 128)
		);
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 288, 64, 96, 128),
				new TextureRegion(texture, 384, 64, 96, 128),
				new TextureRegion(texture, 480, 64, 96, 128)
		);
	}

	@Override
	public Animation getKickAnimation() {
		// Kick wraps: four frames on row 128 from x 576, then two more from x 0 on row 256.
		return new Animation(0.06f,
				new TextureRegion(texture, 576, 128, 96, 64),
				new TextureRegion(texture, 672, 128, 96, 64),
				new TextureRegion(texture, 768, 128, 96, 64),
				new TextureRegion(texture, 864, 128, 96, 64),
				new TextureRegion(texture, 0, 256, 96, 64),
				new TextureRegion(texture, 96, 256, 96, 64)
		);
	}

	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.06f,
				new TextureRegion(texture, 192, 416, 128, 64),
				new TextureRegion(texture, 320, 416, 128, 64),
				new TextureRegion(texture, 448, 416, 128, 64),
				new TextureRegion(texture, 576, 416, 128, 64),
				new TextureRegion(texture, 704, 416, 128, 64)
		);
	}

	@Override
	public Animation getSkillAnimation() {
		// An Animation that holds a single region.
		return new Animation(0.1f, new TextureRegion(texture, 768, 192, 64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.08f,
				new TextureRegion(texture, 832, 192, 64, 64),
				new TextureRegion(texture, 896, 192, 64, 64)
		);
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Returns null, as do the ready, guard, special and air frames and the attack, hurt,
		// crouch, defeat and death animations.
		return null;
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Throw, grab, stand, hit, jump and fall frames run along row 192 from x 192 in steps of
		// 64.
		return new TextureRegion(texture, 192, 192, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 512, 192, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Same region as the first walk frame.
		return new TextureRegion(texture, 0, 0, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		// Continues row 192 from x 576, right after the fall frame at 512.
		return new Animation(0.12f,
				new TextureRegion(texture, 576, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 704, 192, 64, 64)
		);
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Six 128-wide frames on row 256, then three on row 320 from x 640, past the victory
		// frames.
		return new Animation(0.06f,
				new TextureRegion(texture, 192, 256, 128, 64),
				new TextureRegion(texture, 320, 256, 128, 64),
				new TextureRegion(texture, 448, 256, 128, 64),
				new TextureRegion(texture, 576, 256, 128, 64),
				new TextureRegion(texture, 704, 256, 128, 64),
				new TextureRegion(texture, 832, 256, 128, 64),
				new TextureRegion(texture, 640, 320, 128, 64),
				new TextureRegion(texture, 768, 320, 128, 64),
				new TextureRegion(texture, 896, 320, 128, 64)
		);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Victory frames are 160 by 96 and fill x 0 to 639 of row 320.
		return new Animation(0.06f,
				new TextureRegion(texture, 0, 320, 160, 96),
				new TextureRegion(texture, 160, 320, 160, 96),
				new TextureRegion(texture, 320, 320, 160, 96),
				new TextureRegion(texture, 480, 320, 160, 96)
		);
	}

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
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

}
