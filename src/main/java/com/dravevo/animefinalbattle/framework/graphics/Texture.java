package com.dravevo.animefinalbattle.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.dravevo.animefinalbattle.framework.FileIO;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.framework.impl.GameImpl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An asset image uploaded as a GL texture. filter is the GL min and mag filter (GL_NEAREST or
 * GL_LINEAR). dispose() deletes the GL texture; reload() uploads the image again under this same
 * object, so regions built on it stay valid after the GL context is lost.
 */
public class Texture {
    GameImpl glGraphics;
    FileIO fileIO;
    String fileName;
    int textureId;
    int filter;
    public int width;
    public int height;

    public Texture(GameActivity game, String fileName, int filter) {
        this.glGraphics = game.getGlGraphics();
        this.fileIO = game.getFileIO();
        this.fileName = fileName;
        this.filter = filter;
        load();
    }

    private void load() {
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];

        InputStream in = null;
        try {
            in = fileIO.readAsset(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        int[] textureIds = {textureId};
        gl.glDeleteTextures(1, textureIds, 0);
    }

    // Other names the renderers' release() methods use for dispose().

    public void release() { dispose(); }

    public void update() { dispose(); }

    public void stop() { dispose(); }
}
