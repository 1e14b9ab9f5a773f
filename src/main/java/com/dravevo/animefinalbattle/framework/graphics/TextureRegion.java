package com.dravevo.animefinalbattle.framework.graphics;

/**
 * A rectangle of a texture in pixels: x, y is the top-left corner in the image. width and height
 * are kept in pixels; u1, v1 .. u2, v2 are the matching texture coordinates.
 */
public class TextureRegion {
    public final float u1, v1;
    public final float u2, v2;
    public float width, height;
    public final Texture texture;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = this.u1 + width / texture.width;
        this.v2 = this.v1 + height / texture.height;
        this.width = width;
        this.height = height;
        this.texture = texture;
    }
}
