/*
 * Defines one character's frames and animations as rectangles cut from a single sprite sheet. Each
 * region is given as x, y, width, height, mostly on a 64-pixel grid, with a few wider or taller
 * cells. Every getter builds new TextureRegion and Animation objects on each call, so repeated
 * calls return distinct objects that share the one texture. Some getters return null, so code that
 * reads this sheet has to handle those gaps.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES30;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class GajeelCharacter extends CharacterSheet {
	Texture spriteSheet;
	
	/**
	 * Loads gajeel.png once and stores it both in spriteSheet and in the inherited texture field,
	 * so getTexture and texture point to the same object.
	 */
	public GajeelCharacter(GameActivity context) {
		super(context);
		this.game = context;
		// GL_NEAREST samples the nearest texel, which keeps pixel edges hard when the 64-pixel
		// cells are drawn at 128.
		spriteSheet = new Texture(context, "gajeel.png", GLES30.GL_NEAREST);
		texture = spriteSheet;
	}
	
	@Override
	public TextureRegion getPortraitFrame() {
		// Sits on row 256 at x 640, just past the last attack frame at 576.
		return new TextureRegion(spriteSheet, 640, 256, 64, 64);
	}	
	
	@Override
	public TextureRegion getIdleFrame() {
		// Returns null, as do the guard, special, ready and air frames and the hurt, crouch,
		// defeat and death animations.
		return null;
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(spriteSheet, 832, 128, 64, 64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Uses the same rectangle as getStandFrame.
		return new TextureRegion(spriteSheet, 704, 128, 64, 64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(spriteSheet, 768, 128, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(spriteSheet, 896, 128, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(spriteSheet, 960, 128, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Uses the same rectangle as the first walk frame.
		return new TextureRegion(spriteSheet, 0, 0, 64, 64);
	}

	@Override
	public Animation getAttackAnimation() {
		// Nine frames along row 256, from x 64 to 576 in steps of 64.
		return new Animation(0.04f, 
			new TextureRegion(spriteSheet, 64, 256, 64, 64),
			new TextureRegion(spriteSheet, 128, 256, 64, 64),
			new TextureRegion(spriteSheet, 192, 256, 64, 64),
			new TextureRegion(spriteSheet, 256, 256, 64, 64),
			new TextureRegion(spriteSheet, 320, 256, 64, 64),
			new TextureRegion(spriteSheet, 384, 256, 64, 64),
			new TextureRegion(spriteSheet, 448, 256, 64, 64),
			new TextureRegion(spriteSheet, 512, 256, 64, 64),
			new TextureRegion(spriteSheet, 576, 256, 64, 64)
		);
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
	public Animation getJumpAnimation() {
		return new Animation(0.12f, 
			new TextureRegion(spriteSheet, 0, 192, 64, 64),
			new TextureRegion(spriteSheet, 64, 192, 64, 64)
		);
	}

	@Override
	public Animation getWalkAnimation() {
		// Row 0 is split among walk at x 0 to 192, dash at 256 to 576, special at 640 to 768 and
		// charge at 832 to 960.
		return new Animation(0.1f, 
			new TextureRegion(spriteSheet, 0, 0, 64, 64),
			new TextureRegion(spriteSheet, 64, 0, 64, 64),
			new TextureRegion(spriteSheet, 128, 0, 64, 64),
			new TextureRegion(spriteSheet, 192, 0, 64, 64)
		);
	}

	@Override
	public Animation getRunAnimation() {
		return new Animation(0.08f, 
			new TextureRegion(spriteSheet, 704, 256, 64, 64),
			new TextureRegion(spriteSheet, 768, 256, 64, 64),
			new TextureRegion(spriteSheet, 832, 256, 64, 64),
			new TextureRegion(spriteSheet, 896, 256, 64, 64),
			new TextureRegion(spriteSheet, 960, 256, 64, 64)
		);
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f, 
			new TextureRegion(spriteSheet, 256, 0, 64, 64),
			new TextureRegion(spriteSheet, 320, 0, 64, 64),
			new TextureRegion(spriteSheet, 384, 0, 64, 64),
			new TextureRegion(spriteSheet, 448, 0, 64, 64),
			new TextureRegion(spriteSheet, 512, 0, 64, 64),
			new TextureRegion(spriteSheet, 576, 0, 64, 64)
		);
	}	

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.06f, 
			new TextureRegion(spriteSheet, 640, 0, 64, 64),
			new TextureRegion(spriteSheet, 704, 0, 64, 64),
			new TextureRegion(spriteSheet, 768, 0, 64, 64)
		);
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Fourteen frames: seven from x 576 to 960 on row 192, then 832, 896 and 960 repeated
		// twice as indices 7 to 12, and a closing frame at (0, 256).
		return new Animation(0.04f, 
			new TextureRegion(spriteSheet, 576, 192, 64, 64),
			new TextureRegion(spriteSheet, 640, 192, 64, 64),
			new TextureRegion(spriteSheet, 704, 192, 64, 64),
			new TextureRegion(spriteSheet, 768, 192, 64, 64),
			new TextureRegion(spriteSheet, 832, 192, 64, 64),
			new TextureRegion(spriteSheet, 896, 192, 64, 64),
			new TextureRegion(spriteSheet, 960, 192, 64, 64),
			
			new TextureRegion(spriteSheet, 832, 192, 64, 64),
			new TextureRegion(spriteSheet, 896, 192, 64, 64),
			new TextureRegion(spriteSheet, 960, 192, 64, 64),
			
			new TextureRegion(spriteSheet, 832, 192, 64, 64),
			new TextureRegion(spriteSheet, 896, 192, 64, 64),
			new TextureRegion(spriteSheet, 960, 192, 64, 64),
			
			new TextureRegion(spriteSheet, 0, 256, 64, 64)
		);
	}	
	
	@Override
	public Animation getUltimateAnimation() {
		// Four 64-wide frames starting at x 736, half a cell off the grid, then five 128 by 64
		// frames as indices 4 to 8 on row 128, and a closing frame at (640, 128).
		return new Animation(0.06f, 
			new TextureRegion(spriteSheet, 736, 64, 64, 64),
			new TextureRegion(spriteSheet, 800, 64, 64, 64),
			new TextureRegion(spriteSheet, 864, 64, 64, 64),
			new TextureRegion(spriteSheet, 928, 64, 64, 64),
			
			new TextureRegion(spriteSheet, 0, 128, 128, 64),
			new TextureRegion(spriteSheet, 128, 128, 128, 64),
			new TextureRegion(spriteSheet, 256, 128, 128, 64),
			new TextureRegion(spriteSheet, 384, 128, 128, 64),
			new TextureRegion(spriteSheet, 512, 128, 128, 64),
			
			new TextureRegion(spriteSheet, 640, 128, 64, 64)
		);
	}

	@Override
	public Animation getBlockAnimation() {
		// The frame at x 256 is 96 wide, and the next one starts at 352 = 256 + 96, so the row
		// stays contiguous although it leaves the 64 grid.
		return new Animation(0.06f, 
			new TextureRegion(spriteSheet, 0, 64, 64, 64),
			new TextureRegion(spriteSheet, 64, 64, 64, 64),
			new TextureRegion(spriteSheet, 128, 64, 64, 64),
			new TextureRegion(spriteSheet, 192, 64, 64, 64),
			new TextureRegion(spriteSheet, 256, 64, 96, 64),
			new TextureRegion(spriteSheet, 352, 64, 64, 64)
		);
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(0.06f, 
			new TextureRegion(spriteSheet, 416, 64, 64, 64),
			new TextureRegion(spriteSheet, 480, 64, 64, 64),
			new TextureRegion(spriteSheet, 544, 64, 64, 64),
			new TextureRegion(spriteSheet, 608, 64, 64, 64),
			new TextureRegion(spriteSheet, 672, 64, 64, 64)
		);
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.06f, 
			new TextureRegion(spriteSheet, 832, 0, 64, 64),
			new TextureRegion(spriteSheet, 896, 0, 64, 64),
			new TextureRegion(spriteSheet, 960, 0, 64, 64)
		);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Shares its first four frames and its last frame with the ultimate animation. Indices 4
		// to 9 are 160 by 160 cells on row 320 at x 0 to 800, 2.5 times the 64 cell.
		return new Animation(0.05f, 
		
			new TextureRegion(spriteSheet, 736, 64, 64, 64),
			new TextureRegion(spriteSheet, 800, 64, 64, 64),
			new TextureRegion(spriteSheet, 864, 64, 64, 64),
			new TextureRegion(spriteSheet, 928, 64, 64, 64),
						
			new TextureRegion(spriteSheet, 0, 320, 160, 160),
			new TextureRegion(spriteSheet, 160, 320, 160, 160),
			new TextureRegion(spriteSheet, 320, 320, 160, 160),
			new TextureRegion(spriteSheet, 480, 320, 160, 160),
			new TextureRegion(spriteSheet, 640, 320, 160, 160),
			new TextureRegion(spriteSheet, 800, 320, 160, 160),
									
			new TextureRegion(spriteSheet, 640, 128, 64, 64)
		);
	}

	@Override
	public Animation getCastAnimation() {
		// Holds one frame, so it shows the same region whatever time or step selects it.
		return new Animation(0.1f, 
			new TextureRegion(spriteSheet, 512, 192, 64, 64)
		);
	}

	@Override
	public Animation getSkillAnimation() {
		// Row 192 holds jump at x 0 and 64, skill at 128 to 448, cast at 512 and the special move
		// from 576.
		return new Animation(0.1f, 
			new TextureRegion(spriteSheet, 128, 192, 64, 64),
			new TextureRegion(spriteSheet, 192, 192, 64, 64),
			new TextureRegion(spriteSheet, 256, 192, 64, 64),
			new TextureRegion(spriteSheet, 320, 192, 64, 64),
			new TextureRegion(spriteSheet, 384, 192, 64, 64),
			new TextureRegion(spriteSheet, 448, 192, 64, 64)
		);
	}

	@Override
	public Texture getTexture() {
		return spriteSheet;
	}

}
