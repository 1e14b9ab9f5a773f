/*
 * Supplies one character's sprite regions and animations, all cut from a single texture loaded
 * from juvia.png with nearest-neighbour filtering. Each getter builds new TextureRegion or
 * Animation objects from fixed pixel rectangles on every call. Most poses use 64 by 64 cells; run,
 * victory, ultimate and the special move use 96 by 96, 128 by 64 or 96 by 64 cells. Idle and ready
 * reuse the stand cell, and several getters return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class JuviaSpriteSheet extends SpriteSet {

	public JuviaSpriteSheet(GameActivity activity) {
		super(activity);
		
		// The activity is also stored in the inherited game field.
		this.game = activity;	
		// GL_NEAREST samples the closest texel, so pixel edges stay hard when the sprites are
		// enlarged.
		texture = new Texture (activity, "juvia.png", GL10.GL_NEAREST);
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready both delegate here, giving fresh regions for the same cell.
		return getStandFrame();
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Row 192 is packed: single frames at x 0 to 320, jump at 384 and 448, skill at 512 to
		// 704, cast at 768 and two special-move cells at 832 and 928.
		return new TextureRegion(texture, 0, 192, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 64, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 128, 192, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// This sheet defines no special frame, so null is returned.
		return null;
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 192, 192, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Same cell as the first walk frame.
		return new TextureRegion(texture, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// Last 64-pixel cell of row 320, right after the attack strip.
		return new TextureRegion(texture, 960, 320, 64, 64);
	}

	@Override
	public Animation getDefeatAnimation() {
		return null;
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 384, 192, 64, 64),
										  new TextureRegion(texture, 448, 192, 64, 64));
	}

	@Override
	public Animation getRunAnimation() {
		// Eight 96 by 96 cells along row 384, the last at x 96*7 = 672.
		return new Animation(0.04f, new TextureRegion(texture, 0, 384, 96, 96), new TextureRegion(texture, 96, 384, 96, 96),
										  new TextureRegion(texture, 96*2, 384, 96, 96), new TextureRegion(texture, 96*3, 384, 96, 96),
										  new TextureRegion(texture, 96*4, 384, 96, 96), new TextureRegion(texture, 96*5, 384, 96, 96),
										  new TextureRegion(texture, 96*6, 384, 96, 96), new TextureRegion(texture, 96*7, 384, 96, 96));
	}

	@Override
	public Animation getDashAnimation() {
		// Continues row 0 after the four walk cells, from x 256 to 576.
		return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64),
										  new TextureRegion(texture, 320, 0, 64, 64),
										  new TextureRegion(texture, 384, 0, 64, 64),
										  new TextureRegion(texture, 448, 0, 64, 64),
										  new TextureRegion(texture, 512, 0, 64, 64),
										  new TextureRegion(texture, 576, 0, 64, 64));
	}
	
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 512, 192, 64, 64),
										  new TextureRegion(texture, 512+64, 192, 64, 64),
										  new TextureRegion(texture, 512+128, 192, 64, 64),
										  new TextureRegion(texture, 512+192, 192, 64, 64));
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// Nineteen frames: four on row 256 from x 480 to 864, six on row 320 from 0 to 640, the
		// pair at 512 and 640 twice more, then back down from 384 to 0, ending on 864,256 again.
		return new Animation(0.04f, new TextureRegion(texture, 480, 256, 128, 64), new TextureRegion(texture, 480+128, 256, 128, 64),
										  			new TextureRegion(texture, 480+128*2, 256, 128, 64), new TextureRegion(texture, 480+128*3, 256, 128, 64),
										  			new TextureRegion(texture, 0, 320, 128, 64), new TextureRegion(texture, 128, 320, 128, 64),
										  			new TextureRegion(texture, 128*2, 320, 128, 64), new TextureRegion(texture, 128*3, 320, 128, 64),
										  			new TextureRegion(texture, 128*4, 320, 128, 64), new TextureRegion(texture, 128*5, 320, 128, 64),
										  			new TextureRegion(texture, 128*4, 320, 128, 64), new TextureRegion(texture, 128*5, 320, 128, 64),
										  			new TextureRegion(texture, 128*4, 320, 128, 64), new TextureRegion(texture, 128*5, 320, 128, 64),
										  			new TextureRegion(texture, 384, 320, 128, 64),
										  			new TextureRegion(texture, 128*2, 320, 128, 64), new TextureRegion(texture, 128, 320, 128, 64),
										  			new TextureRegion(texture, 0, 320, 128, 64), new TextureRegion(texture, 864, 256, 128, 64));
	}
	
	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getHurtAnimation() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
										  new TextureRegion(texture, 64, 0, 64, 64),
										  new TextureRegion(texture, 128, 0, 64, 64),
										  new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getAttackAnimation() {
		// Three cells on row 320, starting at 768 where the victory cells end.
		return new Animation(0.04f, new TextureRegion(texture, 768, 320, 64, 64),
								new TextureRegion(texture, 768+64, 320, 64, 64),
								new TextureRegion(texture, 768+128, 320, 64, 64));
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 640, 0, 64, 64),
										  new TextureRegion(texture, 640+64, 0, 64, 64),
										  new TextureRegion(texture, 640+128, 0, 64, 64),
										  new TextureRegion(texture, 640+192, 0, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// Eleven 128-wide frames: three on row 64 from x 640, then eight on row 128 from 0 to 896.
		return new Animation(0.04f, new TextureRegion(texture, 640, 64, 128, 64),
										  new TextureRegion(texture, 640+128, 64, 128, 64),
										  new TextureRegion(texture, 640+128*2, 64, 128, 64),
										  new TextureRegion(texture, 0, 128, 128, 64),
										  new TextureRegion(texture, 128, 128, 128, 64),
										  new TextureRegion(texture, 128*2, 128, 128, 64),
										  new TextureRegion(texture, 128*3, 128, 128, 64),
										  new TextureRegion(texture, 128*4, 128, 128, 64),
										  new TextureRegion(texture, 128*5, 128, 128, 64),
										  new TextureRegion(texture, 128*6, 128, 128, 64),
										  new TextureRegion(texture, 128*7, 128, 128, 64)
										  );
	}

	@Override
	public Animation getBlockAnimation() {
		// Four cells on row 64 from x 64 to 256; the kick strip follows at 320.
		return new Animation(0.04f, new TextureRegion(texture, 64, 64, 64, 64),
										  new TextureRegion(texture, 64+64, 64, 64, 64),
										  new TextureRegion(texture, 64+128, 64, 64, 64),
										  new TextureRegion(texture, 64+192, 64, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(0.04f, new TextureRegion(texture, 320, 64, 64, 64),
										  new TextureRegion(texture, 384, 64, 64, 64),
										  new TextureRegion(texture, 448, 64, 64, 64),
										  new TextureRegion(texture, 512, 64, 64, 64),
										  new TextureRegion(texture, 576, 64, 64, 64));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Two 96-wide cells end row 192 at 928 + 96 = 1024, then the strip wraps to row 256 from 0
		// to 384, just before the victory cells at 480.
		return new Animation(0.04f, new TextureRegion(texture, 832, 192, 96, 64),
										  new TextureRegion(texture, 928, 192, 96, 64),
										  new TextureRegion(texture, 0, 256, 96, 64),
										  new TextureRegion(texture, 96, 256, 96, 64),
										  new TextureRegion(texture, 192, 256, 96, 64),
										  new TextureRegion(texture, 288, 256, 96, 64),
										  new TextureRegion(texture, 384, 256, 96, 64));
	}

	@Override
	public Animation getCrouchAnimation() {
		return null;
	}
	
	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public Animation getCastAnimation() {
		// A one-frame animation, so the cast pose is a still image.
		return new Animation(0.1f, new TextureRegion(texture, 768, 192, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Two cells end row 0 at 896 and 960, then the strip wraps to the start of row 64.
		return new Animation(0.04f, new TextureRegion(texture, 896, 0, 64, 64),
										  new TextureRegion(texture, 896+64, 0, 64, 64),
										  new TextureRegion(texture, 0, 64, 64, 64));
	}

}
