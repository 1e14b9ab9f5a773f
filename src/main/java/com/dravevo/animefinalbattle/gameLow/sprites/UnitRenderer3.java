package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;
import com.dravevo.animefinalbattle.framework.math.Collision;

/**
 * Draws one fighter's animations and drives its projectile attack. Several draw methods also
 * change fighter state, so calling them out of order changes the game.
 */
public class UnitRenderer3 extends Scene {

	public UnitRenderer3(Graphics canvas, BattleController stage, Fighter unit) {
		this.canvas = canvas;
		this.stage = stage;
		this.unit = unit;
		assets = unit.animationHit;
		frame15 = assets.texture;
		
		// The target is always the opposing fighter, used below for the projectile hit test.
		if (unit == stage.leftFighter) {
			target = stage.rightFighter;
		} else {
			target = stage.leftFighter;
		}
		
		// A new renderer leaves its fighter stunned and blocking, so the guard draws show the
		// static guard frame until canBlock is cleared.
		unit.stunned = true;
		unit.canBlock = true;
	}

	@Override
	public void drawFrame() {
		canvas.begin(frame15);
	}

	@Override
	public void drawBody(float x, float y) {
		image = assets.bodyAnimation.nextFrame(stage.deltaTime, unit);
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawShadow(float x, float y, float scale) {
		canvas.drawImage(x, y - 4, 64 * scale, 64, assets.shadow);
	}

	@Override
	public void drawScaled(float x, float y, float tw, float th) {
		image = unit.canBlock ? assets.guardFrame : assets.guardAnimation.getFrame(unit.frameCounter);
		
		canvas.drawImage(x, y, tw * unit.lane, th, image);
	}

	@Override
	public void endDraw() {
		canvas.end();
	}

	@Override
	public void drawGuard(float x, float y) {
		image = unit.canBlock ? assets.guardFrame : assets.guardAnimation.getFrame(unit.frameCounter);
		
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void releaseFrame() {
		// Disposes the texture taken from assets.texture in the constructor.
		frame15.dispose();
	}
	
	@Override
	public void drawFire(float x, float y) {
		image = assets.fireAnimation.getFrame(unit.frameCounter);
		canvas.drawImage(x, y, 128, 128, image);		
	}

	@Override
	public void onIdle() {}
	
	@Override
	public void drawIce(float x, float y) {
		image = assets.fireAnimation.getFrame(unit.frameCounter);
		canvas.drawImage(x, y, -128, 128, image);		
	}
	
	@Override
	public void drawLight(float x, float y) {
		image = assets.lightAnimation.frameAt(unit.stateTime, unit);
		// Drawing this animation also sets the fighter's attackType.
		unit.attackType = 1;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);		
	}
	
	@Override
	public void drawDark(float x, float y) {
		image = assets.darkAnimation.frameAt(unit.stateTime, unit);
		unit.attackType = 2;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);		
	}

	@Override
	public void drawWind(float x, float y) {
		image = assets.windAnimation.frameAt(unit.stateTime, unit);
		unit.attackType = 1;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);	
	}

	@Override
	public void drawFlash(float x, float y) {
		image = assets.flashAnimation.frameAt(unit.stateTime, unit);
		unit.attackType = 6;
		
		// Frames 5 to 9 draw at double width shifted 36 px along the lane. Frames 3 and 4 draw at
		// double width in place.
		if (unit.frame >= 5 && unit.frame <= 9) {
			canvas.drawImage(x + (int)(unit.lane * 36), y, (int)(256 * unit.lane), 128, image);
		} else if (unit.frame == 3 || unit.frame == 4) {
			canvas.drawImage(x, y, (int)(256 * unit.lane), 128, image);
		} else {
			canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		}
	}

	@Override
	public void drawStun(float x, float y) {
		image = assets.stunAnimation.frameAt(unit.stateTime, unit);
		unit.attackType = 3;
		// Frames 3 to 6 draw 192 wide, 32 px lower, rotated 90 degrees times lane.
		if (unit.frame >= 3 && unit.frame <= 6) {
			canvas.drawImageRotated(x, y + 32, (int)(192 * unit.lane), 128, unit.lane * 90.0F, image);						
		} else {
			canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		}
	}
	
	@Override
	public void drawHeal(float x, float y) {
		image = assets.healAnimation.getFrame(unit.frameCounter);
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawCurse(float x, float y) {
		image = assets.curseAnimation.nextFrame(stage.deltaTime, unit);
		canvas.drawImage(x, y - 6, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawSlash(float x, float y) {
		image = assets.slashFrame;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawPierce(float x, float y) {
		image = assets.pierceFrame;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawBlast(float x, float y) {
		image = assets.blastFrame;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawSpark(float x, float y) {
		image = assets.slashFrame;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		
	}

	@Override
	public void drawWave(float x, float y) {
		image = assets.waveFrame;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawPulse(float x, float y) {
		image = assets.pulseFrame;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawOrb(float x, float y) {
		image = assets.orbFrame;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawTremor(float x, float y) {
		image = assets.tremorFrame;
		canvas.drawImage(x, y - 12, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawNova(float x, float y) {
		image = GameResources.teleportStand;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawRing(float x, float y) {
		image = assets.ringFrame;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawVortex(float x, float y) {
		image = GameResources.teleportGround;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawChain(float x, float y) {
		image = assets.chainAnimation.frameAt(unit.stateTime, unit);
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
		
	}
	
	@Override
	public void updateState(float targetX, float targetY) {
		
		if (unit.animationId == 19) {
			// First frame: spawn the projectile in front of the unit
			if (unit.frame == 0) {
				// Spawn point is 136 px ahead in the lane's direction: center.x 400 with lane -1
				// gives impactX 264.
				unit.impactX = unit.center.x + (unit.lane * 136);
				unit.impactY = unit.center.y + 24;
			
				unit.bounceX = 32;
				unit.bounceY = 32;
				unit.maxSpeed = 25;
				unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
				// The gate is built from the projectile's current hitState and refreshed from it
				// every update below.
				unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
			} 
			
			// Kept so drawStatus can hold the status frame reached while the gate was active.
			lastRow = unit.frame;
			
			unit.hitbox.update(unit.hitEffect.hitState);
			
			if (unit.frame > 0) {
				// While the gate is active and the projectile has not hit, it keeps steering at
				// unitScale * lane / 5.
				if (unit.hitbox.isActive()) {
					if (!unit.locked) {
						unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
					}
				} else {
					// These only raise hitState, to at least 1 on frame 4 and at least 2 on frame
					// 5. A higher state is never lowered.
					if (unit.frame == 4) {
						if (unit.hitEffect.hitState < 1) {
							unit.hitEffect.hitState = 1;
						}
					} else if (unit.frame == 5) {

						if (unit.hitEffect.hitState < 2) {
							unit.hitEffect.hitState = 2;
						}
					}
				}
			}

			if (unit.frame > 0) {
				
				if (unit.hitEffect != null) {
					unit.hitEffect.update(stage.deltaTime);
					
					// Stop the projectile once it reaches the opponent
					if (Collision.overlaps(unit.hitEffect.bounds, target.bounds)) {
						unit.locked = true;
						unit.hitEffect.setTargetX(0);
						
						if (!unit.timer.isRunning()) {
							unit.timer.start();
						}			
					}
				}
			} 
		} else if (unit.animationId == 20) {
			// Set on every call. maxSpeed is set only on the first frame.
			unit.attackType = 3;
			if (unit.frame == 0) {
				unit.maxSpeed = 160;
			}
		}
	}

	@Override
	public void drawStatus(float x, float y) {
		
		// Frame 0 always draws 192 wide. Later frames pick the width by gate state and frame.
		if (unit.frame != 0) {
			if (unit.hitbox.isActive()) {
				image = assets.statusAnimation.getFrame(lastRow);
				// Drawing also steers the projectile, the same way updateState does.
				if (!unit.locked) {
					unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
				}
				canvas.drawImage(x, y, (int)(unit.lane * 192), 128, image);
			} else {
				
				image = assets.statusAnimation.frameAt(unit.stateTime, unit);
				
				if (unit.frame >= 0 && unit.frame <= 2) {
					canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
				} else if (unit.frame == 5) {
					canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
				} else {
					canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
				}
			}
			
		} else {
			image = assets.statusAnimation.frameAt(unit.stateTime, unit);
			canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
		}
		
		if (unit.frame > 0) {
			if (unit.hitEffect != null) {
				// States 1 and 2 draw the still projectile and state 3 the animated one. Any other
				// state draws no projectile.
				if (unit.hitEffect.hitState == 1 || unit.hitEffect.hitState == 2) {
					canvas.drawImage(unit.hitEffect.center.x, unit.hitEffect.center.y, (int)(unit.lane * 128), 128, assets.projectileFrame);
				} else if (unit.hitEffect.hitState == 3) {
					canvas.drawImage(unit.hitEffect.center.x, unit.hitEffect.center.y, (int)(unit.lane * 128), 128, assets.projectileAnimation.getFrame(unit.frameCounter));
				}
			} 
		} 
		
	}

	@Override
	public void drawCombo(float x, float y) {
		image = assets.comboAnimation.frameAt(unit.stateTime, unit);
		
		// Frames 2 to 4 lift the effect 20 px per frame, from y+60 on frame 2 to y+20 on frame 4.
		// The effect frame index is frame - 2, so 0 to 2 here and 3 to 6 in the next branch.
		if (unit.frame >= 2 && unit.frame <= 4) {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
			canvas.drawImage(x + (int)(unit.lane * 90), y + 100 - unit.frame * 20, (int)(unit.lane * 128), 128, assets.comboEffectAnimation.getFrame(unit.frame - 2));
		} else if (unit.frame >= 5 && unit.frame <= 8) {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
			canvas.drawImage(x + (int)(unit.lane * 90), y, (int)(unit.lane * 128), 128, assets.comboEffectAnimation.getFrame(unit.frame - 2));
		} else {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
		}
		
	}

}
