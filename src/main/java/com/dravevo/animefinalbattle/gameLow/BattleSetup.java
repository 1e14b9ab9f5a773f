package com.dravevo.animefinalbattle.gameLow;

import java.util.ArrayList;
import java.util.Random;

/**
 * The match set-up: who fights in which form on which stage, filled by the character select
 * screen (or the tutorial) and read by the loading screen, the battle and its renderer.
 */
public class BattleSetup {

	/**
	 * One constant per character, named as its database name upper-cased.
	 */
	public enum CharacterId {
		LUFFY, ZORO, SANJI, NAMI, ACE, SHANKS, MIHAWK, NARUTO, SASUKE, KAKASHI, MINATO, ITACHI, MADARA,
		OBITO, ICHIGO, RUKIA, RENJI, TOSHIRO, BYAKUYA, AIZEN, KEMPACHI, NATSU, GRAY, ERZA, LUCY, GAJEEL,
		LAXUS, JUVIA, GON, KILLUA, KURAPIKA, HISOKA, NETERO, MERUEM, FEITAN, MIDORIYA, KATSUKI, TODOROKI,
		TORIKO, INUYASHA, SEIYA, KIRITO, ASUNA, OGA, EDWARD, ROY, JOTARO, DIO, SAITAMA, GENOS, SPEEDOSONIC,
		KANEKI
	}

	/**
	 * One constant per location, named as its database name upper-cased without spaces.
	 */
	public enum StageId {
		DRAGONDEN, NIGHTCAMP, WATERFALL, ABANDONEDPLACE, ABANDONEDPORT, WARZONE, CLIFFWATERFALL, FORREST
	}

	/**
	 * One survival opponent: the character (map) and the forms of it that are unlocked.
	 */
	public static class MapConfig {
		public CharacterId map;
		public ArrayList<Integer> characterIds;

		public MapConfig(CharacterId map, ArrayList<Integer> characterIds) {
			this.map = map;
			this.characterIds = characterIds;
		}
	}

	CharacterId leftCharacter = CharacterId.LUFFY;
	CharacterId rightCharacter = CharacterId.LUFFY;
	int leftForm = 0;
	int rightForm = 0;
	StageId map = StageId.DRAGONDEN;
	int difficulty = 0;
	int leftHealth = 228;
	ArrayList<MapConfig> roster = new ArrayList<>();
	Random random = new Random();

	/**
	 * Set together with the form: true when the fighter's form turns into another form in battle
	 * (its sprite set is swapped), and which form that is.
	 */
	public boolean leftHasAltForm = false;
	public int leftAltForm = 0;
	public boolean rightHasAltForm = false;
	public int rightAltForm = 0;

	/** Written by the character select screen after the location pick; nothing reads it. */
	public int stage = 0;

	/** Where the fighters stand when the round starts (centre x, centre y) and their box size. */
	public float leftStartX = 140;
	public float rightStartX = 340;

	public void setPlayerOne(CharacterId id) {
		leftCharacter = id;
		updateAltForms();
	}

	public void setPlayerTwo(CharacterId id) {
		rightCharacter = id;
		updateAltForms();
	}

	public void setLeftTransform(int form) {
		leftForm = form;
		updateAltForms();
	}

	public void setRightTransform(int form) {
		rightForm = form;
		updateAltForms();
	}

	public void setStage(StageId id) {
		map = id;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	/**
	 * Adds one character with its unlocked forms to the survival roster.
	 */
	public void setSelectedType(CharacterId id, ArrayList<Integer> forms) {
		roster.add(new MapConfig(id, forms));
	}

	/**
	 * Picks a random survival opponent from the roster.
	 */
	public MapConfig getMapConfig() {
		return roster.get(random.nextInt(roster.size()));
	}

	public void setHealth(int health) {
		leftHealth = health;
	}

	public CharacterId getLeftCharacter() {
		return leftCharacter;
	}

	public CharacterId getRightCharacter() {
		return rightCharacter;
	}

	public int getLeftForm() {
		return leftForm;
	}

	public int getRightForm() {
		return rightForm;
	}

	public StageId getMap() {
		return map;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public int getLeftHealth() {
		return leftHealth;
	}

	public float getLeftStartY() {
		return 74;
	}

	public float getRightStartY() {
		return 74;
	}

	public int getPlayerOneWidth() {
		return 64;
	}

	public int getPlayerOneHeight() {
		return 128;
	}

	public int getPlayerTwoWidth() {
		return 64;
	}

	public int getPlayerTwoHeight() {
		return 128;
	}

	public int getLeftCooldown() {
		return getDashStyle(leftCharacter, leftForm);
	}

	public int getRightCooldown() {
		return getDashStyle(rightCharacter, rightForm);
	}

	public int getLeftLockTimer() {
		return getSpecialStyle(leftCharacter, leftForm);
	}

	public int getRightLockTimer() {
		return getSpecialStyle(rightCharacter, rightForm);
	}

	/**
	 * Super attack (state 19) style of a character's form: 0 when its renderer throws a
	 * projectile (the locked pulse hits), 1 when it hits in a melee window.
	 */
	public int getDashStyle(CharacterId id, int form) {
		switch (id) {
		case FEITAN: case ZORO: case OGA: case JUVIA: case ROY: case MIDORIYA: case HISOKA: case TORIKO:
		case MIHAWK: case GON: case GRAY: case SHANKS: case SPEEDOSONIC: case SEIYA: case ICHIGO:
			return 0;
		case SASUKE:
			return form == 1 ? 0 : 1;
		default:
			return 1;
		}
	}

	/**
	 * Ultimate attack (state 20) style, with the same meaning as getDashStyle.
	 */
	public int getSpecialStyle(CharacterId id, int form) {
		switch (id) {
		case FEITAN: case ZORO: case OGA: case LUCY: case GENOS: case RENJI: case EDWARD: case INUYASHA:
		case AIZEN: case LAXUS: case ACE: case TORIKO: case BYAKUYA: case SANJI: case MERUEM: case MINATO:
		case OBITO: case MIDORIYA: case MIHAWK: case GON: case SHANKS:
			return 0;
		case ICHIGO:
			return (form == 0 || form == 1 || form == 2) ? 0 : 1;
		case NARUTO:
			return (form == 2 || form == 3 || form == 4) ? 0 : 1;
		default:
			return 1;
		}
	}

	/**
	 * A form turns into the next form in battle where its renderer swaps sprite sets: Luffy 0,
	 * Ichigo 0 and 1, Naruto 0 and 2, Kirito 0.
	 */
	private int altFormOf(CharacterId id, int form) {
		switch (id) {
		case LUFFY:
		case KIRITO:
			return form == 0 ? 1 : -1;
		case ICHIGO:
			return (form == 0 || form == 1) ? form + 1 : -1;
		case NARUTO:
			return (form == 0 || form == 2) ? form + 1 : -1;
		default:
			return -1;
		}
	}

	private void updateAltForms() {
		leftAltForm = altFormOf(leftCharacter, leftForm);
		leftHasAltForm = leftAltForm >= 0;
		if (!leftHasAltForm) leftAltForm = 0;
		rightAltForm = altFormOf(rightCharacter, rightForm);
		rightHasAltForm = rightAltForm >= 0;
		if (!rightHasAltForm) rightAltForm = 0;
	}
}
