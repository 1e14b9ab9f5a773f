/*
 * Moves an effect at a set target speed, keeps it within the 0..480 arena, and steps it through
 * timed phases whose end sets hitState to 1. update moves it and advances its timer only while it
 * is not finished; markFinished and reactivate, also reachable as pause and resume, toggle that
 * flag.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.DynamicGameObject;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

public class Projectile extends DynamicGameObject {
	public static float unitScale = 100;
	public float targetX = 0;
	public float targetY = 0;
/**
 * -1 means no completed hit; advancePhase sets 1 after the last phase, and clamping at an arena
 * edge resets it to -1.
 */
public int hitState=-1;
public int phase = 0;
EffectPlayer timer = new EffectPlayer();
public boolean finished=false;
public Projectile(float x, float y, float width, float height) {
	super(x, y, width, height);
	hitState=-1;
}
public void pause(){
	markFinished();
}
public void resume(){
	reactivate();
}
public void setSpeed(float targetX){
	setTargetX(targetX);
}
public void setVelocity(float targetX){
	setTargetX(targetX);
}
public void markFinished(){
	if(!finished)finished=true;
}

	public void update(float deltaTime) {
		if(!finished){
		// targets are scaled by unitScale/10: with unitScale 100, a targetX of 3 moves 30 units
		// per second.
		velocity.set((targetX/10)*unitScale,(targetY/10)*unitScale);
		center.add(velocity.x*deltaTime,velocity.y*deltaTime);
		if(timer.isRunning())timer.advance(deltaTime);
		}
		// Bounds are refreshed on every call, finished or not, centred on center.
		bounds.lowerLeft.set(this.center).offset(-bounds.width/2,-bounds.height/2);
		if(center.x<BattleController.boundLow){
			center.x=BattleController.boundLow;
			hitState=-1;
		}
		if(center.x>BattleController.boundHigh){
			center.x=BattleController.boundHigh;
			hitState=-1;
			}
	}
	/**
	 * Each phase lasts delay/frames, or delay when frames is 0: frames 4 and delay 0.8 give 0.2
	 * seconds; on the fifth advance phase passes 4, so the timer stops, hitState becomes 1 and
	 * phase restarts at 0.
	 */
	public void advancePhase(int frames, float delay){
		if(timer.getElapsed()==0)timer.start();
		Log.i("TAG34","CurrentPhase = "+phase);
		float reference = delay;
		if(frames!=0)reference=delay/frames;
		if(timer.getElapsed()>=reference){
			timer.reset();
			phase++;	
			if(frames<phase){
			timer.stop();
			hitState=1;
			phase=0;
			
			}
		}
		
	}
	public void reactivate() {
		if(finished)finished=false;
		
	}
	public void setTargetX(float targetX) {
		this.targetX = targetX;
		
	}
	public void setTargetY(float targetY) {
		this.targetY = targetY;
		
	}

}
