/*
 * Lets the player move and resize the on-screen battle controls, then saves the result and starts
 * a battle screen. The screen begins in an intro mode that only shows instructions; the first type
 * 1 touch event switches it to the editing mode. In editing mode, update feeds touch events
 * through a hit-test chain over Circle shapes. That chain selects a control, moves it by rewriting
 * the coordinates in GameSettings, and steps its size with the plus and minus circles. present
 * reads the same GameSettings values each frame, so every edit shows on the next frame.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.Input.TouchEvent;
import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;
import com.dravevo.animefinalbattle.framework.impl.Screen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The coordinates and sizes of the controls live in static GameSettings fields; the Circle fields
 * here are only hit areas whose centers are kept in step with those values.
 */
public class ControlSettingsScreen extends Screen {
	
	/**
	 * One hit circle per control; in the pad layout the first three sit on the d-pad and the other
	 * five on the button pad.
	 */
	private Circle leftBtn;
	private Circle upBtn;
	private Circle rightBtn;
	private Circle guardBtn;
	private Circle chargeBtn;
	private Circle attackBtn;
	private Circle ultimateBtn;
	private Circle superBtn;
	/**
	 * Toggles the overlay menu; its center (224,268) lies close to the settings icon drawn at
	 * (240,284).
	 */
	private Circle menuBtn = new Circle(224,268,48);
	/**
	 * 1 runs the instruction screen, 2 runs the editor; update and present both switch on this
	 * value.
	 */
	int mode = 1;
	/**
	 * Selection codes stored in selectedButton; the plus, minus and drag switches match on the
	 * same numbers written as literals.
	 */
	private static final int NONE = 0;
	private static final int LEFT = 1;
	private static final int UP = 2;
	private static final int RIGHT = 3;
	private static final int GUARD = 4;
	private static final int CHARGE = 5;
	private static final int ATTACK = 6;
	private static final int ULTIMATE = 7;
	private static final int SUPER = 8;
	/**
	 * DPAD and GPAD select a whole pad, so one drag or size step moves or scales every circle on
	 * it.
	 */
	private static final int DPAD = 9;
	private static final int GPAD = 10;
	/**
	 * Stays NONE until a control is touched, so plus, minus and drags do nothing before that.
	 */
	private int selectedButton = NONE;
	/**
	 * Copied from GameSettings.buttonSet at construction: 0 draws single buttons, 1 draws the two
	 * pads, and the exit path writes it back.
	 */
	private int layout;
	/**
	 * Size controls; they start near the origin and only move beside the selection once a type 2
	 * event moves a control.
	 */
	private Circle plusBtn;
	private Circle minusBtn;
	/**
	 * Exit and reset share their centers with the "Done" and "Reset" labels drawn in present.
	 */
	private Circle exitBtn;
	private Circle resetBtn;
	/**
	 * Shared by the menu button and the back button; while true, type 2 events move nothing.
	 */
	private boolean menuOpen = false;
	/**
	 * Last touch position used for a move, in world coordinates.
	 */
	private float touchX = 0;
	private float touchY = 0;
	/**
	 * Position of the magnifier image, placed up and to the right of the control being moved.
	 */
	private float magnifyX = 0;
	private float magnifyY = 12;
	private boolean magnifying = false;
	/**
	 * Set when plus or minus is hit and cleared on the next type 1 event, so the touch that steps
	 * a size cannot also move the control.
	 */
	private boolean adjusting = false;
	/**
	 * One instance reused for every event; each event overwrites it and converts it to world
	 * coordinates in place.
	 */
	private TouchPoint touchPoint = new TouchPoint();

	/**
	 * Builds hit circles from the stored layout; call syncHitCircles later to move them, since
	 * nothing else rebuilds them.
	 */
	ControlSettingsScreen(Game game) {
		super(game);
		// Radius is size times 16, e.g. size 1.0 gives 16 and size 1.4 gives 22.4; the radius is
		// set only here, so later size steps do not change it.
		if(GameSettings.buttonSet == 0){
			leftBtn = new Circle(GameSettings.leftBtnX, GameSettings.leftBtnY, (GameSettings.leftBtnSize * 16));
			upBtn = new Circle(GameSettings.upBtnX, GameSettings.upBtnY, (GameSettings.upBtnSize * 16));
			rightBtn = new Circle(GameSettings.rightBtnX, GameSettings.rightBtnY, (GameSettings.rightBtnSize * 16));
			guardBtn = new Circle(GameSettings.guardBtnX, GameSettings.guardBtnY, (GameSettings.guardBtnSize * 16));
			chargeBtn = new Circle(GameSettings.chargeBtnX, GameSettings.chargeBtnY, (GameSettings.chargeBtnSize * 16));
			attackBtn = new Circle(GameSettings.attackBtnX, GameSettings.attackBtnY, (GameSettings.attackBtnSize * 16));
			// ultimateBtn follows the super coordinates and superBtn the ultimate ones; the drag
			// cases 7 and 8 keep the same pairing.
			ultimateBtn = new Circle(GameSettings.superBtnX, GameSettings.superBtnY, (GameSettings.superBtnSize * 16));
			superBtn = new Circle(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, (GameSettings.ultimateBtnSize * 16));
		}else{
			// Pad circles use fixed offsets from the pad origin, e.g. dpad at (100,60) puts
			// leftBtn at (74,45) and upBtn at (100,75).
			leftBtn = new Circle(GameSettings.dpadX -26, GameSettings.dpadY-15, 25);
			upBtn = new Circle(GameSettings.dpadX, GameSettings.dpadY+15, 20);
			rightBtn = new Circle(GameSettings.dpadX +26, GameSettings.dpadY-15, 25);
			attackBtn = new Circle(GameSettings.gpadX + 38, GameSettings.gpadY, 20);
			chargeBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY, 20);
			guardBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY-39, 20);
			ultimateBtn = new Circle(GameSettings.gpadX -37, GameSettings.gpadY, 20);
			superBtn = new Circle(GameSettings.gpadX, GameSettings.gpadY+37, 20);
		}
		this.layout = GameSettings.buttonSet;
		plusBtn = new Circle(0,0,16);
		minusBtn = new Circle(0,24,16);
		exitBtn = new Circle(240,120,30);
		resetBtn = new Circle(240,160,30);
	}

	/**
	 * Moves only the centers back onto GameSettings; radii stay as the constructor set them.
	 */
	private void syncHitCircles() {
		if(layout == 0){
			leftBtn.center.set(GameSettings.leftBtnX, GameSettings.leftBtnY);
			upBtn.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
			rightBtn.center.set(GameSettings.rightBtnX, GameSettings.rightBtnY);
			guardBtn.center.set(GameSettings.guardBtnX, GameSettings.guardBtnY);
			chargeBtn.center.set(GameSettings.chargeBtnX, GameSettings.chargeBtnY);
			attackBtn.center.set(GameSettings.attackBtnX, GameSettings.attackBtnY);
			ultimateBtn.center.set(GameSettings.superBtnX, GameSettings.superBtnY);
			superBtn.center.set(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY);
		}else{
			leftBtn.center.set(GameSettings.dpadX - 26, GameSettings.dpadY - 15);
			upBtn.center.set(GameSettings.dpadX, GameSettings.dpadY + 15);
			rightBtn.center.set(GameSettings.dpadX + 26, GameSettings.dpadY - 15);
			attackBtn.center.set(GameSettings.gpadX + 38, GameSettings.gpadY);
			chargeBtn.center.set(GameSettings.gpadX, GameSettings.gpadY);
			guardBtn.center.set(GameSettings.gpadX, GameSettings.gpadY-39);
			ultimateBtn.center.set(GameSettings.gpadX -37, GameSettings.gpadY);
			superBtn.center.set(GameSettings.gpadX, GameSettings.gpadY+37);
		}
	}
	
	/**
	 * Any type 1 event in the batch switches to editing; the converted touch point is not used
	 * here.
	 */
	private void handleIntroTouches() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();	
		// Key events are fetched and their result ignored.
		game.getInput().getKeyEvents();

		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);				
			touchPoint.set(event.x, event.y);
			// Hit tests below compare against circles in world space, so every event is converted
			// first.
			renderContext.camera.toWorld(touchPoint);
			if(event.type == 1){
				mode = 2;
			}				
		}	
	}
	
	/**
	 * Each branch that acts returns at once, so later events in the same batch are skipped after
	 * the first handled one.
	 */
	private void handleGameTouches() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();	
		game.getInput().getKeyEvents();

		for(int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);				
			touchPoint.set(event.x, event.y);
			renderContext.camera.toWorld(touchPoint);
			// Type 1 events handle the menu button and, while the menu is open, the exit and reset
			// circles.
			if(event.type == 1){
				adjusting = false;
				if(Collision.isTouching(menuBtn, touchPoint)){
					GameResources.playSound(GameResources.clickSound);
					menuOpen = !menuOpen;
					return;
				}
				if(menuOpen){
					if(Collision.isTouching(exitBtn, touchPoint)){
						GameResources.playSound(GameResources.clickSound);
		            	// Writes the edited layout back before saving, so the save and the new
		            	// BattleScreen see it.
		            	GameSettings.buttonSet = layout;
		            	GameSettings.saveButtonLayout();
		            	game.setScreen(new BattleScreen(game, 0));
		            	return;
					}else if(Collision.isTouching(resetBtn, touchPoint)){
						GameResources.playSound(GameResources.clickSound);
						// Reset changes GameSettings, so the circles are synced and the selection
						// and magnifier cleared to match.
						GameSettings.resetButtonLayout();
						syncHitCircles();
						selectedButton = NONE;
						magnifyX = 0;
						magnifyY = 12;
						magnifying = false;
						return;
					}
				}
			}
		
			// Type 0 events pick what to edit; the test order sets priority, so a control that
			// overlaps plus or minus wins.
			if(event.type == 0){
				// Touching the menu button clears the selection without toggling the menu, which
				// only type 1 events do.
				if(Collision.isTouching(menuBtn, touchPoint)){
					selectedButton = NONE;
					return;
				}else if(Collision.isTouching(leftBtn, touchPoint)){
					// Reads GameSettings.buttonSet, which the constructor copied into layout; when
					// it is 1, any d-pad circle selects DPAD and any button-pad circle selects
					// GPAD.
					if(GameSettings.buttonSet == 1){
						selectedButton = DPAD;
					}else{
						selectedButton = LEFT;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(upBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = DPAD;
					}else{
						selectedButton = UP;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(rightBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = DPAD;
					}else{
						selectedButton = RIGHT;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(guardBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = GPAD;
					}else{
						selectedButton = GUARD;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(chargeBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = GPAD;
					}else{
						selectedButton = CHARGE;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(attackBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = GPAD;
					}else{
						selectedButton = ATTACK;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(ultimateBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = GPAD;
					}else{
						selectedButton = ULTIMATE;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(superBtn, touchPoint)){
					if(GameSettings.buttonSet == 1){
						selectedButton = GPAD;
					}else{
						selectedButton = SUPER;
					}
					magnifying = true;
					return;
				}else if(Collision.isTouching(plusBtn, touchPoint)){
					adjusting = true;
					switch(selectedButton){
					case 0:
						break;
					case 1:
						// The limit is checked before adding, so a size just under 2 can still
						// step to about 2.2; from 1.0 the steps run 1.2, 1.4, 1.6, 1.8, then about
						// 2.0.
						if(GameSettings.leftBtnSize < 2){
							GameSettings.leftBtnSize = (float) (GameSettings.leftBtnSize + .2);
						}
						break;
					case 2:
						if(GameSettings.upBtnSize < 2){
							GameSettings.upBtnSize = (float) (GameSettings.upBtnSize + .2);
						}
						break;
					case 3:
						if(GameSettings.rightBtnSize < 2){
							GameSettings.rightBtnSize = (float) (GameSettings.rightBtnSize + .2);
						}
						break;
					case 4:
						if(GameSettings.guardBtnSize < 2){
							GameSettings.guardBtnSize = (float) (GameSettings.guardBtnSize + .2);
						}
						break;
					case 5:
						if(GameSettings.chargeBtnSize < 2){
							GameSettings.chargeBtnSize = (float) (GameSettings.chargeBtnSize + .2);
						}
						break;
					case 6:
						if(GameSettings.attackBtnSize < 2){
							GameSettings.attackBtnSize = (float) (GameSettings.attackBtnSize + .2);
						}
						break;
					case 7:
						if(GameSettings.superBtnSize < 2){
							GameSettings.superBtnSize = (float) (GameSettings.superBtnSize + .2);
						}
						break;
					case 8:
						if(GameSettings.ultimateBtnSize < 2){
							GameSettings.ultimateBtnSize = (float) (GameSettings.ultimateBtnSize + .2);
						}
						break;
					case 9:
						if(GameSettings.dpadSize < 2){
							GameSettings.dpadSize = (float) (GameSettings.dpadSize + .2);
						}
						break;
					case 10:
						if(GameSettings.gpadSize < 2){
							GameSettings.gpadSize = (float) (GameSettings.gpadSize + .2);
						}
						break;
					default:
						break;
					}
					return;
				}else if(Collision.isTouching(minusBtn, touchPoint)){
					adjusting = true;
					switch(selectedButton){
					case 0:
						break;
					case 1:
						// Checked before subtracting, so a size a little above 0.6 steps down to
						// about 0.4.
						if(GameSettings.leftBtnSize > .6){
							GameSettings.leftBtnSize = (float) (GameSettings.leftBtnSize - .2);
						}
						break;
					case 2:
						if(GameSettings.upBtnSize > .6){
							GameSettings.upBtnSize = (float) (GameSettings.upBtnSize - .2);
						}
						break;
					case 3:
						if(GameSettings.rightBtnSize > .6){
							GameSettings.rightBtnSize = (float) (GameSettings.rightBtnSize - .2);
						}
						break;
					case 4:
						if(GameSettings.guardBtnSize > .6){
							GameSettings.guardBtnSize = (float) (GameSettings.guardBtnSize - .2);
						}
						break;
					case 5:
						if(GameSettings.chargeBtnSize > .6){
							GameSettings.chargeBtnSize = (float) (GameSettings.chargeBtnSize - .2);
						}
						break;
					case 6:
						if(GameSettings.attackBtnSize > .6){
							GameSettings.attackBtnSize = (float) (GameSettings.attackBtnSize - .2);
						}
						break;
					case 7:
						if(GameSettings.superBtnSize > .6){
							GameSettings.superBtnSize = (float) (GameSettings.superBtnSize - .2);
						}
						break;
					case 8:
						if(GameSettings.ultimateBtnSize > .6){
							GameSettings.ultimateBtnSize = (float) (GameSettings.ultimateBtnSize - .2);
						}
						break;
					case 9:
						if(GameSettings.dpadSize > .6){
							GameSettings.dpadSize = (float) (GameSettings.dpadSize - .2);
						}
						break;
					case 10:
						if(GameSettings.gpadSize > .6){
							GameSettings.gpadSize = (float) (GameSettings.gpadSize - .2);
						}
						break;
					default:
						break;
					}
					return;
				}
			}
			// Type 2 events move the selected control to the touch point, unless a size step or
			// the open menu blocks it.
			if(event.type == 2){
				if(!adjusting && !menuOpen){
				if(!menuOpen){
					touchX = touchPoint.x;
					touchY = touchPoint.y;
					// Single buttons set the magnifier 32 units up and right and break to the
					// shared plus/minus placement below; the pads use 48 and place plus/minus
					// themselves, then continue.
					switch(selectedButton){
					// With nothing selected, the event is skipped and the loop goes on to the next
					// one.
					case 0:
						continue;
					// Example: dragging to (100,60) puts the magnifier at (132,92), plus at
					// (132,108) and minus at (132,76).
					case 1:
						GameSettings.leftBtnX = touchX;
						GameSettings.leftBtnY = touchY;
						magnifyX = GameSettings.leftBtnX + 32;
						magnifyY = GameSettings.leftBtnY + 32;
						leftBtn.center.set(GameSettings.leftBtnX, GameSettings.leftBtnY);
						break;
					case 2:
						GameSettings.upBtnX = touchX;
						GameSettings.upBtnY = touchY;
						magnifyX = GameSettings.upBtnX + 32;
						magnifyY = GameSettings.upBtnY + 32;
						upBtn.center.set(GameSettings.upBtnX, GameSettings.upBtnY);
						break;
					case 3:
						GameSettings.rightBtnX = touchX;
						GameSettings.rightBtnY = touchY;
						magnifyX = GameSettings.rightBtnX + 32;
						magnifyY = GameSettings.rightBtnY + 32;
						rightBtn.center.set(GameSettings.rightBtnX, GameSettings.rightBtnY);
						break;
					case 4:
						GameSettings.guardBtnX = touchX;
						GameSettings.guardBtnY = touchY;
						magnifyX = GameSettings.guardBtnX + 32;
						magnifyY = GameSettings.guardBtnY + 32;
						guardBtn.center.set(GameSettings.guardBtnX, GameSettings.guardBtnY);
						break;
					case 5:
						GameSettings.chargeBtnX = touchX;
						GameSettings.chargeBtnY = touchY;
						magnifyX = GameSettings.chargeBtnX + 32;
						magnifyY = GameSettings.chargeBtnY + 32;
						chargeBtn.center.set(GameSettings.chargeBtnX, GameSettings.chargeBtnY);
						break;
					case 6:
						GameSettings.attackBtnX = touchX;
						GameSettings.attackBtnY = touchY;
						magnifyX = GameSettings.attackBtnX + 32;
						magnifyY = GameSettings.attackBtnY + 32;
						attackBtn.center.set(GameSettings.attackBtnX, GameSettings.attackBtnY);
						break;
					case 7:
						// Case 7 writes the super coordinates and moves ultimateBtn, matching the
						// pairing set in the constructor.
						GameSettings.superBtnX = touchX;
						GameSettings.superBtnY = touchY;
						magnifyX = GameSettings.superBtnX + 32;
						magnifyY = GameSettings.superBtnY + 32;
						ultimateBtn.center.set(GameSettings.superBtnX, GameSettings.superBtnY);
						break;
					case 8:
						GameSettings.ultimateBtnX = touchX;
						GameSettings.ultimateBtnY = touchY;
						magnifyX = GameSettings.ultimateBtnX + 32;
						magnifyY = GameSettings.ultimateBtnY + 32;
						superBtn.center.set(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY);
						break;
					case 9:
						// Moves all three d-pad circles together; the offsets are fixed and do not
						// follow dpadSize.
						GameSettings.dpadX = touchX;
						GameSettings.dpadY = touchY;
						// Example: dpad at (100,60) gives the magnifier (148,108), plus (148,132)
						// and minus (148,84).
						magnifyX = GameSettings.dpadX + 48;
						magnifyY = GameSettings.dpadY + 48;
						leftBtn.center.set(GameSettings.dpadX - 26, GameSettings.dpadY - 15);
						upBtn.center.set(GameSettings.dpadX, GameSettings.dpadY + 15);
						rightBtn.center.set(GameSettings.dpadX + 26, GameSettings.dpadY - 15);
						plusBtn.center.set(magnifyX, magnifyY + 24);
						minusBtn.center.set(magnifyX, magnifyY - 24);
						continue;
					case 10:
						GameSettings.gpadX = touchX;
						GameSettings.gpadY = touchY;
						magnifyX = GameSettings.gpadX + 48;
						magnifyY = GameSettings.gpadY + 48;
						attackBtn.center.set(GameSettings.gpadX + 38, GameSettings.gpadY);
						chargeBtn.center.set(GameSettings.gpadX, GameSettings.gpadY);
						guardBtn.center.set(GameSettings.gpadX, GameSettings.gpadY-39);
						ultimateBtn.center.set(GameSettings.gpadX -37, GameSettings.gpadY);
						superBtn.center.set(GameSettings.gpadX, GameSettings.gpadY+37);
						plusBtn.center.set(magnifyX, magnifyY + 24);
						minusBtn.center.set(magnifyX, magnifyY - 24);
						continue;
					default:
						continue;
					}
					// single buttons keep the size controls closer than the pads do
					plusBtn.center.set(magnifyX, magnifyY + 16);
					minusBtn.center.set(magnifyX, magnifyY - 16);
				}
			}
			}
		}	
	}

	/**
	 * Only dispatches on mode; no time-based work is done.
	 */
	@Override
	public void update(float deltaTime) {
		switch(mode){
		case 1:
			handleIntroTouches();
		break;
		case 2:
			handleGameTouches();
		break;
		}
	}
	
	/**
	 * Draws static life bars for both sides as a backdrop for the controls; the right side mirrors
	 * the left with an extra -1 argument.
	 */
	private void drawLifebars(){
		renderContext.graphics.drawImage(118, 280, 206,64, renderContext.assets.getRegion("lifebar"));
		
		renderContext.graphics.drawImage(92, 280, 24,24, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(108, 280, 24,24, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(124, 280, 24,24, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(140, 280, 24,24, renderContext.assets.getRegion("lifebar_teleport"));
		

		// Draws 114 segments 13 wide, one unit apart, so they overlap into a solid bar from x=92
		// to 205.
		for(int i=0; i!=114; i++){
		renderContext.graphics.drawImage(92+i, 300, 13, 12, renderContext.assets.getRegion("lifebar_green_point"));
		}
		for(int i=0; i!=114; i++){
		renderContext.graphics.drawImage(87+i, 268, 13, 12, renderContext.assets.getRegion("lifebar_blue_point"));
		}
		for(int i=0; i!=4; i++){
		// Four markers at x = 91, 107, 123 and 139, near the four teleport icons drawn above.
		renderContext.graphics.drawImage(91+(i*16), 284, 9, 9, renderContext.assets.getRegion("lifebar_teleport_point"));
		}
		
		
		// Same elements as the left set, with x positions mirrored around the screen center.
		renderContext.graphics.drawImage(360, 280, 206,64, -1, renderContext.assets.getRegion("lifebar"));
		
		renderContext.graphics.drawImage(341, 280, 24,24, -1, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(357, 280, 24,24, -1, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(373, 280, 24,24, -1, renderContext.assets.getRegion("lifebar_teleport"));
		renderContext.graphics.drawImage(389, 280, 24,24, -1, renderContext.assets.getRegion("lifebar_teleport"));
		

		for(int i=0; i!=114; i++){
		// Steps leftward from 386, so this bar mirrors the left one.
		renderContext.graphics.drawImage(386-i, 300, 13, 12, -1, renderContext.assets.getRegion("lifebar_green_point"));
		}
		for(int i=0; i!=114; i++){
		renderContext.graphics.drawImage(391-i, 268, 13, 12, -1, renderContext.assets.getRegion("lifebar_blue_point"));
        }
		for(int i=0; i!=4; i++){
		renderContext.graphics.drawImage(390-(i*16), 284, 9, 9, -1, renderContext.assets.getRegion("lifebar_teleport_point"));
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}
	
	/**
	 * Toggles the menu like the menu button, but without the click sound.
	 */
	@Override
	public void backButton(){
		menuOpen = !menuOpen;
	}
	
    /**
     * Mode 1 draws text only; mode 2 draws the sprite batch and then the menu labels on top.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		renderContext.camera.begin();	
		
        gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
		// The sprite batch is begun and ended only in mode 2, so mode 1 draws no sprites.
		switch(mode){
        case 1:

        break;
        case 2:
        	renderContext.graphics.beginBatch(renderContext.atlas.texture);
        	
    		drawLifebars();

        	// Settings icon that marks where menuBtn responds.
        	renderContext.graphics.drawImage(240, 284, 32, 32, renderContext.assets.getRegion("settings"));
        	
        	// Draws from GameSettings instead of the hit circles, so the drawn size follows the
        	// size fields while the hit radii do not.
        	switch(layout){
        	
        	case 0:
        		
            	renderContext.graphics.drawImage(GameSettings.leftBtnX, GameSettings.leftBtnY, 64 * GameSettings.leftBtnSize, 32 * GameSettings.leftBtnSize, renderContext.assets.getRegion("left_btn"));
            	renderContext.graphics.drawImage(GameSettings.upBtnX, GameSettings.upBtnY, 32 * GameSettings.upBtnSize, 32 * GameSettings.upBtnSize, renderContext.assets.getRegion("up_btn"));
            	renderContext.graphics.drawImage(GameSettings.rightBtnX, GameSettings.rightBtnY, 64 * GameSettings.rightBtnSize, 32 * GameSettings.rightBtnSize, renderContext.assets.getRegion("right_btn"));
            	renderContext.graphics.drawImage(GameSettings.guardBtnX, GameSettings.guardBtnY, 64 * GameSettings.guardBtnSize, 32 * GameSettings.guardBtnSize, renderContext.assets.getRegion("guard_btn"));
            	renderContext.graphics.drawImage(GameSettings.chargeBtnX, GameSettings.chargeBtnY, 64 * GameSettings.chargeBtnSize, 32 * GameSettings.chargeBtnSize, renderContext.assets.getRegion("charge_btn"));
            	renderContext.graphics.drawImage(GameSettings.attackBtnX, GameSettings.attackBtnY, 64 * GameSettings.attackBtnSize, 32 * GameSettings.attackBtnSize, renderContext.assets.getRegion("attack_btn"));
            	renderContext.graphics.drawImage(GameSettings.ultimateBtnX, GameSettings.ultimateBtnY, 64 * GameSettings.ultimateBtnSize, 32 * GameSettings.ultimateBtnSize, renderContext.assets.getRegion("ultimate_btn"));
            	renderContext.graphics.drawImage(GameSettings.superBtnX, GameSettings.superBtnY, 64 * GameSettings.superBtnSize, 32 * GameSettings.superBtnSize, renderContext.assets.getRegion("super_btn"));
        		break;
        	case 1:
        		
        		// Pad images scale by dpadSize and gpadSize, while the pad hit circles keep fixed
        		// offsets and radii.
        		renderContext.graphics.drawImage(GameSettings.dpadX, GameSettings.dpadY, 80 * GameSettings.dpadSize, 60 * GameSettings.dpadSize, renderContext.assets.getRegion("control_btns_dpad_t"));
        		// Offsets scale by gpadSize, e.g. size 1.5 places the right button 57 units out,
        		// while its hit circle stays 38 units from the pad origin.
        		renderContext.graphics.drawImage(GameSettings.gpadX + (38 * GameSettings.gpadSize), GameSettings.gpadY, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, renderContext.assets.getRegion("control_btns_b_t"));
        		renderContext.graphics.drawImage(GameSettings.gpadX, GameSettings.gpadY, 32 * GameSettings.gpadSize, 32 * GameSettings.gpadSize, renderContext.assets.getRegion("control_btns_charge_t"));
        		renderContext.graphics.drawImage(GameSettings.gpadX, GameSettings.gpadY - (39 * GameSettings.gpadSize), 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, renderContext.assets.getRegion("control_btns_a_t"));
        		renderContext.graphics.drawImage(GameSettings.gpadX - (37 * GameSettings.gpadSize), GameSettings.gpadY, 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, renderContext.assets.getRegion("control_btns_x_t"));
        		renderContext.graphics.drawImage(GameSettings.gpadX, GameSettings.gpadY + (37 * GameSettings.gpadSize), 40 * GameSettings.gpadSize, 40 * GameSettings.gpadSize, renderContext.assets.getRegion("control_btns_y_t"));
        		break;
        	}
    		// Shown from the first selection on and hidden only by reset.
    		if(magnifying){
    			renderContext.graphics.drawImage(magnifyX, magnifyY, 20, 48, renderContext.assets.getRegion("magnify"));
    		}
    		
    		// The menu background is drawn after the controls, so it covers them.
    		if(menuOpen){
    			renderContext.graphics.drawImage(240, 150, 126, 100, renderContext.assets.getRegion("menu_bg"));
    		}
    		

    	
    		renderContext.graphics.end();
    		
    	}
        
        // Text is drawn after the sprite batch, using separate font batches.
        switch(mode){
        case 1:
    		// Each line is drawn twice at the same anchors, first in black with font40 and then in
    		// white with font36, so the two layers overlap.
    		GameResources.font40.begin();
    		GameResources.font40.setColor(0,0,0,1);
            GameResources.font40.drawText( "Tap and drag the button", 240, 180);
            GameResources.font40.drawText( "  you wish to replace  ", 240,140);	
            GameResources.font40.end();
            GameResources.font36.begin();
            GameResources.font36.setColor(1,1,1,1);
            GameResources.font36.drawText( "Tap and drag the button", 240, 180);
            GameResources.font36.drawText( "  you wish to replace  ", 240,140);	
            GameResources.font36.end();
        	GameResources.font26.begin();
        	GameResources.font26.setColor(1,1,1,1);
        	GameResources.font26.drawTextCentered( "Tap to continue",240,30);
        	GameResources.font26.end();
        break;
        case 2:
        	if(menuOpen){
            	GameResources.font26.begin();
            	
            	// The labels sit at the centers of resetBtn (240,160) and exitBtn (240,120), so a
            	// tap on a label hits its circle.
            	GameResources.font26.drawTextCentered( "Reset", 240,160);
            	GameResources.font26.drawTextCentered( "Done", 240,120);
    			GameResources.font26.end();
        	}
        break;
        }       
    }
}
