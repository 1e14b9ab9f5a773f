package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter's poses from its asset set. Several draw methods also write moveType and
 * attackPower on the fighter, so calling them changes fighter state as well as the picture.
 */
public class CharacterRenderer3 extends Scene {

    /**
     * The opponent is picked by reference comparison with stage.player1, so any fighter that is
     * not player1 gets player1 as its opponent.
     */
    public CharacterRenderer3(Graphics graphics, BattleController stage, Fighter character) {
        this.graphics = graphics;
        this.stage = stage;
        this.character = character;
        assets = character.assets;
        animation = assets.animation;
        // the opponent is whichever player this renderer does not draw
        opponent = (this.character == stage.player1)? stage.player2 : stage.player1;
        character.hasRenderer = true;
    }

    @Override
    public void advance() {
        animation.update();
    }

    @Override
    public void release() {

    }

    @Override
    public void drawAnimation() {
        graphics.drawAnimation(animation);
    }

    @Override
    public void drawStand(float transX, float transY) {
        // The stand frame comes from the stage clock, not the fighter's own stateTime.
        image = assets.standAnimation.getLoopingFrame(stage.elapsedTime, character);
        // Widths are multiplied by direction, so their sign follows the fighter. 144 is the wide
        // frame, and 384 / 4 used elsewhere is integer division giving 96.
        graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
    }

    @Override
    public void drawShadow(float transX, float transY, float depth) {
        // Shadow width scales with depth, so depth 0.5 gives 32 by 64, drawn 2 above transY.
        graphics.drawImage(transX, transY - 2, 64 * depth, 64, assets.shadow);
    }

    @Override
    public void drawScaled(float transX, float transY, float scale, float axis) {
        image = assets.guardAnimation.getKeyFrame(character.stateTime);
        // scale and axis become width and height, and only scale takes the direction sign.
        graphics.drawImage(transX, transY, scale * character.direction, axis, image);
    }

    @Override
    public void flush() {
        graphics.flush();
    }

    @Override
    public void drawGuard(float transX, float transY) {
        image = assets.guardAnimation.getKeyFrame(character.stateTime);
        graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
    }

    @Override
    public void drawHit(float transX, float transY) {
        image = assets.hitAnimation.getKeyFrame(character.stateTime);
        // Hit and block ignore direction: hit always uses +96 width and block always uses -96.
        graphics.drawImage(transX, transY, (384 / 4), 144, image);
    }

    @Override
    public void drawBlock(float transX, float transY) {
        image = assets.hitAnimation.getKeyFrame(character.stateTime);
        graphics.drawImage(transX, transY, -(384 / 4), 144, image);
    }

    @Override
    public void drawAttack(float transX, float transY) {
        image = assets.attackAnimation.getFrame(character.actionTime, character);
        // attackPower is set only in phase 0, while moveType is rewritten on every call.
        if(character.phase == 0) {
            character.attackPower = 40;
        }
        character.moveType = 3;
        if(character.phase != 2 && character.phase != 3) {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        } else {
            // Phases 2 and 3 use the 192 frame, shifted 8 along direction.
            graphics.drawImage(transX + (8 * character.direction), transY, (192 * character.direction), 144, image);
        }
    }

    @Override
    public void drawAttackAlt(float transX, float transY) {
        image = assets.attackAltAnimation.getFrame(character.actionTime, character);
        if(character.phase == 0) {
            character.attackPower = 40;
        }
        character.moveType = 3;
        if(character.phase == 3) {
            // Phase 3 is shifted 52 along direction.
            graphics.drawImage(transX + (52 * character.direction), transY, (144 * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        }
    }

    @Override
    public void drawSkill(float transX, float transY) {
        image = assets.skillAnimation.getFrame(character.actionTime, character);
        if(character.phase == 0) {
            character.attackPower = 40;
        }
        character.moveType = 2;
        if(character.phase == 6) {
            graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        }
    }

    @Override
    public void drawDash(float transX, float transY) {
        image = assets.dashAnimation.getFrame(character.actionTime, character);
        // Phases 0 to 8 draw 144 wide. Every other phase, negatives included, draws 96 wide.
        if(character.phase >= 0 && character.phase <= 8) {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
        }
    }

    @Override
    public void drawJump(float transX, float transY) {
        image = assets.jumpAnimation.getFrame(character.actionTime, character);
        character.moveType = 8;
        if(character.phase == 7) {
            // Phase 7 is drawn 48 lower (12 * 4).
            graphics.drawImage(transX, transY + 12 * 4, (144 * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        }
    }

    @Override
    public void drawCrouch(float transX, float transY) {
        image = assets.crouchAnimation.getKeyFrame(character.stateTime);
        graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
    }

    @Override
    public void drawFall(float transX, float transY) {
        image = assets.fallAnimation.getKeyFrame(character.stateTime);
        graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
    }

    @Override
    public void drawWalk(float transX, float transY) {
        image = assets.pose;
        graphics.drawImage(transX, transY, ((384/4) * character.direction), 144, image);
    }

    @Override
    public void drawRun(float transX, float transY) {
        image = assets.runImage;
        graphics.drawImage(transX, transY, ((384/4) * character.direction), 144, image);
    }

    @Override
    public void drawKnockback(float transX, float transY) {
        image = assets.knockbackImage;
        graphics.drawImage(transX, transY, ((384/4) * character.direction), 144, image);
    }

    @Override
    public void drawStun(float transX, float transY) {
        image = assets.pose;
        graphics.drawImage(transX, transY, ((384/4) * character.direction), 144, image);
    }

    @Override
    public void drawGrab(float transX, float transY) {
        image = assets.grabImage;
        graphics.drawImage(transX, transY, ((384/4) * character.direction), 144, image);
    }

    @Override
    public void drawThrow(float transX, float transY) {
        image = assets.throwImage;
        // From here on, the width sign follows facing instead of direction.
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawBurst(float transX, float transY) {
        image = assets.burstImage;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawCharge(float transX, float transY) {
        image = assets.chargeImage;
        graphics.drawImage(transX, transY, (144 * character.facing), 144, image);
    }

    @Override
    public void drawDefeat(float transX, float transY) {
        image = GameResources.teleportStand;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawVictory(float transX, float transY) {
        image = assets.victoryImage;
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawIntro(float transX, float transY) {
        image = GameResources.teleportGround;
        // Intro is drawn 96 high instead of 144.
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 384 / 4, image);
    }

    @Override
    public void drawSpecial(float transX, float transY) {
        image = assets.specialAnimation.getFrame(character.actionTime, character);
        graphics.drawImage(transX, transY, ((384/4) * character.facing), 144, image);
    }

    @Override
    public void drawHitstop(float transX, float transY) {
        // Draws nothing. Only in state 6 does it set moveType 5 and call triggerEffect with 4,
        // 0.1f and 8.
        if(character.state == 6) {
            character.moveType = 5;
            character.triggerEffect(4, 0.1f, 8);
        }
    }

    @Override
    public void drawSuper(float transX, float transY) {
        image = assets.superAnimation.getFrame(character.actionTime, character);
        character.moveType = 19;
        if(character.phase == 0) {
            character.attackPower = 50;
        }
        // From phase 10 on, the body uses the 144 frame. Earlier phases use 192.
        if(character.phase >= 10) {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, (192 * character.direction), 144, image);
        }
        // Phases 10 to 13 overlay attackAnimations frames 0 to 3, and phases 14 to 21 overlay
        // frames 0 to 7 at 192 high. Both overlays sit 100 ahead (25 * 4) and 48 or 24 lower.
        if(character.phase >= 10 && character.phase <= 13) {
            graphics.drawImage(transX + (25 * 4 * character.direction),
                    transY + (12 * 4),
                    ((384 / 4) * character.direction), 144,
                    assets.attackAnimations.getFrameAt(character.phase - 10));
        } else if(character.phase >= 14 && character.phase <= 21) {
            graphics.drawImage(transX + (25 * 4 * character.direction),
                    transY + (6 * 4),
                    ((384 / 4) * character.direction), 384 / 2,
                    assets.attackAnimations.getFrameAt(character.phase - 14));
        }
    }

    @Override
    public void drawUltimate(float transX, float transY) {
        image = assets.ultimateAnimation.getFrame(character.actionTime, character);
        character.moveType = 10;
        if(character.phase == 0) {
            // attackPower is 500 here, against 40 for attack, alt attack and skill and 50 for
            // super.
            character.attackPower = 500;
        }
        if(character.phase >= 5 && character.phase <= 6) {
            graphics.drawImage(transX + (48 * character.direction),
                    transY, (192 * character.direction),
                    144, image);
        } else if(character.phase >= 7 && character.phase <= 8) {
            graphics.drawImage(transX, transY, (192 * character.direction), 144, image);
        } else if(character.phase == 9 || character.phase == 10 || character.phase == 11 || character.phase == 12) {
            // Phases 9 to 12 stretch the frame to 672 wide (96 * 7), shifted 297 ahead (74.25 * 4)
            // and 16.5 up.
            graphics.drawImage(transX + (74.25f * 4 * character.direction),
                    transY - 16.5f,
                    ((384 / 4) * (7 * character.direction)),
                    144,
                    image);
        } else if(character.phase >= 13 && character.phase <= 14) {
            graphics.drawImage(transX, transY, (144 * character.direction), 144, image);
        } else {
            graphics.drawImage(transX, transY, ((384 / 4) * character.direction), 144, image);
        }
    }
}
