/*
 * Draws the tutorial battle's heads-up layer over the scene: on-screen control buttons, tutorial
 * captions with dark boxes behind them, and the pause, confirm, combo-list and style-select
 * panels. render is the per-frame entry point. It reads TutorialController state (step, paused,
 * ended, roundOver, the learned flags and deltaTime), draws the matching backgrounds and buttons,
 * ends the region pass and then draws the matching text. The pause and confirm panels animate
 * their size through extra width and height fields stepped on a shared timer, and their text
 * appears only once those extras reach zero. Every x coordinate is offset from the camera's x
 * position, so the HUD follows the camera.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.framework.impl.GameImpl;

import javax.microedition.khronos.opengles.GL10;

public class BattleHud {

	/**
	 * Taken from battle.screen in the constructor rather than passed in separately.
	 */
	BattleSetup screen;
	TutorialController battle;
	GameImpl game;
	GameActivity renderContext;

	/**
	 * Shared step timer for both updatePauseAnim and updateConfirmAnim; each of them resets it to
	 * 0 once it reaches 0.01.
	 */
	float tickTimer = 0;
	float shakeTimer = 0;
	/**
	 * Offsets added to the 300x170 pause panel: width starts at -100 and height at -80, so the
	 * panel opens at 200x90 and grows to full size as both reach 0.
	 */
	float pauseHeightStart = -80, pauseWidthExtra = -100, pauseHeightExtra = -80;
	/**
	 * Offsets added to the 180x100 confirm panel: it starts at 300x170 and shrinks as both offsets
	 * count down to 0.
	 */
	float confirmWidthExtra = 120, confirmHeightExtra = 70;

	public boolean comboListVisible = false;

	float hudAlpha = 0;

	int frameCount = 0;
	/**
	 * animFrame is the press-animation growth in pixels, stepped by advanceAnim; animTimer
	 * accumulates deltaTime between steps.
	 */
	float animFrame = 0, animTimer = 0;

	/**
	 * Keeps references only; nothing is drawn until render is called.
	 */
	public BattleHud (GameImpl game, TutorialController battle, GameActivity renderContext) {

		this.game = game;
		this.renderContext = renderContext;
		this.battle = battle;
		this.screen = battle.screen;
	}

	//---------------------------------------------------------------

	private void drawPlayerHud (float deltaTime) {

		// Only the battle's player gets on-screen controls.
		drawControls(battle.player, deltaTime);
	}


	/**
	 * Draws one button set chosen by GameSettings.buttonSet: 0 gives separate buttons, and any
	 * other value gives a d-pad plus face buttons. getActiveButton picks the pressed button by id:
	 * 1 left, 10 up, 2 right, 4 guard, 3 charge, 5 attack, 7 ultimate, 6 super.
	 */
	private void drawControls (Fighter player, float deltaTime) {	

		// camera.position.x - 240 is the left reference for every HUD x, so adding 240 puts the
		// pause button at the camera's x position, y 284.
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 284, 32, 32, renderContext.keyboardInput.findRegion("pause_btn"));

		if (GameSettings.buttonSet == 0) {

			if (battle.getActiveButton(player) == 1) {

				// Pressed size is (animFrame - 2 + base) times the button scale. advanceAnim runs
				// before animFrame is read for the height, because Java evaluates arguments left
				// to right, so both dimensions use the same frame. Example at scale 1: frame 0
				// gives 62x30, and frame 8 gives 70x38, against 64x32 at rest.
				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.leftBtnSize, (animFrame - 2 + 32) * GameSettings.leftBtnSize, renderContext.keyboardInput.findRegion("left_btn"));

			} else
				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.leftBtnX, GameSettings.leftBtnY, 64 * GameSettings.leftBtnSize, 32 * GameSettings.leftBtnSize, renderContext.keyboardInput.findRegion("left_btn"));


			if (battle.getActiveButton(player) == 10) {

				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, (advanceAnim(deltaTime) - 2 + 32) * GameSettings.upBtnSize, (animFrame - 2 + 32) * GameSettings.upBtnSize, renderContext.keyboardInput.findRegion("up_btn"));

			} else
				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.upBtnX, GameSettings.upBtnY, 32 * GameSettings.upBtnSize, 32 * GameSettings.upBtnSize, renderContext.keyboardInput.findRegion("up_btn"));



			if (battle.getActiveButton(player) == 2) {

				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.rightBtnSize, (animFrame - 2 + 32) * GameSettings.rightBtnSize, renderContext.keyboardInput.findRegion("right_btn"));

			} else
				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.rightBtnX, GameSettings.rightBtnY, 64 * GameSettings.rightBtnSize, 32 * GameSettings.rightBtnSize, renderContext.keyboardInput.findRegion("right_btn"));



			// The guard button needs teleportLearned and also hides while the player's animation
			// is still running.
			if (battle.teleportLearned && player.animationDone) {
				if (battle.getActiveButton(player) == 4) {

					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.guardBtnSize, (animFrame - 2 + 32) * GameSettings.guardBtnSize, renderContext.keyboardInput.findRegion("guard_btn"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.guardBtnX, GameSettings.guardBtnY, 64 * GameSettings.guardBtnSize, 32 * GameSettings.guardBtnSize, renderContext.keyboardInput.findRegion("guard_btn"));
			}
			if (battle.superLearned) {

				if (battle.getActiveButton(player) == 3) {

					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.chargeBtnSize, (animFrame - 2 + 32) * GameSettings.chargeBtnSize, renderContext.keyboardInput.findRegion("charge_btn"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.chargeBtnX, GameSettings.chargeBtnY, 64 * GameSettings.chargeBtnSize, 32 * GameSettings.chargeBtnSize, renderContext.keyboardInput.findRegion("charge_btn"));
			}
			if (battle.guardBreakLearned) {

				if (battle.getActiveButton(player) == 5) {

					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.attackBtnSize, (animFrame - 2 + 32) * GameSettings.attackBtnSize, renderContext.keyboardInput.findRegion("attack_btn"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.attackBtnX, GameSettings.attackBtnY, 64 * GameSettings.attackBtnSize, 32 * GameSettings.attackBtnSize, renderContext.keyboardInput.findRegion("attack_btn"));
			}
			// The ultimate button shows only after chargeLearned and with stamina of at least 80;
			// the gamepad layout below has no stamina check.
			if (battle.chargeLearned && player.stamina >= 80) {

				if (battle.getActiveButton(player) == 7) {

					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.ultimateBtnSize, (animFrame - 2 + 32) * GameSettings.ultimateBtnSize, renderContext.keyboardInput.findRegion("ultimate_btn"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, 64 * GameSettings.ultimateBtnSize, 32 * GameSettings.ultimateBtnSize, renderContext.keyboardInput.findRegion("ultimate_btn"));
			}
			// The super button needs comboListLearned and stamina of at least 40.
			if (battle.comboListLearned && player.stamina >= 40) {

				if (battle.getActiveButton(player) == 6) {

					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, (advanceAnim(deltaTime) - 2 + 64) * GameSettings.superBtnSize, (animFrame - 2 + 32) * GameSettings.superBtnSize, renderContext.keyboardInput.findRegion("super_btn"));

				} else {
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.superBtnX, GameSettings.superBtnY, 64 * GameSettings.superBtnSize, 32 * GameSettings.superBtnSize, renderContext.keyboardInput.findRegion("super_btn"));
				}
			}

		} else {

			// The d-pad is one 80x60 image scaled by dpadSize; a direction press swaps in the
			// region for that direction instead of resizing it.
			if (battle.getActiveButton(player) == 1) {

				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, renderContext.keyboardInput.findRegion("control_btns_dpad_left"));

			} else if (battle.getActiveButton(player) == 10) {

				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, renderContext.keyboardInput.findRegion("control_btns_dpad_up"));

			} else if (battle.getActiveButton(player) == 2) {

				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, renderContext.keyboardInput.findRegion("control_btns_dpad_right"));

			} else
				renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.dpadX, GameSettings.dpadY, GameSettings.dpadSize * 80, GameSettings.dpadSize * 60, renderContext.keyboardInput.findRegion("control_btns_dpad_t"));


			if (battle.guardBreakLearned) {

				if (battle.getActiveButton(player) == 5) {

					// Gamepad presses add animFrame unscaled to the scaled size and switch from
					// the "_t" region to the plain one. The B button sits 38 scaled units right of
					// gpadX; for example, gpadSize 1 and gpadX 400 place it at 438.
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38), GameSettings.gpadY, GameSettings.gpadSize * 40 + (advanceAnim(deltaTime)), GameSettings.gpadSize * 40 + (animFrame), renderContext.keyboardInput.findRegion("control_btns_b"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + (GameSettings.gpadX + GameSettings.gpadSize * 38), GameSettings.gpadY, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, renderContext.keyboardInput.findRegion("control_btns_b_t"));
			}

			if (battle.superLearned) {

				if (battle.getActiveButton(player) == 3) {

					// The charge button sits at the pad centre (gpadX, gpadY) and is smaller (32)
					// than the 40-unit face buttons around it.
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 32 + (advanceAnim(deltaTime)), GameSettings.gpadSize * 32 + (animFrame), renderContext.keyboardInput.findRegion("control_btns_charge"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 32, GameSettings.gpadSize * 32, renderContext.keyboardInput.findRegion("control_btns_charge_t"));
			}

			if (battle.teleportLearned) {

				if (battle.getActiveButton(player) == 4) {

					// The A button sits 39 scaled units below the centre.
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - GameSettings.gpadSize * 39, GameSettings.gpadSize * 40 + (advanceAnim(deltaTime)), GameSettings.gpadSize * 40 + (animFrame), renderContext.keyboardInput.findRegion("control_btns_a"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY - GameSettings.gpadSize * 39, GameSettings.gpadSize * 40 , GameSettings.gpadSize * 40, renderContext.keyboardInput.findRegion("control_btns_a_t"));
			}

			if (battle.comboListLearned) {

				if (battle.getActiveButton(player) == 6) {

					// The X button sits 37 scaled units left of the centre.
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37), GameSettings.gpadY, GameSettings.gpadSize * 40 + (advanceAnim(deltaTime)), GameSettings.gpadSize * 40 + (animFrame), renderContext.keyboardInput.findRegion("control_btns_x"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + (GameSettings.gpadX - GameSettings.gpadSize * 37), GameSettings.gpadY, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, renderContext.keyboardInput.findRegion("control_btns_x_t"));
			}

			if (battle.chargeLearned) {

				if (battle.getActiveButton(player) == 7) {

					// The Y button sits 37 scaled units above the centre.
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + GameSettings.gpadSize * 37, GameSettings.gpadSize * 40 + (advanceAnim(deltaTime)), GameSettings.gpadSize * 40 + (animFrame), renderContext.keyboardInput.findRegion("control_btns_y"));

				} else
					renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + GameSettings.gpadX, GameSettings.gpadY + GameSettings.gpadSize * 37, GameSettings.gpadSize * 40, GameSettings.gpadSize * 40, renderContext.keyboardInput.findRegion("control_btns_y_t"));
			}

		}

	}

	/**
	 * Pause panel centred at y 160. While pauseWidthExtra is nonzero, both extras are added to
	 * grow it; once width reaches 0 it is drawn at its full 300x170.
	 */
	private void drawPauseMenuBg (float deltaTime) {

		// Advances the grow animation before drawing, so the size used here already includes this
		// frame's step.
		updatePauseAnim(deltaTime);

		if (pauseWidthExtra != 0) {
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 300 + pauseWidthExtra, 170 + pauseHeightExtra, renderContext.keyboardInput.findRegion("menu_bg"));
		} else
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 300, 170, renderContext.keyboardInput.findRegion("menu_bg"));

	}

	/**
	 * Steps -3, -2 and -1 are intro pages, each with fixed lines in font36 at y 160 and 130. After
	 * the step-specific lines, the battle's title and subtitle are always drawn in font20.
	 */
	private void drawTutorialText () {

		if (battle.step == -3) {

			GameResources.font36.begin();
			GameResources.font36.drawCentered("Welcome to", battle.renderer.camera.position.x - 240 + 240, 160);
			GameResources.font36.drawCentered("Anime: Battle of the Cosmos", battle.renderer.camera.position.x - 240 + 240, 130);
			GameResources.font36.end();

		} else if (battle.step == -2) {

			GameResources.font36.begin();
			GameResources.font36.drawCentered("Here we will explain", battle.renderer.camera.position.x - 240 + 240, 160);
			GameResources.font36.drawCentered("how to play the game", battle.renderer.camera.position.x - 240 + 240, 130);
			GameResources.font36.end();

		} else if (battle.step == -1) {

			GameResources.font36.begin();
			GameResources.font36.drawCentered("Tap to start the tutorial", battle.renderer.camera.position.x - 240 + 240, 160);
			GameResources.font36.end();
		}

		// Colour components are 0-255 values divided by 255 into the 0-1 range setColor takes.
		GameResources.font20.setColor(226.0f / 255, 253.0f / 255, 41.0f / 255, 1.0f);
		GameResources.font20.drawCentered(battle.title, battle.renderer.camera.position.x - 240 + 240, 225);
		GameResources.font20.drawCentered(battle.subtitle, battle.renderer.camera.position.x - 240 + 240, 205);
		
		GameResources.font20.measureWidth(battle.title);
		
		// The "Tap To Continue" prompt appears only while the battle waits for input.
		if (battle.waitingForInput) {
			GameResources.font20.drawCentered("Tap To Continue", battle.renderer.camera.position.x - 240 + 240, 40);
		}
		
		GameResources.font20.end();

	}

	/**
	 * Also steps the grow animation, so on a paused frame tickTimer gains deltaTime from both this
	 * method and drawPauseMenuBg.
	 */
	private void drawPauseText (float deltaTime) {

		updatePauseAnim(deltaTime);

		// Menu text waits until the panel has fully grown. The exact comparison with 0 holds
		// because the extras change by whole numbers, which floats store exactly.
		if (pauseWidthExtra == 0) {

			GameResources.font30.setColor(1, 1, 1, 1);
			GameResources.font30.drawCentered("Pause Menu:", battle.renderer.camera.position.x - 240 + 240, 210);
			GameResources.font30.drawCentered("Player Combo List", battle.renderer.camera.position.x - 240 + 240, 165);
			// Restart Match is left out when CharacterSelectScreen.gameMode is 1; the lines above
			// and below keep their fixed y positions either way.
			if (CharacterSelectScreen.gameMode != 1)
				GameResources.font30.drawCentered("Restart Match", battle.renderer.camera.position.x - 240 + 240, 125);
			GameResources.font30.drawCentered("Return To Character Select", battle.renderer.camera.position.x - 240 + 240, 85);
			GameResources.font30.end();
		}
	}

	/**
	 * Draws dark boxes sized by measureWidth behind the text from drawTutorialText. Each box is
	 * drawn before the region pass ends, so it sits under its text. The boxes are centred above
	 * each text baseline, for example text at 160 gets a 38-high box at 178 and text at 225 gets a
	 * 22-high box at 235.
	 */
	private void drawTutorialBoxes () {

		if (battle.step == -3) {

			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 178, GameResources.font36.measureWidth("Welcome to"), 38, renderContext.keyboardInput.findRegion("dark_bg"));
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 148, GameResources.font36.measureWidth("Anime: Battle of the Cosmos"), 38, renderContext.keyboardInput.findRegion("dark_bg"));

		} else if (battle.step == -2) {

			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 178, GameResources.font36.measureWidth("Here we will explain"), 38, renderContext.keyboardInput.findRegion("dark_bg"));
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 148, GameResources.font36.measureWidth("how to play the game"), 38, renderContext.keyboardInput.findRegion("dark_bg"));

		} else if (battle.step == -1) {

			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 178, GameResources.font36.measureWidth("Tap to start the tutorial"), 38, renderContext.keyboardInput.findRegion("dark_bg"));

		}
		
		// A width of 1 or less means the title renders as nothing, so no empty box is drawn.
		if (GameResources.font20.measureWidth(battle.title) > 1) {
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 235, GameResources.font20.measureWidth(battle.title), 22, renderContext.keyboardInput.findRegion("dark_bg"));
		}
		
		if (GameResources.font20.measureWidth(battle.subtitle) > 1) {
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 215, GameResources.font20.measureWidth(battle.subtitle), 22, renderContext.keyboardInput.findRegion("dark_bg"));
		}
			
		
		// Must match the prompt condition in drawTutorialText so the box and the text appear
		// together.
		if (battle.waitingForInput) {
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 50, GameResources.font20.measureWidth("Tap To Continue"), 22, renderContext.keyboardInput.findRegion("dark_bg"));
		}
	}

	// grows the pause menu background towards its full size
	private void updatePauseAnim (float deltaTime) {

		// One step of +10 width and +8 height per 0.01 s tick. From -100 and -80, both reach 0
		// after exactly 10 steps and then stop, because the step is skipped once width is 0.
		tickTimer += deltaTime;
		if (tickTimer >= 0.01) {
			
			tickTimer = 0;	
			if (pauseWidthExtra != 0) {
				pauseWidthExtra += 10;
				pauseHeightExtra += 8;
			}
		}
	}



	/**
	 * Shown at step -4 instead of the live controls. Small previews of both button sets are drawn
	 * on a fixed 300x170 panel: the original buttons on the left (x 133-213) and the gamepad
	 * pieces on the right (x 280-360).
	 */
	private void drawSettingsMenu () {

		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 300, 170, renderContext.keyboardInput.findRegion("menu_bg"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 366, 220, 24, 24, renderContext.keyboardInput.findRegion("settings"));

		//top row
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 133, 176, 32, 16, renderContext.keyboardInput.findRegion("left_btn"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 157, 176, 16, 16, renderContext.keyboardInput.findRegion("up_btn"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 181, 176, 32, 16, renderContext.keyboardInput.findRegion("right_btn"));
		//middle row
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 133, 160, 32, 16, renderContext.keyboardInput.findRegion("guard_btn"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 165, 160, 32, 16, renderContext.keyboardInput.findRegion("charge_btn"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 197, 160, 32, 16, renderContext.keyboardInput.findRegion("attack_btn"));
		//bottom row
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 133, 144, 32, 16, renderContext.keyboardInput.findRegion("ultimate_btn"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 165, 144, 32, 16, renderContext.keyboardInput.findRegion("super_btn"));

		//extra row
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 280, 140, 40, 30, renderContext.keyboardInput.findRegion("control_btns_dpad_t"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 360, 160, 20, 20, renderContext.keyboardInput.findRegion("control_btns_b_t"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 340, 160, 16, 16, renderContext.keyboardInput.findRegion("control_btns_charge_t"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 340, 140, 20, 20, renderContext.keyboardInput.findRegion("control_btns_a_t"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 320, 160, 20, 20, renderContext.keyboardInput.findRegion("control_btns_x_t"));
		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 340, 180, 20, 20, renderContext.keyboardInput.findRegion("control_btns_y_t"));

	}




	/**
	 * Confirm panel; while confirmWidthExtra is nonzero the extras are added, so it starts at
	 * 300x170 and shrinks to 180x100.
	 */
	private void drawConfirmBg (float deltaTime) {

		updateConfirmAnim(deltaTime);

		if (confirmWidthExtra != 0) {
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 180 + confirmWidthExtra, 100 + confirmHeightExtra, renderContext.keyboardInput.findRegion("menu_bg"));
		} else
			renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 180, 100, renderContext.keyboardInput.findRegion("menu_bg"));
	}

	/**
	 * Labels for the two previews from drawSettingsMenu: "Original" under the left group at x 165
	 * and "GamePad" under the right group at x 315.
	 */
	private void drawStyleSelect () {

		GameResources.font20.setColor(1, 1, 1, 1);
		GameResources.font20.drawCentered("Select A Style:", battle.renderer.camera.position.x - 240 + 240, 210);
		GameResources.font20.drawCentered("Original", battle.renderer.camera.position.x - 240 + 165, 80);

		GameResources.font20.drawCentered("GamePad", battle.renderer.camera.position.x - 240 + 315, 80);
		GameResources.font20.end();

	}

	/**
	 * The Yes and No labels appear only after the shrink animation has finished, matching the
	 * full-size panel.
	 */
	private void drawConfirmDialog (float deltaTime) {

		if (confirmWidthExtra == 0) {

			GameResources.font30.setColor(1, 1, 1, 1);
			GameResources.font30.drawCentered("Are you sure?", battle.renderer.camera.position.x - 240 + 240, 160);
			GameResources.font30.drawCentered("Yes", battle.renderer.camera.position.x - 240 + 200, 125);
			GameResources.font30.drawCentered("No", battle.renderer.camera.position.x - 240 + 280, 125);
			GameResources.font30.end();
		}
	}

	/**
	 * Fixed-size panel with no animation, used behind the combo list.
	 */
	private void drawSimpleBg () {

		renderContext.fpsCounter.drawRegion(battle.renderer.camera.position.x - 240 + 240, 160, 300, 170, renderContext.keyboardInput.findRegion("menu_bg"));
	}

	// shrinks the confirm dialog background towards its final size
	private void updateConfirmAnim (float deltaTime) {

		// One step of -12 width and -7 height per tick. From 120 and 70, both reach 0 together
		// after 10 steps.
		tickTimer += deltaTime;
		if (tickTimer >= 0.01) {

			tickTimer = 0;	
			if (confirmWidthExtra != 0) {
				confirmWidthExtra -= 12;
				confirmHeightExtra -= 7;
			}
		}
	}

	/**
	 * Every call adds deltaTime. Once 0.01 s has built up, the frame goes up by one, up to a cap
	 * of 8, and the timer resets. It returns the updated frame, so the first press-size argument
	 * and the following animFrame read agree.
	 */
	private float advanceAnim (float deltaTime) {

		animTimer += deltaTime;
		if (animTimer >= 0.01) {

			if (animFrame < 8)
				animFrame++;

			animTimer = 0;	
		}
		return animFrame;
	}

	/**
	 * Text-only combo listing; its panel comes from drawSimpleBg in render.
	 */
	private void drawComboList () {

		GameResources.font30.setColor(1, 1, 1, 1);
		GameResources.font30.drawCentered("Player Combo List:", battle.renderer.camera.position.x - 240 + 240, 210);		
		GameResources.font30.end();

		GameResources.font20.setColor(1, 1, 1, 1);
		GameResources.font20.draw("Combo 1:", battle.renderer.camera.position.x - 240 + 100, 185);
		GameResources.font20.draw("Attack, Attack, Right, Attack, Attack", battle.renderer.camera.position.x - 240 + 95, 155);
		GameResources.font20.draw("Combo 2:", battle.renderer.camera.position.x - 240 + 100, 120);
		GameResources.font20.draw("Attack, Attack, Left, Attack, Attack", battle.renderer.camera.position.x - 240 + 95, 90);
		GameResources.font20.end();
	}

	public void onResume () {
		battle.renderer.resume();
	}

	/**
	 * Order matters: the scene renders first, then HUD regions and panels, then fpsCounter.end()
	 * closes the region drawing, and only after that is font text drawn, so text goes after its
	 * backgrounds.
	 */
	public void render(GL10 gl) {

		battle.renderer.render(gl);

		// Step -4 swaps the control buttons for the settings preview.
		if (battle.step == -4) {
			drawSettingsMenu();
		} else 
			drawPlayerHud(battle.deltaTime);

		// While not paused, the pause extras go back to their start values so the next pause
		// replays the grow animation.
		if (!battle.paused) {

			if (pauseWidthExtra != -100) {
				pauseWidthExtra = -100;
				pauseHeightExtra = -80;
			}

			drawTutorialBoxes();
		} else if (battle.ended) {

			if (pauseWidthExtra != -100) {
				pauseWidthExtra = -100;
				pauseHeightExtra = -80;
			}

			drawConfirmBg(battle.deltaTime);
		} else if (battle.roundOver) {

			drawSimpleBg();
		} else {

			// In the plain pause state the confirm extras are reset, so the next confirm dialog
			// replays its shrink animation.
			if (confirmWidthExtra != 120) {
				confirmWidthExtra = 120;
				confirmHeightExtra = 70;
			}

			drawPauseMenuBg(battle.deltaTime);
		}

		// Ends the region pass for this frame; all drawing through fpsCounter has to come before
		// this line.
		renderContext.fpsCounter.end();

		// The text branches mirror the background branches above: ended gives the confirm text,
		// roundOver gives the combo list, and any other paused state gives the pause menu.
		if (battle.paused) {
			if (battle.ended)
				drawConfirmDialog(battle.deltaTime);
			else if (battle.roundOver)
				drawComboList();
			else 
				drawPauseText(battle.deltaTime);
		} else {
			// Style-select labels are drawn only on the settings step; tutorial text follows on
			// every unpaused frame.
			if (battle.step == -4)
				drawStyleSelect();

			drawTutorialText();
		}
	}

	/**
	 * Forwards the pause to the battle's renderer; onResume does the reverse.
	 */
	public void onPause () {	
		battle.renderer.pause();
	}


}
