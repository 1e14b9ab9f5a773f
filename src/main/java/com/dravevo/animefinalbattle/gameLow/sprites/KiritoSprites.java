/*
 * Cuts one character's frames from a single sprite sheet, loaded once in the constructor. Each
 * getter builds new TextureRegion objects on every call and, for sequences, wraps them in an
 * Animation with a per-frame duration; nothing is cached. Cells are 64 pixels square on a 64-pixel
 * grid, read left to right, and a sequence that reaches x 960 continues at x 0 of the next row, so
 * the sheet is used up to x 1024. A few late cells are 96 wide. Eight getters at the end return
 * null, so callers get no frames for those moves.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KiritoSprites extends SpriteSet{
	Texture sheet;

	
	public KiritoSprites(GameActivity g) {
		super(g);
		game = g;
		// GL_NEAREST is the OpenGL nearest-neighbour filter constant, so pixel-art cells are not
		// blurred when scaled.
		sheet = new Texture(game,"kirito.png",GLES20.GL_NEAREST);
		// The inherited texture field and getTexture point to the same object; a renderer binds
		// this texture through animationSet.texture.
		texture = sheet;

	}


	@Override
	public Texture getTexture() {
		return sheet;
	}

	@Override
	public TextureRegion getPortraitFrame() {
		
		
		// Row y 256, column x 192. This is the cell just after the two 96-wide victory cells that
		// fill x 0 to 192 of the same row.
		return new TextureRegion(sheet, 192, 256, 64, 64);
	}

	@Override
	public Animation getRunAnimation() {
		// Five cells from x 256 to 512 on row y 256, at 0.05 per frame, the fastest duration on
		// the sheet apart from the 0.04 sequences.
		TextureRegion[] run = new TextureRegion[]{
				new TextureRegion(sheet, 256, 256, 64, 64),
				new TextureRegion(sheet, 320, 256, 64, 64),
				new TextureRegion(sheet, 384, 256, 64, 64),
				new TextureRegion(sheet, 448, 256, 64, 64),
				new TextureRegion(sheet, 512, 256, 64, 64)
		};
		
		return new Animation(0.05f, run);

	}

	@Override
	public Animation getWalkAnimation() {
		// Row 0 cells 0 to 192. The first cell is reused by getThumbnailFrame.
		TextureRegion[] walk = new TextureRegion[]{
				new TextureRegion(sheet, 0, 0, 64, 64),
				new TextureRegion(sheet, 64, 0, 64, 64),
				new TextureRegion(sheet, 128, 0, 64, 64),
				new TextureRegion(sheet, 192, 0, 64, 64)
		};
		
		return new Animation(0.1f, walk);

	}
	
	@Override
	public Animation getDashAnimation() {
		TextureRegion[] dash = new TextureRegion[]{
				new TextureRegion(sheet, 256, 0, 64, 64),
				new TextureRegion(sheet, 320, 0, 64, 64),
				new TextureRegion(sheet, 384, 0, 64, 64),
				new TextureRegion(sheet, 448, 0, 64, 64),
				new TextureRegion(sheet, 512, 0, 64, 64),
				new TextureRegion(sheet, 576, 0, 64, 64),
				new TextureRegion(sheet, 640, 0, 64, 64),
				new TextureRegion(sheet, 704, 0, 64, 64)
		};
		
		return new Animation(0.1f, dash);
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// The fifth cell wraps from x 960 on row 0 to x 0 on row 64.
		TextureRegion[] special = new TextureRegion[]{
				new TextureRegion(sheet, 768, 0, 64, 64),
				new TextureRegion(sheet, 832, 0, 64, 64),
				new TextureRegion(sheet, 896, 0, 64, 64),
				new TextureRegion(sheet, 960, 0, 64, 64),
				new TextureRegion(sheet, 0, 64, 64, 64)
		};
		
		return new Animation(0.04f, special);
	}
	
	@Override
	public Animation getChargeAnimation() {
		TextureRegion[] charge = new TextureRegion[]{
				new TextureRegion(sheet, 64, 64, 64, 64),
				new TextureRegion(sheet, 128, 64, 64, 64),
				new TextureRegion(sheet, 192, 64, 64, 64),
				new TextureRegion(sheet, 256, 64, 64, 64)
		};
		
		return new Animation(0.04f, charge);
	}
	
	@Override
	public Animation getBlockAnimation() {
		TextureRegion[] block = new TextureRegion[]{
				new TextureRegion(sheet, 320, 64, 64, 64),
				new TextureRegion(sheet, 384, 64, 64, 64),
				new TextureRegion(sheet, 448, 64, 64, 64)
		};
		
		return new Animation(0.04f, block);
	}
	
	@Override
	public Animation getKickAnimation() {
		// Nine frames: eight on row 64 from x 512 to 960, then x 0 of row 128.
		TextureRegion[] kick = new TextureRegion[]{
				new TextureRegion(sheet, 512, 64, 64, 64),
				new TextureRegion(sheet, 576, 64, 64, 64),
				new TextureRegion(sheet, 640, 64, 64, 64),
				new TextureRegion(sheet, 704, 64, 64, 64),
				new TextureRegion(sheet, 768, 64, 64, 64),
				new TextureRegion(sheet, 832, 64, 64, 64),
				new TextureRegion(sheet, 896, 64, 64, 64),
				new TextureRegion(sheet, 960, 64, 64, 64),
				new TextureRegion(sheet, 0, 128, 64, 64)

		};
		
		return new Animation(0.04f, kick);
	}
	
	@Override
	public Animation getUltimateAnimation() {
		TextureRegion[] ult = new TextureRegion[]{
				new TextureRegion(sheet, 64, 128, 64, 64),
				new TextureRegion(sheet, 128, 128, 64, 64),
				new TextureRegion(sheet, 192, 128, 64, 64),
				new TextureRegion(sheet, 256, 128, 64, 64),
				new TextureRegion(sheet, 320, 128, 64, 64)
		};
		
		return new Animation(0.04f, ult);
	}
	
	@Override
	public Animation getSkillAnimation() {
		// Only two frames at 0.2 each, the slowest duration here.
		TextureRegion[] skill = new TextureRegion[]{
				new TextureRegion(sheet, 64, 192, 64, 64),
				new TextureRegion(sheet, 128, 192, 64, 64),
		};
		
		return new Animation(0.2f, skill);
	}
	
	@Override
	public Animation getCastAnimation() {
		TextureRegion[] cast = new TextureRegion[]{
				new TextureRegion(sheet, 192, 192, 64, 64)
		};
		
		// A one-frame Animation, so any time index shows the cell at (192, 192).
		return new Animation(0.1f, cast);
	}


	@Override
	public TextureRegion getIdleFrame() {
		// Idle and ready both delegate to getStandFrame, so each returns a fresh region at (512,
		// 128).
		return this.getStandFrame();
	}


	@Override
	public TextureRegion getThrowFrame() {
		
		return new TextureRegion(sheet, 384, 128, 64, 64);
	}


	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(sheet, 448, 128, 64, 64);
	}


	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(sheet, 512, 128, 64, 64);
	}


	@Override
	public TextureRegion getReadyFrame() {
		return this.getStandFrame();
	}


	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(sheet, 576, 128, 64, 64);
	}


	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(sheet, 640, 128, 64, 64);
	}


	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(sheet, 704, 128, 64, 64);
	}


	@Override
	public TextureRegion getThumbnailFrame() {
		
		// Reuses the first walk cell at (0, 0), not a separate thumbnail cell.
		return new TextureRegion(sheet, 0, 0, 64, 64);
	}


	@Override
	public Animation getJumpAnimation() {
		// The fifth frame wraps from x 960 on row 128 to x 0 of row 192.
		TextureRegion[] jump = new TextureRegion[]{
				new TextureRegion(sheet, 768, 128, 64, 64),
				new TextureRegion(sheet, 832, 128, 64, 64),
				new TextureRegion(sheet, 896, 128, 64, 64),
				new TextureRegion(sheet, 960, 128, 64, 64),
				new TextureRegion(sheet, 0, 192, 64, 64)
		};
		
		return new Animation(0.12f, jump);

	}


	@Override
	public Animation getSpecialMoveAnimation() {
		
		// The last cell is 96 wide at x 704, ending at 800, which is where the first victory cell
		// starts.
		TextureRegion[] move = new TextureRegion[]{
				new TextureRegion(sheet, 256, 192, 64, 64),
				new TextureRegion(sheet, 320, 192, 64, 64),
				new TextureRegion(sheet, 384, 192, 64, 64),
				new TextureRegion(sheet, 448, 192, 64, 64),
				new TextureRegion(sheet, 512, 192, 64, 64),
				new TextureRegion(sheet, 576, 192, 64, 64),
				new TextureRegion(sheet, 640, 192, 64, 64),
				new TextureRegion(sheet, 704, 192, 96, 64)

		};
		
		return new Animation(0.04f, move);
	}


	@Override
	public Animation getVictoryAnimation() {
		
		// Two opening cells at x 800 and 896 on row 192, then the pair at x 0 and 96 of row 256
		// repeated four times, for ten frames at 0.07 each.
		TextureRegion[] dance = new TextureRegion[]{
				new TextureRegion(sheet, 800, 192, 96, 64),
				new TextureRegion(sheet, 896, 192, 96, 64),
				new TextureRegion(sheet, 0, 256, 96, 64),
				new TextureRegion(sheet, 96, 256, 96, 64),
				new TextureRegion(sheet, 0, 256, 96, 64),
				new TextureRegion(sheet, 96, 256, 96, 64),
				new TextureRegion(sheet, 0, 256, 96, 64),
				new TextureRegion(sheet, 96, 256, 96, 64),
				new TextureRegion(sheet, 0, 256, 96, 64),
				new TextureRegion(sheet, 96, 256, 96, 64)
		};
		
		return new Animation(0.07f, dance);
	}


	@Override
	public Animation getDefeatAnimation() {
		// From here down, each getter returns null; no sheet region is defined for these moves.
		return null;
	}


	@Override
	public Animation getDeathAnimation() {
		return null;
	}


	@Override
	public Animation getAttackAnimation() {
		return null;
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
	public TextureRegion getSpecialFrame() {
		return null;
	}


	@Override
	public TextureRegion getAirFrame() {
		return null;
	}


	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}


}
