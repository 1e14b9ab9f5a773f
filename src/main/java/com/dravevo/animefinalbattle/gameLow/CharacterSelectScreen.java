/*
 * Runs a multi-step pre-battle picker: a left-player character, then a right-player character
 * unless gameMode is 1, then a battle location and a difficulty, after which it starts a
 * BattleScreen with the filled BattleSetup. update sends the frame's touches to one handler chosen
 * by screenState, and present draws the matching step, so both must agree on the state numbers 0
 * to 3. A touch down anchors a gesture; drags scroll the active grid and mark the gesture as used,
 * so the release that ends it is not also taken as a tap; a plain release either picks an item or
 * confirms through the next button. Locked items open an AlertDialog on the UI thread that spends
 * GameSettings.totalCoins and writes the unlock to activity.saveDatabase. Small timers advance the
 * slide and fade offsets from deltaTime while the steps are drawn.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.dravevo.animefinalbattle.R;
import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.Screen;
import com.dravevo.animefinalbattle.framework.Input.TouchEvent;
import com.dravevo.animefinalbattle.framework.math.Circle;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.math.Rectangle;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every position below is in a 480 by 320 virtual space: the backdrop fills it centred at 240,160,
 * and each touch is mapped into it by activity.virtualScreen.toVirtual before any hit test.
 */
public class CharacterSelectScreen extends Screen {

    /**
     * Set by the constructor and static, so it outlives this screen. Value 1 skips the
     * right-player step (state 0 goes straight to 2) and makes the difficulty step start
     * BattleScreen mode 4 with every free unlocked character; any other value goes through state 1
     * and starts mode 3. present draws step content only for values 0 and 1.
     */
    public static int gameMode;
    /**
     * Current step: 0 left character, 1 right character, 2 location, 3 difficulty. Confirming a
     * pick moves it forward and onBackPressed moves it back.
     */
    private int screenState;
    /**
     * Collects the picks from every step and is handed whole to the BattleScreen constructor.
     */
    private BattleSetup profile;
    /**
     * Hit area in the top right corner that every pick step tests for the confirm press; the
     * character steps draw next_btn centred on it at 447,30. A press must both start and end
     * inside it.
     */
    private Rectangle backButton;
    /**
     * Circles around the two shuffle icons, radius 24 for a 48 px icon. The left-player step tests
     * this right one and the right-player step tests the left one; each picks a random character.
     */
    private Circle rightShuffleArea;
    private Circle leftShuffleArea;
    /**
     * Difficulty buttons, given as corner plus size. Their x ranges, 33 to 134, 154 to 326 and 346
     * to 456, do not overlap, so one touch matches at most one of them; drawDifficultyScreen
     * centres each title on its rectangle.
     */
    private Rectangle easyArea;
    private Rectangle normalArea;
    private Rectangle hardArea;
    /**
     * 1-based number of the highlighted item in the current grid or list. 0 means nothing is
     * picked, and -1 is set while drawing when the picked item is not unlocked; it draws
     * coming_soon and blocks the confirm press.
     */
    private int selectedIndex;
    /**
     * Seconds since the screen opened; every animated region looks up its key frame with it. It
     * advances at the end of update, after input has been handled.
     */
    private float elapsedTime;
    private CharacterList characterGrid;
    private TileMap locationList;
    SecureRandom random;
    /**
     * Live star particles, drawn behind the step content.
     */
    private ArrayList<Projectile2> particles;
    /**
     * Particles that left the 59.5 to 251.5 band; they are drawn after the backdrop strips, so
     * they appear on top of them.
     */
    private ArrayList<Projectile2> fallenParticles;
    /**
     * Clock for animateCoinOffset; it steps once 0.01 s has built up and then resets to 0, so at
     * most one 5 px step happens per frame.
     */
    private float coinTimer;
    /**
     * Clock for fadeIn, which steps every 0.05 s.
     */
    private float fadeTimer;
    /**
     * Clock shared by stepLockOffset and stepTitleSlide, so whichever runs first in a frame can
     * reset it for the other.
     */
    private float listTimer;
    /**
     * Clock shared by shrinkCellWidth and growCellWidth, which step every 0.03 s.
     */
    private float slideTimer;
    /**
     * Alpha for the location title while it slides and for the location next button; every reset
     * path sets it to 0.
     */
    private float alpha;
    /**
     * Fade level, from 0 to 1, that fadeIn raises for the character title and next button.
     */
    private float fadeProgress;
    /**
     * Pixel offset of the selected character preview. It starts at 20 and stepLockOffset brings it
     * to 0, so the preview slides 20 px into place.
     */
    private float lockOffset;
    /**
     * Offset of the title and next button. It starts at 20, and reaching 0 ends the slide by
     * clearing titleVisible; setting it back to 20 replays the slide.
     */
    private float slideOffset;
    private float nextButtonShift;
    /**
     * Horizontal shift of the coin plates, shuffle icons and coin text, kept between 0 and 100 by
     * animateCoinOffset.
     */
    private float uiOffsetX;
    /**
     * Index of the chosen form in the selected character's space-separated unlock flag string,
     * where 0 is the base form.
     */
    private int selectedTransform;
    /**
     * Location tile images. Entry k here pairs with entry k of pressedButtonImages, and both
     * arrays go to the TileMap together, so their order and length must match.
     */
    private TextureRegion[] buttonImages;
    private TextureRegion[] pressedButtonImages;
    /**
     * True while the row of extra forms is spread out. It hides the next button, blocks the
     * confirm press and makes taps on the row choose a form.
     */
    private boolean transformExpanded;
    private int particleCount;
    /**
     * Vertical offset added to every tile while drawing. It starts at -200, and slideListOffset
     * raises it by 20 per step until it is exactly 0, so the start value must stay a multiple of
     * 20.
     */
    private float listOffsetY;
    /**
     * Centre of the first character slot, 47.5,219.5, which has the same x as the left preview.
     */
    private float gridOriginX;
    private float gridOriginY;
    /**
     * Side of a character slot in pixels; the scroll-back limit is two slot heights.
     */
    private float slotSize;
    /**
     * Pixels moved by one fast drag step. Slow steps move scrollStep/2, which is 15 by integer
     * division.
     */
    private int scrollStep;
    /**
     * Scratch holder for the region about to be drawn; no value carries over between frames.
     */
    private TextureRegion currentImage;
    /**
     * True while the title is still sliding in; after that it is drawn at rest with no alpha
     * change.
     */
    private boolean titleVisible;
    /**
     * Set when a touch goes down on the confirm area with a usable selection. A release confirms
     * only while it is set, and it also draws next_btn 5 px to the right as a pressed look.
     */
    private boolean touchHeld;
    private int actionCounter;
    /**
     * Reused for every touch; each handler overwrites it and maps it into virtual space before
     * use.
     */
    private TouchPoint touchPoint;

    /**
     * The given mode becomes the static gameMode, and each new screen starts at the left-player
     * step with a fresh BattleSetup.
     */
    CharacterSelectScreen(Game game, int mode) {
        super(game);
        // offsetTimer and cellWidth are fields declared further down; Java lets the constructor
        // assign them before their declaration line.
        offsetTimer = 0;
        fadeTimer = 0;
        listTimer = 0;
        slideTimer = 0;
        alpha = 0;
        fadeProgress = 0;
        touchHeld = false;
        lockOffset = 20;
        slideOffset = 20;
        nextButtonShift = 0;
        // 64 means fully collapsed: every extra form sits on top of the main preview.
        cellWidth = 64;
        uiOffsetX = 0;
        selectedTransform = 0;
        buttonImages = new TextureRegion[] {
                activity.atlas.findRegion("dragon_den_btn"),
                activity.atlas.findRegion("abandoned_place_btn"),
                activity.atlas.findRegion("waterfall_btn"),
                activity.atlas.findRegion("port_btn"),
                activity.atlas.findRegion("night_camp_btn"),
                activity.atlas.findRegion("warzone_btn"),
                activity.atlas.findRegion("forest_btn"),
                activity.atlas.findRegion("cliff_waterfall_btn")};
        pressedButtonImages = new TextureRegion[] {
                activity.atlas.findRegion("dragon_den_btn_pressed"),
                activity.atlas.findRegion("abandoned_place_btn_pressed"),
                activity.atlas.findRegion("waterfall_btn_pressed"),
                activity.atlas.findRegion("port_btn_pressed"),
                activity.atlas.findRegion("night_camp_btn_pressed"),
                activity.atlas.findRegion("warzone_btn_pressed"),
                activity.atlas.findRegion("forest_btn_pressed"),
                activity.atlas.findRegion("cliff_waterfall_btn_pressed")};
        transformExpanded = false;
        particleCount = 40;
        listOffsetY =  -200;
        // Works out to 47.5 and 219.5. Half a slot less puts the grid's corner at 15.5,187.5, and
        // the tap rectangles for the form row sit one slot height above that, at y 251.5 and x
        // 15.5 + 64j.
        gridOriginX = 230.0f - 182.5f;
        gridOriginY = 269.5f - 50.0f;
        slotSize = 64.0f;
        scrollStep = 30;
        actionCounter = 0;
        titleVisible = true;
        activity.counter = 1;
        touchPoint = new TouchPoint();
        gameMode = mode;
        screenState = 0;
        GameSettings.streak = 0;
        profile = new BattleSetup();
        // Rectangles take a corner, then width and height; circles take a centre and a radius.
        backButton = new Rectangle(430, 10,35,40);
        rightShuffleArea = new Circle(440, 270, 24);
        leftShuffleArea = new Circle(40, 270, 24);
        easyArea = new Rectangle(33,90,101,64);
        normalArea = new Rectangle(154,90,172,64);
        hardArea = new Rectangle(346,90,110,64);
        selectedIndex = 0;
        elapsedTime = 0.0f;
        // Only a stopped track is passed to resources.scaleSound; a track that is already playing
        // is left as it is.
        if (resources.music.isStopped()) {
            resources.scaleSound(resources.music);
        }

        // One 64 by 64 slot per animation in the atlas, with unlock state read from
        // activity.saveDatabase.
        int slotCount = activity.atlas.animations.size();
        characterGrid = new CharacterList(slotCount, 64, 64);
        characterGrid.loadSlots(gridOriginX - (slotSize / 2), gridOriginY - (slotSize / 2),activity.saveDatabase, activity.atlas.animations);
        int cellCount = buttonImages.length;
        // One 140 by 100 tile per entry of buttonImages, laid out from 30,165, with unlock flags
        // read from activity.saveDatabase.
        locationList = new TileMap(cellCount, 140, 100);
        locationList.loadTiles(30, 165, activity.saveDatabase, buttonImages, pressedButtonImages);

        random = new SecureRandom();
        particles = new ArrayList<Projectile2>();
        fallenParticles = new ArrayList<Projectile2>();
        // Fills the live list up to particleCount. Particles made later use the one-argument
        // constructor instead.
        for (int i = 0; i < particleCount; i++) {
            particles.add(new Projectile2(random,0.5f));
        }
    }

    /**
     * Every 0.01 s, moves uiOffsetX 5 px: toward 100 when screenMode is 1, and toward 0 when it is
     * 0 or 2. The character steps pass the player number and the location step passes screenState,
     * so only the right-player step pushes the offset out. Example: over 20 steps the right coin
     * plate at uiOffsetX + 430 moves from 430 to 530, off the 480-wide screen, while the mirrored
     * plate at uiOffsetX - 50 comes in to 50.
     */
    private float animateCoinOffset(float deltaTime,int screenMode) {
        coinTimer+=deltaTime;
        if (coinTimer>=0.01) {
            if (screenMode == 0) {
                if (uiOffsetX > 0) uiOffsetX-=5;
            } else if (screenMode == 1) {
                if (uiOffsetX < 100) uiOffsetX+=5;
            } else if (screenMode == 2) {
                if (uiOffsetX > 0) uiOffsetX-=5;
            }
            coinTimer = 0;
        }
        return uiOffsetX;
    }

    /**
     * Builds and shows a cancelable dialog whose Unlock button buys location index for
     * GameSettings.longDelayMs coins; it has no negative button, so dismissing it just closes it.
     * The dialog must be built on the UI thread, which is why every caller posts this through
     * activity.runOnUiThread.
     */
    private void showUnlockDialog(String title,String message,final int index) {
        //show dialog message
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);

        alertDialogBuilder.setCancelable(true).
                setPositiveButton("Unlock", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Coins equal to the price are enough. The check and the deduction happen
                        // when the button is tapped, not when the dialog opens.
                        if (GameSettings.totalCoins >= GameSettings.longDelayMs) {
                            GameSettings.totalCoins -= GameSettings.longDelayMs;
                            // The location id is the database key, written as its decimal string.
                            activity.saveDatabase.updateUnlocked("" + index, 1);
                            // Clears the lock flag in memory, so the next tap can select the tile
                            // without a reload.
                            locationList.deactivate(index);
                            GameSettings.saveForMode(3);
                            // Reached only on a successful purchase: the first achievement unlocks
                            // outright, and the other two count up by one per unlock.
                            Resources resources = activity.getResources();
                            activity.unlockAchievement(resources.getString(R.string.achievement_world_traveler_i));
                            activity.incrementAchievement(resources.getString(R.string.achievement_world_traveler_ii), 1);
                            activity.incrementAchievement(resources.getString(R.string.achievement_world_traveler_iii), 1);
                        } else {
                            Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        alertDialogBuilder.setTitle(title).setMessage(message);
        alertDialogBuilder.show();
    }

    /**
     * Same flow as showUnlockDialog, but for a character form. trans 0 buys the character itself
     * for GameSettings.autoSaveMs and also sets its unlocked flag; any higher trans buys that form
     * for GameSettings.shortDelayMs plus GameSettings.tapDelayMs per level, so trans 2 costs
     * shortDelayMs + 2 * tapDelayMs. Both branches set flag trans to "1" in the slot's
     * space-separated string and write it to the database and to the grid.
     */
    private void showTransformUnlockDialog(String title,String message,final int index,final int trans) {
        //show dialog message
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);

        alertDialogBuilder.setCancelable(true).
                setPositiveButton("Unlock", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        String string = "";
                        String[] unlockedTrans;
                        if (trans == 0) {
                            if (GameSettings.totalCoins >= GameSettings.autoSaveMs) {
                                GameSettings.totalCoins -= GameSettings.autoSaveMs;
                                activity.saveDatabase.updateUnlocked("" + index, 1);
                                // Clears the lock flag that isSlotSelected reads, so the slot
                                // draws without the lock and can be tapped to select it.
                                characterGrid.deselectSlot(index);
                                // The flags are split on single spaces; trans must be lower than
                                // the number of entries, or the assignment below throws.
                                unlockedTrans = characterGrid.getUnlockedTransBySlot(index).split(" ");
                                unlockedTrans[trans] = "1";
                                // Rejoins the flags with a trailing space that trim removes: "1 0
                                // 0" with trans 1 becomes "1 1 0".
                                for (int i = 0; i < unlockedTrans.length; i++) {
                                    string += unlockedTrans[i] + " ";
                                }
                                // The database and the in-memory slot get the same string, so
                                // drawing and later taps see the unlock at once.
                                activity.saveDatabase.updateUnlockedTrans("" + index, string.trim());
                                characterGrid.setSlotName(index, string.trim());
                                GameSettings.saveForMode(3);
                                Resources resources = activity.getResources();
                                activity.incrementAchievement(resources.getString(R.string.achievement_army_builder_i), 1);
                                activity.incrementAchievement(resources.getString(R.string.achievement_army_builder_ii), 1);
                                activity.incrementAchievement(resources.getString(R.string.achievement_army_builder_iii), 1);
                                activity.incrementAchievement(resources.getString(R.string.achievement_army_builder_iv), 1);
                            } else {
                                Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (GameSettings.totalCoins >= GameSettings.shortDelayMs + GameSettings.tapDelayMs*trans) {
                                GameSettings.totalCoins -= GameSettings.shortDelayMs + GameSettings.tapDelayMs*trans;
                                unlockedTrans = characterGrid.getUnlockedTransBySlot(index).split(" ");
                                unlockedTrans[trans] = "1";
                                for (int i = 0; i < unlockedTrans.length; i++) {
                                    string += unlockedTrans[i] + " ";
                                }
                                activity.saveDatabase.updateUnlockedTrans("" + index, string.trim());
                                characterGrid.setSlotName(index, string.trim());
                                GameSettings.saveForMode(3);
                                Resources resources = activity.getResources();
                                activity.incrementAchievement(resources.getString(R.string.achievement_transcending_limits_i), 1);
                                activity.incrementAchievement(resources.getString(R.string.achievement_transcending_limits_ii), 1);
                                activity.incrementAchievement(resources.getString(R.string.achievement_transcending_limits_iii), 1);
                            } else {
                                Toast.makeText(activity.context, "Not enough coins", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        alertDialogBuilder.setTitle(title).setMessage(message);
        alertDialogBuilder.show();
    }

    /**
     * Draws the difficulty step: a heading and three titles centred on their tap rectangles, for
     * example easy at 33 + 101/2 = 83.5. Nothing here animates, so no deltaTime is needed.
     */
    private void drawDifficultyScreen(GL10 gl) {
        gl.glColor4f(1f, 1f, 1f, 1f);
        activity.graphics.drawRegion(240,226,285,64,activity.atlas.findRegion("difficulty_title"));
        activity.graphics.drawRegion(easyArea.position.x + easyArea.width/2,123,easyArea.width,58,activity.atlas.findRegion("easy_title"));
        activity.graphics.drawRegion(normalArea.position.x + normalArea.width/2,123,normalArea.width,58,resources.normalMatchTitle);
        activity.graphics.drawRegion(hardArea.position.x + hardArea.width/2,123,hardArea.width,58,activity.atlas.findRegion("hard_title"));
    }

    /**
     * Draws the location step: the visible tiles, then the backdrop strips over them, the coin
     * plates, and the sliding title and next button. The tiles go first and the strips after, so
     * any tile scrolled outside the band is covered.
     */
    private void drawLocationScreen(GL10 gl,float deltaTime) {
        // Turns a selection that is not unlocked into -1 before anything else reads it.
        if (!locationList.isUnlocked(selectedIndex) && selectedIndex != 0) {
            selectedIndex = -1;
        }

        gl.glColor4f(1f, 1f, 1f, 1f);
        Log.i("CharacterSelectScreen3","locationList.locationListItems.size() = " + locationList.tiles.size());
        slideListOffset(deltaTime);
        // Tiles are numbered from 1, three to a row, so row i column j is tile i*3 + j; this
        // factor of 3 is fixed in the formula.
        for (int i=0;i<locationList.blockCount;i++) {
            for (int j=1;j<=locationList.colsPerBlock;j++) {
                // Skips tiles whose bounds do not overlap locationList.bounds; the size check
                // skips numbers past the last tile.
                if (Collision.collides(locationList.bounds, locationList.getBoundsByIndex(i*3 + j))) {
                    if (locationList.tiles.size() >= i*3 + j) {
                        // The selected tile shows its pressed image; either image falls back to
                        // coming_soon when the tile has none.
                        if (selectedIndex != i*3 + j) currentImage = locationList.getImageOrDefault(i*3 + j, activity.atlas.findRegion("coming_soon"));
                        else currentImage = locationList.getAltImageOrDefault(i*3 + j, activity.atlas.findRegion("coming_soon"));
                        activity.graphics.drawRegion(locationList.getBoundsByIndex(i*3 + j).position.x + locationList.getBoundsByIndex(i*3 + j).width/2,
                                                    locationList.getBoundsByIndex(i*3 + j).position.y + (locationList.getBoundsByIndex(i*3 + j).height/2 + listOffsetY),
                                                    locationList.getBoundsByIndex(i*3 + j).width,
                                                    locationList.getBoundsByIndex(i*3 + j).height,
                                                    currentImage);
                        // isActive marks a locked location: it draws the lock, stops confirmation
                        // and opens the unlock dialog.
                        if (locationList.isActive(i * 3 + j))
                            activity.graphics.drawRegion(locationList.getBoundsByIndex(i * 3 + j).position.x + locationList.getBoundsByIndex(i * 3 + j).width / 2,
                                    (locationList.getBoundsByIndex(i * 3 + j).position.y + locationList.getBoundsByIndex(i * 3 + j).height / 2) + listOffsetY,
                                    20,
                                    38,
                                    activity.atlas.findRegion("lock"));
                    }
                }
            }
        }
        // Flushes the atlas batch before the backdrop binds another texture; the atlas is bound
        // again afterwards for the draws that follow.
        activity.graphics.flush();

        drawLocationBackdrop();
        activity.graphics.bindTexture(activity.atlas.texture);
        drawFallenParticles();

        animateCoinOffset(deltaTime,screenState);

        activity.graphics.drawRegion(uiOffsetX + 430, 300, 100, 24, activity.atlas.findRegion("coin_bg"));
        // The negative width draws the left plate mirrored.
        activity.graphics.drawRegion(uiOffsetX - 50, 300, -100, 24, activity.atlas.findRegion("coin_bg"));
        activity.graphics.drawRegion(uiOffsetX - 60, 270, 48, 48, activity.atlas.findRegion("shuffle"));

        stepTitleSlide(deltaTime);
        // While sliding, the title is drawn with alpha; once stepTitleSlide clears titleVisible,
        // it is drawn fully opaque at x 103.
        if (titleVisible) {
            gl.glColor4f(1, 1f, 1f, alpha);
            activity.graphics.drawRegion(103+ slideOffset,30,185,54,activity.atlas.findRegion("location_title"));
        }
        else {
            activity.graphics.drawRegion(103,30,185,54,activity.atlas.findRegion("location_title"));
        }

        // The next button shows for any selection, including -1, but a press registers only for an
        // unlocked one.
        if (selectedIndex != 0) {
            gl.glColor4f(1, 1f, 1f, alpha);
            if (!touchHeld)
                activity.graphics.drawRegion(430+ slideOffset + nextButtonShift,27,35,40,activity.atlas.findRegion("next_btn"));
            else
                activity.graphics.drawRegion(435+ slideOffset + nextButtonShift,27,35,40,activity.atlas.findRegion("next_btn"));
        }
        // Restores full opacity so later draws in this frame are not tinted.
        gl.glColor4f(1, 1f, 1f, 1f);
    }

    /**
     * Draws a character step for player 0 (left) or 1 (right): the scrolled grid, the backdrop
     * strips, the title and next button, the coin plates and shuffle icons, then the large preview
     * of the chosen form. If the character has more than one form, it also draws the row of forms
     * sliding out of or back into the preview.
     */
    private void drawCharacterScreen(GL10 gl,float deltaTime,int player) {
        if (!characterGrid.isSlotUnlocked(selectedIndex) && selectedIndex != 0) {
            selectedIndex = -1;
        }

        slideListOffset(deltaTime);
        // Seven slots to a row, numbered from 1, so row i column j is slot i*7 + j.
        for (int i=0;i<characterGrid.rowCount;i++) {
            for (int j=1;j<=characterGrid.columns;j++) {
                if (Collision.collides(characterGrid.scrollBounds, characterGrid.getSlotBounds(i*7 + j))) {
                    if (characterGrid.slots.size() >= i*7 + j) {
                        // Each grid slot shows its base form animation at the current time.
                        currentImage = characterGrid.getSlotImage(i * 7 + j, 0).getKeyFrame(elapsedTime);
                        activity.graphics.drawRegion(characterGrid.getSlotBounds(i * 7 + j).position.x + characterGrid.getSlotBounds(i * 7 + j).width / 2,
                                characterGrid.getSlotBounds(i * 7 + j).position.y + (characterGrid.getSlotBounds(i * 7 + j).height / 2 + listOffsetY),
                                characterGrid.getSlotBounds(i * 7 + j).width,
                                characterGrid.getSlotBounds(i * 7 + j).height,
                                currentImage);
                        // isSlotSelected is the lock flag in this grid: locked slots get the lock,
                        // and tapping one opens the unlock dialog.
                        if (characterGrid.isSlotSelected(i * 7 + j))
                            activity.graphics.drawRegion(characterGrid.getSlotBounds(i * 7 + j).position.x + characterGrid.getSlotBounds(i * 7 + j).width / 2,
                                    (characterGrid.getSlotBounds(i * 7 + j).position.y + characterGrid.getSlotBounds(i * 7 + j).height / 2) + listOffsetY,
                                    20,
                                    38,
                                    activity.atlas.findRegion("lock"));
                    }
                }
            }
        }
        activity.graphics.flush();

        // Same order as the location step: flush, cover the overflow with the strips, rebind the
        // atlas, then draw the fallen particles over the strips.
        drawCharacterBackdrop();
        activity.graphics.bindTexture(activity.atlas.texture);
        drawFallenParticles();

        gl.glColor4f(1f, 1f, 1f, 1f);
        stepTitleSlide(deltaTime);
        if (titleVisible) {
            // fadeIn adds deltaTime on each call and is called again for the next button, so when
            // both are drawn its clock gets two frame times per frame.
            gl.glColor4f(1, 1f, 1f, fadeIn(deltaTime));
            if (player == 0) activity.graphics.drawRegion(103+slideOffset,30,185,54,activity.atlas.findRegion("player1_title"));
            else activity.graphics.drawRegion(103+slideOffset,30,196,54,activity.atlas.findRegion("player2_title"));
        }
        else {
            if (player == 0) activity.graphics.drawRegion(103,30,185,54,activity.atlas.findRegion("player1_title"));
            else activity.graphics.drawRegion(103,30,196,54,activity.atlas.findRegion("player2_title"));
        }

        // Hidden while the form row is spread out, since that state also blocks the confirm press.
        if (selectedIndex != 0 && !transformExpanded) {
            gl.glColor4f(1f, 1f, 1f, fadeIn(deltaTime));
            if (!touchHeld) activity.graphics.drawRegion(430+17+slideOffset,30,35,40,activity.atlas.findRegion("next_btn"));
            else activity.graphics.drawRegion(435+17+slideOffset ,30,35,40,activity.atlas.findRegion("next_btn"));
        }
        gl.glColor4f(1f, 1f, 1f, 1f);

        animateCoinOffset(deltaTime, player);

        activity.graphics.drawRegion(uiOffsetX + 430, 300, 100, 24, activity.atlas.findRegion("coin_bg"));
        // Both shuffle icons are drawn, but uiOffsetX keeps only one on screen: at 0 the right
        // icon is at 440 and the left at -60; at 100 they are at 540 and 40.
        activity.graphics.drawRegion(uiOffsetX + 440, 270, 48, 48, activity.atlas.findRegion("shuffle"));
        activity.graphics.drawRegion(uiOffsetX - 50, 300, -100, 24, activity.atlas.findRegion("coin_bg"));
        activity.graphics.drawRegion(uiOffsetX - 60, 270, 48, 48, activity.atlas.findRegion("shuffle"));

        gl.glColor4f(1f, 1f, 1f, 1f);

        // Player 1's preview sits at 432.5 and is mirrored by its negative width; player 0's
        // branch below mirrors the layout around 47.5 instead.
        if (player != 0) {
            if (selectedIndex == 0) {
                ///do nothing
            }
            else if (selectedIndex == -1) {
                activity.graphics.drawRegion(432.5f,269.5f+14,50,70,activity.atlas.findRegion("coming_soon"));
            }
            else {
                // The chosen form replaces the base form as the preview only once the row is fully
                // collapsed (cellWidth 64); while the row moves, the base form stays there.
                if (selectedTransform > 0 && cellWidth == 64) {
                    currentImage = characterGrid.getSlotImage(selectedIndex, selectedTransform).getKeyFrame(elapsedTime);
                    // stepLockOffset advances lockOffset and returns it, so the lock below, drawn
                    // from the field, lands where the preview was drawn.
                    activity.graphics.drawRegion(stepLockOffset(deltaTime) + 432.5f, 269.5f + 14, -64, 64, currentImage);
                    // Each flag entry is "0" for locked or "1" for unlocked.
                    if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[selectedTransform].equals("0"))
                        activity.graphics.drawRegion(lockOffset + 432.5f, 269.5f + 14, 20, 38, activity.atlas.findRegion("lock"));
                } else {
                    currentImage = characterGrid.getSlotImage(selectedIndex, 0).getKeyFrame(elapsedTime);
                    activity.graphics.drawRegion(stepLockOffset(deltaTime) + 432.5f, 269.5f + 14, -64, 64, currentImage);
                    if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[0].equals("0"))
                        activity.graphics.drawRegion(lockOffset + 432.5f, 269.5f + 14, 20, 38, activity.atlas.findRegion("lock"));
                }
                if (transformExpanded) {
                    // show transformations
                    if (characterGrid.getTransformationCount(selectedIndex) > 1) {
                        shrinkCellWidth(deltaTime);
                        for (int i=1;i<characterGrid.getTransformationCount(selectedIndex);i++) {
                            currentImage = characterGrid.getSlotImage(selectedIndex,i).getKeyFrame(elapsedTime);
                            // Form i is drawn at 432.5 - i*(64 - cellWidth): the forms stack on
                            // the preview when cellWidth is 64 and spread 64 px apart to the left
                            // when it reaches 0. Example: at cellWidth 32, form 2 is at 432.5 - 64
                            // = 368.5.
                            activity.graphics.drawRegion(432.5f-64*i+cellWidth*i, 269.5f+14,-64,64,currentImage);
                            if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[i].equals("0"))
                                activity.graphics.drawRegion(432.5f-64*i+cellWidth*i,269.5f+14,20,38,activity.atlas.findRegion("lock"));
                        }
                    }
                }
                else {
                    // After the row closes, cellWidth grows back to 64 and the forms slide home;
                    // once it reaches 64 this block stops and the preview branch above shows the
                    // chosen form.
                    if (characterGrid.getTransformationCount(selectedIndex) > 1 && cellWidth < 64) {
                        growCellWidth(deltaTime);
                        for (int i=1;i<characterGrid.getTransformationCount(selectedIndex);i++) {
                            if (selectedTransform != i) {
                                currentImage = characterGrid.getSlotImage(selectedIndex,i).getKeyFrame(elapsedTime);
                                activity.graphics.drawRegion(432.5f-64*i+cellWidth*i, 269.5f+14,-64,64,currentImage);
                                if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[i].equals("0"))
                                    activity.graphics.drawRegion(432.5f-64*i+cellWidth*i,269.5f+14,20,38,activity.atlas.findRegion("lock"));
                            }
                        }
                        // The chosen form is drawn last so it stays on top while it slides into
                        // the preview.
                        currentImage = characterGrid.getSlotImage(selectedIndex,selectedTransform).getKeyFrame(elapsedTime);
                        activity.graphics.drawRegion(432.5f-64*selectedTransform+cellWidth*selectedTransform, 269.5f+14,-64,64,currentImage);
                        // Returns when the chosen form is unlocked, skipping its lock.
                        if (!characterGrid.getUnlockedTrans(selectedIndex).split(" ")[selectedTransform].equals("0")) return;
                        activity.graphics.drawRegion(432.5f-64*selectedTransform+cellWidth*selectedTransform,269.5f+14,20,38,activity.atlas.findRegion("lock"));
                    }
                }
            }
        }
        else {
            if (selectedIndex == 0) {
                ///do nothing
            }
            else if (selectedIndex == -1) {
                Log.i("CharacterSelectScreen3","PRESSED_LOCKED Called");
                activity.graphics.drawRegion(47.5f,269.5f+14,50,70,activity.atlas.findRegion("coming_soon"));
            }
            else {
                // Left-player mirror of the block above: positions grow rightward from 47.5 with
                // positive widths, and the preview slides in from the left by subtracting
                // lockOffset.
                if (selectedTransform > 0 && cellWidth == 64) {
                    currentImage = characterGrid.getSlotImage(selectedIndex, selectedTransform).getKeyFrame(elapsedTime);
                    activity.graphics.drawRegion(47.5f-stepLockOffset(deltaTime), 269.5f + 14, 64, 64, currentImage);
                    if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[selectedTransform].equals("0"))
                        activity.graphics.drawRegion(47.5f-lockOffset, 269.5f + 14, 20, 38, activity.atlas.findRegion("lock"));
                } else {
                    currentImage = characterGrid.getSlotImage(selectedIndex, 0).getKeyFrame(elapsedTime);
                    activity.graphics.drawRegion(47.5f-stepLockOffset(deltaTime), 269.5f + 14, 64, 64, currentImage);
                    if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[0].equals("0"))
                        activity.graphics.drawRegion(47.5f - lockOffset, 269.5f + 14, 20, 38, activity.atlas.findRegion("lock"));
                }
                if (transformExpanded) {
                    // show transformations
                    if (characterGrid.getTransformationCount(selectedIndex) > 1) {
                        shrinkCellWidth(deltaTime);
                        for (int i=1;i<characterGrid.getTransformationCount(selectedIndex);i++) {
                            currentImage = characterGrid.getSlotImage(selectedIndex,i).getKeyFrame(elapsedTime);
                            // Form i sits at 47.5 + i*(64 - cellWidth), which matches the tap
                            // rectangles at 15.5 + 64i once cellWidth is 0.
                            activity.graphics.drawRegion(47.5f + 64*i - cellWidth*i, 269.5f+14,64,64,currentImage);
                            if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[i].equals("0"))
                                activity.graphics.drawRegion(47.5f + 64*i -cellWidth*i, 269.5f+14,20,38,activity.atlas.findRegion("lock"));
                        }
                    }
                }
                else {
                    if (characterGrid.getTransformationCount(selectedIndex) > 1 && cellWidth < 64) {
                        growCellWidth(deltaTime);
                        for (int i=1;i<characterGrid.getTransformationCount(selectedIndex);i++) {
                            if (selectedTransform != i) {
                                currentImage = characterGrid.getSlotImage(selectedIndex,i).getKeyFrame(elapsedTime);
                                activity.graphics.drawRegion(47.5f+64*i-cellWidth*i, 269.5f+14,64,64,currentImage);
                                if (characterGrid.getUnlockedTrans(selectedIndex).split(" ")[i].equals("0"))
                                    activity.graphics.drawRegion(47.5f+64*i-cellWidth*i, 269.5f+14,20,38,activity.atlas.findRegion("lock"));
                            }
                        }
                        currentImage = characterGrid.getSlotImage(selectedIndex,selectedTransform).getKeyFrame(elapsedTime);
                        activity.graphics.drawRegion(47.5f+64*selectedTransform-cellWidth*selectedTransform, 269.5f+14,64,64,currentImage);
                        if (!characterGrid.getUnlockedTrans(selectedIndex).split(" ")[selectedTransform].equals("0")) return;
                        activity.graphics.drawRegion(47.5f+64*selectedTransform-cellWidth*selectedTransform, 269.5f+14,20,38,activity.atlas.findRegion("lock"));
                    }
                }
            }
        }
    }

    /**
     * Every 0.01 s, lowers lockOffset by 1 until it is 0, which takes 20 steps from the reset
     * value of 20. The steps are whole numbers, which is why the != 0 test stops it exactly.
     */
    private float stepLockOffset(float deltaTime) {
        listTimer+=deltaTime;
        if (listTimer>=0.01) {
            if (lockOffset != 0) lockOffset-=1;
            listTimer = 0;
        }
        return lockOffset;
    }

    /**
     * Every 0.03 s, takes 4 px off cellWidth until it is 0: exactly 16 steps from 64. The != test
     * needs the start value to stay a multiple of 4, or the width would pass 0 and keep falling.
     */
    private float shrinkCellWidth(float deltaTime) {
        slideTimer+=deltaTime;
        if (slideTimer>=0.03) {
            if (cellWidth != 0) cellWidth-=4;
            slideTimer = 0;
        }
        return cellWidth;
    }

    /**
     * Inverse of shrinkCellWidth: adds 4 px every 0.03 s until cellWidth is exactly 64. It shares
     * slideTimer and the multiple-of-4 rule.
     */
    private float growCellWidth(float deltaTime) {
        slideTimer+=deltaTime;
        if (slideTimer>=0.03) {
            if (cellWidth != 64) cellWidth+=4;
            slideTimer = 0;
        }
        return cellWidth;
    }

    /**
     * Handles one frame of the left-player step. Each queued touch event is mapped into virtual
     * space and, by its type, sent to the tap, shuffle, confirm, form-row, press or drag logic. A
     * confirm stores the form and character in profile as player one, then moves to the location
     * step in gameMode 1 and to the right-player step otherwise.
     */
    private void handleCharacterTouchLeft() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and dropped on this step.
        game.getInput().getKeyEvents();
        int currentTouchEventCount = touchEvents.size();
        for(int i = 0; i < currentTouchEventCount; i++) {
            TouchEvent touchEvent = touchEvents.get(i);
            if(touchEvent.type == 1) { // touch up
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                // The tap check runs before the confirm check, so a release over a slot changes
                // selectedIndex first; the shuffle can also change it.
                checkCharacterTap();
                if (Collision.collides(rightShuffleArea,touchPoint)) {resources.scaleSound(resources.clickSound);pickRandomCharacter();}
                // A release confirms only after a press that began on the confirm area; touchHeld
                // is cleared on any release while a character is selected.
                if (touchHeld && selectedIndex != 0) {
                    touchHeld = false;
                    if (Collision.collides(backButton,touchPoint) && characterGrid.getSlotImage(selectedIndex,selectedTransform) != null) {
                        String[] unlockedTransLevel = characterGrid.getUnlockedTrans(selectedIndex).split(" ");
                        boolean unlockTransformation = true;
                        // The base form needs no flag here because a locked character is caught by
                        // isSlotSelected below; any other form needs its flag to be "1".
                        if (selectedTransform > 0) unlockTransformation = unlockedTransLevel[selectedTransform].equals("1");

                        if (!characterGrid.isSlotSelected(selectedIndex) && unlockTransformation) {
                            profile.setLeftTransform(selectedTransform);
                            profile.setPlayerOne(characterGrid.getSlotType(selectedIndex));
                            selectedTransform = 0;
                            if (gameMode == 1) screenState = 2;
                            else screenState = 1;
                            // Clears the selection and replays the title slide for the next step;
                            // the shared grid is reset so the following character step can reuse
                            // it.
                            selectedIndex = 0;
                            alpha = 0;
                            lockOffset = 20;
                            slideOffset = 20;
                            fadeProgress = 0;
                            characterGrid.resetPositions();
                            titleVisible = true;

                        }
                        else {
                            // The runnable reads selectedIndex and selectedTransform when it runs
                            // on the UI thread, not when it is posted.
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    if (selectedTransform == 0)
                                        showTransformUnlockDialog("Unlock ","Do you want to unlock this character for " + GameSettings.autoSaveMs,characterGrid.getLevel(selectedIndex),0);
                                    else
                                        showTransformUnlockDialog("Unlock ","Do you want to unlock this character for " + (GameSettings.shortDelayMs + GameSettings.tapDelayMs*selectedTransform),characterGrid.getLevel(selectedIndex),selectedTransform);
                                }
                            };
                            activity.runOnUiThread(runnable);
                        }
                    }
                }
                // Each tap rectangle is 64 by 64 and starts at 15.5 + 64j, so form j is hit where
                // the spread row draws it, centred at 47.5 + 64j. Example: a tap at x 150 falls in
                // j = 2, which spans 143.5 to 207.5.
                if (transformExpanded) {
                    String[] unlockedTransLevel = characterGrid.getUnlockedTrans(selectedIndex).split(" ");
                    for (int j=0;j<unlockedTransLevel.length;j++) {
                        if (Collision.collides(new Rectangle((j*64)+15.5f,251.5f,64,64),touchPoint)) {
                            resources.scaleSound(resources.clickSound);
                            if (unlockedTransLevel[j].equals("0")) {
                                final int transform = j;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        if (transform == 0)
                                            showTransformUnlockDialog("Unlock Character","Do you want to unlock this character for " + GameSettings.autoSaveMs,characterGrid.getLevel(selectedIndex),0);
                                        else
                                            showTransformUnlockDialog("Unlock Transformation","Do you want to unlock this transformation for " + (GameSettings.shortDelayMs + GameSettings.tapDelayMs*transform),characterGrid.getLevel(selectedIndex),transform);
                                    }
                                };
                                activity.runOnUiThread(runnable);
                            }
                            else {
                                // Picking an unlocked form closes the row, which then slides back
                                // through growCellWidth, and restarts the next-button slide.
                                selectedTransform = j;
                                transformExpanded = false;
                                slideOffset = 20;
                            }
                        }
                    }
                }
            }
            else if(touchEvent.type == 0) { // touch down
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                // Starts a new gesture and clears gestureConsumed, so the coming release can count
                // as a tap.
                onTouchDown();
                // The press registers only with an unlocked selection and the row closed.
                if ((selectedIndex != 0 && selectedIndex != -1) && !transformExpanded) {
                    if (Collision.collides(backButton,touchPoint)) {
                        resources.scaleSound(resources.clickSound);
                        touchHeld = true;
                    }
                }
            }
            else if(touchEvent.type == 2) { // touch dragged
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                onCharacterDrag();
            }
        }
    }

    /**
     * Every 0.01 s, slides slideOffset 1 px toward 0; the step after it reaches 0 clears
     * titleVisible, so from the reset value of 20 the slide takes 21 steps.
     */
    private float stepTitleSlide(float deltaTime) {
        listTimer += deltaTime;
        if (listTimer >= 0.01) {
            if (slideOffset != 0) slideOffset -= 1;
            else titleVisible = false;
            listTimer = 0;
        }
        return slideOffset;
    }

    /**
     * Right-player version of handleCharacterTouchLeft: it tests the left shuffle circle, stores
     * the pick as player two, and always moves to the location step. Its form row runs right to
     * left.
     */
    private void handleCharacterTouchRight() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int currentTouchEventCount = touchEvents.size();
        for(int i = 0; i < currentTouchEventCount; i++) {
            TouchEvent touchEvent = touchEvents.get(i);
            if(touchEvent.type == 1) { // touch up
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                checkCharacterTap();
                if (Collision.collides(leftShuffleArea,touchPoint)) {resources.scaleSound(resources.clickSound);pickRandomCharacter();}
                if (touchHeld && selectedIndex != 0) {
                    touchHeld = false;
                    if (Collision.collides(backButton,touchPoint) && characterGrid.getSlotImage(selectedIndex,selectedTransform) != null) {
                        String[] unlockedTransLevel = characterGrid.getUnlockedTrans(selectedIndex).split(" ");
                        boolean unlockTransformation = true;
                        if (selectedTransform > 0) unlockTransformation = unlockedTransLevel[selectedTransform].equals("1");

                        if (!characterGrid.isSlotSelected(selectedIndex) && unlockTransformation) {
                            profile.setRightTransform(selectedTransform);
                            profile.setPlayerTwo(characterGrid.getSlotType(selectedIndex));
                            selectedTransform = 0;
                            screenState = 2;
                            selectedIndex = 0;
                            alpha = 0;
                            lockOffset = 20;
                            slideOffset = 20;
                            fadeProgress = 0;
                            characterGrid.resetPositions();
                            titleVisible = true;
                        }
                        else {
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    if (selectedTransform == 0)
                                        showTransformUnlockDialog("Unlock ","Do you want to unlock this character for " + GameSettings.autoSaveMs,characterGrid.getLevel(selectedIndex),0);
                                    else
                                        showTransformUnlockDialog("Unlock ","Do you want to unlock this character for " + (GameSettings.shortDelayMs + GameSettings.tapDelayMs*selectedTransform),characterGrid.getLevel(selectedIndex),selectedTransform);
                                }
                            };
                            activity.runOnUiThread(runnable);
                        }
                    }
                }
                if (transformExpanded) {
                    String[] unlockedTransLevel = characterGrid.getUnlockedTrans(selectedIndex).split(" ");
                    for (int j=0;j<unlockedTransLevel.length;j++) {
                        // Rectangles start at 400.5 - 64j, so form j is hit around its centre at
                        // 432.5 - 64j, where the right preview row draws it.
                        if (Collision.collides(new Rectangle(400.5f-(j*64),251.5f,64,64),touchPoint)) {
                            resources.scaleSound(resources.clickSound);
                            if (unlockedTransLevel[j].equals("0")) {
                                final int transform = j;
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        if (transform == 0)
                                            showTransformUnlockDialog("Unlock Character","Do you want to unlock this character for " + GameSettings.autoSaveMs,characterGrid.getLevel(selectedIndex),0);
                                        else
                                            showTransformUnlockDialog("Unlock Transformation","Do you want to unlock this transformation for " + (GameSettings.shortDelayMs + GameSettings.tapDelayMs*transform),characterGrid.getLevel(selectedIndex),transform);
                                    }
                                };
                                activity.runOnUiThread(runnable);
                            }
                            else {
                                selectedTransform = j;
                                transformExpanded = false;
                                slideOffset = 20;
                            }
                        }
                    }
                }
            }
            else if(touchEvent.type == 0) { // touch down
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                onTouchDown();
                if ((selectedIndex != 0 && selectedIndex != -1) && !transformExpanded) {
                    if (Collision.collides(backButton,touchPoint)) {
                        resources.scaleSound(resources.clickSound);
                        touchHeld = true;
                    }
                }
            }
            else if(touchEvent.type == 2) { // touch dragged
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                onCharacterDrag();
            }
        }
    }

    /**
     * Every 0.05 s, raises fadeProgress by 0.05, reaching 1 in about 20 steps; once it reaches or
     * passes 1, the next step holds it at 1.
     */
    private float fadeIn(float deltaTime)
    {
        fadeTimer += deltaTime;
        if (fadeTimer >= 0.05) {
            if (fadeProgress >= 1) fadeProgress = 1;
            else fadeProgress += 0.05f;
            fadeTimer = 0;
        }
        return fadeProgress;
    }

    /**
     * Handles the location step: a release tap picks a tile, a press and release on the confirm
     * area stores the location's type in profile and moves to the difficulty step, and drags
     * scroll the list. A locked location opens the unlock dialog instead of moving on.
     */
    private void handleLocationTouch() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int currentTouchEventCount = touchEvents.size();
        for(int i = 0; i < currentTouchEventCount; i++) {
            TouchEvent touchEvent = touchEvents.get(i);
            if(touchEvent.type == 1) { // touch up
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                checkLocationTap();
                if (touchHeld && selectedIndex != 0) {
                    touchHeld = false;
                    if (Collision.collides(backButton,touchPoint)) {
                        if (!locationList.isActive(selectedIndex)) {
                            // The tile's type, not its number, is what goes into profile.
                            profile.setStage(locationList.getTypeByIndex(selectedIndex));
                            profile.stage = 0;
                            screenState = 3;
                        }
                        else {
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    // Reads selectedIndex when the UI thread runs it.
                                    showUnlockDialog("Unlock Location","Do you want to unlock this location for " + GameSettings.longDelayMs,locationList.getId(selectedIndex));
                                }
                            };
                            activity.runOnUiThread(runnable);
                        }
                    }
                }
            }
            else if(touchEvent.type == 0) { // touch down
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);

                onTouchDown();

                if (selectedIndex != 0 && selectedIndex != -1) {
                    if (Collision.collides(backButton,touchPoint)) {
                        resources.scaleSound(resources.clickSound);
                        touchHeld = true;
                    }
                }
            }
            else if(touchEvent.type == 2) { // touch dragged
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                onLocationDrag();
            }
        }
    }

    /**
     * Raises listOffsetY by 20 every 0.01 s until it is exactly 0, which takes 10 steps from -200.
     * Nothing in this class sets it back, so the slide-in plays once per screen and is shared by
     * both list steps.
     */
    private float slideListOffset(float deltaTime)
    {
        offsetTimer += deltaTime;
        if (offsetTimer >= 0.01) {
            if (listOffsetY != 0) listOffsetY+=20;
            offsetTimer = 0;
        }
        return listOffsetY;
    }

    /**
     * Handles the difficulty step: a release inside one of the three areas sets difficulty 0, 1 or
     * 2, stops the music and replaces this screen with a BattleScreen. In gameMode 1 it first adds
     * to profile every slot that is unlocked and not lock-flagged, each with the indexes of its
     * "1" flags; for example, flags "1 0 1" give [0, 2]. Other modes start mode 3 with the picks
     * made on earlier steps.
     */
    private void handleDifficultyTouch() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int currentTouchEventCount = touchEvents.size();
        for(int i = 0; i < currentTouchEventCount; i++) {
            TouchEvent touchEvent = touchEvents.get(i);
            if(touchEvent.type == 1) { // touch up

                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);

                if (Collision.collides(easyArea,touchPoint)) {
                    profile.setDifficulty(0);
                    if (resources.music.isPlaying()) resources.music.stop();
                    if (gameMode == 1) {
                        for (int slot=0;slot<characterGrid.slots.size();slot++) {
                            if (!characterGrid.slots.get(slot).isSelected() && characterGrid.slots.get(slot).isUnlocked())
                            {
                                selectedTransform = 0;
                                ArrayList<Integer> trans = new ArrayList<>();
                                String[] unlockedTransLevel = characterGrid.slots.get(slot).getUnlockedTrans().split(" ");
                                if (unlockedTransLevel.length > 0) {
                                    for (int j=0;j<unlockedTransLevel.length;j++) {
                                        if (unlockedTransLevel[j].equals("1"))
                                            trans.add(j);
                                    }
                                }
                                profile.setSelectedType(characterGrid.slots.get(slot).getType(),trans);
                                Log.i("TAS","trans = " + trans);
                            }
                        }
                        game.setScreen(new BattleScreen(game, 4, profile));
                    }
                    else game.setScreen(new BattleScreen(game, 3, profile));
                }

                if (Collision.collides(normalArea,touchPoint)) {
                    profile.setDifficulty(1);
                    if (resources.music.isPlaying()) resources.music.stop();
                    if (gameMode == 1) {
                        for (int slot=0;slot<characterGrid.slots.size();slot++) {
                            if (!characterGrid.slots.get(slot).isSelected() && characterGrid.slots.get(slot).isUnlocked()) {
                                selectedTransform = 0;
                                ArrayList<Integer> trans = new ArrayList<>();
                                String[] unlockedTransLevel = characterGrid.slots.get(slot).getUnlockedTrans().split(" ");
                                if (unlockedTransLevel.length > 0) {
                                    for (int j=0;j<unlockedTransLevel.length;j++) {
                                        if (unlockedTransLevel[j].equals("1"))
                                            trans.add(j);
                                    }
                                }
                                profile.setSelectedType(characterGrid.slots.get(slot).getType(),trans);
                            }
                        }
                        game.setScreen(new BattleScreen(game, 4, profile));
                    }
                    else game.setScreen(new BattleScreen(game, 3, profile));
                }

                if (Collision.collides(hardArea, touchPoint)) {
                    profile.setDifficulty(2);
                    if (resources.music.isPlaying()) resources.music.stop();
                    if (gameMode == 1) {
                        for (int slot=0;slot<characterGrid.slots.size();slot++) {
                            if (!characterGrid.slots.get(slot).isSelected() && characterGrid.slots.get(slot).isUnlocked()) {
                                selectedTransform = 0;
                                ArrayList<Integer> trans = new ArrayList<>();
                                String[] unlockedTransLevel = characterGrid.slots.get(slot).getUnlockedTrans().split(" ");
                                if (unlockedTransLevel.length > 0) {
                                    for (int j=0;j<unlockedTransLevel.length;j++) {
                                        if (unlockedTransLevel[j].equals("1"))
                                            trans.add(j);
                                    }
                                }
                                profile.setSelectedType(characterGrid.slots.get(slot).getType(),trans);
                            }
                        }
                        game.setScreen(new BattleScreen(game, 4, profile));
                    }
                    else game.setScreen(new BattleScreen(game, 3, profile));
                }
            }
            else if(touchEvent.type == 0) { // touch down
                // Touch down only gives click feedback; the choice itself happens on release.
                touchPoint.set(touchEvent.x, touchEvent.y);
                activity.virtualScreen.toVirtual(touchPoint);
                    if (Collision.collides(easyArea,touchPoint)) resources.scaleSound(resources.clickSound);
                    if (Collision.collides(normalArea,touchPoint)) resources.scaleSound(resources.clickSound);
                    if (Collision.collides(hardArea, touchPoint)) resources.scaleSound(resources.clickSound);
            }
        }
    }

    /**
     * Resets the per-selection animation state of the character steps: the form, fades, slides and
     * row width. Used when the picked slot changes.
     */
    private void resetSelection() {
        selectedTransform = 0;
        alpha = 0;
        lockOffset = 20;
        slideOffset = 20;
        fadeProgress = 0;
        cellWidth = 64;
    }

    /**
     * Moves particles between the two lists. A finished live particle is replaced by a new one, a
     * live particle outside the 59.5 to 251.5 band moves to fallenParticles, and a finished fallen
     * particle is replaced by a new live one. Each removal is paired with an add or a move, so
     * together the two lists keep the particleCount made in the constructor.
     */
    private void updateParticles(float deltaTime) {
        for (int i=0;i<particles.size();i++) {
            particles.get(i).update(deltaTime);
            if (particles.get(i).finished) {
                particles.remove(i);
                particles.add(new Projectile2(random));
            }
            // The band matches the backdrop strips: 59.5 is the top of the bottom strip, and 251.5
            // is the bottom of the character step's top strip.
            if (particles.get(i).position.y > 251.5f || particles.get(i).position.y < 59.5f) {
                fallenParticles.add(particles.get(i));
                particles.remove(i);
            }
        }
        for (int i=0;i<fallenParticles.size();i++) {
            fallenParticles.get(i).update(deltaTime);
            if (fallenParticles.get(i).finished) {
                fallenParticles.remove(i);
                particles.add(new Projectile2(random));
            }
        }
    }

    /**
     * Location-step version of resetSelection; it leaves selectedTransform and cellWidth alone
     * because tiles have no forms.
     */
    private void resetFade() {
        alpha = 0;
        lockOffset = 20;
        slideOffset = 20;
        fadeProgress = 0;
    }

    /**
     * Draws the full 480 by 320 animated background, then flushes so the next texture bind starts
     * a new batch.
     */
    private void drawBackdrop() {
        activity.graphics.bindTexture(resources.introBackgroundTexture);
        TextureRegion keyFrame = resources.introBackgroundFull.getKeyFrame(elapsedTime);
        activity.graphics.drawRegion(240, 160, 480, 320, keyFrame);
        activity.graphics.flush();
    }

    /**
     * Covers the character grid's overflow with two strips: the top one spans y 251.5 to 320 and
     * the bottom one 0 to 59.5.
     */
    private void drawCharacterBackdrop() {
        activity.graphics.bindTexture(resources.introBackgroundTexture);
        TextureRegion backgroundTall = resources.introBackgroundTall.getKeyFrame(elapsedTime);
        TextureRegion starsTall = resources.introBackgroundMid.getKeyFrame(elapsedTime);
        activity.graphics.drawRegion(240, 285.75f, 480, 68.5f, backgroundTall);
        activity.graphics.drawRegion(240, 29.75f, 480, 59.5f, starsTall);
        activity.graphics.flush();
    }

    /**
     * Location-step strips: the top one is shorter, spanning y 265 to 320, and the bottom one
     * matches the character step.
     */
    private void drawLocationBackdrop() {
        activity.graphics.bindTexture(resources.introBackgroundTexture);
        TextureRegion backgroundTall = resources.introBackgroundShort.getKeyFrame(elapsedTime);
        TextureRegion starsTall = resources.introBackgroundMid.getKeyFrame(elapsedTime);
        activity.graphics.drawRegion(240, 292.5f, 480, 55, backgroundTall);
        activity.graphics.drawRegion(240, 29.75f, 480, 59.5f, starsTall);
        activity.graphics.flush();
    }

    /**
     * Each particle is drawn as a square with side speed, rotated by spin, using frame level of
     * the star animation.
     */
    private void drawParticles() {
        if (particles.size() > 0) {
            for (int i=0;i<particles.size();i++) {
                activity.graphics.drawRegion(particles.get(i).position.x,particles.get(i).position.y, particles.get(i).speed, particles.get(i).speed, particles.get(i).spin, resources.introStars.getFrame(particles.get(i).level));
            }
        }
    }

    private void drawFallenParticles() {
        if (fallenParticles.size() > 0) {
            for (int i=0;i<fallenParticles.size();i++) {
                activity.graphics.drawRegion(fallenParticles.get(i).position.x,fallenParticles.get(i).position.y, fallenParticles.get(i).speed, fallenParticles.get(i).speed, fallenParticles.get(i).spin, resources.introStars.getFrame(fallenParticles.get(i).level));
            }
        }
    }

    /**
     * Picks a random slot from 1 to count that is not locked and not already selected, then a
     * random unlocked transformation of it. It does nothing when no such slot exists, and the
     * chosen slot needs at least one "1" flag, or the retry loop does not end.
     */
    private void pickRandomCharacter() {
        boolean otherSlotFree = false;
        // Checks whether any slot other than the current one has its lock flag clear; if none
        // does, there is nothing new to pick.
        for (int slot = 1; slot <= characterGrid.count; slot++) if (!characterGrid.isSlotSelected(slot) && selectedIndex != slot) otherSlotFree = true;
        if (!otherSlotFree) return;
        // nextInt(count) gives 0 to count - 1, which is shifted to the 1-based slot numbers.
        int randomSlot = random.nextInt((characterGrid.count));
        while (characterGrid.isSlotSelected(randomSlot+1) || selectedIndex == randomSlot+1) randomSlot = random.nextInt((characterGrid.count));
        selectedIndex = randomSlot+1;
        resetSelection();
        // transformExpanded briefly means "has more than one form" here and is set back to false
        // below, so a shuffle never leaves the row open.
        transformExpanded = characterGrid.getUnlockedTrans(selectedIndex).split(" ").length > 1;
        if (transformExpanded) {
            String[] unlockedTransLevel = characterGrid.getUnlockedTrans(selectedIndex).split(" ");
            // Draws flag indexes until an unlocked one comes up; with flags "1 0 1", index 0 and
            // index 2 are each picked half the time.
            int unlockedTransformIndex = random.nextInt((unlockedTransLevel.length));
            while (unlockedTransLevel[unlockedTransformIndex].equals("0")) unlockedTransformIndex = random.nextInt((unlockedTransLevel.length));
            selectedTransform = unlockedTransformIndex;
            transformExpanded = false;
            slideOffset = 20;
        }
    }

    /**
     * Squared distance from the gesture anchor to the current touch. Callers only test it for > 0,
     * so no square root is needed.
     */
    private float touchDistanceSquared() {
        return (touchX -anchorX)*(touchX -anchorX)+(touchY - anchorY)*(touchY - anchorY);
    }

    /**
     * Current touch position.
     */
    private float touchX;
    private float touchY;
    /**
     * Per axis, the move that last set the drag direction; a later move with the opposite sign
     * counts as a reversal.
     */
    private float dragDeltaX;
    private float dragDeltaY;
    /**
     * Touch position at the previous drag event.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Start point for the slow-drag thresholds; it moves on touch down, on a sharp reversal and
     * after every scroll step.
     */
    private float anchorX;
    private float anchorY;
    /**
     * Clock for slideListOffset, which steps every 0.01 s.
     */
    private float offsetTimer;
    /**
     * Collapse amount of the form row, from 0 (spread out) to 64 (stacked on the preview).
     */
    private float cellWidth;
    private float screenWidth = 480.0f;
    /**
     * Set once a drag scrolls or moves sideways, so the release that ends that gesture is not also
     * taken as a tap; onTouchDown clears it.
     */
    private boolean gestureConsumed = false;

    /**
     * Runs on touch up. Unless the gesture already scrolled, it finds the first slot under the
     * touch, from characterGrid.startRow through count. An unlocked slot becomes the selection and
     * opens the form row when it has more than one form, so tapping it again reopens the row; a
     * lock-flagged slot opens the unlock dialog for its base form.
     */
    private void checkCharacterTap() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        if (!gestureConsumed) {
            if (Collision.collides(characterGrid.scrollBounds, touchPoint)) {
                for (int i = characterGrid.startRow; i <= characterGrid.count; i++) {
                    if (Collision.collides(characterGrid.getSlotBounds(i), touchPoint)) {
                        resources.scaleSound(resources.clickSound);
                        if (!characterGrid.isSlotSelected(i)) {
                            // The animation state resets only when a different slot is picked, so
                            // a repeat tap does not replay the slide-in.
                            if (selectedIndex != i) {
                                selectedIndex = i;
                                resetSelection();
                            }
                            if (characterGrid.getTransformationCount(i) > 1) transformExpanded = true;
                            else transformExpanded = false;
                            return;
                        } else {
                            // Copied to a final local so the runnable can capture it.
                            final int slot = i;
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    showTransformUnlockDialog("Unlock Character", "Do you want to unlock this character for " + GameSettings.autoSaveMs, characterGrid.getLevel(slot), 0);
                                }
                            };
                            activity.runOnUiThread(runnable);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Begins a new gesture at the current touch: the anchor, the previous point and both drag
     * deltas are reset, and gestureConsumed is cleared.
     */
    private void onTouchDown() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        anchorX = touchX;
        anchorY = touchY;
        lastTouchX = touchX;
        lastTouchY = touchY;
        dragDeltaX = 0;
        dragDeltaY = 0;
        gestureConsumed = false;
    }

    /**
     * Scrolls the character grid while the drag stays inside its scroll area. Per axis, a move of
     * more than 7 px against the saved direction re-anchors the gesture. Then at most one step is
     * taken per event: a move of 10 px or more since the last event scrolls scrollStep, and a 30
     * px drift from the anchor scrolls half that. Sideways moves scroll nothing but still consume
     * the gesture.
     */
    private void onCharacterDrag() {
        if (Collision.collides(characterGrid.scrollBounds, touchPoint)) {
            touchX = touchPoint.x;
            touchY = touchPoint.y;
            float dX = touchX - lastTouchX;
            // |a + b| is smaller than |a| + |b| only when a and b are both nonzero with opposite
            // signs. Example: dragDeltaX 5 and dX -9 give 4 against 14, so this is a reversal.
            float combinedX = Math.abs(dragDeltaX + dX); // direction reversed
            float separateX = Math.abs(dragDeltaX) + Math.abs(dX);
            if (combinedX < separateX) {
                if (Math.abs(dX) > 7 && Math.abs(touchX - anchorX) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaX = dX;
                }
            }
            // Seeds the direction with the first move of the gesture.
            if (dragDeltaX == 0) dragDeltaX = dX;

            float dY = touchY - lastTouchY;
            float combinedY = Math.abs(dragDeltaY + dY); // direction reversed
            float separateY = Math.abs(dragDeltaY) + Math.abs(dY);
            if (combinedY < separateY) {
                if (Math.abs(dY) > 7 && Math.abs(touchY - anchorY) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaY = dY;
                }
            }
            if (dragDeltaY == 0) dragDeltaY = dY;

            boolean consumed = false;
            if (touchDistanceSquared() > 0) {
                // Scrolls only while the last slot sits below the scroll area's edge. When a full
                // step would overshoot, it moves by the exact gap: with the last slot at 40 and
                // the edge at 59.5, 40 + 30 is not below 59.5, so it scrolls 19.5.
                if (dY >= 10) { // up
                    if (characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y < characterGrid.scrollBounds.position.y) {
                        // Scrolling drops the selection and collapses the form row at once, with
                        // no slide.
                        selectedIndex = 0;
                        selectedTransform = 0;
                        if (characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y + scrollStep < characterGrid.scrollBounds.position.y) {
                            // gridOriginY moves by the same amount as the slots, so it stays on
                            // the first slot's centre.
                            gridOriginY += scrollStep;
                            characterGrid.scrollSlots(scrollStep);
                        }
                        else {
                            gridOriginY += Math.abs(characterGrid.scrollBounds.position.y - characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y);
                            characterGrid.scrollSlots(Math.abs(characterGrid.scrollBounds.position.y - characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y));
                        }
                        transformExpanded = false;
                        cellWidth = 64;
                    }
                    Log.i("SCROLLTAG", "Move Up");
                    consumed = true;
                }
                else if ((touchY - anchorY) >= 30) { // slow up
                    // Slow path: the drift is measured from the anchor set at the last re-anchor,
                    // and the step is 15 px.
                    if (characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y < characterGrid.scrollBounds.position.y) {
                        selectedIndex = 0;
                        selectedTransform = 0;
                        if (characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y + scrollStep/2 < characterGrid.scrollBounds.position.y) {
                            gridOriginY += scrollStep/2;
                            characterGrid.scrollSlots(scrollStep/2);
                        }
                        else {
                            gridOriginY += Math.abs(characterGrid.scrollBounds.position.y - characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y);
                            characterGrid.scrollSlots(Math.abs(characterGrid.scrollBounds.position.y - characterGrid.getSlotBounds(characterGrid.slots.size() - 1).position.y));
                        }
                        transformExpanded = false;
                        cellWidth = 64;
                    }
                    Log.i("SCROLLTAG", "Move Up 4");
                    consumed = true;
                }
                else if (dY <= -10) { // down
                    // The other limit: scrolling back stops once the bounds returned for index 0
                    // come within two slot heights (128 px) of the scroll area's y, with the same
                    // exact-gap clamp.
                    if (characterGrid.getSlotBounds(0).position.y > characterGrid.scrollBounds.position.y + slotSize*2) {
                        selectedIndex = 0;
                        selectedTransform = 0;
                        if (characterGrid.getSlotBounds(0).position.y - scrollStep > characterGrid.scrollBounds.position.y + slotSize*2) {
                            gridOriginY -= scrollStep;
                            characterGrid.unscrollSlots(scrollStep);
                        }
                        else {
                            gridOriginY -= Math.abs(characterGrid.scrollBounds.position.y + slotSize*2 - characterGrid.getSlotBounds(0).position.y);
                            characterGrid.unscrollSlots(Math.abs(characterGrid.scrollBounds.position.y + slotSize*2 - characterGrid.getSlotBounds(0).position.y));
                        }
                        transformExpanded = false;
                        cellWidth = 64;
                    }
                    consumed = true;
                }
                else if ((touchY - anchorY) <= -30) { // slow down
                    if (characterGrid.getSlotBounds(0).position.y > characterGrid.scrollBounds.position.y + slotSize*2) {
                        selectedIndex = 0;
                        selectedTransform = 0;
                        if (characterGrid.getSlotBounds(0).position.y - scrollStep/2 > characterGrid.scrollBounds.position.y + slotSize*2) {
                            gridOriginY -= scrollStep/2;
                            characterGrid.unscrollSlots(scrollStep/2);
                        }
                        else {
                            gridOriginY -= Math.abs(characterGrid.scrollBounds.position.y + slotSize*2 - characterGrid.getSlotBounds(0).position.y);
                            characterGrid.unscrollSlots(Math.abs(characterGrid.scrollBounds.position.y + slotSize*2 - characterGrid.getSlotBounds(0).position.y));
                        }
                        transformExpanded = false;
                        cellWidth = 64;
                    }
                    consumed = true;
                }
                else if (dX >= 10) { // left
                    consumed = true;
                }
                else if ((touchX - anchorX) >= 30) { // slow left
                    consumed = true;
                }
                else if (dX <= -10) { // right
                    consumed = true;
                }
                else if ((touchX - anchorX) <= -30) { // slow right
                    consumed = true;
                }
            }

            // A consumed event re-anchors the gesture, so each further slow step needs another 30
            // px of drift.
            if (consumed) {
                gestureConsumed = true;
                anchorX = touchX;
                anchorY = touchY;
            }
            lastTouchX = touchX;
            lastTouchY = touchY;
        }
    }

    /**
     * Location version of checkCharacterTap: the first tile under the touch, from minCount through
     * totalCount, becomes the selection if unlocked or opens its unlock dialog if locked, and the
     * method returns after that first hit either way.
     */
    private void checkLocationTap() {
        touchX = touchPoint.x;
        touchY = touchPoint.y;
        if (!gestureConsumed) {
            if (Collision.collides(locationList.bounds,touchPoint)) {
                for (int i = locationList.minCount; i <= locationList.totalCount; i++) {
                    if (Collision.collides(locationList.getBoundsByIndex(i),touchPoint)) {
                        resources.scaleSound(resources.clickSound);
                        if (!locationList.isActive(i)) {
                            if (selectedIndex != i) {
                                selectedIndex = i;
                                resetFade();
                            }
                        }
                        else {
                            final int location = i;
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    showUnlockDialog("Unlock Location","Do you want to unlock this location for " + GameSettings.longDelayMs,locationList.getId(location));
                                }
                            };
                            activity.runOnUiThread(runnable);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same drag logic as onCharacterDrag, applied to locationList through moveAll and moveAllBack.
     * The scroll-back limit is one cell height above the list bounds instead of two slot heights,
     * and no grid origin is tracked.
     */
    private void onLocationDrag() {
        if (Collision.collides(locationList.bounds, touchPoint)) {
            touchX = touchPoint.x;
            touchY = touchPoint.y;
            float dX = touchX - lastTouchX;
            float combinedX = Math.abs(dragDeltaX + dX); // direction reversed
            float separateX = Math.abs(dragDeltaX) + Math.abs(dX);
            if (combinedX < separateX) {
                if (Math.abs(dX) > 7 && Math.abs(touchX - anchorX) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaX = dX;
                }
            }
            if (dragDeltaX == 0) dragDeltaX = dX;

            float dY = touchY - lastTouchY;
            float combinedY = Math.abs(dragDeltaY + dY); // direction reversed
            float separateY = Math.abs(dragDeltaY) + Math.abs(dY);
            if (combinedY < separateY) {
                if (Math.abs(dY) > 7 && Math.abs(touchY - anchorY) > 0) {
                    anchorX = touchX;
                    anchorY = touchY;
                    dragDeltaY = dY;
                }
            }
            if (dragDeltaY == 0) dragDeltaY = dY;

            boolean consumed = false;
            if (touchDistanceSquared() > 0) {
                if (dY >= 10) { // up
                    if (locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y < locationList.bounds.position.y) {
                        selectedIndex = 0;
                        if (locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y +  scrollStep < locationList.bounds.position.y) {
                            locationList.moveAll(scrollStep);
                        }
                        else {
                            locationList.moveAll(Math.abs(locationList.bounds.position.y - locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y));
                        }
                    }
                    Log.i("SCROLLTAG", "Move Up");
                    consumed = true;
                }
                else if ((touchY - anchorY) >= 30) { // slow up
                    if (locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y < locationList.bounds.position.y) {
                        selectedIndex = 0;
                        if (locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y +  scrollStep/2 < locationList.bounds.position.y) {
                            locationList.moveAll(scrollStep/2);
                        }
                        else {
                            locationList.moveAll(Math.abs(locationList.bounds.position.y - locationList.getBoundsByIndex(locationList.tiles.size() - 1).position.y));
                        }
                    }
                    Log.i("SCROLLTAG", "Move Up 4");
                    consumed = true;
                }
                else if (dY <= -10) { // down
                    if (locationList.getBoundsByIndex(0).position.y > locationList.bounds.position.y + locationList.cellHeight) {
                        selectedIndex = 0;
                        if (locationList.getBoundsByIndex(0).position.y - scrollStep > locationList.bounds.position.y + locationList.cellHeight) {
                            locationList.moveAllBack(scrollStep);
                        }
                        else {
                            locationList.moveAllBack(Math.abs(locationList.bounds.position.y + locationList.cellHeight - locationList.getBoundsByIndex(0).position.y));
                        }
                    }
                    consumed = true;
                }
                else if ((touchY - anchorY) <= -30) { // slow down
                    if (locationList.getBoundsByIndex(0).position.y > locationList.bounds.position.y + locationList.cellHeight) {
                        selectedIndex = 0;
                        if (locationList.getBoundsByIndex(0).position.y - scrollStep/2 > locationList.bounds.position.y + locationList.cellHeight) {
                            locationList.moveAllBack(scrollStep/2);
                        }
                        else {
                            locationList.moveAllBack(Math.abs(locationList.bounds.position.y + locationList.cellHeight - locationList.getBoundsByIndex(0).position.y));
                        }
                    }
                    consumed = true;
                }
                else if (dX >= 10) { // left
                    consumed = true;
                }
                else if ((touchX - anchorX) >= 30) { // slow left
                    consumed = true;
                }
                else if (dX <= -10) { // right
                    consumed = true;
                }
                else if ((touchX - anchorX) <= -30) { // slow right
                    consumed = true;
                }
            }

            if (consumed) {
                gestureConsumed = true;
                anchorX = touchX;
                anchorY = touchY;
            }
            lastTouchX = touchX;
            lastTouchY = touchY;
        }
    }

    @Override
    public void resume() {}

    /**
     * Per frame: particles move first, then only the current step reads the input queue, then the
     * animation clock advances.
     */
    @Override
    public void update(float deltaTime) {
        updateParticles(deltaTime);
        switch (screenState) {
            case 0 : // character screen left
                handleCharacterTouchLeft();
                break;
            case 1 : // character screen right
                handleCharacterTouchRight();
                break;
            case 2 : // location screen
                handleLocationTouch();
                break;
            case 3 : // difficulty screen
                handleDifficultyTouch();
                break;
        }
        elapsedTime += deltaTime;
    }

    @Override
    public void pause() {}

    /**
     * Draws the frame: the opaque full-screen background before blending is turned on, then the
     * blended particles and the current step, then the coin counts. In gameMode 1 there is no case
     * for state 1, which matches the skipped right-player step.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl=glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        activity.virtualScreen.begin();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Drawn while blending is still off, so the background is opaque.
        drawBackdrop();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // For states 0 to 3 this binds the atlas used by the particles and by the step drawing.
        if (screenState >= 0) {
            activity.graphics.bindTexture(activity.atlas.texture);
        }
        // Drawn before the step content, so the live particles sit behind the grid and its strips.
        drawParticles();
        if (gameMode == 0) {
            switch (screenState) {
                case 0:
                    drawCharacterScreen(gl, deltaTime, 0);
                    break;
                case 1:
                    drawCharacterScreen(gl, deltaTime, 1);
                    break;
                case 2:
                    drawLocationScreen(gl, deltaTime);
                    break;
                case 3:
                    drawDifficultyScreen(gl);
                    break;
            }
        }
        else if (gameMode == 1) {
            switch (screenState) {
                case 0:
                    drawCharacterScreen(gl, deltaTime, 0);
                    break;
                case 2:
                    drawLocationScreen(gl, deltaTime);
                    break;
                case 3:
                    drawDifficultyScreen(gl);
                    break;
            }
        }
        if (screenState >= 0) {
            activity.graphics.flush();
        }
        // Coin counts show on the three pick steps but not on the difficulty step. Both copies
        // move with uiOffsetX like their plates: at 0 the right count is at 410 and the left one
        // at -30, off screen; at 100 they are at 510 and 70.
        if (screenState <= 2) {
            resources.font20.setColor(1.0f,1.0f,1.0f,1.0f);
            resources.font20.draw("" + GameSettings.totalCoins,410 + uiOffsetX,300);
            resources.font20.drawTextCentered("" + GameSettings.totalCoins,-30 + uiOffsetX,300);
            resources.font20.end();
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void dispose()
    {

    }

    /**
     * Steps back one pick: 3 goes to 2, 2 goes to the right-player step (or to 0 in gameMode 1), 1
     * goes to 0, and 0 leaves for MainMenuScreen. Picks already stored in profile stay and are
     * overwritten when a step is confirmed again.
     */
    @Override
    public void onBackPressed()
    {
        if (screenState == 3) screenState = 2;
        else if (screenState == 2) screenState = gameMode != 1 ? 1 : 0;
        else if (screenState == 1) screenState = 0;
        else {
            game.setScreen(new MainMenuScreen(game));
            return;
        }
        // Clears the selection and replays the title slide on the step returned to.
        selectedIndex = 0;
        alpha = 0;
        fadeProgress = 0;
        lockOffset = 20;
        slideOffset = 20;
        selectedTransform = 0;
        titleVisible = true;
    }
}
