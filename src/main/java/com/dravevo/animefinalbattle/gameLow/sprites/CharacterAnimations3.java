/*
 * Builds one fighter's sprites from a single sheet loaded in the constructor. Each getter cuts
 * pixel rectangles (x, y, width, height) out of that texture and either returns one TextureRegion
 * or wraps several in an Animation with a per-frame duration. Every animation or frame getter that
 * returns a value creates new objects on each call, so callers that keep the result avoid repeated
 * allocation. Several getters return null, so callers must cope with a missing animation or frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CharacterAnimations3 extends SpriteSet {


	public CharacterAnimations3(GameActivity game) {
		super(game);
		this.game = game;
		// Nearest-neighbour filtering keeps pixel-art edges sharp when the sprite is scaled,
		// instead of blending neighbouring texels.
		texture = new Texture(game,"mihawk.png",GL10.GL_NEAREST);
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public Animation getRunAnimation() {
		// Frames last 0.06 s each. The first three 64-wide cells step along row 192 (x 800, 864,
		// 928), then one cell comes from the top row. The same 128x96 region is repeated four
		// times, so that pose holds for 4 × 0.06 = 0.24 s.
		Animation anim = new Animation(0.06f,new TextureRegion(texture,800,192,64,96),new TextureRegion(texture,800+64,192,64,96),new TextureRegion(texture,800+128,192,64,96),new TextureRegion(texture,960,0,64,96)
				,new TextureRegion(texture,896,640,128,96),new TextureRegion(texture,896,640,128,96),new TextureRegion(texture,896,640,128,96),new TextureRegion(texture,896,640,128,96));
		return anim;
	}

	@Override
	public Animation getWalkAnimation() {
		Animation anim = new Animation(0.1f,new TextureRegion(texture,0,0,96,96),
				new TextureRegion(texture,96,0,96,96),
				new TextureRegion(texture,192,0,96,96),
				new TextureRegion(texture,288,0,96,96));
		return anim;
	}

	@Override
	public Animation getDashAnimation() {
		// The y value 512-512 evaluates to 0, so the sixth frame stays on the top row. The last
		// two frames wrap to row 96 at x 0 and 96.
		Animation anim = new Animation(0.1f,new TextureRegion(texture,384,0,96,96),new TextureRegion(texture,480,0,96,96),new TextureRegion(texture,576,0,96,96),
				new TextureRegion(texture,672,0,96,96),new TextureRegion(texture,768,0,96,96),new TextureRegion(texture,864,512-512,96,96),
							new TextureRegion(texture,0,96,96,96),new TextureRegion(texture,96,96,96,96));
		return anim;
	}

	@Override
	public Animation getSpecialAnimation() {
		// Six 128-wide cells step x by 128 from 192 to 832 on row 96. The animation ends on a
		// narrower 96x96 cell taken from row 192.
		Animation anim = new Animation(0.04f,new TextureRegion(texture,192,96,128,96),new TextureRegion(texture,320,96,128,96),new TextureRegion(texture,448,96,128,96),
				new TextureRegion(texture,576,96,128,96),new TextureRegion(texture,704,96,128,96),new TextureRegion(texture,832,96,128,96),
								new TextureRegion(texture,0,192,96,96));
		return anim;
	}

	@Override
	public Animation getChargeAnimation() {
		// Five 128x128 frames at 0.04 s each give a 0.2 s charge cycle.
		Animation anim = new Animation(0.04f,new TextureRegion(texture,0,288,128,128),new TextureRegion(texture,128,288,128,128),new TextureRegion(texture,256,288,128,128),
				new TextureRegion(texture,384,288,128,128),new TextureRegion(texture,512,288,128,128));
		return anim;
	}

	@Override
	public Animation getBlockAnimation() {
		// The first frame is 128x128 and the rest are 128x96, so frame heights differ within this
		// animation.
		Animation anim = new Animation(0.1f,new TextureRegion(texture,640,288,128,128),new TextureRegion(texture,96,192,128,96),new TextureRegion(texture,224,192,128,96),
				new TextureRegion(texture,352,192,128,96),new TextureRegion(texture,480,192,128,96));
		return anim;
	}

	@Override
	public Animation getKickAnimation() {
		Animation anim = new Animation(0.04f,new TextureRegion(texture,0,544,128,96),new TextureRegion(texture,128,544,128,96),new TextureRegion(texture,256,544,128,96),
				new TextureRegion(texture,384,544,128,96),new TextureRegion(texture,512,544,128,96));
		return anim;
	}

	@Override
	public Animation getUltimateAnimation() {
		// After x=896 on row 288, the next 128-wide cell would start at 1024, so the sequence
		// continues at x=0 on row 416.
		Animation anim = new Animation(0.04f,new TextureRegion(texture,768,288,128,128),new TextureRegion(texture,896,288,128,128),new TextureRegion(texture,0,416,128,128),
				new TextureRegion(texture,128,416,128,128),new TextureRegion(texture,256,416,128,128)					
				,new TextureRegion(texture,384,416,128,128),new TextureRegion(texture,512,416,128,128),new TextureRegion(texture,640,416,128,128));
		return anim;
	}

	@Override
	public Animation getSkillAnimation() {
		Animation anim = new Animation(0.1f,new TextureRegion(texture,0,640,96,96),new TextureRegion(texture,96,640,96,96),new TextureRegion(texture,192,640,96,96),
				new TextureRegion(texture,288,640,96,96));
		return anim;
	}

	@Override
	public Animation getCastAnimation() {
		Animation anim = new Animation(0.1f,new TextureRegion(texture,608,192,96,96),new TextureRegion(texture,704,192,96,96));
		return anim;
	}

	@Override
	public Animation getAttackAnimation() {
		Animation anim = new Animation(0.07f,new TextureRegion(texture,384,640,96,96),new TextureRegion(texture,480,640,96,96),
				new TextureRegion(texture,576,640,96,96));
		return anim;
	}

	@Override
	public Animation getHurtAnimation() {
		// x runs 672, 736, 800 as widths grow from 64 to 96. The last two 128x128 frames come from
		// row 416.
		Animation anim = new Animation(0.07f,new TextureRegion(texture,672,640,64,96),new TextureRegion(texture,672+64,640,64,96),new TextureRegion(texture,736+64,640,96,96)
				,new TextureRegion(texture,768,416,128,128),new TextureRegion(texture,896,416,128,128));
		return anim;
	}

	@Override
	public Animation getCrouchAnimation() {
		// This getter, and the defeat, death, guard and air getters, returns null, so callers must
		// null-check before use.
		return null;
	}

	@Override
	public Animation getJumpAnimation() {
		// The jump cells are only 64 px tall, unlike the 96 px most other frames use.
		Animation anim = new Animation(0.1f,new TextureRegion(texture,320,960,96,64),new TextureRegion(texture,416,960,96,64),new TextureRegion(texture,512,960,96,64));
		return anim;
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
	public Animation getSpecialMoveAnimation() {
		Animation anim = new Animation(0.05f,new TextureRegion(texture,0,736,128,128),new TextureRegion(texture,128,736,128,128),
				new TextureRegion(texture,256,736,128,128),new TextureRegion(texture,384,736,128,128),new TextureRegion(texture,512,736,128,128)
				,new TextureRegion(texture,640,736,128,128)
				, new TextureRegion(texture,768,736,128,128), new TextureRegion(texture,896,736,128,128));
		return anim;
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready both delegate to the stand frame, so all three show the same cell,
		// created anew on each call.
		return getStandFrame();
	}

	@Override
	public TextureRegion getJumpFrame() {
		// This cell sits at x=224 on row 960, directly right of the 224-wide special frame and
		// left of the first jump animation cell at x=320.
		return new TextureRegion(texture,224,960,96,64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture,928,544,64,96);
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture,832,544,96,96);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture,768,544,64,96);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture,704,544,64,96);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture,640,544,64,96);
	}

	@Override
	public Animation getVictoryAnimation() {
		Animation anim = new Animation(0.05f,new TextureRegion(texture,0,864,128,96),new TextureRegion(texture,128,864,128,96),
				new TextureRegion(texture,256,864,128,96),new TextureRegion(texture,384,864,128,96),new TextureRegion(texture,512,864,128,96),
				new TextureRegion(texture,640,864,128,96),new TextureRegion(texture,768,864,128,96),new TextureRegion(texture,896,864,128,96));
		return anim;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// 192+768 evaluates to y=960, the same row as the jump and special cells.
		return new TextureRegion(texture,608,192+768,64,64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// This region is the top-left 64x64 corner of the first walk frame at (0,0).
		return new TextureRegion(texture,0,0,64,64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(texture,0,960,224,64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

}
