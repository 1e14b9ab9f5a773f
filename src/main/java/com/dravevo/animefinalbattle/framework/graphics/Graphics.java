/*
 * Collects textured quads that use one texture into a float array and sends them to GL as one
 * indexed draw. beginBatch binds the texture and empties the buffer. Each drawRegion appends four
 * x, y, u, v vertices and counts a sprite, drawing early when maxSprites is reached. endBatch
 * hands the floats to the static drawQuads, which copies them into a direct buffer and issues
 * glDrawElements; Font reuses drawQuads and quadIndices with its own buffers. logFrame ends the
 * frame's batch and keeps the frame-rate counter.
 */
package com.dravevo.animefinalbattle.framework.graphics;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.impl.GameImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Batches textured quads that share one texture: beginBatch binds it, the draw calls queue quads
 * and endBatch sends them in one glDrawElements. x, y is a quad's centre; a negative width or
 * height mirrors it. The 6-argument forms rotate the quad by angle degrees, counter-clockwise,
 * about its centre.
 */
public class Graphics {
    final GameImpl glGraphics;
    final int maxSprites;
    /**
     * Staging array, copied into vertices at each draw because GL reads client arrays from direct
     * buffers.
     */
    final float[] verticesBuffer;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    /**
     * Next free float in verticesBuffer; 16 per queued sprite.
     */
    int bufferIndex;
    int numSprites;
    /**
     * Start of the current one-second frame-rate window, in nanoseconds.
     */
    long startTime = System.nanoTime();
    int frames;

    public Graphics(GameImpl glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        this.maxSprites = maxSprites;
        // Four vertices per sprite, each x, y, u, v.
        this.verticesBuffer = new float[maxSprites * 4 * 4];
        // The same float count at 4 bytes each, in native order.
        ByteBuffer buffer = ByteBuffer.allocateDirect(maxSprites * 4 * 4 * 4);
        buffer.order(ByteOrder.nativeOrder());
        this.vertices = buffer.asFloatBuffer();
        this.indices = quadIndices(maxSprites);
        this.bufferIndex = 0;
        this.numSprites = 0;
    }

    /** Indices for quads of four vertices each, as two triangles: 0 1 2, 2 3 0. */
    public static ShortBuffer quadIndices(int quads) {
        // Six shorts of 2 bytes each per quad.
        ByteBuffer buffer = ByteBuffer.allocateDirect(quads * 6 * 2);
        buffer.order(ByteOrder.nativeOrder());
        ShortBuffer indices = buffer.asShortBuffer();
        // Quad i uses vertices 4i to 4i+3; for example, quad 1 gives 4 5 6 and 6 7 4.
        for (int i = 0, j = 0; i < quads; i++, j += 4)
            indices.put(new short[]{(short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j});
        // Sets the limit to the written count and the position to 0, so GL reads from the start.
        indices.flip();
        return indices;
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        // Quads still queued are dropped, not drawn, so the previous batch must be ended first.
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        // Called even with no sprites, in which case glDrawElements gets a count of 0.
        drawQuads(glGraphics.getGL(), vertices, verticesBuffer, bufferIndex, indices, numSprites);
        numSprites = 0;
        bufferIndex = 0;
    }

    /** Draws quads textured with the bound texture: length floats of x, y, u, v from buffer. */
    public static void drawQuads(GL10 gl, FloatBuffer vertices, float[] buffer, int length, ShortBuffer indices, int quads) {
        // Clear, put, then flip leaves exactly length floats between position 0 and the limit.
        vertices.clear();
        vertices.put(buffer, 0, length);
        vertices.flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        // A stride of 16 bytes is one vertex of four floats; positions are the first two.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
        // Starting at float 2 lets the same buffer serve as the texture-coordinate array,
        // beginning at the first vertex's u.
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
        // Rewound each time because the same index buffer is reused for every draw.
        indices.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, quads * 6, GL10.GL_UNSIGNED_SHORT, indices);
        // Client states are switched off again so later GL calls do not read these arrays.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Axis-aligned quad; for example, x 100 with width 40 spans 80..120. A negative width swaps
     * the x corners, mirroring the image.
     */
    public void drawRegion(float x, float y, float width, float height, TextureRegion region) {
        // A full batch is drawn first, so the quads keep coming in the same texture.
        if (numSprites == maxSprites)
            endBatch();
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;

        // Bottom-left first, taking v2 (the region's bottom in the image), because world y grows
        // up while image rows grow down; the corners run counter-clockwise to match quadIndices.
        verticesBuffer[bufferIndex++] = x1;
        verticesBuffer[bufferIndex++] = y1;
        verticesBuffer[bufferIndex++] = region.u1;
        verticesBuffer[bufferIndex++] = region.v2;

        verticesBuffer[bufferIndex++] = x2;
        verticesBuffer[bufferIndex++] = y1;
        verticesBuffer[bufferIndex++] = region.u2;
        verticesBuffer[bufferIndex++] = region.v2;

        verticesBuffer[bufferIndex++] = x2;
        verticesBuffer[bufferIndex++] = y2;
        verticesBuffer[bufferIndex++] = region.u2;
        verticesBuffer[bufferIndex++] = region.v1;

        verticesBuffer[bufferIndex++] = x1;
        verticesBuffer[bufferIndex++] = y2;
        verticesBuffer[bufferIndex++] = region.u1;
        verticesBuffer[bufferIndex++] = region.v1;

        numSprites++;
    }

    public void drawRegion(float x, float y, float width, float height, float angle, TextureRegion region) {
        // A full batch is drawn first, so the quads keep coming in the same texture.
        if (numSprites == maxSprites)
            endBatch();
        float halfWidth = width / 2;
        float halfHeight = height / 2;

        // Corners are rotated about the origin, then moved by x, y.
        float rad = (float) Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        // Each corner uses x' = x cos - y sin and y' = x sin + y cos; for example, at 90 degrees
        // the corner (-w/2, -h/2) becomes (h/2, -w/2).
        float x1 = -halfWidth * cos - (-halfHeight) * sin;
        float y1 = -halfWidth * sin + (-halfHeight) * cos;
        float x2 = halfWidth * cos - (-halfHeight) * sin;
        float y2 = halfWidth * sin + (-halfHeight) * cos;
        float x3 = halfWidth * cos - halfHeight * sin;
        float y3 = halfWidth * sin + halfHeight * cos;
        float x4 = -halfWidth * cos - halfHeight * sin;
        float y4 = -halfWidth * sin + halfHeight * cos;

        // The corner order and texture coordinates match the unrotated form, so the image turns
        // with the quad.
        verticesBuffer[bufferIndex++] = x1 + x;
        verticesBuffer[bufferIndex++] = y1 + y;
        verticesBuffer[bufferIndex++] = region.u1;
        verticesBuffer[bufferIndex++] = region.v2;

        verticesBuffer[bufferIndex++] = x2 + x;
        verticesBuffer[bufferIndex++] = y2 + y;
        verticesBuffer[bufferIndex++] = region.u2;
        verticesBuffer[bufferIndex++] = region.v2;

        verticesBuffer[bufferIndex++] = x3 + x;
        verticesBuffer[bufferIndex++] = y3 + y;
        verticesBuffer[bufferIndex++] = region.u2;
        verticesBuffer[bufferIndex++] = region.v1;

        verticesBuffer[bufferIndex++] = x4 + x;
        verticesBuffer[bufferIndex++] = y4 + y;
        verticesBuffer[bufferIndex++] = region.u1;
        verticesBuffer[bufferIndex++] = region.v1;

        numSprites++;
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        drawRegion(x, y, width, height, region);
    }

    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        drawRegion(x, y, width, height, angle, region);
    }

    public void draw(float x, float y, float width, float height, TextureRegion region) {
        drawRegion(x, y, width, height, region);
    }

    public void draw(float x, float y, float width, float height, float angle, TextureRegion region) {
        drawRegion(x, y, width, height, angle, region);
    }

    public void drawImage(float x, float y, float width, float height, TextureRegion region) {
        drawRegion(x, y, width, height, region);
    }

    public void drawImage(float x, float y, float width, float height, float angle, TextureRegion region) {
        drawRegion(x, y, width, height, angle, region);
    }

    /**
     * Ends the frame's sprite batch (the screens call it after the last batched draw, before their
     * text), then counts the frame and logs the frame rate once a second.
     */
    public void logFrame() {
        endBatch();
        frames++;
        // One second in nanoseconds: the frames counted in that window are logged, and the window
        // restarts.
        if (System.nanoTime() - startTime >= 1000000000) {
            Log.d("FPSCounter", "fps: " + frames);
            frames = 0;
            startTime = System.nanoTime();
        }
    }

    // Other names callers use for the same calls.

    public void begin(Texture texture) { beginBatch(texture); }

    public void bindTexture(Texture texture) { beginBatch(texture); }

    /**
     * drawAnimation and drawTexture only bind the texture and start an empty batch; they draw
     * nothing.
     */
    public void drawAnimation(Texture texture) { beginBatch(texture); }

    public void drawTexture(Texture texture) { beginBatch(texture); }

    public void beginDraw(Texture texture) { beginBatch(texture); }

    public void end() { endBatch(); }

    public void flush() { endBatch(); }

    public void unbindTexture() { endBatch(); }

    public void flushBatch() { endBatch(); }

    /**
     * clearAnimation and unbindTexture draw the queued quads; the texture stays bound.
     */
    public void clearAnimation() { endBatch(); }

    public void endDraw() { endBatch(); }

    public void drawRotatedRegion(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawSpriteRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawOffset(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawRegionRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }

    public void drawImageRotated(float x, float y, float width, float height, float angle, TextureRegion region) { drawRegion(x, y, width, height, angle, region); }
}
