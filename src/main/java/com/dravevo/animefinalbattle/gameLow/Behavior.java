/*
 * Base for behaviors that keeps integer state fields and a runState step that subclasses call from
 * update, which does nothing here.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

public class Behavior {
    Point position;
    public int timer;
    public int resumeState = 0;
    public int state = 0;
    public int savedState = 0;
    public int duration = 0;
    public int elapsed = 0;
    public float stateTime = 0;
    public boolean finished = false;

    public void update() {

    }

    /**
     * Only states 3, 4 and 0 act: 3 drops back to 0, 4 copies resumeState into savedState, and 0
     * sets finished. Any other state changes nothing.
     */
    public void runState() {
        switch (state) {
            case 3: {
                state = 0;
                break;
            }
            case 4: {
                savedState = resumeState;
                break;
            }
            case 0: {
                finished = true;
                break;
            }
        }
    }
}
