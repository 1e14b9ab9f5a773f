/*
 * Defines one character's sprite sheet as a SpriteSet subclass: the constructor loads a single
 * texture, and every getter cuts frames out of that texture as TextureRegion objects, either alone
 * or wrapped in an Animation. Each non-null getter builds new Animation or TextureRegion objects
 * on every call rather than returning shared instances, so callers decide whether to cache them.
 * Several getters return null for poses this character has no frames for, and some frame getters
 * reuse getStandFrame. Callers must handle those nulls and must not use any region before the
 * constructor has set texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class SeiyaSprites extends SpriteSet {
/**
 * Calls super(game) first, then stores game and loads "seiya.png" with GL_NEAREST filtering. Every
 * region returned by the getters below refers to this one texture.
 */
public SeiyaSprites(GameActivity game) {
	super(game);
    this.game = game;
    texture = new Texture(game, "seiya.png", GLES11.GL_NEAREST);
       
}

@Override
public Animation getAttackAnimation() {
	// The attack frames are 96 wide and 64 high, while most other poses here use 64 by 64. Their x
	// values step by 96: 736, 832, 928.
	return new Animation(0.07f,

			new TextureRegion(texture, 736, 320, 96, 64),
			new TextureRegion(texture, 832, 320, 96,64),
			new TextureRegion(texture, 928, 320, 96,64)
			);
}

@Override
public Animation getHurtAnimation() {
	// The hurt frames are the only 128 by 128 regions in this set. They step by 128 across the row
	// at y 384, from x 0 to 640.
	return new Animation(0.07f,

		     new TextureRegion(texture, 0, 384, 128, 128),
		     new TextureRegion(texture, 128, 384, 128,128),
		     new TextureRegion(texture, 256, 384, 128,128),
		     new TextureRegion(texture, 384, 384, 128,128),
		     new TextureRegion(texture, 512, 384, 128,128),
		     new TextureRegion(texture, 640, 384, 128,128)
		     
		     
		     );
}

@Override
public Animation getCrouchAnimation() {
	// Crouch, defeat and death all return null, so any caller of these must check for null before
	// use.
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
	return this.texture;
}

@Override
public TextureRegion getPortraitFrame() {
	// This region lies on the y 192 row, at x 960, which the ultimate animation's 96-wide frames
	// also cross.
	return new TextureRegion(texture, 960, 192, 64,64); 
}

@Override
public Animation getRunAnimation() {
	// The eight run frames fill x 768 to 960 on row 384, then continue on row 448 with the same x
	// values.
	return new Animation(0.06f,
			new TextureRegion(texture, 768, 384, 64,64),
		     new TextureRegion(texture, 832, 384, 64,64),
		     new TextureRegion(texture, 896, 384, 64,64),
		     new TextureRegion(texture, 960, 384, 64,64),
		     new TextureRegion(texture, 768, 448, 64,64),
		     new TextureRegion(texture, 832, 448, 64,64),
		     new TextureRegion(texture, 896, 448, 64,64),
		     new TextureRegion(texture, 960, 448, 64,64)
		     );
}

@Override
public Animation getWalkAnimation() {
	
	 return new Animation(0.1f,
		     new TextureRegion(texture, 0, 0, 64, 64),
		     new TextureRegion(texture, 64, 0, 64,64),
		     new TextureRegion(texture, 128, 0, 64,64),
		     new TextureRegion(texture, 192, 0, 64,64)
		     );

}

@Override
public Animation getDashAnimation() {
	 return new Animation(0.1f,
		     new TextureRegion(texture, 256, 0, 64, 64),
		     new TextureRegion(texture, 320, 0, 64,64),
		     new TextureRegion(texture, 384, 0, 64,64),
		     new TextureRegion(texture, 448, 0, 64,64),
		     new TextureRegion(texture, 512, 0, 64, 64),
		     new TextureRegion(texture, 576, 0, 64,64),
		     new TextureRegion(texture, 640, 0, 64,64),
		     new TextureRegion(texture, 704, 0, 64,64)
		     
		     );
}

@Override
public Animation getJumpAnimation() {
	return new Animation(0.1f,
		     new TextureRegion(texture, 480, 256, 64,64),
		     new TextureRegion(texture, 544, 256, 64,64),
		     new TextureRegion(texture, 608, 256, 64,64),
		     new TextureRegion(texture, 672, 256, 64,64)
		     );
}

@Override
public Animation getSpecialAnimation() {
	// Runs at 0.05f per frame. After x 960 on row 0, the fifth frame moves to x 0 on row 64.
	return new Animation(0.05f,
		     new TextureRegion(texture, 768 , 0, 64,64),
		     new TextureRegion(texture, 832 , 0, 64,64),
		     new TextureRegion(texture, 896 , 0, 64,64),
		     new TextureRegion(texture, 960 , 0, 64,64),
		     new TextureRegion(texture, 0 , 64, 64,64)
		     );
}

@Override
public Animation getSpecialMoveAnimation() {
	// The first four entries alternate between two 96-wide regions. The last seven frames are the
	// 64-wide sequence from x 96 to 480 on row 320, which the victory animation also uses.
	return new Animation(0.05f,
			new TextureRegion(texture, 864 , 256, 96,64),
			new TextureRegion(texture, 0 , 320, 96,64),
			new TextureRegion(texture, 864 , 256, 96,64),
			new TextureRegion(texture, 0, 320, 96,64),
			new TextureRegion(texture, 96, 320, 64,64),
			new TextureRegion(texture, 160, 320, 64,64),
			new TextureRegion(texture, 224, 320, 64,64),
			new TextureRegion(texture, 288, 320, 64,64),
			new TextureRegion(texture, 352, 320, 64,64),
			new TextureRegion(texture, 416, 320, 64,64),
			new TextureRegion(texture, 480, 320, 64,64)
			
		     );
}

@Override
public Animation getVictoryAnimation() {
	// Opens with two 96-wide regions, alternating twice. Then come the shared 64-wide frames on
	// row 320. The region at x 352 is listed six times in a row, so the animation holds that pose
	// for six frame slots before 416 and 480.
	return new Animation(0.05f,
			new TextureRegion(texture, 544, 320, 96,64),
			new TextureRegion(texture, 640, 320, 96,64),
			new TextureRegion(texture, 544, 320, 96,64),
			new TextureRegion(texture, 640, 320, 96,64),
			new TextureRegion(texture, 96 , 320,64,64),
			new TextureRegion(texture, 160 , 320,64,64),
			new TextureRegion(texture,  224 , 320,64,64),
			new TextureRegion(texture,  288 , 320,64,64),
			new TextureRegion(texture, 352 , 320,64,64),
			new TextureRegion(texture, 352, 320,64,64),
			new TextureRegion(texture, 352, 320,64,64),
			new TextureRegion(texture, 352, 320,64,64),
			new TextureRegion(texture, 352, 320,64,64),
			new TextureRegion(texture, 352, 320,64,64),
			new TextureRegion(texture, 416 , 320,64,64),
			new TextureRegion(texture, 480  , 320,64,64)
			
		     );
}

@Override
public Animation getChargeAnimation() {
	// The width changes inside the sequence: x 64 and 128 are 64 wide, x 192 to 576 step by 96
	// with width 96, and x 672 and 736 are 64 wide again.
	return new Animation(0.04f,
			new TextureRegion(texture, 64, 64, 64,64),
			new TextureRegion(texture, 128, 64, 64,64),
			new TextureRegion(texture, 192, 64, 96,64),
			new TextureRegion(texture, 288, 64, 96,64),
			new TextureRegion(texture, 384, 64, 96,64),
			new TextureRegion(texture, 480, 64, 96,64),
			new TextureRegion(texture, 576, 64, 96,64),
			new TextureRegion(texture, 672, 64, 64,64),
			new TextureRegion(texture, 736, 64, 64,64)
		     );
}

@Override
public Animation getBlockAnimation() {
	return new Animation(0.04f,
			new TextureRegion(texture, 800, 64, 64,64),
			new TextureRegion(texture, 864, 64, 64,64),
			new TextureRegion(texture, 928, 64, 64,64),
			new TextureRegion(texture, 0, 128, 64,64),
			new TextureRegion(texture, 64, 128, 64,64),
			new TextureRegion(texture, 128, 128, 64,64),
			new TextureRegion(texture, 192, 128, 64,64)
			
		     );
}

@Override
public Animation getKickAnimation() {
	return new Animation(0.04f,
			new TextureRegion(texture, 256, 128, 64,64),
			new TextureRegion(texture, 320, 128, 64,64),
			new TextureRegion(texture, 384, 128, 96,64),
			new TextureRegion(texture, 480, 128, 96,64),
			new TextureRegion(texture, 576, 128, 64,64)
			
			
		     );
}

@Override
public Animation getUltimateAnimation() {
	// Fifteen 96-wide frames. x runs from 640 to 928 on row 128, wraps to 0 through 864 on row
	// 192, and ends at x 0 on row 256.
	return new Animation(0.04f,
			new TextureRegion(texture, 640, 128, 96,64),
			new TextureRegion(texture, 736, 128, 96,64),
			new TextureRegion(texture, 832, 128, 96,64),
			new TextureRegion(texture, 928, 128, 96,64),
			new TextureRegion(texture, 0, 192, 96,64),
			new TextureRegion(texture, 96, 192, 96,64),
			new TextureRegion(texture, 192, 192, 96,64),
			new TextureRegion(texture, 288, 192, 96,64),
			new TextureRegion(texture, 384, 192, 96,64),
			new TextureRegion(texture, 480, 192, 96,64),
			new TextureRegion(texture, 576, 192, 96,64),
			new TextureRegion(texture, 672, 192, 96,64),
			new TextureRegion(texture, 768, 192, 96,64),
			new TextureRegion(texture, 864, 192, 96,64),
			new TextureRegion(texture, 0, 256, 96,64)
			
		     );
}

@Override
public Animation getSkillAnimation() {
	return new Animation(0.07f,

			new TextureRegion(texture, 736, 256, 64,64),
			new TextureRegion(texture, 800, 256, 64,64)
			
		     );
}

@Override
public TextureRegion getSpecialFrame() {
	 // Returns null, as do getAirFrame and getGuardFrame.
	 return null; 
}

@Override
public TextureRegion getHitFrame() {
	 return new TextureRegion(texture, 288, 256, 64,64);
}

@Override
public TextureRegion getJumpFrame() {
	 return new TextureRegion(texture, 352, 256, 64,64); 
}

@Override
public TextureRegion getFallFrame() {
	 return new TextureRegion(texture, 416, 256, 64,64); 
}

@Override
public TextureRegion getAirFrame() {
	 return null; 
}

@Override
public Animation getCastAnimation() {
	// A single-frame Animation, so the cast pose shows one still image through the Animation
	// interface.
	return new Animation(0.1f,

			new TextureRegion(texture, 960, 256, 64,64)
			
		     );
}

@Override
public TextureRegion getIdleFrame() {
	 // Delegates to getStandFrame, so changing the stand region also changes the idle frame, and
	 // the ready frame too.
	 return this.getStandFrame();
}

@Override
public TextureRegion getThrowFrame() {
	 return new TextureRegion(texture, 96, 256, 64,64); 
}

@Override
public TextureRegion getGrabFrame() {
	 return new TextureRegion(texture, 160, 256, 64,64); 
}

@Override
public TextureRegion getGuardFrame() {
	 return null; 
}

@Override
public TextureRegion getStandFrame() {
	 return new TextureRegion(texture, 224, 256, 64,64);
}

@Override
public TextureRegion getReadyFrame() {
	 return this.getStandFrame(); 
}

@Override
public TextureRegion getThumbnailFrame() {
	 // Uses the same region as the first walk frame, at x 0, y 0, 64 by 64.
	 return new TextureRegion(texture,0,0, 64,64); 
}

}
