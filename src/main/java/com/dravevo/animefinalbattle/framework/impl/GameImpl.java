package com.dravevo.animefinalbattle.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the GL view and the GL10 handed to the renderer. getGL is null until the surface is
 * created; width and height are the view's size in pixels.
 */
public class GameImpl {
    GLSurfaceView glView;
    GL10 gl;

    public GameImpl(GLSurfaceView glView) {
        this.glView = glView;
    }

    public GL10 getGL() {
        return gl;
    }

    public void setGL(GL10 gl) {
        this.gl = gl;
    }

    public int getWidth() {
        return glView.getWidth();
    }

    public int getHeight() {
        return glView.getHeight();
    }
}
