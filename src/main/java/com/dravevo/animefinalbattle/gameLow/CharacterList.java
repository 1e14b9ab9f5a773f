/*
 * Holds a grid of CharacterSlot cells, seven per row, built by loadSlots from
 * CharacterStatusDatabase rows and a list of preview animation arrays. It answers queries by slot
 * index or id with linear scans. Scrolling moves every slot vertically together, and
 * resetPositions returns them to their loaded height. Index getters return 0, null, false or "0"
 * when nothing matches, except getSlotBounds and getTransformationCount, which fall back to the
 * first slot.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.database.Cursor;
import android.util.Log;

import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.graphics.Animation;

import java.util.ArrayList;

public class CharacterList {
	public int count;
	public int columns = 7, startRow = 1, rowCount;
	public float slotWidth, slotHeight;

	Rectangle scrollBounds;
	public int pageSize = 21;

	public ArrayList<CharacterSlot> slots = new ArrayList<CharacterSlot>();

	public CharacterList(int count, int slotWidth, int slotHeight) {
		this.count = count;
		this.slotWidth = slotWidth;
		this.slotHeight = slotHeight;

		// Rounds up so a partial last row still gets built: count 22 gives ceil(22/7.0) = 4 rows.
		this.rowCount = (int) Math.ceil((float) this.count / this.columns);
	}

	/**
	 * Returns the id of the slot at this index, or 0 when none matches.
	 */
	public int getLevel(int index) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == index) {
				return slots.get(i).getId();
			}
		}
		return 0;
	}

	private boolean hasAnimation(Animation preview) {
		return preview != null;
	}

	public Animation getSlotImage(int index, int level) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == index) {
				return slots.get(i).getImage(level);
			}
		}
		return null;
	}

	private boolean isMissing(String name, int id) {
		return (name == null || id == 0);
	}

	public void resetPositions() {
		for (int i = 0; i < slots.size(); i++) {
			slots.get(i).resetPosition();
		}
	}

	public void scrollSlots(float delta) {
		for (int i = 0; i < slots.size(); i++) {
			slots.get(i).moveBy(delta);
		}
	}

	/**
	 * Each grid cell gets the number column + row*7 + 1 (row 1, column 2 gives 10) and takes the
	 * table row whose _id equals it, with previews from list position number - 1. Rows with _id
	 * 100 or more, or beyond rowCount*7, never become slots. Since _id is the primary key, a cell
	 * gets at most one slot, and the preview list needs an entry for every matching row.
	 */
	public void loadSlots(float startX, float startY,
			CharacterStatusDatabase characterStatusDatabase, ArrayList<Animation[]> previewThumbnailImages) {
		Cursor cursor = null;
		for (int currentRow = 0; currentRow < rowCount; currentRow++) {
			for (int currentColumn = 0; currentColumn < columns; currentColumn++) {
				// The whole table is queried again for each cell, after closing the previous
				// cursor, so the work grows with cells times rows.
				if (cursor != null) {
					cursor.close();
				}
				cursor = characterStatusDatabase.readAll();
				// An empty table returns here, before scrollBounds is set.
				if (cursor.getCount() == 0) {
					cursor.close();
					return;
				}

				while (cursor.moveToNext()) {
					if (Integer.parseInt(cursor.getString(0)) == (currentColumn
							+ (currentRow * 7) + 1)
							&& Integer.parseInt(cursor.getString(0)) < 100) {

						// Columns are read by position from select *: 1 is the name, 2 goes
						// through isMissing with the name, 3 is parsed as the transformation count
						// and 4 is the unlocked-transformations string. Whether preview [0] exists
						// is passed as hasImage, and the slot's id and index are both the cell
						// number.
						slots.add(new CharacterSlot(startX + (currentColumn * slotWidth), startY
								- (currentRow * slotHeight), slotWidth,
								slotHeight, currentColumn + (currentRow * 7) + 1, currentColumn
										+ (currentRow * 7) + 1,
										cursor.getString(1),
										hasAnimation(previewThumbnailImages.get(currentColumn
												+ (currentRow * 7))[0]),
												isMissing(cursor.getString(1),
														Integer.parseInt(cursor.getString(2))),
														previewThumbnailImages.get(currentColumn
																+ (currentRow * 7)),
																cursor.getString(4), Integer
																.parseInt(cursor
																		.getString(3))));
					}
				}
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		// Spans seven slots wide and three tall, with its y two slot heights below startY:
		// slotHeight 50 and startY 200 give y 100 and height 150.
		scrollBounds = new Rectangle(startX, startY - (slotHeight * 2),
				slotWidth * 7, slotHeight * 3);

		Log.i("CharacterList", "scrollBounds.height = " + scrollBounds.height);
	}

	/**
	 * Matches by id rather than index and updates every slot with that id.
	 */
	public void setSlotName(int id, String name) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getId() == id) {
				slots.get(i).setUnlockedTrans(name);
			}
		}
	}

	public void unscrollSlots(float delta) {
		for (int i = 0; i < slots.size(); i++) {
			slots.get(i).moveBack(delta);
		}
	}

	public boolean isSlotUnlocked(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).isUnlocked();
			}
		}
		return false;
	}

	public boolean isSlotSelected(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).isSelected();
			}
		}
		return false;
	}

	/**
	 * Matches by id; for slots built by loadSlots, id and index are the same cell number.
	 */
	public void deselectSlot(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getId() == slot) {
				slots.get(i).setSelected(false);
			}
		}
	}

	public BattleSetup.CharacterId getSlotType(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).getType();
			}
		}
		return null;
	}

	public String getUnlockedTrans(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).getUnlockedTrans();
			}
		}
		return "0";
	}

	public String getUnlockedTransBySlot(int index) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getId() == index) {
				return slots.get(i).getUnlockedTrans();
			}
		}
		return "0";
	}

	public Rectangle getSlotBounds(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).getBounds();
			}
		}
		// With no match this falls back to the first slot; with no slots at all, get(0) throws
		// IndexOutOfBoundsException.
		return slots.get(0).getBounds();
	}

	public int getTransformationCount(int slot) {
		for (int i = 0; i < slots.size(); i++) {
			if (slots.get(i).getIndex() == slot) {
				return slots.get(i).getTransformationCount();
			}
		}
		return slots.get(0).getTransformationCount();
	}
}
