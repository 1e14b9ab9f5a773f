/*
 * Maps one character's sprite sheet onto the SpriteSet contract: the constructor loads feitan.png
 * into the shared texture field, and every getter cuts TextureRegions out of it, either singly or
 * grouped into an Animation. Regions are addressed in pixels on a 64-pixel grid, with some frames
 * 96 or 128 wide and half-cell offsets of +32. Consecutive animations mostly sit end to end along
 * a row. Each call builds new regions and animations rather than caching them, and several getters
 * return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class FeitanSprites extends SpriteSet {


    /**
     * Both game and texture are assigned here because the SpriteSet constructor stores nothing;
     * texture must be set before any getter runs, since every region refers to it.
     */
    public FeitanSprites(GameActivity g) {
        super(g);
        game = g;
        // 9728 = GL_NEAREST filtering
        texture = new Texture(game, "feitan.png", 9728);
    }


    /**
     * Returns null, so callers must check before drawing a guard pose.
     */
    @Override
    public TextureRegion getGuardFrame() {
        //no guard frame
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        // Three 64-square frames on row 5 (y=320) at x=128, 192 and 256, then three 128-square
        // frames at y=384 with x=0, 128 and 256, so the last three span rows 6 and 7.
        return new Animation(0.08f,
        		new TextureRegion(texture, 2*64, 5*64, 64, 64),
        		new TextureRegion(texture, 3*64, 5*64, 64, 64),
        		new TextureRegion(texture, 4*64, 5*64, 64, 64),
        		new TextureRegion(texture, 0, 6*64, 128, 128), 
        		new TextureRegion(texture, 2*64, 6*64, 128, 128),
        		new TextureRegion(texture, 4*64, 6*64, 128, 128));
    }

    @Override
    public Animation getHurtAnimation() {
        // Two frames at x=800 and 864 on row 5, right after the run frames end at 800 (704+96).
        return new Animation(0.04f,
        		new TextureRegion(texture, 12*64+32, 5*64, 64, 64),
        		new TextureRegion(texture, 13*64+32, 5*64, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Reuses the last two attack frames, (128,384) and (256,384), each 128 pixels square.
        return new Animation(0.08f,
        		new TextureRegion(texture, 2*64, 6*64, 128, 128),
        		new TextureRegion(texture, 4*64, 6*64, 128, 128)
        		);
    }

    @Override
    public Animation getDefeatAnimation() {
        // Returns null, like getDeathAnimation, so callers must handle a missing animation for
        // both states.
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
        // Portrait at x=928 on row 5, the cell after the second hurt frame.
        return new TextureRegion(texture, 14*64+32, 5*64, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // Five 96-wide frames back to back from x=320: 320, 416, 512, 608, 704.
        return new Animation(0.1f,
        		new TextureRegion(texture, 5*64, 5*64, 96, 64),
        		new TextureRegion(texture, 6*64+32, 5*64, 96, 64),
        		new TextureRegion(texture, 8*64, 5*64, 96, 64),
        		new TextureRegion(texture, 9*64+32, 5*64, 96, 64),
        		new TextureRegion(texture, 11*64, 5*64, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {     
        // The first four 64 cells of row 0; the first one is also the thumbnail.
        return new Animation(0.1f,
        new TextureRegion(texture, 0, 0, 64, 64),
        new TextureRegion(texture, 64, 0, 64, 64),
        new TextureRegion(texture, 2*64, 0, 64, 64),
        new TextureRegion(texture, 3*64, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
		// Continues row 0 after walk, from x=256 through 576, ending at 640 where the special
		// frames begin.
		return new Animation(0.1f, new TextureRegion(texture, 4*64, 0, 64, 64), new TextureRegion(
				texture, 5*64, 0, 64, 64), new TextureRegion(texture, 6*64, 0, 64,
				64), new TextureRegion(texture, 7*64, 0, 64, 64),
				new TextureRegion(texture, 8*64, 0, 64, 64),
				new TextureRegion(texture, 9*64, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // 96-wide frames at 640, 736, 832 and 928; the next would start at 928+96=1024, so the
        // fifth frame continues at the start of row 1, (0,64).
        return new Animation(0.04f,
        		new TextureRegion(texture, 10*64, 0, 96, 64),
        		new TextureRegion(texture, 11*64+32, 0, 96, 64),
        		new TextureRegion(texture, 13*64, 0, 96, 64),
        		new TextureRegion(texture, 14*64+32, 0, 96, 64),
        		new TextureRegion(texture, 0, 64, 96, 64)
        		);
    }

    @Override
    public Animation getChargeAnimation() {
        // Row 1 on a 96 stride from x=96, after the special's last frame, up to 480, ending at
        // 576.
        return new Animation(0.04f,
        		new TextureRegion(texture, 96, 1*64, 96, 64),
        		new TextureRegion(texture, 96*2, 1*64, 96, 64),
        		new TextureRegion(texture, 96*3, 1*64, 96, 64),
        		new TextureRegion(texture, 96*4, 1*64, 96, 64),
        		new TextureRegion(texture, 96*5, 1*64, 96, 64)
        		);
    }

    @Override
    public Animation getBlockAnimation() {
        // Starts at 576 where charge ends, steps by 96 up to 864, then wraps to (0,128).
        return new Animation(0.04f,
        		new TextureRegion(texture, 9*64, 64, 96, 64),
        		new TextureRegion(texture, 10*64+32, 64, 96, 64),
        		new TextureRegion(texture, 12*64, 64, 96, 64),
        		new TextureRegion(texture, 13*64+32, 64, 96, 64),
        		new TextureRegion(texture, 0, 2*64, 96, 64)
        		);
    }

    @Override
    public Animation getKickAnimation() {
        // 128-wide frames on row 2 from x=96, after block's last frame: 96, 224, 352, 480, 608,
        // ending at 736 where the throw frame starts.
        return new Animation(0.04f,
        		new TextureRegion(texture, 96, 2*64, 128, 64),
        		new TextureRegion(texture, 128+96, 2*64, 128, 64),
        		new TextureRegion(texture, 2*128+96, 2*64, 128, 64),
        		new TextureRegion(texture, 3*128+96, 2*64, 128, 64),
        		new TextureRegion(texture, 4*128+96, 2*64, 128, 64)
        		);
    }

    @Override
    public Animation getUltimateAnimation() {
        // 96-square frames at y=384; the first x, 6*64=384, equals 96*4, so x runs 384, 480, up to
        // 864 on one 96 stride, right of the 128-square attack frames that end at 384.
        return new Animation(0.04f,
        new TextureRegion(texture, 6*64, 6*64, 96, 96),
        new TextureRegion(texture, 96*5, 6*64, 96, 96),
        new TextureRegion(texture, 96*6, 6*64, 96, 96),
        new TextureRegion(texture, 96*7, 6*64, 96, 96),
        new TextureRegion(texture, 96*8, 6*64, 96, 96),
        new TextureRegion(texture, 96*9, 6*64, 96, 96)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Cells 8 and 9 of row 3 (x=512, 576), after the cast frames.
        return new Animation(0.1f,
        		new TextureRegion(texture, 8*64, 3*64, 64, 64),
        		new TextureRegion(texture, 9*64, 3*64, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        // Cells 6 and 7 of row 3 (x=384, 448), after the jump animation.
        return new Animation(0.1f,
        		new TextureRegion(texture, 6*64, 3*64, 64, 64),
        		new TextureRegion(texture, 7*64, 3*64, 64, 64));
    }

    //could be the same as readyFrame
    @Override
    public TextureRegion getIdleFrame() {
        // Delegates to getStandFrame, so idle, ready and stand all show the region at (864,128),
        // though each call returns a new instance.
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
    	// Throw, grab, stand and hit are consecutive 64 cells on row 2 at x=736, 800, 864 and 928,
    	// following the kick frames.
    	return new TextureRegion(texture, 11*64+32, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
    	return new TextureRegion(texture, 12*64+32, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 13*64+32, 2*64, 64, 64);
    }
    
    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 14*64+32, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        // Jump and fall frames are the first two cells of row 3.
        return new TextureRegion(texture, 0, 3*64, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 1*64, 3*64, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Same region as the first walk frame.
        return new TextureRegion(texture, 0, 0, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // Row 3 cells 2 to 5 (x=128 to 320), between the fall frame and the cast frames.
        return new Animation(0.1f,
        new TextureRegion(texture, 2*64, 3*64, 64, 64),
        new TextureRegion(texture, 3*64, 3*64, 64, 64),
        new TextureRegion(texture, 4*64, 3*64, 64, 64),
        new TextureRegion(texture, 5*64, 3*64, 64, 64)
        );
    }


    @Override
    public Animation getSpecialMoveAnimation() {
        // This continues after the skill frames at x=640 and wraps to row 4. Its last frame is
        // only 64 wide, ending at 448 (7*64), where victory starts.
        return new Animation(0.06f,
        		new TextureRegion(texture, 10*64, 3*64, 96, 64),
        		new TextureRegion(texture, 11*64+32, 3*64, 96, 64),
        		new TextureRegion(texture, 13*64, 3*64, 96, 64),
        		new TextureRegion(texture, 14*64+32, 3*64, 96, 64),
        		new TextureRegion(texture, 0, 4*64, 96, 64),
        		new TextureRegion(texture, 96, 4*64, 96, 64),
        		new TextureRegion(texture, 96*2, 4*64, 96, 64),
        		new TextureRegion(texture, 96*3, 4*64, 96, 64),
        		new TextureRegion(texture, 96*4, 4*64, 64, 64)
        		);
    }

    @Override
    public Animation getVictoryAnimation() {
        // Row 4 from x=448: cells 7 to 11 play once, cells 12 and 13 alternate three times, then
        // come cells 14 and 15 and the first two cells of row 5, which end at 128 where the attack
        // frames start.
        return new Animation(0.08f,
        new TextureRegion(texture, 7*64, 4*64, 64, 64),
        new TextureRegion(texture, 8*64, 4*64, 64, 64),
        new TextureRegion(texture, 9*64, 4*64, 64, 64),
        new TextureRegion(texture, 10*64, 4*64, 64, 64),
        new TextureRegion(texture, 11*64, 4*64, 64, 64),
        new TextureRegion(texture, 12*64, 4*64, 64, 64),
        new TextureRegion(texture, 13*64, 4*64, 64, 64),
        new TextureRegion(texture, 12*64, 4*64, 64, 64),
        new TextureRegion(texture, 13*64, 4*64, 64, 64),
        new TextureRegion(texture, 12*64, 4*64, 64, 64),
        new TextureRegion(texture, 13*64, 4*64, 64, 64),
        new TextureRegion(texture, 14*64, 4*64, 64, 64),
        new TextureRegion(texture, 15*64, 4*64, 64, 64),
        new TextureRegion(texture, 0, 5*64, 64, 64),
        new TextureRegion(texture, 1*64, 5*64, 64, 64)
        );
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // Returns null, like getAirFrame.
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }
}
