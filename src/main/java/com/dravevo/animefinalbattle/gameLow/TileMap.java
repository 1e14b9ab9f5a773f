/*
 * Builds a grid of tiles from database rows and answers lookups on that grid. loadTiles must run
 * first: it fills the shared tiles list, and every lookup scans that list linearly and uses the
 * first tile whose index or id matches. moveAll and moveAllBack shift every tile vertically
 * together, for example to scroll the grid.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.database.Cursor;

import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

import java.util.ArrayList;

public class TileMap {
    public int colsPerBlock = 3;
    public int minCount = 1;
    public int maxCount = 6;
    public ArrayList<Tile> tiles = new ArrayList<Tile>();
    public int totalCount;
    public float cellWidth, cellHeight;
    public int blockCount;
    Rectangle bounds;

    public TileMap(int totalCount, int cellWidth, int cellHeight) {
        this.totalCount = totalCount;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        // Rows of three cells needed to hold every entry, rounded up; for example a totalCount of
        // 7 gives ceil(7 / 3.0) = 3.
        this.blockCount = (int) Math.ceil(this.totalCount / (float) colsPerBlock);
    }

    private boolean hasImage(TextureRegion image) {
        return image != null;
    }

    /**
     * The result becomes the tile's initial active flag; it is true when the row has no type or
     * its third column reads 0.
     */
    private boolean isBlank(String type, int columnNum) {
        return (type == null || columnNum == 0);
    }

    /**
     * Returns 0 when no tile has this index.
     */
    public int getId(int index) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == index) return tiles.get(i).getId();

        }
        return 0;
    }

    public TextureRegion getImageOrDefault(int index, TextureRegion d) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == index) {
                if (tiles.get(i).getImage() == null) return d;
                return tiles.get(i).getImage();
            }
        }
        return d;

    }

    public void moveAll(float amt) {
        for (int i = 0; i < tiles.size(); i++) {
            tiles.get(i).moveBy(amt);
        }
    }


    /**
     * For each grid cell the method requeries every row and scans for the row whose first column
     * equals 100 + y * 3 + x. A match adds a tile placed cellWidth * x to the right of sX and
     * cellHeight * y below sY, with index y * 3 + x + 1 and textures from slot y * 3 + x. For
     * example, y = 1 and x = 2 give id 105, index 6, texture slot 5 and position (sX + 2 *
     * cellWidth, sY - cellHeight). Two rows with the same id add two tiles, and lookups then see
     * only the first.
     */
    public void loadTiles(float sX, float sY, CharacterStatusDatabase cP, TextureRegion[] colored, TextureRegion[] gray) {
        Cursor cursor = null;
        for (int y = 0; y < blockCount; y++) {
            for (int x = 0; x < colsPerBlock; x++) {
                // The previous cell's cursor is closed before requerying, so only one cursor is
                // open at a time.
                if (cursor != null) cursor.close();
                cursor = cP.readAll();
                // An empty cursor is closed and stops loading right away, so bounds stays unset.
                if (cursor.getCount() == 0) { cursor.close(); return; }
                while (cursor.moveToNext()) {
                    // rows hold three tiles; tile ids start at 100
                    if (Integer.parseInt(cursor.getString(0)) == (y * 3) + 100 + x) {
                        if (Integer.parseInt(cursor.getString(0)) >= 100) {
                            tiles.add(new Tile((sX + (x * cellWidth)),
                                    (sY - (y * cellHeight)),
                                    cellWidth,
                                    cellHeight,
                                    (y * 3) + 100 + x,
                                    (y * 3) + (1 + x),
                                    cursor.getString(1),
                                    hasImage(colored[(y * 3) + x]),
                                    isBlank(cursor.getString(1), Integer.parseInt(cursor.getString(2))),
                                    colored[(y * 3) + x], gray[(y * 3) + x]));
                        }
                    }
                }

            }
        }
        // Closes the cursor left from the final cell.
        if (cursor != null) cursor.close();

        // The rectangle spans three cells wide and two cells tall and starts one cell below sY.
        bounds = new Rectangle(sX, (sY - cellHeight), cellWidth * 3, cellHeight * 2);
    }

    public TextureRegion getAltImageOrDefault(int i, TextureRegion ds) {
        for (int z = 0; z < tiles.size(); z++) {
            if (tiles.get(z).getIndex() == i) {
                if (tiles.get(z).getAltImage() == null) return ds;
                return tiles.get(z).getAltImage();
            }
        }
        return ds;
    }

    public void moveAllBack(float amt) {
        for (int i = 0; i < tiles.size(); i++) {
            tiles.get(i).moveBackBy(amt);
        }
    }

    public boolean isUnlocked(int index) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == index) return tiles.get(i).isUnlocked();
        }
        return false;
    }

    public boolean isActive(int index) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == index) return tiles.get(i).isActive();
        }
        return false;
    }

    /**
     * Matches on id rather than index and clears every tile with that id.
     */
    public void deactivate(int id) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getId() == id) {
                tiles.get(i).setActive(false);
            }
        }
    }

    public BattleSetup.StageId getTypeByIndex(int index) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == index) return tiles.get(i).getType();
        }
        // Null when no tile has this index.
        return null;
    }

    public Rectangle getBoundsByIndex(int position) {
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getIndex() == position) return tiles.get(i).asBounds();
        }
        // An unknown position falls back to the first tile's rectangle; with no tiles loaded this
        // get throws IndexOutOfBoundsException.
        return tiles.get(0).asBounds();
    }

}
