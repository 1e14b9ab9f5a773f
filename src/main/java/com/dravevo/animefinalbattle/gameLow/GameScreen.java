/*
 * Runs one battle screen: each frame update() dispatches on the state field to a per-state input
 * handler, and present() draws the BattleRenderer with per-state overlays. Touches are mapped into
 * virtual-screen coordinates and tested against fixed rectangles and configurable button circles,
 * which drive BattleController through stateCallbacks and its paused/ended/roundOver flags. When
 * the controller reports turnState 1, the match result is saved to GameSettings and reported as
 * achievements and leaderboard scores, and the post-match menu runs. Interstitial and rewarded ads
 * are created, shown, paused and destroyed through Runnables posted to the UI thread, and the
 * rewarded-ad listener toggles stage.hasAd.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dravevo.animefinalbattle.R;
import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.impl.Screen;
import com.dravevo.animefinalbattle.framework.Input.TouchEvent;
import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends Screen {
	/**
	 * Current screen state, one of the constants below. It starts at 0, so the first update()
	 * moves it straight to STATE_PLAYING.
	 */
	int state;
	
	// contantes de estado del match
	boolean adReady = true;
	final int STATE_READY = 0;
	final int STATE_PLAYING = 1;
	final int STATE_PAUSED = 2;
	final int STATE_END = 3;
	/**
	 * Value 5 rather than 4. present() has no case for it, so nothing extra is drawn on the frame
	 * before update() switches screens.
	 */
	final int REWARD_SCREEN = 5;
	
	/**
	 * Only the value 2 is read: it is set by the retry rectangle and required by the back
	 * rectangle before leaving for the reward screen.
	 */
	int menuStep = 0; // menus mostrados en pausa
	
	BattleController world;
	BattleRenderer stage;

	/**
	 * All rectangles are in virtual-screen coordinates, because each touch goes through
	 * touchToWorld before it is tested. pauseBounds both opens the pause menu while playing and
	 * closes it from the menu.
	 */
	Rectangle pauseBounds = new Rectangle(224, 268, 32, 32);
	Rectangle startBounds = new Rectangle(145, 165, 186, 30);
	Rectangle retryBounds = new Rectangle(94, 85, 292, 30);
	Rectangle backBounds = new Rectangle(184, 125, 32, 30);
	Rectangle resumeBounds = new Rectangle(267, 125, 25, 30);
	Rectangle rewardBounds = new Rectangle(423, 17, 40, 35);
	Rectangle adBounds = new Rectangle(256, 100, 128, 80);
	Rectangle nextBounds = new Rectangle(146, 157, 188, 36);
	Rectangle exitBounds = new Rectangle(63, 92, 354, 36);
	
	Circle buttonLeft, buttonUp, buttonRight, buttonDown;
	Circle buttonAttack, buttonJump, buttonGuard, buttonSpecial;
	
	/**
	 * One reusable point, overwritten for every touch event instead of allocating a new one.
	 */
	TouchPoint touchPoint;
	int frameCount = 0;

	private InterstitialAd interstitialAd;
	private RewardedVideoAd rewardedAd;
	
	/**
	 * Every callback except onRewardedVideoAdLoaded and the two empty ones clears stage.hasAd, so the
	 * ad area stays tappable only while the ad loaded was the last event received.
	 */
	private RewardedVideoAdListener rewardCallback = new RewardedVideoAdListener() {

		@Override
		public void onRewardedVideoAdOpened() {
			stage.hasAd = false;
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			stage.hasAd = false;
		}

		@Override
		public void onRewardedVideoStarted() {
			stage.hasAd = false;
		}

		@Override
		public void onRewardedVideoAdLoaded() {
			stage.hasAd = true;
		}

		@Override
		public void onRewardedVideoAdClosed() {
			stage.hasAd = false;
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {}

		@Override
		public void onRewardedVideoCompleted() {}

		@Override
		public void onRewarded(RewardItem reward) {
			GameSettings.addCoins(reward.getAmount());
			GameSettings.saveForMode(3);
			adReady = false;
		}
	};
	
	public GameScreen(Game game, BattleController world) {
		super(game);
		// The ad objects are built inside a Runnable on the UI thread. The later Runnables that
		// use rewardedAd are posted to the same thread and run after this one.
		activity.counter = 2;
		
		touchPoint = new TouchPoint();
		this.world = world;
		stage = new BattleRenderer(glGraphics, world, activity);
		world.setStage(stage);
		
		Runnable adSetup = new Runnable() {
			public void run() {
				interstitialAd = new InterstitialAd(activity);
				
				interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
				adReady = true;

				rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
				rewardedAd.setRewardedVideoAdListener(rewardCallback);
				requestRewardAd();
			}
		};
		activity.runOnUiThread(adSetup);
		
		// Layout 0 places each button at its own saved position, with a radius of 28 (20 for up)
		// times that button's size factor. Any other layout uses a fixed cross: left and right sit
		// 26 units either side of dpadX, 15 below, with radius 30. The four action buttons sit
		// around the gpad centre with radius 20 (jump 38 right, guard 37 left, down 39 below,
		// special 37 above).
		if (GameSettings.buttonSet == 0) {
			buttonLeft = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, 28 * GameSettings.leftBtnSize);
			buttonUp = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, 20 * GameSettings.upBtnSize);
			buttonRight = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, 28 * GameSettings.rightBtnSize);
			buttonDown = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, 28 * GameSettings.guardBtnSize);
			buttonAttack = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, 28 * GameSettings.chargeBtnSize);
			buttonJump = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, 28 * GameSettings.attackBtnSize);
			buttonGuard = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5, 28 * GameSettings.superBtnSize);
			buttonSpecial = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5, 28 * GameSettings.ultimateBtnSize);
		} else {
			buttonLeft = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - 15, 30);
			buttonUp = new Circle(GameSettings.dpadX, GameSettings.dpadY + 15, 20);
			buttonRight = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - 15, 30);
			buttonJump = new Circle(GameSettings.gpadX + 38, GameSettings.gpadY, 20);
			buttonAttack = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20);
			buttonDown = new Circle(GameSettings.gpadX, GameSettings.gpadY - 39, 20);
			buttonGuard = new Circle(GameSettings.gpadX - 37, GameSettings.gpadY, 20);
			buttonSpecial = new Circle(GameSettings.gpadX, GameSettings.gpadY + 37, 20);
		}
		
		// Starts the battle music picked by the current character id. Every later stop/pause call
		// indexes the same array entry.
		GameResources.scaleSound(GameResources.battleMusics[CharacterFactory.currentId]);
	}
	
	/**
	 * Only performs the transition from STATE_READY to STATE_PLAYING, so play begins on the second
	 * update() call.
	 */
	private void setStateReady() {
		this.state = STATE_PLAYING;
	}
	
	private void updatePlaying(float deltaTime) {
		// Each event is mapped to world coordinates before testing. Releases and presses are
		// handled differently below.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = (TouchEvent)touchEvents.get(i);
			
			touchPoint.set(event.x, event.y);
			activity.virtualScreen.touchToWorld(touchPoint);
			
			// type 1: touch released
			if (event.type == 1) {
				// Any release clears every held input, so lifting one finger also releases the
				// others.
				world.stateCallbacks.releaseAll();
				if (Collision.pointInRectangle(pauseBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.menuOpenSound);
					world.paused = true;
					world.freezeFighters();
					state = STATE_PAUSED;
					// Returning here leaves the rest of this frame's events unhandled and skips
					// world.update, so the battle does not advance on the frame it is paused.
					return;
				}
			} else {
				// Checks are independent ifs, not else-ifs, so a point inside overlapping circles
				// fires every matching press.
				if (Collision.pointInCircle(buttonLeft, touchPoint))
			        world.stateCallbacks.pressLeft();
				
				if (Collision.pointInCircle(buttonUp, touchPoint))
			        world.stateCallbacks.pressUp();
				
				if (Collision.pointInCircle(buttonRight, touchPoint))
			        world.stateCallbacks.pressRight();
				
				if (Collision.pointInCircle(buttonDown, touchPoint))
			        world.stateCallbacks.pressDown();
				
				// buttonAttack triggers pressCharge and buttonGuard triggers pressSuper; the
				// callbacks, not the field names, decide the action.
				if (Collision.pointInCircle(buttonAttack, touchPoint))
			        world.stateCallbacks.pressCharge();
				
				if (Collision.pointInCircle(buttonJump, touchPoint))
			        world.stateCallbacks.pressJump();
				
				if (Collision.pointInCircle(buttonSpecial, touchPoint))
			        world.stateCallbacks.pressSpecial();
				
				if (Collision.pointInCircle(buttonGuard, touchPoint))
			        world.stateCallbacks.pressSuper();
			}
		}
		
		world.update(deltaTime);
		
		// turnState 1 marks the match as decided. This block runs once, because state leaves
		// STATE_PLAYING and updatePlaying is no longer called.
		if (world.turnState == 1) {
			state = STATE_END;
			
			// Must run before the totals below are read, since they depend on its result.
			world.computeScore();
			
			GameSettings.raiseHighScore(world.leftFighter.totalScore);
			GameSettings.addCoins(world.leftFighter.scoreDivisor);
			GameSettings.saveForMode(2);
			
			// Health as a percentage of 228. For example, health 228 gives exactly 100
			// (unscathed), 22 gives about 9.65 (at most 10), and 23 gives about 10.09 (no award).
			float healthPerc = (float)world.leftFighter.health / 228.0f * 100.0f;
			if (healthPerc == 100)
				activity.unlockAchievement(world.difficulty == 0 ? activity.getResources().getString(R.string.achievement_unscathed_i)
						: world.difficulty == 1 ? activity.getResources().getString(R.string.achievement_unscathed_ii)
							: activity.getResources().getString(R.string.achievement_unscathed_iii));
			
			if (healthPerc <= 10 && world.leftFighter.deathState == 0)
				activity.unlockAchievement(world.difficulty == 0 ? activity.getResources().getString(R.string.achievement_fist_of_determination_i)
						: world.difficulty == 1 ? activity.getResources().getString(R.string.achievement_fist_of_determination_ii)
							: activity.getResources().getString(R.string.achievement_fist_of_determination_iii));
			
			if (world.leftFighter.totalScore >= 30000) {
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_iii));
			} else if (world.leftFighter.totalScore >= 20000) {
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
			} else if (world.leftFighter.totalScore >= 5000) {
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
			}
			
			// Integer division: 47 coins gives 4 increments for each tier, and fewer than 10 coins
			// gives none.
			if (world.leftFighter.scoreDivisor / 10 > 0) {
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_i), world.leftFighter.scoreDivisor / 10);
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_ii), world.leftFighter.scoreDivisor / 10);
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_iii), world.leftFighter.scoreDivisor / 10);
			}
			
			if (world.leftFighter.hitsTaken > 0)
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_masterful_timing), world.leftFighter.hitsTaken);
			
			if (world.leftFighter.bonusB > 0)
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_personal_strength_released), world.leftFighter.bonusB);
			
			if (world.leftFighter.bonusC > 0)
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_full_power_unleashed), world.leftFighter.bonusC);
			
			if (world.maxCombo >= 40)
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_incredible_skill));
			
			if (world.leftFighter.deathState == 0)
				activity.incrementAchievement(activity.getResources().getString(R.string.achievement_warming_up), 1);
				
			activity.submitScore(
					world.difficulty == 0 ? activity.getResources().getString(R.string.leaderboard_survival_match_easy_diffuclty)
					: world.difficulty == 1 ? activity.getResources().getString(R.string.leaderboard_survival_match_normal_diffuclty)
						: activity.getResources().getString(R.string.leaderboard_survival_match_hard_diffuclty),
					world.leftFighter.totalScore);
			
			activity.submitScore(
					world.difficulty == 0 ? activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_easy_diffuclty)
					: world.difficulty == 1 ? activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_normal_diffuclty)
						: activity.getResources().getString(R.string.leaderboard_survival_wins_in_a_row_hard_diffuclty),
					GameSettings.streak);
			
			if (GameSettings.streak >= 10)
				activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unbeatable));
		}
	}
	
	/**
	 * Pause-menu input. Only the pause-rectangle test requires a release. The
	 * start/retry/back/resume rectangles are tested for every event type.
	 */
	private void updateMenu() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = (TouchEvent)touchEvents.get(i);
			
			touchPoint.set(event.x, event.y);
			activity.virtualScreen.touchToWorld(touchPoint);
			
			if (event.type == 1) {
				if (Collision.pointInRectangle(pauseBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.menuCloseSound);
					if (world.roundOver) {
						world.roundOver = false;
						world.paused = false;
						world.needsRedraw = true;
					}
					
					// Begins the closing transition instead of unpausing directly. The resume
					// happens in the pauseClosed check at the end of this method.
					if (world.paused)
						stage.pauseClosing = true;
					
					if (world.ended) {
						world.ended = false;
						world.paused = false;
						world.needsRedraw = true;
					}
				}
			}
			
			// While ended is false, the start and retry rectangles are active. Retry sets ended,
			// which switches to the back/resume pair.
			if (!world.ended) {
				if (Collision.pointInRectangle(startBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.clickSound);
					world.roundOver = true;
					return;
				}
				
				if (Collision.pointInRectangle(retryBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.clickSound);
					world.ended = true;
					menuStep = 2;
					return;
				}
			} else {
				if (Collision.pointInRectangle(backBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.clickSound);
					// Back leaves only after retry has set menuStep to 2. Music is stopped first,
					// because the next screen does not own it.
					if (menuStep == 2) {
						if (GameSettings.soundEnabled)
							GameResources.battleMusics[CharacterFactory.currentId].stop();
						this.state = REWARD_SCREEN;
						return;
					}
				}
				
				if (Collision.pointInRectangle(resumeBounds, touchPoint)) {
					GameResources.scaleSound(GameResources.clickSound);
					world.ended = false;
					return;
				}
			}
		}
		
		// Polled after the event loop. Once the renderer reports the pause as closed, the world is
		// unfrozen and play resumes on the next update.
		if (stage.pauseClosed) {
			stage.pauseClosed = false;
			world.paused = false;
			world.needsRedraw = true;
			world.unfreezeFighters();
			state = STATE_PLAYING;
		}
	}
	
	/**
	 * Post-match menu input, reached only after stage.matchOver. Releases only clear
	 * stage.hasNext. Presses drive menuMode from 0 to 1 to 2 through the reward rectangle, and
	 * events of any other type are ignored.
	 */
	private void updateStage() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = (TouchEvent)touchEvents.get(i);
			
			if (event.type == 1) {
				if (stage.hasNext) {
					stage.hasNext = false;
				}
			} else {
				// type 0: touch pressed
				if (event.type == 0) {
					touchPoint.set(event.x, event.y);
					activity.virtualScreen.touchToWorld(touchPoint);
					
					// While an ad is available, a press inside adBounds is always consumed here.
					// It opens the rewarded video only in menuMode 1.
					if (stage.hasAd && Collision.pointInRectangle(adBounds, touchPoint)) {
						if (stage.menuMode == 1) {
							Runnable showRewardAd = new Runnable() {
								public void run() {
									if (rewardedAd.isLoaded()) {
										rewardedAd.show();
										Toast.makeText(activity, "Opening Ad", Toast.LENGTH_SHORT).show();
									}
								}
							};
							
							activity.runOnUiThread(showRewardAd);
						}
						
						return;
					}
					
					if (stage.menuMode != 2) {
						if (Collision.pointInRectangle(rewardBounds, touchPoint)) {
							if (stage.menuMode == 0) {
								stage.menuMode = 1;
								return;
							} else if (stage.menuMode == 1) {
								stage.menuMode = 2;
								
								Runnable showInterstitial = new Runnable() {
									public void run() {
										if (adReady && interstitialAd.isLoaded())
											interstitialAd.show();
									}
								};
								
								activity.runOnUiThread(showInterstitial);
							}
						}
					} else {
						// Next is offered only when the right fighter's deathState is 1. The left
						// fighter's remaining health is copied to world.host before the new
						// BattleScreen is built from it.
						if (Collision.pointInRectangle(nextBounds, touchPoint) && world.rightFighter.deathState == 1) {
							if (GameSettings.soundEnabled)
								GameResources.battleMusics[CharacterFactory.currentId].stop();
							world.host.setHealth(world.leftFighter.health);
							game.setScreen(new BattleScreen(game, 5, world.host));
						}
						
						// Exit does not switch screens directly. Setting REWARD_SCREEN lets the
						// next update() call showRewardScreen.
						if (Collision.pointInRectangle(exitBounds, touchPoint)) {
							if (GameSettings.soundEnabled)
								GameResources.battleMusics[CharacterFactory.currentId].stop();
							state = REWARD_SCREEN;
						}
					}
				}
			}
		}
	}
	
	private void showRewardScreen() {
		// Sets the static flag before the BattleScreen constructor runs, so that screen sees it on
		// creation.
		BattleScreen.sceneReady = true;
		game.setScreen(new BattleScreen(game, 1, 1));
	}
	
	private void paintIntro() {
		stage.drawPlaying();
	}
	
	private void paintStage() {
		stage.drawPaused();
	}
	
	private void paintOverlay() {
		stage.drawMenu();
	}
	
	private void paintResult() {
		stage.drawOverlay();
	}
	
	private void paintFinal() {
		stage.drawResult();
	}
	
	private void requestRewardAd() {
		// The rewarded ad unit id is read from a string resource. Loading is asynchronous, and
		// rewardCallback sets stage.hasAd once it finishes.
		rewardedAd.loadAd(activity.getResources().getString(R.string.Rewarded_Ad_Free_100_coins), new AdRequest.Builder().build());
	}

	@Override
	public void onPause() {
		// An interrupted match is paused the same way the pause button does it, so resuming goes
		// through the pause menu.
		if (state == STATE_PLAYING) {
			world.paused = true;
			world.freezeFighters();
			state = STATE_PAUSED;
		}
		
		// Before the match is over, the world is halted without a redraw request, whatever the
		// state.
		if (!stage.matchOver) {
			world.paused = true;
			world.needsRedraw = false;
		}
		
		if (GameSettings.soundEnabled)
			GameResources.battleMusics[CharacterFactory.currentId].pause();
		
		Runnable pauseRewarded = new Runnable() {
			public void run() {
				rewardedAd.pause(activity);
			}
		};
		
		activity.runOnUiThread(pauseRewarded);
	}

	@Override
	public void onResume() {
		// Only the renderer and the rewarded ad are resumed. The world stays paused until the
		// player closes the pause menu.
		stage.resume();
		
		Runnable resumeRewarded = new Runnable() {
			public void run() {
				rewardedAd.resume(activity);
			}
		};
		
		activity.runOnUiThread(resumeRewarded);
	}
	
	@Override
	public void update(float deltaTime) {
		// Caps the step at 0.1 seconds, so a stall of 0.5 s after a resume advances the battle by
		// 0.1 s instead of jumping ahead.
		if (deltaTime > 0.1f)
			deltaTime = 0.1F;
		
		switch (state) {
		case STATE_READY:
			setStateReady(); break;
			
		case STATE_PLAYING:
			updatePlaying(deltaTime); break;
			
		case STATE_PAUSED:
			updateMenu();
			break;
			
		case STATE_END:
			// After the match is decided, the world keeps updating until the renderer reports
			// matchOver. Only then does post-match input start.
			if (!stage.matchOver) {
				world.update(deltaTime);
			} else {
				updateStage();
			}
			break;
			
		case REWARD_SCREEN:
			showRewardScreen(); break;
		}
	}
	
	@Override
	public void present(float deltaTime) {
		// Frame order: clear, enable textures and alpha blending, draw the stage, add the
		// per-state layer, log the frame, update the stage, then draw the menu or result layer on
		// top.
		GL10 gl = this.glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		stage.render(gl);
		
		switch (state) {
		case STATE_READY:
			break;
		case STATE_PLAYING:
			paintIntro();
			break;
		case STATE_PAUSED:
			paintStage();
			break;
		case STATE_END:
			paintResult(); break;
		}
		
		activity.fpsCounter.logFrame();
		
		// True only for STATE_READY and STATE_PLAYING, so the stage does not advance behind the
		// pause menu or the result screen.
		if (state < STATE_PAUSED)
			stage.update();
		
		switch (state) {
		case STATE_PAUSED:
			paintOverlay();
			break;
		case STATE_END:
			paintFinal();
			break;
		}
		
		gl.glDisable(GL10.GL_BLEND);
	}
	
	@Override
	public void onStop() {
		stage.pause();
		
		if (!stage.matchOver) {
			world.paused = true;
			world.needsRedraw = false;
		}
		
		Runnable stopRewarded = new Runnable() {
			public void run() {
				// Releases the rewarded ad on the UI thread. After this, rewardedAd must not be
				// shown, paused or resumed again.
				rewardedAd.destroy(activity);
			}
		};
		activity.runOnUiThread(stopRewarded);
	}
	
	@Override
	public void onBackPressed() {
		// Back from the pause menu skips the closing animation. It returns to STATE_END if the
		// match was already decided, otherwise to STATE_PLAYING.
		if (state == STATE_PAUSED) {
			if (world.turnState == 1)
				state = STATE_END;
			else
				state = STATE_PLAYING;
			world.unfreezeFighters();
		}
		
		// Toggles world.paused while the match is still running. With roundOver set, paused is
		// first forced true, so the toggle then clears it and asks for a redraw. If ended is also
		// set, the last block forces paused back to true.
		if (!stage.matchOver) {
			if (world.roundOver) {
				world.roundOver = false;
				world.paused = true;
				world.needsRedraw = false;
			}
			
			if (world.paused) {
				world.paused = false;
				world.needsRedraw = true;
			} else {
				world.paused = true;
			}
			
			if (world.ended) {
				world.ended = false;
				world.paused = true;
				world.needsRedraw = false;
			}
		}
	}
}
