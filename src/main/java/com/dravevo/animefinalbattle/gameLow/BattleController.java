/*
 * Runs one battle between two Fighters built from a BattleSetup. Each update call moves the
 * fighters and steps the enemy AI and the left fighter's BattleStateMachine, then places the
 * renderer's sprites at the fighters' centers and updates unfinished Behavior items. The
 * StateListener and ActionListener interfaces map named input and combat events onto numbered
 * callbacks; the implementations built in the constructor record the left fighter's button state
 * and play sound effect N for slot N. The hitstun helpers freeze fighters and items with state
 * value 4 and restore them with 2, and the swapped flag they set decides which fighter updateStep
 * moves. setStage or setRenderer must be called before update, which dereferences stage.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.gameLow.sprites.TexturedAnimation;

import java.util.ArrayList;
import java.util.List;

public class BattleController {
	
	/**
	 * Reports only the left fighter's button state; getStateFor also covers the right fighter.
	 */
	public int getState() {
		return leftState;
	}

/**
 * Named input events funnel into nine numbered handlers, and several share one: pressGuard and
 * pressDown both reach onState4, pressAttack and pressJump both reach onState5, pressUltimate and
 * pressSpecial both reach onState7.
 */
public interface StateListener{
	public void onState0();
	public void onState1();
	public void onState2();
	public void onState10();
	public void onState4();
	public void onState5();
	public void onState3();
	public void onState6();
	public void onState7();
	public default void releaseAll(){onState0();}
	public default void pressLeft(){onState1();}
	public default void pressRight(){onState2();}
	public default void pressUp(){onState10();}
	public default void pressGuard(){onState4();}
	public default void pressDown(){onState4();}
	public default void pressCharge(){onState3();}
	public default void pressAttack(){onState5();}
	public default void pressJump(){onState5();}
	public default void pressSuper(){onState6();}
	public default void pressUltimate(){onState7();}
	public default void pressSpecial(){onState7();}
}

/**
 * Named combat events map onto eleven numbered slots with no slot 1; the constructor's
 * implementation plays the sound at the slot's index, so onHit plays entry 6 and onBegin and
 * onCharge both play entry 0.
 */
public interface ActionListener{
public void onSlot0();
public void onSlot2();
public void onSlot7();
public void onSlot6();
public void onSlot10();
public void onSlot11();
public void onSlot3();
public void onSlot5();
public void onSlot4();
public void onSlot8();
public void onSlot9();
public default void onBegin(){onSlot0();}
public default void onCharge(){onSlot0();}
public default void onPickup(){onSlot2();}
public default void onOrbCollected(){onSlot2();}
public default void onKnockdown(){onSlot3();}
public default void onThrowHit(){onSlot4();}
public default void onGrabbed(){onSlot5();}
public default void reset(){onSlot5();}
public default void onHit(){onSlot6();}
public default void onEnd(){onSlot7();}
public default void start(){onSlot7();}
public default void onHitFacingLeft(){onSlot8();}
public default void onFail(){onSlot9();}
public default void finish(){onSlot9();}
public default void onStart(){onSlot10();}
public default void onSkillStart(){onSlot10();}
public default void startGuard(){onSlot11();}
public default void onTeleport(){onSlot11();}
}
/**
 * Built in the constructor: each onStateN writes N into leftState, which getState and getStateFor
 * read back.
 */
public StateListener stateCallbacks;
public ActionListener attackCallbacks;
public List<Behavior> items;
public boolean overlapping=false;
/**
 * host, roster and screen all hold the same BattleSetup, set in the constructor.
 */
public BattleSetup host;
public BattleSetup roster;
public BattleSetup screen;
public Fighter player;
public Fighter leftFighter;
public Fighter rightFighter;
public BattleRenderer stage;
public BattleRenderer renderer;
/**
 * gravity and leftController refer to the same BattleStateMachine; its pushSpeed drives the left
 * fighter's move, as movement.verticalSpeed drives the right one.
 */
BattleStateMachine gravity;
EnemyAi movement;
BattleStateMachine leftController;
public CombatResolver collisions;
public boolean fighting=false;
TexturedAnimation spriteCache;
public float deltaTime=0f;
public int leftState=0;
public int rightState = 0;
/**
 * Static arena limits shared by every fighter and projectile: Fighter.move clamps to 0..480 when
 * its attackType is 1 or 5 and to -180..660 otherwise, while Projectile.update always clamps to
 * 0..480.
 */
public static float boundLow = 0;
public static float boundHigh = 480f;
public static float leftBound = -180f;
public static float rightBound = 480f + 180f;
public boolean paused = false;
public boolean ended = false;
public boolean roundOver = false;
public boolean needsRedraw = true; 
/**
 * True between startHitstun and endHitstun; while set, updateStep takes its hitstun branch instead
 * of the live-fighting one.
 */
public boolean swapped = false;
int pendingHits = 0;
/**
 * Highest leftFighter.perfectCount seen during live fighting; computeScore pays 200 points per
 * step of it.
 */
int maxCombo = 0;

public int getActiveButton(Fighter fighter) {
	return getStateFor(fighter);
}
/**
 * Any fighter other than leftFighter, null included, gets rightState.
 */
public int getStateFor(Fighter fighter) {	
	if(fighter ==leftFighter){
		return leftState;
	}
	else return rightState;
	
}
int difficulty;

public BattleController(BattleSetup host) {
	this.host=host;
	roster=host;
	screen=host;
	items  = new ArrayList<Behavior>();
	// In gameMode 1 the left fighter takes its starting health from the setup; otherwise Fighter's
	// default of 228 applies.
	if(CharacterSelectScreen.gameMode==1)leftFighter = new Fighter(this.host.leftStartX,host.getLeftStartY(),host.getPlayerOneWidth(),host.getPlayerOneHeight(),host.getLeftHealth());
	else leftFighter = new Fighter(this.host.leftStartX,host.getLeftStartY(),host.getPlayerOneWidth(),host.getPlayerOneHeight());
	rightFighter = new Fighter(this.host.rightStartX,host.getRightStartY(),host.getPlayerTwoWidth(),host.getPlayerTwoHeight());
	player=leftFighter;
	difficulty = host.getDifficulty();
	
	// lane is fixed per side, not per facing, and collidesFighters uses it to choose which side of
	// a fighter its reach box extends from.
	leftFighter.lane=1;
	rightFighter.lane=-1;
	
	// Starting facing assumes the left fighter begins on the left; updateFacing recomputes it on
	// every live frame.
	leftFighter.facing=1;
	rightFighter.facing=-1;
	
	
	
	leftFighter.cooldown = host.getLeftCooldown();
	leftFighter.lockTimer = host.getLeftLockTimer();
	rightFighter.cooldown = host.getRightCooldown();
	rightFighter.lockTimer = host.getRightLockTimer();
	
	gravity = new BattleStateMachine(this);
	leftController = gravity;
	movement = new EnemyAi(this);
	collisions= new CombatResolver(this);
	// Each onSlotN plays GameResources.soundEffects[N] through scaleSound, so the array needs at
	// least twelve entries for onSlot11.
	attackCallbacks = new ActionListener() {
		
		@Override
		public void onSlot9() {
			GameResources.scaleSound(GameResources.soundEffects[9]);
		}
		
		@Override
		public void onSlot8() {
			GameResources.scaleSound(GameResources.soundEffects[8]);
		}
		
		@Override
		public void onSlot7() {
			GameResources.scaleSound(GameResources.soundEffects[7]);
			
		}
		
		@Override
		public void onSlot6() {
			GameResources.scaleSound(GameResources.soundEffects[6]);
			
		}
		
		@Override
		public void onSlot5() {
			GameResources.scaleSound(GameResources.soundEffects[5]);
			
		}
		
		@Override
		public void onSlot4() {
			GameResources.scaleSound(GameResources.soundEffects[4]);
			
		}
		
		@Override
		public void onSlot3() {
			GameResources.scaleSound(GameResources.soundEffects[3]);
			
		}
		
		@Override
		public void onSlot2() {
			GameResources.scaleSound(GameResources.soundEffects[2]);
			
		}
		
		@Override
		public void onSlot11() {
			GameResources.scaleSound(GameResources.soundEffects[11]);
			
		}
		
		@Override
		public void onSlot10() {
			GameResources.scaleSound(GameResources.soundEffects[10]);
			
		}
		
		@Override
		public void onSlot0() {
			GameResources.scaleSound(GameResources.soundEffects[0]);
			
		}
	};
	// Writes only leftState; nothing in this class changes rightState from its initial 0.
	stateCallbacks= new StateListener() {
		
		@Override
		public void onState7() {
			leftState=7;
		}
		
		@Override
		public void onState6() {
			leftState=6;
		}
		
		@Override
		public void onState5() {
			leftState=5;
		}
		
		@Override
		public void onState4() {
			leftState=4;
		}
		
		@Override
		public void onState3() {
			leftState=3;
		}
		
		@Override
		public void onState2() {
			leftState=2;
		}
		
		@Override
		public void onState10() {
			leftState=10;
		}
		
		@Override
		public void onState1() {
			leftState=1;
		}

		@Override
		public void onState0() {
			leftState=0;
		}
	};
}

	
	private void updateStep() {
		// While paused nothing moves and needsRedraw is cleared.
		if(!paused){
		
			// With both fighters alive, each fighter moves before its controller updates, so a
			// fighter moves at the speed its controller left on the previous frame.
			if(fighting&&!swapped){
				if(rightFighter.deathState==0&&leftFighter.deathState==0){
					rightFighter.move(deltaTime,movement.verticalSpeed);
					movement.update(deltaTime);
					leftFighter.move(deltaTime,gravity.pushSpeed);
					gravity.update(deltaTime);
					// Facing is recomputed before snapToCenter because the meeting point is built
					// from each fighter's front edge, which depends on facing.
					updateFacing();
					snapToCenter();
					if(leftFighter.perfectCount>maxCombo)maxCombo=leftFighter.perfectCount;
				}else{

					// Once a fighter's deathState is 1 its move call only records the frame time;
					// it is knocked back by dash instead until getPortraitFrame reports 6, which
					// getRunAnimation sets on landing. Neither controller updates here, so the
					// survivor keeps its last speed.
					if(leftFighter.deathState==1){
						leftFighter.move(deltaTime,gravity.pushSpeed);
						rightFighter.move(deltaTime,movement.verticalSpeed);
						if(leftFighter.getPortraitFrame()!=6)leftFighter.dash(deltaTime);
						leftFighter.getRunAnimation();
						turnState=1;

				}
					else if(rightFighter.deathState==1){
						// The left fighter's defeat is checked first, so if both are down only the
						// left one is knocked back.
						leftFighter.move(deltaTime,gravity.pushSpeed);
						rightFighter.move(deltaTime,movement.verticalSpeed);
						if(rightFighter.getPortraitFrame()!=6)rightFighter.dash(deltaTime);
						rightFighter.getRunAnimation();
						turnState=1;

				}			
				}
			}else if(swapped){
				// Only the fighter whose actionState is not 4 moves, and only while the other's is
				// 4, with only its own controller updating; if neither or both are at 4, nothing
				// moves.
				if(leftFighter.actionState!=4){
				if(rightFighter.actionState==4){

			gravity.update(deltaTime);
			leftFighter.move(deltaTime,gravity.pushSpeed);
				}
				}		
				else{
					if((rightFighter.actionState!=4)){
					movement.update(deltaTime);
					rightFighter.move(deltaTime,movement.verticalSpeed);
					
					
					}
				}
				}
			else{


				// Outside fighting both fighters drift at their controllers' current speeds, but
				// no controller, facing or overlap logic runs.
				leftFighter.move(deltaTime,gravity.pushSpeed);
				rightFighter.move(deltaTime,movement.verticalSpeed);
				
			}
			needsRedraw=true;
		}else{
			needsRedraw=false;
		}
	}
	public int turnState;
	private void updateFacing() { // helper method flips direction
		// Equal x counts as the right fighter not being ahead, so it then faces right and the left
		// fighter faces left.
		if(rightFighter.center.x>leftFighter.center.x){
			leftFighter.facing=1;
			rightFighter.facing=-1;
		}else{
			leftFighter.facing=-1;
			rightFighter.facing=1;
		}
	}
	private void snapToCenter() {
float leftX = 0;
float rightX = 0;
// Example: left center 100, width 60, facing 1 gives a front edge of 130; right center 150, width
// 60, facing -1 gives 120; these average to 125, and a fighter whose getPortraitFrame is 1 is
// re-centred at 95 or 155 so its front edge sits at 125.
if(Collision.intersects(rightFighter.bounds, leftFighter.bounds)){
	overlapping=true;
	// An overlap also clears the AI's pending move target.
	if(movement.moveTargetX!=0){
		movement.moveTargetX=0;
	}
	leftX=(leftFighter.center.x+((leftFighter.width/2)*leftFighter.facing));
	rightX=(rightFighter.center.x+((rightFighter.width/2)*rightFighter.facing));
leftX = (leftX+(rightX))/2;
rightX=leftX;
}else{
	overlapping=false;
}
// rightX stays 0 when the boxes do not overlap, so no snapping happens then.
if(rightX!=0){
	if(leftFighter.getPortraitFrame()==1)leftFighter.center.x=leftX-(leftFighter.width/2)*leftFighter.facing;
	if(rightFighter.getPortraitFrame()==1)rightFighter.center.x=rightX-(rightFighter.width/2)*rightFighter.facing;
	
}
	}
	/**
	 * Finished items stay in the list and are skipped rather than removed.
	 */
	private void updateItems() {
		if(items.size()>0){
			for(int i=0;i<items.size();i++){
				if(!items.get(i).finished){
				items.get(i).update();
			}
				}
		}
		
	}
	
	
	/**
	 * Order matters: fighters move first, then the renderer's sprites are placed at the new
	 * centers, then items update.
	 */
	public void update(float deltaTime) {
		this.deltaTime=deltaTime; // time delta
		updateStep();
		stage.fighter1.setPosition(leftFighter.center.x,leftFighter.center.y);
		stage.fighter2.setPosition(rightFighter.center.x,rightFighter.center.y);
		updateItems();
		
		
		
	}
	
	/**
	 * Same as setStage; both store one renderer in stage and renderer.
	 */
	public void setRenderer(BattleRenderer stage) {
		setStage(stage);
	}
	public void setStage(BattleRenderer stage) {
		this.stage=stage;
		this.renderer=stage;
	}
	public boolean collidesBox(float distance, Rectangle focusBox,
			Rectangle collideBox) {
		// Widens focusBox by distance on both sides, keeping its height: lowerLeft.x 10, width 20
		// and distance 5 give a box from x 5 with width 30.
		Rectangle hitBox = new Rectangle( focusBox.lowerLeft.x-distance, focusBox.lowerLeft.y, focusBox.width+(2*distance), focusBox.height);
		return Collision.intersects(hitBox,collideBox);
		
	}

public boolean collidesFighters(float distance, Fighter focus, Fighter target) {
	float topX = 0;
	// A lane -1 fighter reaches left from its box's left edge and any other lane reaches right
	// from its right edge; the reach box is distance wide and starts half a height below the
	// fighter's bounds.
	if(focus.lane==-1)topX=-distance;
	else topX = focus.bounds.width;
	Rectangle hitBox = new Rectangle(focus.bounds.lowerLeft.x+topX, focus.bounds.lowerLeft.y-focus.bounds.height/2, distance, focus.bounds.height);
	return Collision.intersects(hitBox, target.bounds);
}
	
public void computeScore(){
	// Health is measured against 228, Fighter's default starting health.
	float healthPercent = ((leftFighter.health/228f)*100);
	
	int difficultyMultiplier=0;
	// Difficulty 2 adds 100 and difficulty 1 adds 50 to the health percentage; any other value
	// adds nothing.
	if(difficulty==2)difficultyMultiplier = 100;
	else if(difficulty==1)difficultyMultiplier=50;
	// Example: base points 1000, health 114 (50 percent) and difficulty 1 give 1000 × ((50 + 50) /
	// 100 + 1) = 2000 total, and scoreDivisor becomes 40.
	leftFighter.totalScore = (int) ((leftFighter.bonusA*200+leftFighter.hitsTaken*270+leftFighter.bonusB*400+leftFighter.bonusC*700+(maxCombo*200))*((healthPercent+difficultyMultiplier)/100+1));
	// Only gameMode 1 extends the static win streak.
	if(CharacterSelectScreen.gameMode==1)GameSettings.streak++;
	leftFighter.scoreDivisor=leftFighter.totalScore/50;
}
/**
 * Saves the fighter's frame for endHitstun, marks its hitEffect finished, and freezes every item
 * with state 4 after copying its savedState into resumeState.
 */
public void startHitstun(Fighter focus){
	focus.savedState=focus.frameIndex;
	focus.actionState=4;
	if(focus.hitEffect!=null)focus.hitEffect.markFinished();
	for(int i=0;i<items.size();i++){
		items.get(i).resumeState=items.get(i).savedState;
		items.get(i).state=4;
	}
	// Setting swapped switches updateStep to its hitstun branch.
	swapped=true;
}
public boolean withinDistance(int threshold) {
	return isSeparated(threshold);
}
/**
 * Returns true when the gap between the fighters' front edges is at most threshold. With facings 1
 * and -1, result is rightX minus leftX: edges at 130 and 170 give 40, so threshold 50 returns true
 * and 30 returns false. The sum is that gap only when the facings are opposite, as the constructor
 * and updateFacing set them.
 */
public boolean isSeparated(float threshold) {
	float leftX =  (leftFighter.center.x+leftFighter.facing*(leftFighter.width/2));
	float rightX = (rightFighter.center.x+rightFighter.facing*(rightFighter.width/2));
	float result = (rightX*leftFighter.facing)+(leftX*rightFighter.facing);
	boolean thres = false;
	if(result>threshold)thres=false;
	else thres=true;
	return thres;
	
}
/**
 * Freezes both fighters and every item the way startHitstun does, but leaves swapped and the hit
 * effects unchanged.
 */
void freezeFighters(){
	leftFighter.savedState=leftFighter.frameIndex;
	rightFighter.savedState=rightFighter.frameIndex;
	leftFighter.actionState=4;
	rightFighter.actionState=4;
	for(int i=0;i<items.size();i++){
		items.get(i).resumeState=items.get(i).savedState;
		items.get(i).state=4;
	}
}
public void pauseFighter(Fighter focus){
	startHitstun(focus);
}
public void resumeFighter(Fighter focus){
	endHitstun(focus);
}
/**
 * Reverses startHitstun: restores the saved frame, sets actionState and every item's state to 2,
 * and clears swapped so live fighting resumes.
 */
public void endHitstun(Fighter focus){
	focus.frameIndex=focus.savedState;
	focus.actionState=2;
	for(int i=0;i<items.size();i++){
		items.get(i).savedState=items.get(i).resumeState;
		items.get(i).state=2;
	}
	swapped=false;
}
public void resumeFighters(){
	unfreezeFighters();
}
/**
 * Reverses freezeFighters for both fighters and all items; swapped is not touched.
 */
void unfreezeFighters(){
	leftFighter.frameIndex=leftFighter.savedState;
	rightFighter.frameIndex=rightFighter.savedState;
	leftFighter.actionState=2;
	rightFighter.actionState=2;
	for(int i=0;i<items.size();i++){
		items.get(i).savedState=items.get(i).resumeState;
		items.get(i).state=2;
	}
}
}
