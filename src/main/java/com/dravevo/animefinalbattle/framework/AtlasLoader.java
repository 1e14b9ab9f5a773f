/*
 * Reads one atlas description whose first line names a texture, then builds a named TextureRegion
 * from each later line. Lines whose name contains ideal_ are instead grouped into per-character
 * arrays of strip animations. parseRegions walks the lines and hands each ideal_ block to
 * parseAnimations, which returns the first line after that block. names and regions stay parallel
 * for lookup, while startIndex and endIndex record the line range of the most recent animation
 * block so the getFrame methods can map a region name back to its data line.
 */
package com.dravevo.animefinalbattle.framework;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AtlasLoader {

    public ArrayList<TextureRegion> regions;
    public Texture texture;
    private final ArrayList<String> data;
    /**
     * Indexed by character id minus one, using the id looked up in the save database; slots for
     * ids without an ideal_ block stay null.
     */
    public ArrayList<Animation[]> animations;
    /**
     * Data line range of the last animation block parsed; each parseAnimations call overwrites
     * both values.
     */
    int startIndex, endIndex;
    private ArrayList<String> names;

    public AtlasLoader(GameActivity game, String fileName, final int quality) {
        this.data = readLines(game.getFileIO(), fileName);

        this.regions = new ArrayList<>();
        this.names = new ArrayList<>();
        this.animations = new ArrayList<>();

        loadTexture(game, quality);
        parseRegions(game);

    }

    /**
     * A complete read ends with one null entry; a failed read returns whatever lines were
     * gathered.
     */
    private ArrayList<String> readLines(FileIO fileIO, String fileName) {
        ArrayList<String> lines = new ArrayList<>();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(fileIO.readAsset(fileName)));

            do {
                lines.add(reader.readLine());

            } while (lines.get(lines.size() - 1) != null);

        } catch (IOException ignored) {
        } catch (NumberFormatException ignored) {
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }
        return lines;
    }

    private void parseRegions(GameActivity game) {
        // Starts after the texture line and stops before the trailing null entry.
        for (int i = 1; i < data.size() - 1; i++) {
            Log.i("TextureAtlas", "data.get(i) = " + data.get(i));
            String[] split = data.get(i).split(" ");

            if (split[0].contains("ideal_")) {
                // parseAnimations returns the first line it did not consume; subtracting 1 lets
                // the loop's i++ land on that line.
                i = parseAnimations(game, i) - 1;

            } else {
                // Names are trimmed here and in findRegion, so lookups ignore surrounding spaces.
                names.add(split[0].trim());
                regions.add(new TextureRegion(texture, Float.parseFloat(split[1]), Float.parseFloat(split[2]), Float.parseFloat(split[3]), Float.parseFloat(split[4])));

            }

        }

    }

    /**
     * Consumes consecutive ideal_ lines starting at index and returns the index of the first line
     * that is not part of the block.
     */
    private int parseAnimations(GameActivity game, int index) {
        String[] splitt;
        String[] split;
        startIndex = index;

        while (index < data.size()) {
            split = data.get(index).split(" ");
            if (split[0].contains("ideal_")) {

                splitt = split[0].split("_");
                Log.i("TextureAtlas", "fullname = " + splitt[1]);
                // The character name is the second underscore-separated part with its first letter
                // upper case and the rest lower case, so ideal_HERO and ideal_hero both give Hero.
                String fullname = split[0].split("_")[1].substring(0, 1).toUpperCase() + split[0].split("_")[1].substring(1).toLowerCase();
                // Example: ideal_hero followed by ideal_hero_run and ideal_hero_hit gives 3; a
                // header that itself has three parts keeps length 1.
                int animLength = 1;

                // Following lines with three name parts that share this name belong to the same animation set
                if (splitt.length < 3 && index + 1 < data.size() - 1)
                    while (index + animLength < data.size() - 1 &&
                            data.get(index + animLength).split(" ")[0].split("_").length > 2 &&
                            splitt[1].equals(data.get(index + animLength).split(" ")[0].split("_")[1]))
                        animLength++;

                Animation[] anims = new Animation[animLength];

                for (int animCycle = 0; animCycle < anims.length; animCycle++) {
                    split = data.get(index + animCycle).split(" ");
                    // A width that is a whole multiple of 64 is cut into 64-wide frames, and any
                    // other width into 96-wide frames. 384 gives 6 frames of 64; 480 gives 7.5
                    // units of 64, so 5 frames of 96.
                    float fixed = Float.parseFloat(split[3]) / 64 % 1;
                    int limit;
                    int step;
                    if (fixed == 0) {
                        // The cast applies to the parsed width, then integer division drops any
                        // remainder, so 500 / 96 gives 5 frames.
                        limit = (int) Float.parseFloat(split[3]) / (step = 64);
                    } else {
                        limit = (int) Float.parseFloat(split[3]) / (step = 96);
                    }

                    TextureRegion[] frames = new TextureRegion[limit];
                    for (int frameIndex = 0; frameIndex < frames.length; frameIndex++) {
                        // Frames sit side by side along the first number, each step apart, and all
                        // share the line's second and fourth numbers.
                        frames[frameIndex] = new TextureRegion(texture, Float.parseFloat(split[1]) + step * frameIndex,
                                Float.parseFloat(split[2]), step, Float.parseFloat(split[4]));
                    }
                    anims[animCycle] = new Animation(0.1f, frames);

                }
                Log.i("TAGS", "id = " + fullname);
                // Pads with null so the list has at least id entries before set writes slot id -
                // 1. An id of 5 on an empty list adds five nulls.
                while (game.saveDatabase.getCharacter(fullname).getId() > animations.size())
                    animations.add(null);

                animations.set(game.saveDatabase.getCharacter(fullname).getId() - 1, anims);

                index += animLength;
            } else {

                break;
            }
            // Stops before the trailing null entry.
            if (index >= data.size() - 1) break;
        }
        // The last consumed line, so startIndex through endIndex covers the whole block.
        endIndex = index - 1;
        return index;
    }

    public TextureRegion findRegion(String regionName) {
        // names and regions are parallel. An unknown name makes indexOf return -1, and regions.get
        // then throws IndexOutOfBoundsException.
        return regions.get(names.indexOf(regionName.trim()));
    }

    public TextureRegion getRegion(String regionName) {
        return findRegion(regionName);
    }

    public void dispose() {
        texture.dispose();
    }

    public void loadTexture(GameActivity game, final int quality) {
        texture = new Texture(game, data.get(0).trim(), quality);
    }

    public float getFrameX(String frameName) {
        int index;
        if (startIndex > 0 && names.indexOf(frameName.trim()) + 1 >= startIndex)
            index = names.indexOf(frameName.trim()) + 1 + (endIndex - startIndex);
        else index = names.indexOf(frameName.trim());
        String[] split = data.get(index + 1).split(" ");
        return Float.parseFloat(split[1]);
    }

    /**
     * Same line lookup as getFrameX; returns the line's second number.
     */
    public float getFrameY(String frameName) {
        int index;
        if (startIndex > 0 && names.indexOf(frameName.trim()) + 1 >= startIndex)
            index = names.indexOf(frameName.trim()) + 1 + (endIndex - startIndex);
        else index = names.indexOf(frameName.trim());
        String[] split = data.get(index + 1).split(" ");
        return Float.parseFloat(split[2]);
    }

    /**
     * Same line lookup as getFrameX; returns the line's third number.
     */
    public float getFrameWidth(String frameName) {
        int index;
        if (startIndex > 0 && names.indexOf(frameName.trim()) + 1 >= startIndex)
            index = names.indexOf(frameName.trim()) + 1 + (endIndex - startIndex);
        else index = names.indexOf(frameName.trim());
        String[] split = data.get(index + 1).split(" ");
        return Float.parseFloat(split[3]);
    }

    /**
     * Same line lookup as getFrameX; returns the line's fourth number.
     */
    public float getFrameHeight(String frameName) {
        int index;
        if (startIndex > 0 && names.indexOf(frameName.trim()) + 1 >= startIndex)
            index = names.indexOf(frameName.trim()) + 1 + (endIndex - startIndex);
        else index = names.indexOf(frameName.trim());
        String[] split = data.get(index + 1).split(" ");
        return Float.parseFloat(split[4]);
    }
}
