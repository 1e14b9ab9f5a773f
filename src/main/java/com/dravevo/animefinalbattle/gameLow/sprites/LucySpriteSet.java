/*
 * Maps one sprite sheet, loaded in the constructor, onto the still frames and animations that
 * SpriteSet asks for. Every getter builds new TextureRegion objects over the shared texture on
 * each call, using pixel offsets into the sheet. Cells are 64x64, 128x96, 96x96, 64x96 or 128x32,
 * laid out on rows starting at y 0, 64, 160, 256, 352 and 416. Several getters return null, so
 * callers must allow for absent frames. Listing a region more than once in an Animation makes that
 * pose fill more of the sequence.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

public class LucySpriteSet extends SpriteSet {
	
	/**
	 * The texture field must be set here because every getter reads it. GL_NEAREST filtering
	 * samples the nearest texel, so pixel-art edges stay sharp when scaled.
	 */
	public LucySpriteSet(GameActivity game) {
		super(game);
				
		this.game = game;
		this.texture = new Texture(game, "lucy.png",GL10.GL_NEAREST);
	}
	
	/**
	 * Returns null, as do getReadyFrame, getGuardFrame, getAirFrame, getSpecialFrame and
	 * getDeathAnimation; code drawing these needs a null check.
	 */
	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public TextureRegion getAirFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getPortraitFrame() {
		// 64*14.5f gives x = 928, the cell on row 416 just right of the defeat strips at x 800 to
		// 928.
		return new TextureRegion(this.texture, 64*14.5f, 416f,64,64);
	}

	/**
	 * The single frames on row 352 run throw at 0, grab at 64, stand at 128, hit at 192, jump at
	 * 256 and fall at 320, each one 64-pixel cell apart.
	 */
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(this.texture, 128f, 352f,64,64);
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(this.texture, 192f, 352f,64,64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(this.texture, 256f, 352f,64,64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(this.texture, 320f, 352f,64,64);
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(this.texture, 0f, 352f,64,64);
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(this.texture, 64f, 352f,64,64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		// The same region as the first walk frame, so the thumbnail matches the walk's opening
		// pose.
		return new TextureRegion(this.texture, 0f, 0f,64,64);
	}

	@Override
	public Animation getWalkAnimation() {
		// Row 0 holds three strips side by side: walk at x 0 to 192, dash at 256 to 576 and attack
		// at 640 to 960. The last attack cell ends at x 1024.
		return new Animation(.1f,
				new TextureRegion(this.texture, 0f, 0f,64,64),
				new TextureRegion(this.texture, 64f, 0f,64,64),
				new TextureRegion(this.texture, 128f, 0f,64,64),
				new TextureRegion(this.texture, 192f, 0f,64,64));
	}

	@Override
	public Animation getRunAnimation() {
		// Five copies of one cell, the same cell getSkillAnimation uses, so the run shows a still
		// pose for its whole length.
		return new Animation(.1f,
				new TextureRegion(this.texture, 640f, 352f,64,64),
				new TextureRegion(this.texture, 640f, 352f,64,64),
				new TextureRegion(this.texture, 640f, 352f,64,64),
				new TextureRegion(this.texture, 640f, 352f,64,64),
				new TextureRegion(this.texture, 640f, 352f,64,64));
	}

	@Override
	public Animation getCrouchAnimation() {
		// Crouch cells are 96x96, so x steps by 96 (320, 416, 512, 608, 704) rather than the 64
		// used elsewhere on this row.
		return new Animation(0.05f,
				new TextureRegion(this.texture, 320f, 416f,96,96),
				new TextureRegion(this.texture, 416f, 416f,96,96),
				new TextureRegion(this.texture, 512f, 416f,96,96),
				new TextureRegion(this.texture, 608f, 416f,96,96),
				new TextureRegion(this.texture, 704f, 416f,96,96)
				);
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(.1f,
				new TextureRegion(this.texture,256f, 0f,64,64),
				new TextureRegion(this.texture,320f, 0f, 64,64),
				new TextureRegion(this.texture,384f, 0f, 64,64),
				new TextureRegion(this.texture,448f, 0f, 64,64),
				new TextureRegion(this.texture,512f, 0f, 64,64),
				new TextureRegion(this.texture,576f, 0f, 64,64));	
	}

	@Override
	public Animation getAttackAnimation() {
		return new Animation(.05f,
				new TextureRegion(this.texture,640f, 0f, 64,64),
				new TextureRegion(this.texture,704f, 0f, 64,64),
				new TextureRegion(this.texture,768f, 0f, 64,64),
				new TextureRegion(this.texture,832f, 0f, 64,64),
				new TextureRegion(this.texture,896f, 0f, 64,64),
				new TextureRegion(this.texture,960f, 0f, 64,64));
	}

	// attack frames with two extra frames from the 352 row in the middle
	@Override
	public Animation getHurtAnimation() {
		// Eight regions against attack's six: the cells at x 704 and 768 on row 352 sit between
		// the fourth and fifth attack frames.
		return new Animation(.05f,
				new TextureRegion(this.texture,640f, 0f, 64,64),
				new TextureRegion(this.texture,704f, 0f, 64,64),
				new TextureRegion(this.texture,768f, 0f, 64,64),
				new TextureRegion(this.texture,832f, 0f, 64,64),
				new TextureRegion(this.texture,704f, 352f, 64,64),
				new TextureRegion(this.texture,768f, 352f, 64,64),
				new TextureRegion(this.texture,896f, 0f, 64,64),
				new TextureRegion(this.texture,960f, 0f, 64,64));
	}

	@Override
	public Animation getSpecialAnimation() {
		// Seven 128x96 cells across the row at y 64, x 0 to 768 in steps of 128. The next cell, at
		// 896, becomes the first frame of getChargeAnimation.
		return new Animation(.05f,
				new TextureRegion(this.texture, 0f,64f, 128f,96f),
				new TextureRegion(this.texture, 128f, 64f,128f,96f),
				new TextureRegion(this.texture,256f, 64f, 128f,96f),
				new TextureRegion(this.texture,384f, 64f, 128f,96f),
				new TextureRegion(this.texture, 512f,64f, 128f,96f),
				new TextureRegion(this.texture, 640f, 64f,128f,96f),
				new TextureRegion(this.texture,768f, 64f, 128f,96f)
				);    
	}

	@Override
	public Animation getChargeAnimation() {
		// The first region uses int literals, but they give the same offsets as the float ones.
		// The sequence starts at the end of row 64 and wraps to x 0 on row 160 for its remaining
		// five cells.
		return new Animation(.05f,
				new TextureRegion(this.texture,896, 64, 128,96),
				new TextureRegion(this.texture,0f, 160f,128f, 96f),
				new TextureRegion(this.texture,128f, 160f, 128f,96f),
				new TextureRegion(this.texture, 256f,160f,128f, 96f),
				new TextureRegion(this.texture, 384f, 160f,128f,96f),
				new TextureRegion(this.texture, 512f, 160f,128f,96f));
	}

	@Override
	public Animation getBlockAnimation() {
		// Seven copies of the 64x96 cell at x 640 hold the opening pose. The sequence then steps
		// through 768, 832, 896 and 960, and x 704 is not used.
		return new Animation(.05f,
				new TextureRegion(this.texture, 640f, 160f,64f,96f),
				new TextureRegion(this.texture,640f, 160f,64f, 96f),
				new TextureRegion(this.texture,640f, 160f,64f, 96f),
				new TextureRegion(this.texture,640f, 160f,64f, 96f),
				new TextureRegion(this.texture,640f, 160f,64f, 96f),
				new TextureRegion(this.texture,640f, 160f,64f,96f),
				new TextureRegion(this.texture,640f, 160f,64f,96f),
				new TextureRegion(this.texture,768f, 160f,64f, 96f),
				new TextureRegion(this.texture, 832f,160f,64f, 96f),
				new TextureRegion(this.texture, 896f, 160f,64f,96f),
				new TextureRegion(this.texture, 960f, 160f,64f, 96f));
	}

	@Override
	public Animation getKickAnimation() {
		// The cell at x 0 is listed seven times before the three following 128x96 cells at 128,
		// 256 and 384 on row 256.
		return new Animation(.05f,
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 0f, 256f,128,96),
				new TextureRegion(this.texture, 128f, 256f,128,96),
				new TextureRegion(this.texture, 256f, 256f,128,96),
				new TextureRegion(this.texture, 384f, 256f,128,96));
	}

	@Override
	public Animation getDeathAnimation() {
		return null;
	}
	
	@Override
	public Animation getDefeatAnimation() {
		// Two 128x32 strips stacked at y 416 and 448 in the same column, x 800.
		return new Animation(.05f,
				new TextureRegion(this.texture, 800f, 416f,128f, 32f),
				new TextureRegion(this.texture, 800f, 448f,128f, 32f));
				
	}

	@Override
	public Animation getVictoryAnimation() {
		// Nine copies of x 64 hold the first pose, then x 128, 192 and 256 on row 416 play once
		// each.
		return new Animation(.05f,
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 64f, 416f,64f, 64f),
				new TextureRegion(this.texture, 128f, 416f,64f, 64f),
				new TextureRegion(this.texture, 192f, 416f,64f, 64f),
				new TextureRegion(this.texture, 256f, 416f,64f, 64f));
	}

	@Override
	public Animation getUltimateAnimation() {
		// Seven copies of the cell at x 512 on row 256, then 640 and 768; the 128-wide cells end
		// at x 896.
		return new Animation(.05f,
				new TextureRegion(this.texture, 512f,256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,512f, 256f,128f, 96f),
				new TextureRegion(this.texture,640f, 256f,128f, 96f),
				new TextureRegion(this.texture, 768f,256f,128f, 96f));
	}
	
	@Override
	public Animation getSkillAnimation() {
			// Wraps a single region in an Animation, so any time into it gives the same cell as
			// the run.
			return new Animation(.1f,
				new TextureRegion(this.texture,640f, 352f, 64f,64f));
	}

	@Override
	public Animation getCastAnimation() {
		// Two cells at x 512 and 576 on row 352 with a 0.12 timing, slower than the 0.05 used by
		// most attacks.
		return new Animation(.12f,
				new TextureRegion(this.texture,512f, 352f, 64f,64f),
				new TextureRegion(this.texture,576f, 352f, 64f,64f));
	}

	@Override
	public Animation getJumpAnimation() {
		// Distinct from getJumpFrame at x 256: this pair uses x 384 and 448 on row 352.
		return new Animation(.12f,
				new TextureRegion(this.texture,384f, 352f, 64f,64f),
				new TextureRegion(this.texture, 448.0f,352f, 64f,64f));
	}

	@Override
	public Animation getSpecialMoveAnimation() {
		// The cell at x 832 is listed nine times, then 896 and 960 play once each. Row 352 ends at
		// x 1024, so the sequence continues at x 0 on row 416 for six more copies.
		return new Animation(0.05f,
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				new TextureRegion(this.texture,832f, 352f, 64f,64f),
				
				new TextureRegion(this.texture,896f, 352f, 64f,64f),
				new TextureRegion(this.texture,960f, 352f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f),
				new TextureRegion(this.texture,0f, 416f, 64f,64f));
	}

	@Override
	public Texture getTexture() {
		// Returns the same instance every region above points into.
		return this.texture;
	}

}
