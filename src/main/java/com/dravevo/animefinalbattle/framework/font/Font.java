/*
 * Builds a glyph atlas once and then batches glyph quads through the shared quad helpers of
 * Graphics. load() measures every character and renders it into a grid of equal cells on a bitmap.
 * It uploads that bitmap as a texture and records each cell's texture rectangle in charUVs. The
 * draw methods look those rectangles up through charIndex and append four vertices per character
 * into verticesBuffer; flush() hands the filled part to Graphics.drawQuads with indices from
 * Graphics.quadIndices. Call load() before drawing, and begin() or setColor() before each batch so
 * the atlas is bound.
 */
package com.dravevo.animefinalbattle.framework.font;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.dravevo.animefinalbattle.framework.graphics.Graphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text drawn through GL from a TrueType asset. load() renders the printable ASCII characters
 * once into a texture of equal cells; draw calls then queue one quad per character. Text is
 * drawn between begin() or setColor(r, g, b, a), which start a batch in that colour, and end().
 * x is the left edge (draw), the centre (drawCentered) or the right edge (drawRight) of the
 * text, and y the middle of the line, in world units of one pixel of the loaded size. Characters
 * outside ' '..'~' are drawn as '?'.
 */
public class Font {
    private static final int CHAR_START = 32;
    private static final int CHAR_END = 126;
    /**
     * 95 characters, from ' ' (32) to '~' (126) inclusive.
     */
    private static final int CHAR_COUNT = CHAR_END - CHAR_START + 1;
    /**
     * Table index for any character outside the range: '?' is 63, so 63 - 32 = 31.
     */
    private static final int CHAR_UNKNOWN = '?' - CHAR_START;
    /**
     * Capacity of one batch; draw flushes when it is reached, so longer text goes out in several
     * draws.
     */
    private static final int MAX_CHARS = 1000;

    private final GL10 gl;
    private final AssetManager assets;
    /**
     * Advance width in pixels of each character, used to step the pen and by measureWidth.
     */
    private final float[] charWidths = new float[CHAR_COUNT];
    /**
     * Per character: u1, v1, u2, v2 of its whole cell in the atlas, with the top edge at index 1
     * and the bottom edge at index 3.
     */
    private final float[][] charUVs = new float[CHAR_COUNT][4];
    /**
     * Cell size in pixels, padding on both sides included; whole numbers, though held as floats.
     */
    private float cellWidth, cellHeight;
    private int padX;
    /**
     * -1 means no texture yet; load() deletes an earlier texture before making a new one.
     */
    private int textureId = -1;

    /**
     * 16 floats per character: four vertices of x, y, u, v.
     */
    private final float[] verticesBuffer = new float[MAX_CHARS * 16];
    private final FloatBuffer vertices;
    private final ShortBuffer indices;
    private int bufferIndex, numChars;

    public Font(GL10 gl, AssetManager assets) {
        this.gl = gl;
        this.assets = assets;
        // A direct buffer in native order, 4 bytes per float, because GL reads client arrays from
        // such buffers; it is refilled from verticesBuffer on each flush.
        ByteBuffer buffer = ByteBuffer.allocateDirect(MAX_CHARS * 16 * 4);
        buffer.order(ByteOrder.nativeOrder());
        vertices = buffer.asFloatBuffer();
        // Built once for MAX_CHARS quads and reused by every flush.
        indices = Graphics.quadIndices(MAX_CHARS);
    }

    /**
     * Loads file at size pixels, with padX / padY pixels of space around each character cell.
     * Returns false when the font cannot be read.
     */
    public boolean load(String file, int size, int padX, int padY) {
        Typeface typeface;
        try {
            // If this throws, load returns false before any field has been changed.
            typeface = Typeface.createFromAsset(assets, file);
        } catch (RuntimeException e) {
            return false;
        }
        this.padX = padX;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        // The glyphs are white on a transparent bitmap, so glColor4f in setColor tints them
        // through the texture.
        paint.setColor(0xffffffff);
        paint.setTypeface(typeface);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height from the top to the bottom of the font metrics; top is negative in these
        // metrics, hence abs, and ceil rounds up to whole pixels.
        float fontHeight = (float) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));
        float fontDescent = (float) Math.ceil(Math.abs(fm.descent));

        char[] s = new char[1];
        float charWidthMax = 0;
        for (int c = 0; c < CHAR_COUNT; c++) {
            s[0] = (char) (c + CHAR_START);
            charWidths[c] = paint.measureText(s, 0, 1);
            if (charWidths[c] > charWidthMax) charWidthMax = charWidths[c];
        }
        // Widest character plus padding on both sides; for example, widest 20.6 px with padX 2
        // gives (int) 20.6 + 4 = 24.
        cellWidth = (int) charWidthMax + 2 * padX;
        cellHeight = (int) fontHeight + 2 * padY;

        int columns = 16;
        // Rounds up: (95 + 15) / 16 = 6 rows.
        int rows = (CHAR_COUNT + columns - 1) / columns;
        // For example, 24 * 16 = 384 pixels across becomes a 512-wide texture.
        int textureWidth = powerOfTwo((int) cellWidth * columns);
        int textureHeight = powerOfTwo((int) cellHeight * rows);

        Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Cleared to fully transparent, so only glyph pixels carry alpha.
        bitmap.eraseColor(0x00000000);
        for (int c = 0; c < CHAR_COUNT; c++) {
            float x = (c % columns) * cellWidth;
            float y = (c / columns) * cellHeight;
            s[0] = (char) (c + CHAR_START);
            // The baseline sits fontDescent plus padY above the cell's bottom, so descenders stay
            // inside the cell; the glyph starts padX into the cell.
            canvas.drawText(s, 0, 1, x + padX, y + cellHeight - padY - fontDescent, paint);
            // UVs cover the whole cell, padding included; bitmap rows run downward, so v1 is the
            // cell's top.
            charUVs[c][0] = x / textureWidth;
            charUVs[c][1] = y / textureHeight;
            charUVs[c][2] = (x + cellWidth) / textureWidth;
            charUVs[c][3] = (y + cellHeight) / textureHeight;
        }

        // Repeated loads free the previous atlas instead of keeping it.
        if (textureId != -1)
            gl.glDeleteTextures(1, new int[]{textureId}, 0);
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Uploads level 0 while the new texture is bound; GL keeps its own copy, so the bitmap can
        // be recycled right after.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        bitmap.recycle();
        return true;
    }

    /**
     * Smallest power of two at or above n, and 1 for n <= 1; for example, 300 gives 512.
     */
    private static int powerOfTwo(int n) {
        int p = 1;
        while (p < n) p <<= 1;
        return p;
    }

    public void begin() {
        setColor(1, 1, 1, 1);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        gl.glColor4f(red, green, blue, alpha);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        // Quads queued since the last flush are discarded, so end() must come before changing
        // colour mid-text.
        bufferIndex = 0;
        numChars = 0;
    }

    public void end() {
        flush();
        // Resets the colour to white so later sprite batches are not tinted.
        gl.glColor4f(1, 1, 1, 1);
    }

    private void flush() {
        // An empty batch sends nothing; the counters reset either way.
        if (numChars > 0)
            Graphics.drawQuads(gl, vertices, verticesBuffer, bufferIndex, indices, numChars);
        bufferIndex = 0;
        numChars = 0;
    }

    public void draw(String text, float x, float y) {
        // The pen starts padX left of x because each glyph sits padX inside its cell.
        float left = x - padX;
        // The cell is centred vertically on y; GL y grows upward.
        float bottom = y - cellHeight / 2;
        float top = y + cellHeight / 2;
        for (int i = 0; i < text.length(); i++) {
            int c = charIndex(text.charAt(i));
            // A full buffer is drawn before more is added, staying within the vertex and index
            // capacity.
            if (numChars == MAX_CHARS) flush();
            float[] uv = charUVs[c];
            // The bottom vertex takes the cell's lower edge v (uv[3]), since bitmap rows run down
            // while world y runs up.
            putVertex(left, bottom, uv[0], uv[3]);
            putVertex(left + cellWidth, bottom, uv[2], uv[3]);
            putVertex(left + cellWidth, top, uv[2], uv[1]);
            putVertex(left, top, uv[0], uv[1]);
            numChars++;
            // Steps by the character's advance, not cellWidth, so cells overlap while glyphs line
            // up.
            left += charWidths[c];
        }
    }

    public void drawCentered(String text, float x, float y) {
        // For example, width 100 at x 240 starts the text at 190.
        draw(text, x - measureWidth(text) / 2, y);
    }

    public void drawRight(String text, float x, float y) {
        draw(text, x - measureWidth(text), y);
    }

    public float measureWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++)
            width += charWidths[charIndex(text.charAt(i))];
        return width;
    }

    private int charIndex(char c) {
        // Any char outside 32..126, including every non-ASCII char, becomes '?'.
        if (c < CHAR_START || c > CHAR_END) return CHAR_UNKNOWN;
        return c - CHAR_START;
    }

    private void putVertex(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }

    // Other names callers use for the same calls: drawText and drawTextCentered centre the text,
    // drawLabel starts it at x.

    public void drawText(String text, float x, float y) { drawCentered(text, x, y); }

    public void drawTextCentered(String text, float x, float y) { drawCentered(text, x, y); }

    public void drawLabel(String text, float x, float y) { draw(text, x, y); }
}
