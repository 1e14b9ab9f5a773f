/*
 * Builds every sprite for one fighter from a single sheet, so a fighter can be drawn from frame
 * lookups. The constructor loads the sheet once, and each getter cuts fixed rectangles from it
 * into a lone TextureRegion or an Animation sequence. Every call allocates new region and
 * Animation objects rather than returning stored ones. Four getters return null, so callers must
 * check for absence before drawing.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class ZoroAnimations extends CharacterAnimations{

	/**
	 * The texture must be set here before any getter runs, since every region below is cut from
	 * it; the 9728 argument is passed to Texture as given.
	 */
	public ZoroAnimations(GameActivity game) {
		super(game);
		this.game = game;
		this.texture = new Texture(game, "zoro.png", 9728);
	}

	/**
	 * No guard pose is cut from this sheet, so callers receive null.
	 */
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}

	@Override
	public Animation getAttackAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 768, 448, 64, 64),
				new TextureRegion(texture, 832, 448, 64, 64), new TextureRegion(texture, 896, 448, 64, 64));
	}

	/**
	 * The frames lie end to end along row 576, each x being the previous x plus its width:
	 * 0+64=64, 64+128=192, 192+256=448, 448+256=704.
	 */
	@Override
	public Animation getHurtAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 0, 576, 64, 64),new TextureRegion(texture, 64, 576, 128, 64),
				new TextureRegion(texture, 192, 576, 256, 64), new TextureRegion(texture, 448, 576, 256, 64),
				new TextureRegion(texture, 704, 576, 256, 64));
	}

	/**
	 * Frame sizes vary between 64, 128 and 192 squares inside one sequence. The first and last
	 * frames are the same (0,640) region, and (128,640) appears second and tenth, so the motion
	 * plays out and back to its start.
	 */
	@Override
	public Animation getCrouchAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 0, 640, 128, 128),
				new TextureRegion(texture, 128, 640, 64, 64), new TextureRegion(texture, 192, 640, 128, 128),
				new TextureRegion(texture, 320, 640, 128, 128), new TextureRegion(texture, 448, 640, 128, 128),
				new TextureRegion(texture, 576, 640, 192, 192), new TextureRegion(texture, 768, 640, 128, 128),
				new TextureRegion(texture, 896, 640, 128, 128), new TextureRegion(texture, 0, 768, 128, 128),
				new TextureRegion(texture, 128, 640, 64, 64), new TextureRegion(texture, 0, 640, 128, 128));
	}

	@Override
	public Animation getDefeatAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 0, 512, 256, 64),
				new TextureRegion(texture, 256, 512, 256, 64),new TextureRegion(texture, 512, 512, 256, 64),
				new TextureRegion(texture, 768, 512, 256, 64));
	}

	/**
	 * No death sequence is defined for this fighter; callers receive null.
	 */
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
		return new TextureRegion(texture, 960, 384, 64, 64);
	}

	/**
	 * No run sequence is defined; callers receive null.
	 */
	@Override
	public Animation getRunAnimation() {
		return null;
	}

	/**
	 * The four numbers in each region read as x, y, width and height in pixels, as the frame steps
	 * show. The walk frames advance by 64 with width 64 along row 0.
	 */
	@Override
	public Animation getWalkAnimation() {
		return new Animation(0.15f, new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64));
	}

	@Override
	public Animation getDashAnimation() {
		return new Animation(0.15f, new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64),
				new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64));
	}

	/**
	 * The rows appear to end at x 1024 before frames wrap. The 128-wide frame at 896 ends at 1024,
	 * so the next frame starts at 0 on row 64.
	 */
	@Override
	public Animation getSpecialAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 768, 0, 64, 64),
				new TextureRegion(texture, 832, 0, 64, 64), new TextureRegion(texture, 896, 0, 128, 64),
				new TextureRegion(texture, 0, 64, 128, 64), new TextureRegion(texture, 128, 64, 128, 64),
				new TextureRegion(texture, 256, 64, 128, 64), new TextureRegion(texture, 384, 64, 128, 64));
	}

	/**
	 * The last frame wraps to row 128 the same way, after the 128-wide frame at 896.
	 */
	@Override
	public Animation getChargeAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 512, 64, 128, 64),
				new TextureRegion(texture, 640, 64, 128, 64), new TextureRegion(texture, 768, 64, 128, 64),
				new TextureRegion(texture, 896, 64, 128, 64), new TextureRegion(texture, 0, 128, 128, 64));
	}

	@Override
	public Animation getBlockAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 128, 128, 64, 64),
				new TextureRegion(texture, 192, 128, 128, 64), new TextureRegion(texture, 320, 128, 128, 64),
				new TextureRegion(texture, 448, 128, 128, 64), new TextureRegion(texture, 576, 128, 128, 64),
				new TextureRegion(texture, 704, 128, 128, 64), new TextureRegion(texture, 832, 128, 128, 64),
				new TextureRegion(texture, 960, 128, 64, 64), new TextureRegion(texture, 0, 192, 64, 64));
	}

	/**
	 * After the 128-wide frame at 256, the next starts at 512, not 384. This skips the
	 * (384,192,128,64) rectangle that getSpecialFrame returns on its own.
	 */
	@Override
	public Animation getKickAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 64, 192, 64, 64),
				new TextureRegion(texture, 128, 192, 64, 64), new TextureRegion(texture, 192, 192, 64, 64),
				new TextureRegion(texture, 256, 192, 128, 64), new TextureRegion(texture, 512, 192, 128, 64),
				new TextureRegion(texture, 640, 192, 128, 64), new TextureRegion(texture, 768, 192, 128, 64),
				new TextureRegion(texture, 896, 192, 64, 64), new TextureRegion(texture, 960, 192, 64, 64));
	}

	/**
	 * The 13 frames hold a loop inside one sequence: positions four to eleven alternate between
	 * the 128-wide regions at x 448 and 576 on row 256, four times each. The sequence then ends on
	 * two 64-wide frames.
	 */
	@Override
	public Animation getUltimateAnimation() {
		return new Animation(0.05f, new TextureRegion(texture, 128, 256, 64, 64),
				new TextureRegion(texture, 192, 256, 128, 64), new TextureRegion(texture, 320, 256, 128, 64),
				new TextureRegion(texture, 448, 256, 128, 64), new TextureRegion(texture, 576, 256, 128, 64),
				new TextureRegion(texture, 448, 256, 128, 64), new TextureRegion(texture, 576, 256, 128, 64),
				new TextureRegion(texture, 448, 256, 128, 64), new TextureRegion(texture, 576, 256, 128, 64),
				new TextureRegion(texture, 448, 256, 128, 64), new TextureRegion(texture, 576, 256, 128, 64),
				new TextureRegion(texture, 704, 256, 64, 64), new TextureRegion(texture, 768, 256, 64, 64));
	}

	@Override
	public Animation getSkillAnimation() {
		return new Animation(0.09f, new TextureRegion(texture, 896, 256, 64, 64),
				new TextureRegion(texture, 960, 256, 64, 64));
	}

	/**
	 * Both frames sit at the start of row 256, left of the ultimate sequence's first frame at x
	 * 128.
	 */
	@Override
	public Animation getCastAnimation() {
		return new Animation(0.09f, new TextureRegion(texture, 0, 256, 64, 64),
				new TextureRegion(texture, 64, 256, 64, 64));
	}

	/**
	 * No idle frame is cut here; callers receive null.
	 */
	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}

	@Override
	public TextureRegion getThrowFrame() {
		return new TextureRegion(texture, 128, 320, 64, 64);
	}

	@Override
	public TextureRegion getGrabFrame() {
		return new TextureRegion(texture, 64, 320, 64, 64);
	}

	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 0, 320, 64, 64);
	}

	/**
	 * This delegates to getStandFrame, so the ready and stand poses always match but are separate
	 * objects.
	 */
	@Override
	public TextureRegion getReadyFrame() {
		return getStandFrame();
	}

	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 192, 320, 64, 64);
	}

	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 256, 320, 64, 64);
	}

	@Override
	public TextureRegion getFallFrame() {
		return new TextureRegion(texture, 320, 320, 64, 64);
	}

	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 128, 768, 64, 64);
	}

	/**
	 * The jump sequence continues row 320 right after the single jump and fall frames at x 256 and
	 * 320.
	 */
	@Override
	public Animation getJumpAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 384, 320, 64, 64),
				new TextureRegion(texture, 448, 320, 64, 64), new TextureRegion(texture, 512, 320, 64, 64));
	}

	/**
	 * The last two frames, (640,384) and (704,384), are shared with getVictoryAnimation. Changing
	 * them alters both sequences.
	 */
	@Override
	public Animation getSpecialMoveAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 576, 320, 64, 64),
				new TextureRegion(texture, 640, 320, 64, 64), new TextureRegion(texture, 704, 320, 128, 64),
				new TextureRegion(texture, 832, 320, 64, 64), new TextureRegion(texture, 896, 320, 64, 64),
				new TextureRegion(texture, 960, 320, 64, 64), new TextureRegion(texture, 0, 384, 128, 64),
				new TextureRegion(texture, 128, 384, 128, 64), new TextureRegion(texture, 256, 384, 128, 64),
				new TextureRegion(texture, 384, 384, 128, 64), new TextureRegion(texture, 512, 384, 128, 64),
				new TextureRegion(texture, 640, 384, 64, 64), new TextureRegion(texture, 704, 384, 64, 64));
	}

	/**
	 * This opens on (640,384) and closes on (640,384) then (704,384). So it starts on the same
	 * frame as the special move's ending and finishes on that same two-frame ending. It then runs
	 * across row 384 and on into row 448.
	 */
	@Override
	public Animation getVictoryAnimation() {
		return new Animation(0.07f, new TextureRegion(texture, 640, 384, 64, 64),
				new TextureRegion(texture, 768, 384, 64, 64), new TextureRegion(texture, 832, 384, 64, 64),
				new TextureRegion(texture, 896, 384, 64, 64), new TextureRegion(texture, 0, 448, 128, 64),
				new TextureRegion(texture, 128, 448, 128, 64), new TextureRegion(texture, 256, 448, 64, 64),
				new TextureRegion(texture, 320, 448, 128, 64), new TextureRegion(texture, 448, 448, 128, 64),
				new TextureRegion(texture, 576, 448, 128, 64), new TextureRegion(texture, 704, 448, 64, 64),
				new TextureRegion(texture, 640, 384, 64, 64),new TextureRegion(texture, 704, 384, 64, 64));
	}

	@Override
	public TextureRegion getSpecialFrame() {
		return new TextureRegion(texture, 384, 192, 128, 64);
	}

	/**
	 * This frame comes from row 256 between the ultimate's last frame at 768 and the skill frames
	 * at 896.
	 */
	@Override
	public TextureRegion getAirFrame() {
		return new TextureRegion(texture, 832, 256, 64, 64);
	}

}
