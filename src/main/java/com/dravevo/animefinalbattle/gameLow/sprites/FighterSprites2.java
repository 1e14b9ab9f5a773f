/*
 * Describes one character's sprite sheet as regions of a single texture, loaded in the
 * constructor, and hands out frames and animations through the SpriteSet getters. Each getter
 * builds new TextureRegion or Animation objects on every call, so a caller that needs the same
 * instance again must keep the result. Cells are mostly 64 by 64 on a 64-pixel grid. Reaching
 * poses use wider cells of 96, 160 or 224, and victory and attack poses use 64 by 128 cells. Some
 * getters return null or reuse the stand region where the sheet has no pose of their own.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class FighterSprites2 extends SpriteSet {

	public FighterSprites2(GameActivity lastActivity) {
		super(lastActivity);
		game = lastActivity;
		
		// GL_NEAREST samples the nearest texel, so scaled pixel art stays sharp. The regions below
		// reach x 1024 and y 640, so the image must be at least that large. Every getter reads
		// texture, so it is set here before any of them can run.
		texture = new Texture(game, "kurapika.png", GL10.GL_NEAREST);
		
	}
	
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready each return a new copy of the stand region at (672, 128).
		return getStandFrame();
	}
	
	@Override
	public Animation getAttackAnimation(){
		// Six 64 by 128 cells run along the row at y 448, from x 640 to 960. They follow the
		// victory cells, whose last one sits at x 576 on the same row.
		return new Animation(.10f, new TextureRegion(texture, 640, 448, 64, 128),
				new TextureRegion(texture, 704, 448, 64, 128), new TextureRegion(texture, 768, 448, 64, 128),
				new TextureRegion(texture, 832, 448, 64, 128), 
				new TextureRegion(texture, 896, 448, 64, 128), new TextureRegion(texture, 960, 448, 64, 128));
	}
	
	@Override
	public Animation getHurtAnimation(){
		return null;
	}

	@Override
	public Animation getCrouchAnimation() {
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
		// The portrait follows the six run cells on the row at y 576, which end at x 320, and the
		// thumbnail follows at x 448.
		return new TextureRegion(texture, 384, 576, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		return new Animation(.05f, new TextureRegion(texture, 0, 576, 64, 64),
				new TextureRegion(texture, 64, 576, 64, 64), new TextureRegion(texture, 128, 576, 64, 64),
				new TextureRegion(texture, 192, 576, 64, 64), new TextureRegion(texture, 256, 576, 64, 64),
				new TextureRegion(texture, 320, 576, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(.10f, new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64),
				new TextureRegion(texture, 768, 0, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() {
		// Frames 2 and 3 are 96 wide instead of 64, so frame 2 spans 256 to 352, where frame 3
		// begins.
		return new Animation(.05f, new TextureRegion(texture, 128, 64, 64, 64),
				new TextureRegion(texture, 192, 64, 64, 64), new TextureRegion(texture, 256, 64, 96, 64),
				new TextureRegion(texture, 352, 64, 96, 64));
	}

	@Override
	public Animation getUltimateAnimation() {
		// Frames 2 and 3 are 160 wide and frame 4 is 96 wide. Each start is the previous start
		// plus its width, giving x values 0, 64, 128, 288 and 448.
		return new Animation(.05f,
				new TextureRegion(texture, 0, 128, 64, 64), new TextureRegion(texture,64, 128, 64, 64),
				new TextureRegion(texture, 128, 128, 160, 64), new TextureRegion(texture, 288, 128, 160, 64),
				new TextureRegion(texture, 448, 128, 96, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(.2f,
				new TextureRegion(texture, 128, 192, 64, 64), new TextureRegion(texture, 192, 192, 64, 64));
	}

	@Override
	public Animation getWalkAnimation() {
		return new Animation(.10f, new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64), new TextureRegion(texture, 256, 0, 64, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		// Frame 2 is 96 wide, so frame 3 starts at 672 rather than 640.
		return new Animation(.05f, new TextureRegion(texture, 448, 64, 64, 64),
				new TextureRegion(texture, 512, 64, 64, 64), new TextureRegion(texture, 576, 64, 96, 64),
				new TextureRegion(texture, 672, 64, 64, 64), new TextureRegion(texture, 736, 64, 64, 64));
	}

	@Override
	public Animation getKickAnimation() {
		return new Animation(.05f, new TextureRegion(texture, 800, 64, 96, 64),
				new TextureRegion(texture, 896, 64, 96, 64));
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 608, 128, 64, 64);
	}

	@Override
	public Animation getCastAnimation() {
		return new Animation(.10f, new TextureRegion(texture, 256, 192, 64, 64),
				new TextureRegion(texture, 320, 192, 64, 64));
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 544, 128, 64, 64);
	}

	@Override
	public Animation getSpecialAnimation() {
		// The row at y 0 runs out after x 960, so the last two frames wrap to x 0 and 64 on the
		// row at y 64.
		return new Animation(.05f, new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64), new TextureRegion(texture, 960, 0, 64, 64),
				new TextureRegion(texture, 0, 64, 64, 64), new TextureRegion(texture, 64, 64, 64, 64));

	}

	@Override
	public TextureRegion getStandFrame() {

		return new TextureRegion(texture, 672, 128, 64, 64);
	}

	@Override
	public TextureRegion getReadyFrame() {

		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 736, 128, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 800, 128, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 864, 128, 64, 64);
	}

	@Override
	public Animation getVictoryAnimation() {
		// Fifteen frames: ten distinct 64 by 128 cells from x 0 to 576, then the cell at x 576
		// five more times. The last pose therefore fills six frames in all, indices 9 to 14.
		return new Animation(.05f, 
				new TextureRegion(texture, 0, 448, 64, 128), new TextureRegion(texture, 64, 448, 64, 128), 
				new TextureRegion(texture, 128, 448, 64, 128), new TextureRegion(texture, 192, 448, 64, 128), 
				new TextureRegion(texture, 256, 448, 64, 128), new TextureRegion(texture, 320, 448, 64, 128), 
				new TextureRegion(texture, 384, 448, 64, 128), new TextureRegion(texture, 448, 448, 64, 128), 
				new TextureRegion(texture, 512, 448, 64, 128), new TextureRegion(texture, 576, 448, 64, 128), 
				new TextureRegion(texture, 576, 448, 64, 128), new TextureRegion(texture, 576, 448, 64, 128), 
				new TextureRegion(texture, 576, 448, 64, 128), new TextureRegion(texture, 576, 448, 64, 128), 
				new TextureRegion(texture, 576, 448, 64, 128));
	}

	
	@Override
	public Animation getDefeatAnimation() {
		return null;
	}


	@Override
	public TextureRegion getThumbnailFrame() {		
		return new TextureRegion(texture, 448, 576, 64, 64);
	}

	@Override
	public Animation getJumpAnimation() {
		// Like the special animation, this one wraps from the cell at x 928 on the row at y 128 to
		// x 0 and 64 on the row at y 192.
		return new Animation(.12f, 
				new TextureRegion(texture, 928, 128, 64, 64), 
				new TextureRegion(texture, 0, 192, 64, 64),
				new TextureRegion(texture, 64, 192, 64, 64));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Six 64 by 64 frames along y 192 come first. Then eight 224 by 96 frames follow in two
		// rows of four, at y 256 and y 352, and each row of four spans 4 × 224 = 896 pixels.
		return new Animation(.05f, 
				new TextureRegion(texture, 384, 192, 64, 64), new TextureRegion(texture, 448, 192, 64, 64),
				new TextureRegion(texture, 512, 192, 64, 64), new TextureRegion(texture, 576, 192, 64, 64), 
				new TextureRegion(texture, 640, 192, 64, 64), new TextureRegion(texture, 704, 192, 64, 64), 
				
				new TextureRegion(texture, 0, 256, 224, 96), new TextureRegion(texture, 224, 256, 224, 96), 
				new TextureRegion(texture, 448, 256, 224, 96), new TextureRegion(texture, 672, 256, 224, 96),
				
				new TextureRegion(texture, 0, 352, 224, 96), new TextureRegion(texture, 224, 352, 224, 96), 
				new TextureRegion(texture, 448, 352, 224, 96), new TextureRegion(texture, 672, 352, 224, 96));
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}

}
