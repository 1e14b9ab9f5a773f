package com.dravevo.animefinalbattle.framework.graphics;

import com.dravevo.animefinalbattle.framework.impl.GameImpl;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 2-D camera over a frustumWidth x frustumHeight world (480 x 320 here), centred on position,
 * which starts at the middle of that world. zoom 1 shows the whole frustum.
 */
public class Camera {
    public final TouchPoint position;
    public float zoom;
    public final float frustumWidth;
    public final float frustumHeight;
    final GameImpl glGraphics;

    public Camera(GameImpl glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        this.position = new TouchPoint(frustumWidth / 2, frustumHeight / 2);
        this.zoom = 1.0f;
    }

    /** Sets the viewport to the whole view and an orthographic projection for this camera. */
    public void update() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(position.x - frustumWidth * zoom / 2,
                position.x + frustumWidth * zoom / 2,
                position.y - frustumHeight * zoom / 2,
                position.y + frustumHeight * zoom / 2,
                1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** Turns a touch in view pixels (y down) into world coordinates (y up), in place. */
    public void toVirtual(TouchPoint touch) {
        touch.x = (touch.x / (float) glGraphics.getWidth()) * frustumWidth * zoom;
        touch.y = (1 - touch.y / (float) glGraphics.getHeight()) * frustumHeight * zoom;
        touch.add(position.x, position.y).sub(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
    }

    // Other names callers use for the same calls.

    public void begin() { update(); }

    public void apply() { update(); }

    public void draw() { update(); }

    public void toWorld(TouchPoint touch) { toVirtual(touch); }

    public void unproject(TouchPoint touch) { toVirtual(touch); }

    public void touchToWorld(TouchPoint touch) { toVirtual(touch); }
}
