/*
 * Builds every frame of one fighter's sprite sheet from a single texture loaded in the
 * constructor. Each getter cuts fixed pixel rectangles from that texture and returns either one
 * TextureRegion or a sequence wrapped in an Animation. New objects are created on every call, so
 * two calls never return the same instance. Getters for states the sheet has no art for return
 * null, so anything consuming this SpriteSet must accept null as a normal result.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class KatsukiSprites extends SpriteSet {
	
	public KatsukiSprites(GameActivity game) {
		super(game);
		
		// The texture is loaded once per instance, and every region the getters return points at
		// it, so its lifetime bounds the lifetime of all of them.
		this.game = game;
		
		// 9728 is GL_NEAREST
		this.texture = new Texture(game, "katsuki.png", 9728);
	}
	
	@Override
	public Texture getTexture() {
		// Returns the same Texture object that every region here is cut from, not a copy.
		return texture;
	}
	
	@Override
	public TextureRegion getAirFrame() {
		// Null is a real answer here and in the other null getters below: the sheet holds no art
		// for these states.
		return null;
	}
	
	@Override
	public Animation getAttackAnimation() {
		// Seven frames, each 96 wide instead of 64. The x offsets step by 96 from 256 to 832, so
		// the last frame covers 832 to 928, which is where the thumbnail frame begins on the same
		// row.
		return new Animation(0.06f,
				new TextureRegion(texture, 256, 256, 96, 64),
				new TextureRegion(texture, 352, 256, 96, 64),
				new TextureRegion(texture, 448, 256, 96, 64),
				new TextureRegion(texture, 544, 256, 96, 64),
				new TextureRegion(texture, 640, 256, 96, 64),
				new TextureRegion(texture, 736, 256, 96, 64),
				new TextureRegion(texture, 832, 256, 96, 64)
				);
	}
	
	@Override
	public Animation getBlockAnimation() {
		// Four 64-wide frames on row 64 at x 128 to 320; they start where the last charge frame
		// ends (64 + 64 = 128), and the kick frames follow at 384.
		return new Animation(0.06f,
				new TextureRegion(texture, 128, 64, 64, 64),
				new TextureRegion(texture, 192, 64, 64, 64),
				new TextureRegion(texture, 256, 64, 64, 64),
				new TextureRegion(texture, 320, 64, 64, 64)
				);
	}
	
	@Override
	public Animation getCastAnimation() {
		// The cast frames start at x 64 on row 192, right after the last jump frame at x 0, and
		// end at 256, where the run and skill frames begin.
		return new Animation(0.08f,
				new TextureRegion(texture, 64, 192, 64, 64),
				new TextureRegion(texture, 128, 192, 64, 64),
				new TextureRegion(texture, 192, 192, 64, 64)
				);
	}
	
	@Override
	public Animation getChargeAnimation() {
		// The sequence wraps rows: three frames at x 832, 896 and 960 on row 0, then two more at x
		// 0 and 64 on row 64, so edits must follow the sheet's reading order rather than a single
		// row.
		return new Animation(0.06f,
				new TextureRegion(texture, 832, 0, 64, 64),
				new TextureRegion(texture, 896, 0, 64, 64),
				new TextureRegion(texture, 960, 0, 64, 64),
				new TextureRegion(texture, 0, 64, 64, 64),
				new TextureRegion(texture, 64, 64, 64, 64)
				);
	}
	
	@Override
	public Animation getCrouchAnimation() {
		return null;
	}
	
	@Override
	public Animation getDashAnimation() {
		// Eight frames along row 0 from x 128 to 576, directly after the two walk frames, with the
		// special animation's frames following at 640.
		return new Animation(0.1f,
				new TextureRegion(texture, 128, 0, 64, 64),
				new TextureRegion(texture, 192, 0, 64, 64),
				new TextureRegion(texture, 256, 0, 64, 64),
				new TextureRegion(texture, 320, 0, 64, 64),
				new TextureRegion(texture, 384, 0, 64, 64),
				new TextureRegion(texture, 448, 0, 64, 64),
				new TextureRegion(texture, 512, 0, 64, 64),
				new TextureRegion(texture, 576, 0, 64, 64)
				);
	}
	
	@Override
	public Animation getDeathAnimation() {
		return null;
	}
	
	@Override
	public Animation getHurtAnimation() {
		return null;
	}
	
	@Override
	public TextureRegion getFallFrame() {
		// Single frames on row 128 sit in sheet order, each 64 wide: throw 480, grab 544, stand
		// 608, hit 672, jump 736 and fall 800; the jump animation then picks up at 864.
		return new TextureRegion(texture, 800, 128, 64, 64);
	}
	
	@Override
	public TextureRegion getGrabFrame(){
		return new TextureRegion(texture, 544, 128, 64, 64);
	}
	
	@Override
	public Animation getDefeatAnimation() {
		return null;
	}
	
	@Override
	public TextureRegion getGuardFrame() {
		return null;
	}
	
	@Override
	public TextureRegion getHitFrame() {
		return new TextureRegion(texture, 672, 128, 64, 64);
	}
	
	@Override
	public Animation getWalkAnimation() {
		// Two frames in the top-left corner of the sheet, at x 0 and 64 on row 0.
		return new Animation(0.1f,
				new TextureRegion(texture, 0, 0, 64, 64),
				new TextureRegion(texture, 64, 0, 64, 64)
				);
	}
	
	@Override
	public TextureRegion getIdleFrame() {
		return null;
	}
	
	@Override
	public Animation getJumpAnimation() {
		// Like the charge frames, this wraps rows: x 864 and 928 on row 128, then x 0 on row 192.
		return new Animation(0.12f,
				new TextureRegion(texture, 864, 128, 64, 64),
				new TextureRegion(texture, 928, 128, 64, 64),
				new TextureRegion(texture, 0, 192, 64, 64)
				);
	}
	
	@Override
	public TextureRegion getJumpFrame() {
		return new TextureRegion(texture, 736, 128, 64, 64);
	}
	
	@Override
	public Animation getKickAnimation() {
		// The first three frames are 64 wide and the last three 96 wide, so offsets step by 64 up
		// to 576 and then by 96 (576, 672, 768). The run ends at 864, where the ultimate animation
		// starts on the same row.
		return new Animation(0.06f,
				new TextureRegion(texture, 384, 64, 64, 64),
				new TextureRegion(texture, 448, 64, 64, 64),
				new TextureRegion(texture, 512, 64, 64, 64),
				new TextureRegion(texture, 576, 64, 96, 64),
				new TextureRegion(texture, 672, 64, 96, 64),
				new TextureRegion(texture, 768, 64, 96, 64)
				);
	}
	
	@Override
	public TextureRegion getPortraitFrame() {
		// The portrait sits alone on row 320, below the attack row at 256.
		return new TextureRegion(texture, 0, 320, 64, 64);
	}
	
	@Override
	public TextureRegion getReadyFrame() {
		return null;
	}
	
	@Override
	public Animation getRunAnimation() {
		return new Animation(0.12f,
				new TextureRegion(texture, 256, 192, 64, 64),
				new TextureRegion(texture, 320, 192, 64, 64),
				new TextureRegion(texture, 384, 192, 64, 64),
				new TextureRegion(texture, 448, 192, 64, 64)
				);
	}
	
	@Override
	public TextureRegion getSpecialFrame() {
		return null;
	}
	
	@Override
	public Animation getSpecialAnimation() {
		// Three frames at x 640, 704 and 768 on row 0, between the dash frames and the charge
		// frames.
		return new Animation(0.06f,
				new TextureRegion(texture, 640, 0, 64, 64),
				new TextureRegion(texture, 704, 0, 64, 64),
				new TextureRegion(texture, 768, 0, 64, 64)
				);
	}
	
	@Override
	public TextureRegion getStandFrame() {
		return new TextureRegion(texture, 608, 128, 64, 64);
	}
	
	@Override
	public Animation getSpecialMoveAnimation() {
		// Ten frames but only four distinct regions: index 0 is x 512, index 1 is 576, indices 2
		// through 8 all repeat x 640, and index 9 is 704. Adding or removing repeats of the 640
		// region changes the animation's frame count.
		return new Animation(0.06f,
				new TextureRegion(texture, 512, 192, 64, 64),
				new TextureRegion(texture, 576, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 640, 192, 64, 64),
				new TextureRegion(texture, 704, 192, 64, 64)
				);
	}
	
	@Override
	public Animation getSkillAnimation(){
		// Uses the same four regions as getRunAnimation, only with a different first argument.
		// Moving those frames on the sheet changes both animations.
		return new Animation(0.1f,
				new TextureRegion(texture, 256, 192, 64, 64),
				new TextureRegion(texture, 320, 192, 64, 64),
				new TextureRegion(texture, 384, 192, 64, 64),
				new TextureRegion(texture, 448, 192, 64, 64)
				);
	}
	
	@Override
	public TextureRegion getThumbnailFrame() {
		return new TextureRegion(texture, 928, 256, 64, 64);
	}
	
	@Override
	public TextureRegion getThrowFrame(){
		return new TextureRegion(texture, 480, 128, 64, 64);
	}
	
	@Override
	public Animation getUltimateAnimation(){
		// Frame widths vary: three 64-wide frames, then one 128-wide frame at x 64 on row 128, so
		// the next frame starts at 192. Three 96-wide frames follow at 192, 288 and 384, ending at
		// 480, where the throw frame begins.
		return new Animation(0.06f,
				new TextureRegion(texture, 864, 64, 64, 64),
				new TextureRegion(texture, 928, 64, 64, 64),
				new TextureRegion(texture, 0, 128, 64, 64),
				new TextureRegion(texture, 64, 128, 128, 64),
				new TextureRegion(texture, 192, 128, 96, 64),
				new TextureRegion(texture, 288, 128, 96, 64),
				new TextureRegion(texture, 384, 128, 96, 64)
				);
	}
	
	@Override
	public Animation getVictoryAnimation() {
		// Eleven frames. The run at indices 3 to 5 (x 960 on row 192, then x 0 and 64 on row 256)
		// is repeated at indices 6 to 8, before the last two frames at x 128 and 192 on row 256.
		return new Animation(0.06f,
				new TextureRegion(texture, 768, 192, 64, 64),
				new TextureRegion(texture, 832, 192, 64, 64),
				new TextureRegion(texture, 896, 192, 64, 64),
				new TextureRegion(texture, 960, 192, 64, 64),
				new TextureRegion(texture, 0, 256, 64, 64),
				new TextureRegion(texture, 64, 256, 64, 64),
				new TextureRegion(texture, 960, 192, 64, 64),
				new TextureRegion(texture, 0, 256, 64, 64),
				new TextureRegion(texture, 64, 256, 64, 64),
				new TextureRegion(texture, 128, 256, 64, 64),
				new TextureRegion(texture, 192, 256, 64, 64)
				);
	}
	
}
