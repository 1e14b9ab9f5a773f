/*
 * Draws one fighter of a battle from its sprite set, with one method per animation state; each
 * method picks a region or animation frame and passes it to Graphics.drawImage at the given
 * translation. The constructor takes the sprite set and its texture from the fighter and marks the
 * fighter as crouching. beginDraw draws that texture, endDraw flushes the graphics, and release
 * disposes the texture. Widths are multiplied by the fighter's lane or facing value. Several
 * step-driven states also write fighter fields such as hitCount and maxSpeed, so drawing changes
 * game state.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class CharacterRenderer3 extends Scene {

    BattleController stage;
    Fighter character;
    Fighter opponent;
    /**
     * Scratch slot holding the region the latest draw method picked; every state method overwrites
     * it.
     */
    TextureRegion image;
    CharacterSpriteSet assets;
    /**
     * Texture of the sprite set, drawn in beginDraw and disposed in release.
     */
    Texture animation;

    public CharacterRenderer3(Graphics graphics, BattleController stage, Fighter character) {
        this.graphics = graphics;
        this.stage = stage;
        this.character = character;
        // The sprite set comes from the fighter's animationHit and is stored both in assets and in
        // the inherited font field; it must be non-null, since its texture is read on the next
        // line.
        font = assets = character.animationHit;
        animation = assets.texture;
        // the opponent is whichever player this renderer does not draw
        opponent = (this.character == stage.leftFighter)? stage.rightFighter : stage.leftFighter;
        // Constructing the renderer changes the fighter itself: it starts out crouching.
        character.crouching = true;
    }

    @Override
    public void release() {
        animation.dispose();
    }

    @Override
    public void play() {

    }

    @Override
    public void beginDraw() {
        graphics.drawAnimation(animation);
    }

    @Override
    public void drawState23(float transX, float transY) {
        // The run frame is chosen from the stage's deltaTime, whereas the walk states below pick
        // their frame by distance moved.
        image = assets.runAnimation.getFrame(stage.deltaTime, character);
        graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
    }

    @Override
    public void drawPortrait(float transX, float transY, float depth) {
        // Shadow width scales with depth: depth 0.5 gives 32 wide, depth 1 gives 64. The shadow
        // sits 2 below transY on the y value.
        graphics.drawImage(transX, transY - 2, 64 * depth, 64, assets.shadow);
    }

    @Override
    public void drawScaled(float transX, float transY, float scale, float axis) {
        // The key frame follows distanceMoved, so the walk cycle advances with movement rather
        // than time; here the caller supplies the width factor and height.
        image = assets.walkAnimation.getKeyFrame(character.distanceMoved);
        graphics.drawImage(transX, transY, scale * character.lane, axis, image);
    }

    @Override
    public void endDraw() {
        graphics.flush();
    }

    @Override
    public void drawDefault(float transX, float transY) {
        image = assets.walkAnimation.getKeyFrame(character.distanceMoved);
        // 384 / 4 is integer division giving 96, so walking draws 96 times lane wide.
        graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
    }

    @Override
    public void drawState2(float transX, float transY) {
        // Dash uses fixed widths that ignore lane: +96 here and -96 in drawState1, so the two
        // states draw the same frame mirrored by the sign of the width.
        image = assets.dashAnimation.getKeyFrame(character.distanceMoved);
        graphics.drawImage(transX, transY, (384 / 4), 144, image);
    }

    @Override
    public void drawState1(float transX, float transY) {
        image = assets.dashAnimation.getKeyFrame(character.distanceMoved);
        graphics.drawImage(transX, transY, -(384 / 4), 144, image);
    }

    @Override
    public void drawState3(float transX, float transY) {
        // Step frames are fetched by lastStep, and the branches below key on character.frameIndex.
        image = assets.specialAnimation.getStepFrame(character.lastStep, character);
        // Only on frame 0 is maxSpeed reset to 40, while hitCount is set to 3 on every frame of
        // this state.
        if(character.frameIndex == 0) {
            character.maxSpeed = 40;
        }
        character.hitCount = 3;
        // Frames 2 and 3 are drawn wider, 192 instead of 144, and shifted 8 along lane.
        if(character.frameIndex != 2 && character.frameIndex != 3) {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX + (8 * character.lane), transY, (192 * character.lane), 144, image);
        }
    }

    @Override
    public void drawState4(float transX, float transY) {
        image = assets.chargeAnimation.getStepFrame(character.lastStep, character);
        if(character.frameIndex == 0) {
            character.maxSpeed = 40;
        }
        character.hitCount = 3;
        // Frame 3 alone is shifted 52 along lane; for example, transX 100 with lane -1 draws at
        // 48.
        if(character.frameIndex == 3) {
            graphics.drawImage(transX + (52 * character.lane), transY, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        }
    }

    @Override
    public void drawState5(float transX, float transY) {
        image = assets.blockAnimation.getStepFrame(character.lastStep, character);
        if(character.frameIndex == 0) {
            character.maxSpeed = 40;
        }
        // hitCount is 2 here, against 3 in the two states above.
        character.hitCount = 2;
        // Frame 6 alone is drawn narrower, 96 rather than 144.
        if(character.frameIndex == 6) {
            graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        }
    }

    @Override
    public void drawState6(float transX, float transY) {
        image = assets.kickAnimation.getStepFrame(character.lastStep, character);
        // Frames 0 to 8 use width 144; later frames, and any negative index, fall to 96. This
        // state leaves hitCount and maxSpeed untouched.
        if(character.frameIndex >= 0 && character.frameIndex <= 8) {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
        }
    }

    @Override
    public void drawState7(float transX, float transY) {
        image = assets.ultimateAnimation.getStepFrame(character.lastStep, character);
        character.hitCount = 8;
        // Frame 7 is lowered by 48 (12 * 4) on y; every other frame keeps transY.
        if(character.frameIndex == 7) {
            graphics.drawImage(transX, transY + 12 * 4, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        }
    }

    @Override
    public void drawState8(float transX, float transY) {
        image = assets.skillAnimation.getKeyFrame(character.distanceMoved);
        graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
    }

    @Override
    public void drawState9(float transX, float transY) {
        image = assets.castAnimation.getKeyFrame(character.distanceMoved);
        graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
    }

    @Override
    public void drawState10(float transX, float transY) {
        // Same pose region as drawState13.
        image = assets.pose;
        graphics.drawImage(transX, transY, ((384/4) * character.lane), 144, image);
    }

    @Override
    public void drawState11(float transX, float transY) {
        image = assets.throwRegion;
        graphics.drawImage(transX, transY, ((384/4) * character.lane), 144, image);
    }

    @Override
    public void drawState12(float transX, float transY) {
        image = assets.grabRegion;
        graphics.drawImage(transX, transY, ((384/4) * character.lane), 144, image);
    }

    @Override
    public void drawState13(float transX, float transY) {
        image = assets.pose;
        graphics.drawImage(transX, transY, ((384/4) * character.lane), 144, image);
    }

    @Override
    public void drawState14(float transX, float transY) {
        image = assets.readyRegion;
        graphics.drawImage(transX, transY, ((384/4) * character.lane), 144, image);
    }

    @Override
    public void drawState15(float transX, float transY) {
        image = assets.hitRegion;
        // From here on, widths use character.facing instead of lane.
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawState16(float transX, float transY) {
        image = assets.jumpRegion;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawState17(float transX, float transY) {
        image = assets.fallRegion;
        graphics.drawImage(transX, transY, (144 * character.facing), 144, image);
    }

    @Override
    public void drawOverlay(float transX, float transY) {
        // Overlay and aura draw shared regions from GameResources rather than from this fighter's
        // sprite set.
        image = GameResources.teleportStand;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawState21(float transX, float transY) {
        image = assets.thumbnailRegion;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawAura(float transX, float transY) {
        image = GameResources.teleportGround;
        // The aura is square, 96 by 96, unlike the 144-high body frames.
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 384 / 4, image);
    }

    @Override
    public void drawState18(float transX, float transY) {
        // Jump uses step frames but, unlike the attack states, sets no hitCount or maxSpeed.
        image = assets.jumpAnimation.getStepFrame(character.lastStep, character);
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void setPosition(float transX, float transY) {
        // Draws nothing. Only while animationId is 6 does it set hitCount to 5 and call
        // triggerGuard with 4, 0.1f and 8, and it repeats this on every call while that id holds.
        if(character.animationId == 6) {
            character.hitCount = 5;
            character.triggerGuard(4, 0.1f, 8);
        }
    }

    @Override
    public void drawState19(float transX, float transY) {
        image = assets.specialMoveAnimation.getStepFrame(character.lastStep, character);
        // hitCount is set to 19 on every frame, and maxSpeed to 50 on frame 0 only.
        character.hitCount = 19;
        if(character.frameIndex == 0) {
            character.maxSpeed = 50;
        }
        // Before frame 10 the body is 192 wide; from frame 10 on it is 144 wide.
        if(character.frameIndex >= 10) {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, (192 * character.lane), 144, image);
        }
        // Frames 10 to 13 add an attack effect 100 (25 * 4) ahead along lane and 48 lower, using
        // attackAnimation frames 0 to 3; frame 12, for example, shows effect frame 2.
        if(character.frameIndex >= 10 && character.frameIndex <= 13) {
            graphics.drawImage(transX + (25 * 4 * character.lane),
                    transY + (12 * 4),
                    ((384 / 4) * character.lane), 144,
                    assets.attackAnimation.getFrame(character.frameIndex - 10));
        } else if(character.frameIndex >= 14 && character.frameIndex <= 21) {
            graphics.drawImage(transX + (25 * 4 * character.lane),
                    transY + (6 * 4),
                    ((384 / 4) * character.lane), 384 / 2,
                    assets.attackAnimation.getFrame(character.frameIndex - 14));
        }
    }

    @Override
    public void drawState20(float transX, float transY) {
        image = assets.victoryAnimation.getStepFrame(character.lastStep, character);
        character.hitCount = 10;
        // On frame 0, maxSpeed jumps to 500, far above the 40 or 50 set by the other states.
        if(character.frameIndex == 0) {
            character.maxSpeed = 500;
        }
        // Frames 5 and 6 are 192 wide and shifted 48 along lane; frames 7 and 8 keep the width
        // without the shift.
        if(character.frameIndex >= 5 && character.frameIndex <= 6) {
            graphics.drawImage(transX + (48 * character.lane),
                    transY, (192 * character.lane),
                    144, image);
        } else if(character.frameIndex >= 7 && character.frameIndex <= 8) {
            graphics.drawImage(transX, transY, (192 * character.lane), 144, image);
        } else if(character.frameIndex == 9 || character.frameIndex == 10 || character.frameIndex == 11 || character.frameIndex == 12) {
            graphics.drawImage(transX + (74.25f * 4 * character.lane),
                    transY - 16.5f,
                    ((384 / 4) * (7 * character.lane)),
                    144,
                    image);
        } else if(character.frameIndex >= 13 && character.frameIndex <= 14) {
            graphics.drawImage(transX, transY, (144 * character.lane), 144, image);
        } else {
            graphics.drawImage(transX, transY, ((384 / 4) * character.lane), 144, image);
        }
    }
}
