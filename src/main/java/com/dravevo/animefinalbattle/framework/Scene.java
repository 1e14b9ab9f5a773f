/*
 * Declares an abstract drawing contract. Subclasses implement beginDraw and endDraw, a default
 * draw, numbered drawStateN variants, portrait, scaled, overlay and aura draws, plus setPosition,
 * release and play. The public fields hold what those draws work with: a BattleController, two
 * Fighter references, a Graphics, a Texture with a TextureRegion and a CharacterSpriteSet, along
 * with three counters.
 */
package com.dravevo.animefinalbattle.framework;

import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSpriteSet;

public abstract class Scene {

    public BattleController camera;

    /**
     * These three counters start at 0, and nothing in this class changes them, so subclasses or
     * callers own their updates.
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

    public abstract void beginDraw();

    public abstract void drawDefault(float x, float y);

    public abstract void drawState1(float x, float y);

    public abstract void drawState2(float x, float y);

    /** The HUD portrait; dir is 1 or -1. */
    public abstract void drawPortrait(float x, float y, float dir);

    /**
     * The only draw method here that takes an explicit width and height.
     */
    public abstract void drawScaled(float x, float y, float width, float height);

    public abstract void drawState3(float targetX, float targetY);

    public abstract void drawState4(float ox, float oy);

    public abstract void drawState5(float target, float x);

    public abstract void drawState6(float target, float x);

    public abstract void drawState7(float ox, float oy);

    public abstract void endDraw();

    public abstract void drawState8(float ox, float oy);

    public abstract void drawState9(float ox, float oy);

    public abstract void drawState10(float ox, float oy);

    public abstract void drawState11(float ox, float oy);

    public abstract void drawState12(float target, float x);

    public abstract void drawState13(float target, float x);

    public abstract void drawOverlay(float target, float x);

    public abstract void drawState14(float target, float x);

    public abstract void drawState15(float ox, float oy);

    public abstract void drawState16(float ox, float oy);

    public abstract void drawState17(float target, float x);

    public abstract void drawState18(float target, float x);

    public abstract void drawState19(float target, float x);

    public abstract void drawState20(float target, float x);

    public abstract void drawState21(float target, float x);

    public abstract void drawState23(float target, float x);

    public abstract void drawAura(float target, float x);

    public abstract void setPosition(float target, float x);

    public abstract void release();

    public abstract void play();

}
