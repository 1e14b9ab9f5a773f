/*
 * Opens files bundled in the app's assets through the activity's AssetManager, fetched once in the
 * constructor; each readAsset call returns a new stream for the caller to close.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.content.res.AssetManager;

import com.dravevo.animefinalbattle.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO {
    private final AssetManager assets;

    public AndroidFileIO(GameActivity game) {
        this.assets = game.getAssets();
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return assets.open(fileName);
    }
}
