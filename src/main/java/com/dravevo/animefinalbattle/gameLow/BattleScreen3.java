/*
 * Runs a scripted tutorial match. The constructor fixes both fighters and the stage, loads their
 * animation sets and music, and places the on-screen controls. update() turns touches into state
 * on the TutorialController, and the BattleHud built on that same match draws it in present().
 * What a touch does depends on the match's state: a paused match sends it to the pause menu and
 * its confirm dialog, step -4 picks the control layout, and otherwise the control circles set
 * leftState. pause(), dispose() and backButton() also change the shared paused, roundOver, ended
 * and needsRedraw flags. Once the step passes 19, the tutorial is marked done and the main menu
 * takes over.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.Input;
import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;
import com.dravevo.animefinalbattle.framework.impl.Screen;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;
import com.dravevo.animefinalbattle.gameLow.sprites.DragonDenBackground;
import com.dravevo.animefinalbattle.gameLow.sprites.TexturedAnimation;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BattleScreen3 extends Screen {
	/**
	 * Records which pause-menu option opened the confirm dialog: 1 for optionOneButton (restart
	 * this screen), 2 for optionTwoButton (save and go to the main menu), and 0 before either is
	 * chosen.
	 */
	int buttonState = 0;
	TutorialController match;
	TouchPoint touchPoint;

	BattleHud controller;
	Circle upLeftCircle, upCircle, upRightCircle, midUpCircle, midCircle, rightCircle, leftCircle, downCircle;
	
	/**
	 * All rectangles are compared with touch points after viewport.toWorld, so they are in world
	 * units, not screen pixels. modeOneButton and modeTwoButton are only tested while match.step
	 * is -4.
	 */
	Rectangle modeOneButton = new Rectangle(90, 75, 145, 150);
	Rectangle modeTwoButton = new Rectangle(245, 75, 145, 150);
	
	Rectangle confirmButton = new Rectangle(184, 125, 32, 30);
	Rectangle backButton = new Rectangle(267, 125, 25, 30);
	Rectangle pauseButton = new Rectangle(224, 268, 32, 32);
	Rectangle toggleButton = new Rectangle(145, 165, 186, 30);
	Rectangle optionOneButton = new Rectangle(162, 125, 156, 30);
	Rectangle optionTwoButton = new Rectangle(94, 85, 292, 30);
	
	public BattleScreen3(Game game) {
		super(game);
		context.counter = 2;
		touchPoint = new TouchPoint();
		CharacterFactory obj = new CharacterFactory();
		BattleSetup setup = new BattleSetup();
		setup.setPlayerOne(BattleSetup.CharacterId.LUFFY);
		setup.setPlayerTwo(BattleSetup.CharacterId.NARUTO);
		setup.setStage(BattleSetup.StageId.DRAGONDEN);
		setup.setLeftTransform(0);
		this.match = new TutorialController(setup);
		// Selects index 0, so the scaled track, the tracks played in pause() and the tracks
		// stopped on exit are all battleMusics[0].
		CharacterFactory.setCurrentId(0);

		match.spriteCache = obj.copySkin(new DragonDenBackground(context), new TexturedAnimation());
		match.leftFighter.animationHit = context.gameSettings.loadFighter(setup.getLeftCharacter(), setup.getLeftForm(), context);

		// When the left character has an alternate form, that set is loaded into animationIdle as
		// well as the main set in animationHit. The right fighter only gets animationHit.
		if (setup.leftHasAltForm) {
			match.leftFighter.animationIdle = context.gameSettings.loadFighter(setup.getLeftCharacter(), setup.leftAltForm, context);
		}

		match.rightFighter.animationHit = context.gameSettings.loadFighter(setup.getRightCharacter(), setup.getRightForm(), context);
		controller = new BattleHud(graphics, match, context);
		match.setRenderer(new BattleRenderer(graphics, match, context));
		GameResources.scaleSound(GameResources.battleMusics[CharacterFactory.currentId]);
		// On the first run the circles are not built here. They stay unset until the step -4
		// branch of update() calls layoutButtons() after a layout is chosen.
		if(!GameSettings.firstTime){
			layoutButtons();
		}
	}
	/**
	 * Builds the eight control circles from GameSettings. Call it again whenever buttonSet or the
	 * saved positions change, because the circles do not follow the settings by themselves.
	 */
	private void layoutButtons(){
		// Layout 0 takes each circle's centre and size from its own saved setting. Radius is 28
		// times the size (20 times for upCircle), and the two lowest buttons are shifted 5 units
		// in y.
		if (GameSettings.buttonSet == 0) {
			this.upLeftCircle = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, 28 * GameSettings.leftBtnSize);
			this.upCircle = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, 20 * GameSettings.upBtnSize);
			this.upRightCircle = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, 28 * GameSettings.rightBtnSize);
			this.midUpCircle = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, 28 * GameSettings.guardBtnSize);
			this.midCircle = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, 28 * GameSettings.chargeBtnSize);
			this.rightCircle = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, 28 * GameSettings.attackBtnSize);
			this.leftCircle = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5, 28 * GameSettings.superBtnSize);
			this.downCircle = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5, 28 * GameSettings.ultimateBtnSize);
		} else {
			// Layout 1 places the circles from two anchors. For example, with gpadX,gpadY at
			// 400,100, the right circle is at 438,100, left at 363,100, midUp at 400,61 and down
			// at 400,137.
			this.upLeftCircle = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - 15, 30);
			this.upCircle = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15, 20);
			this.upRightCircle = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - 15, 30);

			this.rightCircle = new Circle(GameSettings.gpadX + 38, GameSettings.gpadY, 20);
			this.midCircle = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20);
			this.midUpCircle = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39, 20);
			this.leftCircle = new Circle(GameSettings.gpadX - 37, GameSettings.gpadY, 20);
			this.downCircle = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37, 20);
		}
	}

	@Override
	public void pause() {
		// When the activity pauses or the screen is left, unless the combo list is showing, the
		// match is held paused and any pending resume request is dropped.
		if (controller.comboListVisible == false) {   //if !combo
			if (match.paused != true) {
				match.paused = true;
			}
			if (match.needsRedraw != false) {
				match.needsRedraw = false;
			}
		}

		// play() is called on each pause while sound is enabled, not only once at start.
		if (GameSettings.soundEnabled) {
			GameResources.battleMusics[CharacterFactory.currentId].play();
		}

	}

	@Override
	public void update(float dt) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents(); 
		game.getInput().getKeyEvents();
		
		// The count is taken once. The guard inside the loop stops the pass if the list has become
		// shorter than this snapshot.
		int size = touchEvents.size();
	
		for (int i = 0; i < size; i++) {
			if(i > touchEvents.size() - 1){
				return;
			}
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 0) {   //pressed
				touchPoint.set(event.x, event.y);
				this.context.viewport.toWorld(touchPoint);
				// Paused and not ended means the pause menu is open. Paused and ended means the
				// confirm dialog is open, and there only confirmButton and backButton respond.
				if (match.paused) {
					if (!match.ended) {
						if (Collision.overlaps(toggleButton, touchPoint)) {
							match.roundOver = true;

						}
						if (Collision.overlaps(optionOneButton, touchPoint)) {
							match.ended = true;
							buttonState = 1;
						}
						if (Collision.overlaps(optionTwoButton, touchPoint)) {
							match.ended = true;
							buttonState = 2;
						}

					} else {
						if (Collision.overlaps(confirmButton, touchPoint)) {
							if (buttonState == 1) {
								if (GameSettings.soundEnabled) {
									GameResources.battleMusics[CharacterFactory.currentId].stop();
								}
								// Restarting builds a fresh BattleScreen3, which rebuilds the
								// fixed setup and reloads every animation set.
								game.setScreen(new BattleScreen3(game));
							}
							if (buttonState == 2) {
								GameSettings.firstTime = false;
								GameSettings.saveFirstTime();
								game.setScreen(new MainMenuScreen(this.context));
								if (GameSettings.soundEnabled) {
									GameResources.battleMusics[CharacterFactory.currentId].stop();
								}
							}
						}
						if (Collision.overlaps(backButton, touchPoint)) {
							match.ended = false;
						}
					}
				} else if (match.step != -4) {
					// Each overlap test overwrites leftState, so if circles overlap, the one
					// tested later wins.
					if (Collision.overlaps(upLeftCircle, touchPoint)) {
						match.leftState = 1;
					}
					if (Collision.overlaps(upCircle, touchPoint)) {
						match.leftState = 10;
					}
					if (Collision.overlaps(upRightCircle, touchPoint)) {
						match.leftState = 2;
					}

					// these buttons respond only once unlocked
					if (Collision.overlaps(midUpCircle,touchPoint) && match.teleportLearned) {
						match.leftState = 4;
					}
					if (Collision.overlaps(midCircle,touchPoint) && match.superLearned) {
						match.leftState = 3;
					}
					if (Collision.overlaps(rightCircle,touchPoint) && match.guardBreakLearned) {
						match.leftState = 5;
					}
					if (Collision.overlaps(downCircle,touchPoint) && match.chargeLearned) {
						match.leftState = 7;
					}
					if (Collision.overlaps(leftCircle,touchPoint) && match.comboListLearned) {
						match.leftState = 6;
					}
					// A press that hits no unlocked control leaves leftState at 0 and marks the
					// step complete. The matching release then turns that into advanceReady.
					if (match.leftState == 0) {
						match.complete = true;
					}
				} else {
					// choosing the button layout
					if (Collision.overlaps(modeOneButton, touchPoint)) {
						GameSettings.buttonSet = 0;
						GameSettings.resetButtonLayout();
						layoutButtons();
						// Returning here drops any remaining touch events and skips updateStep for
						// this frame, so the new step starts on the next update.
						match.step++;
						return;
					} else if (Collision.overlaps(modeTwoButton, touchPoint)) {
						GameSettings.buttonSet = 1;
						GameSettings.resetButtonLayout();
						layoutButtons();
						match.step++;
						return;
					}
				}
				// Checked in every branch. An open combo list or pause menu closes with a resume
				// requested, otherwise the match pauses; an open confirm dialog also closes.
				if (Collision.overlaps(pauseButton, touchPoint)) {
					Log.i("TAG2", "pauseBtnPressed");
					if (match.roundOver) {
						match.roundOver = false;
						match.paused = false;
						match.needsRedraw = true;
					} else if (match.paused) {
						match.paused = false;
						match.needsRedraw = true;
					} else {
						match.paused = true;
					}
					if (match.ended) {
						match.ended = false;
						match.paused = false;
						match.needsRedraw = true;
					}
				}
			} else if (event.type == 1) {   //released
				match.leftState = 0;
				if (match.complete) {
					match.advanceReady = true;
					match.complete = false;
				}
			}
		}

		// Runs after every touch event is handled, so flags set by this frame's touches are seen
		// in the same frame.
		match.updateStep(dt);
		if (this.match.step > 19) {
			GameSettings.firstTime = false;
			GameSettings.saveFirstTime();
			game.setScreen(new MainMenuScreen(this.context));
			// Stopped after the switch, because the switch calls pause(), which plays it.
			if (GameSettings.soundEnabled) {
				GameResources.battleMusics[CharacterFactory.currentId].stop();
			}
		}

	}

	@Override
	public void resume() {
		// The match flags are left alone here. Only the HUD is told to resume.
		controller.onResume();

	}

	@Override
	public void dispose() {
		// Leaving the screen re-pauses the match unless the combo list is open. This is done
		// before the HUD releases its textures.
		if (controller.comboListVisible == false) {
			match.paused = true;
			match.needsRedraw = false;

		}
		controller.onPause();
	}

	@Override
	public void present(float dt) {
		GL10 gl = graphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		this.context.viewport.draw();
		// Texturing and alpha blending stay on only while the HUD renders and are turned off again
		// after it, so present() leaves that GL state off.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		controller.render(gl);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	/**
	 * Ignored while the combo list is open. Trace with ended and paused both true: the paused
	 * branch clears paused, then the ended branch closes the dialog and sets paused again, so the
	 * match stays paused. The pause button in update() unpauses in the same case.
	 */
	@Override
	public void backButton() {
		if (!controller.comboListVisible) {
			// After roundOver is cleared, paused is true, so the next check at once clears it
			// again. The net effect is to resume with a redraw.
			if (match.roundOver) {
				match.roundOver = false;
				match.paused = true;
				match.needsRedraw = false;
			}
			if (match.paused) {
				match.paused = false;
				match.needsRedraw = true;
			} else {
				match.paused = true;
			}
			if (match.ended) {
				match.ended = false;
				match.paused = true;
				match.needsRedraw = false;

			}
		}
	}
	

}
