/*
 * Maps one character sprite sheet image to the animations and single frames that the SpriteSet
 * base type asks for. The constructor loads the image into the inherited texture field. The
 * getters then cut rectangles out of that one texture by pixel position and size, so the
 * constructor must run before any of them. Each non-null getter except getTexture builds new
 * TextureRegion and Animation objects on every call instead of caching them. Three frame getters
 * return null, and several frames share a cell or repeat one within an animation.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CharacterSpriteSheet extends SpriteSet {

	public CharacterSpriteSheet(GameActivity g) {
		super(g);
		 // game is assigned before the Texture is built because the Texture constructor receives
		 // it.
		 game = g;
		 // GL_NEAREST samples the nearest texel, so scaled pixel art stays sharp instead of being
		 // blurred by interpolation.
		 texture = new Texture(game, "obito.png", GLES10.GL_NEAREST);

		
	}



	@Override
	public Animation getHurtAnimation() {
                // Two 96x64 cells side by side on row y=256; each x step equals the cell width, as
                // in 384 + 96 = 480.
                return new Animation(0.04f, new TextureRegion(texture, 384, 256, 96,64),
                                                                                new TextureRegion(texture, 480, 256, 96,64));
               

                                             
            
	}

                @Override
                public Animation getAttackAnimation() {
                        // A 2x2 block of 128x64 cells at x 0 and 128, y 384 and 448, played row by
                        // row: top-left, top-right, bottom-left, bottom-right.
                        return new Animation(0.04f, new TextureRegion(texture, 0, 384, 128,64),
                                                                            new TextureRegion(texture, 128, 384, 128,64),
                                                                         new TextureRegion(texture, 0, 448, 128,64),
                                                                         new TextureRegion(texture, 128, 448, 128,64));
                       

                                                     
                    
                }
                



	@Override
	public Animation getSpecialMoveAnimation() {
                // Ten frames on row y=192 with x running 384, 448, 512, 576, 640, 576, 640, 576,
                // 640, 704. The 576/640 pair plays three times to lengthen the middle of the move
                // without more sheet space.
                return new Animation(0.05f, new TextureRegion(texture, 384, 192, 64,64),
                                                                                new TextureRegion(texture, 448, 192, 64,64),new TextureRegion(texture, 512, 192, 64,64),
                                                                                new TextureRegion(texture, 576, 192, 64,64),new TextureRegion(texture, 640, 192, 64,64),
                                                                                new TextureRegion(texture, 576, 192, 64,64),new TextureRegion(texture, 640, 192, 64,64),
                                                                                new TextureRegion(texture, 576, 192, 64,64),new TextureRegion(texture, 640, 192, 64,64),
                                                                                new TextureRegion(texture, 704, 192, 64,64));

	}

        @Override
        public Animation getCrouchAnimation() {
                // Cells are 128x96, so each spans y 256 to 351 and covers both 64-pixel rows
                // starting at y=256 and y=320 for x 576 to 959.
                return new Animation(0.04f, new TextureRegion(texture, 576, 256, 128,96),
                                                                                new TextureRegion(texture, 704, 256, 128,96),new TextureRegion(texture, 832, 256, 128,96));

        }

        @Override
        public Animation getDefeatAnimation() {
               // Four frames run along row y=192 from x=768 to x=960, then the last two go down
               // the column at x=960 to y=256 and y=320.
               return new Animation(0.04f, new TextureRegion(texture, 768, 192, 64,64),
                                                                                new TextureRegion(texture, 832, 192, 64,64),new TextureRegion(texture, 896, 192, 64,64),
                                                                                new TextureRegion(texture, 960, 192, 64,64),new TextureRegion(texture, 960, 256, 64,64),
                                                                                new TextureRegion(texture, 960, 320, 64,64));
        }

        @Override
        public Animation getDeathAnimation() {
                // Six 96-wide cells on row y=320 at x = 96 * i for i from 0 to 5; the last one
                // ends at x=576, where the crouch cells begin.
                return new Animation(0.04f, new TextureRegion(texture, 0, 320, 96,64),
                                                                                new TextureRegion(texture, 96, 320, 96,64),new TextureRegion(texture, 192, 320, 96,64),
                                                                                new TextureRegion(texture, 288, 320, 96,64),new TextureRegion(texture, 384, 320, 96,64),
                                                                                new TextureRegion(texture, 480, 320,96, 64));
        }

        


	@Override
	public Texture getTexture() {
		// Returns the texture loaded once in the constructor, so every caller shares the same
		// object.
		return texture;
	}









	@Override
	public TextureRegion getPortraitFrame() {

		return new TextureRegion(texture, 960, 0, 64, 64);
	}



	@Override
	public Animation getRunAnimation() {

		// Fourteen 64x64 frames: twelve along row y=384 from x=256 to x=960, then two on row y=448
		// at x=256 and x=320. Both rows start at x=256 because x 0 to 255 there holds the 128-wide
		// attack cells.
		return new Animation(0.04f, new TextureRegion(texture, 256, 384, 64,64),
				                                            new TextureRegion(texture, 320, 384, 64,64),new TextureRegion(texture, 384, 384, 64,64),
				                                            new TextureRegion(texture, 448, 384, 64,64),new TextureRegion(texture, 512, 384, 64,64),
				                                            new TextureRegion(texture, 576, 384, 64,64),new TextureRegion(texture, 640, 384, 64,64),
				                                       new TextureRegion(texture, 704, 384, 64,64),new TextureRegion(texture, 768, 384, 64,64),
				                                              new TextureRegion(texture, 832, 384, 64,64),new TextureRegion(texture, 896, 384, 64,64),
				                           new TextureRegion(texture, 960, 384, 64,64),new TextureRegion(texture, 256, 448, 64,64),
					                                           new TextureRegion(texture, 320, 448, 64,64));
                }



	@Override
	public Animation getWalkAnimation() {
		
		// The first four cells of the top row, x 0 to 192. It is built with 0.1f, where run uses
		// 0.04f.
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64), 
				                                  new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64),
				                                  new TextureRegion(texture, 192, 0, 64, 64));
		
	}

	
	@Override
	public Animation getDashAnimation() {	
		// The next four cells of the top row, x 256 to 448, directly after the walk cells.
		return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64), 
				                                  new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64),
				                                  new TextureRegion(texture, 448, 0, 64, 64));
	}

	


	
	@Override
	public Animation getSpecialAnimation() {
		// Five top-row cells, x 512 to 768, following the dash cells.
		return new Animation(0.06f, new TextureRegion(texture, 512, 0, 64, 64), 
				                                  new TextureRegion(texture, 576, 0, 64, 64), new TextureRegion(texture, 640, 0, 64, 64),
				                                  new TextureRegion(texture, 704, 0, 64, 64), new TextureRegion(texture, 768, 0, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Two top-row cells at x 832 and 896. With the portrait at x=960, the top row is used from
		// x=0 to x=1023.
		return new Animation(0.06f, new TextureRegion(texture, 832, 0, 64, 64),new TextureRegion(texture, 896, 0, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Five 160-wide cells on row y=64 at x = 160 * i, ending at x=800, where the kick cells
		// begin.
		return new Animation(0.06f, new TextureRegion(texture, 0, 64, 160, 64), 
                                  new TextureRegion(texture, 160,64, 160, 64), new TextureRegion(texture, 320, 64, 160, 64),
                                  new TextureRegion(texture, 480, 64, 160, 64), new TextureRegion(texture, 640,64, 160, 64));
	}

	@Override
	public Animation getKickAnimation() {
		// Starts on row y=64 at x 800 and 896, then continues on row y=128 at x 0 and 96.
		return new Animation(0.06f, new TextureRegion(texture, 800, 64, 96, 64), 
                                  new TextureRegion(texture, 896, 64, 96, 64), new TextureRegion(texture, 0, 128, 96, 64),
                                  new TextureRegion(texture, 96, 128, 96, 64));
	}


	@Override
	public TextureRegion getSpecialFrame() {
		// No special frame is mapped for this sheet, so callers receive null.
		return null;
	}

	@Override
	public Animation getUltimateAnimation() {
		// Four 128-wide cells on row y=128 at x 192, 320, 448 and 576. They end at x=704, where
		// the throw frame sits.
		return new Animation(0.06f,  new TextureRegion(texture, 192, 128, 128, 64), 
                                  new TextureRegion(texture, 320, 128,  128,64), new TextureRegion(texture, 448, 128, 128, 64),
                                  new TextureRegion(texture, 576, 128, 128, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		// Three cells on row y=192 at x 128, 192 and 256, following the two jump cells at x 0 and
		// 64.
		return new Animation(0.1f, new TextureRegion(texture, 128, 192, 64, 64), 
                new TextureRegion(texture, 192, 192,  64,64), new TextureRegion(texture, 256, 192, 64, 64));
	}

	@Override
	public Animation getCastAnimation() {
		// A one-frame Animation, so it shows a single still image at x=320 on row y=192.
		return new Animation(0.1f, new TextureRegion(texture, 320, 192, 64, 64));
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Delegates to getStandFrame, so idle, ready and stand always show the same cell
		// (832,128). Changing the stand cell changes all three.
		return getStandFrame();
	}

	@Override
	public TextureRegion getAirFrame() {
		// No air frame is mapped, so callers receive null.
		return null;
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 704, 128, 64,64);
	}

	@Override
	public TextureRegion getGuardFrame() {
		// No guard frame is mapped, so callers receive null.
		return null;
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 768, 128, 64,64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 832, 128, 64,64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		// Uses the same cell (896,128) as getJumpFrame.
		return new TextureRegion(texture, 896, 128, 64,64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 896, 128, 64,64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 960, 128, 64,64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// Uses the same cell (0,0) as the first walk frame.
		return new TextureRegion(texture, 0, 0, 64,64);
	}

	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 192, 64, 64),
				                                    new TextureRegion(texture, 64, 192, 64, 64));
	}

	@Override
	public Animation getVictoryAnimation() {
		// Nineteen frames on row y=256. The first six step through x 0 to 320 once each. The cell
		// at x=320 then holds for twelve frames in total, and the last two step back through x=192
		// and x=128.
		return new Animation(0.06f, new TextureRegion(texture, 0, 256, 64, 64), 
                                  new TextureRegion(texture, 64, 256,  64,64), new TextureRegion(texture, 128, 256, 64, 64),
                                   new TextureRegion(texture, 192, 256, 64, 64),new TextureRegion(texture, 256, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 320, 256, 64, 64),new TextureRegion(texture, 320, 256, 64, 64),
                                   new TextureRegion(texture, 192, 256, 64, 64),new TextureRegion(texture, 128, 256, 64, 64));
	}



	

}
