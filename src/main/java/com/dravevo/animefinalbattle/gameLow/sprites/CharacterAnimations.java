/*
 * Loads one sprite sheet and cuts it into fixed pixel rectangles that make up a fighter's poses.
 * It hands them out through the SpriteSet getters, either as single TextureRegions or as
 * Animations built from a list of regions. The constructor must run first, since every getter
 * reads the spriteSheet it loads. Each getter builds new region and Animation objects on every
 * call rather than caching them, so a caller wanting one stable instance should keep the result.
 * Getters for poses with no cells on this sheet return null, and callers must check for that.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CharacterAnimations extends SpriteSet {
	/**
	 * Sheet that every region below is cut from. It is set once in the constructor and also stored
	 * in the inherited texture field, so base-class code and getTexture hand out the same object.
	 */
	Texture spriteSheet;

	/* * * * * * * * * * *
	 * Constructor
	 * * * * * * * * * * *
	 */
	public CharacterAnimations(GameActivity game) {
		super(game); 
		this.game = game;
		// GL_NEAREST filtering keeps pixel-art edges hard when frames are scaled up, instead of
		// blending neighbouring texels.
		this.spriteSheet = new Texture(game, "laxus.png", GLES20.GL_NEAREST);
		texture = spriteSheet;

	}

	@Override
	public Texture getTexture() {
		return spriteSheet;
	}
	
	/**
	 * Portrait and thumbnail are neighbouring 64x64 cells on row y 512: the thumbnail is at x 672
	 * and the portrait directly right of it at 736 (672 + 64).
	 */
	@Override 
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(spriteSheet, 736, 512, 64, 64);
	}	
	@Override 
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(spriteSheet, 672, 512, 64, 64);
	}

	/**
	 * Returns null because no idle cell is cut from this sheet, so a caller must skip or fall
	 * back.
	 */
	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	@Override
	public Animation getWalkAnimation() {
		
		// x steps by 64, the same as each region's width argument, so the four walk cells sit edge
		// to edge along row y 0 from x 0 to 192.
		return new Animation(	
					   0.10f, 									
					   new TextureRegion(spriteSheet, 0, 0, 64, 64 ),
					   new TextureRegion(spriteSheet, 64, 0, 64, 64 ),
					   new TextureRegion(spriteSheet, 128, 0, 64, 64 ),
					   new TextureRegion(spriteSheet, 192, 0, 64, 64 )  
				   );	
	}
	
	@Override
	public Animation getDashAnimation() {
		// Continues the walk row with six 64-wide cells from x 256 to 576. The literal 00 is Java
		// octal zero, so these cells share row y 0 with the first one.
		return new Animation(	
				   0.10f, 									
				   new TextureRegion(spriteSheet, 256, 0, 64, 64 ),
				   new TextureRegion(spriteSheet, 320, 00, 64, 64 ),
				   new TextureRegion(spriteSheet, 384, 00, 64, 64 ),
				   new TextureRegion(spriteSheet, 448, 00, 64, 64 ),
				   new TextureRegion(spriteSheet, 512, 00, 64, 64 ),
				   new TextureRegion(spriteSheet, 576, 00, 64, 64 )
			   );	
	}

	/* * * * * * * * * * *
	 * Run Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getRunAnimation() { 
		
		// Nine cells along row y 576 (x 0 to 512), with 0.08f as the first argument instead of the
		// 0.10f used by walk and dash.
		return new Animation(	
					   0.08f, 	
					   new TextureRegion(spriteSheet, 0, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 64, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 128, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 192, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 256, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 320, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 384, 576, 64, 64 ),
					   new TextureRegion(spriteSheet, 448, 576, 64, 64 ),
				       new TextureRegion(spriteSheet, 512, 576, 64, 64 )
			   );	
	}
	
	/* * * * * * * * * * *
	 * Attack Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getAttackAnimation() { 
		// Wider 96x64 cells: x steps by 96 (0, 96, 192) on row y 480.
		return new Animation(
												
					   0.05f,			
					   new TextureRegion(spriteSheet, 0, 480, 96, 64 ),
					   new TextureRegion(spriteSheet, 96, 480, 96, 64 ),
					   new TextureRegion(spriteSheet, 192, 480, 96, 64)
			   );	
	}
	
	/* * * * * * * * * * *
	 * Combo Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getHurtAnimation() { 
		// Picks up on row y 480 where the attack cells end (192 + 96 = 288) and continues at 384
		// and 480; the fourth cell is read from x 576 on row y 512.
		return new Animation(
												
					   0.05f,			
					   new TextureRegion(spriteSheet, 288, 480, 96, 64 ),
					   new TextureRegion(spriteSheet, 384, 480, 96, 64 ),
					   new TextureRegion(spriteSheet, 480, 480, 96, 64 ),
					   new TextureRegion(spriteSheet, 576, 512, 96, 64 )
			   );	
	}
	
	/* * * * * * * * * * *
	 * Guard Animation
	 * * * * * * * * * * *
	 */	
	@Override
	public TextureRegion getGuardFrame() { 
		return null;
	}
	
	@Override
	public Animation getBlockAnimation() {
		// Four 64-wide cells on row y 64, x 224 to 416, directly after the charge cells.
		return new Animation(		
							
					   0.06f,		
					   new TextureRegion(spriteSheet, 224, 64,  64,64),
					   new TextureRegion(spriteSheet, 288, 64,  64,64),
					   new TextureRegion(spriteSheet, 352, 64,  64,64),
					   new TextureRegion(spriteSheet, 416, 64,  64,64)

				   );	
	}
	
	@Override
	public Animation getKickAnimation() {
		// Eight 96-wide cells that wrap. Five are on row y 64 (x 480 to 864), and the remaining
		// three start again at x 0 on row y 128.
		return new Animation(		
							
					   0.06f,		
					   new TextureRegion(spriteSheet, 480, 64,  96,64),
					   new TextureRegion(spriteSheet, 576, 64,  96,64),
					   new TextureRegion(spriteSheet, 672, 64,  96,64),
					   new TextureRegion(spriteSheet, 768, 64,  96,64),
					   new TextureRegion(spriteSheet, 864, 64,  96,64),
					   new TextureRegion(spriteSheet, 0, 128, 96,64),
					   new TextureRegion(spriteSheet, 96, 128, 96,64),
					   new TextureRegion(spriteSheet, 192, 128, 96,64)

				   );	
	}
	
	@Override
	public Animation getUltimateAnimation() {
		// Mixes widths: four 64-wide cells from x 288, then the 96-wide cell at x 544 listed four
		// times so one image fills four consecutive frame slots, then a 64-wide cell at x 640 (544
		// + 96).
		return new Animation(		
							
					   0.06f,		
					   new TextureRegion(spriteSheet, 288, 128,  64,64),
					   new TextureRegion(spriteSheet, 352, 128,  64,64),
					   new TextureRegion(spriteSheet, 416, 128,  64,64),
					   new TextureRegion(spriteSheet, 480, 128,  64,64),
					   new TextureRegion(spriteSheet, 544, 128,  96,64),
					   new TextureRegion(spriteSheet, 544, 128,  96,64),
					   new TextureRegion(spriteSheet, 544, 128,  96,64),
					   new TextureRegion(spriteSheet, 544, 128,  96,64),
					   new TextureRegion(spriteSheet, 640, 128,  64,64)

				   );	
	}
	
	/* * * * * * * * * * *
	 * Skill Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getSkillAnimation() {
		
		return new Animation(	
							
					   0.10f, 						
					   new TextureRegion(spriteSheet, 192, 192,  64,64),
					   new TextureRegion(spriteSheet, 256, 192,  64,64),
					   new TextureRegion(spriteSheet, 320, 192,  64,64) 
				   );	
	}
	
	/* * * * * * * * * * *
	 * Defeat Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getDefeatAnimation() {
		return null;
	}
	
	/* * * * * * * * * * *
	 * Cast Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getCastAnimation() { 
		// A one-region animation, so it shows the same 64x64 cell at x 128, y 192 for its whole
		// run.
		return new Animation(	0.10f, 	new TextureRegion(spriteSheet, 128, 192,  64,64) );	
	}
	
	/* * * * * * * * * * *
	 * Crouch Animation
	 * * * * * * * * * * */
	@Override
	public Animation getCrouchAnimation() {
		return null;
	}
	

    /* * * * * * * * * * *
	 *  Throw Frame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getThrowFrame() { 
		// Throw, grab, stand, hit and jump frames are consecutive 64x64 cells on row y 128 at x
		// 704, 768, 832, 896 and 960, starting where the ultimate cells end (640 + 64).
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}
		
	/* * * * * * * * * * *
	 *  Grab Frame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}
	
	/* * * * * * * * * * *
	 * Stand Frame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}
	
	/* * * * * * * * * * *
	 * Ready Frame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	/* * * * * * * * * * *
	 * Hit Frame
	 * * * * * * * * * * */
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(spriteSheet, 896, 128, 64, 64);
	}
	
	/* * * * * * * * * * *
	 * Air Frame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getAirFrame() {
		return null;
	}	
    /* * * * * * * * * * *
	 * Jump Frame
	 * * * * * * * * * * */
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(spriteSheet, 960, 128, 64, 64);
	}
	
	@Override
	public Animation getJumpAnimation() {
		// Holds a single region, the cell at x 64, y 192, next to the fall frame at x 0.
		return new Animation(	
									
					   0.12f, 		
					   new TextureRegion(spriteSheet, 64, 192,  64,64)     
					   );	
	}

	/* * * * * * * * * * *
	 * FallFrame
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(spriteSheet, 0, 192,  64, 64);
	}
	/* * * * * * * * * * *
	 * Special Frame and Special Move Animation
	 * * * * * * * * * * *
	 */
	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Fifteen regions. First come five 64-wide cells on row y 192 up to x 640. Then seven
		// 224-wide cells run from x 704 across rows 256 and 320. Last are three 64-wide cells from
		// x 448 on row 320.
		return new Animation(	
									
					   0.05f, 		
					   new TextureRegion(spriteSheet, 384,192,64, 64),
					   new TextureRegion(spriteSheet, 448,192,64, 64),
					   new TextureRegion(spriteSheet, 512,192,64, 64),
					   new TextureRegion(spriteSheet, 576,192,64, 64),
					   new TextureRegion(spriteSheet, 640,192,64, 64),
					   new TextureRegion(spriteSheet, 704,192,224,64),
					   new TextureRegion(spriteSheet, 0,256, 224,64),
					   new TextureRegion(spriteSheet, 224,256,224,64),
					   new TextureRegion(spriteSheet, 448,256,224,64),
					   new TextureRegion(spriteSheet, 672,256,224,64),
					   new TextureRegion(spriteSheet, 0,320,224,64),
					   new TextureRegion(spriteSheet, 224,320,224,64),
					   new TextureRegion(spriteSheet, 448,320,64,64),
					   new TextureRegion(spriteSheet, 512,320,64,64),
					   new TextureRegion(spriteSheet, 576,320,64,64)
					   );	
	}

	
	/* * * * * * * * * * *
	 * Special Animation
	 * * * * * * * * * * *
	 */
	@Override
	public Animation getSpecialAnimation() {
		// Row y 0 after the dash cells: a 64-wide cell at x 640, two 96-wide cells at 704 and 800,
		// and a 64-wide cell at 896.
		return new Animation(	
									
					   0.06f, 		
					   new TextureRegion(spriteSheet, 640,0,64, 64),
					   new TextureRegion(spriteSheet, 704,0,96, 64),
					   new TextureRegion(spriteSheet, 800,0,96, 64),
					   new TextureRegion(spriteSheet, 896,0,64,64)

				   );	
	}
	
	@Override
	public Animation getChargeAnimation() {

		// Starts at the last cell of row y 0 (x 960). It continues on row y 64 with a 96-wide cell
		// at x 0, then 64-wide cells at 96 and 160.
		return new Animation(	
									
				   0.06f, 		
				   new TextureRegion(spriteSheet, 960,0,64,64),
				   new TextureRegion(spriteSheet, 0,64 ,96, 64),
				   new TextureRegion(spriteSheet, 96,64 ,64,64),
				   new TextureRegion(spriteSheet, 160,64,64,64)
					   );	
	}
	
	@Override
	public Animation getDeathAnimation() {
		return null;
	}

	@Override
	public Animation getVictoryAnimation() { 
	
		// Eleven 128x96 cells: three on row y 320 from x 640, five on row y 384 from x 0, and
		// three on row y 416 from x 640.
		return new Animation(	
									
				   0.05f, 		
				   new TextureRegion(spriteSheet, 640,320,128,96),
				   new TextureRegion(spriteSheet, 768,320,128,96),
				   new TextureRegion(spriteSheet, 896,320,128,96),
				   new TextureRegion(spriteSheet, 0,384,128,96),
				   new TextureRegion(spriteSheet, 128,384,128,96),
				   new TextureRegion(spriteSheet, 256,384,128,96),
				   new TextureRegion(spriteSheet, 384,384,128,96),
				   new TextureRegion(spriteSheet, 512,384,128,96),
				   new TextureRegion(spriteSheet, 640,416,128,96),
				   new TextureRegion(spriteSheet, 768,416,128,96),
				   new TextureRegion(spriteSheet, 896,416,128,96)
					   );	
	}
	
	
}
