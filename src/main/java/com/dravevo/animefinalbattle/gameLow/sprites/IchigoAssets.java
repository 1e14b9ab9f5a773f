/*
 * Supplies one fighter's still frames and animations, all cut from a single sprite sheet that the
 * constructor loads once. Each getter builds new TextureRegion objects from pixel rectangles given
 * as x, y, width and height, and the animation getters wrap them in an Animation with a leading
 * float. No result is cached, so every call allocates fresh objects. The guard and death getters
 * return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class IchigoAssets extends SpriteSet {

	public IchigoAssets(GameActivity game) {
		super(game);
		// The texture must be assigned here, before any getter runs, because every region built
		// below refers to it. GL_NEAREST sampling takes the nearest texel without blending
		// neighbours, so pixel-art edges stay hard when the sprite is scaled.
		this.game = game;
		this.texture = new Texture(game, "ichigo_1.png",GLES20.GL_NEAREST);
	}

	@Override
	public TextureRegion getGuardFrame() {
		// No guard frame exists for this fighter, so a caller must check for null before drawing
		// one.
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		// These are two 64x64 cells on row y=192. Their x values, 160 and 224, follow on from
		// where the kick animation's last cell ends.
		return new Animation(0.03f, new TextureRegion(texture,160,192,64,64),
				new TextureRegion(texture,224,192,64,64));
	}

	@Override
	public Animation getHurtAnimation() {
		// The two 96x96 cells sit side by side, since 576 + 96 = 672.
		return new Animation(0.06f, 
				new TextureRegion(texture, 576, 384, 96, 96),
				new TextureRegion(texture, 672, 384, 96, 96));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Crouch cells are 96 wide and 128 tall, unlike the shorter cells elsewhere on the sheet.
		return new Animation(0.06f, 
				new TextureRegion(texture, 768, 384, 96, 128),
				new TextureRegion(texture, 864, 384, 96, 128));
	}

	@Override
	public Animation getDefeatAnimation() {
		// There are eight 64px cells on row 640, stepping x by 64 from 0 to 448, so the strip
		// covers 512 pixels.
		return new Animation(0.06f, 
				new TextureRegion(texture, 0, 640, 64, 64),
				new TextureRegion(texture, 64, 640, 64, 64),
				new TextureRegion(texture, 128, 640, 64, 64),
				new TextureRegion(texture, 192, 640, 64, 64),
				new TextureRegion(texture, 256, 640, 64, 64),
				new TextureRegion(texture, 320, 640, 64, 64),
				new TextureRegion(texture, 384, 640, 64, 64),
				new TextureRegion(texture, 448, 640, 64, 64));
	}

	@Override
	public Animation getDeathAnimation() {
		// Like getGuardFrame, this returns null, so callers must handle a missing death animation.
		return null;
	}

	@Override
	public Texture getTexture() {
		return this.texture;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// The portrait sits beside the thumbnail on row 448, at x=64 rather than x=0.
		return new TextureRegion(texture, 64, 448, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// There are 20 frames of 128x64. The first group reads row 512 from x=0 to 640. The second
		// group replays x=256 to 640 and then adds 768 and 896. The third group covers all eight
		// cells of row 576. The last cell ends at 896 + 128 = 1024, so the sheet is at least 1024
		// pixels wide.
		return new Animation(0.06f,
				new TextureRegion(texture, 0, 512, 128, 64),
				new TextureRegion(texture, 128, 512, 128, 64),
				new TextureRegion(texture, 256, 512, 128, 64),
				new TextureRegion(texture, 384, 512, 128, 64),
				new TextureRegion(texture, 512, 512, 128, 64),
				new TextureRegion(texture, 640, 512, 128, 64),

				new TextureRegion(texture, 256, 512, 128, 64),
				new TextureRegion(texture, 384, 512, 128, 64),
				new TextureRegion(texture, 512, 512, 128, 64),
				new TextureRegion(texture, 640, 512, 128, 64),
				new TextureRegion(texture, 768, 512, 128, 64),
				new TextureRegion(texture, 896, 512, 128, 64),
				
				new TextureRegion(texture, 0, 576, 128, 64),
				new TextureRegion(texture, 128, 576, 128, 64),
				new TextureRegion(texture, 256, 576, 128, 64),
				new TextureRegion(texture, 384, 576, 128, 64),
				new TextureRegion(texture, 512, 576, 128, 64),
				new TextureRegion(texture, 640, 576, 128, 64),
				new TextureRegion(texture, 768, 576, 128, 64),
				new TextureRegion(texture, 896, 576, 128, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		// Walk takes the first four 64px cells of the top row, from x=0 to 192. Dash continues the
		// same row at x=256.
		return new Animation(0.1f, 
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.06f, 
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
		// This strip wraps from row 0 to row 64: 896 + 96 = 992, and the next frame starts at (0,
		// 64). Frame widths mix 64 and 96.
		return new Animation(0.04f, 
				new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 96, 64),
				new TextureRegion(texture, 0, 64, 96, 64),
				new TextureRegion(texture, 96, 64, 64, 64),
				new TextureRegion(texture, 160, 64, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// The regions are packed back to back with varying widths: 224+96=320, 320+64=384,
		// 384+128=512, 512+96=608 and 608+64=672.
		return new Animation(0.04f, 
				new TextureRegion(texture, 224, 64, 96, 64),
				new TextureRegion(texture, 320, 64, 64, 64),
				new TextureRegion(texture, 384, 64, 128, 64),
				new TextureRegion(texture, 512, 64, 96, 64),
				new TextureRegion(texture, 608, 64, 64, 64),
				new TextureRegion(texture, 672, 64, 96, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// After wrapping to row 128, the strip skips x=256 to 384. That span is the 128-wide cell
		// used by getAirFrame.
		return new Animation(0.04f, 
				new TextureRegion(texture, 896, 64, 64, 64),
				new TextureRegion(texture, 960, 64, 64, 64),
				new TextureRegion(texture, 0, 128, 128, 64),
				new TextureRegion(texture, 128, 128, 128, 64),
				new TextureRegion(texture, 384, 128, 64, 64),
				new TextureRegion(texture, 448, 128, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		// The fifth cell ends at 928 + 96 = 1024, the sheet edge, so the next frame wraps to (0,
		// 192).
		return new Animation(0.08f, 
				new TextureRegion(texture, 512, 128, 96, 64),
				new TextureRegion(texture, 608, 128, 96, 64),
				new TextureRegion(texture, 704, 128, 96, 64),
				new TextureRegion(texture, 800, 128, 64, 64),
				new TextureRegion(texture, 864, 128, 64, 64),
				new TextureRegion(texture, 928, 128, 96, 64),
				new TextureRegion(texture, 0, 192, 96, 64),
				new TextureRegion(texture, 96, 192, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// The last cell spans x=672 to 800, and the throw frame starts at x=800.
		return new Animation(0.04f, 
				new TextureRegion(texture, 288, 192, 64, 64),
				new TextureRegion(texture, 352, 192, 64, 64),
				new TextureRegion(texture, 416, 192, 128, 64),
				new TextureRegion(texture, 544, 192, 128, 64),
				new TextureRegion(texture, 672, 192, 128, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, 
				new TextureRegion(texture, 448, 256, 96, 64),
				new TextureRegion(texture, 544, 256, 96, 64));
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(0.08f, 
				new TextureRegion(texture, 640, 256, 64, 64),
				new TextureRegion(texture, 704, 256, 64, 64));
	}

	@Override
	public TextureRegion getIdleFrame() {
		return new TextureRegion(texture, 640, 192, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 800, 192, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 864, 192, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 928, 192, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		// This delegates to getStandFrame, so the ready and stand poses share one rectangle and
		// change together. Each call still gets a new region object.
		return this.getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		// Hit, jump and fall are consecutive 64px cells on row 256, at x=0, 64 and 128.
		return new TextureRegion(texture, 0, 256, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 64, 256, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 128, 256, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 0, 448, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		// The jump animation carries on along row 256 from x=192 to 384, right after the fall
		// frame.
		return new Animation(0.12f, 
				new TextureRegion(texture, 192, 256, 64, 64),
				new TextureRegion(texture, 256, 256, 64, 64),
				new TextureRegion(texture, 320, 256, 64, 64),
				new TextureRegion(texture, 384, 256, 64, 64));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// This strip wraps from row 256 to row 320. It ends at 480 + 96 = 576, where the victory
		// animation begins.
		return new Animation(0.04f, 
				new TextureRegion(texture, 768, 256, 96, 64),
				new TextureRegion(texture, 864, 256, 96, 64),
				new TextureRegion(texture, 0, 320, 96, 64),
				new TextureRegion(texture, 96, 320, 128, 64),
				new TextureRegion(texture, 224, 320, 128, 64),
				new TextureRegion(texture, 352, 320, 64, 64),
				new TextureRegion(texture, 416, 320, 64, 64),
				new TextureRegion(texture, 480, 320, 96, 64));
	}

	@Override
	public Animation getVictoryAnimation() {
		// There are 13 frames in all. Seven 64px cells come from row 320, from x=576 to 960. The
		// rest come from row 384, including three 128-wide cells at x=64, 192 and 320. The strip
		// ends at x=576, where the hurt cells start.
		return new Animation(0.06f, 
				new TextureRegion(texture, 576, 320, 64, 64),
				new TextureRegion(texture, 640, 320, 64, 64),
				new TextureRegion(texture, 704, 320, 64, 64),
				new TextureRegion(texture, 768, 320, 64, 64),
				new TextureRegion(texture, 832, 320, 64, 64),
				new TextureRegion(texture, 896, 320, 64, 64),
				new TextureRegion(texture, 960, 320, 64, 64),
				new TextureRegion(texture, 0, 384, 64, 64),
				new TextureRegion(texture, 64, 384, 128, 64),
				new TextureRegion(texture, 192, 384, 128, 64),
				new TextureRegion(texture, 320, 384, 128, 64),
				new TextureRegion(texture, 448, 384, 64, 64),
				new TextureRegion(texture, 512, 384, 64, 64));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// This 128-wide cell covers x=768 to 896 on row 64. It fills the space between the end of
		// the charge strip and the start of the block strip.
		return new TextureRegion(texture, 768, 64, 128, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 256, 128, 128, 64);
	}
	
}
