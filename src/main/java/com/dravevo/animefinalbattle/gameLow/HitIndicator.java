/*
 * Shows an effect 32 units above the owner's center, shifted left by lane times 60, with duration
 * 1 and timer set to lane, running its state until it finishes.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.graphics.Point;

public class HitIndicator extends Behavior {

    public Fighter owner;

    @Override
    public void update() {
        if (!finished) {
            runState();
        }
    }

    public HitIndicator(Fighter owner, int lane) {
        this.owner = owner;
        duration = 1;
        timer = lane;
        position = new Point((int) owner.center.x - lane*60, (int) owner.center.y - 32);
        this.state = 1;
    }
}
