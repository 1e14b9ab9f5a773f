/*
 * Maps the poses and animations of one fighter onto rectangles of a single sheet texture that the
 * constructor loads. Each getter builds fresh TextureRegion or Animation objects from fixed pixel
 * coordinates, so a caller should fetch them once and keep them rather than call the getters every
 * frame. Most frames are 64 by 64 cells on rows at y 0, 64, 128, 192 and 256, while a few wide
 * moves use 96 by 64 cells. Several getters return null, so any consumer must handle a missing
 * pose or animation.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KiritoSpriteSheet extends SpriteSet {
	public KiritoSpriteSheet(GameActivity game){
		super(game);
		this.game = game;
		// The texture is stored in the inherited field. Every region below refers to it, and
		// getTexture hands out this same instance. The 9728 argument is passed to Texture
		// unchanged.
		texture = new Texture(game,"kirito_1.png",9728);
	}
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 448, 128, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 576, 128, 64, 64);
	}

	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 128, 256, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// This is the same cell as the first walk frame and the eighth run frame, so the thumbnail
		// shows that pose.
		return new TextureRegion(texture, 0, 0, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 640, 128, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {
		// Returns null instead of a region, as the guard and special frames below also do.
		return null;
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
	public TextureRegion getIdleFrame() {
		// Delegates, so each call returns a new region with the stand coordinates, not the object
		// another call returned; getReadyFrame works the same way.
		return getStandFrame();
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 320, 128, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 384, 128, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 512, 128, 64, 64);
	}

	@Override
	public Animation getAttackAnimation() {
		// The four cells run off the end of the row at y 192 and continue at the start of the next
		// row: 896 and 960 on row 192, then 0 and 64 on row 256.
		return new Animation(0.07f,
				new TextureRegion(texture,  896,  192, 64,64),
				new TextureRegion(texture,  960,  192, 64,64),
				new TextureRegion(texture,  0,  256, 64,64),
				new TextureRegion(texture,  64,  256, 64,64)
				);
	}


	@Override
	public Animation getHurtAnimation() {
		// Null, like the crouch, defeat and death animations; callers must check before use.
		return null;
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.12f,
				new TextureRegion(texture, 704, 128,64, 64),
				new TextureRegion(texture, 768, 128,64, 64),
				new TextureRegion(texture, 832, 128,64, 64),
				new TextureRegion(texture,896, 128,64, 64)
		);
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
	public Animation getRunAnimation() {
		// Seven cells on row 256 (x 192 to 576) come first, followed by the first four walk cells
		// on row 0, so the run loop reuses walk poses.
		return new Animation(0.05f,
				new TextureRegion(texture,192,256,64,64),
				new TextureRegion(texture,256,256,64,64),
				new TextureRegion(texture,320,256,64,64),
				new TextureRegion(texture,384,256,64,64),
				new TextureRegion(texture,448,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,576,256,64,64),
				new TextureRegion(texture,0,0,64,64),
				new TextureRegion(texture,64,0,64,64),
				new TextureRegion(texture,128,0,64,64),
				new TextureRegion(texture,192,0,64,64)
		);
	}

	@Override
	public Animation getWalkAnimation() {
		// Eight cells stepping 64 pixels along row 0, from x 0 to 448; the dash animation
		// continues along the same row from x 512.
		return new Animation(0.1f,
				new TextureRegion(texture, 0,0, 64,64),
				new TextureRegion(texture, 64,0, 64,64),
				new TextureRegion(texture, 128,0, 64,64),
				new TextureRegion(texture, 192,0, 64,64),
				new TextureRegion(texture, 256,0,64,64),
				new TextureRegion(texture, 320,0,64,64),
				new TextureRegion(texture, 384,0,64,64),
				new TextureRegion(texture, 448,0,64,64)
				
				
				);
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f,
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576,0, 64,64),
				new TextureRegion(texture, 640, 0, 64,64),
				new TextureRegion(texture, 704, 0, 64,64),
				new TextureRegion(texture, 768, 0, 64,64),
				new TextureRegion(texture, 832, 0, 64,64),
				new TextureRegion(texture,896,0,64,64),
				new TextureRegion(texture, 960,0, 64,64)
			);
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.04f,
				new TextureRegion(texture,0,64,64,64),
				new TextureRegion(texture,64,64,64,64),
				new TextureRegion(texture,128,64,64,64)
		);
	
	}
	
	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.04f,
				new TextureRegion(texture,192,64,64,64),
				new TextureRegion(texture,256,64,64,64),
				new TextureRegion(texture,320,64,64,64)
		);
			
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.04f,
				new TextureRegion(texture,384,64,64,64),
				new TextureRegion(texture,448,64,64,64),
				new TextureRegion(texture,512,64,64,64),
				new TextureRegion(texture,576,64,64,64)
		);
	}

	@Override
	public Animation getKickAnimation() {
		// These cells are 96 wide, so x steps by 96 through 640, 736, 832 and 928, and the last
		// cell ends at x 1024.
		return new Animation(0.04f,
				new TextureRegion(texture,640,64,96,64),
				new TextureRegion(texture,736,64,96,64),
				new TextureRegion(texture,832,64,96,64),
				new TextureRegion(texture,928,64,96,64)
		);
			
	}

	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.04f,
				new TextureRegion(texture,0,128,64,64),
				new TextureRegion(texture,64,128,64,64),
				new TextureRegion(texture,128,128,64,64),
				new TextureRegion(texture,192,128,64,64),
				new TextureRegion(texture,256,128,64,64)
		);
	
		
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.2f,
				new TextureRegion(texture,0,192,64,64),
				new TextureRegion(texture,64,192,64,64)
			
		);
		
		
	}
	@Override
	public Animation getCastAnimation() {
		// Holds only the one cell at (960,128).
		return new Animation(0.1f,
				new TextureRegion(texture,960,128,64,64)
		);
		
		
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Uses four distinct 96-wide cells. After the first two, the cells at x 320 and 416
		// alternate, and the closing 416 cell appears twice in a row, holding that pose for one
		// extra step.
		return new Animation(0.04f,
				new TextureRegion(texture,128,192,96,64),
				new TextureRegion(texture,224,192,96,64),
				new TextureRegion(texture,320,192,96,64),
				new TextureRegion(texture,416,192,96,64),
				new TextureRegion(texture,320,192,96,64),
				new TextureRegion(texture,416,192,96,64),
				new TextureRegion(texture,320,192,96,64),
				new TextureRegion(texture,416,192,96,64),
				new TextureRegion(texture,320,192,96,64),
				new TextureRegion(texture,416,192,96,64),
				new TextureRegion(texture,416,192,96,64)
			);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Plays the cells from 512 to 800 once, then repeats the 704 and 800 cells.
		return new Animation(0.07f,
				new TextureRegion(texture,512,192,96,64),
				new TextureRegion(texture,608,192,96,64),
				new TextureRegion(texture,704,192,96,64),
				new TextureRegion(texture,800,192,96,64),
				new TextureRegion(texture,704,192,96,64),
				new TextureRegion(texture,800,192,96,64)
			);
	}

	

	

	

	

}
