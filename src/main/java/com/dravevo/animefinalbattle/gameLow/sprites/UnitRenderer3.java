/*
 * Draws one fighter's sprites for each animation state and drives the fighter's projectile special
 * move. The constructor takes the fighter's sprite set and texture, picks the other fighter as
 * target, and sets the stunned and canBlock flags. Drawing runs between beginDraw, which binds the
 * sprite texture, and endDraw. Each drawState method picks a region or animation frame and usually
 * scales its width by unit.lane or unit.facing. For animation 19, setPosition creates and advances
 * the projectile and its hitbox on frame 0, and drawState19 reads them on later frames, along with
 * the lastRow that setPosition records.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;
import com.dravevo.animefinalbattle.framework.math.Collision;

public class UnitRenderer3 extends Scene {
	Graphics canvas;
	BattleController stage;
	Fighter unit, target;
	TextureRegion image;
	/**
	 * Frame index stored by setPosition on each animation-19 call, so drawState19 can hold that
	 * frame while the hitbox is active.
	 */
	int lastRow;
	CharacterSpriteSet assets;
	Texture frame15;

	public UnitRenderer3(Graphics canvas, BattleController stage, Fighter unit) {
		this.canvas = canvas;
		this.stage = stage;
		this.unit = unit;
		// font is inherited and points at the same sprite set as assets; every draw method reads
		// its regions through font.
		font = assets = unit.animationHit;
		frame15 = assets.texture;
		
		// If unit is not the left fighter, the left fighter becomes the target, even when unit is
		// neither fighter.
		if (unit == stage.leftFighter) {
			target = stage.rightFighter;
		} else {
			target = stage.leftFighter;
		}
		
		// With canBlock true, drawDefault and drawScaled show airRegion instead of a walk frame.
		unit.stunned = true;
		unit.canBlock = true;
	}

	@Override
	public void beginDraw() {
		canvas.begin(frame15);
	}

	@Override
	public void drawState23(float x, float y) {
		// The frame is chosen from stage.deltaTime, not from distance moved. The width is 128
		// times lane, cast to int, so lane 1 gives 128 and lane -1 gives -128.
		image = font.runAnimation.getFrame(stage.deltaTime, unit);
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		canvas.drawImage(x, y - 4, 64 * scale, 64, font.portraitRegion);
	}

	@Override
	public void drawScaled(float x, float y, float tw, float th) {
		// Unlike drawDefault, the width tw * lane is not cast to int.
		image = unit.canBlock ? font.airRegion : font.walkAnimation.getFrame(unit.distanceMoved);
		
		canvas.drawImage(x, y, tw * unit.lane, th, image);
	}

	@Override
	public void endDraw() {
		canvas.end();
	}

	@Override
	public void drawDefault(float x, float y) {
		image = unit.canBlock ? font.airRegion : font.walkAnimation.getFrame(unit.distanceMoved);
		
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void release() {
		frame15.dispose();
	}
	
	@Override
	public void drawState2(float x, float y) {
		// Dash widths are fixed at 128 here and -128 in drawState1, whatever the lane.
		image = font.dashAnimation.getFrame(unit.distanceMoved);
		canvas.drawImage(x, y, 128, 128, image);		
	}

	@Override
	public void play() {}
	
	@Override
	public void drawState1(float x, float y) {
		image = font.dashAnimation.getFrame(unit.distanceMoved);
		canvas.drawImage(x, y, -128, 128, image);		
	}
	
	@Override
	public void drawState3(float x, float y) {
		image = font.specialAnimation.getStepFrame(unit.lastStep, unit);
		// hitCount is rewritten on every draw call with this move's value: 1, 2, 1, 6 and 3 for
		// drawState3 to drawState7.
		unit.hitCount = 1;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);		
	}
	
	@Override
	public void drawState4(float x, float y) {
		image = font.chargeAnimation.getStepFrame(unit.lastStep, unit);
		unit.hitCount = 2;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);		
	}

	@Override
	public void drawState5(float x, float y) {
		image = font.blockAnimation.getStepFrame(unit.lastStep, unit);
		unit.hitCount = 1;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);	
	}

	@Override
	public void drawState6(float x, float y) {
		image = font.kickAnimation.getStepFrame(unit.lastStep, unit);
		unit.hitCount = 6;
		
		// Frames 5 to 9 draw at double width and shift x by 36 * lane. Frames 3 and 4 draw at
		// double width with no shift. Other frames draw at normal width.
		if (unit.frameIndex >= 5 && unit.frameIndex <= 9) {
			canvas.drawImage(x + (int)(unit.lane * 36), y, (int)(256 * unit.lane), 128, image);
		} else if (unit.frameIndex == 3 || unit.frameIndex == 4) {
			canvas.drawImage(x, y, (int)(256 * unit.lane), 128, image);
		} else {
			canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		}
	}

	@Override
	public void drawState7(float x, float y) {
		image = font.ultimateAnimation.getStepFrame(unit.lastStep, unit);
		unit.hitCount = 3;
		// Frames 3 to 6 draw 192 wide, rotated by lane * 90 degrees and offset 32 in y.
		if (unit.frameIndex >= 3 && unit.frameIndex <= 6) {
			canvas.drawImageRotated(x, y + 32, (int)(192 * unit.lane), 128, unit.lane * 90.0F, image);						
		} else {
			canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		}
	}
	
	@Override
	public void drawState8(float x, float y) {
		image = font.skillAnimation.getFrame(unit.distanceMoved);
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState9(float x, float y) {
		image = font.castAnimation.getFrame(stage.deltaTime, unit);
		canvas.drawImage(x, y - 6, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState10(float x, float y) {
		image = font.standRegion;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState11(float x, float y) {
		image = font.throwRegion;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState12(float x, float y) {
		image = font.grabRegion;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState13(float x, float y) {
		image = font.standRegion;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
		
	}

	@Override
	public void drawState14(float x, float y) {
		image = font.readyRegion;
		canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
	}

	@Override
	public void drawState15(float x, float y) {
		image = font.hitRegion;
		// These states scale by unit.facing rather than unit.lane.
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawState16(float x, float y) {
		image = font.jumpRegion;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawState17(float x, float y) {
		image = font.fallRegion;
		canvas.drawImage(x, y - 12, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawOverlay(float x, float y) {
		image = GameResources.teleportStand;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}
	
	@Override
	public void drawState21(float x, float y) {
		image = font.thumbnailRegion;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawAura(float x, float y) {
		image = GameResources.teleportGround;
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
	}

	@Override
	public void drawState18(float x, float y) {
		image = font.jumpAnimation.getStepFrame(unit.lastStep, unit);
		canvas.drawImage(x, y, (int)(128 * unit.facing), 128, image);	
		
	}
	
	@Override
	public void setPosition(float targetX, float targetY) {
		
		// Animation 19 is the projectile move, and animation 20 only sets hitCount and speed.
		if (unit.animationId == 19) {
			// First frame: spawn the projectile in front of the unit
			if (unit.frameIndex == 0) {
				// Lane 1 places the impact point at center.x + 136 and lane -1 at center.x - 136,
				// with y at center.y + 24 in both cases.
				unit.impactX = unit.center.x + (unit.lane * 136);
				unit.impactY = unit.center.y + 24;
			
				unit.bounceX = 32;
				unit.bounceY = 32;
				unit.maxSpeed = 25;
				unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
				unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
			} 
			
			// Recorded before the hitbox update, on every call, for drawState19.
			lastRow = unit.frameIndex;
			
			unit.hitbox.update(unit.hitEffect.hitState);
			
			// While the hitbox is active and the projectile is not locked, its target X is
			// unitScale * lane / 5. Otherwise frames 4 and 5 move hitState forward.
			if (unit.frameIndex > 0) {
				if (unit.hitbox.isActive()) {
					if (!unit.locked) {
						unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
					}
				} else {
					if (unit.frameIndex == 4) {
						// hitState is only raised, never lowered: frame 4 lifts it to at least 1
						// and frame 5 to at least 2.
						if (unit.hitEffect.hitState < 1) {
							unit.hitEffect.hitState = 1;
						}
					} else if (unit.frameIndex == 5) {

						if (unit.hitEffect.hitState < 2) {
							unit.hitEffect.hitState = 2;
						}
					}
				}
			}

			if (unit.frameIndex > 0) {
				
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
			unit.hitCount = 3;
			if (unit.frameIndex == 0) {
				unit.maxSpeed = 160;
			}
		}
	}

	@Override
	public void drawState19(float x, float y) {
		
		// On frames after 0, this reads unit.hitbox and unit.hitEffect, which setPosition creates
		// on frame 0.
		if (unit.frameIndex != 0) {
			if (unit.hitbox.isActive()) {
				// While the hitbox is active, the frame stays at lastRow instead of stepping.
				image = font.specialMoveAnimation.getFrame(lastRow);
				if (!unit.locked) {
					unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
				}
				canvas.drawImage(x, y, (int)(unit.lane * 192), 128, image);
			} else {
				
				image = font.specialMoveAnimation.getStepFrame(unit.lastStep, unit);
				
				// Frames 0 to 2 draw at normal width. Every other frame, including 5, draws 192
				// wide.
				if (unit.frameIndex >= 0 && unit.frameIndex <= 2) {
					canvas.drawImage(x, y, (int)(128 * unit.lane), 128, image);
				} else if (unit.frameIndex == 5) {
					canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
				} else {
					canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
				}
			}
			
		} else {
			image = font.specialMoveAnimation.getStepFrame(unit.lastStep, unit);
			canvas.drawImage(x, y, (int)(192 * unit.lane), 128, image);
		}
		
		if (unit.frameIndex > 0) {
			if (unit.hitEffect != null) {
				// hitState 1 or 2 draws the still special region at the projectile's center.
				// hitState 3 draws an attack frame chosen by distance moved.
				if (unit.hitEffect.hitState == 1 || unit.hitEffect.hitState == 2) {
					canvas.drawImage(unit.hitEffect.center.x, unit.hitEffect.center.y, (int)(unit.lane * 128), 128, font.specialRegion);
				} else if (unit.hitEffect.hitState == 3) {
					canvas.drawImage(unit.hitEffect.center.x, unit.hitEffect.center.y, (int)(unit.lane * 128), 128, font.attackAnimation.getFrame(unit.distanceMoved));
				}
			} 
		} 
		
	}

	@Override
	public void drawState20(float x, float y) {
		image = font.victoryAnimation.getStepFrame(unit.lastStep, unit);
		
		if (unit.frameIndex >= 2 && unit.frameIndex <= 4) {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
			// Frames 2 to 4 draw a hurt frame 90 * lane ahead of x. Its y is y + 100 - frameIndex
			// * 20, so frame 2 gives y + 60 and frame 4 gives y + 20. The hurt frame index is
			// frameIndex - 2, which is 0 to 2 here and 3 to 6 in the next branch.
			canvas.drawImage(x + (int)(unit.lane * 90), y + 100 - unit.frameIndex * 20, (int)(unit.lane * 128), 128, font.hurtAnimation.getFrame(unit.frameIndex - 2));
		} else if (unit.frameIndex >= 5 && unit.frameIndex <= 8) {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
			canvas.drawImage(x + (int)(unit.lane * 90), y, (int)(unit.lane * 128), 128, font.hurtAnimation.getFrame(unit.frameIndex - 2));
		} else {
			canvas.drawImage(x, y, (int)(unit.lane * 128), 128, image);
		}
		
	}

}
