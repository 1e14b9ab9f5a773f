/*
 * Holds one combatant's position, health, meter, stamina, gauge, lives and animation state, and
 * the timed routines that change them. move applies horizontal speed and arena clamping only while
 * deathState is 0, then drains the damage trail and runs down the shake. After defeat, dash and
 * getRunAnimation drive the knockback fall, sharing recoil and recovering with getBlockAnimation.
 * Damage goes through applyHit, where meter absorbs hits before any overflow reaches takeDamage.
 * The timers frameRate (tickFrame and tickDefense) and animTimer (tickMeter and dash) are each
 * shared by two routines.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.DynamicGameObject;
import com.dravevo.animefinalbattle.framework.util.EffectPlayer;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSpriteSet;
import com.dravevo.animefinalbattle.gameLow.sprites.StageGate;

public class Fighter extends DynamicGameObject {
public int score=0;
public int kills = 0;
public int chain=0;
public int savedState=0;
/**
 * Returns deathState: 0 while standing, 1 once takeDamage empties health.
 */
public int getTexture() {
	return deathState;
}
/**
 * Every 0.02 seconds of accumulated time counts frameCount down by one from its initial 12,
 * stopping at 0; tickDefense also adds to and resets frameRate.
 */
public void tickFrame(float deltaTime){
	frameRate+=deltaTime;
	if(frameRate>=.02){
		frameRate=0;
		frameCount--;
		if(frameCount<=0)frameCount=0;
	}
}
public float offsetX = 0;
public float offsetY = 0;
public float velocityY = 0;
public boolean crouching = false;
public boolean airborne = false;
public boolean superArmor = false;
public boolean stunned = false;
public boolean canBlock = false;
public boolean attackBlocked = false;
public boolean facingRight = true;
public boolean active = false;
public boolean waitingForHit = false;

public CharacterSpriteSet animationHit;
public CharacterSpriteSet animationIdle;
public CharacterSpriteSet animationGuard;
float frameRate = 0f;
int cooldown;
int lockTimer;
int attackType;
int deathState;
int damageTaken = 0;
int shakeAmount=0;
boolean shaked = false;
public int hitCount = 0;
public int lane;
public int facing;
public float distanceMoved=0f;
public float lastStep=0f;
float animTimer = 0f;
float hitTimer = 0f;
float knockback = 0f;
float damageCount = 0;
float damageTimer=0;
float damageFreq=0f;
float shakeTimer=0f;
float dashDistance=0f;
float recoil = 0;
float shakeEffect=0f;
public float spareFloat=0f;
boolean recovering = false;
public float maxSpeed = 15;
public boolean invincible = false;
int attackPower=1;
int defense=3;
public int comboCount = 0;
boolean comboTimeStart= false;
boolean animationDone = true;
public boolean blocking= false;
public boolean guarding = false;
public int actionState = 0;
public int frameIndex = 0;
public Projectile hitEffect= null;
public StageGate hitbox = null;
public boolean locked = false;
boolean hitFreeze = true;
public EffectPlayer timer = new EffectPlayer();
public boolean frozen= false;
public boolean hitLocked = false;
public boolean jumping = false;
public float hitDelay=.1f;
public boolean lowHealthFlag = false;
public boolean grounded = true;
public boolean lowHealthArmed = true;
int totalScore=0;
int frameCount=12;
int hitsTaken = 0;
int bonusA=0;
int bonusB=0;
int bonusC=0;
int scoreDivisor=0;
int perfectCount=0;
public boolean dying = false;
public float width;
public float height;

int health;//healthbar
int stamina;//stamina bar
int lives;//lifecount
int meter;//meterCount
int gauge;
public int animationId;
private int fallState;
public float impactX;
public float impactY;
public float bounceX;
public float bounceY;
/**
 * Default starting values: health 228, stamina 114, lives 4, meter 72, gauge 0; the other
 * constructor differs only in taking health.
 */
public Fighter(float x, float y, float width, float height) {
	super(x, y, width, height);
	this.width=width;
	this.height=height;
	health = 228;
	stamina = 114;
	lives=4;
	meter = 72;
	gauge = 0;
	setDeathState(0);
	animationId=0;
}
public Fighter(float x, float y, float width, float height,int health){
	super(x, y, width, height);
	this.width=width;
	this.height=height;
	this.health = health;
	stamina = 114;
	lives=4;
	meter = 72;
	gauge = 0;
	setDeathState(0);
	animationId=0;
}

/**
 * All motion needs deathState 0; lastStep and distanceMoved record delta on every call, so
 * distanceMoved sums time.
 */
public void move(float delta,float verticalSpeedCurrent){
	lastStep=delta;
if(getTexture()==0){ // if battle isn't over
	
	// Speed is scaled by ten: a controller speed of 3 gives 30 units per second, or 15 units over
	// a 0.5 second frame.
	velocity.set((verticalSpeedCurrent/10)*100,0);//apply speed
	center.add(velocity.x*delta,0);//increment position
	bounds.lowerLeft.set(this.center).offset(bounds.width/2,bounds.height/2);
	// attackType 1 or 5 keeps the fighter within 0..480; any other type allows -180..660. Each
	// limit is inset by half the width so the whole body stays inside.
	if(attackType==1||attackType==5){
		if(center.x<(BattleController.boundLow+(this.width/2)))center.x=BattleController.boundLow+(this.width/2);
		if(center.x>(BattleController.boundHigh-(this.width/2)))center.x=BattleController.boundHigh-(this.width/2);
	}
	else{
		if(center.x<(BattleController.leftBound+(this.width/2)))center.x=BattleController.leftBound+(this.width/2);
	if(center.x>(BattleController.rightBound-(this.width/2)))center.x=BattleController.rightBound-(this.width/2);	
}

	accumulateDamage(delta);
	tickShake(delta);
	
	
}	
	distanceMoved+=delta;
}
/**
 * At frame 0 it sets waitingForHit, starts timer if idle and stores delta as hitDelay; the flag
 * clears only when frameIndex equals tofindState exactly.
 */
public void updateAttack(float delta, int tofindState){
	if(frameIndex==0){
		waitingForHit=true;
		if(!timer.isRunning())timer.start();
		hitDelay=delta;
	}else if(frameIndex==tofindState) waitingForHit = false;
}
public void setDeathState(int deathState) {
	this.deathState = deathState;
}
public void drainGauge(int dec,float deltaTime){
	tickDefense(dec,deltaTime);
}
/**
 * Removes dec from gauge once per 0.2 seconds of accumulated time, never going below 0.
 */
public void tickDefense(int dec,float deltaTime){
	frameRate+=deltaTime;
	if(frameRate>=.2){
		frameRate=0;
		gauge-=dec;
		if(gauge<=0)gauge=0;
	}
}
/**
 * Works like updateAttack, but attack power is 1 from frame 0 and becomes attackPower at frame
 * tofindState.
 */
public void triggerGuard(int attackPower, float delta, int tofindState){
	if(frameIndex==0){
		waitingForHit=true;
		setAttackPower(1);
		if(!timer.isRunning())timer.start();
		hitDelay=delta;
	}else if(frameIndex==tofindState){
		setAttackPower(attackPower);
		waitingForHit = false;
	}
	
}
private void getBlockAnimation(){ // rises by 30 in steps of 5, then drops back in steps of 10
	// Called once per dash step: six calls rise to 30, the seventh sets recovering and drops to
	// 20, two more reach 0, and the tenth clears recovering and returns, leaving y where it
	// started.
	if(recoil!=30&&!recovering){
		center.y+=5;
		recoil+=5;
		
	}else{
		recovering=true;
		if(recoil==0){
		
			recovering=false;
			return;
			}
			center.y-=10;
			recoil-=10;
			
	}
		
	}
/**
 * Both this and getState return attackType; 6 marks a landed knockdown and 3 an emptied meter.
 */
public int getPortraitFrame() {
	return attackType;
}
public int getState() {
	return attackType;
}
public void setAttackType(int type){
	attackType=type;
}


public void tickHitstun(float deltaTime){ // regains life slowly
	hitTimer+=deltaTime;
	// One life returns per 15 seconds of hitTimer; loseLife resets the timer, so each loss
	// restarts the wait.
	if(hitTimer>15f){
		lives++;
		hitTimer=0;
	}
}
/**
 * Lives regenerate only while below 4.
 */
public void tickIfAlive(float deltaTime){
	if(lives<4)tickHitstun(deltaTime);
}
/**
 * damageTaken grows by each hit, or is set to the remaining health when the hit is lethal, and
 * accumulateDamage drains it after a 0.6 second pause.
 */
public void takeDamage(int amount) {
		damageTaken+=amount;
				damageTimer=.6f;
				damageFreq=.08f;
				
				if(amount>=health){
					damageTaken=health;
				}
			
		
		health-=amount;
		if(health<=0){
			health=0;
			setDeathState(1);
	}
		// Fires the first time health is 90 or less: sets lowHealthFlag and refills stamina to
		// 114, and clearing lowHealthArmed keeps it from repeating while that flag stays false.
		if(lowHealthArmed&&health<=90){
			
		lowHealthFlag=true;
		lowHealthArmed=false;
		stamina=114;

		}
		
	}
public float getWalkAnimation() {
	return knockback;
}

/**
 * Counts a perfect toward maxCombo and starts a shake of 50 that tickShake runs down.
 */
public void getChargeAnimation(){
	perfectCount++;
	shaked=true;
	shakeAmount=50;
}

/**
 * Adds one meter per second of accumulated animTimer, and sets animationDone once meter is 18 or
 * more.
 */
public void tickMeter(float deltaTime) {
	animTimer+=deltaTime;
	if(animTimer>1f){
		meter++;
		animTimer=0f;
		if(meter>=18)animationDone=true;
	}
}
/**
 * drainStamina and restoreStamina together keep stamina within 0..114.
 */
public void drainStamina(int amount){
	stamina-=amount;
	if(stamina<=0){
		stamina=0;
	}
}
public int getDashAnimation() {
	return attackPower;
}
public int getComboLevel() {
	return attackPower;
}
public void setKnockback(float knock) {
	knockback=knock;
}
public void setHitstunLength(float knock) {
	knockback=knock;
}
public float getHitstunLength() {
	return knockback;
}


/**
 * Meter refills only below 72 and not while animationId is 9 or 10; at 72 or more, animationDone
 * is set instead.
 */
public void tickRecovery(float timeDelta){
	if(meter<72){
		if(animationId==9||animationId==10){
			return;
		}
		tickMeter(timeDelta);
	}else{
		animationDone=true;
	}
	
}
public void restoreStamina(int amount) {
	stamina+=amount;
	if(stamina>=114){
		stamina=114;
	}
	}
/**
 * Each loss also counts toward hitsTaken, which computeScore rates at 270 points apiece; lives
 * never drop below 0.
 */
public void loseLife(int amount){
	lives-=amount;
	hitsTaken++;
	hitTimer=0f;
	if(lives<=0){
		lives=0;
		
	}
}
public int getSpecialAnimation() {
	return defense;
}
public int getStance() {
	return defense;
}
/**
 * After takeDamage's 0.6 second pause, damageTaken drops by 2 each time damageCount passes
 * damageFreq, and damageFreq halves after every drop (0.08, then 0.04, then 0.02 seconds), so the
 * drain speeds up until the next hit resets it.
 */
public void accumulateDamage(float deltaTime){
	if(damageTaken>0){
		damageTimer-=deltaTime;
		if(damageTimer<=0){
			damageCount+=deltaTime;
			if(damageCount>damageFreq){
				
					if(damageTaken>0)damageTaken-=2;
				damageFreq/=2;
				damageCount=0f;
			}
		}
	}
}

/**
 * This overload and checkLanding only run getRunAnimation.
 */
public void tickFrame(){
	getRunAnimation();
}
public void checkLanding(){
	getRunAnimation();
}
// picks the knockdown animation: 15 while pushed back, 16 while falling, 17 once landed
public void getRunAnimation(){
	// During a knockback dash, dashDistance up to 60 shows 15; from 70 the recoil is falling,
	// giving 16 and setting fallState; at 100 recoil is back to 0, so 17 is chosen, dashDistance
	// resets, and attackType 6 stops updateStep from calling dash.
	if(dashDistance<=60&&!recovering){
		animationId=15;
	}else{
		if(recoil==0){
			if(fallState==1){
				animationId=17;
				setAttackType(6);
				comboTimeStart=false;
				fallState=0;
				dashDistance=0;
			}
			return;
		}
		fallState=1;
		animationId=16;
	}
	}

/**
 * Every 0.1 seconds pushes the fighter 10 units against its facing and steps the vertical bounce,
 * for ten steps until dashDistance reaches 100.
 */
public void dash(float deltaTime) {
	animTimer+=deltaTime;
	if(animTimer>=0.1&&dashDistance!=100){
		center.x-=facing*10;
		getBlockAnimation();
		dashDistance+=10;
		bounds.lowerLeft.set(this.center).offset(bounds.width/2,bounds.height/2);
		animTimer=0f;
	}
}
/**
 * Meter absorbs hits first: with meter 72, a hit of 50 leaves 22, while a hit of 80 passes 8 to
 * takeDamage, empties meter, clears animationDone and sets attackType 3.
 */
public void applyHit(int attackAmount){
	if(attackAmount>=meter){
takeDamage(attackAmount-meter);
meter=0;
animationDone=false;
setAttackType(3);
return;

}
	meter-=attackAmount;
	
	
	
}
/**
 * gauge is capped at 83.
 */
public void addGauge(int power) {
	gauge+=power;
	if(gauge>=83)gauge = 83;
}

/**
 * Every 0.01 seconds shakeAmount drops by 4; from 50 it falls below 0 on the 13th step, where it
 * is clamped to 0 and shaking ends.
 */
public void tickShake(float deltaTime){
	if(shaked){
		shakeTimer+=deltaTime;
		if(shakeTimer>=.01){
			shakeAmount-=4;
			if(shakeAmount<0){
				shakeAmount=0;
				shaked=false;
			}
				shakeTimer = 0;
		}
	}
}
public void setAttackPower(int attackPower) {
	this.attackPower = attackPower;
}
public void setDefense(int defense) {
	this.defense = defense;
}


}
