/*
 * Resolves one attack from an attacking fighter against a target in three ways: by overlap with a
 * given area, by a fighter collision checked at the attacker's maxSpeed, or by one checked at
 * maxNearEnemyRange. Each way hits only when the target's portrait frame is not 5, 6 or 10 and its
 * animationId is not 17. Frame 2 takes a throw-style hit that spawns a ThrowAttack effect, and
 * frame 12 takes nothing. Any other frame takes normal damage, a RangedAttack effect and attack
 * type 13. Effects go into the shared battle.items list only while GameSettings.vfxEnabled is on,
 * and callbacks go through battle.attackCallbacks.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

import java.util.Random;

public class CombatResolver {

	BattleController battle;
	EffectPlayer effects;

	public CombatResolver(BattleController battle){
		this.battle = battle;
		this.effects = new EffectPlayer();
	}

	/**
	 * Returns the amount that applyHit passes on. A dash animation of 3 or less gives 5, or 10
	 * while jumping; any higher value doubles that, so dash 4 while jumping gives 20.
	 */
	private int bounceDistance(Fighter player){
		if (player.getDashAnimation() <= 3){
            if (player.jumping)
                return 10;
            return 5;
        }

        if (player.jumping)
            return 20;
        return 10;
	}

	/**
	 * A dash animation of exactly 6 zeroes the amount whatever the other flags are. Otherwise an
	 * active fighter deals 40, or 50 while jumping, and an inactive one deals 60, or 75 while
	 * jumping. So an inactive, jumping fighter on dash 2 deals 75.
	 */
	private int damageAmount(Fighter player){
        if (player.getDashAnimation() == 6){
            return 0;
        }

		if (player.active){
            if(player.jumping) {
                return 50;
            }
			return 40;
		} else {
			if(player.jumping) {
				return 75;
			}
			return 60;
		}
	}

	/**
	 * A maxSpeed of 0 falls back to a fixed range of 480. Any other value is returned as it is, so
	 * maxSpeed 120 gives 120.
	 */
	public float maxNearEnemyRange(Fighter player){
		if (player.maxSpeed == 0) {
			return 480;
		} else {
			return player.maxSpeed;
		}
	}


	// The names the two state machines call these three by.
	public void onHit(Rectangle area, Fighter activePlayer, Fighter targetPlayer){ applyHitInArea(area, activePlayer, targetPlayer); }
	public void checkProjectileHit(Rectangle area, Fighter activePlayer, Fighter targetPlayer){ applyHitInArea(area, activePlayer, targetPlayer); }
	public void onHit(Fighter activePlayer, Fighter targetPlayer){ applyHit(activePlayer, targetPlayer); }
	public void checkHit(Fighter activePlayer, Fighter targetPlayer){ applyHit(activePlayer, targetPlayer); }
	/**
	 * These two names use the range from maxNearEnemyRange, while checkHit and the two-argument
	 * onHit use the raw maxSpeed.
	 */
	public void startHit(Fighter activePlayer, Fighter targetPlayer){ applyHitWithRange(activePlayer, targetPlayer); }
	public void checkSpecialHit(Fighter activePlayer, Fighter targetPlayer){ applyHitWithRange(activePlayer, targetPlayer); }

	/**
	 * Uses the given rectangle instead of a fighter collision and takes its amount from
	 * damageAmount.
	 */
	public void applyHitInArea(Rectangle area, Fighter activePlayer, Fighter targetPlayer){

        //Attack hits.
		if(Collision.overlaps(area, targetPlayer.bounds) && (targetPlayer.getPortraitFrame() != 5 && targetPlayer.getPortraitFrame() != 6 && targetPlayer.getPortraitFrame() != 10 && targetPlayer.animationId != 17)) {
            // In frame 2 the target's applyHit is used instead of takeDamage, both perfect counts
            // reset, and dying is set whatever waitingForHit is.
            if (targetPlayer.getPortraitFrame() == 2) {
                // Damage the target.
                targetPlayer.applyHit(damageAmount(activePlayer));
                battle.attackCallbacks.onThrowHit();
                activePlayer.perfectCount = 0;
                targetPlayer.perfectCount = 0;

                // The attacker becomes invincible only when it is not waitingForHit. The hit
                // itself lands either way.
                if (!activePlayer.waitingForHit) {
                    activePlayer.invincible = true;
                }
                targetPlayer.dying = true;

                if (GameSettings.vfxEnabled) {
                    battle.items.add(new ThrowAttack(new Random(), targetPlayer, activePlayer));
                }

                // Returning here keeps the normal-hit branch from running on the same call.
                return;
            } else if (targetPlayer.getPortraitFrame() != 12) { // In state 12 the hit has no effect.

                // Damage the target.
                targetPlayer.takeDamage(damageAmount(activePlayer));
                battle.attackCallbacks.onHit();
                activePlayer.getChargeAnimation();
                targetPlayer.perfectCount = 0;

                if (!activePlayer.waitingForHit) {
                    activePlayer.invincible = true;
                }

                // Attack type 13 is set after the damage and after the callback.
                targetPlayer.setAttackType(13);

                if (GameSettings.vfxEnabled) {
                    // Effect code 6 is none of the codes RangedAttack.init matches, so no random
                    // starting elapsed is drawn for it.
                    battle.items.add(new RangedAttack(new Random(), targetPlayer, activePlayer, 6));
                }
                Log.i("TAGi", "player2.setState(Player.STATE_RECEIVING_HIT); called");
			}
		} else {
            // A miss, or a target in an excluded frame, resets only the attacker's perfect count.
            // A frame-12 target reaches neither branch, so no count changes.
            activePlayer.perfectCount = 0;
        }
	}

	/**
	 * Checks the collision at activePlayer.maxSpeed and takes its amount from bounceDistance, not
	 * damageAmount.
	 */
	public void applyHit(Fighter activePlayer, Fighter targetPlayer){

        //Attack hits.
		if(battle.collidesFighters(activePlayer.maxSpeed, activePlayer, targetPlayer) && (targetPlayer.getPortraitFrame() != 5 && targetPlayer.getPortraitFrame() != 6 && targetPlayer.getPortraitFrame() != 10 && targetPlayer.animationId != 17)) {

            if (targetPlayer.getPortraitFrame() == 2) {
                // If the attacker is waitingForHit, the target takes no amount and is only marked
                // dying. Otherwise it takes the bounce amount and the attacker turns invincible.
                if (!activePlayer.waitingForHit){
                    targetPlayer.applyHit(bounceDistance(activePlayer));
                    activePlayer.invincible = true;
                } else {
                    targetPlayer.dying = true;
                }

                battle.attackCallbacks.onThrowHit();
                activePlayer.perfectCount = 0;
                targetPlayer.perfectCount = 0;

                if (GameSettings.vfxEnabled) {
                    battle.items.add(new ThrowAttack(new Random(), targetPlayer, activePlayer));
                }

                return;
            } else if (targetPlayer.getPortraitFrame() != 12) { // In state 12 the hit has no effect.

                // Damage is skipped while the attacker is waitingForHit, but the callbacks,
                // effect, combo and attack type below still apply.
                if (!activePlayer.waitingForHit) {
                    targetPlayer.takeDamage(bounceDistance(activePlayer));
                    activePlayer.invincible = true;
                }

                // Facing picks the callback and the effect code, 2 to the right and 3 to the left.
                if (activePlayer.facingRight) {
                    battle.attackCallbacks.onHit();
                    if (GameSettings.vfxEnabled) {
                        battle.items.add(new RangedAttack(new Random(), targetPlayer, activePlayer, 2));
                    }
				} else {
                    battle.attackCallbacks.onHitFacingLeft();
                    if (GameSettings.vfxEnabled) {
                        battle.items.add(new RangedAttack(new Random(), targetPlayer, activePlayer, 3));
                    }
				}

                activePlayer.getChargeAnimation();
                targetPlayer.perfectCount = 0;

                // Frames 7, 8 and 9 set comboCount to 1, 2 and 3; for example, frame 8 gives 2.
                // Any other frame leaves comboCount unchanged.
                if (targetPlayer.getPortraitFrame() == 7) {
                    targetPlayer.comboCount = 1;
                } else if (targetPlayer.getPortraitFrame() == 8) {
                    targetPlayer.comboCount = 2;
                } else if (targetPlayer.getPortraitFrame() == 9) {
                    targetPlayer.comboCount = 3;
                }

                targetPlayer.setAttackType(13);

                return;
            }
		} else { // Attack missed.
            activePlayer.perfectCount = 0;
        }
	}

	/**
	 * With maxSpeed 0 the collision is checked at 480. The amount comes from damageAmount.
	 */
	public void applyHitWithRange(Fighter activePlayer, Fighter targetPlayer){

        //Attack hits.
        if(battle.collidesFighters(maxNearEnemyRange(activePlayer), activePlayer, targetPlayer) && (targetPlayer.getPortraitFrame() != 5 && targetPlayer.getPortraitFrame() != 6 && targetPlayer.getPortraitFrame() != 10 && targetPlayer.animationId != 17)) {
            Log.i("TAG4", "maxNearEnemy(receivingHitPlayer) = " + maxNearEnemyRange(activePlayer));
            if (targetPlayer.getPortraitFrame() == 2) {
                // Damage the target.
                targetPlayer.applyHit(damageAmount(activePlayer));
                battle.attackCallbacks.onThrowHit();
                activePlayer.perfectCount = 0;
                targetPlayer.perfectCount = 0;

                // Unlike applyHitInArea, dying is set here only when the attacker is
                // waitingForHit.
                if (!activePlayer.waitingForHit) {
                    activePlayer.invincible = true;
                } else {
                    targetPlayer.dying = true;
                }

                if (GameSettings.vfxEnabled) {
                    battle.items.add(new ThrowAttack(new Random(), targetPlayer, activePlayer));
                }

                return;
            } else if (targetPlayer.getPortraitFrame() != 12) { // In state 12 the hit has no effect.

                activePlayer.getChargeAnimation();
                targetPlayer.perfectCount = 0;

                // Damage the target.
                targetPlayer.takeDamage(damageAmount(activePlayer));

                // Right-facing hits use effect code 7, which draws a starting elapsed of 0 to 2.
                // Left-facing hits use code 3.
                if (activePlayer.facingRight) {
                    battle.attackCallbacks.onHit();
                    if (GameSettings.vfxEnabled) {
                        battle.items.add(new RangedAttack(new Random(), targetPlayer, activePlayer, 7));
                    }
                } else { // activePlayer facing Left.
                    battle.attackCallbacks.onHitFacingLeft();
                    if (GameSettings.vfxEnabled) {
                        battle.items.add(new RangedAttack(new Random(), targetPlayer, activePlayer, 3));
                    }
                }

                if (!activePlayer.waitingForHit) {
                    activePlayer.invincible = true;
                }

                targetPlayer.setAttackType(13);
                Log.i("TAGi", "player2.setState(Player.STATE_RECEIVING_HIT); called");
                return;
            }
		} else {
            activePlayer.perfectCount = 0;
        }
	}
}
