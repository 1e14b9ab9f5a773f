/*
 * Drives the computer-controlled right fighter of a BattleController as a per-frame state machine.
 * update() ticks the timers and first reacts to the fighter's portrait frame; otherwise it picks a
 * new action when actionQueue is empty, or advances the current one through runState. One of three
 * choosers, selected by context.difficulty (0, 2 or anything else), usually pushes a code equal to
 * the state it sets. A handler ends its action with setStateIdle, which moves to state 1;
 * finishTurn then clears the queue and the per-turn fighter flags, so the next frame chooses
 * again.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnemyAi {
	/**
	 * Normally holds one code, equal to the state chosen (5 for an attack, 7 for a wait and so
	 * on). update only checks whether it is empty and whether its head is 6.
	 */
	List<Integer> actionQueue;
	/**
	 * runState maps this code to a handler. setStateIdle leaves it at 1 until finishTurn returns
	 * it to 0.
	 */
	int state = 0;
	float deltaTime = 0;
	/**
	 * The last random pick. It is kept across turns while cooldownTicks is nonzero, so the same
	 * action repeats.
	 */
	int choice;
	BattleController context;
	/**
	 * Makes handleApproach spawn its first batch of bouncers only once per wait; finishTurn zeroes
	 * it.
	 */
	int spawnCount = 0;
	/**
	 * moveTargetX is the x where a move back or forward stops, with 0 meaning no target.
	 * stageTarget is the stamina that ends a wait, at most 114.
	 */
	float moveTargetX, stageTarget;
	float verticalSpeed = 0;
	/**
	 * Parallel lists: the BallBouncer at index i is updated with the Point at index i, so every
	 * add and remove must touch both lists at the same index.
	 */
	public List<Point> spawnPoints;
	public List<BallBouncer> items;
	/**
	 * While this is true, update advances the bouncers. Once finishTurn or handleCounter clears
	 * it, update empties both lists.
	 */
	public boolean spawnedPoints;
	boolean stunned;
	/**
	 * Blocks startAttack. update clears it once a running attackTimer passes 0.6 s, and
	 * cancelAttack also clears it.
	 */
	boolean attackLocked;
	/**
	 * While pendingRetreat is set, chooseAction acts only when blocked is also set, and then only
	 * through decideChase.
	 */
	public boolean pendingRetreat;
	/**
	 * finishAttack restarts this timer; handleRecover raises the next strike's power only while it
	 * runs.
	 */
	EffectPlayer attackTimer;
	/**
	 * Lets the finishing projectile hit land only once per skill. It is separate from
	 * rightFighter.comboCount.
	 */
	int comboCount;
	EffectPlayer guardTimer;
	Random random;
	/**
	 * Started by the recoil choices. update ends the turn when it reaches cooldownTarget seconds
	 * (0, 1 or 2).
	 */
	EffectPlayer cooldownTimer;
	public boolean blocked;
	/**
	 * Makes finishTurn run runStateRecover. It is set when the gauge fills in handleApproach or
	 * empties in update.
	 */
	boolean endRequested;
	float cooldownTarget;
	/**
	 * The number of turns that keep choice, decremented once per finishTurn. Example: if set to 2,
	 * the attack runs this turn and the next, then a fresh pick follows.
	 */
	int cooldownTicks;

	/**
	 * runState and checkInterrupt compare state with these values written as literals, so a
	 * changed value must be changed there too. runState has no case for state 6; while the
	 * portrait frame is 13, update routes to handleDefense instead.
	 */
	static int STATE_IDLE = 0;
	static int STATE_SUSPENDED = 1;
	static int STATE_SPAWN = 3;
	static int STATE_ADVANCE = 4;
	static int STATE_STRIKE = 5;
	static int STATE_HIT = 6;
	static int STATE_STALL = 7;
	static int STATE_RECOIL = 8;
	static int STATE_LUNGE = 10;
	static int STATE_SUPER = 11;
	static int STATE_SUPPRESS = 12;
	static int STATE_GRAPPLE = 13;
	static int STATE_DASH = 14;
	static int STATE_RETREAT = 15;

	/**
	 * context and its rightFighter must already exist. The fighter starts in attack type 0 with
	 * velocityY 560.
	 */
	public EnemyAi(BattleController context) {
		random = new Random();
		attackTimer = new EffectPlayer();
		guardTimer = new EffectPlayer();
		cooldownTimer = new EffectPlayer();
		cooldownTarget = 0;
		stunned = false;
		attackLocked = false;
		blocked = false;
		pendingRetreat = false;
		spawnedPoints = false;
		spawnPoints = new ArrayList<Point>();
		items = new ArrayList<BallBouncer>();
		comboCount = 0;
		endRequested = false;
		cooldownTicks = 0;  //per turn
		this.context = context;
		actionQueue = new ArrayList<Integer>();
		context.rightFighter.setAttackType(0);
		context.rightFighter.velocityY = 560;
	}

	private void handleTurnEnd() {
		// Runs while the portrait frame is 3. An opponent dash animation of 7 restarts attack type
		// 5 at frame 0; any other value applies knockback 2 with animation 10 and attack type 14.
		context.attackCallbacks.reset();

		if (context.leftFighter.getDashAnimation() == 7) {
			context.rightFighter.setAttackType(5);
			context.rightFighter.frameIndex = 0;
		} else {
			context.rightFighter.animationId = 10;
			context.rightFighter.setKnockback(2);
			context.rightFighter.setAttackType(14);

		}
	}

	/*
	 * State:7
	 */
	private void handleApproach() {
		// State 7 is a stamina wait. While stamina is below both 114 and stageTarget, ten bouncers
		// spawn on the first frame, and ten more whenever all have been collected. Reaching
		// stageTarget ends the turn.
		context.rightFighter.setAttackType(4);
		context.rightFighter.animationId = 8;
		if (context.rightFighter.stamina < 114) {
			if (context.rightFighter.stamina < stageTarget) {
				if (spawnCount == 0) {
					spawnEffects(10);
					spawnCount += 1;
				}
				if (spawnedPoints == true && spawnPoints.size() < 1) {
					spawnEffects(10);
				}
			} else {
				setStateIdle();
			}
		} else {
			// At full stamina with lowHealthFlag set, a grounded fighter that is not jumping gains
			// 1 gauge per frame and keeps waiting until the gauge reaches 83. endRequested then
			// makes finishTurn start the mode change.
			if (context.rightFighter.lowHealthFlag == true) {
				if (context.rightFighter.jumping == false
						&& context.rightFighter.grounded == true) {
					context.rightFighter.addGauge(1);
					if (context.rightFighter.gauge < 83) {
						return;
					}
					endRequested = true;
					context.rightFighter.grounded = false;
				}
			}
			setStateIdle();
		}

	}

	private void removeSpawns() {
		// Removes from the end so that both lists stay aligned. spawnPoints must be at least as
		// long as items.
		for (int i = items.size() - 1; i >= 0; i--) {

			items.remove(i);
			spawnPoints.remove(i);

		}
	}

	/*
	 * State:5
	 */
	private void startAttack() {
		// A locked attack ends the turn instead. Otherwise the animation restarts at frame 0 with
		// actionState 1, and handleRecover sets the strike power before the state switch.
		if (attackLocked) {
			setStateIdle();
		} else {

			if (context.rightFighter.frameIndex != 0) {
				context.rightFighter.frameIndex = 0;
			}
			context.rightFighter.actionState = 1;
			handleRecover();
			state = STATE_STRIKE;
		}

	}

	private void handleAttackPhase() {

		// actionState drives the strike: 1 picks the animation, 2 tests hits and 3 finishes. 0,
		// set by finishAttack, ends the turn on the following frame.
		context.rightFighter.setAttackType(7);
		switch (context.rightFighter.actionState) {
		case 0:
			setStateIdle();
			break;
		case 1:

			setAnimFrame();
			break;
		case 2:

			handleSkillHit();
			break;
		case 3:
			finishAttack();
			break;
		}
	}

	private void setAnimFrame() {
		// Maps dash animations 1 to 5 onto animationId 3 to 7, two higher. Other values keep the
		// current animation.
		switch (context.rightFighter.getDashAnimation()) {
		case 1:

			context.rightFighter.animationId = 3;
			break;
		case 2:

			context.rightFighter.animationId = 4;
			break;
		case 3:

			context.rightFighter.animationId = 5;
			break;
		case 4:

			context.rightFighter.animationId = 6;
			break;
		case 5:

			context.rightFighter.animationId = 7;
			break;
		}
	}

	private void handleSkillHit() {
		// A hit is tested only once frameIndex has reached hitCount and the fighter is not
		// invincible. With waitingForHit, tests are spaced by hitDelay seconds of
		// rightFighter.timer, which is reset after each test; without it, one test runs every
		// frame.
		if (context.rightFighter.hitCount > 0) {
			if (context.rightFighter.invincible == false) {
				if (context.rightFighter.hitCount <= context.rightFighter.frameIndex) {
					if (context.rightFighter.waitingForHit == true) {

						if (context.rightFighter.timer.elapsed() >= context.rightFighter.hitDelay) {
							context.collisions.checkHit(context.rightFighter,
									context.leftFighter);
							context.rightFighter.timer.reset();
						}
					} else {
						context.collisions.checkHit(context.rightFighter,
								context.leftFighter);
					}
				}
			}
		}
	}

	private void finishAttack() {
		// invincible is read again after checkHit, so any change that call makes decides between
		// firing the facing-dependent callback and just clearing the flag.
		if (context.rightFighter.invincible == false) {
			context.collisions.checkHit(context.rightFighter, context.leftFighter);
		}
		if (context.rightFighter.invincible == false) {
			if (context.rightFighter.facingRight) {
				context.attackCallbacks.start();
			} else {
				context.attackCallbacks.finish();
			}
			
		} else {
			context.rightFighter.invincible = false;

		}

		// Resetting attackTimer opens the window that handleRecover checks. actionState 0 makes
		// handleAttackPhase end the turn on the next frame.
		context.rightFighter.maxSpeed = 15;
		context.rightFighter.hitCount = 0;
		if (context.leftFighter.dying) {
			context.leftFighter.dying = false;
		}
		attackTimer.reset();
		context.rightFighter.actionState = 0;
		stunned = true;
	}

	private void handleRecover() {
		// While attackTimer runs, dash animation n up to 2 gives power n+1; for example, 2 gives
		// 3. At 3, special animation 1 or 2 gives power 4 or 5 with defense 3, the timer stops and
		// attacks lock. Outside the window the power is 1.
		if (attackTimer.isRunning())
		{
			if (context.rightFighter.getDashAnimation() <= 2) {
				context.rightFighter.setAttackPower(context.rightFighter
						.getDashAnimation() + 1);
			} else {
				if (context.rightFighter.getDashAnimation() == 3) {

					if (context.rightFighter.getSpecialAnimation() == 1) {
						context.rightFighter.setAttackPower(4);
						context.rightFighter.setDefense(3);
					} else if (context.rightFighter.getSpecialAnimation() == 2) {
						context.rightFighter.setAttackPower(5);
						context.rightFighter.setDefense(3);
					}
					attackTimer.stop();
					attackLocked = true;
				}
			}

		} else {
			context.rightFighter.setAttackPower(1);
		}
	}

	private void startDash() {
		// Needs the 40 stamina that prepareDash drains; with less, the turn ends.
		if (context.rightFighter.stamina < 40) {
			setStateIdle();
		} else {
			if (context.rightFighter.frameIndex != 0) {
				context.rightFighter.frameIndex = 0;
			}
			context.rightFighter.actionState = 1;
			state = STATE_LUNGE;
			context.rightFighter.active = true;
		}
	}

	private void handleDash() {
		// Uses the same actionState phases as handleAttackPhase. Phase 3 resets through
		// startCharge, leaving actionState 0, which ends the turn.
		context.rightFighter.setAttackType(8);
		switch (context.rightFighter.actionState) {
		case 0:
			setStateIdle();
			break;
		case 1:

			prepareDash();
			break;
		case 2:

			updateDashHit();
			break;
		case 3:

			startCharge();
			break;
		}
	}

	private void prepareDash() {
		// A cooldown of 0 also sets guarding. Both branches use animation 19, drain 40 stamina and
		// fire onSkillStart.
		if (context.rightFighter.cooldown == 0) {
			context.rightFighter.animationId = 19;
			context.rightFighter.drainStamina(40);
			context.rightFighter.guarding = true;
		} else {
			context.rightFighter.animationId = 19;
			context.rightFighter.drainStamina(40);
		}
		context.attackCallbacks.onSkillStart();
	}

	private void updateDashHit() {
		// cooldown 0 selects the projectile form, which hits only while rightFighter.locked. Any
		// other value uses the melee form, paced like handleSkillHit, with power 6 or 7.
		if (context.rightFighter.cooldown == 0) {

			if (context.rightFighter.locked) {
				// During the first second, index = elapsed × 5, and a hit is tested where index
				// mod 2 is at most 0.1, which is the first 0.02 s of every 0.4 s. Example: elapsed
				// 0.4 gives rest 0, so a hit is tested; 0.5 gives rest 0.5, so none is.
				if (context.rightFighter.timer.elapsed() < 1.0f) {
					context.rightFighter.setAttackPower(6);
					float index = (float) (context.rightFighter.timer.elapsed() * 10.0f / 2.0f);
					float tailIntervalRest = index % 2;

					if (tailIntervalRest <= .1) {
						context.collisions
								.checkProjectileHit(context.rightFighter.hitEffect.bounds,
										context.rightFighter,
										context.leftFighter);
					}
				} else {

					// After one second, exactly one power-7 hit lands and hitEffect.hitState
					// becomes 3. The WanderBehavior also needs invincible and
					// GameSettings.vfxEnabled.
					if (comboCount == 0) {
						context.rightFighter.setAttackPower(7);
						context.collisions.checkProjectileHit(
								context.rightFighter.hitEffect.bounds,
								context.rightFighter, context.leftFighter);
						comboCount += 1;
						context.rightFighter.hitEffect.hitState = 3;

						if (context.rightFighter.invincible) {
							if (GameSettings.vfxEnabled) {
								context.items.add(new WanderBehavior(new Random(),
										context.leftFighter,
										context.rightFighter));
							}
						}
					}

				}
			}

		} else {
			if (context.rightFighter.hitCount > 0) {
				if (context.rightFighter.invincible == false) {
					if (context.rightFighter.hitCount <= context.rightFighter.frameIndex) {
						if (context.rightFighter.waitingForHit == true) {
							context.rightFighter.setAttackPower(6);
							if (context.rightFighter.timer.elapsed() >= context.rightFighter.hitDelay) {

								context.collisions.checkSpecialHit(context.rightFighter,
										context.leftFighter);

								context.rightFighter.timer.reset();
							}
						} else {
							context.rightFighter.setAttackPower(7);
							context.collisions.checkSpecialHit(context.rightFighter,
									context.leftFighter);
						}
					}
				}
			}
		}
	}

	private void startSpecial() {
		// Needs the 80 stamina that prepareSpecial drains. It clears active, whereas startDash
		// sets it.
		if (context.rightFighter.stamina < 80) {
			setStateIdle();
		} else {
			if (context.rightFighter.frameIndex != 0) {
				context.rightFighter.frameIndex = 0;
			}
			context.rightFighter.actionState = 1;
			state = STATE_SUPER;
			context.rightFighter.active = false;
		}

	}

	private void handleSpecial() {
		// Uses the same phases as handleDash; phase 3 resets through chargeSkill.
		context.rightFighter.setAttackType(9);
		switch (context.rightFighter.actionState) {
		case 0:
			setStateIdle();
			break;
		case 1:

			prepareSpecial();
			break;
		case 2:

			updateSpecialHit();
			break;
		case 3:

			chargeSkill();
			break;
		}
	}

	private void prepareSpecial() {
		// lockTimer 0 makes the special a projectile. A Projectile is built from impactX/impactY
		// and bounceX/bounceY if none exists, and updateSpecialHit reads its bounds.
		if (context.rightFighter.lockTimer == 0) {
			context.rightFighter.animationId = 20;
			context.rightFighter.drainStamina(80);
			context.rightFighter.guarding = true;
			if (context.rightFighter.hitEffect == null) {
				context.rightFighter.hitEffect = new Projectile(
						context.rightFighter.impactX,
						context.rightFighter.impactY,
						context.rightFighter.bounceX,
						context.rightFighter.bounceY);
			}
		} else {
			context.rightFighter.animationId = 20;
			context.rightFighter.drainStamina(80);
		}
		context.attackCallbacks.onSkillStart();
	}

	private void updateSpecialHit() {
		// Keyed on lockTimer instead of cooldown, with the same 0.4 s tick pattern, a single
		// power-7 finish and the same melee pacing as updateDashHit.
		if (context.rightFighter.lockTimer == 0) {

			if (context.rightFighter.locked) {
				if (context.rightFighter.timer.elapsed() < 1.0f) {
					context.rightFighter.setAttackPower(6);
					float index = (float) (context.rightFighter.timer.elapsed() * 10.0f / 2.0f);
					float tailIntervalRest = index % 2;

					if (tailIntervalRest <= .1) {
						context.collisions
								.checkProjectileHit(context.rightFighter.hitEffect.bounds,
										context.rightFighter,
										context.leftFighter);
					}
				} else {

					if (comboCount == 0) {
						context.rightFighter.setAttackPower(7);
						context.collisions.checkProjectileHit(
								context.rightFighter.hitEffect.bounds,
								context.rightFighter, context.leftFighter);
						comboCount += 1;
						context.rightFighter.hitEffect.hitState = 3;

						if (context.rightFighter.invincible) {
							if (GameSettings.vfxEnabled) {
								context.items.add(new WanderBehavior(new Random(),
										context.leftFighter,
										context.rightFighter));
							}
						}
					}

				}
			}

		} else {
			if (context.rightFighter.hitCount > 0) {
				if (context.rightFighter.invincible == false) {
					if (context.rightFighter.hitCount <= context.rightFighter.frameIndex) {
						if (context.rightFighter.waitingForHit == true) {
							context.rightFighter.setAttackPower(6);
							if (context.rightFighter.timer.elapsed() >= context.rightFighter.hitDelay) {

								context.collisions.checkSpecialHit(context.rightFighter,
										context.leftFighter);

								context.rightFighter.timer.reset();
							}
						} else {
							context.rightFighter.setAttackPower(7);
							context.collisions.checkSpecialHit(context.rightFighter,
									context.leftFighter);
						}
					}
				}
			}
		}
	}

	// Starts or reverts the form change; finished by updateModeChange().
	private void runStateRecover() {
		// State 12 is set first, so updateModeChange runs on later frames. With an alternate form
		// and jumping false, the fighter enters that form: the alt-form renderer is swapped in,
		// both fighters pause, and cooldown and lockTimer are reloaded from its styles, which
		// decide projectile or melee later.
		state = STATE_SUPPRESS;
		if (context.roster.rightHasAltForm) {
			if (!context.rightFighter.jumping) {
				context.renderer.fighter2.play();
				context.renderer.fighter2 = context.renderer.createFighter(
						context.rightFighter, context.roster.rightAltForm,
						context.roster.getRightCharacter());
				context.rightFighter.airborne = false;
				context.rightFighter.frozen = true;
				context.pauseFighter(context.rightFighter);
				context.pauseFighter(context.leftFighter);
				context.rightFighter.setAttackType(11);
				context.rightFighter.animationId = 24;
				context.rightFighter.cooldown = context.roster.getDashStyle(
						context.roster.getRightCharacter(), context.roster.rightAltForm);
				context.rightFighter.lockTimer = context.roster.getSpecialStyle(
						context.roster.getRightCharacter(), context.roster.rightAltForm);
			} else {
				// When jumping, the fighter leaves the mode: the normal-form renderer returns, and
				// cooldown and lockTimer come back from that form.
				context.renderer.fighter2 = context.renderer.createFighter(
						context.rightFighter, context.roster.getRightForm(),
						context.roster.getRightCharacter());
				context.renderer.fighter2.play();
				context.rightFighter.airborne = true;
				context.rightFighter.superArmor = false;
				context.rightFighter.canBlock = false;
				context.rightFighter.frozen = true;
				// The larger distance from center.x to either bound, in 16-unit steps rounded up.
				// Example: bounds 0 and 800 with center 300 give 19, then 32.
				context.renderer.circleRadius = (int) Math.ceil((context.rightFighter.center.x - BattleController.boundLow) / 16.0F);
				if (context.renderer.circleRadius < (BattleController.boundHigh - context.rightFighter.center.x) / 16.0F) {
					context.renderer.circleRadius = (int) Math.ceil((BattleController.boundHigh - context.rightFighter.center.x) / 16.0F);
				}
				context.pauseFighter(context.rightFighter);
				context.pauseFighter(context.leftFighter);
				context.rightFighter.cooldown = context.roster.getDashStyle(
						context.roster.getRightCharacter(), context.roster.getRightForm());
				context.rightFighter.lockTimer = context.roster.getSpecialStyle(
						context.roster.getRightCharacter(), context.roster.getRightForm());
			}
			return;
		}
		// Without an alternate form, only the freeze, the radius when jumping and the pauses
		// apply.
		if (!context.rightFighter.jumping) {
			context.rightFighter.frozen = true;
		} else {
			context.rightFighter.frozen = true;
			context.renderer.circleRadius = (int) Math.ceil((context.rightFighter.center.x - BattleController.boundLow) / 16.0F);
			if (context.renderer.circleRadius < (BattleController.boundHigh - context.rightFighter.center.x) / 16.0F) {
				context.renderer.circleRadius = (int) Math.ceil((BattleController.boundHigh - context.rightFighter.center.x) / 16.0F);
			}
		}
		context.pauseFighter(context.rightFighter);
		context.pauseFighter(context.leftFighter);
	}

	private void updateModeChange() {
		// On entry (not jumping), an alt form waits until airborne is true; otherwise the wait is
		// for GameResources.lightningEffect to finish. Then jumping becomes true, and the opponent
		// resumes the move it was paused in.
		if (!context.rightFighter.jumping) {
			if (context.roster.rightHasAltForm) {
				context.rightFighter.animationId = 23;
				if (!context.rightFighter.airborne) {
					return;
				}
				context.rightFighter.superArmor = false;
				context.rightFighter.canBlock = false;
			} else {
				if (!GameResources.lightningEffect.finished) {
					return;
				}
				context.resumeFighter(context.leftFighter);
				GameResources.lightningEffect.reset();
			}
			context.rightFighter.frozen = false;
			context.rightFighter.hitLocked = false;
			context.rightFighter.jumping = true;
			context.renderer.circleRadius = 0;
			context.resumeFighter(context.leftFighter);
			// the paused opponent picks its interrupted move back up
			if (context.leftFighter.getPortraitFrame() == 7) {
				context.leftController.resumeAttack();
			} else if (context.leftFighter.getPortraitFrame() == 8) {
				context.leftController.resumeDash();
			} else if (context.leftFighter.getPortraitFrame() == 9) {
				context.leftController.resumeSpecial();
			}
		} else {
			// On leaving (jumping), the wait is for hitLocked. Either way, the turn ends when the
			// wait is over.
			if (!context.rightFighter.hitLocked) {
				return;
			}
			context.resumeFighter(context.leftFighter);
			context.rightFighter.jumping = false;
			context.rightFighter.frozen = false;
			context.rightFighter.hitLocked = false;
			context.renderer.circleRadius = 0;
		}
		setStateIdle();
	}

	private void handleTransition() {
		// Acts only while the opponent's portrait frame is 7, 8 or 9 and it is within maxSpeed +
		// 40, testing the opponent's projectile bounds if it has one. Otherwise the turn just
		// ends.
		context.rightFighter.setAttackType(12);

		if (context.leftFighter.getPortraitFrame() == 7
				|| context.leftFighter.getPortraitFrame() == 8
				|| context.leftFighter.getPortraitFrame() == 9) {
			if (context.leftFighter.hitEffect != null) {
				if (context.collidesBox(
						context.leftFighter.maxSpeed + 40,
						context.leftFighter.hitEffect.bounds,
						context.rightFighter.bounds) == false) {
					setStateIdle();
					return;
				}
				// spareFloat keeps the x before the teleport. If the projected spot beside the
				// opponent reaches a stage edge, the opponent and its projectile are first shifted
				// one fighter width inward.
				context.rightFighter.spareFloat = context.rightFighter.center.x;
				if (context.leftFighter.center.x
						+ ((context.leftFighter.bounds.width / 2)
								+ context.rightFighter.bounds.width + 5) * context.rightFighter.lane >= BattleController.rightBound) {
					context.leftFighter.center.x -= context.rightFighter.width;
					context.leftFighter.hitEffect.center.x -= context.rightFighter.width;
				}

				if (context.leftFighter.center.x
						+ ((context.leftFighter.bounds.width / 2)
								+ context.rightFighter.bounds.width + 5) * context.rightFighter.lane <= BattleController.leftBound) {
					context.leftFighter.center.x += context.rightFighter.width;
					context.leftFighter.hitEffect.center.x += context.rightFighter.width;
				}
			} else {
				if (context.collidesFighters(context.leftFighter.maxSpeed + 40,
						context.leftFighter, context.rightFighter) == false) {
					setStateIdle();
					return;
				}
				context.rightFighter.spareFloat = context.rightFighter.center.x;

				if (context.leftFighter.center.x
						+ ((context.leftFighter.bounds.width / 2)
								+ context.rightFighter.bounds.width + 5) * context.rightFighter.lane >= BattleController.rightBound) {
					context.leftFighter.center.x -= context.rightFighter.width;
				}

				if (context.leftFighter.center.x
						+ ((context.leftFighter.bounds.width / 2)
								+ context.rightFighter.bounds.width + 5) * context.rightFighter.lane <= BattleController.leftBound) {
					context.leftFighter.center.x += context.rightFighter.width;
				}
			}

			// The fighter lands on the far side of the opponent relative to the opponent's lane, 5
			// units clear of both half-widths, for one life. Example: opponent at 400 with lane 1
			// and both widths 60 gives 400 - 65 = 335.
			context.rightFighter.center.x = context.leftFighter.center.x
					- ((context.leftFighter.bounds.width / 2)
							+ (context.rightFighter.bounds.width / 2) + 5) * context.leftFighter.lane;
			context.rightFighter.bounds.position.set(
					context.rightFighter.center).sub(
					context.rightFighter.bounds.width / 2,
					context.rightFighter.bounds.height / 2);
			context.rightFighter.animationId = 21;

			context.attackCallbacks.onTeleport();
			context.rightFighter.loseLife(1);
		}
		setStateIdle();

	}

	private void faceTarget() {
		// lane becomes -1 when the opponent is at lower x; equal x gives 1.
		if (context.rightFighter.center.x > context.leftFighter.center.x) {
			context.rightFighter.lane = -1;
		} else {
			context.rightFighter.lane = 1;
		}
	}

	private void handleGrab() {
		// The grab teleport in state 13 costs a life, so at least one is needed.
		if (context.rightFighter.lives >= 1) {
			state = STATE_GRAPPLE;
		} else {
			setStateIdle();
		}
	}

	private void startBackstepLeft() {

		// State 15 hops 100 units toward lower x for 10 stamina. With lane -1, a gap under 100 to
		// the opponent's right edge stops the fighter 10 units past that edge; otherwise boundLow
		// limits the hop. Example: fighter at 300 and opponent at 200, both 60 wide, give a gap of
		// 40 and a new x of 270.
		context.rightFighter.setAttackType(15);
		context.rightFighter.animationId = 21;
		context.rightFighter.drainStamina(10);
		context.rightFighter.spareFloat = context.rightFighter.center.x;
		if (context.rightFighter.lane == -1) {

			if ((context.rightFighter.center.x
					- (context.rightFighter.bounds.width / 2) - (context.leftFighter.center.x + (context.leftFighter.bounds.width / 2))) < 100) {
				context.rightFighter.center.x = context.leftFighter.center.x
						+ context.leftFighter.bounds.width / 2
						+ context.rightFighter.bounds.width / 2 + 10;
			} else {
				context.rightFighter.center.x -= 100;
			}
		} else {
			if ((context.rightFighter.center.x
					- (context.rightFighter.bounds.width / 2) - BattleController.boundLow) < 100) {
				context.rightFighter.center.x = BattleController.boundLow
						+ (context.rightFighter.bounds.width / 2);
			} else {
				context.rightFighter.center.x -= 100;
			}
		}
		context.attackCallbacks.onTeleport();
		setStateIdle();

	}

	private void handleBackstepLeft() {
		// Stamina check for the hop toward lower x, which state 15 performs on the next frame.
		if (context.rightFighter.stamina >= 10) {
			state = STATE_RETREAT;
		} else {
			setStateIdle();
		}
	}

	private void startBackstepRight() {

		// State 14 is the mirror hop toward higher x. With lane -1, boundHigh limits it and leaves
		// 10 units; otherwise the opponent's left edge does.
		context.rightFighter.setAttackType(15);
		context.rightFighter.animationId = 21;
		context.rightFighter.drainStamina(10);
		context.rightFighter.spareFloat = context.rightFighter.center.x;
		if (context.rightFighter.lane == -1) {

			if ((BattleController.boundHigh - (context.rightFighter.center.x + (context.rightFighter.bounds.width / 2))) < 100) {
				context.rightFighter.center.x = BattleController.boundHigh
						- (context.rightFighter.bounds.width / 2) - 10;
			} else {
				context.rightFighter.center.x += 100;
			}
		} else {
			if (((context.leftFighter.center.x - (context.leftFighter.bounds.width / 2)) - (context.rightFighter.center.x + (context.rightFighter.bounds.width / 2))) < 100) {
				context.rightFighter.center.x = context.leftFighter.center.x
						- (context.leftFighter.bounds.width / 2)
						- (context.rightFighter.bounds.width / 2) - 10;
			} else {
				context.rightFighter.center.x += 100;
			}
		}
		context.attackCallbacks.onTeleport();
		setStateIdle();

	}

	private void handleBackstepRight() {
		if (context.rightFighter.stamina >= 10) {
			state = STATE_DASH;
		} else {
			setStateIdle();
		}
	}

	private void reactTo(int deflectAmount) {
		// Reacts to the opponent's dash animation while the portrait frame is 13. Values 1, 2, 3
		// and 6 apply knockback with attack type 14; 3 is lighter when the opponent's special
		// animation is 3, and only 2, 3 and 6 stop guardTimer. Values 4, 5 and 7 restart attack
		// type 5 at frame 0.
		switch (deflectAmount) {
		case 1:
			context.rightFighter.animationId = 11;
			context.rightFighter.setKnockback(.6f);
			context.rightFighter.setAttackType(14);
			return;
		case 2:
			context.rightFighter.animationId = 12;
			context.rightFighter.setKnockback(.6f);
			context.rightFighter.setAttackType(14);
			guardTimer.stop();
			break;
		case 3:
			context.rightFighter.animationId = 13;
			if (context.leftFighter.getSpecialAnimation() == 3) {
				context.rightFighter.setKnockback(.4f);
			} else {
				context.rightFighter.setKnockback(.6f);
			}
			context.rightFighter.setAttackType(14);
			guardTimer.stop();

			break;
		case 4:
			context.rightFighter.setAttackType(5);
			context.rightFighter.frameIndex = 0;
			break;
		case 5:
			context.rightFighter.setAttackType(5);
			context.rightFighter.frameIndex = 0;
			break;

		case 6:
			context.rightFighter.animationId = 13;
			context.rightFighter.setKnockback(.6f);
			context.rightFighter.setAttackType(14);
			guardTimer.stop();

			break;
		case 7:
			context.rightFighter.setAttackType(5);
			context.rightFighter.frameIndex = 0;
			break;
		}
	}

	private void startFallBack(float comboCount) {
		// State 3 targets the fighter's left edge minus the distance, clamped at the opponent's
		// right edge. Example: fighter at 600, opponent at 200, both 80 wide, distance 315: 600 -
		// 40 - 315 = 245, which is above the clamp of 240.
		state = STATE_SPAWN;
		context.items.add(new HitIndicator(context.rightFighter, -1));
		moveTargetX = context.rightFighter.center.x
				- (context.rightFighter.width / 2) - comboCount;
		if (moveTargetX <= (context.leftFighter.center.x + (context.leftFighter.width / 2))) {
			moveTargetX = context.leftFighter.center.x
					+ (context.leftFighter.width / 2);
		}
	}

	private void spawnEffects(int points) {

		// Each bouncer gets a matching (0, 0) point, so both lists keep the same length.
		for (int i = 0; i < points; i++) {
			Point collidePoint = new Point(0, 0);
			spawnPoints.add(collidePoint);

			BallBouncer bb = new BallBouncer(random, context.rightFighter);
			items.add(bb);
		}
		spawnedPoints = true;
	}

	private void startAdvance(float advanceAmount) {
		// State 4 targets the fighter's left edge plus the distance, capped at boundHigh minus
		// half the width minus 10.
		state = STATE_ADVANCE;
		context.items.add(new HitIndicator(context.rightFighter, 1));
		moveTargetX = context.rightFighter.center.x
				- (context.rightFighter.width / 2) + advanceAmount;
		if (moveTargetX > BattleController.boundHigh
				- (context.rightFighter.width / 2) - 10) {
			moveTargetX = BattleController.boundHigh - (context.rightFighter.width / 2)
					- 10;
		}
	}

	private void chooseAction() {
		// Chooser for difficulty 0. When no retreat is pending, a pick of 0 to 6 (unless
		// cooldownTicks holds the last one) means: 0 back, 1 forward 150, 2 attack, 3 wait for 30
		// to 79 stamina, 4 dash, 5 special, 6 recoil.
		if (pendingRetreat) {
			if (blocked) {
				decideChase();
			}
			return;
		}

		SecureRandom random = new SecureRandom();
		if (cooldownTicks == 0) {
			choice = random.nextInt(7);
		}

		switch (choice) {
		case 0:
			actionQueue.add(3);
			// Distance from the fighter's center to 5 units beyond the opponent's center plus its
			// width.
			float comboCount = context.rightFighter.center.x
					- (context.leftFighter.center.x + context.leftFighter.width + 5);
			startFallBack(comboCount);
			break;
		case 1:
			actionQueue.add(4);
			startAdvance(150);

			break;
		case 2:
			if (cooldownTicks == 0) {
				// A fresh attack keeps the choice for 1 to 3 turns in total and sets defense to 1
				// or 2.
				cooldownTicks = random.nextInt(3) + 1;
				context.rightFighter.setDefense(random.nextInt(2) + 1);
			}
			actionQueue.add(5);
			startAttack();

			break;
		case 3:
			actionQueue.add(7);
			int findTargetDistance = random.nextInt(50) + 30;
			startWait(findTargetDistance);

			break;
		case 4:

			actionQueue.add(10);
			startDash();
			break;
		case 5:

			actionQueue.add(11);
			startSpecial();
			break;
		case 6:
			if (!cooldownTimer.isRunning()) {
				// The recoil lasts 0, 1 or 2 seconds of cooldownTimer; a timer that is already
				// running keeps its target.
				cooldownTarget = (float) random.nextInt(3);
				cooldownTimer.reset();
			}
			actionQueue.add(8);
			startRecoil();
			break;
		case 7:
			actionQueue.add(0);
			resetState();
			break;
		case 8:
			actionQueue.add(13);
			handleGrab();
			break;
		
		}
	}

	private void startWait(float recoverAmount) {
		// Example: stamina 60 plus 70 gives 130, which is capped to a stageTarget of 114.
		state = STATE_STALL;
		stageTarget = context.rightFighter.stamina + recoverAmount;
		if (stageTarget > 114) {
			stageTarget = 114;
		}
		context.attackCallbacks.onCharge();
	}

	private void decideChase() {
		// Out of range 15, it moves toward the opponent, with no move inside 1 unit. In range it
		// attacks; a fresh attack keeps the choice for 3 turns with defense 3.
		if (context.withinDistance(15) == false) {
			if ((context.rightFighter.center.x - context.leftFighter.center.x) > 1) {
				actionQueue.clear();
				actionQueue.add(3);
				float comboCount = context.rightFighter.center.x
						- (context.leftFighter.center.x + context.leftFighter.width + 5);
				startFallBack(comboCount);
			} else if ((context.rightFighter.center.x - context.leftFighter.center.x) < -1) {
				actionQueue.clear();
				actionQueue.add(4);
				float comboCount = (context.leftFighter.center.x - context.leftFighter.width - 5)
						- context.rightFighter.center.x;
				startAdvance(comboCount);
			}
		} else {
			if (cooldownTicks == 0) {
				cooldownTicks = 3;
				context.rightFighter.setDefense(3);
			}
			actionQueue.clear();
			actionQueue.add(5);
			startAttack();
		}
	}

	private void updateEffects(float delta) {
		if (items.size() > 0) {
			// Each bouncer is updated with its paired point. Those both hit and collided are
			// removed from both lists, giving 4 stamina each. i is not advanced after a removal,
			// because the next item slides into index i.
			for (int loop = 0; loop < items.size(); loop++) {

				items.get(loop).update(delta, spawnPoints.get(loop));
			}
			int i = 0;
			while(i < items.size()){
				 if (items.get(i).hit) {
						if (items.get(i).collided) {
							context.attackCallbacks.onOrbCollected();
							context.rightFighter.restoreStamina(4);
							items.remove(i);
							spawnPoints.remove(i);
							continue;
						}
				 }
						i++;
			}
			
		}
	}

	private void chooseAttack() {
		// Chooser for difficulty 2. choice is 0 to 3, or 4 under lowHealthFlag, and is used only
		// when there is no threat and the opponent is out of range 15.
		SecureRandom random = new SecureRandom();
		choice = random.nextInt(4);
		if (context.rightFighter.lowHealthFlag == true) {
			choice = 4;
		}

		// Against a colliding portrait-7 attack, an unfinished animation hops away, or grabs when
		// less than 64 units remain to the edge behind. With animationDone, it falls through to
		// the recoil at the end.
		if (context.leftFighter.getPortraitFrame() == 7
				&& context.collidesFighters(context.leftFighter.maxSpeed,
						context.leftFighter, context.rightFighter)) {
			// opponent's attack reaches us: teleport away unless we can evade
			if (!context.rightFighter.animationDone) {
				if (context.rightFighter.lane == -1) {
					if ((BattleController.boundHigh - (context.rightFighter.center.x + (context.rightFighter.bounds.width / 2))) < 64) {
						actionQueue.add(13);
						handleGrab();
					} else {
						actionQueue.add(14);
						handleBackstepRight();
					}
				} else {
					if ((context.rightFighter.center.x
							- (context.rightFighter.bounds.width / 2) - BattleController.boundLow) < 64) {
						actionQueue.add(13);
						handleGrab();
					} else {
						actionQueue.add(15);
						handleBackstepLeft();
					}
				}
				return;
			}
		} else if ((context.leftFighter.getPortraitFrame() == 8
				|| context.leftFighter.getPortraitFrame() == 9)
				&& context.leftFighter.lane != context.rightFighter.lane) {
			// Against portrait 8 or 9 from the other lane with a life to spend, it adds nothing,
			// and so reconsiders every frame, until the opponent's frameIndex reaches hitCount -
			// 1, then grabs. With no lives and no opponent projectile, contact triggers a hop if
			// 64 units and 10 stamina allow; otherwise it recoils.
			if (context.rightFighter.lives >= 1) {
				if (context.leftFighter.frameIndex < context.leftFighter.hitCount - 1) {
					return;
				}
				actionQueue.add(13);
				handleGrab();
				return;
			}
			if (context.leftFighter.hitEffect == null) {
				if (!context.collidesFighters(context.leftFighter.maxSpeed,
						context.leftFighter, context.rightFighter)) {
					return;
				}
				if (context.rightFighter.lane == -1) {
					if (!((BattleController.boundHigh - (context.rightFighter.center.x + (context.rightFighter.bounds.width / 2))) < 64)
							&& context.rightFighter.stamina >= 10) {
						actionQueue.add(14);
						handleBackstepRight();
						return;
					}
				} else if (!((context.rightFighter.center.x
						- (context.rightFighter.bounds.width / 2) - BattleController.boundLow) < 64)
						&& context.rightFighter.stamina >= 10) {
					actionQueue.add(15);
					handleBackstepLeft();
					return;
				}
			}
		} else {
			// In range, it attacks unless the opponent's portrait frame is 5 or 6. Dash animation
			// 1 first rerolls defense to 1 or 2.
			if (context.withinDistance(15)) {

				if (context.rightFighter.getDashAnimation() == 1) {
					context.rightFighter.setDefense(random.nextInt(2) + 1);
				}

				if (context.leftFighter.getPortraitFrame() != 6
						&& context.leftFighter.getPortraitFrame() != 5) {

					actionQueue.add(5);
					startAttack();
				}

			} else {
				switch (choice) {
				case 0:
					if (context.rightFighter.stamina < 114) {
						// Waits for 10 to 123 - stamina more. Example: stamina 100 gives 10 to 23,
						// so stageTarget is 110 up to the cap of 114.
						int findTargetDistance = random.nextInt(114
								- context.rightFighter.stamina) + 10;
						actionQueue.add(7);
						startWait(findTargetDistance);
					}
					break;
				case 1:
					if ((context.rightFighter.center.x - context.leftFighter.center.x) > 1) {
						actionQueue.add(3);
						float comboCount = context.rightFighter.center.x
								- (context.leftFighter.center.x
										+ context.leftFighter.width + 5);
						startFallBack(comboCount);
					} else if ((context.rightFighter.center.x - context.leftFighter.center.x) < -1) {
						actionQueue.add(4);
						float comboCount = (context.leftFighter.center.x - context.leftFighter.width - 5)
								- context.rightFighter.center.x;
						startAdvance(comboCount);
					}
					break;
				case 2:
					actionQueue.add(10);
					startDash();
					break;
				case 3:
					actionQueue.add(11);
					startSpecial();
					break;
				case 4:

					if (context.rightFighter.jumping == false) {
						retaliate();
					}

					break;
				}

			}
			return;
		}

		// Reached only from threat branches that did not return.
		actionQueue.add(8);
		startRecoil();
	}

	private void chooseIdleAction() {
		// Chooser for other difficulties. A fresh pick is 2 to 6; an attacking opponent (portrait
		// 7, 8 or 9) forces 0 (grab) or 1 (recoil), and lowHealthFlag forces 6, even over a choice
		// held by cooldownTicks.
		SecureRandom random = new SecureRandom();

		if (cooldownTicks == 0) {
			choice = random.nextInt(5) + 2;

		}

		if (context.leftFighter.getPortraitFrame() == 7
				|| context.leftFighter.getPortraitFrame() == 8
				|| context.leftFighter.getPortraitFrame() == 9) {
			choice = random.nextInt(2);
		}
		if (context.rightFighter.lowHealthFlag) {
			choice = 6;

		}

		switch (choice) {
		case 0:
			actionQueue.clear();
			actionQueue.add(13);
			handleGrab();
			break;

		case 1:
			if (!cooldownTimer.isRunning()) {
				cooldownTarget = (float) random.nextInt(3); // 0,1,2
				cooldownTimer.reset();
			}
			actionQueue.clear();
			actionQueue.add(8);
			startRecoil();
			break;

		case 2:
		case 4:
			chaseTarget();
			break;

		case 3:
			idleShortWait();
			break;

		case 5:
			approachFar();
			break;
		case 6:
			if (!context.rightFighter.jumping) {
				retaliate();
			}
			break;
		}
	}

	private void chaseTarget() {
		// Works like decideChase, except that an attack keeps the choice for 4 turns.
		// random.nextInt(1) is always 0, so defense is 1.
		if (context.withinDistance(15) == false) {
			if ((context.rightFighter.center.x - context.leftFighter.center.x) > 1) {

				actionQueue.clear();
				actionQueue.add(3);
				float gap = context.rightFighter.center.x
						- (context.leftFighter.center.x
								+ context.leftFighter.width + 5);
				startFallBack(gap);

			} else if ((context.rightFighter.center.x - context.leftFighter.center.x) < -1) {

				actionQueue.clear();
				actionQueue.add(4);
				float gap = (context.leftFighter.center.x - context.leftFighter.width - 5)
						- context.rightFighter.center.x;
				startAdvance(gap);

			}
		} else {

			if (cooldownTicks == 0) {
				cooldownTicks = 4;
				context.rightFighter.setDefense(random.nextInt(1) + 1);

			}

			actionQueue.clear();
			actionQueue.add(5);
			startAttack();

		}
	}

	private void approachFar() {
		// Dashes only above 40 stamina; otherwise it waits for 40 more.
		if (context.rightFighter.stamina <= 40) {

			actionQueue.clear();
			actionQueue.add(7);
			int findTargetDistance = 40;
			startWait(findTargetDistance);

		} else {

			actionQueue.clear();
			actionQueue.add(10);
			startDash();
		}
	}

	private void idleShortWait() {
		// Uses the special only above 80 stamina; otherwise it waits for 70 more.
		if (context.rightFighter.stamina <= 80) {

			actionQueue.clear();
			actionQueue.add(7);
			int findTargetDistance = 70;
			startWait(findTargetDistance);

		} else {

			actionQueue.clear();
			actionQueue.add(11);
			startSpecial();
		}
	}

	private void retaliate() {
		// The amount always gives a stageTarget of 113; for example, stamina 50 gives 63. If
		// stamina reaches 114, handleApproach fills the gauge instead.
		if (context.rightFighter.lowHealthFlag == true) {
				if (context.rightFighter.gauge <= 83) {
					int findTargetDistance = 114
							- (context.rightFighter.stamina + 1);

					actionQueue.clear();
					actionQueue.add(7);
					startWait(findTargetDistance);
				}
		}
	}

	// Breaks off a wait or move when the opponent threatens us.
	private void checkInterrupt() {
		// Limited to states 7, 3 and 4. The threat tests match chooseAttack's, so the next choice
		// can answer the threat.
		if ((state == 7 || state == 3 || state == 4)
				&& ((context.leftFighter.getPortraitFrame() == 7 && context.collidesFighters(
						context.leftFighter.maxSpeed, context.leftFighter,
						context.rightFighter))
				|| ((context.leftFighter.getPortraitFrame() == 8 || context.leftFighter
						.getPortraitFrame() == 9) && context.leftFighter.lane != context.rightFighter.lane)
				|| context.withinDistance(15))) {
			setStateIdle();
		}
	}

	private void runState() {
		// On difficulty 2, a threat can cut a wait or move short before its handler runs.
		if (context.difficulty == 2) {
			checkInterrupt();
		}

		switch (state) {

		case 0:
			idleStart();
			break;

		case 1:
			finishTurn();
			break;
		case 3:
			handleFallBack();
			break;
		case 4:
			handleAdvance();
			break;
		case 5:
			handleAttackPhase();
			break;
		case 7:
			handleApproach();
			break;
		case 8:
			handleRecoil();
			break;
		case 10:
			handleDash();
			break;
		case 11:
			handleSpecial();
			break;
		case 12:
			updateModeChange();
			break;
		case 13:
			handleTransition();
			break;
		case 14:
			startBackstepRight();
			break;
		case 15:
			startBackstepLeft();
			break;

		}
	}

	public void update(float deltaTime) {
		this.deltaTime = deltaTime;

		// Attacks unlock 0.6 s after attackTimer starts running.
		if (attackTimer.isRunning()) {
			attackTimer.tick(deltaTime);
			if (attackTimer.elapsed() >= .6) {
				attackTimer.stop();
				attackLocked = false;
			}
		}
		if (context.rightFighter.timer.isRunning()) {

			context.rightFighter.timer.tick(deltaTime);
		}
		if (guardTimer.isRunning()) {
			guardTimer.tick(deltaTime);
		}
		// While jumping, a gauge of 0 outside portrait frames 8 and 9 requests leaving the mode:
		// code 1 and state 1 send the next frame through finishTurn, which sees endRequested.
		if (context.rightFighter.jumping == true) {
			context.rightFighter.tickDefense(1, deltaTime);
			if (context.rightFighter.gauge == 0 && context.rightFighter.getPortraitFrame() != 8 &&
					context.rightFighter.getPortraitFrame() != 9) {
				context.rightFighter.lowHealthFlag = false;
				endRequested = true;
				actionQueue.clear();
				actionQueue.add(1);
				setStateIdle();
			}
		}
		if (cooldownTimer.isRunning()) {
			cooldownTimer.tick(deltaTime);
			// A recoil never ends this way while the fighter is dying.
			if (!context.rightFighter.dying) {
				if (cooldownTimer.elapsed() >= cooldownTarget) {
					// Cooldown finished — end the turn
					cooldownTimer.stop();
					setStateIdle();
				}
			}
		}
		// On difficulty 2, a dying fighter is pushed into recoil on every frame.
		if (context.difficulty == 2 && context.rightFighter.dying) {
			actionQueue.clear();
			actionQueue.add(8);
			startRecoil();
		}
		// The portrait frame takes priority over the AI: 14 evades, 5 moves via dash and
		// checkLanding (turning to 6 fires onKnockdown), 6 applies knockback, and 3 and 10 close a
		// turn. Only frames other than 13 choose or run actions.
		if (context.rightFighter.getPortraitFrame() == 14) {
			updateEvade();
		} else {
			if (context.rightFighter.getPortraitFrame() == 5) {
				context.rightFighter.dash(deltaTime);
				context.rightFighter.checkLanding();
				if (context.rightFighter.getPortraitFrame() == 6) {
					context.attackCallbacks.onKnockdown();
					context.items.add(new FollowBehavior(context.rightFighter));
				}
			} else {
				if (context.rightFighter.getPortraitFrame() == 6) {

					if (context.difficulty == 0) {
						context.rightFighter.setKnockback(3);
					} else {
						context.rightFighter.setKnockback(1);
					}
					context.rightFighter.setAttackType(14);

				} else {
					if (context.rightFighter.getPortraitFrame() == 3) {
						handleTurnEnd();
					} else {
						if (context.rightFighter.getPortraitFrame() == 10) {
							handleTurnQueue();
						} else {
							if (context.rightFighter.getPortraitFrame() != 13) {
								if (actionQueue.size() == 0) {
									if (context.difficulty == 0) {
										chooseAction();
									} else {
										if(context.difficulty == 2){
												chooseAttack();
										}else{
											chooseIdleAction();
										}
									}
								} else {
									runState();

								}
							} else {
								// The first frame at 13 runs handleCounter, which queues 6; later
								// frames at 13 take handleDefense.
								if (actionQueue.size() == 0
										|| actionQueue.get(0) != 6) {
									handleCounter();
								} else {
									handleDefense();
								}
							}
						}
					}
				}
			}
		}
		// Bouncers live only while spawnedPoints is set; otherwise both lists are emptied.
		if (spawnedPoints) {

			updateEffects(deltaTime);
		} else {
			removeSpawns();
		}
		context.rightFighter.tickRecovery(deltaTime);
		context.rightFighter.tickIfAlive(deltaTime);
	}

	private void resetState() {
		state = STATE_IDLE;
	}

	private void idleStart() {
		// State 0 with a queued action gives a neutral attack type and restores lane from facing.
		context.rightFighter.setAttackType(0);
		context.rightFighter.lane = context.rightFighter.facing;
	}

	private void updateEvade() {
		// The first frame at portrait 14 only restarts guardTimer. The evade ends when the timer
		// reaches getWalkAnimation(), queueing code 1 so that finishTurn runs next.
		if (!guardTimer.isRunning()) {
			guardTimer.reset();
			return;
		}
		if (guardTimer.elapsed() >= context.rightFighter.getWalkAnimation()) {
			context.rightFighter.setAttackType(0);
			actionQueue.clear();
			actionQueue.add(1);
			setStateIdle();
			context.rightFighter.setKnockback(0);
			guardTimer.stop();
		}
		// Animation 17 allows a counter-teleport: with the opponent within 30 and a life left, the
		// fighter appears 5 units clear on its own lane's side of the opponent. Without a life it
		// keeps waiting; without contact it ends at the timeout.
		if (context.rightFighter.animationId == 17) {

			if (context.collidesFighters(30, context.leftFighter,
					context.rightFighter)) {
				if (context.rightFighter.lives < 1) {
					return;
				}
				context.rightFighter.setAttackType(0);
				context.rightFighter.animationId = 0;
				context.rightFighter.spareFloat = context.rightFighter.center.x;
				context.rightFighter.center.x = context.leftFighter.center.x
						+ ((context.leftFighter.bounds.width / 2)
								+ context.rightFighter.bounds.width / 2 + 5) * context.rightFighter.lane;
				context.rightFighter.animationId = 21;
				context.rightFighter.loseLife(1);
				context.attackCallbacks.onTeleport();
			} else {
				if (!(guardTimer.elapsed() >= context.rightFighter.getWalkAnimation())) {

					return;
				}
				context.rightFighter.setAttackType(0);

			}

			actionQueue.clear();
			actionQueue.add(1);
			setStateIdle();
			context.rightFighter.setKnockback(0);
			guardTimer.stop();
		}
	}

	private void handleTurnQueue() {
		// Portrait frame 10: actionState 0 closes the turn through finishTurn, and 3 is dropped to
		// 0 so the next frame closes it.
		switch (context.rightFighter.actionState) {
		case 0:
			context.rightFighter.setAttackType(0);
			actionQueue.clear();
			actionQueue.add(1);
			setStateIdle();
			break;
		case 3:
			clearTurnFlag();
			break;
		}
	}

	private void clearTurnFlag() {
		context.rightFighter.actionState = 0;
	}

	private void setStateIdle() {
		state = STATE_SUSPENDED;
	}

	private void finishTurn() {
		// State 1 runs one frame after setStateIdle and clears what the turn left behind.
		if (stunned == true) {
			stunned = false;
			if (verticalSpeed != 0) {
				verticalSpeed = 0;
			}

		}

		// Animation 17 starts a follow-up instead (attack type 10, animation 18, actionState 1).
		// This returns before cooldownTicks is decremented.
		if (context.rightFighter.animationId == 17) {
			actionQueue.clear();
			context.rightFighter.setAttackType(10);
			context.rightFighter.animationId = 18;
			context.rightFighter.actionState = 1;
			return;
		}
		// Dash and special animation both at 3 lock attacks and restart attackTimer, so update
		// unlocks them after 0.6 s.
		if (context.rightFighter.getDashAnimation() == 3
				&& context.rightFighter.getSpecialAnimation() == 3) {
			attackLocked = true;
			attackTimer.reset();
			context.rightFighter.setAttackPower(1);
		}
		if (cooldownTicks != 0) {
			cooldownTicks -= 1;
		}

		if (context.rightFighter.frameIndex != 0) {
			context.rightFighter.frameIndex = 0;
		}
		actionQueue.clear();
		if (context.rightFighter.animationId != 0) {
			context.rightFighter.animationId = 0;
		}

		context.rightFighter.setAttackType(0);
		if (spawnedPoints) {
			spawnedPoints = false;
		}
		if (context.rightFighter.locked) {
			context.rightFighter.locked = false;
		}
		if (context.rightFighter.hitEffect != null) {
			context.rightFighter.hitEffect = null;
		}
		// The gauge is zeroed before the endRequested block, which sets it back to 83; swapping
		// the two would lose the refill.
		if (context.rightFighter.lowHealthFlag == true && context.rightFighter.jumping == false) {
			context.rightFighter.gauge = 0;
		}
		if(context.rightFighter.hitbox != null){
			context.rightFighter.hitbox = null;
		}
		 if(context.rightFighter.timer.isRunning()){
		 context.rightFighter.timer.stop();
		 }
		 if(context.rightFighter.maxSpeed != 15){
		 context.rightFighter.maxSpeed = 15;
		 }
		 if (spawnCount > 0) {
		 spawnCount = 0;
		 }

		// The fighter faces the opponent for the next choice; endRequested then starts state 12.
		faceTarget();
		state = STATE_IDLE;
		if (endRequested == true) {
			actionQueue.clear();
			actionQueue.add(12);
			context.rightFighter.gauge = 83;//refuel
			runStateRecover();
			endRequested = false;
		}

	}

	private void handleCounter() {
		// Queue code 6 switches later frames at portrait 13 to handleDefense.
		// rightFighter.comboCount 1, 2 or 3 picks which reset runs before it is cleared, and the
		// bouncers stop.
		actionQueue.clear();
		actionQueue.add(6);
		state = STATE_HIT;
		if (verticalSpeed != 0) {
			verticalSpeed = 0;
		}
		if (spawnedPoints) {
			spawnedPoints = false;
		}
		if (context.rightFighter.comboCount > 0) {
			if (context.rightFighter.comboCount == 1) {
				cancelAttack();
			} else if (context.rightFighter.comboCount == 2) {
				startCharge();
			} else if (context.rightFighter.comboCount == 3) {
				chargeSkill();
			}
			context.rightFighter.comboCount = 0;
		}
	}

	private void handleDefense() {
		reactTo(context.leftFighter.getDashAnimation());

	}

	private void handleFallBack() {
		// The move stops once center.x reaches moveTargetX, or at once if the target is 0. While
		// attackTimer.elapsed() is above 0 and at most 0.2, special animation 3 sets defense 1
		// instead of moving; otherwise speed -20 and animation 1 apply, even on the frame that
		// ends the move.
		stunned = true;
		if (context.rightFighter.center.x <= moveTargetX || moveTargetX == 0) {
			moveTargetX = 0;
			setStateIdle();
		}
		if (attackTimer.elapsed() != 0 && attackTimer.elapsed() <= .2) {
			if (context.rightFighter.getSpecialAnimation() == 3) {
				context.rightFighter.setDefense(1);
			}
		} else {
			verticalSpeed = -20;
			context.rightFighter.animationId = 1;
		}

	}

	private void handleAdvance() {

		// Mirror of handleFallBack toward higher x, with speed 20 and animation 2; special
		// animation 3 sets defense 2 in the early window.
		stunned = true;
		if (context.rightFighter.center.x >= moveTargetX) {
			moveTargetX = 0;
			setStateIdle();
		}
		if (attackTimer.elapsed() != 0 && attackTimer.elapsed() <= .2) {
			if (context.rightFighter.getSpecialAnimation() == 3) {
				context.rightFighter.setDefense(2);
			}
		} else {
			verticalSpeed = 20;
			context.rightFighter.animationId = 2;
		}
	}

	private void startRecoil() {
		// A recoil starts only once the current animation is done; otherwise the turn ends.
		if (context.rightFighter.animationDone) {
			state = STATE_RECOIL;
		} else {
			setStateIdle();
		}
	}

	private void handleRecoil() {
		// On difficulty 0 the recoil holds until cooldownTimer ends it. Elsewhere it lasts only
		// while the opponent's portrait frame is 7, 8 or 9.
		if(context.difficulty == 0){
			stunned = true;
		}else if(context.leftFighter.getPortraitFrame() != 7 && context.leftFighter.getPortraitFrame() != 8
				&& context.leftFighter.getPortraitFrame() != 9){
			setStateIdle();
			return;
		}

		context.rightFighter.setAttackType(2);
		context.rightFighter.animationId = 9;

	}

	public void startFirst() {
		// Public entry to the same resets that handleCounter picks by combo count.
		cancelAttack();
	}

	public void startSecond() {
		startCharge();
	}

	public void startThird() {
		chargeSkill();
	}

	public void cancelAttack() {
		// Ends a strike without a hit test, restarting attackTimer and unlocking attacks;
		// actionState 0 ends the turn on the next attack-phase frame.
		if (context.leftFighter.dying == true) {
			context.leftFighter.dying = false;
		}

		context.rightFighter.maxSpeed = 15;
		context.rightFighter.invincible = false;
		attackTimer.reset();
		attackLocked = false;
		context.rightFighter.actionState = 0;
	}

	public void startCharge() {
		// Clears hit count, power and impact point. comboCount 0 lets the next skill's finishing
		// hit land again. Resets the same fields as chargeSkill.
		if (context.leftFighter.dying) {
			context.leftFighter.dying = false;
		}
		context.rightFighter.maxSpeed = 15;
		context.rightFighter.hitCount = 0;
		context.rightFighter.invincible = false;
		context.rightFighter.setAttackPower(0);
		comboCount = 0;
		context.rightFighter.actionState = 0;
		context.rightFighter.impactX = 0;
		context.rightFighter.impactY = 0;
	}

	public void chargeSkill() {
		if (context.leftFighter.dying) {
			context.leftFighter.dying = false;
		}
		context.rightFighter.maxSpeed = 15;
		context.rightFighter.hitCount = 0;
		context.rightFighter.invincible = false;
		context.rightFighter.setAttackPower(0);
		comboCount = 0;
		context.rightFighter.actionState = 0;
		context.rightFighter.impactX = 0;
		context.rightFighter.impactY = 0;
	}

}
