package com.dravevo.animefinalbattle.gameLow;

/**
 * One row of the CharactersStatus table: a character (ids 1 to 52) or a location (ids from 100).
 * type is the unlocked flag (1 unlocked, 0 locked), transformationCount the number of forms and
 * unlockedTrans one space-separated 0/1 flag per form, e.g. "1 0 0".
 */
public class CharacterStatus {

	private final int id;
	private final String name;
	private final int type;
	private final int transformationCount;
	private final String unlockedTrans;

	public CharacterStatus(int id, String name, int type, int transformationCount, String unlockedTrans) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.transformationCount = transformationCount;
		this.unlockedTrans = unlockedTrans;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getTransformationCount() {
		return transformationCount;
	}

	public String getUnlockedTrans() {
		return unlockedTrans;
	}
}
