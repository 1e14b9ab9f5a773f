/*
 * Supplies every pose and animation for one fighter, each cut from a single sprite sheet that the
 * constructor loads into the inherited texture field. Each getter builds new TextureRegion and
 * Animation objects on every call, from fixed pixel rectangles that mostly lie on a 64-pixel grid,
 * so row = y/64 and column = x/64. Some getters return null instead of a region, so callers must
 * handle a missing pose. The texture must be set before any getter runs, because every region
 * reads it.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class GraySpriteSet extends SpriteSet{
	/**
	 * The sheet is loaded with GL_NEAREST filtering, which keeps pixel-art edges hard when frames
	 * are scaled instead of blending neighbouring texels.
	 */
	public GraySpriteSet(GameActivity game){
		super(game);
		this.game = game;
		this.texture = new Texture(game, "gray.png", GL10.GL_NEAREST);
	}

	@Override
	public TextureRegion getGuardFrame() {
		// No guard pose exists for this sheet; null reaches the caller.
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		// Takes columns 13 to 15 of row 4 and then wraps to column 0 of row 5, because row 4 ends
		// at column 15 (x = 960).
		return new Animation(.08f, 
				new TextureRegion(texture, 64*13f, 64*4f, 64f, 64f), 
				new TextureRegion(texture, 64*14f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 64*15f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 0f, 64*5f, 64f, 64f));
	}

	@Override
	public Animation getHurtAnimation() {
		// Frames are 96 pixels wide, so x advances by 1.5 cells: 64, 160, 256, 352, 448, 544, 640.
		// The last frame ends at x = 736.
		return new Animation(.08f, 
				new TextureRegion(texture, 64*1f, 64*5f, 96f, 64f), 
				new TextureRegion(texture, 64f*2.5f, 64*5f, 96f, 64f), 
				new TextureRegion(texture, 64*4f, 64*5f, 96f, 64f),
				new TextureRegion(texture, 64*5.5f, 64*5f, 96f, 64f),
				new TextureRegion(texture, 64*7f, 64*5f, 96f, 64f),
				new TextureRegion(texture, 64*8.5f, 64*5f, 96f, 64f),
				new TextureRegion(texture, 64*10f, 64*5f, 96f, 64f));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Crouch, defeat and death animations are absent and return null.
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
		// Starts on a half cell: x = 12.5*64 = 800, y = 320 (row 5).
		return new TextureRegion(texture, 64*12.5f, 64*5f, 64f, 64f);
	}

	@Override
	public Animation getRunAnimation() {
		// Starts at x = 864 in row 5, steps to 928, then wraps to whole cells 0 to 3 of row 6.
		return new Animation(.07f, 
				new TextureRegion(texture, 64*13.5f, 64*5f, 64f, 64f), 
				new TextureRegion(texture, 64*14.5f, 64*5f, 64f, 64f),
				new TextureRegion(texture, 64*0f, 64*6f, 64f, 64f),
				new TextureRegion(texture, 64*1f, 64*6f, 64f, 64f),
				new TextureRegion(texture, 64*2f, 64*6f, 64f, 64f),
				new TextureRegion(texture, 64*3f, 64*6f, 64f, 64f));
	}

	@Override
	public Animation getWalkAnimation() {
		// Columns 0 to 3 of row 0.
		return new Animation(.1f, 
				new TextureRegion(texture, 0f, 64*0f, 64f, 64f), 
				new TextureRegion(texture, 64f*1, 0f, 64f, 64f),
				new TextureRegion(texture, 64f*2f, 0f, 64f, 64f),
				new TextureRegion(texture, 64f*3f, 0f, 64f, 64f));
	}

	@Override
	public Animation getDashAnimation() {
		// Columns 4 to 9 of row 0. Integer products such as 64*6 are widened to float, so they
		// match the float forms.
		return new Animation(.1f, 
				new TextureRegion(texture, 64*4f, 64f*0, 64f, 64f), 
				new TextureRegion(texture, 64*5f, 64f*0f, 64f, 64f), 
				new TextureRegion(texture, 64*6, 64f*0f, 64f, 64f),
				new TextureRegion(texture, 64*7, 64f*0f, 64f, 64f),
				new TextureRegion(texture, 64*8, 64f*0f, 64f, 64f),
				new TextureRegion(texture, 64*9, 64f*0f, 64f, 64f));
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Columns 10 to 13 of row 0, followed by the charge frames at column 14 onward.
		return new Animation(.06f, 
				new TextureRegion(texture, 64*10, 64f*0, 64f, 64f), 
				new TextureRegion(texture, 64*11, 64f*0f, 64f, 64f), 
				new TextureRegion(texture, 64*12f, 64f*0f, 64f, 64f),
				new TextureRegion(texture, 64*13f, 64f*0f, 64f, 64f));
	}

	@Override
	public Animation getChargeAnimation() {
		return new Animation(.06f, 
				new TextureRegion(texture, 64*14f, 64*0f, 64f, 64f), 
				new TextureRegion(texture, 64*15f, 64*0f, 64f, 64f), 
				new TextureRegion(texture, 64*0f, 64*1f, 64f, 64f),
				new TextureRegion(texture, 64*1f, 64*1f, 64f, 64f),
				new TextureRegion(texture, 64*2f, 64*1f, 64f, 64f));
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(.06f, 
				new TextureRegion(texture, 64*3f, 64*1f, 64f, 64f), 
				new TextureRegion(texture, 64*4f, 64*1f, 64f, 64f), 
				new TextureRegion(texture, 64*5f, 64*1f, 64f, 64f),
				new TextureRegion(texture, 64*6f, 64*1f, 64f, 64f));
	}

	@Override
	public Animation getKickAnimation() {
		// The frames grow to two cells (128 px) at x = 640, 768 and 896 in row 1, then step by 128
		// along row 2, from 0 to 384. The last frame shrinks back to 64 px at x = 512.
		return new Animation(.04f, 
				new TextureRegion(texture, 64*7f, 64*1f, 64f, 64f), 
				new TextureRegion(texture, 64*8f, 64*1f, 64f, 64f), 
				new TextureRegion(texture, 64*9f, 64*1f, 64f, 64f), 
				new TextureRegion(texture, 64*10f, 64*1f, 64*2f, 64f), 
				new TextureRegion(texture, 64*12f, 64*1f, 64*2f, 64f), 
				new TextureRegion(texture, 64*14f, 64*1f, 64f*2f, 64f), 
				new TextureRegion(texture, 0f, 64*2f, 128f, 64f), 
				new TextureRegion(texture, 128f, 64*2f, 128f, 64f), 
				new TextureRegion(texture, 256f, 64*2f, 128f, 64f), 
				new TextureRegion(texture, 384f, 64*2f, 128f, 64f), 
				new TextureRegion(texture, 512f, 64*2f, 64f, 64f));
	}

	@Override
	public Animation getUltimateAnimation() {
		// After three 64-px cells in row 2, the frames switch to 96 px at x = 768 and 864, then
		// continue at x = 0 and 96 in row 3. These last positions are off the 64-pixel grid.
		return new Animation(.04f, 
				new TextureRegion(texture, 64*9f, 64*2f, 64f, 64f), 
				new TextureRegion(texture, 64*10f, 64*2f, 64f, 64f), 
				new TextureRegion(texture, 64*11f, 64*2f, 64f, 64f), 
				new TextureRegion(texture, 768f, 64*2f, 96f, 64f), 
				new TextureRegion(texture, 864f, 64*2f, 96f, 64f), 
				new TextureRegion(texture, 0f, 64*3f, 96f, 64f), 
				new TextureRegion(texture, 96f, 64*3f, 96f, 64f));
	}

	@Override
	public Animation getSkillAnimation() {
		// Columns 0 and 1 of row 4, directly before the attack frames that start at column 13.
		return new Animation(.2f, 
				new TextureRegion(texture, 0f, 64*4f, 64f, 64f), 
				new TextureRegion(texture, 64f, 64*4f, 64f, 64f));
	}

	@Override
	public Animation getCastAnimation() {
		// Columns 11 to 15 of row 3.
		return new Animation(.08f, 
				new TextureRegion(texture, 64*11f, 64*3f, 64f, 64f), 
				new TextureRegion(texture, 64*12f, 64*3f, 64f, 64f), 
				new TextureRegion(texture, 64*13f, 64*3f, 64f, 64f), 
				new TextureRegion(texture, 64*14f, 64*3f, 64f, 64f), 
				new TextureRegion(texture, 64f*15f, 64f*3f, 64f, 64f));
	}

	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready frames are absent and return null.
		return null;
	}

	@Override
	public TextureRegion getThrowFrame() {
		// Throw, grab, stand, hit, jump and fall take one cell each from row 3, columns 3 through
		// 8 in that order.
		return new TextureRegion(texture, 64*3f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 64*4f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 5f*64f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 6f*64f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 7f*64f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 8f*64f, 64*3f, 64f, 64f);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// x = 11.5*64 = 736 on row 5, half a cell left of the portrait at 800.
		return new TextureRegion(texture, 11.5f*64f, 64*5f, 64f, 64f);
	}

	@Override
	public Animation getJumpAnimation() {
		// Columns 9 and 10 of row 3, right after the single jump and fall frames.
		return new Animation(.12f, 
				new TextureRegion(texture, 9f*64f, 64*3f, 64f, 64f), 
				new TextureRegion(texture, 10f*64f, 64*3f, 64f, 64f));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// Three 64-px cells at columns 2 to 4 of row 4, then 96-px frames at x = 320, 416, 512 and
		// 608, and a final 64-px frame at x = 704.
		return new Animation(.08f, 
				new TextureRegion(texture, 2f*64f, 64*4f, 64f, 64f), 
				new TextureRegion(texture, 3f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 5f*64f, 64*4f, 96f, 64f),
				new TextureRegion(texture, 6.5f*64f, 64*4f, 96f, 64f),
				new TextureRegion(texture, 8f*64f, 64*4f, 96f, 64f),
				new TextureRegion(texture, 9.5f*64f, 64*4f, 96, 64f),
				new TextureRegion(texture, 11f*64f, 64*4f, 64, 64f));
	}

	@Override
	public Animation getVictoryAnimation() {
		// Reuses the first three special-move frames, then repeats the column-4 region eight times
		// so that the last pose holds for most of the animation.
		return new Animation(.08f, 
				new TextureRegion(texture, 2f*64f, 64*4f, 64f, 64f), 
				new TextureRegion(texture, 3f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f),
				new TextureRegion(texture, 4f*64f, 64*4f, 64f, 64f));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		// Column 12 of row 4, x = 768, just after the special move's last frame at 704–768.
		return new TextureRegion(texture, 12f*64f, 64*4f, 64f, 64f);
	}

	@Override
	public TextureRegion getAirFrame() {
		// Same rectangle as the first run frame, x = 864, y = 320.
		return new TextureRegion(texture, 13.5f*64f, 64*5f, 64f, 64f);
	}
}
