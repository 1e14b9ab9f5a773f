/*
 * Supplies the sprite regions and animations for one character from a single sheet, ichigo.png,
 * loaded once in the constructor into the texture field inherited from SpriteSet. Every getter
 * builds a fresh TextureRegion or Animation from hard-coded rectangles on that shared texture, so
 * nothing is cached and each call allocates new objects. Most frames sit on a 64-pixel grid, with
 * 32- and 128-pixel-wide cells for some attack frames and a 96-pixel row for running. A few
 * getters delegate to another getter, and three return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class IchigoSprites extends SpriteSet{

	/**
	 * Assigns the inherited game and texture fields after the super call; GL_NEAREST makes the
	 * sheet sample the nearest texel instead of blending neighbours.
	 */
	public IchigoSprites(GameActivity alias) {
		super(alias);
		game = alias;
		texture = new Texture(alias, "ichigo.png",GL10.GL_NEAREST);
	}
	
	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 640,320,64,64);
	}
	
	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 448,320,64,64);
	}
	
	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 320,256,64,64);
	}

	@Override
	public TextureRegion getHitFrame() {
		// Hit, jump and fall continue row 128 after the throw, grab and stand frames, at x 640,
		// 704, 768, 832, 896 and 960.
		return new TextureRegion(texture, 832,128,64,64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 896,128,64,64);
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f,
				new TextureRegion(texture,    0, 192, 64, 64),
				new TextureRegion(texture,   64, 192, 64, 64),
				new TextureRegion(texture,  128, 192, 64, 64),
				new TextureRegion(texture,  192, 192, 64, 64));
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 960,128,64,64);
	}
	
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 640, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		// Ready has no frame of its own and shows the same region as standing, rebuilt on each
		// call.
		return getStandFrame();
	}
	
	@Override
	public TextureRegion getGuardFrame() {
		return new TextureRegion(texture, 384,256,64,64);
	}
	
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 768, 128, 64,64);
	}
	
	@Override
	public TextureRegion getIdleFrame() {
		// Returns null, so callers must check before drawing; the defeat and death animations
		// below do the same.
		return null;
	}
	
	
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.10f,
				new TextureRegion(texture,   0,   0, 64, 64),
				new TextureRegion(texture,  64,   0, 64, 64),
				new TextureRegion(texture, 128,   0, 64, 64),
				new TextureRegion(texture, 192,   0, 64, 64));
	}
	
	@Override
	public Animation getRunAnimation() {
		// Run is the only animation on the 96-pixel grid: seven cells at y 384, x from 0 to 576 in
		// steps of 96, ending at 672.
		return new Animation(0.07f,
				new TextureRegion(texture, 0, 384, 96, 96),
				new TextureRegion(texture, 96, 384, 96, 96),
				new TextureRegion(texture, 192, 384, 96, 96),
				new TextureRegion(texture, 288, 384, 96, 96),
				new TextureRegion(texture, 384, 384, 96, 96),
				new TextureRegion(texture, 480, 384, 96, 96),
				new TextureRegion(texture, 576, 384, 96, 96));
	}
	
	@Override
	public Animation getCrouchAnimation() {
		// A single-frame animation reusing the first run cell at (0, 384), so crouching shows the
		// opening run pose.
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 384, 96, 96));
	}

	@Override
	public Animation getDashAnimation() {
			// Eight 64-pixel cells along row 0 from x 256 to 704, right after the four walk
			// frames; the special animation continues the row from 768.
			return new  Animation(0.1f,
				new TextureRegion(texture, 256,   0, 64,64),
				new TextureRegion(texture, 320,   0, 64,64),
				new TextureRegion(texture, 384,   0, 64,64),
				new TextureRegion(texture, 448,   0, 64,64),
				new TextureRegion(texture, 512,   0, 64,64),
				new TextureRegion(texture, 576,   0, 64,64),	
				new TextureRegion(texture, 640,   0, 64,64),
				new TextureRegion(texture, 704,   0, 64,64));
	}
	
	@Override
	public Animation getBlockAnimation() { 
		// Blocking plays the special animation, so any change to getSpecialAnimation also changes
		// blocking.
		return getSpecialAnimation();
	}

	@Override
	public Animation getHurtAnimation() {
		// Two 128-wide cells at x 448 and 576 on row 256, ending at x 704 where the victory frames
		// begin.
		return new Animation(0.05f,
				new TextureRegion(texture, 448, 256, 128, 64),
				new TextureRegion(texture, 576, 256, 128, 64));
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
	public Animation getVictoryAnimation() {
		// empty regions pad the start and end of the animation
		return new Animation(0.04f,
				new TextureRegion(texture,  0,   0, 00, 00),
				new TextureRegion(texture,  0,   0, 00, 00),
				new TextureRegion(texture,  0,   0, 00, 00),
				new TextureRegion(texture, 704, 256, 64, 64),
				new TextureRegion(texture, 768, 256, 64, 64),
				new TextureRegion(texture, 832, 256, 64, 64),
				new TextureRegion(texture, 896, 256, 64, 64),
				new TextureRegion(texture, 960, 256, 64, 64),
				new TextureRegion(texture,   0, 320, 64, 64),
				new TextureRegion(texture,  64, 320, 64, 64),
				new TextureRegion(texture, 128, 320, 64, 64),
				new TextureRegion(texture, 192, 320, 64, 64),
				new TextureRegion(texture, 256, 320, 64, 64),
				new TextureRegion(texture, 320, 320, 64, 64),
				new TextureRegion(texture, 384, 320, 64, 64),
				new TextureRegion(texture, 0,   0, 00, 00),
				new TextureRegion(texture, 0,   0, 00, 00),
				new TextureRegion(texture, 0,   0, 00, 00));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(texture, 256, 256, 64, 64);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Frames are out of sheet order: the fourth is a 128-wide cell at (0, 64), the fifth goes
		// back to (960, 0) on row 0, and the last is (128, 64), just after the wide cell.
		return new Animation(0.04f,
				new TextureRegion(texture, 768,   0, 64, 64),
				new TextureRegion(texture, 832,   0, 64, 64),
				new TextureRegion(texture, 896,   0, 64, 64),
				new TextureRegion(texture,   0,  64,128, 64),
				new TextureRegion(texture, 960,   0, 64, 64),
				new TextureRegion(texture, 128,  64, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// The 128-wide cell at x 320 covers two grid columns, which is why the next frame starts
		// at 448 rather than 384.
		return new Animation(0.04f,
				new TextureRegion(texture, 256,  64, 64, 64),
				new TextureRegion(texture, 320,  64,128, 64),
				new TextureRegion(texture, 448,  64, 64,64),
				new TextureRegion(texture, 512,  64, 64, 64),
				new TextureRegion(texture, 576,  64, 64, 64));
	}
	
	@Override
	public Animation getKickAnimation() {
		return new Animation(0.04f,
				new TextureRegion(texture,    640,  64, 64, 64), //1st
				new TextureRegion(texture, 704,  64, 64, 64),
				new TextureRegion(texture, 768,  64, 64, 64),
				new TextureRegion(texture, 832,  64, 64, 64),
				new TextureRegion(texture, 896,  64, 64, 64),
				new TextureRegion(texture, 960,  64, 64, 64));
	}
	
	
	@Override
	public Animation getAttackAnimation() {
		// These 32-wide frames start at x 416, 480, 544 and 608, the right halves of the 64-pixel
		// cells whose left halves are the third to sixth frames of getSpecialMoveAnimation.
		return new Animation(0.05f,	
				new TextureRegion(texture, 416,192, 32,64),
				new TextureRegion(texture, 480,192, 32,64),
				new TextureRegion(texture, 544,192, 32,64),
				new TextureRegion(texture, 608,192, 32,64));
				
	}
	
	@Override
	public Animation getSpecialMoveAnimation() {
		// Covers row 192 from x 256 to its end and the first 256 pixels of row 256; its tenth and
		// eleventh frames, the two 128-wide cells, are the same regions getSkillAnimation plays.
		return new Animation(0.04f,
				new TextureRegion(texture, 256, 192, 64, 64),
				new TextureRegion(texture, 320, 192, 64, 64),  	//2nd
				new TextureRegion(texture, 384, 192, 32,64),  	//3rd
				new TextureRegion(texture, 448, 192, 32,64),	//4th
				new TextureRegion(texture, 512, 192, 32,64),	//5th
				new TextureRegion(texture, 576, 192, 32, 64), 	//6th
				new TextureRegion(texture, 640, 192, 64, 64),	//7th				
				new TextureRegion(texture, 704, 192, 64, 64), 	//8th				
				new TextureRegion(texture, 768, 192, 64, 64),	//9th
				new TextureRegion(texture, 832, 192, 128,64),
				new TextureRegion(texture, 0, 256, 	 128,64),
				new TextureRegion(texture, 128, 256, 64, 64),
				new TextureRegion(texture, 192, 256, 64, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// Starts at the last cell of row 64, then wraps to row 128, where the third and fourth
		// frames are 128 wide, stopping at x 576 just before the throw frame at 640.
		return new Animation(0.04f,
				new TextureRegion(texture,  960, 64, 64, 64), //1st
				new TextureRegion(texture,  0,   128, 64, 64), //2nd
				new TextureRegion(texture,  64, 128, 128, 64), //3rd
				new TextureRegion(texture, 192, 128, 128, 64),
				new TextureRegion(texture, 320, 128, 64, 64),
				new TextureRegion(texture, 384, 128, 64, 64),
				new TextureRegion(texture, 448, 128, 64, 64),
				new TextureRegion(texture, 512, 128, 64, 64),
				new TextureRegion(texture, 576, 128, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Plays the two wide cells from the special move on their own, with 0.1f instead of the
		// 0.04f the special move passes.
		return new Animation(0.1f,
				new TextureRegion(texture, 832, 192, 128,64),
				new TextureRegion(texture, 0,   256, 128,64));
						
	}

	@Override
	public Animation getCastAnimation() {
		// Two cells at x 512 and 576 on row 320, between the thumbnail cell at 448 and the
		// portrait cell at 640.
		return new Animation(0.1f,
				new TextureRegion(texture, 512, 320, 64, 64),
				new TextureRegion(texture, 576, 320, 64, 64));
	}

}
