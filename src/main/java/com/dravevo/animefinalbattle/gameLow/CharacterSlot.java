/*
 * A Rectangle for one character-select cell that keeps its loaded y so scrolling can be undone,
 * and carries the cell's id, index, preview animations, flags and transformation data.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.graphics.Animation;

public class CharacterSlot extends Rectangle {
	private final float originY;

	private int id, index, transformationCount;
	private boolean unlocked, selected;
	private String unlockedTrans;

	private BattleSetup.CharacterId type;

	private Animation[] images;

	/**
	 * hasImage becomes unlocked and isUnlocked becomes selected, so a slot that is not unlocked is
	 * never selected and keeps a null type. For an unlocked slot, the name is upper-cased and
	 * trimmed into a CharacterId constant. A name with no matching constant makes valueOf throw
	 * IllegalArgumentException, and a null name throws NullPointerException.
	 */
	public CharacterSlot(float x, float y, float width, float height, int id, int index, String name, boolean hasImage, boolean isUnlocked, Animation[] thesePreviews, String unlockedTrans, int transCount) {
		super(x, y, width, height);
		this.originY = y;
		
		this.id = id;
		this.index = index;
		this.unlocked = hasImage;
		this.selected = isUnlocked;
		this.unlockedTrans = unlockedTrans;
		this.images = thesePreviews;
		this.transformationCount = transCount;

		if (!this.unlocked) {
			this.selected = false;

		} else {
			this.type = BattleSetup.CharacterId.valueOf(name.toUpperCase().trim());
		}
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside the preview array.
	 */
	public Animation getImage(int index) {
		return images[index];
	}
	
	public void resetPosition() {
		this.lowerLeft.y = originY;
	}
	
	public void moveBy(float delta) {
		this.lowerLeft.y += delta;
	}
	
	public void setUnlockedTrans(String trans) {
		this.unlockedTrans = trans;
	}
	
	public void moveBack(float delta) {
		this.lowerLeft.y -= delta;
	}

	public int getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean select) {
		this.selected = select;
	}

	public BattleSetup.CharacterId getType() {
		return type;
	}

	public String getUnlockedTrans() {
		return unlockedTrans;
	}

	/**
	 * Returns this slot itself, so changing the result moves the slot.
	 */
	public Rectangle getBounds() {
		return this;
	}

	public int getTransformationCount() {
		return transformationCount;
	}

}
