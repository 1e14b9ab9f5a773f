/*
 * Wraps one SQLite table, CharactersStatus, with one row per character: id, name, a flag in the
 * column named false, a transformation count and an unlocked-transformations string. The open
 * helper creates the table on first use, and any version change, up or down, drops and recreates
 * it, erasing every row. Readers turn a row into a CharacterStatus by column position, parsing
 * columns 0, 2 and 3 as integers, and writers key rows by _id.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CharacterStatusDatabase extends SQLiteOpenHelper {

	public CharacterStatusDatabase(Context aContext) {
		// Version 1; changing this number triggers onUpgrade or onDowngrade, which wipe all stored
		// rows.
		super(aContext, "CharactersStatus.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase aDatabase) {
		aDatabase
				.execSQL("CREATE TABLE CharactersStatus (_id INTEGER PRIMARY KEY,characterName TEXT,false INTEGER,howManyTransformation TEXT,unlockedTrans INTEGER)");
	}

	@Override
	public void onDowngrade(SQLiteDatabase aDatabase, int aOldVersion,
			int aNewVersion) {
		onUpgrade(aDatabase, aOldVersion, aNewVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase aDatabase, int aOldVersion,
			int aNewVersion) {
		aDatabase.execSQL("DROP TABLE IF EXISTS CharactersStatus");
		onCreate(aDatabase);
	}

	/**
	 * Returns an open cursor over every row; the caller must close it, as CharacterList.loadSlots
	 * does.
	 */
	public Cursor readAll() {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from CharactersStatus", null);
		return cursor;
	}

	public CharacterStatus getStatusById(int id) {
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query("CharactersStatus", new String[] { "_id",
				"characterName", "false",  "howManyTransformation",
				"unlockedTrans" }, "_id=?",
				new String[] { String.valueOf(id) }, null, null, null, null);

		// If no row has this id, moveToFirst returns false and the first getString throws
		// CursorIndexOutOfBoundsException.
		if (cursor != null)
			cursor.moveToFirst();

		CharacterStatus status = new CharacterStatus(
				Integer.parseInt(cursor.getString(0)), cursor.getString(1),
				Integer.parseInt(cursor.getString(2)),
				Integer.parseInt(cursor.getString(3)), cursor.getString(4));
		cursor.close();

		return status;
	}

	public CharacterStatus getStatusByName(String name) {
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query("CharactersStatus", new String[] { "_id",
				"characterName", "false",  "howManyTransformation",
				"unlockedTrans" }, "characterName=?",
				new String[] { name }, null, null, null, null);

		// Returns the first row with exactly this name, or null when none matches.
		if (cursor != null && cursor.moveToFirst()) {
			CharacterStatus status = new CharacterStatus(
					Integer.parseInt(cursor.getString(0)), cursor.getString(1),
					Integer.parseInt(cursor.getString(2)),
					Integer.parseInt(cursor.getString(3)), cursor.getString(4));
			cursor.close();
			return status;
		}

		if (cursor != null)
			cursor.close();
		return null;
	}

	public CharacterStatus getCharacter(String name) {
		return getStatusByName(name);
	}

	public boolean insertStatus(int aId, String aName, int isUnlocked,
			int transformationCount, String unlockedTransformations) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues newValues = new ContentValues();
		newValues.put("_id", aId);
		newValues.put("characterName", aName);
		newValues.put("false", isUnlocked);
		newValues.put("howManyTransformation", transformationCount);
		newValues.put("unlockedTrans", unlockedTransformations);
		// insert returns -1 on failure, for example when the _id already exists as the primary
		// key.
		if (db.insert("CharactersStatus", null, newValues) == -1) {
			return false;
		}
		return true;
	}
	
	public boolean updateUnlocked(String aId, int isUnlocked) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues newValues = new ContentValues();
		// _id is written with the same value the where clause matches, so the row key does not
		// change.
		newValues.put("_id", aId);
		newValues.put("false", isUnlocked);

		// The count of changed rows that update returns is ignored, so this method returns true
		// even when no row has this id.
		db.update("CharactersStatus", newValues, "_id = ?", new String[] { aId } );

		return true;
	}
	
	public boolean updateUnlockedTrans(String aId, String unlockedTransformations) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues newValues = new ContentValues();
		newValues.put("_id", aId);
		newValues.put("unlockedTrans", unlockedTransformations);

		db.update("CharactersStatus", newValues, "_id = ?", new String[] { aId } );

		return true;
	}

	public boolean updateStatus(String aId, String aName, int isUnlocked,
			int transformationCount, String unlockedTransformations) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues newValues = new ContentValues();
		newValues.put("_id", aId);
		newValues.put("characterName", aName);
		newValues.put("false", isUnlocked);
		newValues.put("howManyTransformation", transformationCount);
		newValues.put("unlockedTrans", unlockedTransformations);

		db.update("CharactersStatus", newValues, "_id = ?", new String[] { aId } );

		return true;
	}
}
