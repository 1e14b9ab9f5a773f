/*
 * Maps named poses and moves of one fighter onto fixed rectangles of a single sprite sheet. The
 * constructor loads the sheet once into the inherited texture field, and every getter then cuts
 * TextureRegion objects from it or groups them into an Animation. Each call builds new region and
 * Animation objects, but all of them share that one texture. The sheet is laid out in rows at y =
 * 0, 64, 128, 192, 256 and 352. Some getters return null, and three frame getters reuse another
 * one.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class MeruemSpriteSet extends SpriteSet {

	/**
	 * Hands game to the superclass and also stores it here. The texture must exist before any
	 * getter is called, because every region is built from it.
	 */
	public MeruemSpriteSet(GameActivity game)
	{
		super(game);
		this.game = game;
		// GL_NEAREST selects nearest-neighbour texture filtering, so scaled pixel art keeps hard
		// edges. The sheet is read from the "meruem.png" asset.
		texture = new Texture(game, "meruem.png", GL10.GL_NEAREST);
		
		
	}	
	
	@Override
	public TextureRegion getGuardFrame() {
		return new TextureRegion(texture, 960, 192, 64, 64);
	}

	@Override
	public Animation getAttackAnimation()
	{
		// Five 64-pixel frames on the y=192 row, stepping x by 64 from 512 to 768.
		return new Animation(0.1f, new TextureRegion(texture, 512, 192, 64, 64),
									new TextureRegion(texture, 576, 192, 64, 64),
									new TextureRegion(texture, 640, 192, 64, 64),
									new TextureRegion(texture, 704, 192, 64, 64),
									
									new TextureRegion(texture, 768, 192, 64, 64));
	}

	@Override
	public Animation getHurtAnimation() {
		// No hurt animation is supplied. Callers of this getter and of the three null-returning
		// getters below get null rather than an Animation.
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
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture, 0, 352, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// The run frames sit on the y=352 row, below the 96-high row at y=256 (256 + 96 = 352).
		// They start at x=64, after the portrait at x=0.
		return new Animation(0.1f, new TextureRegion(texture, 64, 352, 64, 64),
									new TextureRegion(texture, 128, 352, 64, 64),
									new TextureRegion(texture, 192, 352, 64, 64),
									new TextureRegion(texture, 256, 352, 64, 64));
	}


	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
									new TextureRegion(texture, 64, 0, 64, 64),
									new TextureRegion(texture, 128, 0, 64, 64),
									new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),
				
				new TextureRegion(texture, 384, 0, 64, 64),
									
									new TextureRegion(texture, 448, 0, 64, 64));
	}


	@Override
	public Animation getSpecialAnimation() {
		// The first five frames are 96 wide and step x by 96: 512, 608, 704, 800, 896. The row
		// ends at 896 + 96 = 992, so the sixth frame wraps to x=0 on the next row, y=64. This
		// animation and the ones below pass 0.04f where walk and run pass 0.1f.
		return new Animation(0.04f, new TextureRegion(texture, 512, 0, 96, 64),
									new TextureRegion(texture, 608, 0, 96, 64),
									new TextureRegion(texture, 704, 0, 96, 64),
									new TextureRegion(texture, 800, 0, 96, 64),
								new TextureRegion(texture, 896, 0, 96, 64),
									
									new TextureRegion(texture, 0, 64, 64, 64));
	}
	@Override
	public Animation getChargeAnimation() {
		// Each x follows on from the previous frame's width: 192 + 96 = 288 and 288 + 96 = 384. If
		// a frame's width changes, the later x values must shift with it.
		return new Animation(0.04f, 
																	
																	new TextureRegion(texture, 64, 64, 64, 64),
																	new TextureRegion(texture, 128, 64, 64, 64),
																	new TextureRegion(texture, 192, 64, 96, 64),
																	new TextureRegion(texture, 288, 64, 96, 64),
																	new TextureRegion(texture, 384, 64, 64, 64),
																	new TextureRegion(texture, 448, 64, 64, 64)
																	);
	}
	
	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.04f, 
																	
																	new TextureRegion(texture, 512, 64, 64, 64),
																	new TextureRegion(texture, 576, 64, 64, 64),
																	new TextureRegion(texture, 640, 64, 64, 64),
																	new TextureRegion(texture, 704, 64, 64, 64));
	}
	
	@Override
	public Animation getKickAnimation() {
		return new Animation(0.04f, 
																	
																	new TextureRegion(texture, 768, 64, 64, 64),
																	new TextureRegion(texture, 832, 64, 64, 64),
																	new TextureRegion(texture, 896, 64, 64, 64),
																	new TextureRegion(texture, 960, 64, 64, 64));
	}
	
	@Override
	public Animation getUltimateAnimation() {
		// Three 96-wide frames at 192, 288 and 384 end at 480, where the 64-wide frames resume.
		// All eight frames stay on the y=128 row.
		return new Animation(0.04f, new TextureRegion(texture, 0, 128, 64, 64),
																	 new TextureRegion(texture, 64, 128, 64, 64),
																	new TextureRegion(texture, 128, 128, 64, 64),
																	new TextureRegion(texture, 192, 128, 96, 64),
																	new TextureRegion(texture, 288, 128, 96, 64),
																	
																	new TextureRegion(texture, 384, 128, 96, 64),
																	
																	new TextureRegion(texture, 480,128, 64, 64),
																	new TextureRegion(texture, 544, 128, 64, 64)
																	
																	
																	
																	);
	}
	
	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.1f, new TextureRegion(texture, 256, 192, 64, 64),
				new TextureRegion(texture,320,192,64,64)
				);
	}
	
	@Override
	public Animation getCastAnimation(){
		return new Animation(0.1f, new TextureRegion(texture, 384, 192, 64, 64),
				new TextureRegion(texture,448,192,64,64)
				);
		
	}


	@Override
	public TextureRegion getIdleFrame() {
		// Reuses the stand frame, as getReadyFrame does, so editing getStandFrame changes all
		// three.
		return getStandFrame();
	}
	
	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 608, 128, 64, 64);
	}

	

	@Override
	public TextureRegion getGrabFrame() {

		return new TextureRegion(texture,672,128,64,64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 736, 128, 64, 64);
	}
	

	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 800, 128, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 864, 128, 64, 64);
	}
	@Override
	public TextureRegion getFallFrame() {
		// This frame is 96 wide, so it spans x from 928 to 1024. Guard at 960 and kick at 960 also
		// end at 1024.
		return new TextureRegion(texture, 928, 128, 96, 64);
	}
	@Override
	public TextureRegion getThumbnailFrame() {
		// A 64 by 96 region taken from the 96-high row at y=256, after the victory frames end at
		// 832 + 64 = 896.
		return new TextureRegion(texture, 896, 256, 64, 96);
	}

	@Override
	public Animation getJumpAnimation() {
		// These jump frames occupy x 0 to 256 of the y=192 row. Skill, cast, attack, special, air
		// and guard follow on the same row.
		return new Animation(0.12f, new TextureRegion(texture, 0, 192, 64, 64),
									new TextureRegion(texture, 64, 192, 64, 64),
									new TextureRegion(texture, 128, 192, 64, 64),
									new TextureRegion(texture, 192, 192, 64, 64));
	}
	

	@Override
	public Animation getSpecialMoveAnimation() {
// Every frame is 64 by 96. The frame at x=256 appears twice, and the pair at 384 and 448 is listed
// twice, so the sequence has eleven entries built from nine distinct cells.
return new Animation(0.04f, new TextureRegion(texture, 0, 256, 64, 96),
									new TextureRegion(texture, 64, 256, 64, 96),
									new TextureRegion(texture, 128, 256, 64, 96),
									new TextureRegion(texture, 192, 256, 64, 96),
									
									new TextureRegion(texture, 256, 256, 64, 96),
									new TextureRegion(texture, 256, 256, 64, 96),
									new TextureRegion(texture, 320, 256, 64, 96),
						
				new TextureRegion(texture, 384, 256, 64, 96),
															new TextureRegion(texture, 448, 256, 64, 96),
															new TextureRegion(texture, 384, 256, 64, 96),
															new TextureRegion(texture, 448, 256, 64, 96));
			}

	@Override
	public Animation getVictoryAnimation() {
		// Twelve entries, of which the last seven all repeat the cell at x=832. The final pose is
		// therefore held for seven frame slots after the first five distinct frames.
		return new Animation(0.04f, 
				new TextureRegion(texture, 512, 256, 64, 96),
				new TextureRegion(texture, 576, 256, 64, 96),
				new TextureRegion(texture, 640, 256, 64, 96),
				new TextureRegion(texture, 704, 256, 64, 96),
												
												new TextureRegion(texture, 768, 256, 64, 96),
												new TextureRegion(texture, 832, 256, 64, 96),
												new TextureRegion(texture, 832, 256, 64, 96),
												new TextureRegion(texture, 832, 256, 64, 96),
												new TextureRegion(texture, 832, 256, 64, 96),
												new TextureRegion(texture, 832, 256, 64, 96),
												
												new TextureRegion(texture, 832, 256, 64, 96),
			new TextureRegion(texture, 832, 256, 64, 96)
									
									
			
			
			);
	}
	
	@Override
	public TextureRegion getSpecialFrame() {
		// A single 64-pixel cell at x=832 on the y=192 row, right after the attack frames end at
		// 768 + 64.
		return new TextureRegion(texture, 832, 192, 64, 64);
	}

	@Override
	public TextureRegion getAirFrame() {

		return new TextureRegion(texture,896,192,64,64);
	}

	
	
}
