/*
 * Drives the left fighter of a battle one frame at a time. update ticks the timers and sends the
 * fighter's own hit, grab, stun and knockdown states to their handlers. Otherwise it either starts
 * an action from the current input or continues the action already running. Two values steer this:
 * state, the phase that dispatchState runs, and actionQueue, which is empty only while a new input
 * may start an action. dispatchAction fills the queue and enters a phase, and most phases end in
 * setIdle. updateIdle then clears per-action leftovers and empties the queue once the input reads
 * 0.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BattleStateMachine {

    /**
     * Every fighter, collision, callback and stage access goes through this controller.
     * leftFighter is the one driven here; rightFighter is read as the opponent and is written only
     * by the counter moves and by the resets that clear its dying flag.
     */
    BattleController scene;
    /**
     * Set again on any frame whose input reads 0. recordInput clears it, so a held key counts as
     * one press, and only a release followed by a re-press can be marked as a double press.
     */
    private boolean inputReady = true;
    /**
     * Set after a double-press dash. While it is true, update skips both dispatchers until 150 ms
     * of wall-clock time have passed since recoverStartMillis.
     */
    private boolean recovering = false;
    /**
     * Written at the end of each update by recordInput and read by the dash methods on later
     * frames.
     */
    private boolean repeatedInput = false;
    private long recoverStartMillis = 0;
    private long lastInputTime = 0;
    private int lastInputKey = 0;
    /**
     * Shared by every BallBouncer spawned by spawnEffects.
     */
    Random rng = new Random();
    /**
     * Restarted when an attack finishes or is cancelled, and stopped by update after 0.6 s.
     * chargeSkill uses it as the window in which a new attack chains to a higher power, and the
     * dashes use its first 0.2 s to choose the defense branch.
     */
    EffectPlayer chargeTimer = new EffectPlayer();
    /**
     * Measures the hitstun set through setHitstunLength while the fighter's state is 14.
     * updateStart restarts and stops it, and updateBlocked stops it so a new hit is timed from
     * scratch.
     */
    EffectPlayer cooldownTimer = new EffectPlayer();
    /**
     * Phase number that dispatchState switches on. It mostly equals the number queued for the
     * action (3, 4, 5, 7, 8, 9, 10, 11, 12), with 1 for idle, 0 for the stance restore and 6 set
     * by updateStun.
     */
    int state = 0;
    /**
     * 0 until updateSpawnPhase spawns its first batch of pickups; updateIdle puts it back to 0.
     */
    int spawnStage = 0;
    /**
     * Set to -20 or 20 by ordinary dashes and zeroed by updateIdle and updateStun.
     */
    float pushSpeed = 0;
    float lastDelta = 0;
    /**
     * Set by phases that last only while their input is held. When the input reads 0, update calls
     * setIdle, and updateIdle clears the flag again.
     */
    boolean idleRequested = false;
    /**
     * While true, startSkillCharge refuses a new attack. It is set when chargeSkill closes a chain
     * at combo level 3, or by updateIdle at combo level 3 in stance 3. It is cleared when
     * chargeTimer runs out, by cancelSkill and by updateStun.
     */
    boolean skillReady = false;
    /**
     * Chooses each frame between updateEffects and clearEffects, so clearing it discards every
     * pending pickup on the next update.
     */
    public boolean hasEffects = false;
    /**
     * Parallel to effects: the point at index i is passed to the bouncer at index i, so both lists
     * are always added to and removed from together.
     */
    public List<Point> effectPositions = new ArrayList<>();
    public List<BallBouncer> effects = new ArrayList<>();
    /**
     * Empty means update asks dispatchAction for a new action; any entry means dispatchState keeps
     * running the current phase. Only the first element is read, and a 6 there marks that
     * updateStun has already run for the current stun.
     */
    List<Integer> actionQueue;
    /**
     * Closing hits and counters already spent in this action. The final hit of hurtLoop and
     * knockdownLoop and the move in updateCounterAttack fire only while it is 0; updateIdle,
     * resetToIdle and resetAll zero it.
     */
    int attackCount = 0;
    /**
     * Asks updateIdle to start the cutscene the next time it runs.
     */
    boolean pendingEnter = false;

    /**
     * Leaves actionQueue empty, so the first update whose routing reaches the action logic goes to
     * dispatchAction.
     */
    public BattleStateMachine(BattleController scene) {
        this.scene = scene;
        actionQueue = new ArrayList<Integer>();
        scene.leftFighter.setAttackType(0);
        scene.leftFighter.velocityY = -80;
    }


    /**
     * A hit lands once hitCount is positive and frameIndex has reached it, unless the fighter is
     * invincible. With waitingForHit the hit repeats only each time the fighter timer reaches
     * hitDelay, and the reset starts the next interval; without it, onHit runs on every frame the
     * condition holds.
     */
    private void attackPhase() {

        if (scene.leftFighter.hitCount > 0 && !scene.leftFighter.invincible && scene.leftFighter.hitCount <= scene.leftFighter.frameIndex) {
            if (scene.leftFighter.waitingForHit) {
                if (scene.leftFighter.timer.getValue() >= scene.leftFighter.hitDelay) {
                    scene.collisions.onHit(scene.leftFighter, scene.rightFighter);
                    scene.leftFighter.timer.reset();
                }
            } else {
                scene.collisions.onHit(scene.leftFighter, scene.rightFighter);
            }
        }


        // Holding input 1 or 2 during this part of the attack sets defense 1 or 2.
        if (scene.getState() == 1) {
            scene.leftFighter.setDefense(1);
        }

        if (scene.getState() == 2) {
            scene.leftFighter.setDefense(2);
        }

    }

    /**
     * Runs while actionState is 3. An invincible fighter skips the closing hit and the callback
     * and only has its flag cleared. Setting actionState to 0 makes the next updateSkill call
     * setIdle, and restarting chargeTimer opens the 0.6 s window that chargeSkill reads for
     * chaining.
     */
    private void finishAttack() {
        if (!scene.leftFighter.invincible) {
            scene.collisions.onHit(scene.leftFighter, scene.rightFighter);
        }
        if (!scene.leftFighter.invincible) {
            // facingRight chooses whether the end of the attack is reported through onEnd or
            // onFail.
            if (scene.leftFighter.facingRight) {
                scene.attackCallbacks.onEnd();
            } else {
                scene.attackCallbacks.onFail();
            }
        } else {
            scene.leftFighter.invincible = false;
        }
        scene.leftFighter.maxSpeed = 15;
        scene.leftFighter.hitCount = 0;
        if (scene.rightFighter.dying) {
            scene.rightFighter.dying = false;
        }
        chargeTimer.reset();
        scene.leftFighter.actionState = 0;
        idleRequested = true;
    }

    /**
     * Sets the power of the attack being started. A running chargeTimer means the previous attack
     * ended less than 0.6 s ago, so power climbs with the combo level: level 1 gives 2 and level 2
     * gives 3. At level 3, stance 1 gives power 4 and stance 2 gives power 5, both with defense 3.
     * At level 3 the chain closes whatever the stance: the timer stops and skillReady blocks
     * further attacks. Outside the window the power falls back to 1.
     */
    private void chargeSkill() {

        if (chargeTimer.isRunning()) {
            if (scene.leftFighter.getComboLevel() <= 2) {
                scene.leftFighter.setAttackPower(scene.leftFighter.getComboLevel() + 1); //1, 2, 3
            } else if (scene.leftFighter.getComboLevel() == 3) {
                if (scene.leftFighter.getStance() == 1) {
                    scene.leftFighter.setAttackPower(4);
                    scene.leftFighter.setDefense(3);
                } else if (scene.leftFighter.getStance() == 2) {
                    scene.leftFighter.setAttackPower(5);
                    scene.leftFighter.setDefense(3);
                }
                chargeTimer.stop();
                skillReady = true;
            }
        } else {
            scene.leftFighter.setAttackPower(1);
        }


    }

    /**
     * Enters phase 9 only with at least 40 stamina, the amount hurtStart drains. frameIndex and
     * actionState are reset so updateHurt begins at hurtStart; below 40 stamina the input only
     * leads to idle.
     */
    private void updateJumpLanding() {
        if (scene.leftFighter.stamina >= 40) {
            if (scene.leftFighter.frameIndex != 0) {
                scene.leftFighter.frameIndex = 0;
            }
            scene.leftFighter.actionState = 1;
            state = 9;
            scene.leftFighter.active = true;
        } else {
            setIdle();
        }
    }

    /**
     * Phase 9, dispatched on actionState in the same way as updateSkill. Its end goes through
     * resetToIdle, which leaves waitingForHit as it is.
     */
    private void updateHurt() {

        scene.leftFighter.setAttackType(8);
        switch (scene.leftFighter.actionState) {
            case 0:
                setIdle();
                break;
            case 1:
                hurtStart();
                break;
            case 2:
                hurtLoop();
                break;
            case 3:
                resetToIdle();
                break;
        }

    }


    /**
     * Costs 40 stamina and shows animation 19. The fighter starts guarding only when cooldown is
     * 0, the same case in which hurtLoop uses the locked, timed hits. bonusB counts each call.
     */
    private void hurtStart() {

        if (scene.leftFighter.cooldown == 0) {
            scene.leftFighter.animationId = 19;
            scene.leftFighter.drainStamina(40);
            scene.leftFighter.guarding = true;
        } else {
            scene.leftFighter.animationId = 19;
            scene.leftFighter.drainStamina(40);
        }
        scene.attackCallbacks.onStart();
        scene.leftFighter.bonusB++;
    }

    /**
     * Two hit modes. With cooldown 0 and the fighter locked, hits come from hitEffect.bounds:
     * short power-6 pulses during the first second, then a single power-7 hit guarded by
     * attackCount. Otherwise it follows the frame and hitDelay rule of attackPhase, but through
     * startHit, with power 6 for delayed hits and 7 for immediate ones.
     */
    private void hurtLoop() {

        if (scene.leftFighter.cooldown == 0) {
            if (scene.leftFighter.locked) {
                if (scene.leftFighter.timer.getValue() < 1.0f) {
                    scene.leftFighter.setAttackPower(6);
                    // timer*10/2 equals timer*5, so a pulse fires when that value is within 0.1
                    // above an even number. At t = 0.40 the value is 2.0 and 2.0 % 2 = 0, so it
                    // hits; at t = 0.20 the value is 1.0 and it does not. The window is 0.02 s
                    // wide every 0.4 s, so a frame has to fall inside it.
                    if (scene.leftFighter.timer.getValue() * 10 / 2 % 2 <= 0.1) {
                        scene.collisions.onHit(scene.leftFighter.hitEffect.bounds, scene.leftFighter, scene.rightFighter);
                    }
                } else if (attackCount == 0) {
                    scene.leftFighter.setAttackPower(7);
                    scene.collisions.onHit(scene.leftFighter.hitEffect.bounds, scene.leftFighter, scene.rightFighter);
                    attackCount++;
                    scene.leftFighter.hitEffect.hitState = 3;
                    // The extra WanderBehavior item is added only if the fighter is invincible at
                    // this point and GameSettings has visual effects enabled.
                    if (scene.leftFighter.invincible) {
                        if (GameSettings.vfxEnabled) {
                            scene.items.add(new WanderBehavior(new Random(), scene.rightFighter, scene.leftFighter));
                        }
                    }
                }
            }
        } else {

            if (scene.leftFighter.hitCount > 0 && !scene.leftFighter.invincible && scene.leftFighter.hitCount <= scene.leftFighter.frameIndex) {
                if (scene.leftFighter.waitingForHit) {
                    scene.leftFighter.setAttackPower(6);
                    if (scene.leftFighter.timer.getValue() >= scene.leftFighter.hitDelay) {
                        scene.collisions.startHit(scene.leftFighter, scene.rightFighter);
                        scene.leftFighter.timer.reset();
                    }
                } else {
                    scene.leftFighter.setAttackPower(7);
                    scene.collisions.startHit(scene.leftFighter, scene.rightFighter);
                }

            }

        }

    }

    /**
     * Same as updateJumpLanding but needs 80 stamina, matching knockdownStart, and sets
     * active false.
     */
    private void checkLaunch() {
        if (scene.leftFighter.stamina >= 80) {
            if (scene.leftFighter.frameIndex != 0) {
                scene.leftFighter.frameIndex = 0;
            }
            scene.leftFighter.actionState = 1;
            state = 10;
            scene.leftFighter.active = false;
        } else {
            setIdle();
        }
    }

    /**
     * Phase 10, the counterpart of updateHurt with attack type 9. Its end goes through resetAll,
     * so waitingForHit is cleared as well.
     */
    private void updateLaunch() {
        scene.leftFighter.setAttackType(9);
        switch (scene.leftFighter.actionState) {
            case 0:
                setIdle();
                break;
            case 1:
                knockdownStart();
                break;
            case 2:
                knockdownLoop();
                break;
            case 3:
                resetAll();
                break;
        }
    }

    /**
     * Same shape as hurtStart, but keyed on lockTimer instead of cooldown, costing 80 stamina,
     * showing animation 20 and counting in bonusC.
     */
    private void knockdownStart() {
        if (scene.leftFighter.lockTimer == 0) {
            scene.leftFighter.animationId = 20;
            scene.leftFighter.drainStamina(80);
            scene.leftFighter.guarding = true;
        } else {
            scene.leftFighter.animationId = 20;
            scene.leftFighter.drainStamina(80);
        }
        scene.attackCallbacks.onStart();
        scene.leftFighter.bonusC++;
    }

    /**
     * Matches hurtLoop except that lockTimer, not cooldown, chooses between the locked timed hits
     * and the frame-based hits.
     */
    private void knockdownLoop() {

        if (scene.leftFighter.lockTimer == 0) {
            if (scene.leftFighter.locked) {
                if (scene.leftFighter.timer.getValue() < 1.0f) {
                    scene.leftFighter.setAttackPower(6);
                    if (scene.leftFighter.timer.getValue() * 10 / 2 % 2 <= 0.1) {
                        scene.collisions.onHit(scene.leftFighter.hitEffect.bounds, scene.leftFighter, scene.rightFighter);
                    }
                } else if (attackCount == 0) {
                    scene.leftFighter.setAttackPower(7);
                    scene.collisions.onHit(scene.leftFighter.hitEffect.bounds, scene.leftFighter, scene.rightFighter);
                    attackCount++;
                    scene.leftFighter.hitEffect.hitState = 3;
                    if (scene.leftFighter.invincible) {
                        if (GameSettings.vfxEnabled) {
                            scene.items.add(new WanderBehavior(new Random(), scene.rightFighter, scene.leftFighter));
                        }
                    }
                }
            }


        } else {
            if (scene.leftFighter.hitCount > 0 && !scene.leftFighter.invincible && scene.leftFighter.hitCount <= scene.leftFighter.frameIndex) {
                if (scene.leftFighter.waitingForHit) {
                    scene.leftFighter.setAttackPower(6);
                    if (scene.leftFighter.timer.getValue() >= scene.leftFighter.hitDelay) {
                        scene.collisions.startHit(scene.leftFighter, scene.rightFighter);
                        scene.leftFighter.timer.reset();
                    }
                } else {
                    scene.leftFighter.setAttackPower(7);
                    scene.collisions.startHit(scene.leftFighter, scene.rightFighter);
                }

            }

        }
    }

    /**
     * Runs while the fighter's own state is 10, outside the phase dispatch. At actionState 0 it
     * queues 1 and sets idle, so dispatchState resumes with updateIdle. actionState 1 and 2 are
     * left alone, and 3 drops back to 0, which the next call turns into idle.
     */
    private void updateKnockdown() {
        switch (scene.leftFighter.actionState) {
            case 0:
                scene.leftFighter.setAttackType(0);
                actionQueue.clear();
                actionQueue.add(1);
                setIdle();
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                clearPhase();
                break;
        }
    }

    private void clearPhase() {
        scene.leftFighter.actionState = 0;
    }


    /**
     * Puts both fighters in hitstun and sets phase 11. With an alternate form, the stage gets a
     * new fighter1: from the alt form when jumping is false and from the normal form when it is
     * true. cooldown and lockTimer are then reloaded from the host for that form, and their values
     * decide which hit mode hurtLoop and knockdownLoop use.
     */
    private void startCutscene() {
        state = 11;

        if (scene.host.leftHasAltForm) {
            if (!scene.leftFighter.jumping) {
                scene.stage.fighter1 = scene.stage.createFighter(scene.leftFighter, scene.host.leftAltForm, scene.host.getLeftCharacter());
                scene.stage.fighter1.play();
                scene.leftFighter.airborne = false;
                scene.leftFighter.frozen = true;
                scene.startHitstun(scene.leftFighter);
                scene.startHitstun(scene.rightFighter);
                scene.leftFighter.setAttackType(11);
                scene.leftFighter.animationId = 24;
                scene.leftFighter.cooldown = scene.host.getDashStyle(scene.host.getLeftCharacter(), scene.host.leftAltForm);
                scene.leftFighter.lockTimer = scene.host.getSpecialStyle(scene.host.getLeftCharacter(), scene.host.leftAltForm);
            } else {
                scene.stage.fighter1 = scene.stage.createFighter(scene.leftFighter, scene.host.getLeftForm(), scene.host.getLeftCharacter());
                scene.stage.fighter1.play();
                scene.leftFighter.airborne = true;
                scene.leftFighter.superArmor = false;
                scene.leftFighter.canBlock = false;
                scene.leftFighter.frozen = true;
                // circleRadius reaches the farther stage bound in steps of 16. With center.x 320,
                // boundLow 0 and boundHigh 800, the first value is 20 and the second is 30, so 30
                // is kept.
                scene.stage.circleRadius = (int) Math.ceil((scene.leftFighter.center.x - scene.boundLow) / 16);

                if (scene.stage.circleRadius < ((scene.boundHigh - scene.leftFighter.center.x) / 16)) {
                    scene.stage.circleRadius = (int) Math.ceil((scene.boundHigh - scene.leftFighter.center.x) / 16);
                }
                scene.startHitstun(scene.leftFighter);
                scene.startHitstun(scene.rightFighter);
                scene.leftFighter.cooldown = scene.host.getDashStyle(scene.host.getLeftCharacter(), scene.host.getLeftForm());
                scene.leftFighter.lockTimer = scene.host.getSpecialStyle(scene.host.getLeftCharacter(), scene.host.getLeftForm());
            }
        } else {
            if (!scene.leftFighter.jumping) {
                scene.leftFighter.frozen = true;
            } else {
                scene.leftFighter.frozen = true;
                scene.stage.circleRadius = (int) Math.ceil((scene.leftFighter.center.x - scene.boundLow) / 16);

                if (scene.stage.circleRadius < ((scene.boundHigh - scene.leftFighter.center.x) / 16)) {
                    scene.stage.circleRadius = (int) Math.ceil((scene.boundHigh - scene.leftFighter.center.x) / 16);
                }

            }
            scene.startHitstun(scene.leftFighter);
            scene.startHitstun(scene.rightFighter);
        }
    }

    /**
     * Phase 11 returns early each frame until its signal arrives: airborne turning true for the
     * alt-form entry, lightningEffect becoming ready for the plain entry, and hitLocked for either
     * exit. An entry sets jumping, which makes update drain the gauge, and starts a movement
     * matching the opponent's state 7, 8 or 9; an exit clears jumping. Both unfreeze the fighter,
     * zero circleRadius, end the opponent's hitstun and finish in setIdle.
     */
    private void updateCutscene() {
        if (scene.host.leftHasAltForm) {
            if (!scene.leftFighter.jumping) {
                scene.leftFighter.animationId = 23;

                if (!scene.leftFighter.airborne) {
                    return;
                }
                scene.leftFighter.canBlock = false;
                scene.leftFighter.superArmor = false;
                scene.leftFighter.frozen = false;
                scene.leftFighter.hitLocked = false;
                scene.leftFighter.jumping = true;
                scene.stage.circleRadius = 0;
                scene.endHitstun(scene.rightFighter);
                if (scene.rightFighter.getState() == 7) {
                    scene.movement.startFirst();
                } else if (scene.rightFighter.getState() == 8) {
                    scene.movement.startSecond();
                } else if (scene.rightFighter.getState() == 9) {
                    scene.movement.startThird();
                }
            } else {
                if (!scene.leftFighter.hitLocked) {
                    return;
                }
                scene.endHitstun(scene.rightFighter);
                scene.leftFighter.jumping = false;
                scene.leftFighter.frozen = false;
                scene.leftFighter.hitLocked = false;
                scene.stage.circleRadius = 0;
            }
        } else {
            if (!scene.leftFighter.jumping) {

                if (GameResources.lightningEffect.ready) {
                    scene.endHitstun(scene.rightFighter);
                    GameResources.lightningEffect.play();
                } else {
                    return;
                }

                scene.leftFighter.frozen = false;

                scene.leftFighter.hitLocked = false;
                scene.leftFighter.jumping = true;
                scene.stage.circleRadius = 0;
                scene.endHitstun(scene.rightFighter);
                if (scene.rightFighter.getState() == 7) {
                    scene.movement.startFirst();
                } else if (scene.rightFighter.getState() == 8) {
                    scene.movement.startSecond();
                } else if (scene.rightFighter.getState() == 9) {
                    scene.movement.startThird();
                }
            } else {
                if (!scene.leftFighter.hitLocked) {
                    return;
                }
                scene.endHitstun(scene.rightFighter);
                scene.leftFighter.jumping = false;
                scene.leftFighter.frozen = false;
                scene.leftFighter.hitLocked = false;
                scene.stage.circleRadius = 0;
            }

        }
        setIdle();

    }

    //Phase 12
    private void updateCounter() {


        if (scene.leftFighter.lives >= 1) {
            state = 12;
        } else {
            setIdle();
        }


    }

    /**
     * Acts only while the opponent is in state 7, 8 or 9 and within reach. Reach is tested against
     * the hitEffect bounds when there is one, otherwise against the bodies, with a margin of the
     * opponent's maxSpeed plus 40. attackCount allows one counter until updateIdle resets it. If
     * the landing spot would pass rightBound or leftBound, the opponent and its effect are first
     * shifted by the fighter's width. Every path ends in setIdle, so this phase lasts a single
     * frame.
     */
    private void updateCounterAttack() {
        scene.leftFighter.setAttackType(12);
        if (scene.rightFighter.getState() == 7 ||
                scene.rightFighter.getState() == 8 ||
                scene.rightFighter.getState() == 9) {

            if (scene.rightFighter.hitEffect != null) {
                if (!scene.collidesBox(scene.rightFighter.maxSpeed + 40, scene.rightFighter.hitEffect.bounds, scene.leftFighter.bounds) || attackCount != 0) {
                    setIdle();
                    return;
                }
                // spareFloat keeps the position the fighter had before being moved.
                scene.leftFighter.spareFloat = scene.leftFighter.center.x;

                if (scene.rightFighter.center.x + (scene.rightFighter.bounds.width / 2 + scene.leftFighter.bounds.width + 5) * scene.leftFighter.lane >= scene.rightBound) {
                    scene.rightFighter.center.x -= scene.leftFighter.width;
                    scene.rightFighter.hitEffect.center.x -= scene.leftFighter.width;
                }
                if (scene.rightFighter.center.x + (scene.rightFighter.bounds.width / 2 + scene.leftFighter.bounds.width + 5) * scene.leftFighter.lane <= scene.leftBound){
                    scene.rightFighter.center.x += scene.leftFighter.width;
                    scene.rightFighter.hitEffect.center.x += scene.leftFighter.width;

                }
            } else {
                if (!scene.collidesFighters(scene.rightFighter.maxSpeed + 40, scene.rightFighter, scene.leftFighter) || attackCount != 0) {
                    setIdle();
                    return;
                }
                scene.leftFighter.spareFloat = scene.leftFighter.center.x;

                if (scene.rightFighter.center.x + (scene.rightFighter.bounds.width / 2 + scene.leftFighter.bounds.width + 5) * scene.leftFighter.lane >= scene.rightBound) {
                    scene.rightFighter.center.x -= scene.leftFighter.width;
                }
                if (scene.rightFighter.center.x + (scene.rightFighter.bounds.width / 2 + scene.leftFighter.bounds.width + 5) * scene.leftFighter.lane <= scene.leftBound){
                    scene.rightFighter.center.x += scene.leftFighter.width;
                }
            }

            // Example: opponent centered at 500, both fighters 40 wide, opponent lane 1. The
            // fighter lands at 500 - (20 + 20 + 5) = 455, leaving 5 units between the bodies.
            scene.leftFighter.center.x = scene.rightFighter.center.x -
                    (scene.rightFighter.bounds.width / 2 +
                            scene.leftFighter.bounds.width / 2 + 5) * scene.rightFighter.lane;
            // bounds are re-anchored from the new center so that collision checks made after this
            // one use the moved position.
            scene.leftFighter.bounds.origin.moveTo(scene.leftFighter.center).offset(scene.leftFighter.bounds.width / 2, scene.leftFighter.bounds.height / 2);
            scene.leftFighter.loseLife(1);
            scene.leftFighter.animationId = 21;
            scene.attackCallbacks.startGuard();
            attackCount++;
        }
        setIdle();

    }

    /**
     * lane is 1 when the opponent is at a greater x and -1 otherwise, including at equal x. The
     * counter placement in updateStart and the reach test in updateCounterAttack use it as a sign.
     */
    private void faceTarget() {
        scene.leftFighter.lane = scene.rightFighter.center.x > scene.leftFighter.center.x ? 1 : -1;
    }

    /**
     * Each bouncer starts with its own point at (0, 0), stored at the same index, and hasEffects
     * is set so update begins moving them.
     */
    private void spawnEffects(int n) {
        for (int i = 0; i < n; i++) {
            Point point = new Point(0, 0);
            effectPositions.add(point);
            BallBouncer born = new BallBouncer(rng, scene.leftFighter);
            effects.add(born);
        }
        hasEffects = true;
    }

    /**
     * First advances every bouncer with its point. Then each one that has both hit and collided
     * pays out onPickup and 4 stamina, and its entry is removed from both lists at the same index.
     */
    private void updateEffects(float delta) {
        if (effects.size() > 0) {
            for (int x = 0; x < effects.size(); x++) {
                effects.get(x).update(delta, effectPositions.get(x));
            }
            for (int x = 0; x < effects.size(); x++) {
                if (effects.get(x).hit && effects.get(x).collided) {
                    scene.attackCallbacks.onPickup();
                    scene.leftFighter.restoreStamina(4);
                    effects.remove(x);
                    effectPositions.remove(x);
                }
            }
        }
    }

    /**
     * Example: input 1 is recorded at 1000 ms, released (which sets inputReady again) and pressed
     * again at 1120 ms. 120 <= 150 and the key matches, so repeatedInput becomes true. Holding the
     * key instead keeps inputReady false, so the next frame sets repeatedInput back to false.
     * Timing uses wall-clock time, not delta.
     */
    private void recordInput(int input) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastInputTime <= 150 && input == lastInputKey && inputReady) {
            //double press
            repeatedInput = true;
        } else {
            repeatedInput = false;
        }
        lastInputTime = currentTime;
        lastInputKey = input;
        inputReady = false;
    }

    /**
     * Runs only while the queue is empty. Inputs map to phases as follows: 1 to 3, 2 to 4, 3 to 7,
     * 4 to 8, 5 to 5, 6 to 9, 7 to 10 and 10 to 12. The number is queued before the start method
     * runs, so the next update goes through dispatchState even when that method falls back to
     * setIdle. Input 0 and any other code do nothing.
     */
    private void dispatchAction() {
        switch (scene.getState()) {
            case 1:
                actionQueue.add(3);
                startForwardDash();
                break;
            case 2:
                actionQueue.add(4);
                startBackDash();
                break;
            case 3:
                actionQueue.add(7);
                startGuard();
                break;
            case 4:
                actionQueue.add(8);
                startCounter();
                break;
            case 5:
                actionQueue.add(5);
                startSkillCharge();
                break;
            case 6:
                actionQueue.add(9);
                updateJumpLanding();
                break;
            case 7:
                actionQueue.add(10);
                checkLaunch();
                break;
            case 10:
                actionQueue.add(12);
                updateCounter();
                break;
        }
    }

    /**
     * Runs the current phase every frame while the queue is non-empty; state values without a case
     * do nothing here.
     */
    private void dispatchState() {
        switch (state) {
            case 0:
                restoreStance();
                break;
            case 1:
                updateIdle();
                break;
            case 3:
                updateForwardDash();
                break;
            case 4:
                updateBackDash();
                break;

            case 5:
                updateSkill();
                break;
            case 7:
                updateSpawnPhase();
                break;
            case 8:
                updateBlockStun();
                break;
            case 9:
                updateHurt();
                break;
            case 10:
                updateLaunch();
                break;
            case 11:
                updateCutscene();
                break;
            case 12:
                updateCounterAttack();
                break;
        }
    }

    /**
     * Phase 0: clears the attack type and sets lane back from facing, replacing the value
     * faceTarget chose.
     */
    private void restoreStance() {
        scene.leftFighter.setAttackType(0);
        scene.leftFighter.lane = scene.leftFighter.facing;
    }

    //Phase 1
    private void setIdle() {
        state = 1;
    }

    /**
     * Clears whatever a finished action may have left: timers, hit state, effects, the spawn and
     * attack counters, the speed cap of 15 and the animation; it then faces the opponent.
     * Animation 17 takes priority and starts a separate action at actionState 1 instead. Once the
     * input reads 0, the phase becomes 0 and the queue empties, handing control back to
     * dispatchAction. A held input keeps the fighter idle until it is released.
     */
    private void updateIdle() {
        if (idleRequested) {
            idleRequested = false;
            if (pushSpeed != 0) {
                pushSpeed = 0;
            }
        }

        if (scene.leftFighter.animationId == 17) {
            actionQueue.clear();
            scene.leftFighter.setAttackType(10);
            scene.leftFighter.animationId = 18;
            scene.leftFighter.actionState = 1;
            return;
        }

        // At combo level 3 in stance 3 the chain is closed here rather than in chargeSkill.
        // skillReady blocks new attacks until the restarted chargeTimer passes 0.6 s, and power
        // drops to 1.
        if (scene.leftFighter.getComboLevel() == 3 && scene.leftFighter.getStance() == 3) {
            skillReady = true;
            chargeTimer.reset();
            scene.leftFighter.setAttackPower(1);
        }
        if (scene.leftFighter.frameIndex != 0) {
            scene.leftFighter.frameIndex = 0;
        }
        if (hasEffects) {
            hasEffects = false;
        }
        if (scene.leftFighter.locked) {
            scene.leftFighter.locked = false;
        }
        if (scene.leftFighter.hitEffect != null) {
            scene.leftFighter.hitEffect = null;
        }
        if (scene.leftFighter.hitbox != null) {
            scene.leftFighter.hitbox = null;
        }
        if (scene.leftFighter.timer.isRunning()) {
            scene.leftFighter.timer.stop();
        }
        if (scene.leftFighter.maxSpeed != 15) {
            scene.leftFighter.maxSpeed = 15;
        }
        if (scene.leftFighter.waitingForHit) {
            scene.leftFighter.waitingForHit = false;
        }
        // With lowHealthFlag set and jumping false, the gauge is emptied each time idle runs, so
        // updateSpawnPhase has to fill it within one stay in phase 7. The pendingEnter branch
        // below then sets it back to 83.
        if (scene.leftFighter.lowHealthFlag && !scene.leftFighter.jumping) {
            scene.leftFighter.gauge = 0;

        }

        if (spawnStage > 0) {
            spawnStage = 0;
        }
        if (attackCount > 0) {
            attackCount = 0;
        }
        faceTarget();
        if (scene.leftFighter.animationId != 0) {
            scene.leftFighter.animationId = 0;
        }
        scene.leftFighter.setAttackType(0);
        if (scene.getState() == 0) {
            state = 0;
            actionQueue.clear();
        }
        // Handled last, after the reset above: the queue is replaced with 11 and the gauge filled
        // to 83 before startCutscene, so this frame ends in phase 11.
        if (pendingEnter) {
            actionQueue.clear();
            actionQueue.add(11);
            scene.leftFighter.gauge = 83;
            startCutscene();
            pendingEnter = false;
        }

    }



    /**
     * Reached from update when the fighter's state is 13 and the queue does not start with 6.
     * Queuing 6 sends later frames to updateBlocked, so this runs once per stun. comboCount
     * chooses how much of the current action is undone, using the three resets also exposed as
     * resumeAttack, resumeDash and resumeSpecial, and is then set to 0.
     */
    private void updateStun() {
        actionQueue.clear();
        actionQueue.add(6);
        state = 6;
        if(skillReady){
            skillReady = false;
        }
        if (pushSpeed != 0) {
            pushSpeed = 0;
        }
        if (hasEffects) {
            hasEffects = false;
        }
        if (scene.leftFighter.comboCount > 0) {
            if (scene.leftFighter.comboCount == 1) {
                cancelSkill();
            } else if (scene.leftFighter.comboCount == 2) {
                resetToIdle();
            } else if (scene.leftFighter.comboCount == 3) {
                resetAll();
            }
            scene.leftFighter.comboCount = 0;

        }
    }

    //Phase 6
    private void updateBlocked() {
        switch (scene.rightFighter.getComboLevel()) {
            case 1:
                scene.leftFighter.animationId = 11;
                scene.leftFighter.setHitstunLength(0.6F);
                scene.leftFighter.setAttackType(14);
                break;
            case 2:
                scene.leftFighter.animationId = 12;
                scene.leftFighter.setHitstunLength(0.6F);
                scene.leftFighter.setAttackType(14);
                cooldownTimer.stop();
                break;
            case 3:
                scene.leftFighter.animationId = 13;
                if (scene.rightFighter.getStance() == 3) {
                    scene.leftFighter.setHitstunLength(0.4F);
                } else {
                    scene.leftFighter.setHitstunLength(0.6F);
                }
                scene.leftFighter.setAttackType(14);
                cooldownTimer.stop();
                break;
            case 4:
            case 5:
            case 7:
                scene.leftFighter.setAttackType(5);
                scene.leftFighter.frameIndex = 0;
                break;
            case 6:
                scene.leftFighter.animationId = 13;
                scene.leftFighter.setHitstunLength(0.6F);
                scene.leftFighter.setAttackType(14);
                cooldownTimer.stop();
                break;
        }

    }

    /**
     * Runs while the fighter's state is 14. A stopped cooldownTimer is only reset, and the call
     * ends there. Later calls compare its value with the hitstun length, and once the length is
     * reached they clear the hitstun and queue 1 with setIdle. Calls that get past the timer check
     * then look for a counter (animation 17 with input 10), which spends a life to move next to
     * the opponent.
     */
    private void updateStart() {
        if(!cooldownTimer.isRunning()){
            cooldownTimer.reset();
            return;
        }else {
            if (cooldownTimer.getValue() >= scene.leftFighter.getHitstunLength()) {
                scene.leftFighter.setAttackType(0);
                actionQueue.clear();
                actionQueue.add(1);
                setIdle();
                scene.leftFighter.setHitstunLength(0.0F);
                cooldownTimer.stop();
            }
        }


        // There are two reach tests, each needing a life. The first grows the opponent's hitEffect
        // by 5 on every side: origin 100,50 and size 40x20 become 95,45 and 50x30. The second
        // tests the bodies within 30. With neither, the counter is dropped and only attack type 0
        // is set.
        if (scene.leftFighter.animationId == 17 && scene.leftState == 10) {

            if (scene.rightFighter.hitEffect != null
                    && Collision.collides(new Rectangle(
                            scene.rightFighter.hitEffect.bounds.origin.x - 5,
                            scene.rightFighter.hitEffect.bounds.origin.y - 5,
                            scene.rightFighter.hitEffect.bounds.width + 10,
                            scene.rightFighter.hitEffect.bounds.height + 10), scene.leftFighter.bounds)
                    && scene.leftFighter.lives >= 1) {
                scene.leftFighter.setAttackType(0);
                scene.leftFighter.animationId = 0;
                scene.leftFighter.spareFloat = scene.leftFighter.center.x;
                // Placed on the fighter's lane side of the opponent. Example: opponent at 500,
                // both fighters 40 wide, lane -1 gives 500 - 45 = 455.
                scene.leftFighter.center.x = (scene.rightFighter.center.x +
                        (scene.rightFighter.bounds.width / 2 +
                                scene.leftFighter.bounds.width / 2 + 5) * scene.leftFighter.lane);
                scene.leftFighter.animationId = 21;
                scene.leftFighter.loseLife(1);
                scene.attackCallbacks.startGuard();
                actionQueue.clear();
                actionQueue.add(1);
                setIdle();
                scene.leftFighter.setHitstunLength(0.0F);
                cooldownTimer.stop();
                return;
            }

            if (scene.collidesFighters(30, scene.rightFighter, scene.leftFighter) && scene.leftFighter.lives >= 1) {
                scene.leftFighter.setAttackType(0);
                scene.leftFighter.animationId = 0;
                scene.leftFighter.spareFloat = scene.leftFighter.center.x;
                scene.leftFighter.center.x = (scene.rightFighter.center.x +
                        (scene.rightFighter.bounds.width / 2 + scene.leftFighter.bounds.width / 2 + 5)
                                * scene.leftFighter.lane);
                scene.leftFighter.animationId = 21;
                scene.leftFighter.loseLife(1);
                scene.attackCallbacks.startGuard();
            } else {
                scene.leftFighter.setAttackType(0);
            }
            actionQueue.clear();
            actionQueue.add(1);
            setIdle();
            scene.leftFighter.setHitstunLength(0.0F);
            cooldownTimer.stop();
        }
    }

    /**
     * repeatedInput here still holds the value from the previously recorded press, because
     * recordInput for this frame runs at the end of update.
     */
    private void startForwardDash() {
        state = 3;
        if (!repeatedInput) {
            scene.items.add(new DashTrail(scene.leftFighter, -1));
        }
    }

    /**
     * A normal press lasts while input 1 is held: idleRequested ends it on release, and a
     * leftState other than 1 sets idle. When chargeTimer reads above 0 and at most 0.2, stance 3
     * sets defense 1 instead of pushing. A double press with 10 stamina moves the fighter 100
     * units toward lower x at once. It stops 10 units short of the opponent when lane is -1, or at
     * boundLow otherwise, and then blocks input for 150 ms.
     */
    private void updateForwardDash() {
        if (!repeatedInput) {
            idleRequested = true;
            scene.leftFighter.setAttackType(1);
            if (scene.leftState != 1) {
                setIdle();
            }
            if (chargeTimer.getValue() == 0 || !(chargeTimer.getValue() <= 0.2)) {
                pushSpeed = -20;
                scene.leftFighter.animationId = 1;
            } else if (scene.leftFighter.getStance() == 3) {
                scene.leftFighter.setDefense(1);
            }
        } else if (scene.leftFighter.stamina >= 10) {
            // double press: short dash, stopped by the opponent or the stage edge
            scene.leftFighter.setAttackType(15);
            scene.leftFighter.animationId = 21;
            scene.leftFighter.drainStamina(10);
            scene.leftFighter.spareFloat = scene.leftFighter.center.x;
            if (scene.leftFighter.lane == -1) {
                if (scene.leftFighter.center.x - scene.leftFighter.bounds.width / 2
                        - (scene.rightFighter.center.x + scene.rightFighter.bounds.width / 2) < 100) {
                    scene.leftFighter.center.x = scene.rightFighter.center.x + scene.rightFighter.bounds.width / 2
                            + scene.leftFighter.bounds.width / 2 + 10;
                } else {
                    scene.leftFighter.center.x = scene.leftFighter.center.x - 100;
                }
            } else if (scene.leftFighter.center.x - scene.leftFighter.bounds.width / 2 - scene.boundLow < 100) {
                scene.leftFighter.center.x = scene.boundLow + scene.leftFighter.bounds.width / 2;
            } else {
                scene.leftFighter.center.x = scene.leftFighter.center.x - 100;
            }
            scene.attackCallbacks.startGuard();
            recovering = true;
            recoverStartMillis = System.currentTimeMillis();
            setIdle();
        }
    }

    private void startBackDash() {
        state = 4;
        if (!repeatedInput) {
            scene.items.add(new DashTrail(scene.leftFighter, 1));
        }
    }

    /**
     * Mirror of updateForwardDash: pushSpeed 20 and defense 2. The double press moves the fighter
     * 100 units toward higher x, stopping 10 units short of boundHigh when lane is -1, or of the
     * opponent otherwise.
     */
    private void updateBackDash() {
        if (!repeatedInput) {
            idleRequested = true;
            scene.leftFighter.setAttackType(1);
            if (scene.leftState != 2) {
                setIdle();
            }
            if (chargeTimer.getValue() == 0 || !(chargeTimer.getValue() <= 0.2)) {
                pushSpeed = 20;
                scene.leftFighter.animationId = 2;
            } else if (scene.leftFighter.getStance() == 3) {
                scene.leftFighter.setDefense(2);
            }
        } else if (scene.leftFighter.stamina >= 10) {
            // double press: short dash, stopped by the opponent or the stage edge
            scene.leftFighter.setAttackType(15);
            scene.leftFighter.animationId = 21;
            scene.leftFighter.drainStamina(10);
            scene.leftFighter.spareFloat = scene.leftFighter.center.x;
            if (scene.leftFighter.lane == -1) {
                if (scene.boundHigh - (scene.leftFighter.center.x + scene.leftFighter.bounds.width / 2) < 100) {
                    scene.leftFighter.center.x = scene.boundHigh - scene.leftFighter.bounds.width / 2 - 10;
                } else {
                    scene.leftFighter.center.x = scene.leftFighter.center.x + 100;
                }
            } else if (scene.rightFighter.center.x - scene.rightFighter.bounds.width / 2
                    - (scene.leftFighter.center.x + scene.leftFighter.bounds.width / 2) < 100) {
                scene.leftFighter.center.x = scene.rightFighter.center.x - scene.rightFighter.bounds.width / 2
                        - scene.leftFighter.bounds.width / 2 - 10;
            } else {
                scene.leftFighter.center.x = scene.leftFighter.center.x + 100;
            }
            scene.attackCallbacks.startGuard();
            recovering = true;
            recoverStartMillis = System.currentTimeMillis();
            setIdle();
        }
    }

    /**
     * Also called from update every frame the fighter is dying. Phase 8 starts only once the
     * current animation is done; otherwise the fighter goes idle.
     */
    private void startCounter() {
        if (scene.leftFighter.animationDone) {
            state = 8;
        } else {
            setIdle();
        }
    }

    /**
     * Holds animation 9 while the input lasts; idleRequested ends it when the input is released.
     */
    private void updateBlockStun() {
        idleRequested = true;
        scene.leftFighter.setAttackType(2);
        scene.leftFighter.animationId = 9;
    }

    /**
     * Called every frame while the fighter's state is 3, so onGrabbed fires on each of those
     * frames. Against combo level 7 it uses attack type 5, as updateBlocked does; otherwise it
     * sets 2 s of hitstun with attack type 14.
     */
    private void updateGrab() {
        scene.attackCallbacks.onGrabbed();
        if (scene.rightFighter.getComboLevel() == 7) {
            scene.leftFighter.setAttackType(5);
            scene.leftFighter.frameIndex = 0;
            return;
        }
        scene.leftFighter.animationId = 10;
        scene.leftFighter.setHitstunLength(2.0F);
        scene.leftFighter.setAttackType(14);
    }

    /**
     * Enters phase 7, which dispatchState runs through updateSpawnPhase, and reports it through
     * onBegin.
     */
    private void startGuard() {
        state = 7;
        scene.attackCallbacks.onBegin();
    }

    /**
     * Holding input 3 either builds the gauge or refills stamina. At 114 stamina or more, and only
     * with lowHealthFlag set, jumping false and grounded true, the gauge rises by 1 per frame.
     * Reaching 83 sets pendingEnter, clears grounded and goes idle, so updateIdle starts the
     * cutscene. Below 114, ten pickups spawn on the first frame and ten more whenever all are
     * gone; each one collected restores 4 stamina in updateEffects.
     */
    private void updateSpawnPhase() {
        idleRequested = true;
        scene.leftFighter.setAttackType(4);
        scene.leftFighter.animationId = 8;
        if (scene.leftFighter.stamina >= 114) {
            if (scene.leftFighter.lowHealthFlag && !scene.leftFighter.jumping && scene.leftFighter.grounded) {
                scene.leftFighter.addGauge(1);
                if (scene.leftFighter.gauge >= 83) {
                    pendingEnter = true;
                    scene.leftFighter.grounded = false;
                    setIdle();
                }
            }
        } else {
            if (spawnStage == 0) {
                spawnEffects(10);
                spawnStage++;
            }
            if (hasEffects && effectPositions.size() < 1) {
                spawnEffects(10);
            }
        }
    }

    /**
     * Removes from the end so that each index stays valid in both lists.
     */
    private void clearEffects() {
        for (int x = effects.size() - 1; x >= 0; x--) {
            effects.remove(x);
            effectPositions.remove(x);
        }
    }



    //phase 5
    private void startSkillCharge() {
        if (skillReady) {
            setIdle();
        } else {
            if (scene.leftFighter.frameIndex != 0) {
                scene.leftFighter.frameIndex = 0;
            }
            scene.leftFighter.actionState = 1;
            chargeSkill();
            state = 5;
        }
    }

    /**
     * Phase 5 runs attackPhase at actionState 2 and finishAttack at 3. This method only reads
     * actionState; the shown code sets it to 1 on start and to 0 on finish or reset.
     */
    private void updateSkill() {
        scene.leftFighter.setAttackType(7);

        switch (scene.leftFighter.actionState) {
            case 0:
                setIdle();
                break;
            case 1:
                updateSkillPhaseA();
                break;
            case 2:
                attackPhase();
                break;
            case 3:
                finishAttack();
                break;

        }
    }

    /**
     * Animations 3 to 7 follow combo levels 1 to 5, and other levels leave the animation
     * unchanged. bonusA grows on every call, which means every frame spent in this actionState.
     */
    private void updateSkillPhaseA() {

        switch (scene.leftFighter.getComboLevel()) {
            case 1:
                scene.leftFighter.animationId = 3;
                break;
            case 2:
                scene.leftFighter.animationId = 4;
                break;
            case 3:
                scene.leftFighter.animationId = 5;
                break;
            case 4:
                scene.leftFighter.animationId = 6;
                break;
            case 5:
                scene.leftFighter.animationId = 7;
                break;
        }
        scene.leftFighter.bonusA++;
    }

    /**
     * These three public methods expose the same resets that updateStun picks by comboCount:
     * cancelSkill, resetToIdle and resetAll.
     */
    public void resumeAttack() {
        cancelSkill();
    }

    public void resumeDash() {
        resetToIdle();
    }

    public void resumeSpecial() {
        resetAll();
    }

    /**
     * Lightest reset: clears the opponent's dying flag, restores the speed cap of 15, clears
     * invincible and skillReady and restarts chargeTimer. hitCount, attack power and attackCount
     * are kept.
     */
    public void cancelSkill() {
        if (scene.rightFighter.dying) {
            scene.rightFighter.dying = false;
        }
        scene.leftFighter.maxSpeed = 15;
        scene.leftFighter.invincible = false;
        chargeTimer.reset();
        skillReady = false;
        scene.leftFighter.actionState = 0;
    }

    /**
     * Per-frame entry. Timers tick first so the phases read this frame's values. Routing then
     * follows the fighter's own state: 14 times the hitstun, 5 moves the dash, 6 sets a 3 s
     * hitstun, 10 runs the knockdown, 3 the grab and 13 the stun. Any other state runs the action
     * logic unless a double-press recovery is pending. Effects, recovery ticks and input recording
     * come last.
     */
    public void update(float delta) {

        lastDelta = delta;

        if (chargeTimer.isRunning()) {
            chargeTimer.tick(delta);
            // Example: an attack finishes and restarts chargeTimer; 0.6 s later the timer stops
            // and skillReady is cleared, closing the chaining window.
            if (chargeTimer.getValue() >= 0.6) {
                chargeTimer.stop();
                skillReady = false;
            }
        }
        if (scene.leftFighter.timer.isRunning()) {
            scene.leftFighter.timer.tick(delta);
        }
        if (cooldownTimer.isRunning()) {
            cooldownTimer.tick(delta);
        }
        // While jumping, the gauge drains with delta. When it reaches 0 outside fighter states 8
        // and 9, lowHealthFlag is cleared and pendingEnter set. The queued 1 makes the next pass
        // through dispatchState run updateIdle, which starts the cutscene in its jumping branch.
        if (scene.leftFighter.jumping) {
            scene.leftFighter.drainGauge(1, delta);

            if (scene.leftFighter.gauge == 0
                    && !(scene.leftFighter.getState() == 8 ||
                    scene.leftFighter.getState() == 9)) {
                scene.leftFighter.lowHealthFlag = false;
                pendingEnter = true;
                actionQueue.clear();
                actionQueue.add(1);
                setIdle();
            }
        }

        // A dying fighter is steered toward phase 8 every frame, and whatever was queued is
        // replaced.
        if (scene.leftFighter.dying) {
            actionQueue.clear();
            actionQueue.add(8);
            startCounter();
        }

        if (scene.leftFighter.getState() == 14) {
            updateStart();
        } else if (scene.leftFighter.getState() == 5) {
            scene.leftFighter.dash(delta);
            scene.leftFighter.tickFrame();
            // tickFrame can move the fighter from state 5 to 6. That change is caught here in the
            // same frame to report the knockdown and attach a FollowBehavior; later frames in
            // state 6 take the branch below instead.
            if (scene.leftFighter.getState() == 6) {
                scene.attackCallbacks.onKnockdown();
                scene.items.add(new FollowBehavior(scene.leftFighter));
            }

        } else if (scene.leftFighter.getState() == 6) {
            scene.leftFighter.setHitstunLength(3.0F);
            scene.leftFighter.setAttackType(14);
        } else if (scene.leftFighter.getState() == 10) {
            updateKnockdown();
        } else if (scene.leftFighter.getState() == 3) {
            updateGrab();
        } else if (scene.leftFighter.getState() != 13) {
            // An empty queue means no action is running, so the input chooses one; otherwise the
            // current phase continues. During a recovery neither runs for 150 ms.
            if (!recovering) {
                if (actionQueue.size() == 0) {
                    dispatchAction();
                } else {
                    dispatchState();
                }
            } else if (System.currentTimeMillis() - recoverStartMillis >= 150) {
                recovering = false;
            }
        } else if (actionQueue.size() == 0 || actionQueue.get(0) != 6) {
            updateStun();
        } else {
            updateBlocked();
        }

        // Releasing the input ends any phase that set idleRequested.
        if (scene.getState() == 0) {
            if (idleRequested) {
                setIdle();
            }
        }

        if (hasEffects) {
            updateEffects(delta);
        } else {
            clearEffects();
        }

        scene.leftFighter.tickRecovery(delta);
        scene.leftFighter.tickIfAlive(delta);
        // Input is recorded after everything else. Start methods therefore see the repeatedInput
        // of the previous press, and updates from the next frame on see this one.
        if (scene.getState() != 0) {
            recordInput(scene.getState());
        } else {
            inputReady = true;
        }
    }

    /**
     * Middle reset: clears the opponent's dying flag and restores the speed cap like cancelSkill,
     * and also clears hitCount, attack power, attackCount and the impact values. chargeTimer and
     * skillReady are left as they are.
     */
    public void resetToIdle() {
        if (scene.rightFighter.dying) {
            scene.rightFighter.dying = false;
        }
        scene.leftFighter.maxSpeed = 15;
        scene.leftFighter.hitCount = 0;
        scene.leftFighter.invincible = false;
        scene.leftFighter.setAttackPower(0);
        attackCount = 0;
        scene.leftFighter.actionState = 0;
        scene.leftFighter.impactX = 0;
        scene.leftFighter.impactY = 0;
    }

    /**
     * Same as resetToIdle, and it also clears waitingForHit.
     */
    public void resetAll() {
        if (scene.rightFighter.dying) {
            scene.rightFighter.dying = false;
        }
        scene.leftFighter.maxSpeed = 15;
        scene.leftFighter.hitCount = 0;
        scene.leftFighter.invincible = false;
        scene.leftFighter.waitingForHit = false;
        scene.leftFighter.setAttackPower(0);
        attackCount = 0;
        scene.leftFighter.actionState = 0;
        scene.leftFighter.impactX = 0;
        scene.leftFighter.impactY = 0;

    }


}
