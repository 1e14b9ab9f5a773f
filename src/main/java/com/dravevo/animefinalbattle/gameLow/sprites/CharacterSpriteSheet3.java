/*
 * Supplies one character's frames from a single sheet texture that the constructor loads. Each
 * getter cuts regions out of that texture and, for the animated poses, wraps them in an Animation
 * with a fixed per-frame time. Every call builds new Animation and TextureRegion objects, so a
 * caller that wants to reuse one has to keep the result. Several getters return null instead of a
 * frame or animation, and callers have to handle that. Regions along a row advance by their own
 * width and continue near the start of the next row.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CharacterSpriteSheet3 extends SpriteSet {

	public CharacterSpriteSheet3(GameActivity game) {
		super(game);
		this.game = game;
		// The sheet uses GL_NEAREST filtering, so scaled sprites sample the nearest texel instead
		// of blending neighbours; getTexture hands back this same instance.
		texture = new Texture(game,"rukia.png", GL10.GL_NEAREST);
	}

	@Override
	public Animation getWalkAnimation() {
		// Three 64 by 64 frames along the top row at x 0, 64 and 128, each lasting 0.1 seconds.
		return new Animation(0.1f,  new TextureRegion(texture, 0, 0, 64,
				64), new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64));
	}
	
	@Override
	public Animation getDashAnimation() {
		// Continues the top row from x 192 to 640: eight frames, or 0.8 seconds at 0.1 each.
		return new Animation(0.1f,  new TextureRegion(texture, 192, 0, 64,
				64), new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),new TextureRegion(texture, 384, 0, 64,
				64),new TextureRegion(texture, 448, 0, 64,
				64), new TextureRegion(texture, 512, 0, 64,
				64),new TextureRegion(texture, 576, 0, 64,
				64),new TextureRegion(texture, 640, 0, 64, 64));
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Frames here are 96 wide; after x 896 on the top row, the fourth frame wraps to x 0 at y
		// 64.
		return new Animation(0.05f,  new TextureRegion(texture, 704, 0, 96,
				64), new TextureRegion(texture, 800, 0, 96, 64),
				new TextureRegion(texture, 896, 0, 96, 64),
				new TextureRegion(texture, 0, 64, 96, 64),
				new TextureRegion(texture, 96, 64, 96, 64),
				new TextureRegion(texture, 192, 64, 96, 64));
	}
	
	@Override
	public Animation getChargeAnimation() {
		// Picks up row 64 where the special animation stopped, seven frames from x 288 to 864.
		return new Animation(0.05f,  new TextureRegion(texture, 288, 64, 96,
				64), new TextureRegion(texture, 384, 64, 96, 64),
				new TextureRegion(texture, 480, 64, 96, 64),
				new TextureRegion(texture, 576, 64, 96, 64),
				new TextureRegion(texture, 672, 64, 96, 64),
				new TextureRegion(texture, 768, 64, 96, 64),
				new TextureRegion(texture, 864, 64, 96, 64));
	}
	
	@Override
	public Animation getBlockAnimation() {
		// Seven 96-wide frames from x 0 to 576 on row 128, 7 × 0.05 = 0.35 seconds in all.
		return new Animation(0.05f,  new TextureRegion(texture, 0, 128, 96,
				64), new TextureRegion(texture, 96, 128, 96, 64),
				new TextureRegion(texture, 192, 128, 96, 64),
				new TextureRegion(texture, 288, 128, 96, 64),
				new TextureRegion(texture, 384, 128, 96, 64),
				new TextureRegion(texture, 480, 128, 96, 64),
				new TextureRegion(texture, 576, 128, 96, 64));
	}
	
	@Override
	public Animation getKickAnimation() {
		// Wraps from row 128 to row 192 but starts that row at x 96, because x 0 on row 192 is the
		// cell getSpecialFrame returns.
		return new Animation(0.05f,  new TextureRegion(texture, 672, 128, 96,
				64), new TextureRegion(texture, 768, 128, 96, 64),
				new TextureRegion(texture, 864, 128, 96, 64),
				new TextureRegion(texture, 96, 192, 96, 64),
				new TextureRegion(texture, 192, 192, 96, 64),
				new TextureRegion(texture, 288, 192, 96, 64),
				new TextureRegion(texture, 384, 192, 96, 64));
	}
	
	@Override
	public Animation getUltimateAnimation() {
		// The last frame wraps to x 0 on row 256, which is why the 64-wide cells on that row begin
		// at x 96.
		return new Animation(0.05f,  new TextureRegion(texture, 480, 192, 96,
				64), new TextureRegion(texture, 576, 192, 96, 64),
				new TextureRegion(texture, 672, 192, 96, 64),
				new TextureRegion(texture, 768, 192, 96, 64),
				new TextureRegion(texture, 864, 192, 96, 64),
				new TextureRegion(texture, 0, 256, 96, 64));
	}
	
	@Override
	public Animation getSkillAnimation() {
		// Single 64 by 64 frame at x 736 on row 256, between the jump cells that end at 672 + 64
		// and the cast cells at 800.
		return new Animation(0.12f,  new TextureRegion(texture, 736, 256, 64,
				64));
	}
	
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f,  new TextureRegion(texture, 480, 256, 64,
				64), new TextureRegion(texture, 544, 256, 64, 64),
				new TextureRegion(texture, 608, 256, 64, 64),new TextureRegion(texture, 672, 256, 64, 64));
	}
	
	@Override
	public Animation getCastAnimation() {
		return new Animation(0.12f,  new TextureRegion(texture, 800, 256, 64,
				64), new TextureRegion(texture, 864, 256, 64, 64));
	}
	
	@Override
	public Animation getSpecialMoveAnimation() {
		// Fifteen frames at 0.07 seconds (1.05 seconds in all); frames 8 to 13 alternate between
		// the cells at x 768 and 864 three times before the last frame at x 0, y 384.
		return new Animation(0.07f,  new TextureRegion(texture, 0, 320, 96,
				64), new TextureRegion(texture, 96, 320, 96, 64),
				new TextureRegion(texture, 192, 320, 96, 64),
				new TextureRegion(texture, 288, 320, 96, 64),
				new TextureRegion(texture, 384, 320, 96, 64),
				new TextureRegion(texture, 480, 320, 96, 64),
				new TextureRegion(texture, 576, 320, 96, 64),
				new TextureRegion(texture, 672, 320, 96, 64),
				new TextureRegion(texture, 768, 320, 96, 64),
				new TextureRegion(texture, 864, 320, 96, 64),
				new TextureRegion(texture, 768, 320, 96, 64),
				new TextureRegion(texture, 864, 320, 96, 64),
				new TextureRegion(texture, 768, 320, 96, 64),
				new TextureRegion(texture, 864, 320, 96, 64),
				new TextureRegion(texture, 0, 384, 96,
				64));
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// Eighteen frames at 0.07 seconds: seven 64 by 64 cells on row 384, then eleven 288 by 128
		// cells filling rows 448 to 832, so the frame size changes partway through.
		return new Animation(0.07f,  new TextureRegion(texture, 96, 384, 64,
				64), new TextureRegion(texture, 160, 384, 64, 64),
				new TextureRegion(texture, 224, 384, 64, 64),
				new TextureRegion(texture, 288, 384, 64, 64),
				new TextureRegion(texture, 352, 384, 64, 64),
				new TextureRegion(texture, 416, 384, 64, 64),
				new TextureRegion(texture, 480, 384, 64, 64),
				new TextureRegion(texture, 0, 448, 288, 128),
				new TextureRegion(texture, 288, 448, 288, 128),
				new TextureRegion(texture, 576, 448, 288, 128),
				new TextureRegion(texture, 0, 576, 288, 128),
				new TextureRegion(texture, 288, 576, 288, 128),
				new TextureRegion(texture, 576, 576, 288, 128),
				new TextureRegion(texture, 0, 704, 288, 128),
				new TextureRegion(texture, 288, 704, 288, 128),
				new TextureRegion(texture, 576, 704, 288, 128),
				new TextureRegion(texture, 0, 832, 288, 128),
				new TextureRegion(texture, 288, 832, 288, 128));
	}
	
	@Override
	public Animation getRunAnimation() {
		// Five 128 by 96 frames along row 960, from x 0 to 512.
		return new Animation(0.12f, new TextureRegion(texture, 0, 960, 128,
				96), new TextureRegion(texture, 128, 960, 128, 96),
				new TextureRegion(texture, 256, 960, 128, 96),
				new TextureRegion(texture, 384, 960, 128,
						96), new TextureRegion(texture, 512, 960, 128, 96));
	}

	@Override
	public Animation getAttackAnimation() {
		// Four 96 by 96 frames on row 864, then two cells on row 960 that are only 88 tall, placed
		// after the run frames end at x 640.
		return new Animation(0.05f, new TextureRegion(texture, 576, 864, 96,
				96), new TextureRegion(texture, 672, 864, 96, 96),
				new TextureRegion(texture, 768, 864, 96, 96),
				new TextureRegion(texture, 864, 864, 96,
						96), new TextureRegion(texture, 768, 960, 96, 88), new TextureRegion(texture, 864, 960, 96, 88));
	}

	@Override
	public Animation getHurtAnimation() {
		// No hurt animation is cut for this sheet; crouch, defeat and death below also return
		// null.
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

	@Override
	public TextureRegion getGuardFrame() {
		// The guard, idle, ready and air frames are all null for this character.
		return null;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		// Portrait and thumbnail sit on row 384 just after the seven small victory cells, at x 544
		// and 608.
		return new TextureRegion(texture, 544, 384, 64, 64);
	}

	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		// Row 256 holds the single 64-wide frames: throw at 96, grab 160, stand 224, hit 288, jump
		// 352 and fall 416, with the jump animation following from 480.
		return new TextureRegion(texture, 288, 256, 64, 64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// The same 96 by 64 cell at x 0 on row 192 that the kick animation skips.
		return new TextureRegion(texture, 0, 192, 96, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 352, 256, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 416, 256, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 608, 384, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 96, 256, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 160, 256, 64,
				64);
	}
	
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 224, 256, 64,
				64);
	}

}
