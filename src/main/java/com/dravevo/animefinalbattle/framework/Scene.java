package com.dravevo.animefinalbattle.framework;

import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSpriteSet;

/**
 * Base for one battle scene. Subclasses supply loading, touch and input handling, camera and
 * sprite changes, the draw passes, the per-frame update and unload. The public fields are shared
 * state that any of these may read or change.
 */
public abstract class Scene {

    public BattleController camera;

    /**
     * state, frame and score2 all start at 0.
     */
    public int state = 0;
    public int frame = 0;
    public int score2 = 0;

    public Fighter leftBound;
    public Fighter rightBound;

    public Graphics  graphics;
    public Texture texture;
    public TextureRegion textureRegion;
    public CharacterSpriteSet font;

    public abstract void load();

    public abstract void touchDown(float x, float y);

    public abstract void touchUp(float x, float y);

    public abstract void touchDragged(float x, float y);

    /**
     * There are two overloads: this one takes a size plus a tile size, the next takes a position
     * and a size.
     */
    public abstract void setRect(float width, float height, float tileSize);

    public abstract void setRect(float x, float y, float width, float height);

    public abstract void moveTo(float targetX, float targetY);

    public abstract void animate(float ox, float oy);

    public abstract void removeSprite(float target, float x);

    public abstract void addSprite(float target, float x);

    public abstract void setCamera(float ox, float oy);

    public abstract void render();

    public abstract void drawBackground(float ox, float oy);

    public abstract void drawForeground(float ox, float oy);

    public abstract void drawHud(float ox, float oy);

    public abstract void drawEffects(float ox, float oy);

    public abstract void drawFighters(float target, float x);

    public abstract void drawText(float target, float x);

    public abstract void drawOverlay(float target, float x);

    public abstract void drawMenu(float target, float x);

    public abstract void handleInput(float ox, float oy);

    public abstract void handleTouch(float ox, float oy);

    public abstract void handleKey(float target, float x);

    public abstract void handleSwipe(float target, float x);

    public abstract void handleDrag(float target, float x);

    public abstract void handleRelease(float target, float x);

    public abstract void handleHover(float target, float x);

    public abstract void handleScroll(float target, float x);

    public abstract void handleTap(float target, float x);

    public abstract void handleLongPress(float target, float x);

    public abstract void update();

    public abstract void unload();

}
