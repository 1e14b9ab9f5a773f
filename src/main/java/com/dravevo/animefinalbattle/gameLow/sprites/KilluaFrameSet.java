/*
 * Supplies one fighter's frames and animations from a single sprite sheet loaded in the
 * constructor. Each getter cuts TextureRegions at fixed pixel offsets, mostly 64×64 cells in rows
 * at y = 0, 64, 128 and so on, and returns a region or wraps several in an Animation with a
 * leading float. Every call builds new region and Animation objects; nothing is cached between
 * calls. Some getters return null. Wider (96 or 192) or taller (128) cells appear where a move
 * reaches further, and CharacterStateRenderer draws those exact frame indices at matching larger
 * sizes.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KilluaFrameSet extends SpriteSet
{
	//------------------------------------------------------------------------------
	// Contructor

	public KilluaFrameSet(GameActivity game)
	{
		// Every getter below cuts regions from the texture assigned at the end of this
		// constructor.
		super(game);
		this.game = game;

		// Create texture.
		texture = new Texture(game, "killua.png", 9728);
	}

	//------------------------------------------------------------------------------
	// Frames

	@Override
	public TextureRegion getIdleFrame() { return getStandFrame(); }
	@Override
	public TextureRegion getThrowFrame() { return new TextureRegion(texture, 128, 192, 64, 64); }
	@Override
	public TextureRegion getGrabFrame() { return new TextureRegion(texture, 192, 192, 64, 64); }
	/**
	 * Idle and ready both return this stand cell, and each call creates a fresh region.
	 */
	@Override
	public TextureRegion getStandFrame() { return new TextureRegion(texture, 256, 192, 64, 64); }
	@Override
	public TextureRegion getReadyFrame() { return getStandFrame(); }
	@Override
	public TextureRegion getHitFrame() { return new TextureRegion(texture, 320, 192, 64, 64); }
	@Override
	public TextureRegion getJumpFrame() { return new TextureRegion(texture, 384, 192, 64, 64); }
	@Override
	public TextureRegion getFallFrame() { return new TextureRegion(texture, 448, 192, 64, 64); }
	/**
	 * These getters return null, so a caller gets no frame for them.
	 */
	@Override
	public TextureRegion getGuardFrame() { return null; }
	@Override
	public TextureRegion getThumbnailFrame() { return new TextureRegion(texture, 192, 384, 64, 64); }
	@Override
	public TextureRegion getPortraitFrame() { return new TextureRegion(texture, 256, 384, 64, 64); }
	@Override
	public TextureRegion getSpecialFrame() { return null; }
	@Override
	public TextureRegion getAirFrame() { return null; }

	@Override
	public Animation getHurtAnimation() { return null; }
	@Override
	public Animation getDeathAnimation() { return null; }
	@Override
	public Animation getDefeatAnimation() { return null; }
	@Override
	public Animation getCrouchAnimation() { return null; }
	@Override
	public Animation getAttackAnimation() { return null; }

	@Override
	public Texture getTexture() { return texture; }

	/**
	 * Five 64×64 cells run along row y = 448 from x 0 to 256; 0.12f is passed as the leading
	 * float.
	 */
	@Override
	public Animation getRunAnimation() { return
			new Animation(
				0.12f,
				new TextureRegion(texture, 0, 448, 64, 64),
				new TextureRegion(texture, 64, 448, 64, 64),
				new TextureRegion(texture, 128, 448, 64, 64),
				new TextureRegion(texture, 192, 448, 64, 64),
				new TextureRegion(texture, 256, 448, 64, 64)); }

	/**
	 * The four walk cells fill the start of row 0, and the dash cells continue on the same row
	 * from x 256.
	 */
	@Override
	public Animation getWalkAnimation() { return
			new Animation(
				0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64),
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64)); }

	/**
	 * Eight cells, x 256 to 704 in steps of 64, following the walk cells on row 0.
	 */
	@Override
	public Animation getDashAnimation() { return
			new Animation(
				0.1f,
				new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64)
			);
	}

	@Override
	public Animation getBlockAnimation() { return
			new Animation(
				0.06f,
				new TextureRegion(texture, 384, 64, 64, 64),
				new TextureRegion(texture, 448, 64, 64, 64),
				new TextureRegion(texture, 512, 64, 64, 64),
				new TextureRegion(texture, 576, 64, 64, 64),
				new TextureRegion(texture, 640, 64, 64, 64));
	}

	/**
	 * Sequences that pass x 960 continue at x 0 on the next row: four cells end row 0 and two
	 * start row 64.
	 */
	@Override
	public Animation getSpecialAnimation() { return
			new Animation(
				0.05f,
				new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64),
				new TextureRegion(texture, 960, 0, 64, 64),
				new TextureRegion(texture, 0, 64, 64, 64),
				new TextureRegion(texture, 64, 64, 64, 64));
	}

	@Override
	public Animation getChargeAnimation() { return
			new Animation(
				0.1f,
				new TextureRegion(texture, 128, 64, 64, 64),
				new TextureRegion(texture, 192, 64, 64, 64),
				new TextureRegion(texture, 256, 64, 64, 64),
				new TextureRegion(texture, 320, 64, 64, 64));
	}

	/**
	 * Indices 4 and 5 are 96 wide, so the next cell starts at 192 (0 + 96 + 96). drawState6 widens
	 * exactly these two indices.
	 */
	@Override
	public Animation getKickAnimation() { return
			new Animation(
				0.06f,
				new TextureRegion(texture, 704, 64, 64, 64),
				new TextureRegion(texture, 768, 64, 64, 64),
				new TextureRegion(texture, 832, 64, 64, 64),
				new TextureRegion(texture, 896, 64, 64, 64),

				new TextureRegion(texture, 0, 128, 96, 64),
				new TextureRegion(texture, 96, 128, 96, 64),

				new TextureRegion(texture, 192, 128, 64, 64),
				new TextureRegion(texture, 256, 128, 64, 64));
	}

	/**
	 * Cells are packed by width: 448 + 96 = 544, + 96 = 640, the 192-wide index 4 ends at 832,
	 * index 5 at 928 + 64 = 992, then the sequence wraps to row 192.
	 */
	@Override
	public Animation getUltimateAnimation() { return
			new Animation(
				0.05f,
				new TextureRegion(texture, 320, 128, 64, 64),
				new TextureRegion(texture, 384, 128, 64, 64),

				new TextureRegion(texture, 448, 128, 96, 64),
				new TextureRegion(texture, 544, 128, 96, 64),

				new TextureRegion(texture, 640, 128, 192, 64),

				new TextureRegion(texture, 832, 128, 96, 64),
				new TextureRegion(texture, 928, 128, 64, 64),

				new TextureRegion(texture, 0, 192, 64, 64),
				new TextureRegion(texture, 64, 192, 64, 64));
	}

	/**
	 * Only two cells, each with the longest leading value of any animation here, 0.2f.
	 */
	@Override
	public Animation getSkillAnimation() { return
			new Animation(
				0.2f,
				new TextureRegion(texture, 768, 192, 64, 64),
				new TextureRegion(texture, 832, 192, 64, 64));
	}

	/**
	 * A single-cell animation, so every key frame is the same region.
	 */
	@Override
	public Animation getCastAnimation() { return
			new Animation(
				0.12f,
				new TextureRegion(texture, 896, 192, 64, 64)); }

	@Override
	public Animation getJumpAnimation() { return
			new Animation(
				0.12f,
				new TextureRegion(texture, 512, 192, 64, 64),
				new TextureRegion(texture, 576, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 704, 192, 64, 64));
	}

	/**
	 * Fifteen cells; indices 6 to 10 are 96 wide, from x 320 to 704 in steps of 96, which is the
	 * range drawState19 draws 192 wide.
	 */
	@Override
	public Animation getSpecialMoveAnimation() { return
			new Animation(
				0.08f,
				new TextureRegion(texture, 960, 192, 64, 64),
				new TextureRegion(texture, 0, 256, 64, 64),
				new TextureRegion(texture, 64, 256, 64, 64),
				new TextureRegion(texture, 128, 256, 64, 64),
				new TextureRegion(texture, 192, 256, 64, 64),
				new TextureRegion(texture, 256, 256, 64, 64),
				new TextureRegion(texture, 320, 256, 96, 64),
				new TextureRegion(texture, 416, 256, 96, 64),
				new TextureRegion(texture, 512, 256, 96, 64),
				new TextureRegion(texture, 608, 256, 96, 64),
				new TextureRegion(texture, 704, 256, 96, 64),
				new TextureRegion(texture, 800, 256, 64, 64),
				new TextureRegion(texture, 864, 256, 64, 64),
				new TextureRegion(texture, 928, 256, 64, 64),

				new TextureRegion(texture, 0, 320, 64, 64));
	}

	/**
	 * Indices 8 to 12 are 64×128 cells, two rows tall, and drawState20 draws exactly that index
	 * range rotated and 192 high.
	 */
	@Override
	public Animation getVictoryAnimation() { return
			new Animation(
				0.07f,
				new TextureRegion(texture, 64, 320, 64, 64),
				new TextureRegion(texture, 128, 320, 64, 64),
				new TextureRegion(texture, 192, 320, 64, 64),
				new TextureRegion(texture, 256, 320, 64, 64),
				new TextureRegion(texture, 320, 320, 64, 64),
				new TextureRegion(texture, 384, 320, 64, 64),
				new TextureRegion(texture, 448, 320, 64, 64),
				new TextureRegion(texture, 512, 320, 64, 64),
				new TextureRegion(texture, 576, 320, 64, 128),
				new TextureRegion(texture, 640, 320, 64, 128),
				new TextureRegion(texture, 704, 320, 64, 128),
				new TextureRegion(texture, 768, 320, 64, 128),
				new TextureRegion(texture, 832, 320, 64, 128),
				new TextureRegion(texture, 896, 320, 64, 64),
				new TextureRegion(texture, 960, 320, 64, 64),
				new TextureRegion(texture, 0, 384, 64, 64),
				new TextureRegion(texture, 64, 384, 64, 64),
				new TextureRegion(texture, 128, 384, 64, 64));
	}
}
