/*
 * Holds three ints and answers one readiness test; update only replaces stage.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

public class StageGate {

    int stage, flag, level;

    public StageGate(int stage, int flag, int level){
        this.stage = stage;
        this.flag = flag;
        this.level = level;
    }

    public void update(int stage){
        setStage(stage);
    }

    public void setStage(int stage){
        this.stage = stage;
    }

    public boolean isReady(){
        // True when stage is 0 and flag is 1, or stage is 2 and level is 1; stage 2, level 0 gives
        // false. Every other query returns this result.
        if (stage == 0 && flag == 1)
            return true;
        if (stage == 2 && level == 1)
            return true;
        else
            return false;
    }

    public boolean isHeld(){ return isReady(); }
    public boolean isActive(){ return isReady(); }
    public boolean isFinished(){ return isReady(); }
    public boolean isOpen(){ return isReady(); }
    public boolean isTriggered(){ return isReady(); }
}
