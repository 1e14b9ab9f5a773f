/*
 * Maps one character's poses and moves onto rectangles cut from a single sheet, which the
 * constructor loads once, through the SpriteSet getters. Each getter builds new TextureRegion or
 * Animation objects from the shared texture field on every call, so nothing is cached here and a
 * caller that polls every frame allocates every time. Each region takes four numbers after the
 * texture. Along a row the first number steps by the third, so the third is the frame width and
 * neighbouring moves sit side by side on the sheet. Several getters return null, and the ready and
 * idle frames reuse the stand frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class LuffySprites extends SpriteSet{

	/**
	 * The texture must be assigned here because every region and animation below is built from it.
	 */
	public LuffySprites(GameActivity game) {
		super(game);
		this.game = game;
		// 9728 = GL_NEAREST texture filter
		texture = new Texture(game, "luffy_2.png", 9728);
	}
	@Override
	public Texture getTexture() {
		return texture;
	}
	@Override
	public TextureRegion getPortraitFrame() {
		// The portrait sits at x 864 on the y 640 row, right after the last hurt frame (768 plus
		// width 96), and is smaller at 64 by 64.
		return new TextureRegion(texture, 864, 640, 64, 64);
	}
	@Override
	public TextureRegion getThumbnailFrame() {
		// This is the same rectangle as the first walk frame at 0,0, so moving the walk row on the
		// sheet moves the thumbnail too.
		return new TextureRegion(texture, 0, 0, 96, 96);
	}
	
	//TextureRegion
	@Override
	public TextureRegion getReadyFrame() {
		// Ready, idle and stand all resolve to one region, so changing getStandFrame changes all
		// three.
		return getStandFrame();
	}
	@Override
	public TextureRegion getStandFrame() {
		// The stand frame at 928 on the y 320 row follows the grab frame (832 plus 96) and ends at
		// 1024.
		return new TextureRegion(texture, 928, 320, 96, 96);
	}
	@Override
	public TextureRegion getHitFrame() {
		// Returns null instead of a region, so callers get no frame for the hit pose from this
		// set.
		return null;
	}
	@Override
	public TextureRegion getJumpFrame() {
		// Also null, as are the guard and air frames below.
		return null;
	}
	@Override
	public TextureRegion getFallFrame() {
		// The fall frame at 768 on the y 416 row comes directly before the two jump-animation
		// frames at 864 and 960.
		return new TextureRegion( texture, 768, 416, 96, 96);
	}
	@Override
	public TextureRegion getIdleFrame() {
		return getStandFrame();
	}
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}
	@Override
	public TextureRegion getSpecialFrame() {
		// This 64-by-64 frame at 928,256 sits right after the crouch frame at 832 with width 96.
		return new TextureRegion(texture, 928, 256, 64, 64);
	}
	@Override
	public TextureRegion getThrowFrame() {
		// Throw (64 wide at 768) and grab (96 wide at 832) share the y 320 row with the block
		// frames, which end at 672 plus 96, that is 768.
		return new TextureRegion(texture, 768, 320, 64, 96);
	}
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 832, 320, 96, 96);
	}
	@Override
	public TextureRegion getAirFrame() {
		return null;
	}
	
	//Animation
	@Override
	public Animation getRunAnimation(){
		// There are only four distinct 128-wide frames at y 768 (x 0, 128, 256, 384); listing them
		// twice gives eight entries in one cycle.
		return new Animation (0.1f, 
				new TextureRegion(texture, 0, 768, 128, 96),
				new TextureRegion(texture, 128, 768,  128, 96),
				new TextureRegion(texture, 256, 768,  128, 96),
				new TextureRegion(texture, 384, 768,  128, 96),
				new TextureRegion(texture, 0, 768,  128, 96),
				new TextureRegion(texture, 128, 768,  128, 96),
				new TextureRegion(texture, 256, 768,  128, 96),
				new TextureRegion(texture, 384, 768,  128, 96)
				);
	}
	@Override
	public Animation getJumpAnimation(){
		// The two frames have different widths, 96 at 864 and 64 at 960, and touch because 864
		// plus 96 is 960.
		return new Animation (0.12f,
				new TextureRegion( texture, 864, 416, 96, 96),
				new TextureRegion( texture, 960, 416, 64, 96)
				);
	}
	@Override
	public Animation getWalkAnimation() {
		// Five 96-wide frames step by 96 along the y 0 row, from x 0 to 384.
		return new Animation (0.1f,
				new TextureRegion ( texture, 0, 0, 96, 96),
				new TextureRegion ( texture, 96, 0, 96, 96),
				new TextureRegion ( texture, 192, 0, 96, 96),
				new TextureRegion ( texture, 288, 0, 96, 96),
				new TextureRegion ( texture, 384, 0, 96, 96)
				
				);
	}
	@Override
	public Animation getDashAnimation() {
		// Continues the y 0 row where walk ends (5 times 96 is 480) with eight 64-wide frames; the
		// last, at 928, reaches 992.
		return new Animation (0.06f, 
				new TextureRegion ( texture, 480, 0, 64, 96),
				new TextureRegion ( texture,  544, 0, 64, 96),
				new TextureRegion ( texture,  608, 0, 64, 96),
				new TextureRegion ( texture,  672, 0, 64, 96),
				new TextureRegion ( texture,  736, 0, 64, 96),
				new TextureRegion ( texture,  800, 0, 64, 96),
				new TextureRegion ( texture,  864, 0, 64, 96),
				new TextureRegion ( texture,  928, 0, 64, 96)
				);
	}
	@Override
	public Animation getSpecialAnimation() {
		// Five 96-wide frames run along the y 96 row from 0 to 384; the charge frames pick up this
		// row at 480.
		return new Animation (0.04f, 
				new TextureRegion ( texture, 0, 96, 96, 96),
				new TextureRegion ( texture,  96, 96, 96, 96),
				new TextureRegion ( texture,  192, 96, 96, 96),
				new TextureRegion ( texture,  288, 96, 96, 96),
				new TextureRegion ( texture,  384, 96, 96, 96)
				);
	}
	@Override
	public Animation getAttackAnimation() {
		// Five 128-tall frames at y 640 end at 480, where the hurt frames begin.
		return new Animation (0.04f, 
				new TextureRegion ( texture, 0, 640, 96, 128),
				new TextureRegion ( texture,  96, 640, 96, 128),
				new TextureRegion ( texture,  192, 640, 96, 128),
				new TextureRegion ( texture,  288, 640, 96, 128),
				new TextureRegion ( texture,  384, 640, 96, 128)
				);
	}
	@Override
	public Animation getSpecialMoveAnimation() {
		// Eleven entries come from five 64-tall regions at y 960: the x 0 to 384 cycle runs twice,
		// then x 0 repeats once, so it ends on its first pose.
		return new Animation (0.04f, 
				new TextureRegion ( texture, 0, 960, 96, 64),
				new TextureRegion ( texture,  96, 960, 96, 64),
				new TextureRegion ( texture,  192, 960, 96, 64),
				new TextureRegion ( texture,  288, 960, 96, 64),
				new TextureRegion ( texture,  384, 960, 96, 64),
				new TextureRegion ( texture,  0, 960, 96, 64),
				new TextureRegion ( texture,  96, 960, 96, 64),
				new TextureRegion ( texture,  192, 960, 96, 64),
				new TextureRegion ( texture,  288, 960, 96, 64),
				new TextureRegion ( texture,  384, 960, 96, 64),
				new TextureRegion ( texture,  0, 960, 96, 64)
				);
	}
	@Override
	public Animation getHurtAnimation() {
		return new Animation (0.04f, 
				new TextureRegion ( texture, 480, 640, 96, 128),
				new TextureRegion ( texture,  576, 640, 96, 128),
				new TextureRegion ( texture,  672, 640, 96, 128),
				new TextureRegion ( texture,  768, 640, 96, 128)
				);
	}
	@Override
	public Animation getDeathAnimation() {
		// Returns null, so this set supplies no death animation.
		return null;	
	}
	@Override
	public Animation getCrouchAnimation() {
		// Two frames sit on the y 192 row at 832 and 928, and the third sits below them at
		// 832,256.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  832, 192, 96, 64),
				new TextureRegion ( texture,  928, 192, 96, 64),
				new TextureRegion ( texture,  832, 256, 96, 64)
				);
	}
	@Override
	public Animation getSkillAnimation() {
		// Uses the same four regions as the run cycle, listed once, with 0.16f where run uses
		// 0.1f.
		return new Animation (0.16f, 
				new TextureRegion ( texture,  0, 768, 128, 96),
				new TextureRegion ( texture,  128, 768, 128, 96),
				new TextureRegion ( texture,  256, 768, 128, 96),
				new TextureRegion ( texture,  384, 768, 128, 96)
				);
	}
	@Override
	public Animation getCastAnimation() {
		// A single frame at 512,768, right after the fourth run frame (384 plus 128).
		return new Animation (0.04f, 
				new TextureRegion ( texture,  512, 768, 64, 96)
				);
	}
	@Override
	public Animation getChargeAnimation() {
		// Mixes sizes: five 64-by-128 frames at y 192 from 0 to 256, then four 128-by-96 frames on
		// the y 96 row from 480.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  0, 192, 64, 128),
				new TextureRegion ( texture,  64, 192, 64, 128),
				new TextureRegion ( texture,  128, 192, 64, 128),
				new TextureRegion ( texture,  192, 192, 64, 128),
				new TextureRegion ( texture,  256, 192, 64, 128),
				new TextureRegion ( texture,  480, 96, 128, 96),
				new TextureRegion ( texture,  608, 96, 128, 96),
				new TextureRegion ( texture,  736, 96, 128, 96),
				new TextureRegion ( texture,  864, 96, 128, 96)
				);
	}
	@Override
	public Animation getBlockAnimation() {
		// Eight distinct frames run from 0 to 672; the 672 region then fills the remaining
		// entries, appearing five times among the twelve and holding the final pose.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  0, 320, 96, 96),
				new TextureRegion ( texture,  96, 320, 96, 96),
				new TextureRegion ( texture,  192, 320, 96, 96),
				new TextureRegion ( texture,  288, 320, 96, 96),
				new TextureRegion ( texture,  384, 320, 96, 96),
				new TextureRegion ( texture,  480, 320, 96, 96),
				new TextureRegion ( texture,  576, 320, 96, 96),
				new TextureRegion ( texture,  672, 320, 96, 96),
				new TextureRegion ( texture,  672, 320, 96, 96),
				new TextureRegion ( texture,  672, 320, 96, 96),
				new TextureRegion ( texture,  672, 320, 96, 96),
				new TextureRegion ( texture,  672, 320, 96, 96)
				);

	}
	@Override
	public Animation getKickAnimation() {
		// Four 128-square frames at y 192 start at 320, where the charge frames end (256 plus 64);
		// six 128-by-96 frames on the y 416 row follow, from 0 to 640.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  320, 192, 128, 128),
				new TextureRegion ( texture,  448, 192, 128, 128),
				new TextureRegion ( texture,   576, 192, 128, 128),
				new TextureRegion ( texture,  704, 192, 128, 128),
				new TextureRegion ( texture,  0, 416, 128, 96),
				new TextureRegion ( texture,  128, 416, 128, 96),
				new TextureRegion ( texture, 256, 416, 128, 96),
				new TextureRegion ( texture, 384, 416, 128, 96),
				new TextureRegion ( texture, 512, 416, 128, 96),
				new TextureRegion ( texture,  640, 416, 128, 96)
				);
	}
	
	@Override
	public Animation getUltimateAnimation() {
		// Widths change partway along the y 512 row: four 128-wide frames end at 512, then four
		// 96-wide frames follow at 512, 608, 704 and 800.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  0, 512, 128, 128),
				new TextureRegion ( texture,  128, 512, 128, 128),
				new TextureRegion ( texture,  256, 512, 128, 128),
				new TextureRegion ( texture,  384, 512, 128, 128),
				new TextureRegion ( texture,  512, 512, 96, 128),
				new TextureRegion ( texture,  608, 512, 96, 128),
				new TextureRegion ( texture,  704, 512, 96, 128),
				new TextureRegion ( texture,  800, 512, 96, 128)
				);

	}
	@Override
	public Animation getVictoryAnimation() {
		// Thirty entries: four frames at y 768 from 576, with the 768 and 864 pair repeated three
		// more times to make ten; then the y 864 row with 0 and 96 each doubled, the 288 to 576
		// group played three times, and 672, 768, 864 to finish.
		return new Animation (0.04f, 
				new TextureRegion ( texture,  576, 768, 96, 96),
				new TextureRegion ( texture,  672, 768, 96, 96),
				new TextureRegion ( texture,  768, 768, 96, 96),
				new TextureRegion ( texture,  864, 768, 96, 96),
				new TextureRegion ( texture,  768, 768, 96, 96),
				new TextureRegion ( texture,  864, 768, 96, 96),
				new TextureRegion ( texture,  768, 768, 96, 96),
				new TextureRegion ( texture,  864, 768, 96, 96),
				new TextureRegion ( texture,  768, 768, 96, 96),
				new TextureRegion ( texture,  864, 768, 96, 96),
				new TextureRegion ( texture,  0, 864, 96, 96),
				new TextureRegion ( texture,  0, 864, 96, 96),
				new TextureRegion ( texture,  96, 864, 96, 96),
				new TextureRegion ( texture,  96, 864, 96, 96),
				new TextureRegion ( texture,  192, 864, 96, 96),
				new TextureRegion ( texture,  288, 864, 96, 96),
				new TextureRegion ( texture,  384, 864, 96, 96),
				new TextureRegion ( texture,  480, 864, 96, 96),
				new TextureRegion ( texture,  576, 864, 96, 96),
				new TextureRegion ( texture,  288, 864, 96, 96),
				new TextureRegion ( texture,  384, 864, 96, 96),
				new TextureRegion ( texture,  480, 864, 96, 96),
				new TextureRegion ( texture,  576, 864, 96, 96),
				new TextureRegion ( texture,  288, 864, 96, 96),
				new TextureRegion ( texture,  384, 864, 96, 96),
				new TextureRegion ( texture,  480, 864, 96, 96),
				new TextureRegion ( texture,  576, 864, 96, 96),
				new TextureRegion ( texture,  672, 864, 96, 96),
				new TextureRegion ( texture,  768, 864, 96, 96),
				new TextureRegion ( texture,  864, 864, 96, 96)
				);
	}
	@Override
	public Animation getDefeatAnimation() {
		// Four 128-by-64 frames on the y 960 row start at 480, where the special move frames end
		// (384 plus 96).
		return new Animation (0.04f, 
				new TextureRegion ( texture,  480, 960, 128, 64),
				new TextureRegion ( texture,  608, 960, 128, 64),
				new TextureRegion ( texture,  736, 960, 128, 64),
				new TextureRegion ( texture,  864, 960, 128, 64)
				);
	}
	
}
