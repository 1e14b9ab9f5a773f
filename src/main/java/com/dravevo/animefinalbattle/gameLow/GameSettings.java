/*
 * Holds game-wide settings, coin totals and the on-screen control layout as static fields, and
 * copies them to and from the default SharedPreferences and a JSONObject. load must run first. It
 * binds the preferences handle that every save, cycle and toggle method writes through, then
 * overwrites each field with its stored value, keeping the in-code default when a key is absent.
 * Callers change fields directly or through helpers like addCoins, then call the matching save
 * method, which queues the write with Editor.apply. toJson and fromJson use the same key strings
 * as the preference methods, so a renamed key must change in load, the save methods and both JSON
 * methods.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSettings {

    /**
     * Null until load runs; every persisting method dereferences it, so calling one before load
     * throws NullPointerException.
     */
    private static SharedPreferences preferences;

    //Button and pad = X and Y and size
    static public float leftBtnX=46,leftBtnY=18,leftBtnSize=1,rightBtnX=164,rightBtnY=18,rightBtnSize=1,upBtnX=105,upBtnY=18,upBtnSize=1,guardBtnX=288,guardBtnY=18,guardBtnSize=1,chargeBtnX=363,chargeBtnY=18,chargeBtnSize=1,attackBtnX=438,attackBtnY=18,attackBtnSize=1,ultimateBtnX=363,ultimateBtnY=58,ultimateBtnSize=1,superBtnX=438,superBtnY=58,superBtnSize=1,dpadX=80,dpadY=40,dpadSize=1,gpadX=405,gpadY=59,gpadSize=1;

    static public boolean soundFlag;

    /**
     * Persisted under "sound enabled" by save options 0 and 1, and restored by load and fromJson.
     */
    static public boolean soundEnabled = true;
    //audio levels
    static public float sfx_volume = 6.0f,musicVolume = 6.0f;
    //coins stats
    static public long totalCoins = 0,high_score = 0;

    /**
     * Held in memory only; no method here writes either value.
     */
    static public int streak=0,slotCount=2;
    //char version set by user
    static public int user_versionChosen=0,buttonSet=0;

    /**
     * Default kept when no "Date" preference exists; saveDailyBonus stores it together with
     * dailyBonus.
     */
    public static long lastDate = 1500933388393L;
    public static int autoSaveMs=5000,shortDelayMs=1500,tapDelayMs=500,longDelayMs=10000,dailyBonus=0,hudDelayMs=500,hudFadeMs=600,introMs=800,outroMs=1100,splashMs=1500;
    /**
     * Stored by saveFirstTime; load keeps true when nothing has been stored yet.
     */
    public static boolean firstTime = true;

    /**
     * Changed through toggleVfx so the effect resources stay loaded or unloaded to match the flag.
     */
    static public boolean vfxEnabled = true;

    // cycles the volume 6 -> 3 -> 1 -> 0 -> 6
    public static void cycleSfxVolume() {
        // Steps 6 -> 3 through the last branch, 3 -> 1 through the == 3 branch, 1 -> 0, and 0 back
        // to 6; the <= 1 test also catches any value below 1, so a stored 0.5 goes straight to 0.
        if (sfx_volume == 0) {
            sfx_volume = 6;
        } else if (sfx_volume <= 1) {
            sfx_volume = 0;
        } else if (sfx_volume == 3) {
            sfx_volume -= 2;
        } else {
            sfx_volume -= 3;
        }
        // Written under the same key load reads, so the level survives a restart.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("sfx volume", sfx_volume);
        editor.apply();
    }

    // cycles the volume 6 -> 3 -> 1 -> 0 -> 6
    public static void cycleMusicVolume() {
        // Same cycle as cycleSfxVolume, applied to musicVolume and stored under "music volume".
        if (musicVolume == 0) {
            musicVolume = 6;
        } else if (musicVolume <= 1) {
            musicVolume = 0;
        } else if (musicVolume == 3) {
            musicVolume -= 2;
        } else {
            musicVolume -= 3;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("music volume", musicVolume);
        editor.apply();
    }

    public static void toggleVfx(GameActivity gameActivity){
        // Flips first, so the branch below acts on the new state: turning effects on loads them,
        // turning them off unloads them, and only then is the flag stored.
        vfxEnabled=!vfxEnabled;
        if(vfxEnabled)
            GameResources.loadEffects(gameActivity);
        else
            GameResources.unloadEffects(gameActivity);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("vfx enabled", vfxEnabled);
        editor.apply();
    }


    /**
     * Option 0 writes the sound flag, coins and high score; 1 writes only the sound flag; 2 writes
     * high score and coins; any other value, negative ones included, writes coins alone, because
     * the final else always reaches the putLong for total coins.
     */
    public static void save(int option)
    {
        SharedPreferences.Editor editor = preferences.edit();
        if (option == 0) {
            editor.putBoolean("sound enabled", soundEnabled);
            editor.putLong("total coins", totalCoins);
            editor.putLong("high score", high_score);
        }
        else if (option==1)
        {
            editor.putBoolean("sound enabled", soundEnabled);
        }
        else {
            if(option == 2)
                editor.putLong("high score", high_score);
            editor.putLong("total coins", totalCoins);
        }
        editor.apply();
    }

    /**
     * Only raises the record: with high_score at 500, a call with 300 changes nothing and a call
     * with 800 sets it to 800. Nothing is persisted until save runs with option 0 or 2.
     */
    public static void updateHighScore(int new_coins) {
        if (high_score < new_coins)
            high_score = new_coins;
    }

    /**
     * Adds to the in-memory total only; a negative argument lowers it, and save must be called to
     * keep the result.
     */
    public static void addCoins(int added_coins) {
        totalCoins = totalCoins + added_coins;
    }

    /**
     * This persists whatever firstTime currently holds, so callers set the flag before calling.
     */
    public static void saveFirstTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("First Time",firstTime);
        editor.apply();
    }

    /**
     * Stored under the key load reads back into user_versionChosen.
     */
    public static void saveCharacterVersion() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("user available character version",user_versionChosen);
        editor.apply();
    }

    /**
     * Writes only the set index; saveButtonsLayout writes the same key along with every position
     * and size.
     */
    public static void saveButtonsSet() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Btns Set",buttonSet);
        editor.apply();
    }

    /**
     * The per-button size keys use a lowercase "size" while the two pads use "Size"; load, toJson
     * and fromJson spell them the same way, so any change must be made in all four places.
     */
    public static void saveButtonsLayout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Btns Set",buttonSet);
        editor.putFloat("leftBtnX",leftBtnX);
        editor.putFloat("leftBtnY",leftBtnY);
        editor.putFloat("leftBtnsize",leftBtnSize);
        editor.putFloat("upBtnX",upBtnX);
        editor.putFloat("upBtnY",upBtnY);
        editor.putFloat("upBtnsize",upBtnSize);
        editor.putFloat("rightBtnX",rightBtnX);
        editor.putFloat("rightBtnY",rightBtnY);
        editor.putFloat("rightBtnsize",rightBtnSize);
        editor.putFloat("guardBtnX",guardBtnX);
        editor.putFloat("guardBtnY",guardBtnY);
        editor.putFloat("guardBtnsize",guardBtnSize);
        editor.putFloat("chargeBtnX",chargeBtnX);
        editor.putFloat("chargeBtnY",chargeBtnY);
        editor.putFloat("chargeBtnsize",chargeBtnSize);
        editor.putFloat("attackBtnX",attackBtnX);
        editor.putFloat("attackBtnY",attackBtnY);
        editor.putFloat("attackBtnsize",attackBtnSize);
        editor.putFloat("superBtnX",superBtnX);
        editor.putFloat("superBtnY",superBtnY);
        editor.putFloat("superBtnsize",superBtnSize);
        editor.putFloat("ultimateBtnX",ultimateBtnX);
        editor.putFloat("ultimateBtnY",ultimateBtnY);
        editor.putFloat("ultimateBtnsize",ultimateBtnSize);
        editor.putFloat("dpadX",dpadX);
        editor.putFloat("dpadY",dpadY);
        editor.putFloat("dpadSize",dpadSize);
        editor.putFloat("gpadX",gpadX);
        editor.putFloat("gpadY",gpadY);
        editor.putFloat("gpadSize",gpadSize);
        editor.apply();
    }

    /**
     * Both values go into one editor and one apply, so they are written as a single batch.
     */
    public static void saveDailyBonus() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Date",lastDate);
        editor.putInt("Daily bonus",dailyBonus);
        editor.apply();
    }

    /**
     * Restores the values the field declarations start with, in memory only; buttonSet is left as
     * it is, and saveButtonsLayout must follow for the reset to survive a restart.
     */
    public static void resetButtonsLayout() {
        leftBtnX=46;
        leftBtnY=18;
        leftBtnSize=1;
        rightBtnX=164;
        rightBtnY=18;
        rightBtnSize=1;
        upBtnX=105;
        upBtnY=18;
        upBtnSize=1;
        guardBtnX=288;
        guardBtnY=18;
        guardBtnSize=1;
        chargeBtnX=363;
        chargeBtnY=18;
        chargeBtnSize=1;
        attackBtnX=438;
        attackBtnY=18;
        attackBtnSize=1;
        ultimateBtnX=363;
        ultimateBtnY=58;
        ultimateBtnSize=1;
        superBtnX=438;
        superBtnY=58;
        superBtnSize=1;
        dpadX=80;
        dpadY=40;
        dpadSize=1;
        gpadX=405;
        gpadY=59;
        gpadSize=1;
    }
    public static void load(Context context) {
        // Bound before the reads below because they, and every later save, go through this handle.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        //vfx
        vfxEnabled = preferences.getBoolean("vfx enabled", vfxEnabled);
        //sound
        soundEnabled = preferences.getBoolean("sound enabled", soundEnabled);
        //audio levels
        sfx_volume = preferences.getFloat("sfx volume",sfx_volume);
        // Each get passes the current field as its default, so a missing key leaves the declared
        // value in place; on a fresh install sfx_volume stays at 6.
        musicVolume = preferences.getFloat("music volume",musicVolume);
        //coins
        high_score = preferences.getLong("high score", high_score);
        totalCoins = preferences.getLong("total coins", totalCoins);
        //user levels
        user_versionChosen = preferences.getInt("user available character version",user_versionChosen);
        //date and bonus
        lastDate = preferences.getLong("Date",lastDate);
        dailyBonus = preferences.getInt("Daily bonus",dailyBonus);
        //first time
        firstTime = preferences.getBoolean("First Time",firstTime);
        //pad and buttons position
        buttonSet = preferences.getInt("Btns Set",buttonSet);
        // These keys exist only after saveButtonsLayout has run; until then each position keeps
        // its declared default.
        leftBtnX = preferences.getFloat("leftBtnX",leftBtnX);
        leftBtnY = preferences.getFloat("leftBtnY",leftBtnY);
        leftBtnSize = preferences.getFloat("leftBtnsize",leftBtnSize);
        upBtnX = preferences.getFloat("upBtnX",upBtnX);
        upBtnY = preferences.getFloat("upBtnY",upBtnY);
        upBtnSize = preferences.getFloat("upBtnsize",upBtnSize);
        rightBtnX = preferences.getFloat("rightBtnX",rightBtnX);
        rightBtnY = preferences.getFloat("rightBtnY",rightBtnY);
        rightBtnSize = preferences.getFloat("rightBtnsize",rightBtnSize);
        guardBtnX = preferences.getFloat("guardBtnX",guardBtnX);
        guardBtnY = preferences.getFloat("guardBtnY",guardBtnY);
        guardBtnSize = preferences.getFloat("guardBtnsize",guardBtnSize);
        chargeBtnX = preferences.getFloat("chargeBtnX",chargeBtnX);
        chargeBtnY = preferences.getFloat("chargeBtnY",chargeBtnY);
        chargeBtnSize = preferences.getFloat("chargeBtnsize",chargeBtnSize);
        attackBtnX = preferences.getFloat("attackBtnX",attackBtnX);
        attackBtnY = preferences.getFloat("attackBtnY",attackBtnY);
        attackBtnSize = preferences.getFloat("attackBtnsize",attackBtnSize);
        superBtnX = preferences.getFloat("superBtnX",superBtnX);
        superBtnY = preferences.getFloat("superBtnY",superBtnY);
        superBtnSize = preferences.getFloat("superBtnsize",superBtnSize);
        ultimateBtnX = preferences.getFloat("ultimateBtnX",ultimateBtnX);
        ultimateBtnY = preferences.getFloat("ultimateBtnY",ultimateBtnY);
        ultimateBtnSize = preferences.getFloat("ultimateBtnsize",ultimateBtnSize);
        dpadX = preferences.getFloat("dpadX",dpadX);
        dpadY = preferences.getFloat("dpadY",dpadY);
        dpadSize = preferences.getFloat("dpadSize",dpadSize);
        gpadX = preferences.getFloat("gpadX",gpadX);
        gpadY = preferences.getFloat("gpadY",gpadY);
        gpadSize = preferences.getFloat("gpadSize",gpadSize);
    }

    /**
     * Adds entries to the caller's object rather than building a new one, so any entries already
     * there under these keys are replaced.
     */
    public static void toJson(JSONObject jsonObject) {
        try {
            jsonObject.put("Date",lastDate);
            jsonObject.put("Daily bonus",dailyBonus);
            jsonObject.put("sound enabled", soundEnabled);
            jsonObject.put("total coins", totalCoins);
            jsonObject.put("high score", high_score);
            jsonObject.put("user available character version", user_versionChosen);
            jsonObject.put("First Time", firstTime);
            jsonObject.put("Btns Set",buttonSet);
            jsonObject.put("leftBtnX",leftBtnX);
            jsonObject.put("leftBtnY",leftBtnY);
            jsonObject.put("leftBtnsize",leftBtnSize);
            jsonObject.put("upBtnX",upBtnX);
            jsonObject.put("upBtnY",upBtnY);
            jsonObject.put("upBtnsize",upBtnSize);
            jsonObject.put("rightBtnX",rightBtnX);
            jsonObject.put("rightBtnY",rightBtnY);
            jsonObject.put("rightBtnsize",rightBtnSize);
            jsonObject.put("guardBtnX",guardBtnX);
            jsonObject.put("guardBtnY",guardBtnY);
            jsonObject.put("guardBtnsize",guardBtnSize);
            jsonObject.put("chargeBtnX",chargeBtnX);
            jsonObject.put("chargeBtnY",chargeBtnY);
            jsonObject.put("chargeBtnsize",chargeBtnSize);
            jsonObject.put("attackBtnX",attackBtnX);
            jsonObject.put("attackBtnY",attackBtnY);
            jsonObject.put("attackBtnsize",attackBtnSize);
            jsonObject.put("superBtnX",superBtnX);
            jsonObject.put("superBtnY",superBtnY);
            jsonObject.put("superBtnsize",superBtnSize);
            jsonObject.put("ultimateBtnX",ultimateBtnX);
            jsonObject.put("ultimateBtnY",ultimateBtnY);
            jsonObject.put("ultimateBtnsize",ultimateBtnSize);
            jsonObject.put("dpadX",dpadX);
            jsonObject.put("dpadY",dpadY);
            jsonObject.put("dpadSize",dpadSize);
            jsonObject.put("gpadX",gpadX);
            jsonObject.put("gpadY",gpadY);
            jsonObject.put("gpadSize",gpadSize);

        } catch (JSONException e) {
            e.printStackTrace();
            // JSONObject.put throws for NaN or infinite numbers; rethrowing stops the export, but
            // keys put before the failure stay in the caller's object.
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }

    /**
     * Reads every value with getString and then parses it, so the numbers toJson wrote are
     * accepted as well as their string forms; a stored 46.0 comes back as "46.0" and parses to
     * 46.0f.
     */
    public static void fromJson(JSONObject jsonObject) {
        try {
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other text
            // gives false.
            soundEnabled = Boolean.parseBoolean(jsonObject.getString("sound enabled"));
            high_score = Long.parseLong(jsonObject.getString("high score"));
            totalCoins = Long.parseLong(jsonObject.getString("total coins"));
            user_versionChosen = Integer.parseInt(jsonObject.getString("user available character version"));
            lastDate = Long.parseLong(jsonObject.getString("Date"));
            dailyBonus = Integer.parseInt(jsonObject.getString("Daily bonus"));
            firstTime = Boolean.parseBoolean(jsonObject.getString("First Time"));
            buttonSet = Integer.parseInt(jsonObject.getString("Btns Set"));
            leftBtnX = Float.parseFloat(jsonObject.getString("leftBtnX"));
            leftBtnY = Float.parseFloat(jsonObject.getString("leftBtnY"));
            leftBtnSize = Float.parseFloat(jsonObject.getString("leftBtnsize"));
            upBtnX = Float.parseFloat(jsonObject.getString("upBtnX"));
            upBtnY = Float.parseFloat(jsonObject.getString("upBtnY"));
            upBtnSize = Float.parseFloat(jsonObject.getString("upBtnsize"));
            rightBtnX = Float.parseFloat(jsonObject.getString("rightBtnX"));
            rightBtnY = Float.parseFloat(jsonObject.getString("rightBtnY"));
            rightBtnSize = Float.parseFloat(jsonObject.getString("rightBtnsize"));
            guardBtnX = Float.parseFloat(jsonObject.getString("guardBtnX"));
            guardBtnY = Float.parseFloat(jsonObject.getString("guardBtnY"));
            guardBtnSize = Float.parseFloat(jsonObject.getString("guardBtnsize"));
            chargeBtnX = Float.parseFloat(jsonObject.getString("chargeBtnX"));
            chargeBtnY = Float.parseFloat(jsonObject.getString("chargeBtnY"));
            chargeBtnSize = Float.parseFloat(jsonObject.getString("chargeBtnsize"));
            attackBtnX = Float.parseFloat(jsonObject.getString("attackBtnX"));
            attackBtnY = Float.parseFloat(jsonObject.getString("attackBtnY"));
            attackBtnSize = Float.parseFloat(jsonObject.getString("attackBtnsize"));
            superBtnX = Float.parseFloat(jsonObject.getString("superBtnX"));
            superBtnY = Float.parseFloat(jsonObject.getString("superBtnY"));
            superBtnSize = Float.parseFloat(jsonObject.getString("superBtnsize"));
            ultimateBtnX = Float.parseFloat(jsonObject.getString("ultimateBtnX"));
            ultimateBtnY = Float.parseFloat(jsonObject.getString("ultimateBtnY"));
            ultimateBtnSize = Float.parseFloat(jsonObject.getString("ultimateBtnsize"));
            dpadX = Float.parseFloat(jsonObject.getString("dpadX"));
            dpadY = Float.parseFloat(jsonObject.getString("dpadY"));
            dpadSize = Float.parseFloat(jsonObject.getString("dpadSize"));
            gpadX = Float.parseFloat(jsonObject.getString("gpadX"));
            gpadY = Float.parseFloat(jsonObject.getString("gpadY"));
            gpadSize = Float.parseFloat(jsonObject.getString("gpadSize"));

        } catch (JSONException e) {
            // A missing key stops reading at that point: fields before it already hold the new
            // values and later ones keep their old values. A value that is present but not numeric
            // throws NumberFormatException, which this catch does not handle.
            e.printStackTrace();
        }
    }

    /**
     * Forwards unchanged to saveButtonsSet; the aliases below likewise forward to their
     * counterparts without adding behavior.
     */
    public static void saveButtonSet() {
        saveButtonsSet();
    }

    public static void saveButtonLayout() {
        saveButtonsLayout();
    }

    public static void resetButtonLayout() {
        resetButtonsLayout();
    }

    public static void loadPreferences(Context context) {
        load(context);
    }

    /**
     * Sets nothing itself; it writes the current fields exactly as save(option) does.
     */
    public static void setInitialValue(int option) {
        save(option);
    }

    public static void saveForMode(int option) {
        save(option);
    }

    public static void readFromJson(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    public static void writeToJson(JSONObject jsonObject) {
        toJson(jsonObject);
    }

    /**
     * Same raise-only rule as updateHighScore, and it does not persist either.
     */
    public static void raiseHighScore(int new_coins) {
        updateHighScore(new_coins);
    }
}
