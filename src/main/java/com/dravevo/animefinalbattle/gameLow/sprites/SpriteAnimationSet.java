/*
 * Supplies one fighter's sprite frames, all cut from a single texture loaded in the constructor.
 * Each getter builds fresh TextureRegion objects on every call. Multi-frame states wrap those
 * regions in a new Animation whose first argument is shared by all its frames, and single poses
 * return one region. Three frame getters return null, so callers must check for null before
 * drawing their result.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class SpriteAnimationSet extends SpriteSet{

	/**
	 * Sets the game reference after calling super and loads the texture with GL_NEAREST filtering,
	 * so scaled pixel art is sampled without blending neighbouring texels.
	 */
	public SpriteAnimationSet(GameActivity game){
		super(game);
		this.game= game;
		texture=new Texture(game,"naruto_4.png",GL10.GL_NEAREST);
	}
	@Override
	public TextureRegion getGuardFrame() {
		// No guard pose exists in this set, so callers get null here.
		return null;
	}
	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}
	
	@Override
	public Animation getAttackAnimation() {
		// The first argument advances by the region width of 64 until 960, then wraps to 0 while
		// the second rises from 256 to 320.
		return new Animation(.12f,
				new TextureRegion(texture,832,256,64,64),
				new TextureRegion(texture,896,256,64,64),
				new TextureRegion(texture,960,256,64,64),
				new TextureRegion(texture,0,320,64,64),
				new TextureRegion(texture,64,320,64,64),
				new TextureRegion(texture,128,320,64,64),
				new TextureRegion(texture,192,320,64,64)
				
				);
	}
	@Override
	public Animation getHurtAnimation() {
		// These regions are 128 wide, twice the usual width, so drawing code must not assume a
		// square frame.
		return new Animation(.04f,
				new TextureRegion(texture,256,320,128,64),
				new TextureRegion(texture,384,320,128,64)
								
				
				);
	}

	@Override
	public Animation getCrouchAnimation() {
		// The regions at 608 and 704 appear twice, so those two poses play again before the final
		// one at 800.
		return new Animation(.12f,
				new TextureRegion(texture,512,320,96,64),
				new TextureRegion(texture,608,320,96,64),
				new TextureRegion(texture,704,320,96,64),
				new TextureRegion(texture,608,320,96,64),
				new TextureRegion(texture,704,320,96,64),
				new TextureRegion(texture,800,320,96,64)				
				
				);
	}

	@Override
	public Animation getDefeatAnimation() {
		// The first two regions are 64 by 64, and from row 384 onward they become 96 by 96, so
		// frame size changes partway through this animation.
		return new Animation(.04f,
				new TextureRegion(texture,896,320,64,64),
				new TextureRegion(texture,960,320,64,64),
				new TextureRegion(texture,0,384,96,96),
				new TextureRegion(texture,96,384,96,96),
				new TextureRegion(texture,192,384,96,96),
				new TextureRegion(texture,288,384,96,96),
				new TextureRegion(texture,384,384,96,96),
				new TextureRegion(texture,480,384,96,96),
				new TextureRegion(texture,576,384,96,96)
				
				);
	}

	@Override
	public Animation getDeathAnimation() {
		return new Animation(.1f,
				new TextureRegion(texture,672,384,64,64),
				new TextureRegion(texture,736,384,64,64)

				);
	}

	@Override
	public Texture getTexture() {
		return texture;
	}
	
	@Override
	public TextureRegion getPortraitFrame() {
		return new TextureRegion(texture,736,448,64,64);
	}
	
	@Override
	public Animation getRunAnimation() {
		// The last two regions, at 0 and 64 on the top row, are the same ones that open the walk
		// animation.
		return new Animation(.08f,
				new TextureRegion(texture,800,384,64,64),
				new TextureRegion(texture,864,384,64,64),
				new TextureRegion(texture,928,384,64,64),
				new TextureRegion(texture,672,448,64,64),
				new TextureRegion(texture,0,0,64,64),
				new TextureRegion(texture,64,0,64,64)
				
				);
	}
	
	@Override
	public Animation getWalkAnimation() {
		return new Animation(.1f,
				new TextureRegion(texture,0,0,64,64),
				new TextureRegion(texture,64,0,64,64),
				new TextureRegion(texture,128,0,64,64),
				new TextureRegion(texture,192,0,64,64)				
				
				);
	}

	@Override
	public Animation getDashAnimation() {
		// The six regions step by 64 along the top row, from 256 to 576.
		return new Animation(.08f,
				new TextureRegion(texture,256,0,64,64),
				new TextureRegion(texture,320,0,64,64),
				new TextureRegion(texture,384,0,64,64),
				new TextureRegion(texture,448,0,64,64),
				new TextureRegion(texture,512,0,64,64),
				new TextureRegion(texture,576,0,64,64)				
				
				);
	}

	@Override
	public Animation getSpecialAnimation() {
		return new Animation(.04f,
				new TextureRegion(texture,640,0,64,64),
				new TextureRegion(texture,704,0,64,64),
				new TextureRegion(texture,768,0,64,64),
				new TextureRegion(texture,832,0,64,64)				
				
				);
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(.04f,
				new TextureRegion(texture,896,0,64,64),
				new TextureRegion(texture,960,0,64,64),
				new TextureRegion(texture,0,64,64,64)			
				
				);
	}

	@Override
	public Animation getBlockAnimation() {
		// The regions are 96 wide, so the first argument steps by 96, from 64 to 448.
		return new Animation(.04f,
				new TextureRegion(texture,64,64,96,64),
				new TextureRegion(texture,160,64,96,64),
				new TextureRegion(texture,256,64,96,64),
				new TextureRegion(texture,352,64,96,64),
				new TextureRegion(texture,448,64,96,64)
				
				);
	}

	@Override
	public Animation getKickAnimation() {
		// The regions are 224 wide: 768 plus 224 reaches 992, so the third frame wraps to 0 on row
		// 128.
		return new Animation(.04f,
				new TextureRegion(texture,544,64,224,64),
				new TextureRegion(texture,768,64,224,64),
				new TextureRegion(texture,0,128,224,64),
				new TextureRegion(texture,224,128,224,64)			
				
				);
	}

	@Override
	public Animation getUltimateAnimation() {
		// The pair at 512 and 576 plays twice before the last frame at 640.
		return new Animation(.04f,
				new TextureRegion(texture,448,128,64,64),
				new TextureRegion(texture,512,128,64,64),
				new TextureRegion(texture,576,128,64,64),
				new TextureRegion(texture,512,128,64,64),
				new TextureRegion(texture,576,128,64,64),
				new TextureRegion(texture,640,128,64,64)				
				
				);
	}

	@Override
	public Animation getSkillAnimation() {
		// The last region is listed twice, which holds the final pose for one extra frame.
		return new Animation(.1f,
				new TextureRegion(texture,320,192,64,64),
				new TextureRegion(texture,384,192,64,64),
				new TextureRegion(texture,448,192,64,64),
				new TextureRegion(texture,512,192,64,64),
				new TextureRegion(texture,512,192,64,64)
									
				
				);
	}

	@Override
	public Animation getCastAnimation() {
		// The two cast regions sit on row 192 just before the skill regions, which start at 320.
		return new Animation(.06f,
				new TextureRegion(texture,192,192,64,64),
				new TextureRegion(texture,256,192,64,64)				
				
				);
	}

	/**
	 * The idle frame uses the same region as the stand frame (832,128).
	 */
	@Override
	public TextureRegion getIdleFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture,704,128,64,64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture,768,128,64,64);
	}

	@Override
	public TextureRegion getStandFrame() {
		// The idle and ready getters both return this region, so changing it changes all three
		// poses.
		return new TextureRegion(texture,832,128,64,64);
	}

	@Override
	public TextureRegion getReadyFrame() {
		// The ready frame shares the stand region as well.
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture,896,128,64,64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture,960,128,64,64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture,0,192,64,64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// This region is 96 tall rather than 64 and starts at the origin, the same corner as the
		// first walk frame.
		return new TextureRegion(texture,0,0,64,96);
	}

	@Override
	public Animation getVictoryAnimation() {
		// There are 21 regions: the one at 512 is held seven times in a row and the one at 768
		// nine times, which stretches those two poses.
		return new Animation(.04f,
				new TextureRegion(texture,384,256,64,64),
				new TextureRegion(texture,448,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,512,256,64,64),
				new TextureRegion(texture,576,256,64,64),
				new TextureRegion(texture,640,256,64,64),
				new TextureRegion(texture,704,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64),
				new TextureRegion(texture,768,256,64,64)
				
				
				);
	}
	
	@Override
	public Animation getJumpAnimation() {
		return new Animation(.12f,
				new TextureRegion(texture,64,192,64,64),
				new TextureRegion(texture,128,192,64,64)				
				
				);
	}

	@Override
	public TextureRegion getAirFrame() {
		// Like the guard and special frames, no air pose is defined, so this returns null.
		return null;
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// The regions are 128 wide, so 832 plus 128 wraps to 0 on row 256. The final region at 256
		// is listed three times to hold the closing pose.
		return new Animation(.08f,
				new TextureRegion(texture,576,192,128,64),
				new TextureRegion(texture,704,192,128,64),
				new TextureRegion(texture,832,192,128,64),
				new TextureRegion(texture,0,256,128,64),
				new TextureRegion(texture,128,256,128,64),
				new TextureRegion(texture,256,256,128,64),
				new TextureRegion(texture,256,256,128,64),
				new TextureRegion(texture,256,256,128,64)				
				);
	}
	
}
