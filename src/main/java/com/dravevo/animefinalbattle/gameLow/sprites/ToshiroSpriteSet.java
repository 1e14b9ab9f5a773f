/*
 * Exposes one character's sprite sheet as the frames and animations a SpriteSet must supply. The
 * constructor loads a single texture into the inherited texture field, and each getter that does
 * not return null cuts its regions from that one sheet. No getter caches anything: each call
 * builds new TextureRegion or Animation objects from fixed coordinates. Several getters return
 * null where the sheet offers no art. Animations use their own timing values, from 0.04F for the
 * fastest up to 0.12F.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class ToshiroSpriteSet extends SpriteSet {

	public ToshiroSpriteSet(GameActivity game) {
		// The parent constructor runs first; only then is the sheet loaded, and every region below
		// depends on this one texture.
		super(game);
		// 9728 is GL_NEAREST
		texture = new Texture(game, "toshiro.png", 9728);
	}

	@Override
	public TextureRegion getStandFrame() {
		// The stand, grab, hit, jump and fall frames sit side by side on the y = 256 row, at x =
		// 64, 0, 128, 192 and 256, each in a 64 by 64 cell.
		return new TextureRegion(texture, 64, 256, 64, 64);
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Returns null rather than a region, so a caller must check for null before drawing; the
		// same holds for the ready, guard, hurt, crouch, defeat and death getters.
		return null;
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 128, 256, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 192, 256, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		// This reuses the cell at (0, 448), which is also the first frame of the run animation.
		return new TextureRegion(texture, 0, 448, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 256, 256, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// This frame is 96 wide instead of 64, so its width differs from the stand frame's.
		return new TextureRegion(texture, 512, 64, 96, 64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 0, 256, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 960, 192, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 928, 384, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 864, 384, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// Eight frames at 0.1F each give 0.8 s per cycle; after x = 320 the sequence jumps to 864
		// and 928 on the same row, skipping the cells between them.
		return new Animation(0.1F, new TextureRegion(texture, 0, 448, 64, 64),
				new TextureRegion(texture, 64, 448, 64, 64),
				new TextureRegion(texture, 128, 448, 64, 64), new TextureRegion(
						texture, 192, 448, 64, 64), new TextureRegion(texture,
						256, 448, 64, 64), new TextureRegion(texture, 320, 448,
						64, 64), new TextureRegion(texture, 864, 448, 64, 64),
				new TextureRegion(texture, 928, 448, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1F, new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(
						texture, 128, 0, 64, 64), new TextureRegion(texture,
						192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1F, new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(
						texture, 384, 0, 64, 64), new TextureRegion(texture,
						448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64,
						64), new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(
						texture, 704, 0, 64, 64));
	}

	@Override
	public Animation getJumpAnimation() {
		// Four frames at 0.05F each give a run of 0.2 s, half the 0.4 s of the four-frame walk
		// cycle at 0.1F.
		return new Animation(0.05F, new TextureRegion(texture, 320, 256, 64, 64),
				new TextureRegion(texture, 384, 256, 64, 64),
				new TextureRegion(texture, 448, 256, 64, 64),
				new TextureRegion(texture, 512, 256, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Frame widths change from 64 to 128 to 96 and back to 64 as the sequence wraps from the y
		// = 0 row onto the y = 64 row.
		return new Animation(0.05F, new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 128, 64),
				new TextureRegion(texture, 0, 64, 128, 64),
				new TextureRegion(texture, 128, 64, 96, 64)
				, new TextureRegion(texture, 224, 64, 64, 64)
				);
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// The 128-wide regions at x = 64 and 192 and the 96-wide one at x = 320 each fill two
		// slots in a row, so with 0.04F per slot each stays on screen for 0.08 s.
		return new Animation(0.04F, new TextureRegion(texture, 832, 256, 64, 64),
				new TextureRegion(texture, 896, 256, 64, 64), new TextureRegion(
						texture, 960, 256, 64, 64),new TextureRegion(
						texture, 0, 320, 64, 64),new TextureRegion(
						texture, 64, 320, 128, 64),
						new TextureRegion(
								texture, 64, 320, 128, 64),new TextureRegion(
						texture, 192, 320, 128, 64),
						new TextureRegion(
								texture, 192, 320, 128, 64),new TextureRegion(
						texture, 320, 320, 96, 64),new TextureRegion(
						texture, 320, 320, 96, 64),new TextureRegion(
						texture, 416, 320, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.05F, new TextureRegion(texture, 288, 64, 64, 64),
				new TextureRegion(texture, 352, 64, 64, 64), new TextureRegion(
						texture, 416, 64, 96, 64), new TextureRegion(texture,
						608, 64, 96, 64), new TextureRegion(texture, 704, 64,
						96, 64), new TextureRegion(texture, 800, 64, 96, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// The second frame starts a new row at (0, 128) because the previous row ends at x = 960.
		return new Animation(0.05F, new TextureRegion(texture, 896, 64, 64, 64),
				new TextureRegion(texture, 0, 128, 128, 64), new TextureRegion(
						texture, 128, 128, 128, 64), new TextureRegion(texture,
						256, 128, 96, 64), new TextureRegion(texture, 352,
						128, 96, 64), new TextureRegion(texture, 448, 128, 64,
						64));
	}

	@Override
	public Animation getHurtAnimation() {
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		// These cells are 96 by 96, taller than the 64-high cells used everywhere else on the
		// sheet.
		return new Animation(0.06F, new TextureRegion(texture, 384, 384, 96, 96),
				new TextureRegion(texture, 480, 384, 96, 96),
				new TextureRegion(texture, 576, 384, 96, 96),
				new TextureRegion(texture, 672, 384, 96, 96),
				new TextureRegion(texture, 768, 384, 96, 96));
	}

	@Override
	public Animation getKickAnimation() {
		// Ten frames at 0.05F each last 0.5 s; the regions widen to 128 from the sixth frame to
		// the ninth, then return to 64.
		return new Animation(0.05F, new TextureRegion(texture, 512, 128, 64, 64),
				new TextureRegion(texture, 576, 128, 64, 64), new TextureRegion(
						texture, 640, 128, 64, 64), new TextureRegion(texture,
						704, 128, 64, 64), new TextureRegion(texture, 768, 128,
						64, 64), new TextureRegion(texture, 832, 128, 128, 64),
				new TextureRegion(texture, 0, 192, 128, 64), new TextureRegion(
						texture, 128, 192, 128, 64), new TextureRegion(texture,
						256, 192, 128, 64), new TextureRegion(texture, 384, 192,
						64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.09F,
				new TextureRegion(texture, 576, 256, 64, 64), new TextureRegion(
						texture, 640, 256, 64, 64));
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
	public Animation getSkillAnimation() {
		return new Animation(0.12F,
				new TextureRegion(texture, 704, 256, 64, 64), new TextureRegion(
						texture, 768, 256, 64, 64));
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getVictoryAnimation() {
		// The pair at (0, 384) and (128, 384) appears twice before the final frame, so ten slots
		// use only eight distinct cells.
		return new Animation(0.06F,
				new TextureRegion(texture, 480, 320, 64, 64), new TextureRegion(
						texture, 544, 320, 96, 64), new TextureRegion(texture,
						640, 320, 128, 64), new TextureRegion(texture, 768,
						320, 128, 64), new TextureRegion(texture, 896, 320,
						128, 64), new TextureRegion(texture, 0, 384, 128, 64),
				new TextureRegion(texture, 128, 384, 128, 64), new TextureRegion(
						texture, 0, 384, 128, 64), new TextureRegion(texture, 128,
						384, 128, 64), new TextureRegion(texture, 256, 384, 128,
						64));
	}

	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.05F, new TextureRegion(texture, 448, 192, 64, 64),
				new TextureRegion(texture, 512, 192, 64, 64), new TextureRegion(
						texture, 576, 192, 96, 64), new TextureRegion(texture,
						672, 192, 128, 64), new TextureRegion(texture, 800,
						192, 96, 64), new TextureRegion(texture, 896, 192, 64,
						64));
	}

	@Override
	public Texture getTexture() {
		// This returns the same texture instance that every region above references.
		return texture;
	}

}
