/*
 * Battle controller that runs a scripted tutorial one numbered step at a time, through
 * updateStep(delta) called each frame. Each call first advances the inherited battle with
 * update(delta) and refills health, then runs the current step. A step sets the title and subtitle
 * prompt, tests a condition on the inherited state or the left fighter, and on success increments
 * step and zeroes stepTimer. Steps that need a tap set waitingForInput and move on only when
 * advanceReady is true, and nothing in this class sets advanceReady to true. Steps start at -3, or
 * at -4 when GameSettings.firstTime is set.
 */
package com.dravevo.animefinalbattle.gameLow;

public class TutorialController extends BattleController {
    public boolean skipped = false;
    public boolean teleportLearned = false;
    public boolean guardBreakLearned = false;
    public boolean comboListLearned = false;
    public boolean chargeLearned = false;
    public boolean superLearned = false;

    public String title = "";
    public String subtitle = "";
    /**
     * Current tutorial step. It advances one at a time through 19 and ends at 20, which no case
     * handles.
     */
    int step = -3;
    /**
     * Seconds counted toward the current step's timed condition; every step change zeroes it.
     */
    float stepTimer = 0.0f;
    public boolean complete = false;

    /**
     * Read and cleared by the steps that wait for a tap. Steps -1, 18 and 19 test it without
     * setting waitingForInput.
     */
    public boolean advanceReady = false;
    public boolean waitingForInput = false;

    public TutorialController(BattleSetup setup) {
        super(setup);
        movement.pendingRetreat = true;
        fighting = true;

        // First-time players start at step -4 and are marked skipped.
        if (GameSettings.firstTime) {
            step = -4;
            skipped = true;
        }
    }

    private boolean checkRightHold(float delta) {
        // Time counts only on frames in state 2 and is not reset on leaving it, so this is total
        // time, not continuous time. At 0.016 s per frame it takes 38 such frames to pass 0.6 s.
        if (getState() == 2)
            stepTimer += delta;
        return (stepTimer > 0.6f);
    }

    private boolean updateStep() {
        // Step 2's dash check passes once the left fighter's portrait frame is 15.
        return leftFighter.getPortraitFrame() == 15;
    }

    private boolean checkLeftHold(float delta) {
        // Same counting as checkRightHold, but for state 1.
        if (getState() == 1)
            stepTimer += delta;
        return (stepTimer > 0.6f);
    }

    private boolean updateFacing() {
        // Step 3's teleport check needs state 10 while the left fighter plays animation 21.
        return getState() == 10 && leftFighter.animationId == 21;
    }

    private boolean checkGuardHold(float delta) {
        // Needs more than 0.4 s summed over frames in state 4.
        if  (getState() == 4)
            stepTimer += delta;
        return (stepTimer > 0.4f);
    }

    private boolean snapToCenter() {
        // Step 6's attack check is true on any frame in state 5.
        return getState() == 5;
    }

    private boolean checkTimedHold(float delta) {
        // Counts every frame whatever the state; once past 0.8 s it stays true until the step
        // changes.
        stepTimer += delta;
        return (stepTimer > 0.8f);
    }

    private boolean updateItems() {
        // Step 7's combo check needs state 5 together with left animation 5, which is narrower
        // than snapToCenter.
        return getState() == 5 && leftFighter.animationId == 5;
    }

    private boolean checkSuperPressed() {
        return getState() == 6;
    }

    private boolean checkChargePressed() {
        // Stamina must equal exactly 114 on a checked frame; a higher value does not pass.
        return leftFighter.stamina == 114;
    }

    private boolean checkUltimatePressed() {
        return getState() == 7;
    }

    private void reduceHealth() {
        // Passes health minus 80 to takeDamage, so with the refilled 228 the argument is 148.
        leftFighter.takeDamage(leftFighter.health - 80);
    }

    private boolean isTransformCharging() {
        // Step 16 uses the left fighter's jumping flag as its charge check.
        return leftFighter.jumping;
    }

    public void updateStep(float delta) {
        // The inherited battle update runs before any tutorial check, so every condition sees this
        // frame's state.
        update(delta);
        // During steps 6 to 15, the left fighter's health is put back to 228 once its transform bar
        // has slid in (frameCount 0). The right fighter gets this refill on every step.
        if (step > 5 && step < 16 && leftFighter.health != 228 && leftFighter.frameCount == 0) {
            leftFighter.health = 228;
        }
        if (rightFighter.health != 228 && rightFighter.frameCount == 0)
            rightFighter.health = 228;
        switch (step) {
            case -4: {
                // Step -4 has no exit condition here; this prompt stays until other code changes
                // step.
                title = "Select control style";
                subtitle = "This could be changed later from settings";
                break;
            }
            case -3: {
                // Steps -3 and -2 each raise waitingForInput and move on after one tap each.
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    waitingForInput = false;
                }
                break;
            }
            case -2: {
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    waitingForInput = false;
                }
                break;
            }
            case -1: {
                // Unlike -3 and -2, this step advances on advanceReady without raising
                // waitingForInput.
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                }
                break;
            }
            case 0: {
                title = "Tap Right Directional Button to move right";
                subtitle = "";
                if (checkRightHold(delta)) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 1: {
                title = "Tap Left Directional Button to move left";
                subtitle = "";
                if (checkLeftHold(delta)) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 2: {
                title = "Double Tap Left or Right to Dash";
                subtitle = "";
                if (updateStep()) {
                    stepTimer = 0.0f;
                    step++;
                    // Movement stays blocked from the end of the dash step until the teleport step
                    // passes, when step 3 clears it.
                    movement.blocked = true;
                }
                break;
            }
            case 3: {
                title = "You can teleport behind the enemy when you are about";
                subtitle = "to get hit by tapping the Up button";
                if (updateFacing()) {
                    stepTimer = 0.0f;
                    step++;
                    teleportLearned = true;
                    movement.blocked = false;
                }
                break;
            }
            case 4: {
                // buttonSet 0 names the buttons by action; any other value uses letter names.
                title = GameSettings.buttonSet == 0 ?
                        "Or you can guard by tapping the Guard button" :
                        "Or you can guard by tapping the A button";
                subtitle = "";
                if (checkGuardHold(delta)) {
                    stepTimer = 0.0f;
                    step++;
                    // Clears any earlier advanceReady, so the step 5 prompt needs a tap of its
                    // own.
                    advanceReady = false;
                }
                break;
            }
            case 5: {
                title = "Beware after blocking a few hits your guard will get broken";
                subtitle = "and you won't be able to use it for a while";
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    guardBreakLearned = true;
                    waitingForInput = false;
                }
                break;
            }
            case 6: {
                title = GameSettings.buttonSet == 0 ?
                        "Tap the Attack button to attack" :
                        "Tap the B button to attack";
                subtitle = "";
                if (snapToCenter()) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 7: {
                title = GameSettings.buttonSet == 0 ?
                        "Tap the Attack button multiple of times to execute a combo" :
                        "Tap the B button multiple of times to execute a combo";
                subtitle = "";
                if (updateItems()) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 8: {
                // Step 8 sets no text, so the combo prompt stays. It waits more than 0.8 s and
                // then for leftState 0.
                if (checkTimedHold(delta) && leftState == 0) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 9: {
                title = "Check combo list in pause menu for more combos";
                subtitle = "";
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    comboListLearned = true;
                    waitingForInput = false;
                }
                break;
            }
            case 10: {
                title = GameSettings.buttonSet == 0 ?
                        "Tap the Super button for a Super Attack" :
                        "Tap the X button for a Super Attack";
                subtitle = "";
                if (checkSuperPressed()) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 11: {
                // Same wait as step 8, with the super prompt still shown meanwhile.
                if (checkTimedHold(delta) && leftState == 0) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 12: {
                title = "Using a Super Attack reduces your energy bar";
                subtitle = "";
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    superLearned = true;
                    waitingForInput = false;
                    advanceReady = false;
                }
                break;
            }
            case 13: {
                title = GameSettings.buttonSet == 0 ?
                        "Tap the Charge button to charge your energy bar" :
                        "Tap the middle button to charge your energy bar";
                subtitle = "";
                if (checkChargePressed()) {
                    stepTimer = 0.0f;
                    step++;
                    chargeLearned = true;
                }
                break;
            }
            case 14: {
                title = GameSettings.buttonSet == 0 ?
                        "Tap the Ultimate button for an Ultimate Attack":
                        "Tap the Y button for an Ultimate Attack";
                subtitle = "";
                if (checkUltimatePressed()) {
                    stepTimer = 0.0f;
                    step++;
                }
                break;
            }
            case 15: {
                title = "After sustaining enough damage a transform bar will appear";
                subtitle = "and your energy bar will be filled";
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    waitingForInput = false;
                    // reduceHealth runs once step is already 16, past the left-fighter refill
                    // range of steps 6 to 15, so the lowered health is kept.
                    reduceHealth();
                }
                break;
            }
            case 16: {
                // Both the prompt and the check wait until the transform bar has slid in (frameCount
                // 0). Until then the step 15 text stays.
                if (leftFighter.frameCount == 0) {
                    title = GameSettings.buttonSet == 0 ?
                            "Tap and hold the Charge button to fill the transform bar" :
                            "Tap and hold the middle button to fill the transform bar";
                    subtitle = "you can only charge it if your energy bar is full";
                    if (isTransformCharging()) {
                        stepTimer = 0.0f;
                        step++;
                        advanceReady = false;
                    }
                }

                break;
            }
            case 17: {
                // frameRate, the gauge drain timer, is set back to 0 on every frame of this step.
                leftFighter.frameRate = 0f;
                title = "Transforming gives you a boost in strength";
                subtitle = "And for some characters it changes your move set";
                waitingForInput = true;
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                    waitingForInput = false;
                }
                break;
            }
            case 18: {
                title = "But beware that you can only maintain the transformation";
                subtitle = "for a few seconds so try to get the most of it";
                // Steps 18 and 19 advance on advanceReady without raising waitingForInput.
                if (advanceReady) {
                    stepTimer = 0.0f;
                    step++;
                    advanceReady = false;
                }
                break;
            }
            case 19: {
                title = "You are done!";
                subtitle = "Tap screen to start playing";
                if (advanceReady) {
                    stepTimer = 0.0f;
                    // Step 20 matches no case, so later calls only run the battle update and the
                    // right-fighter refill.
                    step++;
                    advanceReady = false;
                }
                break;
            }
        }
    }
}
