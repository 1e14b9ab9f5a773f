/*
 * Acts as a transition screen chosen by mode. Mode 0 goes straight to MainMenuScreen and mode 1 to
 * CharacterSelectScreen with variant 0 or 1. Modes 3, 4 and 5 build a BattleController from the
 * BattleSetup once and load its map and fighter sprites. They then switch to BattleScreen2 (mode
 * 3) or GameScreen (modes 4 and 5) once the EffectPlayer timer shows 2 seconds, while present
 * draws five spinning balls. Any other mode value makes update do nothing.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;
import com.dravevo.animefinalbattle.framework.impl.Screen;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;

import java.security.SecureRandom;

import javax.microedition.khronos.opengles.GL10;

public class BattleScreen extends Screen {
    public int mode = 0;
    public int variant = 0;

    public BattleSetup config;

    public static boolean sceneReady = false;

    /**
     * Measures the 2-second wait for modes 3 to 5; it advances only through the update calls in
     * those modes and is stopped by onPause and onStop.
     */
    EffectPlayer timer = new EffectPlayer();

    float ballAngle = 0.0f, ballSpin = 0.0f;

    /**
     * initDone guards the one-time battle setup in modes 3 to 5 and only ever goes from 0 to 1.
     */
    int phaseCount = 0, initDone = 0;

    BattleController battle;

    SecureRandom random = new SecureRandom();

    public BattleScreen(Game aGame, int aMode) {
        super(aGame);
        mode = aMode;

        if (mode == 1) {
            timer.start();
        }
    }

    public BattleScreen(Game aGame, int aMode, int aVariant) {
        super(aGame);
        mode = aMode;
        variant = aVariant;

        if (mode == 1) {
            timer.start();
        }
    }

    /**
     * Only mode 3 starts the timer here; for other modes built with this constructor, the only
     * other start call is in onResume.
     */
    public BattleScreen(Game aGame, int aMode, BattleSetup aConfig) {
        super(aGame);
        mode = aMode;
        config = aConfig;

        if (mode == 3) {
            timer.start();
        }
    }

    /**
     * Lowers ballSpin by 6.25 each time more than 0.01 seconds have accumulated, then discards the
     * rest. At about 60 frames per second (delta 0.0167) that is one step per frame, or 375 per
     * second. At delta 0.005 it steps every third frame, because 0.015 is the first sum above
     * 0.01.
     */
    private void tickBallSpin(float delta) {
        ballAngle += delta;
        if (ballAngle > 0.01) {
            ballAngle = 0;
            ballSpin = (float) (ballSpin - 6.25);
        }
    }

    TouchPoint touchPoint = new TouchPoint();

    @Override
    public void onPause() {
        timer.stop();
    }

    @Override
    public void update(float deltaTime) {

        /** Main menu */
        if (mode == 0) {
            game.setScreen(new MainMenuScreen(game));
            return;
        }

        /** Character Select */
        if (mode == 1) {
            // Any variant other than 0 or 1 leaves this screen in place and simply returns every
            // frame.
            if (variant == 0) {
                game.setScreen(new CharacterSelectScreen(game, 0));
                return;
            }

            if (variant == 1) {
                game.setScreen(new CharacterSelectScreen(game, 1));
                return;
            }

            return;
        }

        if (mode == 3) {
            timer.update(deltaTime);

            /**
             * The battle is set up once, the next screen is shown after
             * two seconds on the timer.
             */
            if (initDone == 0) {
                // The controller must exist before the loaders below, because their results are
                // stored on its spriteCache and fighters.
                battle = new BattleController(config);

                /** Set character factory to a random id */
                CharacterFactory.setCurrentId(random.nextInt(3));

                battle.spriteCache = glGame.spriteLoader.loadMap(config
                        .getMap(), glGame);
                // The base form goes to animationHit; only when the setup flags an alternate form
                // does that form go to animationIdle, otherwise animationIdle keeps its prior
                // value.
                battle.leftFighter.animationHit = glGame.spriteLoader.loadFighter(
                        config.getLeftCharacter(), config.getLeftForm(), glGame);

                if (config.leftHasAltForm)
                    battle.leftFighter.animationIdle = glGame.spriteLoader
                            .loadFighter(config.getLeftCharacter(),
                                    config.leftAltForm, glGame);

                battle.rightFighter.animationHit = glGame.spriteLoader.loadFighter(
                        config.getRightCharacter(), config.getRightForm(), glGame);

                if (config.rightHasAltForm)
                    battle.rightFighter.animationIdle = glGame.spriteLoader
                            .loadFighter(config.getRightCharacter(),
                                    config.rightAltForm, glGame);

                // Set after loading so later frames skip setup and only wait on the timer.
                initDone++;
            }

            // The switch hands over the controller built above, which the setup block guarantees
            // exists by this point.
            if (timer.getElapsed() >= 2f) {
                game.setScreen(new BattleScreen2(game, battle));
            }

            return;
        }

        if (mode == 5) {
            timer.update(deltaTime);

            if (initDone == 0) {
                /** Random opponent and map from the setup */
                BattleSetup.MapConfig mapConfig = config.getMapConfig();

                // Picks a random opponent id from the map's list: nextInt(size) gives an index
                // from 0 to size-1, and an empty list makes nextInt throw
                // IllegalArgumentException.
                config.setRightTransform(mapConfig.characterIds.get(random.nextInt(mapConfig.characterIds.size())).intValue());
                config.setPlayerTwo(mapConfig.map);

                /** Set character factory to a random id */
                CharacterFactory.setCurrentId(random.nextInt(3));

                /** Create new controller */
                battle = new BattleController(config);

                battle.spriteCache = glGame.spriteLoader.loadMap(config.getMap(), glGame);
                battle.leftFighter.animationHit = glGame.spriteLoader.loadFighter(config.getLeftCharacter(), config.getLeftForm(), glGame);

                if (config.leftHasAltForm)
                    battle.leftFighter.animationIdle = glGame.spriteLoader.loadFighter(config.getLeftCharacter(), config.leftAltForm, glGame);

                battle.rightFighter.animationHit = glGame.spriteLoader.loadFighter(config.getRightCharacter(), config.getRightForm(), glGame);

                if (config.rightHasAltForm)
                    battle.rightFighter.animationIdle = glGame.spriteLoader.loadFighter(config.getRightCharacter(), config.rightAltForm, glGame);

                initDone++;
            }

            if (timer.getElapsed() >= 2f) {
                game.setScreen(new GameScreen(game, battle));
            }

            return;
        }

        if (mode == 4) {
            timer.update(deltaTime);

            if (initDone == 0) {
                /** Random opponent and map from the setup */
                BattleSetup.MapConfig mapConfig = config.getMapConfig();

                config.setRightTransform(mapConfig.characterIds.get(random.nextInt(mapConfig.characterIds.size())).intValue());
                config.setPlayerTwo(mapConfig.map);

                // Modes 4 and 5 run the same steps and both lead to GameScreen; they differ only
                // in that mode 4 builds the controller before setting the factory id and mode 5
                // after.
                battle = new BattleController(config);

                /** Set character factory to a random id */
                CharacterFactory.setCurrentId(random.nextInt(3));

                battle.spriteCache = glGame.spriteLoader.loadMap(config
                        .getMap(), glGame);
                battle.leftFighter.animationHit = glGame.spriteLoader.loadFighter(
                        config.getLeftCharacter(), config.getLeftForm(), glGame);

                if (config.leftHasAltForm)
                    battle.leftFighter.animationIdle = glGame.spriteLoader
                            .loadFighter(config.getLeftCharacter(),
                                    config.leftAltForm, glGame);

                battle.rightFighter.animationHit = glGame.spriteLoader.loadFighter(
                        config.getRightCharacter(), config.getRightForm(), glGame);

                if (config.rightHasAltForm)
                    battle.rightFighter.animationIdle = glGame.spriteLoader
                            .loadFighter(config.getRightCharacter(),
                                    config.rightAltForm, glGame);

                initDone++;
            }

            if (timer.getElapsed() >= 2f) {
                game.setScreen(new GameScreen(game, battle));
            }

            return;
        }
    }

    @Override
    public void onResume() {
        timer.start();
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        // Clears only the color buffer, then applies the camera and turns on standard alpha
        // blending so the balls' transparent pixels show the cleared background.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        glGame.camera.apply();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        tickBallSpin(deltaTime);

        /** Five spinning balls */
        glGame.batcher.begin(glGame.assets.texture);
        // The balls sit 36 units apart from x 168 to 312 at y 160, each 24 by 24, and share one
        // ballSpin angle so they turn together.
        glGame.batcher.draw(168, 160, 24, 24, ballSpin, glGame.assets.getRegion("chatic_ball"));
        glGame.batcher.draw(204, 160, 24, 24, ballSpin, glGame.assets.getRegion("chatic_ball"));
        glGame.batcher.draw(240, 160, 24, 24, ballSpin, glGame.assets.getRegion("chatic_ball"));
        glGame.batcher.draw(276, 160, 24, 24, ballSpin, glGame.assets.getRegion("chatic_ball"));
        glGame.batcher.draw(312, 160, 24, 24, ballSpin, glGame.assets.getRegion("chatic_ball"));
        glGame.batcher.end();

        // Blending is switched off again, while texturing stays enabled.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void onStop() {
        timer.stop();
    }

    @Override
    public void onBackPressed() {
        // Back exits the game from this screen whatever the mode.
        glGame.exit();
    }
}
