/*
 * Holds one selectable grid cell: a rectangle with a database id, a 1-based grid index, unlock and
 * active flags, a stage type and a colored and an alternate texture. The flags and type are fixed
 * at construction except active, and moving changes only the y position.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

public class Tile extends Rectangle {
    private int id;
    private int index;
    private boolean unlocked;
    private boolean active;
    private BattleSetup.StageId type;
    private TextureRegion image, altImage;

    public Tile(float x, float y, float width, float height, int id, int index, String type, boolean hasImage, boolean isBlank, TextureRegion image, TextureRegion altImage) {
        super(x, y, width, height);
        this.id = id;
        this.index = index;
        this.unlocked = hasImage;
        active = isBlank;
        this.image = image;
        this.altImage = altImage;
        // A tile with no image is locked, inactive and keeps a null type.
        if (!hasImage) {
            active = false;
            return;
        }
        // The type text is uppercased, trimmed and stripped of all whitespace before lookup, so
        // "fire land" matches FIRELAND; valueOf throws IllegalArgumentException when no constant
        // matches.
        this.type = BattleSetup.StageId.valueOf(type.toUpperCase().trim().replaceAll("\\s+", ""));
    }

    public int getId() {
        return id;
    }

    public void moveBy(float amt) {
        position.y += amt;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    public int getIndex() {
        return index;
    }

    public void moveBackBy(float amt) {
        position.y -= amt;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isActive() {
        return active;
    }

    public BattleSetup.StageId getType() {
        return type;
    }

    public TextureRegion getImage() {
        return image;
    }
    public TextureRegion getAltImage() {
        return altImage;
    }
    /**
     * Returns this tile itself, so changes to the returned rectangle change the tile.
     */
    public Rectangle asBounds() {
        return this;
    }




}
