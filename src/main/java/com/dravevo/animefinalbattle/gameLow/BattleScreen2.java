/*
 * Runs one fight as an integer state machine. It turns touches into fighter commands, drives a
 * pause dialog and a results menu, and shows rewarded and interstitial ads. The constructor lays
 * out circular touch zones from GameSettings, creates a BattleRenderer for the given
 * BattleController, registers it through setStage and builds the ads on the UI thread. update
 * dispatches on state: 0 passes straight to 1, 1 plays and scores, 2 handles the pause dialog, 3
 * handles results, and 4 or 5 replace this screen with a new BattleScreen. The controller's
 * paused, roundOver and ended flags and the renderer's hasAd, menuMode, pauseClosing and
 * pauseClosed flags are the state the classes share.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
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

public class BattleScreen2 extends Screen{
    private BattleController world;
    private BattleRenderer stage;
    
    private TouchPoint touchPoint;
    private Circle moveLeftZone;
    private Circle jumpZone;
    private Circle moveRightZone;
    private Circle punchZone;
    private Circle kickZone;
    private Circle specialZone;
    private Circle guardZone;
    private Circle attackZone;
    
    /**
     * Screen phase read by both update and present: 0 start, 1 playing, 2 paused, 3 results, 4
     * retry, 5 quit; update ignores any other value.
     */
    int state;
    
    private Rectangle menuButton = new Rectangle(224, 268, 32, 32);
    
    /**
     * easyButton raises world.roundOver. normalButton and hardButton raise world.ended with
     * selectedOption 1 or 2, which confirmButton later turns into a retry or a quit.
     */
    private Rectangle easyButton = new Rectangle(145, 165, 186, 30);
    private Rectangle normalButton = new Rectangle(162, 125, 156, 30);
    private Rectangle hardButton = new Rectangle(94, 85, 292, 30);

    /**
     * Tested only while world.ended is set, to answer the choice made with normalButton or
     * hardButton.
     */
    private Rectangle confirmButton = new Rectangle(184, 125, 32, 30);
    private Rectangle cancelButton = new Rectangle(267, 125, 25, 30);

    /**
     * adButton steps the results menu through renderer menuModes 0, 1 and 2; rewardButton is
     * tested only while the renderer reports a loaded rewarded ad.
     */
    private Rectangle adButton = new Rectangle (423, 17, 40, 35);
    private Rectangle rewardButton = new Rectangle(256, 100, 128, 80);
                
    /**
     * Live only once the results menu has reached menuMode 2.
     */
    private Rectangle retryButton = new Rectangle(146, 157, 188, 36);
    private Rectangle quitButton = new Rectangle(63, 92, 354, 36);
    
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    
    /**
     * Cleared once a rewarded video pays out, which stops the interstitial from being shown later
     * in the results menu.
     */
    private boolean adAvailable = true;        
    /**
     * Pause-dialog choice awaiting confirmation: 1 retries, 2 quits, 0 means none yet. It keeps
     * its value when the prompt is cancelled.
     */
    private int selectedOption = 0;

    /**
     * Keeps the renderer's hasAd flag in step with the rewarded video. It is true only after a
     * load succeeds and false after a failed load or once the video opens, starts or closes, so
     * the reward area stops responding while a video is in use.
     */
    private com.google.android.gms.ads.reward.RewardedVideoAdListener rewardListener = new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            stage.hasAd = true;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            stage.hasAd = false;
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The coin amount comes from the ad's RewardItem and is saved at once; clearing
            // adAvailable then suppresses the interstitial on this screen.
            GameSettings.addCoins(rewardItem.getAmount());
            GameSettings.save(3);
            adAvailable = false;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            stage.hasAd = false;
        }

        @Override
        public void onRewardedVideoStarted() {
            stage.hasAd = false;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            stage.hasAd = false;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {}

        @Override
        public void onRewardedVideoCompleted() {}
    };
    
    BattleScreen2(Game game, BattleController world){
        super(game);

        activity.counter = 2;
        
        // Reused for every touch so no point is allocated per event; it holds each touch after
        // unprojection into virtual-screen coordinates, the space the zones and rectangles use.
        touchPoint = new TouchPoint();

        // Layout 0 places each button at its own saved position, with a radius of its size setting
        // times 28 (20 for jump); a size of 1.5 gives 42. Each action zone is built from the
        // settings of the action it later fires: punchZone from guard, kickZone from charge,
        // specialZone from attack, guardZone from super and attackZone from ultimate. The last two
        // are raised 5 units in y.
        if(GameSettings.buttonSet == 0){
            moveLeftZone = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, GameSettings.leftBtnSize * 28);
            jumpZone = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, GameSettings.upBtnSize * 20);
            moveRightZone = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, GameSettings.rightBtnSize * 28);

            punchZone = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, GameSettings.guardBtnSize * 28);
            kickZone = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, GameSettings.chargeBtnSize * 28);
            specialZone = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, GameSettings.attackBtnSize * 28);

            guardZone = new Circle(GameSettings.superBtnX, GameSettings.superBtnY + 5, GameSettings.superBtnSize * 28);
            attackZone = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY + 5, GameSettings.ultimateBtnSize * 28);
        }else{
            // Any other layout derives every zone from two pad centres. With dpadSize 1, left and
            // right sit 26 units either side of dpadX and 15 lower in y, radius 30, and jump sits
            // 15 higher, radius 20. The x offset of 26 is not scaled by dpadSize. With gpadSize 1,
            // kick is the pad centre, punch is 39 lower, attack 37 higher, special 38 right and
            // guard 37 left, all with radius 20.
            moveLeftZone = new Circle(GameSettings.dpadX - 26, GameSettings.dpadY - GameSettings.dpadSize * 15, GameSettings.dpadSize * 30);
            jumpZone = new Circle(GameSettings.dpadX, GameSettings.dpadY + GameSettings.dpadSize * 15, GameSettings.dpadSize * 20);
            moveRightZone = new Circle(GameSettings.dpadX + 26, GameSettings.dpadY - GameSettings.dpadSize * 15, GameSettings.dpadSize * 30);

            specialZone = new Circle(GameSettings.gpadX + GameSettings.gpadSize * 38, GameSettings.gpadY, GameSettings.gpadSize *20);
            
            kickZone = new Circle(GameSettings.gpadX, GameSettings.gpadY, GameSettings.gpadSize * 20);
            punchZone = new Circle(GameSettings.gpadX, GameSettings.gpadY - GameSettings.gpadSize * 39, GameSettings.gpadSize * 20);

            guardZone = new Circle(GameSettings.gpadX - GameSettings.gpadSize * 37, GameSettings.gpadY, GameSettings.gpadSize * 20);
            attackZone = new Circle(GameSettings.gpadX, GameSettings.gpadY + GameSettings.gpadSize * 37, GameSettings.gpadSize * 20);
        }

        this.world = world;
        // The renderer is handed back to the controller through setStage, so both share it before
        // the first update.
        stage = new BattleRenderer(glGraphics, world, activity);
        this.world.setStage(stage);

        // The ads are created, configured and loaded on the UI thread through runOnUiThread, so
        // rewardedAd stays null until this runnable has run.
        Runnable runnable = new Runnable() {
            public void run() {
                interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitialAd.loadAd(adRequest);

                adAvailable = true;

                rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(activity);
                rewardedAd.setRewardedVideoAdListener(rewardListener);

                loadRewardedAd();
            }
        };
        activity.runOnUiThread(runnable);

        GameResources.scaleSound(GameResources.battleMusics[CharacterFactory.currentId]);
    }
    
    @Override
    public void update(float deltaTime) {
        switch(state){
            case 0:
                startMatch();
                return;
            case 1:
                updatePlaying(deltaTime);
                return;
            case 2:
                updatePaused();
                return;
            case 3:
                // Until the renderer reports matchOver, the world keeps updating with no input
                // read. Results touches are handled only after that.
                if(!stage.matchOver){
                    world.update(deltaTime);
                    return;
                }
                updateResults();
                return;
            case 4:
                retry();
                return;
            case 5:
                quit();
                return;
            default:
                return;
        }
    }

    private void startMatch() {
        // State 0 exists only to pass through once; the match starts on the first frame.
        state = 1;
    }
    
    /**
     * Type 1 events release every held input and can open the pause menu. All other events are
     * tested against every zone separately, so a touch inside two overlapping zones presses both
     * actions.
     */
    private void updatePlaying(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i=0; i<len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.virtualScreen.unproject(touchPoint);
            
            if(event.type == 1){
                // The release happens for each type 1 event before the menu check, so one such
                // event drops all held actions wherever it lands.
                world.stateCallbacks.releaseAll();
                if (Collision.pointInRectangle(menuButton, touchPoint)) {
                    GameResources.scaleSound(GameResources.menuOpenSound);
                    world.paused = true;
                    world.freezeFighters();
                    state = 2;
                    // Returning here skips the remaining events and this frame's world.update, so
                    // the world stays frozen from the moment the menu opens.
                    return;
                }
            }else{
                if(Collision.pointInCircle(moveLeftZone, touchPoint)){
                    world.stateCallbacks.pressLeft();
                }
                if(Collision.pointInCircle(jumpZone, touchPoint)){
                    world.stateCallbacks.pressUp();
                }
                if(Collision.pointInCircle(moveRightZone, touchPoint)){
                    world.stateCallbacks.pressRight();
                }

                if(Collision.pointInCircle(punchZone, touchPoint)){
                    world.stateCallbacks.pressGuard();
                }
                if(Collision.pointInCircle(kickZone, touchPoint)){
                    world.stateCallbacks.pressCharge();
                }
                if(Collision.pointInCircle(specialZone, touchPoint)){
                    world.stateCallbacks.pressAttack();
                }

                if(Collision.pointInCircle(attackZone, touchPoint)){
                    world.stateCallbacks.pressUltimate();
                }
                if(Collision.pointInCircle(guardZone, touchPoint)){
                    world.stateCallbacks.pressSuper();
                }
            }
        }

        // The world advances once per frame, after all of this frame's input has been applied.
        world.update(deltaTime);

        // turnState 1 ends the match. Setting state 3 first means this scoring block runs once,
        // since later frames go to the results branch. computeScore must run before totalScore and
        // scoreDivisor are read.
        if(world.turnState == 1){
            state = 3;
            world.computeScore();
            GameSettings.updateHighScore(world.leftFighter.totalScore);
            // scoreDivisor is added to the coin balance unchanged; the coin achievements below use
            // it divided by 10.
            GameSettings.addCoins(world.leftFighter.scoreDivisor);
            GameSettings.save(2);

            // percentage of health left at the end of the match
            float healthPercent = world.player.health / 228.0F * 100.0F;
            // healthPercent is 100 only when health is exactly 228. A health of 114 gives 50, and
            // 22 gives about 9.6, which passes the 10 percent test below if deathState is 0. Any
            // difficulty other than 0 or 1 takes the third tier.
            if(healthPercent == 100.0F){
                if(world.difficulty == 0){
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_i));
                }else if(world.difficulty == 1){
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_ii));
                }else{
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_unscathed_iii));
                }
            }
            if(healthPercent <= 10.0F && world.leftFighter.deathState == 0){
                if(world.difficulty == 0){
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_i));
                }else if(world.difficulty == 1){
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_ii));
                }else{
                    activity.unlockAchievement(activity.getResources().getString(R.string.achievement_fist_of_determination_iii));
                }
            }

            // Tiers are cumulative: a score of 25000 unlocks i and ii, 30000 or more unlocks all
            // three, and under 5000 unlocks none.
            if(world.leftFighter.totalScore >= 30000){
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_iii));
            }else if(world.leftFighter.totalScore >= 20000){
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_ii));
            }else if(world.leftFighter.totalScore >= 5000){
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_mastering_the_art_of_battle_i));
            }

            // Integer division drops the remainder: 57 gives an increment of 5, and anything below
            // 10 gives 0, so the block is skipped.
            if(world.leftFighter.scoreDivisor / 10 > 0){
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_i), world.leftFighter.scoreDivisor / 10);
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_ii), world.leftFighter.scoreDivisor / 10);
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_coins_collector_iii), world.leftFighter.scoreDivisor / 10);
            }
            // Each counter is incremented only when positive. Warming up gains one for each match
            // that ends with deathState 0.
            if(world.leftFighter.hitsTaken > 0){
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_masterful_timing), world.leftFighter.hitsTaken);
            }
            if(world.leftFighter.bonusB > 0){
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_personal_strength_released), world.leftFighter.bonusB);
            }
            if(world.leftFighter.bonusC > 0){
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_full_power_unleashed), world.leftFighter.bonusC);
            }
            if(world.maxCombo >= 40){
                activity.unlockAchievement(activity.getResources().getString(R.string.achievement_incredible_skill));
            }
            if(world.leftFighter.deathState == 0){
                activity.incrementAchievement(activity.getResources().getString(R.string.achievement_warming_up), 1);
            }

            // The score goes to the leaderboard for the current difficulty; any value beyond 1 is
            // treated as hard.
            if(world.difficulty == 0){
                activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_easy_diffuclty), world.leftFighter.totalScore);
            }else if(world.difficulty == 1){
                activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_normal_diffuclty), world.leftFighter.totalScore);
            }else{
                activity.submitScore(activity.getResources().getString(R.string.leaderboard_normal_match_hard_diffuclty), world.leftFighter.totalScore);
            }
        }
    }

    /**
     * The dialog has two layers: the main choices and, once world.ended is set, a confirm/cancel
     * prompt. The game resumes only after the renderer answers pauseClosing by setting
     * pauseClosed.
     */
    private void updatePaused() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i=0; i<len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            activity.virtualScreen.unproject(touchPoint);

            if(event.type == 1){
                if(Collision.pointInRectangle(menuButton, touchPoint)){
                    GameResources.scaleSound(GameResources.menuCloseSound);
                    // Order matters. roundOver is cleared and the world unpaused before the paused
                    // check, so that case only steps back and requests no closing. ended is
                    // cleared after the check, so pauseClosing is still requested then. The same
                    // touch is then also checked against the main choices.
                    if(world.roundOver){
                        world.roundOver = false;
                        world.paused = false;
                        world.needsRedraw = true;
                    }
                    if(world.paused){
                        stage.pauseClosing = true;
                    }
                    if(world.ended){
                        world.ended = false;
                        world.paused = false;
                        world.needsRedraw = true;
                    }
                }
                // Once one event sets ended, later events in the same frame are checked against
                // the confirm/cancel layer instead.
                if(!world.ended){
                    if(Collision.pointInRectangle(easyButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        world.roundOver = true;
                    }
                    if(Collision.pointInRectangle(normalButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        world.ended = true;
                        selectedOption = 1;
                    }
                    if(Collision.pointInRectangle(hardButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        world.ended = true;
                        selectedOption = 2;
                    }
                }else{
                    if(Collision.pointInRectangle(confirmButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        // Option 1 lets retry() pause the music. Option 2 pauses it here because
                        // quit() does not.
                        if(selectedOption == 1){
                            state = 4;
                        }
                        if(selectedOption == 2){
                            if(GameSettings.soundEnabled){
                                GameResources.battleMusics[CharacterFactory.currentId].pause();
                            }
                            state = 5;
                        }
                    }
                    if(Collision.pointInRectangle(cancelButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        world.ended = false;
                    }
                }
            }
        }

        // the renderer signals when its resume transition is over
        if(stage.pauseClosed){
            // The flag is cleared so the resume happens once; input is read again from the next
            // frame in state 1.
            stage.pauseClosed = false;
            world.paused = false;
            world.needsRedraw = true;
            world.resumeFighters();
            state = 1;
        }
    }

    /**
     * Type 1 events only clear the renderer's hasNext; type 0 events drive the menu. A tap on the
     * reward area while an ad is loaded is consumed in any menuMode, but shows the video only in
     * mode 1, after isLoaded is checked again on the UI thread.
     */
    private void updateResults() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i=0; i<len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == 1){
                if(stage.hasNext){
                    stage.hasNext = false;
                }
            }else if(event.type == 0){
                touchPoint.set(event.x, event.y);
                activity.virtualScreen.unproject(touchPoint);

                if(stage.hasAd && Collision.overlaps(rewardButton, touchPoint)){
                    if(stage.menuMode == 1){
                        Runnable runnable = new Runnable() {
                            public void run() {
                                if(rewardedAd.isLoaded()){
                                    rewardedAd.show();
                                    Toast.makeText(activity, "Opening Ad", Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                        activity.runOnUiThread(runnable);
                    }
                    // Returning here also drops any later events of this frame.
                    return;
                }

                // adButton moves menuMode from 0 to 1 and from 1 to 2, setting hasNext each time.
                // Reaching mode 2 shows the interstitial unless a reward was already paid or it
                // has not loaded. In mode 2 only retry and quit respond.
                if(stage.menuMode != 2){
                    if(Collision.pointInRectangle(adButton, touchPoint)){
                        stage.hasNext = true;
                        GameResources.scaleSound(GameResources.clickSound);
                        if(stage.menuMode == 0){
                            stage.menuMode = 1;
                            return;
                        }
                        if(stage.menuMode == 1){
                            stage.menuMode = 2;
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    if(adAvailable && interstitialAd.isLoaded()){
                                        interstitialAd.show();
                                    }
                                }
                            };
                            activity.runOnUiThread(runnable);
                        }
                    }
                }else{
                    // Retry leaves the music to retry(), while quit pauses it here because quit()
                    // does not.
                    if(Collision.pointInRectangle(retryButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        state = 4;
                    }
                    if(Collision.pointInRectangle(quitButton, touchPoint)){
                        GameResources.scaleSound(GameResources.clickSound);
                        if(GameSettings.soundEnabled){
                            GameResources.battleMusics[CharacterFactory.currentId].pause();
                        }
                        state = 5;
                    }
                }
            }
        }
    }

    private void retry() {
        if(GameSettings.soundEnabled){
            GameResources.battleMusics[CharacterFactory.currentId].pause();
        }
        // game.setScreen replaces this screen with a new BattleScreen built with 3 and the
        // controller's host.
        game.setScreen(new BattleScreen(game, 3, world.host));
    }

    private void quit() {
        // sceneReady is set before the new BattleScreen is built, so it is already true if that
        // constructor reads it.
        BattleScreen.sceneReady = true;
        game.setScreen(new BattleScreen(game, 1));
    }

    /**
     * Thin wrappers so present can pick the renderer call for each state.
     */
    private void presentPlaying() {
        stage.drawPlaying();
    }

    private void presentPaused() {
        stage.drawPaused();
    }

    private void presentPauseMenu() {
        stage.drawPauseMenu();
    }

    private void presentResults() {
        stage.drawResults();
    }

    private void presentResultsMenu() {
        stage.drawResultsMenu();
    }

    private void loadRewardedAd() {
        // The ad unit id comes from a string resource. This load is made once, from the
        // constructor's UI-thread runnable, and hasAd follows its result through rewardListener.
        rewardedAd.loadAd(activity.getResources().getString(R.string.Rewarded_Ad_Free_100_coins), new AdRequest.Builder().build());
    }

    @Override
    public void pause() {
        // A screen paused while playing is frozen the same way as with the menu button, so it
        // comes back on the pause menu. While the match is not over, the world is also paused with
        // redraw off. The rewarded ad is paused on the UI thread.
        if(state == 1){
            world.paused = true;
            world.freezeFighters();
            state = 2;
        }
        if(!stage.matchOver){
            world.paused = true;
            world.needsRedraw = false;
        }
        if(GameSettings.soundEnabled){
            GameResources.battleMusics[CharacterFactory.currentId].play();
        }
        Runnable runnable = new Runnable() {
            public void run() {
                rewardedAd.pause(activity);
            }
        };
        activity.runOnUiThread(runnable);
    }

    @Override
    public void resume() {
        // The renderer restores itself first, then the rewarded ad resumes on the UI thread. The
        // state is left unchanged, so a match paused by pause() stays on the pause menu.
        stage.resume();
        Runnable runnable = new Runnable() {
            public void run() {
                rewardedAd.resume(activity);
            }
        };
        activity.runOnUiThread(runnable);
    }

    @Override
    public void present(float deltaTime) {
        // Each frame clears the screen, enables textures and alpha blending, and draws the
        // background, then the scene for the state. Controls appear only in states 0 and 1, and
        // the pause or results menu is drawn last so it sits on top. States 4 and 5 draw only the
        // background.
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        stage.drawBackground(gl);
        switch(state){
            case 1:
                presentPlaying();
                break;
            case 2:
                presentPaused();
                break;
            case 3:
                presentResults();
                break;
            default:
                break;
        }
        activity.fpsCounter.logFrame();
        if(state < 2){
            stage.drawControls();
        }
        switch(state){
            case 2:
                presentPauseMenu();
                break;
            case 3:
                presentResultsMenu();
                break;
            default:
                break;
        }
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose() {
        // The rewarded ad is destroyed on the UI thread, and the interstitial reference is
        // dropped.
        stage.dispose();
        if(!stage.matchOver){
            world.paused = true;
            world.needsRedraw = false;
        }
        interstitialAd = null;
        Runnable runnable = new Runnable() {
            public void run() {
                rewardedAd.destroy(activity);
            }
        };
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onBackPressed() {
        // From the pause menu, back returns to the results if turnState is 1 and to play
        // otherwise, resuming the fighters. While the match is not over, world.paused is then
        // toggled. A set roundOver is cleared with paused set first, so it ends unpaused with
        // redraw on, and a set ended flag leaves the world paused.
        if(state == 2){
            if(world.turnState == 1){
                state = 3;
            }else{
                state = 1;
            }
            world.resumeFighters();
        }
        if(!stage.matchOver){
            if(world.roundOver){
                world.roundOver = false;
                world.paused = true;
                world.needsRedraw = false;
            }
            if(world.paused){
                world.paused = false;
                world.needsRedraw = true;
            }else{
                world.paused = true;
            }
            if(world.ended){
                world.ended = false;
                world.paused = true;
                world.needsRedraw = false;
            }
        }
    }
}
