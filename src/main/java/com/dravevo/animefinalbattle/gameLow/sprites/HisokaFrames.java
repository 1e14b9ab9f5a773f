/*
 * Supplies one character's sprite frames and animations, all cut from a single sheet loaded once
 * in the constructor. Frames sit on a 64-pixel grid with rows at y 0, 64, 128, 192, 256 and 320,
 * plus some 32-, 96- and 128-pixel-wide cells for effects and wide poses. Every getter builds a
 * new TextureRegion or Animation on each call. Getters returning null mark frames or animations
 * this character does not have, so callers must check for null before using them.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class HisokaFrames extends SpriteSet {
	Texture sheet;
	
	public HisokaFrames(GameActivity g) {
		super(g);
		this.game = g;
		// Nearest filtering keeps pixel edges sharp when the 64-pixel frames are drawn at 128
		// units.
		this.sheet = new Texture(game, "hisoka.png", GL10.GL_NEAREST);
		// The inherited texture field points to the same sheet, and that is the texture
		// FighterRenderer batches and disposes.
		texture = sheet;
	}
	@Override
	public Texture getTexture() {
		return this.sheet;
	}
	@Override
	public TextureRegion getIdleFrame() {
		// No idle frame is provided. Ready, guard, attack, hurt, crouch, defeat and death return
		// null in the same way.
		return null;
	}
	@Override
	public TextureRegion getThumbnailFrame() {
		// Thumbnail and portrait sit side by side at the end of row 256.
		return new TextureRegion(sheet, 864, 256, 64, 64);
	}
	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(sheet, 928, 256, 64, 64);
	}
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(sheet, 256, 128, 64, 64);
	}
	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(sheet, 128, 128, 64, 64);
	}
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(sheet, 320, 128, 64, 64);
	}
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(sheet, 384, 128, 64, 64);
	}
	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(sheet, 448, 128, 64, 64);
	}
	@Override
	public TextureRegion getAirFrame() {
		// Air and special regions are 32 pixels wide, matching the lane*64 width FighterRenderer
		// draws them at.
		return new TextureRegion(sheet, 832, 256, 32, 64);
	}
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(sheet, 192, 128, 64, 64);
	}
	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(sheet, 800, 256, 32, 64);
	}
	@Override
	public Animation getRunAnimation() {
		// Run uses a 0.07 frame duration over four cells of row 320. The other animations use
		// their own durations.
		return new Animation(0.07f,
				new TextureRegion(sheet, 0, 320, 64, 64),
				new TextureRegion(sheet, 64, 320, 64, 64),
				new TextureRegion(sheet, 128, 320, 64, 64),
				new TextureRegion(sheet, 192, 320, 64, 64)
				);
	}
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f,
				new TextureRegion(sheet, 0, 0, 64, 64),
				new TextureRegion(sheet, 64, 0, 64, 64),
				new TextureRegion(sheet, 128, 0, 64, 64),
				new TextureRegion(sheet, 192, 0, 64, 64)
				);
	}
	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f,
				new TextureRegion(sheet, 256, 0, 64, 64),
				new TextureRegion(sheet, 320, 0, 64, 64),
				new TextureRegion(sheet, 384, 0, 64, 64),
				new TextureRegion(sheet, 448, 0, 64, 64),
				new TextureRegion(sheet, 512, 0, 64, 64),
				new TextureRegion(sheet, 576, 0, 64, 64)
				);
	}
	@Override
	public Animation getSpecialAnimation() {
		// Special and charge share the fastest duration, 0.05.
		return new Animation(0.05f,
				new TextureRegion(sheet, 640, 0, 64, 64),
				new TextureRegion(sheet, 704, 0, 64, 64),
				new TextureRegion(sheet, 768, 0, 64, 64),
				new TextureRegion(sheet, 832, 0, 64, 64)
				);
	}
	@Override
	public Animation getChargeAnimation() {
		// The charge cells continue past x 960 onto the start of row 64, so each row holds sixteen
		// 64-pixel cells across 1024 pixels.
		return new Animation(0.05f,
				new TextureRegion(sheet, 896, 0, 64, 64),
				new TextureRegion(sheet, 960, 0, 64, 64),
				new TextureRegion(sheet, 0, 64, 64, 64),
				new TextureRegion(sheet, 64, 64, 64, 64)
				);
	}
	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.1f,
				new TextureRegion(sheet, 128, 64, 64, 64),
				new TextureRegion(sheet, 192, 64, 64, 64),
				new TextureRegion(sheet, 256, 64, 64, 64),
				new TextureRegion(sheet, 320, 64, 64, 64),
				new TextureRegion(sheet, 384, 64, 64, 64)
				);
	}
	@Override
	public Animation getKickAnimation() {
		// The first kick frame is 64 wide and the next three are 128 wide, which drawState6 draws
		// at double width.
		return new Animation(0.06f,
				new TextureRegion(sheet, 448, 64, 64, 64),
				new TextureRegion(sheet, 512, 64, 128, 64),
				new TextureRegion(sheet, 640, 64, 128, 64),
				new TextureRegion(sheet, 768, 64, 128, 64)
				);
	}
	@Override
	public Animation getUltimateAnimation() {
		// The region at (0,128) fills frames 2 to 8, holding that pose while drawState7 draws the
		// special effect on frames 2 to 9.
		return new Animation(0.06f,
				new TextureRegion(sheet, 896, 64, 64, 64),
				new TextureRegion(sheet, 960, 64, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64),
				new TextureRegion(sheet, 64, 128, 64, 64)
				);
	}
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.05f,
				new TextureRegion(sheet, 768, 128, 64, 64),
				new TextureRegion(sheet, 832, 128, 64, 64)
				);
	}
	@Override
	public Animation getCastAnimation() {
		return new Animation(0.09f,
				new TextureRegion(sheet, 896, 128, 64, 64),
				new TextureRegion(sheet, 960, 128, 64, 64),
				new TextureRegion(sheet, 0, 192, 64, 64),
				new TextureRegion(sheet, 64, 192, 64, 64)
				);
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
	public Animation getJumpAnimation() {		
		return new Animation(0.05f,
				new TextureRegion(sheet, 512, 128, 64, 64),
				new TextureRegion(sheet, 576, 128, 64, 64),
				new TextureRegion(sheet, 640, 128, 64, 64),
				new TextureRegion(sheet, 704, 128, 64, 64)
				);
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
		// Frame 3 of this four-frame animation is the frame on which FighterRenderer counts a
		// projectile hit.
		return new Animation(0.05f,
				new TextureRegion(sheet, 128, 192, 64, 64),
				new TextureRegion(sheet, 192, 192, 64, 64),
				new TextureRegion(sheet, 256, 192, 64, 64),
				new TextureRegion(sheet, 320, 192, 64, 64)
				);
	}
	@Override
	public Animation getVictoryAnimation() {
		// The sixteen victory frames mix 64-, 96- and 128-pixel widths, and FighterRenderer's
		// drawState20 picks the draw width per frameIndex to match them.
		return new Animation(0.06f,
				new TextureRegion(sheet, 384, 192, 64, 64),
				new TextureRegion(sheet, 448, 192, 64, 64),
				new TextureRegion(sheet, 512, 192, 64, 64),
				new TextureRegion(sheet, 576, 192, 64, 64),
				new TextureRegion(sheet, 640, 192, 96, 64),
				new TextureRegion(sheet, 736, 192, 128, 64),
				new TextureRegion(sheet, 864, 192, 128, 64),
				new TextureRegion(sheet, 0, 256, 96, 64),
				new TextureRegion(sheet, 96, 256, 96, 64),
				new TextureRegion(sheet, 192, 256, 96, 64),
				new TextureRegion(sheet, 288, 256, 96, 64),
				new TextureRegion(sheet, 384, 256, 128, 64),
				new TextureRegion(sheet, 512, 256, 96, 64),
				new TextureRegion(sheet, 608, 256, 64, 64),
				new TextureRegion(sheet, 672, 256, 64, 64),
				new TextureRegion(sheet, 736, 256, 64, 64)				
				);
	}

}
