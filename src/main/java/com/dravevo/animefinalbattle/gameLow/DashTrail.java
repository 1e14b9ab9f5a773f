package com.dravevo.animefinalbattle.gameLow;

/**
 * The dust a walking fighter leaves behind: the state machine's name for HitIndicator.
 */
public class DashTrail extends HitIndicator {

    public DashTrail(Fighter owner, int lane) {
        super(owner, lane);
    }
}
