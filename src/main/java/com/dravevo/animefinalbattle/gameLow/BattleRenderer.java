/*
 * Draws a two-fighter battle screen in OpenGL ES: the stage, each fighter's sprite scene, hit and
 * guard effects, the HUD bars, touch controls, the intro and end titles, and the pause and result
 * panels. render(gl) draws the world each frame, while tick, renderPaused, renderMenu, drawOverlay
 * and drawResult add controls, panels and text on top. Most animations add deltaTime to a timer
 * and take one fixed step each time it passes 0.01 s. The class reads the shared BattleController
 * and its two fighters, and also writes to them: intro flags, frame indices, visible bounds and
 * battle.fighting. pause() disposes the stage texture and releases both scenes, and resume()
 * reloads textures and rebuilds any null scene.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Camera;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.framework.impl.GameImpl;
import com.dravevo.animefinalbattle.gameLow.sprites.ActionAnimation;
import com.dravevo.animefinalbattle.gameLow.sprites.ActionRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.ActionAnimation2;
import com.dravevo.animefinalbattle.gameLow.sprites.AttackEffect;
import com.dravevo.animefinalbattle.gameLow.sprites.BattleStateRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.BattleStateRendererAlt;
import com.dravevo.animefinalbattle.gameLow.sprites.BattleUnitRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterAnimator;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer2;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer3;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer4;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer5;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer6;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterRenderer7;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSpriteDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSprite;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterStateRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.EffectAnimation;
import com.dravevo.animefinalbattle.gameLow.sprites.EffectRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.AttackAnimation;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterPoseRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterRenderer2;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterRenderer3;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterRenderer4;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterRenderer5;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterSprite;
import com.dravevo.animefinalbattle.gameLow.sprites.HeroStateDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.KiritoRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.MoveRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.PlayerRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.PlayerRenderer2;
import com.dravevo.animefinalbattle.gameLow.sprites.PlayerRenderer3;
import com.dravevo.animefinalbattle.gameLow.sprites.BeamFighterRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.PlayerSpriteDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.BattleSpriteRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.PlayerSpriteRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.StateSpriteDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.PoseRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.SasukeRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.ShockwaveEffect;
import com.dravevo.animefinalbattle.gameLow.sprites.SkillEffectRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.SkillFrameRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.SkillRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.SkillSprite;
import com.dravevo.animefinalbattle.gameLow.sprites.SkinRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.SonicRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.FighterScene;
import com.dravevo.animefinalbattle.gameLow.sprites.StateAnimator;
import com.dravevo.animefinalbattle.gameLow.sprites.StateDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.StateRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.StateRenderer2;
import com.dravevo.animefinalbattle.gameLow.sprites.StateRenderer3;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitAnimator2;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitRenderer2;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitRenderer3;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitSpriteRenderer;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitStateDrawer;
import com.dravevo.animefinalbattle.gameLow.sprites.WideSkillSprite;
import com.dravevo.animefinalbattle.gameLow.sprites.UnitAnimator;
import com.dravevo.animefinalbattle.gameLow.sprites.ActorRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen-fixed items are placed at camera.position.x - 240 plus a screen x, so the HUD, buttons
 * and menus stay put while the camera pans. Fighters, effects and the background use world
 * coordinates instead.
 */
public class BattleRenderer {

	int savedComboP1 = 0;
	int savedComboP2 = 0; //Sprite frames kept while fighting and restored while paused

	/**
	 * Besides reading this match state, the renderer writes fighter flags, frame indices, the
	 * visible bounds and battle.fighting.
	 */
	BattleController battle;
	GameActivity game;	
	
	/**
	 * Starts above zero so that drawReadyTitle, which only runs while this is exactly 0, stays
	 * idle until drawCharacters resets it. drawCharacters adds deltaTime at the start of every
	 * unpaused intro frame, so the ready title only advances on frames where that reset has just
	 * happened.
	 */
	float phaseTimer = 0.1f;	
	/**
	 * One timer shared by the pause, quit and menu slides and by the ready, win and lose titles.
	 * The slides reset it every 0.01 s, while the titles read it as total elapsed time, so two of
	 * them running in the same frame change each other's timing.
	 */
	float slideTimer = 0;	
	float titleTimer = 0;
	/**
	 * Added to each title's width and height, so the titles grow in. At -80 the 192-wide ready
	 * title is drawn 112 wide, and it reaches full size after 80 steps of updateTitleOffset, about
	 * 0.8 s.
	 */
	float titleOffset = -80;	
	/**
	 * Pause panel offsets. The panel is drawn (300 + pauseSlide) by (170 + pauseSlideY), so -100
	 * and -80 give 200 by 90. Ten steps of +10 and +8 bring both to exactly 0 and the full 300 by
	 * 170 panel. The == 0 and == -100 checks depend on these exact step sizes.
	 */
	float pauseSlide = -100;
	float pauseSlideY = -80;
	/**
	 * Runs the pause slide backwards when set. updatePauseSlide clears it and sets pauseClosed
	 * once pauseSlide is back at -100.
	 */
	public boolean pauseClosing = false;
	public boolean pauseClosed = false;	
	/**
	 * Quit-confirm panel offsets. 180 + 120 by 100 + 70 starts the panel at 300 by 170, and ten
	 * steps of -12 and -7 shrink it to 180 by 100.
	 */
	float quitSlide = 120;
	float quitSlideY = 70;	
	/**
	 * End menu offsets. Fifteen steps of +20 and +12 take the panel from 120 by 60 to 420 by 240.
	 * Text and buttons appear only once menuSlide is 0.
	 */
	float menuSlide = -300;
	float menuSlideY = -180;	
	/**
	 * Set by the win or lose title after 4 s. It switches drawOverlay to the end menu and lets
	 * drawResult draw its text.
	 */
	public boolean matchOver = false;	
	/**
	 * Picks the end menu layout: 0 shows match statistics, 1 shows high score and coins, and any
	 * other value shows the continue or restart choices.
	 */
	int menuMode = 0;
	/**
	 * Extra size from 0 to 8 added to the highlighted control button. updateHitCounter grows it,
	 * and render puts it back to 0 whenever battle.getState() is 0, so each new press starts
	 * small.
	 */
	float bobOffset = 0;
	float bobTimer = 0;
	GameImpl renderer;
	BattleSetup stage;
	Camera camera;
	int stageMinX;
	int stageMaxX;
	int stageMinY;
	int stageMaxY;
	/**
	 * Gates easeCameraX so each call moves the camera at most one unit per 0.01 s of accumulated
	 * time.
	 */
	float cameraTimer = 0;
	/**
	 * Sprite scenes for the left and right fighters, built by createFighter from character and
	 * form. resume calls createFighter again for any scene that is null.
	 */
	Scene fighter1;
	Scene fighter2;	
	/**
	 * KO circle state. circleRadius counts steps, and the circle is drawn circleRadius * 32 wide,
	 * so each 0.01 s step adds 32 px to its diameter.
	 */
	float circleTimer = 0;
	int circleRadius = 0;	
	/**
	 * Written from outside. hasAd shows the watch-ad icon and text in the coin menu, and hasNext
	 * moves the next button 5 px right.
	 */
	public boolean hasAd = true;
	public boolean hasNext = false;

	/**
	 * Builds a 480 by 320 camera, copies the setup's player sizes and resets the visible bounds to
	 * the first screen, 0 to 480, before updateCamera starts moving them.
	 */
	public BattleRenderer(GameImpl renderer, BattleController battle, GameActivity game) {
		this.renderer = renderer;			
		this.game = game;
		this.battle = battle;
		stage = battle.host;
		camera = new Camera(renderer, 480, 320);
		stageMinX = stage.getPlayerOneWidth();
		stageMaxX = stage.getPlayerTwoWidth();
		stageMinY = stage.getPlayerOneHeight();
		stageMaxY = stage.getPlayerTwoHeight();
		BattleController.boundLow = 0;
		BattleController.boundHigh = 480;				
		
		// The scenes are built last because createFighter uses game and battle, which must be
		// assigned before it is called.
		fighter1 = createFighter(battle.leftFighter, battle.host.getLeftForm(), battle.host.getLeftCharacter());
		fighter2 = createFighter(battle.rightFighter, battle.host.getRightForm(), battle.host.getRightCharacter());
	}

	/**
	 * Draws the touch controls for the left fighter only. Both tick and renderPaused go through
	 * here, so the controls show during play and on the pause screen.
	 */
	private void updateDelay(float deltaTime) {
		drawControlButtons(battle.leftFighter, deltaTime);
	}

	/**
	 * Moves camera.position.x one unit toward position once cameraTimer passes 0.01 s.
	 * updateCamera calls this three times a frame with the same deltaTime. At 60 fps (deltaTime
	 * about 0.0167) each call passes the threshold and the camera moves 3 units a frame; with
	 * deltaTime 0.005 the timer needs two calls per step.
	 */
	private void easeCameraX(float deltaTime, float position) {

		cameraTimer += deltaTime;

		if (cameraTimer >= 0.01) {

			if (camera.position.x < position)
				camera.position.x += 1;

			if (camera.position.x > position)
				camera.position.x -= 1;

			cameraTimer = 0;
		}
	}

	/**
	 * Fills the intro HUD bars over time, using the fighter's offsetX and offsetY as timers; these
	 * only advance while the battle is not paused. Every 0.01 s, score climbs by 2 toward health
	 * and kills by 1 up to 114. Every 0.4 s, chain gains 1 up to 4. Example: from 0, a 114-point
	 * health bar fills in 57 steps, about 0.57 s.
	 */
	private void regenPlayerBars(Fighter fighter, float deltaTime) {

		if (!battle.paused) {
			fighter.offsetX += deltaTime;
			fighter.offsetY += deltaTime;
		}

		// Each timer is zeroed as soon as it passes its threshold, so while paused, when the
		// timers stop growing, these checks change nothing.
		if (fighter.offsetX >= 0.01) {
			fighter.offsetX = 0;
			if(fighter.score < fighter.health) fighter.score += 2;			
			if(fighter.kills < 114) fighter.kills++;
		}		

		if (fighter.offsetY >= 0.4) {
			fighter.offsetY = 0;
			if(fighter.chain < 4) fighter.chain += 1;				
		}
	}
	
	/**
	 * Advances the pause slide first so the panel is drawn with this frame's offsets. The panel is
	 * the full 300 by 170 only when it is fully open and not closing; otherwise it is shrunk by
	 * the current offsets.
	 */
	private void drawMenuBackground(float deltaTime) {
		
		updatePauseSlide(deltaTime);
		
		if(pauseSlide == 0 && !pauseClosing) {
			// Centred on screen at x 240, y 160, the same centre used by every menu panel in this
			// class.
			game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 300, 170, game.keyboardInput.findRegion("menu_bg"));
		} else {
			game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 300 + pauseSlide, 170 + pauseSlideY, game.keyboardInput.findRegion("menu_bg"));			
		}
	}
	
	/**
	 * Draws a dark circle on the fighter and steps it once every 0.01 s; frames that don't reach a
	 * step draw nothing here. On the ground the circle grows until it covers the visible area,
	 * then the method ends hitstun and sets battle.swapped and hitLocked. In the air the circle
	 * shrinks, and hitstun ends at radius 0. Once hitLocked is set, render stops calling this and
	 * keeps the circle at its last size.
	 */
	private void drawKoCircle(Fighter fighter, float deltaTime) {
		
		circleTimer += deltaTime;
		
		if(circleTimer >= 0.01) {
			
			circleTimer = 0;
									
			if(!fighter.jumping) {				
									
				game.fpsCounter.bindTexture(game.keyboardInput.texture);	
				game.fpsCounter.drawRegion((fighter.center.x), fighter.center.y, circleRadius * 32, circleRadius * 32, game.keyboardInput.findRegion("dark_circle_bg"));		
				game.fpsCounter.flush();				
				
				// Half the diameter must exceed the distance to both visible edges. Example: a
				// fighter at x 300 with bounds 0 to 480 needs circleRadius * 16 above both 300 and
				// 180, which first holds at circleRadius 19 (304).
				if((circleRadius * 32) / 2 > fighter.center.x - battle.boundLow && (circleRadius * 32) / 2 > battle.boundHigh - fighter.center.x) {
					
					battle.endHitstun(fighter);
					battle.swapped = true;
					fighter.hitLocked = true;					
				}						
				
				circleRadius += 1;
			
			} else {							
					
				game.fpsCounter.bindTexture(game.keyboardInput.texture);	
				game.fpsCounter.drawRegion((fighter.center.x), fighter.center.y, circleRadius * 32, circleRadius * 32, game.keyboardInput.findRegion("dark_circle_bg"));		
				game.fpsCounter.flush();					
				
				// Checked before decrementing, so the shrink ends on the step after the radius
				// reaches 0 and never takes it below 0.
				if(circleRadius <= 0) {
					
					fighter.hitLocked = true;					
					battle.endHitstun(fighter);
					return;
				} else {				
					circleRadius -= 1;				
				}					
			}
		}
	}
	
	/**
	 * Draws the right fighter's scene between beginDraw and endDraw, picking the drawState method
	 * that matches its animationId. Id 24 draws a frame directly, and unlisted ids, 22 among them,
	 * use drawDefault. The fighter's hit effect is first paused or resumed to match battle.paused.
	 */
	private void drawPlayerSprite(GL10 gl) {
		
		//Pause or resume player two's hit effect along with the match
		if(battle.rightFighter.hitEffect != null) {
			if (battle.paused) {
				battle.rightFighter.hitEffect.pause();			
			} else {
				battle.rightFighter.hitEffect.resume();
			}
		}
		
		//Draw animation of player character based on fighter state		
		fighter2.beginDraw();		
		
		// Requires both character and form to match. The tint is set after beginDraw and reset to
		// white after endDraw, so it only affects this scene.
		if(battle.host.getRightCharacter() == battle.host.getLeftCharacter() && battle.host.getLeftForm() == battle.host.getRightForm()) {
			gl.glColor4f(0.65f, 0.65f, 0.65f, 1); //Tint player two when both players picked the same character
		}
		
		switch(battle.rightFighter.animationId) {		
		
		case 1: fighter2.drawState1(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 2: fighter2.drawState2(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 3: fighter2.drawState3(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 4: fighter2.drawState4(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 5: fighter2.drawState5(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 6: fighter2.drawState6(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 7: fighter2.drawState7(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 8: fighter2.drawState8(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 9: fighter2.drawState9(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		
		case 10: 
			fighter2.drawState10(battle.rightFighter.center.x, battle.rightFighter.center.y); 
			break;
		
		case 11: 
			fighter2.drawState11(battle.rightFighter.center.x, battle.rightFighter.center.y); 
			break;
		
		case 12: fighter2.drawState12(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 13: fighter2.drawState13(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 14: fighter2.drawState14(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 15: fighter2.drawState15(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 16: fighter2.drawState16(battle.rightFighter.center.x, battle.rightFighter.center.y); break;		
		case 17: fighter2.drawState17(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 18: fighter2.drawState18(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		case 19: fighter2.drawState19(battle.rightFighter.center.x, battle.rightFighter.center.y); break;
		
		case 20: 
			fighter2.drawState20(battle.rightFighter.center.x, battle.rightFighter.center.y);
			break;
			
		case 21:
			fighter2.drawState21(battle.rightFighter.center.x, battle.rightFighter.center.y);
			break;
			
		case 23:
			fighter2.drawState23(battle.rightFighter.center.x, battle.rightFighter.center.y);
			break;
			
		case 24:			
			
			// Draws one frame of the scene's font.regions directly. With state 0, the frame is
			// drawn at double size and mirrored by facing. Otherwise state is the width and frame
			// the height, and y drops by (124 - frame) / 2 so the bottom lines up with a 124-high
			// sprite; for example, frame 100 lowers it by 12.
			TextureRegion regionVertical = fighter2.font.regions.getFrame(battle.rightFighter.frameIndex);		
			if(fighter2.state == 0) {
				game.fpsCounter.drawRegion(battle.rightFighter.center.x, battle.rightFighter.center.y, ((regionVertical.width * 2) * battle.rightFighter.facing), (regionVertical.height * 2), regionVertical);
			} else {			
				game.fpsCounter.drawRegion(battle.rightFighter.center.x, battle.rightFighter.center.y - (124 - fighter2.frame) / 2, (fighter2.state * battle.rightFighter.facing), fighter2.frame, regionVertical);
			}
			break;
		
		default:
			fighter2.drawDefault(battle.rightFighter.center.x, battle.rightFighter.center.y);
			break;
		}		
		
		// In all three portrait-frame branches, shouldHide takes attackBlocked, so the overlay is
		// drawn inside this scene only for a blocked move. drawSpecialEffects draws the unblocked
		// case.
		if (battle.rightFighter.animationId == 21) {
			
			boolean shouldHide;
						
			if(battle.rightFighter.getPortraitFrame() == 12) {					
				shouldHide = battle.rightFighter.attackBlocked;				
			} else if(battle.rightFighter.getPortraitFrame() == 15) {
				shouldHide = battle.rightFighter.attackBlocked;							
			} else { 			
				shouldHide = battle.rightFighter.attackBlocked;				
			}
			
			if(shouldHide) {
				fighter2.drawOverlay(battle.rightFighter.spareFloat, battle.rightFighter.center.y);
			}
		}
		
		fighter2.endDraw();
		
		// Resets the GL colour so a same-character tint does not carry into later draws.
		gl.glColor4f(1, 1, 1, 1);
	}
	
	/**
	 * Every 0.01 s, moves the pause panel one step. When opening, it grows until the offsets reach
	 * 0; when closing, it shrinks back to -100. Reaching -100 while closing clears pauseClosing
	 * and sets pauseClosed.
	 */
	private void updatePauseSlide(float deltaTime) {
		
		slideTimer += deltaTime;
		
		if(slideTimer >= 0.01) {
			slideTimer = 0;		
					
			// The opening branch is checked first, so an open panel stays at 0 until pauseClosing
			// is set.
			if(pauseSlide != 0 && !pauseClosing) {
				pauseSlide += 10;
				pauseSlideY += 8;
			}	
						
			else if(pauseClosing && pauseSlide != -100) {
				pauseSlide -= 10;
				pauseSlideY -= 8;
			}
									
			if(pauseSlide == -100) {
				pauseClosing = false;
				pauseClosed = true;
			}
		}
	}
	
	/**
	 * Draws the pause button and the touch controls for the given fighter. The control matching
	 * battle.getStateFor(fighter) is drawn pressed. In the button layout a pressed button's size
	 * is (base - 2 + bobOffset) times its scale, so a 64 by 32 button grows from 62 by 30 to 70 by
	 * 38 as bobOffset climbs to 8. buttonSet 0 uses separate buttons; any other value uses the
	 * d-pad and four-button pad.
	 */
	private void drawControlButtons(Fighter fighter, float deltaTime) {

		// The pause button sits at the top centre of the screen in both layouts.
		game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 284, 32, 32, game.keyboardInput.findRegion("pause_btn"));
		
		if(GameSettings.buttonSet == 0) {
		
			//Draw on screen controls
			if(battle.getStateFor(fighter) == 1) {
				// State codes used here: 1 left, 10 up, 2 right, 4 guard, 3 charge, 5 attack, 7
				// ultimate, 6 super. Only the button matching the state calls updateHitCounter, so
				// the bob timer advances once per frame.
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.leftBtnSize, (32 - 2 + bobOffset) * GameSettings.leftBtnSize, game.keyboardInput.findRegion("left_btn"));
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, (64) * GameSettings.leftBtnSize, (32) * GameSettings.leftBtnSize, game.keyboardInput.findRegion("left_btn"));			
			}
		
			if(battle.getStateFor(fighter) == 10) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, (32 - 2 + updateHitCounter(deltaTime)) * GameSettings.upBtnSize, (32 - 2 + bobOffset) * GameSettings.upBtnSize, game.keyboardInput.findRegion("up_btn"));
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, (32) * GameSettings.upBtnSize, (32) * GameSettings.upBtnSize, game.keyboardInput.findRegion("up_btn"));			
			}

			if(battle.getStateFor(fighter) == 2) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.rightBtnSize, (32 - 2 + bobOffset) * GameSettings.rightBtnSize, game.keyboardInput.findRegion("right_btn"));
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, (64) * GameSettings.rightBtnSize, (32) * GameSettings.rightBtnSize, game.keyboardInput.findRegion("right_btn"));			
			}
			
			// The guard button is hidden until the fighter's animationDone is set.
			if(fighter.animationDone) {
				if(battle.getStateFor(fighter) == 4) {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.guardBtnSize, (32 - 2 + bobOffset) * GameSettings.guardBtnSize, game.keyboardInput.findRegion("guard_btn"));
				} else {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, (64) * GameSettings.guardBtnSize, (32) * GameSettings.guardBtnSize, game.keyboardInput.findRegion("guard_btn"));
				}
			}
		
			if(battle.getStateFor(fighter) == 3) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.chargeBtnSize, (32 - 2 + bobOffset) * GameSettings.chargeBtnSize, game.keyboardInput.findRegion("charge_btn"));
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (64) * GameSettings.chargeBtnSize, (32) * GameSettings.chargeBtnSize, game.keyboardInput.findRegion("charge_btn"));
			}
		
			if(battle.getStateFor(fighter) == 5) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.attackBtnSize, (32 - 2 + bobOffset) * GameSettings.attackBtnSize, game.keyboardInput.findRegion("attack_btn"));
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, (64) * GameSettings.attackBtnSize, (32) * GameSettings.attackBtnSize, game.keyboardInput.findRegion("attack_btn"));
			}

			// The ultimate button needs 80 stamina and the super button 40, so with 50 stamina
			// only the super button appears.
			if(fighter.stamina >= 80) {			
				if(battle.getStateFor(fighter) == 7) {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.ultimateBtnSize, (32 - 2 + bobOffset) * GameSettings.ultimateBtnSize, game.keyboardInput.findRegion("ultimate_btn"));
				} else {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (64) * GameSettings.ultimateBtnSize, (32) * GameSettings.ultimateBtnSize, game.keyboardInput.findRegion("ultimate_btn"));
				}
			}
		
			if(fighter.stamina >= 40) {	
									
				if(battle.getStateFor(fighter) == 6) {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, (64 - 2 + updateHitCounter(deltaTime)) * GameSettings.superBtnSize, (32 - 2 + bobOffset) * GameSettings.superBtnSize, game.keyboardInput.findRegion("super_btn"));
				} else {
					game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, (64) * GameSettings.superBtnSize, (32) * GameSettings.superBtnSize, game.keyboardInput.findRegion("super_btn"));
				}
			}
		} else {
			
			//D-pad layout		
			if(battle.getStateFor(fighter) == 1) {
				// The d-pad is a single 80 by 60 image swapped for the held direction (1 left, 10
				// up, 2 right), with the idle image for any other state.
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, (80) * GameSettings.dpadSize, (60) * GameSettings.dpadSize, game.keyboardInput.findRegion("control_btns_dpad_left"));							
			} else if(battle.getStateFor(fighter) == 10) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, (80) * GameSettings.dpadSize, (60) * GameSettings.dpadSize, game.keyboardInput.findRegion("control_btns_dpad_up"));				
			} else if(battle.getStateFor(fighter) == 2) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, (80) * GameSettings.dpadSize, (60) * GameSettings.dpadSize, game.keyboardInput.findRegion("control_btns_dpad_right"));				
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, (80) * GameSettings.dpadSize, (60) * GameSettings.dpadSize, game.keyboardInput.findRegion("control_btns_dpad_t"));
			}			
			
			//Action buttons (X, Y, A, B)			
			if(battle.getStateFor(fighter) == 5) {
				// The action buttons sit around (gpadX, gpadY): charge in the middle, B 38 scaled
				// units right, A 39 below, X 37 left and Y 37 above. A pressed button swaps from
				// its _t image to the plain one and grows by bobOffset, which is added after
				// scaling rather than multiplied.
				game.fpsCounter.drawRegion(camera.position.x - 240 + (GameSettings.gpadX + (GameSettings.gpadSize * 38)), GameSettings.gpadY, (40 * GameSettings.gpadSize) + updateHitCounter(deltaTime), (40 * GameSettings.gpadSize) + bobOffset, game.keyboardInput.findRegion("control_btns_b"));					
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (GameSettings.gpadX + (GameSettings.gpadSize * 38)), GameSettings.gpadY, (40 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), game.keyboardInput.findRegion("control_btns_b_t"));														
			}
			
			if(battle.getStateFor(fighter) == 3) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, (32 * GameSettings.gpadSize) + updateHitCounter(deltaTime), (32 * GameSettings.gpadSize) + bobOffset, game.keyboardInput.findRegion("control_btns_charge"));					
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, (32 * GameSettings.gpadSize), (32 * GameSettings.gpadSize), game.keyboardInput.findRegion("control_btns_charge_t"));							
			}
			
			if(battle.getStateFor(fighter) == 4) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - (39 * GameSettings.gpadSize), (40 * GameSettings.gpadSize) + updateHitCounter(deltaTime), (40 * GameSettings.gpadSize) + bobOffset, game.keyboardInput.findRegion("control_btns_a"));					
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - (39 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), game.keyboardInput.findRegion("control_btns_a_t"));							
			}			
			
			if(battle.getStateFor(fighter) == 6) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (GameSettings.gpadX - (GameSettings.gpadSize * 37)), GameSettings.gpadY, (40 * GameSettings.gpadSize) + updateHitCounter(deltaTime), (40 * GameSettings.gpadSize) + bobOffset, game.keyboardInput.findRegion("control_btns_x"));					
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (GameSettings.gpadX - (GameSettings.gpadSize * 37)), GameSettings.gpadY, (40 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), game.keyboardInput.findRegion("control_btns_x_t"));							
			}			
			
			if(battle.getStateFor(fighter) == 7) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + (37 * GameSettings.gpadSize), (40 * GameSettings.gpadSize) + updateHitCounter(deltaTime), (40 * GameSettings.gpadSize) + bobOffset, game.keyboardInput.findRegion("control_btns_y"));					
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + (37 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), (40 * GameSettings.gpadSize), game.keyboardInput.findRegion("control_btns_y_t"));		
			}						
		}
	}

	/**
	 * Runs the quit slide and draws the confirm panel, which shrinks from 300 by 170 to its final
	 * 180 by 100.
	 */
	private void drawResultMenuBackground(float deltaTime) {
		
		updateQuitSlide(deltaTime);
		
		if(quitSlide != 0) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 180 + quitSlide, 100 + quitSlideY, game.keyboardInput.findRegion("menu_bg"));
		} else {
			game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 180, 100, game.keyboardInput.findRegion("menu_bg"));			
		}
	}
	
	/**
	 * Steps every 0.01 s until quitSlide reaches 0. renderPaused and renderMenu put it back to 120
	 * and 70 whenever the battle has not ended, so the animation replays the next time it is
	 * shown.
	 */
	private void updateQuitSlide(float deltaTime) {
		
		slideTimer += deltaTime;
		
		if(slideTimer >= 0.01) {
			slideTimer = 0;		
			
			if(quitSlide != 0) {
				quitSlide -= 12;
				quitSlideY -= 7;
			}		
		}
	}
	
	/**
	 * Shows the ready title for the first 1.6 s and the go title until 2.6 s, both growing through
	 * titleOffset, and then starts the fight. It runs only while phaseTimer is 0, which
	 * drawCharacters sets in its last branch.
	 */
	private void drawReadyTitle(float deltaTime) {
		
		if(phaseTimer == 0) {
		
			slideTimer += deltaTime;
			
			updateTitleOffset(deltaTime);
					
			// Both titles are drawn at the fixed world point (240, 160), which matches the screen
			// centre because the camera has not moved before the fight.
			if(slideTimer <= 1.6f) {	
				game.fpsCounter.drawRegion(240, 160, (192 + titleOffset), (62 + titleOffset), game.keyboardInput.findRegion("ready_title"));
			} else if(slideTimer <= 2.6f) {		
				game.fpsCounter.drawRegion(240, 160, (99 + titleOffset), (57 + titleOffset), game.keyboardInput.findRegion("go_title"));
			} else {	
				
				// Resets slideTimer and titleOffset for the win or lose title, sets
				// battle.fighting so render switches to normal drawing, and clears the intro flags
				// both fighters carried.
				slideTimer = 0;		
				battle.fighting = true;
												
				battle.leftFighter.stunned = false;
				battle.leftFighter.superArmor = false;
				battle.leftFighter.canBlock = false;			
								
				battle.rightFighter.stunned = false;
				battle.rightFighter.superArmor = false;
				battle.rightFighter.canBlock = false;	
				
				titleOffset = -80;
			}			
		}
	}
	
	//Entrance animation shown before the fight starts
	private void drawCharacters(float deltaTime) {
		
		// Runs the intro using fighter fields as its steps. velocityY holds the x a fighter is
		// drawn at while walking in, crouching keeps the walk going, and stunned and airborne mark
		// later stages. The walk moves 3 units per drawn frame, not per second, and nothing is
		// drawn or advanced while paused.
		if(!battle.paused) {
			phaseTimer += deltaTime;
			
			// The left fighter walks in from the left with drawState2 until its drawn x reaches
			// center.x. Clearing crouching snaps it straight there.
			if(battle.leftFighter.velocityY < battle.leftFighter.center.x) {
				
				fighter1.beginDraw();
				fighter1.drawState2(battle.leftFighter.velocityY, battle.leftFighter.center.y);
				fighter1.endDraw();
				
				if(battle.leftFighter.crouching) {
					battle.leftFighter.velocityY += 3;
				} else {
					battle.leftFighter.velocityY = battle.leftFighter.center.x;
				}			
									
			} else {
				
				// Once in place and not airborne, the left fighter shows drawDefault while stunned
				// and not crouching. It then switches to state 23 once phaseTimer passes 1 s,
				// which also clears stunned, or at once while crouching. When airborne it returns
				// to its default pose, clears superArmor and canBlock, and restarts its frame.
				if(!battle.leftFighter.airborne) {
					
					if(battle.leftFighter.stunned && !battle.leftFighter.crouching) {
						fighter1.beginDraw();
						fighter1.drawDefault(battle.leftFighter.center.x, battle.leftFighter.center.y);
						fighter1.endDraw();
					}
					
					if(!battle.leftFighter.crouching && phaseTimer > 1) {
						battle.leftFighter.stunned = false;
						fighter1.beginDraw();
						fighter1.drawState23(battle.leftFighter.center.x, battle.leftFighter.center.y);
						fighter1.endDraw();					
					} else if(battle.leftFighter.crouching) {
						fighter1.beginDraw();
						fighter1.drawState23(battle.leftFighter.center.x, battle.leftFighter.center.y);
						fighter1.endDraw();	
					}
										
				} else {
					
					fighter1.beginDraw();
					fighter1.drawDefault(battle.leftFighter.center.x, battle.leftFighter.center.y);
					fighter1.endDraw();
					battle.leftFighter.superArmor = false;
					battle.leftFighter.canBlock = false;
					battle.leftFighter.frameIndex = 0;
				}
			}
			
			// The right fighter stands in its default pose while stunned, until the left fighter
			// is airborne.
			if(battle.rightFighter.stunned && !battle.leftFighter.airborne) {
				
				fighter2.beginDraw();
				fighter2.drawDefault(battle.rightFighter.center.x, battle.rightFighter.center.y);
				fighter2.endDraw();
			}
			
			// Only after the left fighter is airborne does the right fighter walk in from the
			// right, its drawn x falling by 3 each frame while crouching.
			if(battle.leftFighter.airborne) {
				
				if(battle.rightFighter.velocityY > battle.rightFighter.center.x) {				
					
					fighter2.beginDraw();
					fighter2.drawState1(battle.rightFighter.velocityY, battle.rightFighter.center.y);
					fighter2.endDraw();
					
					if(battle.rightFighter.crouching) {
						battle.rightFighter.velocityY -= 3;
					} else {
						battle.rightFighter.velocityY = battle.rightFighter.center.x;
					}	
					
				} else {
					if(!battle.rightFighter.airborne) {
						battle.rightFighter.stunned = false;
						fighter2.beginDraw();
						fighter2.drawState23(battle.rightFighter.center.x, battle.rightFighter.center.y);
						fighter2.endDraw();
					} else {
						
						fighter2.beginDraw();
						fighter2.drawDefault(battle.rightFighter.center.x, battle.rightFighter.center.y);
						fighter2.endDraw();
						// Resetting phaseTimer here lets drawReadyTitle run in this same frame;
						// the next intro frame adds deltaTime to it again first.
						phaseTimer = 0;
						battle.rightFighter.superArmor = false;
						battle.rightFighter.canBlock = false;
						battle.rightFighter.frameIndex = 0;
					}
				}
			}		
		}
	}
	
	/**
	 * Steps titleOffset by 1 every 0.01 s and stops at 0. From -80 this takes 80 steps.
	 */
	private void updateTitleOffset(float deltaTime) {

		titleTimer += deltaTime;
		
		if(titleTimer >= 0.01) {
			
			if (titleOffset != 0) {
				titleOffset += 1;
			}
			
			titleTimer = 0;
		}
	}
	
	/**
	 * Centres the camera on the fighters' midpoint, but only while they are close enough to fit on
	 * screen: their gap must be under 480 minus half of each width minus 20. Example: two 64-wide
	 * fighters must be closer than 396 apart. When they are farther apart, the camera holds still
	 * and the bounds keep their last values.
	 */
	private void updateCamera() {
		
		if (camera.position.x != ((battle.leftFighter.center.x + battle.rightFighter.center.x) / 2) && Math.abs(battle.leftFighter.center.x - battle.rightFighter.center.x) < 480 - (battle.leftFighter.width / 2f) - (battle.rightFighter.width / 2f) - 20) {
			
			// Gaps over 10 units are eased through easeCameraX at up to 3 units a frame; smaller
			// gaps snap straight to the midpoint.
			if(Math.abs(((battle.leftFighter.center.x + battle.rightFighter.center.x) / 2) - camera.position.x) > 10) {
				//Ease camera if it needs to move by too much
				easeCameraX(battle.deltaTime, (battle.leftFighter.center.x + battle.rightFighter.center.x) / 2);
				easeCameraX(battle.deltaTime, (battle.leftFighter.center.x + battle.rightFighter.center.x) / 2);
				easeCameraX(battle.deltaTime, (battle.leftFighter.center.x + battle.rightFighter.center.x) / 2);
			} else {
				camera.position.x = (battle.leftFighter.center.x + battle.rightFighter.center.x) / 2;	
			}
								
			// Clamps the camera so the 480-wide view never shows past BattleController.leftBound
			// or rightBound. For example, with leftBound 0, a midpoint of 100 becomes camera x
			// 240.
			if(camera.position.x - 240 < BattleController.leftBound) {
				camera.position.x = BattleController.leftBound + 240;				
			} 
			
			if(camera.position.x + 240 > BattleController.rightBound) {
				camera.position.x = BattleController.rightBound - 240;	
			}
						
			// Publishes the visible edges, which drawKoCircle measures against.
			battle.boundLow = camera.position.x - 240;
			battle.boundHigh = camera.position.x + 240;			
		}
		
		// Runs on every call, including when the position did not change.
		camera.update();
	}
	
	/**
	 * Win sequence: one title until 2 s, the you-win title until 4 s, then matchOver. titleOffset
	 * was put back to -80 when the fight began, and it has reached 0 by the 2 s switch, so the
	 * second title appears at full size.
	 */
	private void drawThatsEnoughTitle(float deltaTime) {
								
		slideTimer += deltaTime;
		
		updateTitleOffset(deltaTime);
		
		if(slideTimer <= 2f) {
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (240), 160, (393 + titleOffset), (73 + titleOffset), game.keyboardInput.findRegion("thats_enough_title"));
		} else if(slideTimer <= 4f) {
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (240), 160, (232 + titleOffset), (63 + titleOffset), game.keyboardInput.findRegion("you_win_title"));
		} else {
			matchOver = true; //Show results

		}
	}
	
	/**
	 * Picks the stage frame using leftFighter.distanceMoved as the animation input. The frame is
	 * drawn 840 wide centred at world x 240, so it spans -180 to 660 and the panning camera shows
	 * different parts of it. The method binds and flushes its own texture.
	 */
	private void drawBackground() {
		TextureRegion background = battle.spriteCache.animation.getFrame(battle.leftFighter.distanceMoved);
		game.fpsCounter.bindTexture(battle.spriteCache.texture);
		game.fpsCounter.drawRegion(240, 160, 840, 320, background);
		game.fpsCounter.flush();
	}
	
	/**
	 * Same timing as the win title: the first title until 2 s, the you-lose title until 4 s, then
	 * matchOver.
	 */
	private void drawLoseTitle(float deltaTime) {
		
		slideTimer += deltaTime;
		
		updateTitleOffset(deltaTime);	
		
		if(slideTimer <= 2f) {
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (240), 160, (393 + titleOffset), (73 + titleOffset), game.keyboardInput.findRegion("thats_enough_title"));
		} else if(slideTimer <= 4f) {
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (240), 160, (256 + titleOffset), (65 + titleOffset), game.keyboardInput.findRegion("you_lose_title"));
		} else {
			matchOver = true; //Show results
		}
	}
	
	/**
	 * Draws every entry of battle.gravity.effects and battle.movement.items as a square whose side
	 * is its speed, placed at the same index of effectPositions or spawnPoints, with velocityY
	 * passed as the extra drawRegion argument. Each position list must be at least as long as its
	 * effect list.
	 */
	private void drawChatBalls() {
		
		if(battle.gravity.effects.size() > 0 || battle.movement.items.size() > 0) {
					
			for(int i = 0; i < battle.gravity.effects.size(); i++) {
				game.fpsCounter.drawRegion(battle.gravity.effectPositions.get(i).x, battle.gravity.effectPositions.get(i).y, battle.gravity.effects.get(i).speed, battle.gravity.effects.get(i).speed, battle.gravity.effects.get(i).velocityY, game.keyboardInput.findRegion("chatic_ball"));		
			}
			
			for(int i = 0; i < battle.movement.items.size(); i++) {
				game.fpsCounter.drawRegion(battle.movement.spawnPoints.get(i).x, battle.movement.spawnPoints.get(i).y, battle.movement.items.get(i).speed, battle.movement.items.get(i).speed, battle.movement.items.get(i).velocityY, game.keyboardInput.findRegion("chatic_ball"));		
			}
		}
	}
	
	/**
	 * End menu: a full-screen dark layer, then a panel that grows in over fifteen 0.01 s steps.
	 * Once it is in, menuMode 0 and 1 use a 420 by 240 panel with the next button, mode 1 adds the
	 * watch-ad icon when hasAd is set, and other modes use a 380 by 170 panel.
	 */
	private void drawPauseMenu(float deltaTime) {
				
		updateMenuSlide(deltaTime);
	
		game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 480, 320, game.keyboardInput.findRegion("dark_bg"));
		if(menuSlide == 0) {			
			if(menuMode == 0) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 420, 240, game.keyboardInput.findRegion("menu_bg"));				
				
				if(hasNext) 
					game.fpsCounter.drawRegion(camera.position.x - 240 + (440 + 5), 38, 35, 40, game.keyboardInput.findRegion("next_btn"));
				else 
					game.fpsCounter.drawRegion(camera.position.x - 240 + 440, 38, 35, 40, game.keyboardInput.findRegion("next_btn"));
			} else if(menuMode == 1) {
				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 420, 240, game.keyboardInput.findRegion("menu_bg"));				
				
				if(hasAd)
					game.fpsCounter.drawRegion(camera.position.x - 240 + 280, 160, 48, 48, game.keyboardInput.findRegion("watch_ad"));
				
				if(hasNext) 
					game.fpsCounter.drawRegion(camera.position.x - 240 + (440 + 5), 38, 35, 40, game.keyboardInput.findRegion("next_btn"));
				else 
					game.fpsCounter.drawRegion(camera.position.x - 240 + 440, 38, 35, 40, game.keyboardInput.findRegion("next_btn"));				
			} else {
				game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 380, 170, game.keyboardInput.findRegion("menu_bg"));
			}
		} else {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 420 + menuSlide, 240 + menuSlideY, game.keyboardInput.findRegion("menu_bg"));
		}
	}
	
	/**
	 * Steps every 0.01 s until menuSlide reaches 0. The offsets only ever grow here.
	 */
	private void updateMenuSlide(float deltaTime) {
		
		slideTimer += deltaTime;
		
		if(slideTimer >= 0.01) {
			slideTimer = 0;		
						
			if(menuSlide != 0) {
				menuSlide += 20;
				menuSlideY += 12;
			}		
		}
	}
	
	/**
	 * Pre-fight HUD. regenPlayerBars runs first so the bars fill up while the intro plays. Each
	 * bar point is a 13 by 12 image stepped 1 px, so a full bar of 114 points spans 114 px. The
	 * right side mirrors the left with -1 arguments and counts leftward from x 386.
	 */
	private void drawHud() {
		
		regenPlayerBars(battle.leftFighter, battle.deltaTime);
		
		//Draw left side of HUD
		game.fpsCounter.drawRegion(camera.position.x - 240 + 118, 280, 206, 64, game.keyboardInput.findRegion("lifebar"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 197.5f - 34, 264, 13, 8, GameResources.lifebarIcon);
		
		// Four empty slots 16 px apart; the chain dots drawn later fill them from the left.
		game.fpsCounter.drawRegion(camera.position.x - 240 + 92, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 108, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 124, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 140, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.flush();
		
		fighter1.beginDraw();
		fighter1.drawPortrait(camera.position.x - 240 + 48, 284, 1);
		fighter1.endDraw();
		
		game.fpsCounter.bindTexture(game.keyboardInput.texture);
		
		// Above 114, a green second layer covers the start of the bar. Example: score 150 gives
		// overflow 36, with yellow at offsets 36 to 113 and green at 0 to 35.
		int overflow = battle.leftFighter.score - 114;
		
		if(battle.leftFighter.score > 114) {
			
			for (int i = overflow; i != 114; i++) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_yellow_point"));
			}
			
			for (int i = 0; i != overflow; i++) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_green_point"));
			}
			
		} else {
			
			for (int i = 0; i != battle.leftFighter.score; i++) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_yellow_point"));
			}
		}
		
		// kills fills the blue bar to at most 114 and chain draws up to 4 dots 16 px apart;
		// regenPlayerBars caps both.
		for(int i = 0; i != battle.leftFighter.kills; i++) {
			game.fpsCounter.drawRegion(camera.position.x - 240 + 87 + i, 268, 13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));
		}
		
		for(int i = 0; i != battle.leftFighter.chain; i++) {
			game.fpsCounter.drawRegion(camera.position.x - 240 + 91 + (i * 16), 284, 9, 9, game.keyboardInput.findRegion("lifebar_teleport_point"));
		}
		
		regenPlayerBars(battle.rightFighter, battle.deltaTime);
		
		//Draw right side of HUD
		game.fpsCounter.drawRegion(camera.position.x - 240 + 360, 280, 206, 64, -1, game.keyboardInput.findRegion("lifebar"));	
		game.fpsCounter.drawRegion(camera.position.x - 240 + 391 - 80, 264, -13, 8, GameResources.lifebarIcon);		
		
		game.fpsCounter.drawRegion(camera.position.x - 240 + 341, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 357, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 373, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 389, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.flush();

		//Draw portrait for right side of HUD
		fighter2.beginDraw();
		fighter2.drawPortrait(camera.position.x - 240 + 431, 284, -1);
		fighter2.endDraw();				
		
		game.fpsCounter.bindTexture(game.keyboardInput.texture);
		
		// Mirror of the left bar. With score 150, yellow runs from 350 down to 273 and green from
		// 386 down to 351.
		int remainder = (battle.rightFighter.score - 114);
		
		if(battle.rightFighter.score >= 114) {
		
			for (int i = 0; i != (114 - remainder); i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 386 - remainder - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_yellow_point"));				
			}
			
			for(int i = 0; i != (battle.rightFighter.score - 114); i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_green_point"));				
			}
			
		} else {			
			
			for (int i = 0; i != battle.rightFighter.score; i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_yellow_point"));				
			}			
		}
		
		for(int i = 0; i != battle.rightFighter.kills; i++) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (391) - i, 268, 13, 12, -1, game.keyboardInput.findRegion("lifebar_blue_point"));				
		}	
		
		for(int i = 0; i != battle.rightFighter.chain; i++) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (390) - (i * 16), 284, 9, 9, -1, game.keyboardInput.findRegion("lifebar_teleport_point"));				
		}		
	}
	
	/**
	 * Text for the end menu, drawn only after the panel has slid in. menuMode picks the same
	 * layouts as drawPauseMenu.
	 */
	private void drawResultText(float deltaTime) {
		
		if(menuSlide == 0) {
			
			if(menuMode == 0) {
				
				GameResources.font36.setColor(1, 1, 1, 1);
				GameResources.font36.draw("Score:", camera.position.x - 240 + 69, 239);
				GameResources.font36.draw("" + battle.leftFighter.totalScore, camera.position.x - 240 + 156, 239);
				GameResources.font36.draw("Coins:", camera.position.x - 240 + 250, 239);
				GameResources.font36.draw("" + battle.leftFighter.scoreDivisor, camera.position.x - 240 + 336, 239);
				GameResources.font36.end();
				
				GameResources.font20.setColor(1, 1, 1, 1);
				GameResources.font20.draw("Health:", camera.position.x - 240 + 41, 213);
				
				// Health as a percentage of 228, two full bars. Health 171 shows 75% and a rank
				// bonus of 175%.
				float rank = battle.leftFighter.health / 228f * 100f;
				
				GameResources.font20.drawRight("" + (int)rank + "%", camera.position.x - 240 + 430, 213);
				GameResources.font20.draw("Teleport Used:", camera.position.x - 240 + 41, 191);
				GameResources.font20.drawRight(battle.leftFighter.hitsTaken + "", camera.position.x - 240 + 430, 191);
				GameResources.font20.draw("Attacks Used:", camera.position.x - 240 + 41, 169);
				GameResources.font20.drawRight(battle.leftFighter.bonusA + "", camera.position.x - 240 + 430, 169);
				GameResources.font20.draw("Super Attacks Used:", camera.position.x - 240 + 41, 147);
				GameResources.font20.drawRight(battle.leftFighter.bonusB + "", camera.position.x - 240 + 430, 147);
				GameResources.font20.draw("Ultimate Used:", camera.position.x - 240 + 41, 125);
				GameResources.font20.drawRight(battle.leftFighter.bonusC + "", camera.position.x - 240 + 430, 125);
				GameResources.font20.draw("Highest Combo:", camera.position.x - 240 + 41, 103);
				GameResources.font20.drawRight(battle.maxCombo + "", camera.position.x - 240 + 430, 103);	
				GameResources.font20.draw("Rank Bonus:", camera.position.x - 240 + 41, 81);	
				GameResources.font20.drawRight((int)(rank + 100f) + "%", camera.position.x - 240 + 430, 81);
				GameResources.font20.draw("Difficulty Bonus:", camera.position.x - 240 + 41, 59);	
				
				// Difficulty 2 shows x2.0, difficulty 1 shows x1.0, and any other value shows
				// x0.0, because the float is printed with one decimal.
				float difficulty = 0;
				
				if(battle.difficulty == 2) {
					difficulty = 2f;
				} else if (battle.difficulty == 1) {
					difficulty = 1;
				}				
				
				GameResources.font20.drawRight("x" + difficulty, camera.position.x - 240 + 430, 59);
				
				GameResources.font20.end();
		
			} else if(menuMode == 1) {			
				
				GameResources.font36.setColor(1, 1, 1, 1);
				GameResources.font36.draw("High Score:", camera.position.x - 240 + 57, 200);
				// The values are drawn 40 px below their labels, at x 137.
				GameResources.font36.draw("" + GameSettings.high_score, camera.position.x - 240 + 137, 160);
				GameResources.font36.draw("Total Coins:", camera.position.x - 240 + 57, 100);
				GameResources.font36.draw("" + GameSettings.totalCoins, camera.position.x - 240 + 137, 60);			
				
				if(hasAd) {
				
					GameResources.font36.draw("Watch Ad", camera.position.x - 240 + 310, 140);		
					GameResources.font36.draw("+100 Coins", camera.position.x - 240 + 290, 110);
				}
				
				GameResources.font36.end();
			} else {
			
				GameResources.font36.setColor(1, 1, 1, 1);
				
				// In gameMode 1, Continue appears only once the right fighter's deathState is 1;
				// other modes offer Restart Match instead. Return To Character Select always
				// shows.
				if(CharacterSelectScreen.gameMode == 1) {
					if(battle.rightFighter.deathState == 1)
						GameResources.font36.drawCentered("Continue", camera.position.x - 240 + 240, 175);
				} else {
					GameResources.font36.drawCentered("Restart Match", camera.position.x - 240 + 240, 175);					
				}
				
				GameResources.font36.drawCentered("Return To Character Select", camera.position.x - 240 + 240, 110);			
				GameResources.font36.end();
			}
		}
	}
	
	/**
	 * In-fight HUD. Each side layers health (yellow, with green past 114), meter (red) beyond
	 * health, stamina (blue) and lives (dots), plus a transformation bar and gauge when flagged.
	 * Later draws cover earlier ones, so draw order decides which colour shows where the bars
	 * overlap.
	 */
	private void drawHudBars() {

		game.fpsCounter.drawRegion(camera.position.x - 240 + 118, 280, 206, 64, game.keyboardInput.findRegion("lifebar"));	
		
		game.fpsCounter.drawRegion(camera.position.x - 240 + 197.5f - 34, 264, 13, 8, GameResources.lifebarIcon);
		
		game.fpsCounter.drawRegion(camera.position.x - 240 + 92, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 108, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 124, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 140, 280, 24, 24, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.flush();
		
		fighter1.beginDraw();
		fighter1.drawPortrait(camera.position.x - 240 + 48, 284, 1);
		fighter1.endDraw();		

		game.fpsCounter.bindTexture(game.keyboardInput.texture);
		
		int meterRemainder = (battle.leftFighter.meter + battle.leftFighter.health) - 114; //Part of meter and health past the first bar
		// realMeter is the part of the meter that still fits after health in the first 114 points.
		// Example: health 100 and meter 30 give meterRemainder 16 and realMeter 14, so red covers
		// 100 to 113, yellow 0 to 99, and then 16 red points wrap onto 0 to 15.
		int realMeter = battle.leftFighter.meter - meterRemainder;		
		
		// Past 114, yellow fills from the remainder to 113, the red meter wraps from 0, and green
		// health is drawn last over the start. Example: health 150 and meter 20 give yellow 36 to
		// 113, red 0 to 55 and green 0 to 35, leaving red visible at 36 to 55.
		if(battle.leftFighter.health >= 114) {
		
			int remainder = battle.leftFighter.health - 114;
		
			for (int i = 0; i != (114 - remainder); i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + remainder + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_yellow_point"));
			}
			
			if(battle.leftFighter.meter > 0) {
				for (int i = 0; i < meterRemainder; i++) {				
					game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_red_point"));
				}
			}
			
			for(int i = 0; i != battle.leftFighter.health - 114; i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_green_point"));				
			}
			
		} else {
			
			if(battle.leftFighter.meter > 0) {
			
				// When health and meter together fit in 114 points, the red meter simply follows
				// health with no wrap.
				if(battle.leftFighter.meter + battle.leftFighter.health <= 114) {				
				
					for(int i = battle.leftFighter.health ; i < battle.leftFighter.meter + battle.leftFighter.health; i++) {				
						game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_red_point"));				
					}	
				} else {					
					for(int i = battle.leftFighter.health ; i < battle.leftFighter.health + (realMeter); i++) {				
						game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_red_point"));				
					}
				}	
			}	
			
			for(int i = 0; i != battle.leftFighter.health; i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_yellow_point"));				
			}	
			
			if((battle.leftFighter.meter + battle.leftFighter.health) > 114 && battle.leftFighter.meter > 0) {
				for (int i = 0; i < meterRemainder; i++) {				
					game.fpsCounter.drawRegion(camera.position.x - 240 + 92 + i, 300, 13, 12, game.keyboardInput.findRegion("lifebar_red_point"));
				}
			}		
		}		

		//Transformation bar
		if((battle.leftFighter.lowHealthFlag && battle.leftFighter.frameCount != 0)) {
					
			// tickFrame is called only while frameCount is nonzero, and the bar's y is 256 plus
			// frameCount, so the bar moves as the count changes. At 0 the gauge block below draws
			// it at y 256 instead.
			battle.leftFighter.tickFrame(battle.deltaTime);
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (46 + 92), battle.leftFighter.frameCount + 256, 106, 13, game.keyboardInput.findRegion("transfrombar"));
		} 			
		
		for(int i = 0; i != battle.leftFighter.stamina; i++) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (87) + i, 268, 13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));				
		}		
		
		//Gauge
		if(battle.leftFighter.lowHealthFlag || battle.leftFighter.jumping) {
			
			// An end cap is drawn first, then one point per gauge unit starting 9 px to its right.
			if(battle.leftFighter.gauge > 0) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (92), 256, -13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));							
				
				for(int i = 0; i != battle.leftFighter.gauge; i++) {			
					game.fpsCounter.drawRegion(camera.position.x - 240 + (92 + 9) + i, 256, 13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));				
				}
			}
			
			if(battle.leftFighter.frameCount == 0) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (46 + 92), battle.leftFighter.frameCount + 256, 106, 13, game.keyboardInput.findRegion("transfrombar"));
			}
		}
		
		// One 9 by 9 dot per life, 16 px apart, filling the four slots drawn above.
		for(int i = 0; i != battle.leftFighter.lives; i++) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (91) + (i * 16), 284, 9, 9, game.keyboardInput.findRegion("lifebar_teleport_point"));				
		}
		
		//Draw right side of HUD
		game.fpsCounter.drawRegion(camera.position.x - 240 + 360, 280, 206, 64, -1, game.keyboardInput.findRegion("lifebar"));	
		game.fpsCounter.drawRegion(camera.position.x - 240 + 391 - 80, 264, -13, 8, GameResources.lifebarIcon);		
		
		game.fpsCounter.drawRegion(camera.position.x - 240 + 341, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 357, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 373, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.drawRegion(camera.position.x - 240 + 389, 280, 24, 24, -1, game.keyboardInput.findRegion("lifebar_teleport"));
		game.fpsCounter.flush();

		//Draw portrait for right side of HUD
		fighter2.beginDraw();
		fighter2.drawPortrait(camera.position.x - 240 + 431, 284, -1);
		fighter2.endDraw();		

		game.fpsCounter.bindTexture(game.keyboardInput.texture);
		
		int meterRemainder2 = (battle.rightFighter.meter + battle.rightFighter.health) - 114; //Part of meter and health past the first bar
		int realMeter2 = battle.rightFighter.meter - meterRemainder2;
		
		// Mirror of the left bar, counted leftward from 386, with the same draw order deciding the
		// visible colours.
		if(battle.rightFighter.health >= 114) {
		
			int remainder = battle.rightFighter.health - 114;
		
			for (int i = 0; i != (114 - remainder); i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + 386 - remainder - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_yellow_point"));
			}
			
			if(battle.rightFighter.meter > 0) {
				for (int i = 0; i < meterRemainder2; i++) {				
					game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_red_point"));				
				}	
			}
			
			for(int i = 0; i != (battle.rightFighter.health - 114); i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_green_point"));				
			}
			
		} else {			
			
			if(battle.rightFighter.meter > 0) {
			
				// As on the left, a meter that fits with health follows it directly; otherwise
				// realMeter2 fills up to the end and meterRemainder2 wraps back to 386.
				if(battle.rightFighter.meter + battle.rightFighter.health <= 114) {				
				
					for (int i = battle.rightFighter.health ; i < battle.rightFighter.meter + battle.rightFighter.health; i++) {				
						game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_red_point"));				
					}
				} else {					
					for(int i = battle.rightFighter.health ; i < battle.rightFighter.health + (realMeter2); i++) {				
						game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_red_point"));				
					}
				}	
				
			} 
					
			for (int i = 0; i != battle.rightFighter.health; i++) {				
				game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_yellow_point"));				
			}
			
			if(battle.rightFighter.meter > 0) {
				for(int i = 0; i < meterRemainder2; i++) {				
					game.fpsCounter.drawRegion(camera.position.x - 240 + (386) - i, 300, 13, 12, -1, game.keyboardInput.findRegion("lifebar_red_point"));				
				}
			}
		}		
		

		//Transformation bar
		if((battle.rightFighter.lowHealthFlag && battle.rightFighter.frameCount != 0)) {
					
			battle.rightFighter.tickFrame(battle.deltaTime);
			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (342), battle.rightFighter.frameCount + 256, 106, 13, game.keyboardInput.findRegion("transfrombar"));
		} 		
		
		for (int i = 0; i != battle.rightFighter.stamina; i++) {				
			game.fpsCounter.drawRegion(camera.position.x - 240 + (391) - i, 268, 13, 12, -1, game.keyboardInput.findRegion("lifebar_blue_point"));
		}		
		
		//Gauge
		if(battle.rightFighter.lowHealthFlag || battle.rightFighter.jumping) {
			
			// Mirrored gauge: the cap sits at 388 and the points run left from 379.
			if(battle.rightFighter.gauge > 0) {					
			
				game.fpsCounter.drawRegion(camera.position.x - 240 + (388), 256, 13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));	
				
				for(int i = 0; i != battle.rightFighter.gauge; i++) {			
					game.fpsCounter.drawRegion(camera.position.x - 240 + 388 - 9 - i, 256, -13, 12, game.keyboardInput.findRegion("lifebar_blue_point"));				
				}
			}
						
			if(battle.rightFighter.frameCount == 0) {
				game.fpsCounter.drawRegion(camera.position.x - 240 + (342), battle.rightFighter.frameCount + 256, 106, 13, game.keyboardInput.findRegion("transfrombar"));
			}
		}		
		
		// Life dots count leftward 16 px apart from x 390.
		for(int i = 0; i != battle.rightFighter.lives; i++) {			
			game.fpsCounter.drawRegion(camera.position.x - 240 + (390) - (i * 16), 284, 9, 9, -1, game.keyboardInput.findRegion("lifebar_teleport_point"));				
		}	
	}
	
	/**
	 * Grows bobOffset by 1 every 0.01 s up to 8 and returns it. Every call adds deltaTime to
	 * bobTimer, so calling it more than once in a frame speeds up the growth.
	 */
	private float updateHitCounter(float deltaTime) {
		
		bobTimer += deltaTime;		
		
		if(bobTimer >= 0.01) {
			
			if(bobOffset < 8)
				bobOffset += 1;
					
			bobTimer = 0;
		}		
		
		return bobOffset;
	}
	
	/**
	 * Shows the left fighter's combo when perfectCount is above 0: one hit reads Hit, and more
	 * read Hits!, drawn 5 px higher.
	 */
	private void drawComboHit() {
		
		if (battle.leftFighter.perfectCount > 0) {
			GameResources.font30.setColor(1, 0.97f, 0, 1);
			
			if (battle.leftFighter.perfectCount == 1) {
				GameResources.font30.draw("Hit", camera.position.x - 240 + (90), 175);
			} else {
				GameResources.font30.draw("Hits!", camera.position.x - 240 + (90), 180);
			}

			GameResources.font30.end();
			
			// The number's green channel is 1 - count * 0.03, so 10 hits draw it at 0.7 and the
			// colour turns redder as the combo grows.
			GameResources.font16.setColor(1, 1 - (((float)battle.leftFighter.perfectCount / 100f) * 3), 0, 1);
			// This uses the left fighter's shakeAmount, which bounces the count. Example: 0 puts the
			// count at y 170.
			GameResources.font16.drawRight("" + battle.leftFighter.perfectCount, camera.position.x - 240 + (85), 320 - (battle.leftFighter.shakeAmount + 150));
			GameResources.font16.end();
		}
	}
	
	/**
	 * The text appears only once the pause panel is fully open and not closing. Restart Match is
	 * left out in gameMode 1.
	 */
	private void drawPauseOptions() {
		
		if(pauseSlide == 0 && !pauseClosing) {
			
			GameResources.font30.setColor(1, 1, 1, 1);
			GameResources.font30.drawCentered("Pause Menu:", camera.position.x - 240 + (240), 210);
			GameResources.font30.drawCentered("Player Combo List", camera.position.x - 240 + (240), 165);
			
			// This keeps the same gap between lines whether or not Restart Match is shown; only
			// that row is left empty.
			if(CharacterSelectScreen.gameMode != 1)
				GameResources.font30.drawCentered("Restart Match", camera.position.x - 240 + (240), 125);
			GameResources.font30.drawCentered("Return To Character Select", camera.position.x - 240 + (240), 85);
			GameResources.font30.end();
		}
	}
	
	/**
	 * The confirm text shows only after the quit panel has shrunk to its final size.
	 */
	private void drawConfirmQuit() {
		
		if(quitSlide == 0) {
			
			GameResources.font30.setColor(1, 1, 1, 1);
			GameResources.font30.drawCentered("Are you sure?", camera.position.x - 240 + (240), 160);						
			GameResources.font30.drawCentered("Yes", camera.position.x - 240 + (200), 125);
			GameResources.font30.drawCentered("No", camera.position.x - 240 + (280), 125);
			GameResources.font30.end();
		}
	}
	
	/**
	 * Fixed-size panel for the round-over pause, with no slide.
	 */
	private void drawMatchMenuBackground() {
		game.fpsCounter.drawRegion(camera.position.x - 240 + 240, 160, 300, 170, game.keyboardInput.findRegion("menu_bg"));
	}
	
	/**
	 * Static text listing the inputs for each of the two combos.
	 */
	private void drawComboList() {
		GameResources.font30.setColor(1, 1, 1, 1);
		GameResources.font30.drawCentered("Player Combo List:", camera.position.x - 240 + (240), 210);
		GameResources.font30.end();
		
		GameResources.font20.setColor(1, 1, 1, 1);
		GameResources.font20.draw("Combo 1:", camera.position.x - 240 + (100), 185);
		GameResources.font20.draw("Attack, Attack, Right, Attack, Attack", camera.position.x - 240 + (95), 155);
		
		GameResources.font20.draw("Combo 2:", camera.position.x - 240 + (100), 120);
		GameResources.font20.draw("Attack, Attack, Left, Attack, Attack", camera.position.x - 240 + (95), 90);
		GameResources.font20.end();
	}
	
	/**
	 * Mirror of drawPlayerSprite for the left fighter, with no tint and no colour reset, and two
	 * differences. Id 20 draws the scene scaled by 2 before the state 20 frame, and id 21 falls
	 * back to drawDefault on portrait frame 15.
	 */
	private void drawPlayerOneFighter() {
	//Draw animation of player one based on fighter state	
		
		//Pause or resume player one's hit effect along with the match
		if(battle.leftFighter.hitEffect != null) {
			if (battle.paused) {
				battle.leftFighter.hitEffect.pause();			
			} else {
				battle.leftFighter.hitEffect.resume();
			}
		}
		
		fighter1.beginDraw();						
		
		switch(battle.leftFighter.animationId) {
		
		case 1: fighter1.drawState1(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 2: fighter1.drawState2(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 3: fighter1.drawState3(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 4: fighter1.drawState4(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 5: fighter1.drawState5(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 6: fighter1.drawState6(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 7: fighter1.drawState7(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 8: fighter1.drawState8(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 9: fighter1.drawState9(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		
		case 10: 
			fighter1.drawState10(battle.leftFighter.center.x, battle.leftFighter.center.y); 
			break;
		
		case 11: 
			fighter1.drawState11(battle.leftFighter.center.x, battle.leftFighter.center.y); 
			break;
		
		case 12: fighter1.drawState12(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 13: fighter1.drawState13(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 14: fighter1.drawState14(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 15: fighter1.drawState15(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 16: fighter1.drawState16(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 17: fighter1.drawState17(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 18: fighter1.drawState18(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		case 19: fighter1.drawState19(battle.leftFighter.center.x, battle.leftFighter.center.y); break;
		
		case 20: 
			fighter1.drawScaled(battle.leftFighter.center.x, battle.leftFighter.center.y, 2, 2);
			fighter1.drawState20(battle.leftFighter.center.x, battle.leftFighter.center.y); 
			break;
			
		case 21:			
			if(battle.leftFighter.getPortraitFrame() == 15) {
				fighter1.drawDefault(battle.leftFighter.center.x, battle.leftFighter.center.y);
			} else {
				fighter1.drawState21(battle.leftFighter.center.x, battle.leftFighter.center.y);
			}
			break;
		case 23:
			fighter1.drawState23(battle.leftFighter.center.x, battle.leftFighter.center.y);
			break;
			
		case 24:			
			
			TextureRegion regionVertical = fighter1.font.regions.getFrame(battle.leftFighter.frameIndex);		
			if(fighter1.state == 0) {
				game.fpsCounter.drawRegion(battle.leftFighter.center.x, battle.leftFighter.center.y, ((regionVertical.width * 2) * battle.leftFighter.facing), (regionVertical.height * 2), regionVertical);
			} else {			
				game.fpsCounter.drawRegion(battle.leftFighter.center.x, battle.leftFighter.center.y - (124 - fighter1.frame) / 2, (fighter1.state * battle.leftFighter.facing), fighter1.frame, regionVertical);
			}
			break;
		
		default:
			fighter1.drawDefault(battle.leftFighter.center.x, battle.leftFighter.center.y);
			break;
		}	
		
		// As on the right side, each branch takes attackBlocked, so only a blocked move's overlay
		// is drawn inside this scene.
		if (battle.leftFighter.animationId == 21) {
			
			boolean shouldHide;
						
			if(battle.leftFighter.getPortraitFrame() == 12) {					
				shouldHide = battle.leftFighter.attackBlocked;				
			} else if(battle.leftFighter.getPortraitFrame() == 15) {
				shouldHide = battle.leftFighter.attackBlocked;							
			} else { 			
				shouldHide = battle.leftFighter.attackBlocked;				
			}
			
			if(shouldHide) {
				fighter1.drawOverlay(battle.leftFighter.spareFloat, battle.leftFighter.center.y);
			}
		}
		
		fighter1.endDraw();
	}
	
	/**
	 * Guard and special-move highlights for both fighters, drawn after the fighters so they sit on
	 * top.
	 */
	private void drawSpecialEffects() {
		
		//Player 1 Guard effect		
		if (battle.leftFighter.animationId == 9) {
			
			TextureRegion guardFX = null;
			
			// The guard animation follows the meter: 24 or less uses guardEffect3, 25 to 48 uses
			// guardEffect2, and above 48 uses guardEffect1. It is drawn 15 px in front of the
			// fighter and 13 px up, 72 wide and mirrored by facing.
			if(battle.leftFighter.meter <= 24) {
				guardFX = GameResources.guardEffect3.getFrame(battle.leftFighter.distanceMoved);
			} else if(battle.leftFighter.meter <= 48) {
				guardFX = GameResources.guardEffect2.getFrame(battle.leftFighter.distanceMoved);
			} else {
				guardFX = GameResources.guardEffect1.getFrame(battle.leftFighter.distanceMoved);
			}
			
			game.fpsCounter.drawRegion(battle.leftFighter.center.x + battle.leftFighter.facing * 15, battle.leftFighter.center.y + 13, battle.leftFighter.facing * 72, 120, guardFX);
		}		
		
		//Player 1 Highlight special move
		if(battle.leftFighter.animationId == 21) {
						
			// Unblocked moves get the overlay on portrait frames 12 and 15 and the aura on any
			// other frame. The blocked case was already drawn inside the fighter's scene.
			if(battle.leftFighter.getPortraitFrame() == 12) {		
				
				if(!battle.leftFighter.attackBlocked) {
					fighter1.drawOverlay(battle.leftFighter.spareFloat, battle.leftFighter.center.y);
				}
			} else if(battle.leftFighter.getPortraitFrame() == 15) {
				
				if(!battle.leftFighter.attackBlocked) {
					fighter1.drawOverlay(battle.leftFighter.spareFloat, battle.leftFighter.center.y);
				}
			} else {				
				
				if(!battle.leftFighter.attackBlocked) {
					fighter1.drawAura(battle.leftFighter.spareFloat, battle.leftFighter.center.y);
				}
			}						
		}		
		
		//Player 2 Guard effect
		if (battle.rightFighter.animationId == 9) {
			
			TextureRegion guardFX = null;
			
			// Same meter thresholds as the left fighter's guard effect.
			if(battle.rightFighter.meter <= 24) {
				guardFX = GameResources.guardEffect3.getFrame(battle.rightFighter.distanceMoved);
			} else if(battle.rightFighter.meter <= 48) {
				guardFX = GameResources.guardEffect2.getFrame(battle.rightFighter.distanceMoved);
			} else {
				guardFX = GameResources.guardEffect1.getFrame(battle.rightFighter.distanceMoved);
			}
			
			game.fpsCounter.drawRegion(battle.rightFighter.center.x + battle.rightFighter.facing * 15, battle.rightFighter.center.y + 13, battle.rightFighter.facing * 72, 120, guardFX);
		}
		
		//Player 2 highlight special move
		if(battle.rightFighter.animationId == 21) {
						
			if(battle.rightFighter.getPortraitFrame() == 12) {		
				
				if(!battle.rightFighter.attackBlocked) {
					fighter2.drawOverlay(battle.rightFighter.spareFloat, battle.rightFighter.center.y);
				}
			} else if(battle.rightFighter.getPortraitFrame() == 15) {
				
				if(!battle.rightFighter.attackBlocked) {
					fighter2.drawOverlay(battle.rightFighter.spareFloat, battle.rightFighter.center.y);
				}
			} else {				
				
				if(!battle.rightFighter.attackBlocked) {
					fighter2.drawAura(battle.rightFighter.spareFloat, battle.rightFighter.center.y);
				}
			}						
		}
	}
	
	/**
	 * Charge, jump and lightning effects for each fighter, then ground-hit and dust effects from
	 * battle.items. Jump and lightning effects are skipped for a side whose setup has an alt form.
	 */
	private void drawFighterSprites() {
		
		//Charging effect 1
		if (battle.leftFighter.animationId == 8) {
			// Animation id 8 gets a 192 by 128 charge effect centred on the fighter.
			TextureRegion charge = GameResources.chargingEffect.getFrame(battle.leftFighter.distanceMoved);
			game.fpsCounter.drawRegion(battle.leftFighter.center.x, battle.leftFighter.center.y, 192, 128, charge);
		}	
		
		//Charging effect 2
		if (battle.rightFighter.animationId == 8) {
			TextureRegion charge = GameResources.chargingEffect.getFrame(battle.rightFighter.distanceMoved);
			game.fpsCounter.drawRegion(battle.rightFighter.center.x, battle.rightFighter.center.y, 192, 128, charge);
		}	

		if(!battle.host.leftHasAltForm) {
		
			//Jump effect 1
			if(battle.leftFighter.jumping) {
				
				if(battle.leftFighter.animationId == 17) {					
					// Animation 17 passes 90f as the extra drawRegion argument and lowers the
					// effect by 48. Otherwise it is lowered by an eighth of the player height.
					// Both are drawn at half the player size.
					game.fpsCounter.drawRegion(battle.leftFighter.center.x, battle.leftFighter.center.y - 48, battle.host.getPlayerOneWidth() / 2, battle.host.getPlayerOneHeight() / 2, 90f, GameResources.transformEffect.getFrame(battle.leftFighter.distanceMoved));
				} else {
					game.fpsCounter.drawRegion(battle.leftFighter.center.x, battle.leftFighter.center.y - (battle.host.getPlayerOneHeight() / 8), battle.host.getPlayerOneWidth() / 2, battle.host.getPlayerOneHeight() / 2, GameResources.transformEffect.getFrame(battle.leftFighter.distanceMoved));
				}				
			}
			
			//Lightning and dust effects
			if(battle.leftFighter.hitLocked && !GameResources.lightningEffect.finished && !battle.leftFighter.jumping) {							
				
				// GameResources.lightningEffect is shared by both fighters, so nextFrame runs once
				// for each side that qualifies in a frame. The dust frame follows the lightning
				// index minus 1 and is drawn twice as a mirrored pair, 96 px either side, at y 74.
				TextureRegion lightning = GameResources.lightningEffect.nextFrame(battle.deltaTime);
				game.fpsCounter.drawRegion(battle.leftFighter.center.x, 190, lightning.width * 1.5f, lightning.height * 1.5f, lightning);
			
				if(GameResources.lightningEffect.index > 0) {
				
					TextureRegion dustEffect = GameResources.dustEffect.getFrame(GameResources.lightningEffect.index - 1);
					game.fpsCounter.drawRegion(battle.leftFighter.center.x - 96, 74, 256, 128, dustEffect);
					game.fpsCounter.drawRegion(battle.leftFighter.center.x + 96, 74, -256, 128, dustEffect);
				}
			}		
		}
		
		if(!battle.host.rightHasAltForm) {		
		
			//Jump effect 2
			if(battle.rightFighter.jumping) {
				
				if(battle.rightFighter.animationId == 17) {				
					game.fpsCounter.drawRegion(battle.rightFighter.center.x, battle.rightFighter.center.y - 48, battle.host.getPlayerTwoWidth() / 2, battle.host.getPlayerTwoHeight() / 2, 90f, GameResources.transformEffect.getFrame(battle.rightFighter.distanceMoved));
				} else {
					game.fpsCounter.drawRegion(battle.rightFighter.center.x, battle.rightFighter.center.y - (battle.host.getPlayerTwoHeight() / 8), battle.host.getPlayerTwoWidth() / 2, battle.host.getPlayerTwoHeight() / 2, GameResources.transformEffect.getFrame(battle.rightFighter.distanceMoved));
				}
			}
			
			//Lightning and dust effects
			if(battle.rightFighter.hitLocked && !GameResources.lightningEffect.finished && !battle.rightFighter.jumping) {			
				
				TextureRegion lightning = GameResources.lightningEffect.nextFrame(battle.deltaTime);
				game.fpsCounter.drawRegion(battle.rightFighter.center.x, 190, lightning.width * 1.5f, lightning.height * 1.5f, lightning);
			
				if(GameResources.lightningEffect.index > 0) {
				
					TextureRegion dustEffect = GameResources.dustEffect.getFrame(GameResources.lightningEffect.index - 1);
					game.fpsCounter.drawRegion(battle.rightFighter.center.x - 96, 74, 256, 128, dustEffect);
					game.fpsCounter.drawRegion(battle.rightFighter.center.x + 96, 74, -256, 128, dustEffect);
				}	
			}	
		}

		// Item types are told apart by duration: 0 is a ground hit drawn timer * 256 wide, and 1
		// is a dust cloud drawn timer * 96 wide, with timer multiplying the width the way facing
		// does elsewhere. Finished items are removed here as well as in drawVfx.
		if(battle.items.size() > 0) {		
			
			for(int i = 0; i < battle.items.size(); i++) {
				
				if(battle.items.get(i).finished) {
					
					battle.items.remove(i); //Drop finished effects
				} else {				
											
					if(battle.items.get(i).duration == 0) {				
						
						TextureRegion effect = GameResources.groundHitEffect.getFrame(battle.deltaTime, battle.items.get(i));
						game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, battle.items.get(i).timer * 256, 128, effect);
									
					} else if(battle.items.get(i).duration == 1) {
						
						TextureRegion effect = GameResources.dustEffect.getFrame(battle.deltaTime, battle.items.get(i));
						game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, battle.items.get(i).timer * 96, 64, effect);
					}
				}
			}
		}		
	}
	
	/**
	 * Draws items with duration codes 2 to 7, calling update() on each live item first. render
	 * only calls this while GameSettings.vfxEnabled is set, so otherwise these updates do not
	 * happen here. elapsed picks the variant within a type, and timer multiplies the width.
	 */
	private void drawVfx() {
		
		if(battle.items.size() > 0) {
			
			for(int i = 0; i < battle.items.size(); i++) {
				
				if(battle.items.get(i).finished) {
					
					battle.items.remove(i); //Drop finished effects
					// Steps back so the item shifted into this index is not skipped.
					i--;
				} else {				
					
					battle.items.get(i).update();
					
					if(battle.items.get(i).duration == 2) {	
					
						TextureRegion effect;
						
						// Each type binds its own texture from touchInput and flushes after
						// drawing, because the next item may need a different texture.
						game.fpsCounter.bindTexture(game.touchInput.textures[0]);
						
						switch(battle.items.get(i).elapsed) {
					
						case 0:							
							effect = game.touchInput.findAnimation("vfxpunch1").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						
						case 1:					
							effect = game.touchInput.findAnimation("vfxpunch2").getFrame(battle.deltaTime, battle.items.get(i));
							// The second punch variant is drawn mirrored.
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, -effect.width * battle.items.get(i).timer, effect.height, effect);							
							break;
							
						case 2:						
							effect = game.touchInput.findAnimation("vfxpunch3").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);							
							break;
						}				
						
					} else if(battle.items.get(i).duration == 3) {	
						
						TextureRegion effect;
						
						game.fpsCounter.bindTexture(game.touchInput.textures[2]);
						
						switch(battle.items.get(i).elapsed) {
					
						case 0:						
							effect = game.touchInput.findAnimation("vfxsword1").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						
						case 1:	
							effect = game.touchInput.findAnimation("vfxsword2").getFrame(battle.deltaTime, battle.items.get(i));
							// The second sword variant is drawn 20 px lower.
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y - 20, effect.width * battle.items.get(i).timer, effect.height, effect);	
							break;
						
						case 2:		
							effect = game.touchInput.findAnimation("vfxsword3").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);	
							break;
							
						case 3:					
							effect = game.touchInput.findAnimation("vfxsword4").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);	
							break;
						}
						
					} else if(battle.items.get(i).duration == 4) {	
												
						TextureRegion effect;
						game.fpsCounter.bindTexture(game.touchInput.textures[0]);
						
						switch(battle.items.get(i).elapsed) {
					
						case 0:						
							effect = game.touchInput.findAnimation("vfxguardhit1").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						
						case 1:
						
							effect = game.touchInput.findAnimation("vfxguardhit2").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						}				
					} else if(battle.items.get(i).duration == 6) {		
						
						TextureRegion superHit;
						game.fpsCounter.bindTexture(game.touchInput.textures[1]);
						
						// The super hit has a single animation, so elapsed is not read for this
						// code.
						superHit = game.touchInput.findAnimation("vfxsuperhit").getFrame(battle.deltaTime, battle.items.get(i));
						game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, superHit.width * battle.items.get(i).timer, superHit.height, superHit);
					} else if(battle.items.get(i).duration == 7) {			
												
						TextureRegion effect;
						game.fpsCounter.bindTexture(game.touchInput.textures[1]);
						
						switch(battle.items.get(i).elapsed) {
					
						case 0:						
							effect = game.touchInput.findAnimation("vfxsuperpunch1").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						
						case 1:
						
							effect = game.touchInput.findAnimation("vfxsuperpunch2").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;							
							
						case 2:
							
							effect = game.touchInput.findAnimation("vfxsuperpunch3").getFrame(battle.deltaTime, battle.items.get(i));
							game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * battle.items.get(i).timer, effect.height, effect);
							break;
						}				
					} else if(battle.items.get(i).duration == 5) {				
						
						TextureRegion effect = GameResources.vfxSmokeEffect.getFrame(battle.deltaTime, battle.items.get(i));	
						
						// Smoke binds the frame's own texture and is drawn at 1.25 times its size.
						game.fpsCounter.bindTexture(effect.texture);
						
						game.fpsCounter.drawRegion(battle.items.get(i).position.x, battle.items.get(i).position.y, effect.width * 1.25f, effect.height * 1.25f, effect);
								
					} else {
						// Codes 0 and 1, which drawFighterSprites draws, and unknown codes skip
						// the flush.
						continue;
					}
					
					game.fpsCounter.flush();
				}
			}
		}		
	}
	
	/**
	 * Builds the sprite scene for a fighter from its character and form id, passing the shared
	 * draw batch, the battle and the fighter to each. Only a few characters check the form; the
	 * rest ignore id.
	 */
	Scene createFighter(Fighter f, int id, BattleSetup.CharacterId fighterId) {
		
		// A case block without a return or break runs on into the next case, so an unmatched form
		// in a case that ends on its last if continues to the following case's scene. A case
		// ending in break reaches the AttackAnimation return at the end, and an unlisted character
		// returns null.
		switch (fighterId) {
			
			case LUFFY: {
				if (id == 0) 
					return new ActionAnimation2(game.fpsCounter, battle, f);
				if (id == 1) 
					return new AttackEffect(game.fpsCounter, battle, f);
				if (id == 2) 
					return new CharacterSpriteDrawer(game.fpsCounter, battle, f);							
			}
		
			case ICHIGO: {
				if (id == 0) 
					return new CharacterRenderer(game.fpsCounter, battle, f);
				if (id == 1) 
					return new UnitRenderer(game.fpsCounter, battle, f);
				if (id == 2) 
					return new UnitAnimator(game.fpsCounter, battle, f);
				if (id == 3) 
					return new FighterRenderer2(game.fpsCounter, battle, f);									
				break;
			}
		
			case ZORO: {				
				break;
			}
		
			case NARUTO: {
				if (id == 0) 
					return new PlayerSpriteRenderer(game.fpsCounter, battle, f);
				if (id == 1) 
					return new StateSpriteDrawer(game.fpsCounter, battle, f);
				if (id == 2) 
					return new UnitSpriteRenderer(game.fpsCounter, battle, f);
				if (id == 3) 
					return new FighterPoseRenderer(game.fpsCounter, battle, f);
				if (id == 4) 
					return new ShockwaveEffect(game.fpsCounter, battle, f);				
			}
		
			case GON: {
				return new SkillRenderer(game.fpsCounter, battle, f);												
			}
		
			case SANJI: {				
				return new PlayerSpriteDrawer(game.fpsCounter, battle, f);
			}
		
			case SASUKE: {
				if (id == 0) 
					return new SasukeRenderer(game.fpsCounter, battle, f);
				if (id == 1) 
					return new PlayerRenderer(game.fpsCounter, battle, f);
				return new PlayerSpriteDrawer(game.fpsCounter, battle, f); // other forms fall through to SANJI, as in CharacterFactory
			}
			
			case MADARA: {			
				return new PoseRenderer(game.fpsCounter, battle, f);
			}
		
			case KILLUA: {			
				return new CharacterStateRenderer(game.fpsCounter, battle, f);
			}
		
			case HISOKA: {			
				return new FighterRenderer(game.fpsCounter, battle, f);									
			}
		
			case RENJI: {
				return new CharacterRenderer4(game.fpsCounter, battle, f);
			}
		
			case TOSHIRO: {
				return new UnitStateDrawer(game.fpsCounter, battle, f);
			}
		
			case NATSU: {
				return new ActionRenderer(game.fpsCounter, battle, f);
			}
			
			case GRAY: {
				return new UnitRenderer3(game.fpsCounter, battle, f);
			}
			
			case ERZA: {
				return new FighterRenderer4(game.fpsCounter, battle, f);
			}
					
			case MIDORIYA: {
				return new CharacterRenderer2(game.fpsCounter, battle, f);
			}
		
			case KATSUKI: {
				return new BattleStateRendererAlt(game.fpsCounter, battle, f);
			}
		
			case SAITAMA: {
				return new CharacterRenderer6(game.fpsCounter, battle, f);									
			}
		
			case GENOS: {
				return new BeamFighterRenderer(game.fpsCounter, battle, f);
			}
		
			case NAMI: {				
				return new CharacterRenderer3(game.fpsCounter, battle, f);
			}
		
			case KURAPIKA: {			
				return new FighterRenderer3(game.fpsCounter, battle, f);
			}
		
			case BYAKUYA: {			
				return new PlayerRenderer3(game.fpsCounter, battle, f);										
			}
		
			case ITACHI: {
				return new MoveRenderer(game.fpsCounter, battle, f);
			}
		
			case ACE: {
				return new FighterSprite(game.fpsCounter, battle, f);
			}
			
			case NETERO: {
				return new StateDrawer(game.fpsCounter, battle, f);
			}
			
			case RUKIA: {
				return new CharacterRenderer5(game.fpsCounter, battle, f);
			}
					
			case MINATO: {
				return new StateRenderer2(game.fpsCounter, battle, f);
			}
		
			case SPEEDOSONIC: {
				return new FighterScene(game.fpsCounter, battle, f);
			}
		
			case SHANKS: {				
				return new WideSkillSprite(game.fpsCounter, battle, f);
			}
		
			case LUCY: {			
				return new BattleUnitRenderer(game.fpsCounter, battle, f);
			}
		
			case GAJEEL: {			
				return new FighterRenderer5(game.fpsCounter, battle, f);										
			}
			
			case LAXUS: {
				return new EffectRenderer(game.fpsCounter, battle, f);
			}
		
			case KAKASHI: {
				return new ActionAnimation(game.fpsCounter, battle, f);
			}
		
			case AIZEN: {
				return new EffectAnimation(game.fpsCounter, battle, f);
			}
			
			case TORIKO: {
				return new PlayerRenderer2(game.fpsCounter, battle, f);
			}
					
			case INUYASHA: {
				return new CharacterSprite(game.fpsCounter, battle, f);
			}
		
			case SEIYA: {
				if (id == 0) 
					return new SkillFrameRenderer(game.fpsCounter, battle, f);
				if (id == 1) 
					return new HeroStateDrawer(game.fpsCounter, battle, f);
			}
		
			case TODOROKI: {				
				return new SonicRenderer(game.fpsCounter, battle, f);
			}
		
			case KANEKI: {			
				return new BattleStateRenderer(game.fpsCounter, battle, f);
			}
		
			case KIRITO: {			
				if (id == 0) 
					return new KiritoRenderer(game.fpsCounter, battle, f);
				if (id == 1) 
					return new StateRenderer(game.fpsCounter, battle, f);										
			}
		
			case ASUNA: {
				return new SkillSprite(game.fpsCounter, battle, f);
			}
		
			case OGA: {
				return new BattleSpriteRenderer(game.fpsCounter, battle, f);
			}
			
			case EDWARD: {
				return new CharacterRenderer7(game.fpsCounter, battle, f);
			}
					
			case MERUEM: {
				return new SkinRenderer(game.fpsCounter, battle, f);
			}
		
			case ROY: {
				return new CharacterDrawer(game.fpsCounter, battle, f);
			}
		
			case JOTARO: {				
				return new UnitAnimator2(game.fpsCounter, battle, f);
			}
		
			case DIO: {			
				return new UnitRenderer2(game.fpsCounter, battle, f);
			}
		
			case MIHAWK: {			
				return new SkillEffectRenderer(game.fpsCounter, battle, f);										
			}
			
			case KEMPACHI: {
				return new StateAnimator(game.fpsCounter, battle, f);
			}
		
			case OBITO: {
				return new StateRenderer3(game.fpsCounter, battle, f);
			}
			
			case FEITAN: {
				return new ActorRenderer(game.fpsCounter, battle, f);
			}
					
			case JUVIA: {
				return new CharacterAnimator(game.fpsCounter, battle, f);
			}
		
			default: {				
				return null;
			}			
		}
		
		return new AttackAnimation(game.fpsCounter, battle, f);
	}
	
	/**
	 * Draws the left fighter's combo counter; the screen reaches it as drawControls.
	 */
	public void update() {
		drawComboHit();
	}

	/**
	 * Draws the world for one frame in this order: camera, background, fighters, effects, HUD, and
	 * then either the frame restore, the frame save or the ready title.
	 */
	public void render(GL10 gl) {	
		
		if (battle.fighting) {
			updateCamera();
		}		
	
		if (battle.getState() == 0)
			bobOffset = 0;
		
		drawBackground();
		
		// A frozen fighter is drawn after its opponent and after the dark KO circle, so it stays
		// visible above the circle while the other fighter sits beneath it.
		if (battle.fighting) {
			
			if(battle.leftFighter.frozen) {				
				
				drawPlayerSprite(gl);
				
				if(!battle.leftFighter.hitLocked) {
					drawKoCircle(battle.leftFighter, battle.deltaTime);		
				} else {					
					
					//Keep the circle at its last size
					game.fpsCounter.bindTexture(game.keyboardInput.texture);	
					game.fpsCounter.drawRegion((battle.leftFighter.center.x), battle.leftFighter.center.y, circleRadius * 32, circleRadius * 32, game.keyboardInput.findRegion("dark_circle_bg"));		
					game.fpsCounter.flush();
				}
				
				drawPlayerOneFighter();				
			} else if(battle.rightFighter.frozen) {				
				
				drawPlayerOneFighter();
				
				if(!battle.rightFighter.hitLocked) {
					drawKoCircle(battle.rightFighter, battle.deltaTime);		
				} else {					
					
					//Keep the circle at its last size
					game.fpsCounter.bindTexture(game.keyboardInput.texture);	
					game.fpsCounter.drawRegion((battle.rightFighter.center.x), battle.rightFighter.center.y, circleRadius * 32, circleRadius * 32, game.keyboardInput.findRegion("dark_circle_bg"));		
					game.fpsCounter.flush();
				}
				
				drawPlayerSprite(gl);
			} else {				
				drawPlayerOneFighter();
				drawPlayerSprite(gl);								
			}			
		} else {
			drawCharacters(battle.deltaTime);
		}
		
		if(GameSettings.vfxEnabled) {
			drawVfx();
		}
		
		// drawVfx may have bound other textures, so the shared UI texture is bound again before
		// the effects that draw from it.
		game.fpsCounter.bindTexture(game.keyboardInput.texture);
		
		drawSpecialEffects();
		drawChatBalls();
		drawFighterSprites();		
				
		// During the intro, drawHud fills the bars from zero; in the fight, drawHudBars shows live
		// health, meter and stamina.
		if (battle.fighting) {
			drawHudBars();
		} else {			
			drawHud();
		}		
		
		if(battle.paused) {
			
			// While paused, both frame indices are put back every frame to the values saved during
			// play, undoing any frame change made while paused.
			battle.leftFighter.frameIndex = savedComboP1;
			battle.rightFighter.frameIndex = savedComboP2;			
			
		} else if(battle.fighting) {
		
			savedComboP1 = battle.leftFighter.frameIndex;
			savedComboP2 = battle.rightFighter.frameIndex;				
		} else {		
			
			drawReadyTitle(battle.deltaTime);			
		}
	}
	
	/**
	 * Per-frame controls during play; the screen reaches this as drawPlaying.
	 */
	public void tick() {
		updateDelay(battle.deltaTime);
	}
	
	/**
	 * Draws the controls and the panel for the current pause kind: the quit confirm when the
	 * battle has ended, the fixed panel at round over, and otherwise the sliding pause panel. The
	 * ended and normal branches snap the other slide back to its start, so that panel replays its
	 * animation the next time it is shown.
	 */
	public void renderPaused() {
		
		updateDelay(battle.deltaTime);
		
		if (battle.ended) {
			
			if(pauseSlide != -100) {
				pauseSlide = -100;
				pauseSlideY = -80;
			}
			
			drawResultMenuBackground(battle.deltaTime);

		} else if(battle.roundOver) {
			
			drawMatchMenuBackground();
		} else {
			
			if(quitSlide != 120) {
				quitSlide = 120;
				quitSlideY = 70;			
			}
			
			drawMenuBackground(battle.deltaTime);
		}
	}
	
	/**
	 * Text matching renderPaused's panels (quit confirm, combo list or pause options), with the
	 * same slide resets.
	 */
	public void renderMenu() {
		
		if (battle.ended) {
			
			if(pauseSlide != -100) {
				pauseSlide = -100;
				pauseSlideY = -80;
			}
					
			drawConfirmQuit();

		} else if(battle.roundOver) {
			
			drawComboList();
		} else {
			
			if(quitSlide != 120) {
				quitSlide = 120;
				quitSlideY = 70;			
			}
			
			drawPauseOptions();
		}
	}	
	
	/**
	 * Before matchOver, draws the lose title if the left fighter's deathState is 1 and the win
	 * title if the right one's is; both can run in the same frame and share slideTimer. After
	 * matchOver it draws the end menu.
	 */
	public void drawOverlay() {
		
		if(!matchOver) {
			
			if (battle.leftFighter.deathState == 1) 
				drawLoseTitle(battle.deltaTime);	
			
			if (battle.rightFighter.deathState == 1)     
				drawThatsEnoughTitle(battle.deltaTime);		
		} 
			
		else {						
			drawPauseMenu(battle.deltaTime);
		}		
	}
	
	/**
	 * Result text appears only after the win or lose title has set matchOver.
	 */
	public void drawResult() {
		
		if(matchOver)
			drawResultText(battle.deltaTime);
	}
	
	/**
	 * Reloads the stage texture and both fighters' hit textures, then rebuilds any scene that is
	 * null and clears that fighter's canBlock and superArmor.
	 */
	public void resume() {	
		battle.spriteCache.texture.reload();
		battle.leftFighter.animationHit.texture.reload();
		battle.rightFighter.animationHit.texture.reload();		
		
		if(fighter1 == null) {
			fighter1 = createFighter(battle.leftFighter, battle.host.getLeftForm(), battle.host.getLeftCharacter());
			battle.leftFighter.canBlock = false;
			battle.leftFighter.superArmor = false;
		}
				
		if(fighter2 == null) {
			fighter2 = createFighter(battle.rightFighter, battle.host.getRightForm(), battle.host.getRightCharacter());	
			battle.rightFighter.canBlock = false;
			battle.rightFighter.superArmor = false;
		}		
	}
	
	// The screens' names for the calls above.
	public void drawPlaying() { tick(); }
	public void drawPaused() { renderPaused(); }
	public void drawMenu() { renderMenu(); }
	public void drawBackground(GL10 gl) { render(gl); }
	public void drawPauseMenu() { renderMenu(); }
	public void drawResults() { drawOverlay(); }
	public void drawResultsMenu() { drawResult(); }
	public void drawControls() { update(); }
	/**
	 * Disposing goes through pause, which disposes the stage texture and releases both scenes.
	 */
	public void dispose() { pause(); }
	
	/**
	 * Frees GPU-side resources; resume reloads the textures afterwards. fighter1 and fighter2 must
	 * be non-null here, because release is called on both.
	 */
	public void pause() {
		battle.spriteCache.texture.dispose();	
		fighter1.release();
		fighter2.release();
	}
}
