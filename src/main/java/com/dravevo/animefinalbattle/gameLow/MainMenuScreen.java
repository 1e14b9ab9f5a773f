/*
 * Runs the game's start menu as a small state machine held in menuState, covering an intro title,
 * a first-run tutorial prompt, a daily login bonus panel, the main mode menu with a settings side
 * panel, and an invite menu. Each frame, update() keeps the music running, steps the background
 * particles and hands that frame's touch events to the handler for the current state, which
 * changes state, changes settings or opens another screen. present() then draws the animated
 * background, the particles and the sprites for the same state. Several drawing helpers also step
 * animations whose end values the touch handlers wait on, so the two passes depend on each other.
 * Most of those helpers share one frameTimer, and credit text read once from an asset is shown in
 * a dialog on the UI thread.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.text.format.DateUtils;

import com.dravevo.animefinalbattle.framework.FileIO;
import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.Screen;
import com.dravevo.animefinalbattle.framework.Input.TouchEvent;
import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends Screen {

	/**
	 * Supplies the randomness for every background particle, both the initial pool and each
	 * replacement.
	 */
	SecureRandom random;
	/**
	 * Reused holder for each touch; the camera converts it from screen to world coordinates before
	 * any hit test.
	 */
	TouchPoint touchPoint;

	// Touch Listeners

	Circle styleToggle;
	/**
	 * Hit circles for the settings panel rows, centred on the sprites drawn in present(): vfxLabel
	 * at (98, 150) sits on the toggle sprite, and gamepadLabel and uploadLabel sit on the icons at
	 * (43, 188) and (83, 188).
	 */
	Circle sfxLabel;
	Circle musicLabel;
	Circle vfxLabel;
	Circle gamepadLabel;
	Circle uploadLabel;
	/**
	 * Hit areas for Yes and No in the tutorial prompt; Yes spans x 184 to 216, around the x 200
	 * where drawOverlay centres its label.
	 */
	Rectangle yesButton;
	Rectangle noButton;
	/**
	 * Choices inside the style dialog; they are only tested while stylePanelOpen is set.
	 */
	Rectangle styleOriginalButton;
	Rectangle styleGamepadButton;
	/**
	 * Buttons handled only in state 1.
	 */
	Rectangle helpButton;
	Rectangle optionsButton;
	/**
	 * Main menu mode buttons; present() centres each title sprite vertically on its rectangle
	 * using lowerLeft.y + height / 2.
	 */
	Rectangle storyButton;
	Rectangle survivalButton;
	Rectangle normalMatchButton;

	/**
	 * Buttons of state 5; each calls an activity method for invitations or matchmaking.
	 */
	Rectangle inviteButton;
	Rectangle invitationsButton;
	Rectangle acceptInviteButton;
	Rectangle automatchButton;

	/**
	 * Tested in states 1 and 3, and only while the settings panel is hidden in state 3.
	 */
	Rectangle creditsButton;

	/**
	 * Centre (432, 20) matches the sign_in and sign_out sprites drawn by present().
	 */
	Rectangle signInToggle;
	Rectangle leaderboardButton;
	Rectangle achievementsButton;

	/**
	 * Gear inside the style dialog, at the same (366, 220) where drawSettingsPanel draws the
	 * settings icon; tapping it opens ControlSettingsScreen.
	 */
	Circle settingsGear;

	/**
	 * While the panel is shown without the dialog, a tap outside this area closes the panel.
	 */
	Rectangle stylePanelBounds;
	/**
	 * Same box as the 300x170 dark_bg that drawSettingsPanel centres at (240, 160): 240 - 150 = 90
	 * and 160 - 85 = 75 give its lower-left corner.
	 */
	Rectangle dialogBounds;

	/**
	 * Current state: 0 intro title, 1 help/options menu, 3 main menu, 4 daily bonus, 5 invite
	 * menu, 6 tutorial prompt. update() and present() both switch on it, and onBackPressed exits
	 * the game once it drops below 0.
	 */
	int menuState;
	/**
	 * Code of the button under the finger at touch down (2, 3 or 5 to 8); the next touch up resets
	 * it to -1.
	 */
	int pendingSelection;
	/**
	 * 1 while the settings side panel is shown, 0 otherwise; the gear tap only flips between these
	 * two values.
	 */
	int styleIndex;

	// animation state for titles, panels and menu background
	float introAlpha = 0.0f;
	/**
	 * Signed step that pulseFade adds to introAlpha; it keeps its sign until introAlpha reaches
	 * 1.0 or falls to 0.5.
	 */
	float fadeStep = 0.05f;
	/**
	 * Shared by most animate helpers. Each helper adds deltaTime, makes one step once the total
	 * reaches 0.01 s, then resets it to 0, so a helper called second in the same frame sees only
	 * that frame's deltaTime.
	 */
	float frameTimer = 0f;
	/**
	 * Separate timer for advanceFade, so the fade keeps its own 0.05 s cadence while frameTimer
	 * animations run in the same frame.
	 */
	float alphaTimer = 0f;
	/**
	 * Intro title centre y; it climbs 1 unit per step from 20 to introTitleTarget, which takes 130
	 * steps.
	 */
	float introTitleY = 20f;
	float titleBottomY = 240f;
	float titleOffsetY = 84f;
	/**
	 * These four are used as x centres of title sprites. Each moves 2 per step toward 240, the
	 * middle of the 480-wide view. The start values differ from 240 by 64, a multiple of 2, so the
	 * != 240 tests stop them exactly after 32 steps.
	 */
	float survivalTitleY = 176f;
	float normalTitleY = 304f;
	float automatchTitleY = 304f;
	float acceptTitleY = 176f;

	/**
	 * Resting y of the intro title; a tap during the climb snaps introTitleY straight to it.
	 */
	float introTitleTarget = 150f;
	/**
	 * Extra size added to the newest "got" icon; it drops by 5 per step from 35 to 0 over 7 steps,
	 * so the icon shrinks from 60 to 25.
	 */
	int rewardOffset = 35;
	/**
	 * Amount subtracted from the bonus panel's 320x171 size: 100 is fully shrunk, 0 is fully open,
	 * and it changes in steps of 10.
	 */
	int menuBgHeight = 100;

	// set once the daily bonus has been granted
	boolean dailyRewardShown = false;
	// for tutorial panel
	float panelX = -120;
	/**
	 * panelX and panelY are added to the 180x100 prompt panel size. Starting at -120 and -70 they
	 * rise by 12 and 7 per step and both reach 0 after 10 steps, which animatePanel and
	 * drawOverlay treat as fully open.
	 */
	float panelY = -70;
	/**
	 * Whether the style selection dialog is open on top of the settings panel.
	 */
	private boolean stylePanelOpen = false;

	/**
	 * Lines read from the credits asset; the null that ended the read is kept as the last entry.
	 */
	ArrayList<String> creditLines;
	private float elapsedTime = 0f;

	/**
	 * Pool of particleCount particles; finished ones are replaced, so the size stays 40.
	 */
	private ArrayList<Projectile2> particles;
	private int particleCount = 40;

	/**
	 * Set when the prompt opens and cleared by animatePanel once the panel is back at its closed
	 * size. handleTutorialTouch acts on the choice only when this flag and panelClosing are both
	 * false.
	 */
	private boolean tutorialPending = false;
	private boolean panelClosing = false;
	/**
	 * true for Yes, false for No; it is read only after the closing animation ends.
	 */
	private boolean tutorialChoice = false;
	/**
	 * Set by a tap on the bonus panel after the coins are paid; animateMenuBackground clears it
	 * once the panel has shrunk back.
	 */
	private boolean rewardClaimed = false;

	/**
	 * Rotation passed to the gear sprite at (21, 20) in the main menu.
	 */
	private float settingsSpin = 0f;

	/**
	 * Starts in the intro state with no pressed button and the settings panel closed, builds the
	 * world-space hit shapes, fills the particle pool and reads the credits once.
	 */
	public MainMenuScreen(Game game) {

		super(game);

		activity.counter = 0;
		menuState = 0;
		pendingSelection = -1;
		styleIndex = 0;

		random = new SecureRandom();
		touchPoint = new TouchPoint();

		// Hit shapes in world coordinates. Rectangles are placed by their lower-left corner, which
		// present() relies on when it centres title sprites.
		styleToggle = new Circle(21, 20, 16);
		sfxLabel = new Circle(96, 70, 16);
		musicLabel = new Circle(96, 110, 16);
		vfxLabel = new Circle(98, 150, 18);
		gamepadLabel = new Circle(43, 188, 16);
		uploadLabel = new Circle(83, 188, 16);
		yesButton = new Rectangle(184, 143 - 18, 32, 30);
		noButton = new Rectangle(267, 143 - 18, 25, 30);
		styleOriginalButton = new Rectangle(90, 75, 100, 150);
		styleGamepadButton = new Rectangle(245, 75, 100, 150);
		helpButton = new Rectangle(40, 155 - 18, 160, 64);
		optionsButton = new Rectangle(292, 128 - 18, 148, 66);
		storyButton = new Rectangle(183, 237 - 18, 130, 58);
		survivalButton = new Rectangle(137, 61 - 18, 206, 58);
		normalMatchButton = new Rectangle(74, 149 - 18, 332, 58);
		inviteButton = new Rectangle(87, 260 - 18, 306, 55);
		invitationsButton = new Rectangle(108, 187 - 18, 265, 55);
		acceptInviteButton = new Rectangle(81, 115 - 18, 318, 55);
		automatchButton = new Rectangle(99, 43 - 18, 283, 55);
		creditsButton = new Rectangle(10, 270, 70, 40);
		signInToggle = new Rectangle(384, 4, 96, 32);
		leaderboardButton = new Rectangle(408, 45, 32, 32);
		achievementsButton = new Rectangle(444, 45, 32, 32);
		settingsGear = new Circle(366, 220, 24);

		stylePanelBounds = new Rectangle(12, 45, 117, 170);
		dialogBounds = new Rectangle(90, 75, 300, 170);

		particles = new ArrayList<>();
		// Fills the pool up front so drawParticles has all 40 particles from the first frame.
		for (int i = 0; i < particleCount; i++) {
			particles.add(new Projectile2(random, 0.5f));
		}

		creditLines = new ArrayList<>();
		// Reads the credits here so the credit dialogs only format lines already held in memory.
		loadCredits(activity.getFileIO(), "credits.txt");
	}

	@Override
	public void pause() {

	}

	/**
	 * Handles one frame of logic. It restarts the music if it has stopped, steps the particles,
	 * then routes input to the current state's handler. elapsedTime is advanced last.
	 */
	@Override
	public void update(float deltaTime) {

		// Music is resumed on any frame it is found stopped.
		if (resources.music.isStopped()) {
			resources.play(resources.music);
		}
		// Particles move in every state, including while a dialog or panel is shown.
		updateParticles(deltaTime);

		switch (menuState) {

		case 0:

			handleIntroTouch();

			break;

		case 1:

			handleMenuTouch();

			break;

		case 3:

			handleMainTouch();

			break;

		case 4:

			handleDailyReward();

			break;

		case 5:

			handleModeTouch();

			break;

		case 6:

			// handle whether or not the player starts the tutorial by choosing
			// Yes or No
			handleTutorialTouch();
			break;

		}

		// Picks the background animation frame in drawBackground.
		elapsedTime += deltaTime;
	}

	/**
	 * On a release, a tap while the title is still rising snaps it to its target. A later tap
	 * leaves the intro: to the tutorial prompt on first run, otherwise to the daily bonus if one
	 * is due, otherwise straight to the main menu.
	 */
	private void handleIntroTouch() {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but not used by this screen's handlers.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			if (i > touchEvents.size() - 1) {
				// We've reached the last touch event. Return.
				return;
			}

			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			activity.camera.toWorld(touchPoint);

			// touch up
			if (event.type == 1) {
				// Exact float comparison works because the title only reaches the target by
				// whole-unit steps from 20, or by this assignment.
				if (introTitleY != introTitleTarget) {
					introTitleY = introTitleTarget;
				} else {
					resources.play(resources.clickSound);

					if (settings.firstTime) {
						// show the tutorial prompt
						menuState = 6;
						tutorialPending = true;
						resources.play(resources.menuOpenSound);
					} else {
						// A bonus is due when the stored claim time is not today and not later
						// than the current time. A claim stored yesterday qualifies; one stored
						// ahead of the current time does not.
						if (!DateUtils.isToday(settings.lastDate) && !(activity.now.getTimeInMillis() < settings.lastDate)) {
							menuState = 4;
						} else {
							menuState = 3;

							// Restarts the main menu fade from fully transparent.
							introAlpha = 0f;
							titleBottomY = 240f;
							titleOffsetY = 84f;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the intro title up 1 unit per step of at least 0.01 s until it equals
	 * introTitleTarget. Each call makes at most one step, so going from 20 to 150 takes 130 calls,
	 * about 2.2 s at 60 frames per second.
	 */
	private float animateTitleUp(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (introTitleY != introTitleTarget) {
				introTitleY += 1f;
			}

			frameTimer = 0f;

		}

		return introTitleY;
	}

	/**
	 * Slides normalTitleY from 304 down to 240. present() uses the result as the x centre of
	 * help_title and reads the same field for normal_match_title, so both move together.
	 */
	private float animateNormalTitle(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (normalTitleY != 240f) {
				normalTitleY -= 2;
			}

			frameTimer = 0f;

		}

		return normalTitleY;
	}

	/**
	 * Slides survivalTitleY from 176 up to 240; present() uses it as the x centre of
	 * survival_title, moving it in the opposite direction from the other two titles.
	 */
	private float animateSurvivalTitle(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (survivalTitleY != 240f) {
				survivalTitleY += 2;
			}

			frameTimer = 0f;

		}

		return survivalTitleY;
	}

	/**
	 * Slides automatchTitleY from 304 to 240; in state 5 it places both the invitations sprite and
	 * the automatch_title sprite.
	 */
	private float animateAutomatchTitle(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (automatchTitleY != 240f) {
				automatchTitleY -= 2;
			}

			frameTimer = 0f;

		}

		return automatchTitleY;
	}

	/**
	 * Slides acceptTitleY from 176 to 240; in state 5 it places both the inviteplayer sprite and
	 * the accept_invite sprite.
	 */
	private float animateAcceptTitle(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (acceptTitleY != 240f) {
				acceptTitleY += 2;
			}

			frameTimer = 0f;

		}

		return acceptTitleY;
	}

	/**
	 * Shrinks rewardOffset by 5 per step down to 0. present() passes the result as the icon width,
	 * then reads the updated field for its height; this works because Java evaluates arguments
	 * left to right.
	 */
	private float animateRewardOffset(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (rewardOffset != 0) {
				rewardOffset -= 5;
			}

			frameTimer = 0f;

		}

		return rewardOffset;
	}

	/**
	 * A Yes or No release only records the choice and starts the closing animation. The real
	 * effect waits below until animatePanel has shrunk the panel back.
	 */
	private void handleTutorialTouch() {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			if (i > touchEvents.size() - 1) {
				// We've reached the last touch event. Return.
				return;
			}

			TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			activity.camera.toWorld(touchPoint);

			// touch up
			if (event.type == 1) {
				// Both buttons only flag the choice here; the screen does not change until
				// animatePanel clears tutorialPending and panelClosing.
				if (Collision.overlaps(yesButton, touchPoint)) {

					resources.play(resources.menuCloseSound);
					panelClosing = true;
					// call this later after the animation
					tutorialChoice = true;

				}

				if (Collision.overlaps(noButton, touchPoint)) {

					resources.play(resources.menuCloseSound);
					panelClosing = true;
					// call this later after the animation
					tutorialChoice = false;

				}
			}
		}

		// wait until animation done
		if (!tutorialPending && !panelClosing) {
			// choice of tutorial or not
			if (tutorialChoice) {
				// Music is stopped before the tutorial battle only when sound is enabled.
				if (settings.soundEnabled) {
					resources.music.stop();
				}

				game.setScreen(new BattleScreen3(activity));
				return;

			} else {

				// proceed to the menu
				if (!DateUtils.isToday(settings.lastDate) && !(activity.now.getTimeInMillis() < settings.lastDate)) {
					// Same due-bonus test as in handleIntroTouch; it chooses between the bonus
					// panel and the main menu.
					menuState = 4;
				} else {
					menuState = 3;

					introAlpha = 0f;
					titleBottomY = 240f;
					titleOffsetY = 84f;
				}
			}

			// Reached once the prompt is answered No, because the Yes branch has already returned.
			// Marks the first run as done and saves it.
			settings.firstTime = false;
			settings.saveFirstTime();
		}
	}

	/**
	 * Opens the prompt panel by 12 and 7 per step from (-120, -70) to (0, 0). Once panelClosing is
	 * set, it shrinks the panel back by the same steps. Arriving at -120 clears both flags, which
	 * releases handleTutorialTouch.
	 */
	private void animatePanel(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			frameTimer = 0f;

			if (panelX != 0 && !panelClosing) {
				panelX += 12;
				panelY += 7;
			} else {
				if (panelClosing && panelX != -120) {
					panelX -= 12;
					panelY -= 7;
				}
			}

			// Checked after the step, so the first opening step has already moved panelX to -108
			// and tutorialPending stays set while the panel opens.
			if (panelX == -120) {
				tutorialPending = false;
				panelClosing = false;
			}

		}

	}

	/**
	 * Input for state 1. Help shows a Locked dialog, Options goes to the main menu, the gear
	 * toggles the settings panel, and while that panel is shown its rows change sound, music,
	 * effects and control style. Each handled release returns at once, dropping the frame's
	 * remaining events.
	 */
	private void handleMenuTouch() {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			TouchEvent event = touchEvents.get(i);

			// touch up
			if (event.type == 1) {

				touchPoint.set(event.x, event.y);
				activity.camera.toWorld(touchPoint);

				// Any release ends the pressed-button state recorded at touch down.
				if (pendingSelection != -1) {
					pendingSelection = -1;
				}

				if (Collision.overlaps(helpButton, touchPoint)) {

					resources.play(resources.clickSound);

					Runnable runnable = new Runnable() {

						@Override
						public void run() {
							showAlert("Locked", "This mode is not available at the moment");
						}
					};

					// Android dialogs must be created on the UI thread, so the alert is posted
					// there.
					activity.runOnUiThread(runnable);

					return;
				}

				if (Collision.overlaps(optionsButton, touchPoint)) {

					resources.play(resources.clickSound);

					// Resets the fade and the slide-in start positions so the main menu titles
					// animate in again.
					menuState = 3;
					introAlpha = 0f;
					survivalTitleY = 176f;
					normalTitleY = 304f;

					return;
				}

				if (Collision.overlaps(styleToggle, touchPoint)) {

					resources.play(resources.clickSound);
					// Flips styleIndex between 0 and 1, which shows or hides the settings side
					// panel.
					if (styleIndex == 0) {
						styleIndex = 1;
					} else {
						if (styleIndex == 1) {
							styleIndex = 0;
						}
					}

					return;

				}

				// The settings rows respond only while the panel is shown.
				if (styleIndex == 1) {

					if (Collision.overlaps(sfxLabel, touchPoint)) {
						settings.cycleSfxVolume();
						resources.play(resources.clickSound);
						return;
					}
					if (Collision.overlaps(musicLabel, touchPoint)) {
						settings.cycleMusicVolume();
						// 0 means muted and stops the track. The other levels are 6, 3 and 1 (one,
						// two and three bars in present), giving volumes of 1/6, 1/3 and 1;
						// musicVolume 3 sets 0.333. Testing 0 first keeps a division by zero away
						// from setVolume.
						if (settings.musicVolume == 0.0f) {
							resources.music.stop();
						} else {
							resources.music.setVolume(1.0f / settings.musicVolume);
							if (!resources.music.isPlaying()) {
								resources.music.play();
							}
						}
						resources.play(resources.clickSound);
						return;
					}
					if (Collision.overlaps(vfxLabel, touchPoint)) {
						resources.play(resources.clickSound);
						settings.toggleVfx(activity);
						return;
					}
					if (Collision.overlaps(gamepadLabel, touchPoint)) {
						resources.play(resources.clickSound);
						stylePanelOpen = !stylePanelOpen;
						return;
					}
					// A style choice stores buttonSet, persists it and closes both the dialog and
					// the panel.
					if (stylePanelOpen) {
						if (Collision.overlaps(styleOriginalButton, touchPoint)) {
							resources.play(resources.clickSound);
							settings.buttonSet = 0;
							stylePanelOpen = false;
							styleIndex = 0;
							settings.saveButtonLayout();
							return;
						}
						if (Collision.overlaps(styleGamepadButton, touchPoint)) {
							resources.play(resources.clickSound);
							settings.buttonSet = 1;
							stylePanelOpen = false;
							styleIndex = 0;
							settings.saveButtonLayout();
							return;
						}
					}
				}

				if (Collision.overlaps(creditsButton, touchPoint)) {

					resources.play(resources.clickSound);

					Runnable runnable = new Runnable() {

						@Override
						public void run() {

							StringBuilder sb = new StringBuilder();
							// Starts at index 1, so the file's first line is not shown, and skips
							// the trailing null. A file that failed to load leaves the list empty
							// and gives an empty message.
							for (int i = 1; i < creditLines.size(); i++) {
								String line = creditLines.get(i);
								// the list ends with the null returned at end of file
								if (line != null) {
									sb.append(line);
									sb.append("\n");
								}
							}

							showAlert("Credits", sb.toString());
						}
					};

					activity.runOnUiThread(runnable);

					return;

				}

			// touch down
			} else if (event.type == 0) {
				// A press only records which button is under the finger; the action happens on
				// release.
				touchPoint.set(event.x, event.y);
				activity.camera.toWorld(touchPoint);

				if (Collision.overlaps(helpButton, touchPoint)) {
					return;
				}
				if (Collision.overlaps(optionsButton, touchPoint)) {
					pendingSelection = 2;
					return;
				}
				if (Collision.overlaps(styleToggle, touchPoint)) {
					pendingSelection = 3;
					return;
				}
			}
		}
	}

	/**
	 * Input for the main menu (state 3). While the settings panel is shown, taps go to its rows,
	 * the style dialog and the close-on-outside-tap rules. Otherwise taps reach credits, sign in,
	 * the two game service buttons and the three mode buttons, which open new screens.
	 */
	private void handleMainTouch() {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			TouchEvent event = touchEvents.get(i);

			// touch up
			if (event.type == 1) {

				touchPoint.set(event.x, event.y);
				activity.camera.toWorld(touchPoint);

				if (pendingSelection != -1) {
					pendingSelection = -1;
				}

				if (Collision.overlaps(styleToggle, touchPoint)) {

					resources.play(resources.clickSound);
					if (styleIndex == 0) {
						styleIndex = 1;
					} else {
						if (styleIndex == 1) {
							styleIndex = 0;
						}
					}

					return;

				}

				// settings panel buttons

				if (styleIndex == 1) {

					if (Collision.overlaps(sfxLabel, touchPoint)) {
						settings.cycleSfxVolume();
						resources.play(resources.clickSound);
						return;
					}
					if (Collision.overlaps(musicLabel, touchPoint)) {
						resources.play(resources.clickSound);
						settings.cycleMusicVolume();
						if (settings.musicVolume == 0.0f) {
							resources.music.stop();
						} else {
							resources.music.setVolume(1.0f / settings.musicVolume);
							if (!resources.music.isPlaying()) {
								resources.music.play();
							}
						}
						return;
					}
					if (Collision.overlaps(vfxLabel, touchPoint)) {
						resources.play(resources.clickSound);
						settings.toggleVfx(activity);
						return;
					}
					if (Collision.overlaps(gamepadLabel, touchPoint)) {
						resources.play(resources.clickSound);
						stylePanelOpen = !stylePanelOpen;
						return;
					}
					// Plays the click only when signed in, but calls uploadCharacter in either
					// case.
					if (Collision.overlaps(uploadLabel, touchPoint)) {
						if (!activity.signedOut) {
							resources.play(resources.clickSound);
						}
						activity.uploadCharacter();
						return;
					}
					if (stylePanelOpen) {
						// The gear is tested before the style choices, and it leaves this screen
						// without changing the stored style.
						if (Collision.overlaps(settingsGear, touchPoint)) {
							game.setScreen(new ControlSettingsScreen(game));
							return;
						}
						if (Collision.overlaps(styleOriginalButton, touchPoint)) {
							resources.play(resources.clickSound);
							settings.buttonSet = 0;
							stylePanelOpen = false;
							styleIndex = 0;
							settings.saveButtonSet();
							return;
						}
						if (Collision.overlaps(styleGamepadButton, touchPoint)) {
							resources.play(resources.clickSound);
							settings.buttonSet = 1;
							stylePanelOpen = false;
							styleIndex = 0;
							settings.saveButtonSet();
							return;
						}
						// A tap outside the dialog closes both the dialog and the settings panel.
						if (!Collision.overlaps(dialogBounds, touchPoint)) {
							stylePanelOpen = false;
							styleIndex = 0;
							return;
						}
					} else {
						// With no dialog open, a tap outside the side panel closes it; a tap
						// inside that hits no row does nothing.
						if (!Collision.overlaps(stylePanelBounds, touchPoint)) {
							// close panel
							styleIndex = 0;
							return;
						}
					}
				} else {

					// Credits Button

					if (Collision.overlaps(creditsButton, touchPoint)) {

						resources.play(resources.clickSound);

						Runnable runnable = new Runnable() {

							@Override
							public void run() {

								StringBuilder sb = new StringBuilder();
								for (int i = 1; i < creditLines.size(); i++) {
									String line = creditLines.get(i);
									// the list ends with the null returned at end of file
									if (line != null) {
										sb.append(line);
										sb.append("\n");
									}
								}

								showAlert("Credits", sb.toString());
							}
						};

						activity.runOnUiThread(runnable);

						return;

					}

					if (Collision.overlaps(signInToggle, touchPoint)) {

						resources.play(resources.clickSound);
						// The same rectangle signs in or out depending on the current sign-in
						// state.
						if (activity.signedOut) {
							activity.signIn();
						} else {
							activity.onSignOut();
						}

						return;
					} else if (Collision.overlaps(leaderboardButton, touchPoint)) {

						// The click only sounds while signed in; the activity call is made either
						// way.
						if (!activity.signedOut) {
							resources.play(resources.clickSound);
						}
						activity.onShowAchievements();

						return;
					} else if (Collision.overlaps(achievementsButton, touchPoint)) {

						if (!activity.signedOut) {
							resources.play(resources.clickSound);
						}
						activity.onShowLeaderboards();

						return;
					}

					// go to battle screen

					else if (Collision.overlaps(storyButton, touchPoint)) {

						resources.play(resources.clickSound);

						// Stops the menu music before the battle screen takes over.
						if (resources.music.isPlaying()) {
							resources.music.stop();
						}

						game.setScreen(new BattleScreen3(game));
						return;
					}
					// go to survival mode
					else if (Collision.overlaps(survivalButton, touchPoint)) {
						resources.play(resources.clickSound);

						// The int passed to CharacterSelectScreen is 1 for survival and 0 for a
						// normal match.
						game.setScreen(new CharacterSelectScreen(game, 1));
						return;
					}
					// go to match mode
					else if (Collision.overlaps(normalMatchButton, touchPoint)) {

						resources.play(resources.clickSound);

						game.setScreen(new CharacterSelectScreen(game, 0));
						return;
					}

				}

			// touch down
			} else if (event.type == 0) {

				touchPoint.set(event.x, event.y);
				activity.camera.toWorld(touchPoint);

				// Press codes are recorded only while the settings panel is hidden.
				if (styleIndex == 0) {
					if (Collision.overlaps(storyButton, touchPoint)) {
						pendingSelection = 5;
						return;
					}
					if (Collision.overlaps(survivalButton, touchPoint)) {
						pendingSelection = 6;
						return;
					}
					if (Collision.overlaps(normalMatchButton, touchPoint)) {
						pendingSelection = 7;
						return;
					}
					if (Collision.overlaps(normalMatchButton, touchPoint)) {
						pendingSelection = 8;
						return;
					}
				}
			}
		}
	}

	/**
	 * Runs the daily bonus state in three phases. On entry it updates the streak once. When the
	 * panel has finished opening (menuBgHeight 0) it pays the day's coins once. After a tap and
	 * the closing animation (menuBgHeight back at 100) it moves to the main menu.
	 */
	private void handleDailyReward() {

		// Counted once per entry: after lastDate is set to now below, isToday turns this false,
		// and dailyRewardShown also blocks it.
		if (!DateUtils.isToday(settings.lastDate) && !(activity.now.getTimeInMillis() < settings.lastDate) && !dailyRewardShown) {

			// If the previous claim was exactly yesterday the streak grows; otherwise it restarts
			// at 1, so a claim two days ago resets it.
			if (DateUtils.isToday(settings.lastDate + DateUtils.DAY_IN_MILLIS)) {

				settings.dailyBonus++;

			} else {

				settings.dailyBonus = 1;
			}

			// Caps the streak: a sixth consecutive day produces 6, which is stored as 5, so day 5
			// and every later day pay the same.
			if (settings.dailyBonus >= 6) {
				settings.dailyBonus = 5;
			}

			settings.lastDate = activity.now.getTimeInMillis();
			settings.saveDailyBonus();

			dailyRewardShown = true;

			resources.play(resources.menuOpenSound);

		}

		// soundFlag is set when the coins are paid; payment waits until animateMenuBackground has
		// fully opened the panel.
		if (!settings.soundFlag && menuBgHeight == 0 && dailyRewardShown) {

			settings.soundFlag = true;

			// Pays the amount held in the field for the streak day; drawOverlay prints the same
			// five fields under Day 1 to Day 5+.
			if (settings.dailyBonus == 1) {

				settings.addCoins(settings.hudDelayMs);

			} else {

				if (settings.dailyBonus == 2) {

					settings.addCoins(settings.hudFadeMs);

				} else {

					if (settings.dailyBonus == 3) {

						settings.addCoins(settings.introMs);

					} else {

						if (settings.dailyBonus == 4) {

							settings.addCoins(settings.outroMs);

						} else {

							if (settings.dailyBonus == 5) {

								settings.addCoins(settings.splashMs);

							}
						}
					}
				}
			}

			settings.saveForMode(3);

		}

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			// touch up
			if (touchEvents.get(i).type == 1) {

				// Taps before the coins are paid are ignored.
				if (settings.soundFlag) {

					rewardClaimed = true;
					resources.play(resources.menuCloseSound);

				}

			}

		}

		// After the tap, animateMenuBackground raises menuBgHeight back to 100 and clears
		// rewardClaimed. Together with soundFlag, that moves the screen to the main menu with a
		// fresh fade.
		if (menuBgHeight == 100 && !rewardClaimed && settings.soundFlag) {
			menuState = 3;
			introAlpha = 0f;
			titleBottomY = 240f;
			titleOffsetY = 84f;
		}
	}

	/**
	 * Lowers menuBgHeight by 10 per step to 0, so in present the panel grows from 220x71 to
	 * 320x171. After a claim it raises the value back to 100, and reaching 100 clears
	 * rewardClaimed in the same step.
	 */
	private float animateMenuBackground(float deltaTime) {

		frameTimer += deltaTime;

		if (frameTimer >= 0.01) {

			if (menuBgHeight != 0 && !rewardClaimed) {
				menuBgHeight -= 10;
			} else {
				if (rewardClaimed && menuBgHeight != 100) {
					menuBgHeight += 10;
				}
			}

			frameTimer = 0f;

			if (menuBgHeight == 100) {
				rewardClaimed = false;
			}

		}

		return menuBgHeight;
	}

	/**
	 * Raises introAlpha every 0.05 s, by 0.025 when smooth (about 40 steps, 2 s, from 0 to 1) or
	 * by 0.05 otherwise (about 20 steps, 1 s). It clamps to 1 on the first step after reaching 1.
	 */
	private float advanceFade(float deltaTime, boolean smooth) {

		alphaTimer += deltaTime;
		if (alphaTimer >= 0.05) {

			if (introAlpha >= 1.0f) {
				introAlpha = 1.0f;
			} else {
				if (smooth) {
					introAlpha += 0.025f;
				} else {
					introAlpha += 0.05f;
				}
			}

			alphaTimer = 0;
		}

		return introAlpha;
	}

	/**
	 * After the intro title arrives, swings introAlpha between 0.5 and 1 by 0.025 every 0.05 s,
	 * about 1 s each way. The step flips sign at a bound and otherwise keeps its last sign.
	 */
	private float pulseFade(float deltaTime) {

		frameTimer += deltaTime;
		if (frameTimer >= 0.05) {

			if (introAlpha >= 1.0f) {
				fadeStep = -0.025f;
			} else if (introAlpha <= 0.5f) {
				fadeStep = 0.025f;
			}

			introAlpha += fadeStep;

			frameTimer = 0;
		}

		return introAlpha;
	}

	/**
	 * Input for state 5: each of the four buttons plays a click and calls the matching activity
	 * method. Press events are not tracked here, and the first handled release ends the frame's
	 * input.
	 */
	private void handleModeTouch() {

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {

			TouchEvent event = touchEvents.get(i);

			// touch up
			if (event.type == 1) {

				touchPoint.set(event.x, event.y);
				activity.camera.toWorld(touchPoint);

				if (Collision.overlaps(inviteButton, touchPoint)) {

					resources.play(resources.clickSound);
					activity.openInvite();

					return;
				}

				if (Collision.overlaps(invitationsButton, touchPoint)) {

					resources.play(resources.clickSound);
					activity.openInvitations();

					return;
				}

				if (Collision.overlaps(acceptInviteButton, touchPoint)) {

					resources.play(resources.clickSound);
					activity.acceptInvite();

					return;
				}

				if (Collision.overlaps(automatchButton, touchPoint)) {
					resources.play(resources.clickSound);
					activity.startAutomatch();

					return;
				}

			}

		}
	}

	/**
	 * Turns the gear 0.25 per call while the panel is shown. When hidden it unwinds by 2 per call,
	 * clamped at 0, so 80 calls open (20) take 10 calls to return to rest.
	 */
	private float updateSettingsSpin() {

		if (styleIndex == 1) {
			settingsSpin += 0.25f;
		} else if (settingsSpin != 0f) {
			settingsSpin -= 2f;
			if (settingsSpin < 0f) {
				settingsSpin = 0f;
			}
		}

		return settingsSpin;
	}

	/**
	 * Draws the style dialog into the batch present() already began: the dark backdrop, the gear
	 * that settingsGear hit-tests, the on-screen button set around x 133 and the gamepad set
	 * around x 280.
	 */
	private void drawSettingsPanel() {

		activity.graphics.drawRegion(240, 160, 300, 170, activity.atlas.findRegion("dark_bg"));
		activity.graphics.drawRegion(366, 220, 24, 24, activity.atlas.findRegion("settings"));

		activity.graphics.drawRegion(133, 160 + 16, 32, 16, activity.atlas.findRegion("left_btn"));
		activity.graphics.drawRegion(133 + 24, 160 + 16, 16, 16, activity.atlas.findRegion("up_btn"));
		activity.graphics.drawRegion(133 + 48, 160 + 16, 32, 16, activity.atlas.findRegion("right_btn"));
		activity.graphics.drawRegion(133, 160, 32, 16, activity.atlas.findRegion("guard_btn"));
		activity.graphics.drawRegion(133 + 32, 160, 32, 16, activity.atlas.findRegion("charge_btn"));
		activity.graphics.drawRegion(133 + 64, 160, 32, 16, activity.atlas.findRegion("attack_btn"));
		activity.graphics.drawRegion(133, 160 - 16, 32, 16, activity.atlas.findRegion("ultimate_btn"));
		activity.graphics.drawRegion(133 + 32, 160 - 16, 32, 16, activity.atlas.findRegion("super_btn"));

		activity.graphics.drawRegion(280, 160 - 20, 40, 30, activity.atlas.findRegion("control_btns_dpad_t"));
		activity.graphics.drawRegion(280 + 80, 160, 20, 20, activity.atlas.findRegion("control_btns_b_t"));
		activity.graphics.drawRegion(280 + 60, 160, 16, 16, activity.atlas.findRegion("control_btns_charge_t"));
		activity.graphics.drawRegion(280 + 60, 160 - 20, 20, 20, activity.atlas.findRegion("control_btns_a_t"));
		activity.graphics.drawRegion(280 + 40, 160, 20, 20, activity.atlas.findRegion("control_btns_x_t"));
		activity.graphics.drawRegion(280 + 60, 160 + 20, 20, 20, activity.atlas.findRegion("control_btns_y_t"));

	}

	/**
	 * Replaces each finished particle by removing it and appending a new one, so the pool stays at
	 * 40. The particle that shifts into slot i is updated next frame, while the appended one is
	 * updated later in this pass.
	 */
	private void updateParticles(float deltaTime) {
		for (int i = 0; i < particles.size(); i++) {
			particles.get(i).update(deltaTime);
			if (particles.get(i).finished) {
				particles.remove(i);
				particles.add(new Projectile2(random));
			}
		}
	}

	/**
	 * Draws the text layers after present has ended the sprite batch; each font is ended after its
	 * own labels.
	 */
	private void drawOverlay() {

		switch (menuState) {

		case 3:

			// The coin count and the Credits label fade in with the same introAlpha as the main
			// menu.
			resources.font20.setColor(1, 1, 1, introAlpha);
			resources.font20.drawLabel("" + settings.totalCoins, 410, 290);
			resources.font20.drawLabel("Credits", 10, 290);
			resources.font20.end();

			if (styleIndex == 1) {
				if (stylePanelOpen) {

					resources.font20.setColor(1, 1, 1, 1f);
					resources.font20.drawCentered("Select A Style:", 240, 210);
					resources.font20.drawCentered("Original", 90 + 75, 80);
					resources.font20.drawCentered("GamePad", 240 + 75, 80);
					resources.font20.end();
				}
			}

			break;
		case 4:

			// Text is shown only while the full bonus panel is drawn, that is, after the coins are
			// paid and before the tap.
			if (settings.soundFlag) {

				if (!rewardClaimed) {

					resources.font28.setColor(1, 1, 1, 1f);
					resources.font28.drawText("Daily Login Bonus", 240, 160 + 64);
					resources.font28.drawText("Tap Screen", 240, 160 - 130);
					resources.font28.end();

					resources.font16.setColor(1, 1, 1, 1f);
					resources.font16.drawText("x" + settings.hudDelayMs, 240 - 118, 134);
					resources.font16.drawText("x" + settings.hudFadeMs, 240 - 60, 134);
					resources.font16.drawText("x" + settings.introMs, 240 - 2, 134);
					resources.font16.drawText("x" + settings.outroMs, 240 + 56, 134);
					resources.font16.drawText("x" + settings.splashMs, 240 + 114, 134);
					resources.font16.end();
					resources.font20.setColor(1, 1, 1, 1f);
					resources.font20.drawText("Day 1", 122, 160 - 48);
					resources.font20.drawText("Day 2", 180, 160 - 48);
					resources.font20.drawText("Day 3", 238, 160 - 48);
					resources.font20.drawText("Day 4", 296, 160 - 48);
					resources.font20.drawText("Day 5+", 354, 160 - 48);
					resources.font20.end();

				}

			}

			break;

		case 6:
			// Prompt text appears only when the panel is fully open, matching present's full-size
			// draw.
			if (panelX == 0 && !panelClosing) {
				resources.font28.setColor(1, 1, 1, 1f);
				resources.font28.drawCentered("Start Tutorial", 240, 160 + 5);
				resources.font28.drawCentered("Yes", 200, 125);
				resources.font28.drawCentered("No", 280, 125);
				resources.font28.end();
			}

			break;
		}
	}

	/**
	 * Picks the background frame from elapsedTime and draws it over the whole 480x320 view in its
	 * own batch, before the atlas batch starts.
	 */
	private void drawBackground() {

		TextureRegion keyFrame = resources.introBackgroundFull.getFrame(elapsedTime);

		// the background uses its own texture
		activity.graphics.begin(resources.introBackgroundTexture);
		activity.graphics.drawRegion(240, 160, 480, 320, keyFrame);
		activity.graphics.end();

	}

	/**
	 * Each particle's speed field is used as both width and height, its spin as the rotation, and
	 * its level picks the star animation frame.
	 */
	private void drawParticles() {

		if (particles.size() > 0) {
			for (int i = 0; i < particles.size(); i++) {
				activity.graphics.drawRotatedRegion(particles.get(i).position.x,
						particles.get(i).position.y, particles.get(i).speed, particles.get(i).speed,
						particles.get(i).spin,
						resources.introStars.getFrame(particles.get(i).level));
			}
		}
	}

	/**
	 * Clears the screen and draws the background first, then enables alpha blending for the atlas
	 * batch that holds the particles and the current state's sprites. The font overlay is drawn
	 * after that batch ends.
	 */
	@Override
	public void present(float deltaTime) {

		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Set the matrix
		activity.camera.update();

		drawBackground();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Opens the atlas batch shared by the particles and state sprites below; the same
		// condition ends it after the switch.
		if (menuState >= 0) {
			activity.graphics.begin(activity.atlas.texture);
		}

		drawParticles();

		switch (menuState) {

		case 0:

			// While the title is below its target it rises and fades in; after that it stays in
			// place and pulses.
			if (introTitleTarget > introTitleY) {
				gl.glColor4f(1, 1, 1, advanceFade(deltaTime, true));
				activity.graphics.drawRegion(240, animateTitleUp(deltaTime), 320, 147,
						activity.atlas.findRegion("introtitle"));
				gl.glColor4f(1, 1, 1, 1);
			} else {
				gl.glColor4f(1, 1, 1, pulseFade(deltaTime));
				activity.graphics.drawRegion(240, introTitleY, 320, 147, activity.atlas.findRegion("introtitle"));
				gl.glColor4f(1, 1, 1, 1);
			}

			break;

		case 6:

			// The panel step runs here, during drawing, so the wait in handleTutorialTouch only
			// ends as frames are presented.
			animatePanel(deltaTime);

			if (panelX == 0 && !panelClosing) {
				// fully open panel
				activity.graphics.drawRegion(240, 160, 180, 100, activity.atlas.findRegion("menu_bg"));
			} else {
				// The panel size follows the offsets; panelX -60 and panelY -35 give a 120x65
				// panel.
				activity.graphics.drawRegion(240, 160, 180 + panelX, 100 + panelY,
						activity.atlas.findRegion("menu_bg"));
			}

			break;

		case 5:

			// The first two calls step the positions that the last two calls reuse. So
			// inviteplayer and accept_invite slide in from x 176 while invitations and
			// automatch_title slide in from 304. Each is centred at lowerLeft.y + 27.5, half its
			// 55 height.
			activity.graphics.drawRegion(animateAcceptTitle(deltaTime), inviteButton.lowerLeft.y + (27.5f),
					inviteButton.width, 55f, activity.atlas.findRegion("inviteplayer"));
			activity.graphics.drawRegion(animateAutomatchTitle(deltaTime), invitationsButton.lowerLeft.y + (27.5f),
					inviteButton.width, 55f, activity.atlas.findRegion("invitations"));
			activity.graphics.drawRegion(acceptTitleY, acceptInviteButton.lowerLeft.y + (27.5f), inviteButton.width,
					55f, activity.atlas.findRegion("accept_invite"));
			activity.graphics.drawRegion(automatchTitleY, automatchButton.lowerLeft.y + (27.5f), inviteButton.width,
					55f, activity.atlas.findRegion("automatch_title"));

			break;

		case 3:

			// Advances the shared fade each frame in this state; drawOverlay reads the same
			// introAlpha for its labels.
			gl.glColor4f(1, 1, 1, advanceFade(deltaTime, false));

			activity.graphics.drawRegion(430, 290, 100, 24, activity.atlas.findRegion("coin_bg"));
			activity.graphics.drawRegion(animateNormalTitle(deltaTime), storyButton.lowerLeft.y + storyButton.height / 2, 115, 66,
					activity.atlas.findRegion("help_title"));
			activity.graphics.drawRegion(animateSurvivalTitle(deltaTime), survivalButton.lowerLeft.y + survivalButton.height / 2, 206, 58,
					activity.atlas.findRegion("survival_title"));
			activity.graphics.drawRegion(normalTitleY, normalMatchButton.lowerLeft.y + normalMatchButton.height / 2, 332, 58,
					activity.atlas.findRegion("normal_match_title"));
			// The gear's rotation comes from updateSettingsSpin, so it turns while the panel is
			// shown and unwinds after.
			activity.graphics.drawRotatedRegion(21, 20, 32, 32, updateSettingsSpin(), activity.atlas.findRegion("settings"));

			// The leaderboard and achievement icons are drawn only while signed in.
			if (activity.signedOut) {
				activity.graphics.drawRegion(432, 20, 96, 32, activity.atlas.findRegion("sign_in"));
			} else {
				activity.graphics.drawRegion(432, 20, 96, 32, activity.atlas.findRegion("sign_out"));
				activity.graphics.drawRegion(460, 58, 32, 32, activity.atlas.findRegion("leaderboards"));
				activity.graphics.drawRegion(424, 58, 32, 32, activity.atlas.findRegion("achievements"));
			}

			if (styleIndex == 1) {

				activity.graphics.drawRegion(62, 130, 117, 170, activity.atlas.findRegion("dark_bg"));
				activity.graphics.drawRegion(43, 188, 31, 30, activity.atlas.findRegion("gamepad"));
				activity.graphics.drawRegion(83, 188, 38, 27, activity.atlas.findRegion("upload_icon"));
				activity.graphics.drawRegion(27, 70, 39, 27, activity.atlas.findRegion("sfx"));
				activity.graphics.drawRegion(38, 110, 60, 27, activity.atlas.findRegion("music"));
				activity.graphics.drawRegion(28, 150, 41, 27, activity.atlas.findRegion("vfx"));
				activity.graphics.drawRegion(91, 70, 21, 25, activity.atlas.findRegion("sound"));
				activity.graphics.drawRegion(91, 110, 21, 25, activity.atlas.findRegion("sound"));

				if (settings.vfxEnabled) {
					activity.graphics.drawRegion(98, 150, 34, 18, activity.atlas.findRegion("toggle_on"));
				} else {
					activity.graphics.drawRegion(98, 150, 34, 18, activity.atlas.findRegion("toggle_off"));
				}

				// Bars show the effects volume level: 6 draws one bar, 3 two bars, 1 three bars,
				// and 0 the mute mark.
				if (settings.sfx_volume == 0.0f) {
					activity.graphics.drawRegion(107, 70, 9, 9, activity.atlas.findRegion("sound_mute"));
				} else {
					if (settings.sfx_volume == 6f) {
						activity.graphics.drawRegion(104, 70, 3, 10, activity.atlas.findRegion("sound_low"));
					} else {
						if (settings.sfx_volume == 3f) {
							activity.graphics.drawRegion(104, 70, 3, 10, activity.atlas.findRegion("sound_low"));
							activity.graphics.drawRegion(108, 70, 5, 16, activity.atlas.findRegion("sound_mid"));
						} else {
							if (settings.sfx_volume == 1f) {
								activity.graphics.drawRegion(104, 70, 3, 10, activity.atlas.findRegion("sound_low"));
								activity.graphics.drawRegion(108, 70, 5, 16, activity.atlas.findRegion("sound_mid"));
								activity.graphics.drawRegion(113, 70, 6, 20, activity.atlas.findRegion("sound_high"));
							}
						}
					}
				}

				if (settings.musicVolume == 0.0f) {
					activity.graphics.drawRegion(107, 110, 9, 9, activity.atlas.findRegion("sound_mute"));
				} else {
					if (settings.musicVolume == 6f) {
						activity.graphics.drawRegion(104, 110, 3, 10, activity.atlas.findRegion("sound_low"));
					} else {
						if (settings.musicVolume == 3f) {
							activity.graphics.drawRegion(104, 110, 3, 10, activity.atlas.findRegion("sound_low"));
							activity.graphics.drawRegion(108, 110, 5, 16, activity.atlas.findRegion("sound_mid"));
						} else {
							if (settings.musicVolume == 1f) {
								activity.graphics.drawRegion(104, 110, 3, 10, activity.atlas.findRegion("sound_low"));
								activity.graphics.drawRegion(108, 110, 5, 16, activity.atlas.findRegion("sound_mid"));
								activity.graphics.drawRegion(113, 110, 6, 20, activity.atlas.findRegion("sound_high"));
							}
						}
					}
				}

				if (stylePanelOpen) {

					drawSettingsPanel();

				}

			}

			break;

		case 4:

			gl.glColor4f(1, 1, 1, 1);

			// The full panel with the day slots is drawn only after the coins are paid and before
			// the tap.
			if (settings.soundFlag && !rewardClaimed) {

				activity.graphics.drawRegion(240, 160, 320, 171,
						activity.atlas.findRegion("menu_bg"));
				activity.graphics.drawRegion(122, 159, 52, 68,
						activity.atlas.findRegion("dailyreward"));
				activity.graphics.drawRegion(180, 159, 52, 68,
						activity.atlas.findRegion("dailyreward"));
				activity.graphics.drawRegion(238, 159, 52, 68,
						activity.atlas.findRegion("dailyreward"));
				activity.graphics.drawRegion(296, 159, 52, 68,
						activity.atlas.findRegion("dailyreward"));
				activity.graphics.drawRegion(354, 159, 52, 68,
						activity.atlas.findRegion("dailyreward"));

				// Earlier days get a plain 25x25 mark and today's mark shrinks in through
				// animateRewardOffset. Slots sit 58 apart from x 132, and a streak of 5 fills all
				// five.
				if (settings.dailyBonus == 1) {

					activity.graphics.drawRegion(132, 172, 25 + animateRewardOffset(deltaTime),
							25 + rewardOffset, activity.atlas.findRegion("got"));

				} else {

					if (settings.dailyBonus == 2) {

						activity.graphics.drawRegion(132, 172, 25, 25, activity.atlas.findRegion("got"));
						activity.graphics.drawRegion(190, 172, 25 + animateRewardOffset(deltaTime),
								25 + rewardOffset, activity.atlas.findRegion("got"));

					} else {

						if (settings.dailyBonus == 3) {

							activity.graphics.drawRegion(132, 172, 25, 25,
									activity.atlas.findRegion("got"));
							activity.graphics.drawRegion(190, 172, 25, 25,
									activity.atlas.findRegion("got"));
							activity.graphics.drawRegion(248, 172, 25 + animateRewardOffset(deltaTime),
									25 + rewardOffset, activity.atlas.findRegion("got"));

						} else {

							if (settings.dailyBonus == 4) {

								activity.graphics.drawRegion(132, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(190, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(248, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(306, 172, 25 + animateRewardOffset(deltaTime),
										25 + rewardOffset, activity.atlas.findRegion("got"));

							} else {

								activity.graphics.drawRegion(132, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(190, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(248, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(306, 172, 25, 25,
										activity.atlas.findRegion("got"));
								activity.graphics.drawRegion(364, 172, 25 + animateRewardOffset(deltaTime),
										25 + rewardOffset, activity.atlas.findRegion("got"));
							}
						}
					}
				}

			} else {
				// While the panel opens or closes its size is 320 - menuBgHeight by 171 -
				// menuBgHeight, so 270x121 at a value of 50. Calling animateMenuBackground here is
				// what advances the handleDailyReward phases.
				activity.graphics.drawRegion(240, 160, 320 - animateMenuBackground(deltaTime), 171 - menuBgHeight,
						activity.atlas.findRegion("menu_bg"));
			}

			break;

		}

		if (menuState >= 0) {
			activity.graphics.end();
		}

		// Text is drawn after the atlas batch has ended.
		drawOverlay();

		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Back leaves the innermost open layer. In the main menu it closes the style dialog, then the
	 * settings panel, then returns to the intro. The invite menu returns to the main menu and the
	 * bonus panel ignores it. Other states step menuState down by one, so back from the intro (0)
	 * reaches -1 and exits.
	 */
	@Override
	public void onBackPressed() {

		resources.play(resources.backClickSound);

		// back to the intro screen
		if (menuState == 3 || menuState == 2) {

			if (stylePanelOpen) {
				stylePanelOpen = false;
				return;
			}

			if (styleIndex == 1) {
				styleIndex = 0;

				return;
			}

			// introTitleY is left at its target, so the intro title pulses in place instead of
			// rising again.
			menuState = 0;

			return;
		}

		if (menuState == 5) {

			// Resets the slide-in start positions so the main menu titles animate in again.
			survivalTitleY = 176f;
			normalTitleY = 304f;
			menuState = 3;

			return;
		}

		// The daily bonus panel is left only through its own tap, so its coins are always paid.
		if (menuState == 4) {
			return;
		}

		// The tutorial prompt (6) becomes 5, and the help/options state (1) becomes the intro (0).
		menuState--;
		if (menuState < 0) {

			activity.exitGame();

			return;
		}
	}

	/**
	 * Reads the asset line by line into creditLines and stores readLine's null at end of file as
	 * the stop marker. A read error keeps whatever lines were read, and an opened reader is closed
	 * in every case.
	 */
	public void loadCredits(FileIO files, String filename) {

		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new InputStreamReader(files.readAsset(filename)));
			do {
				// The loop tests the element just added, so the null that ends the file is stored
				// too.
				creditLines.add(reader.readLine());
			} while (creditLines.get(creditLines.size() - 1) != null);
		} catch (IOException e) {

		} catch (NumberFormatException e) {

		} finally {

			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Builds a cancelable dialog on the activity's context and shows it; both callers post this to
	 * the UI thread.
	 */
	public void showAlert(String title, String message) {

		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity.context);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

}
