/*
 * Loads one or more animation description files and turns runs of frames that share a name prefix
 * into Animation objects. Each file names a texture on its first line and lists frame rectangles
 * on the lines after it. The constructor reads every file, then builds the textures, then parses,
 * because parsing builds each frame on textures[i]. All four arrays are indexed by file, and
 * names[i] and animations[i] stay parallel so findAnimation can map a name to its animation.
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

public class AnimationSet {

    public ArrayList<Animation>[] animations;
    public Texture[] textures;
    /**
     * Raw lines per file. Index 0 is the texture file name, and after a complete read the last
     * entry is the null that ended the read.
     */
    private ArrayList<String>[] data;
    private ArrayList<String>[] names;

    public AnimationSet(GameActivity game, final int quality, String... fileNames) {
        textures = new Texture[fileNames.length];
        data = new ArrayList[fileNames.length];
        names = new ArrayList[fileNames.length];
        animations = new ArrayList[fileNames.length];

        for (int files = 0; files < fileNames.length; files++) {
            data[files] = new ArrayList<>();
            data[files] = readLines(game.getFileIO(), fileNames[files]);
            names[files] = new ArrayList<>();

            animations[files] = new ArrayList<>();
        }

        // Must run before parseAnimations, which builds every TextureRegion on textures[i].
        loadTextures(game, quality);
        parseAnimations();
    }

    /**
     * Collects every line of the asset. The loop stops only after it has added the null returned
     * at end of stream, so a complete read leaves one trailing null entry. If opening or reading
     * fails, the exception is swallowed and the lines gathered so far, possibly none, are
     * returned.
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

    private void parseAnimations() {
        for (int i = 0; i < data.length; i++) {
            int index = 1;

            while (index < data[i].size()) {
                // The animation name is the part of the first space-separated token before its
                // first underscore, so run_1 gives run.
                String[] animName = data[i].get(index).split(" ")[0].split("_");
                int step = 1;

                // Consecutive lines sharing the name prefix are frames of one animation
                if (index + 1 < data[i].size()) {
                    // The size() - 1 bound keeps the trailing null entry out of the comparison.
                    // Example: lines run_1, run_2, jump_1 give step 2 for run, and jump starts at
                    // the next index.
                    while (index + step < data[i].size() - 1) {
                        Log.i("TextureAtlas", "data.get(i) = " + data[i].get(index + step));
                        if (!animName[0].equals(data[i].get(index + step).split(" ")[0].split("_")[0]))
                            break;
                        step++;
                    }
                }
                TextureRegion[] frames = new TextureRegion[step];
                for (int j = 0; j < frames.length; j++) {
                    String[] split = data[i].get(index + j).split(" ");
                    // The four numbers after the name go to TextureRegion in file order; the third
                    // is truncated to int.
                    frames[j] = new TextureRegion(textures[i], Float.parseFloat(split[1]), Float.parseFloat(split[2]), (int) Float.parseFloat(split[3]), Float.parseFloat(split[4]));
                }
                names[i].add(animName[0]);
                animations[i].add(new Animation(0.04f, frames));
                index += step;
                // Stops once only the trailing null entry is left.
                if (index >= data[i].size() - 1) break;
            }
        }

    }

    /**
     * Searches the files in constructor order and returns the first animation with exactly that
     * name, or null if no file has it. A name repeated within one file resolves to the first one
     * added.
     */
    public Animation findAnimation(String animName) {
        for (int name = 0; name < names.length; name++) {
            if (names[name].contains(animName)) {
                return animations[name].get(names[name].indexOf(animName));
            }
        }
        return null;

    }

    public void dispose() {
        for (Texture tex : textures)
            tex.dispose();

    }

    public void loadTextures(GameActivity game, final int quality) {
        for (int file = 0; file < data.length; file++)
            textures[file] = new Texture(game, data[file].get(0), quality);

    }

    /**
     * Calls reload on every texture in file order.
     */
    public void reload() {
        for (Texture tex : textures) {
            tex.reload();
        }
    }

}
