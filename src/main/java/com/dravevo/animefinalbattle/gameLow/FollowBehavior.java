/*
 * Behavior tied to one Fighter that starts in state 1 at the owner's center truncated to ints,
 * runs state steps until finished, and copies owner.lane into timer on every update.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

public class FollowBehavior extends Behavior {

    public Fighter owner;

    public FollowBehavior(Fighter owner) {
        this.owner = owner;
        duration = 0;
        position = new Point((int) owner.center.x, (int) owner.center.y);
        state = 1;
    }

    @Override
    public void update() {
        if (!finished)
            runState();
        timer = owner.lane;
    }
}
