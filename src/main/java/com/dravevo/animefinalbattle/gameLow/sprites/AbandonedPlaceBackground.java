/*
 * Loads one location image as a texture and cuts it into a looping background animation of twelve
 * frames, each 480 by 320, which getSprite returns. getImage returns the same texture the frames
 * are cut from, so both results share one texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class AbandonedPlaceBackground extends Skin{
	public AbandonedPlaceBackground(GameActivity assets) {
		super(assets);
		this.assets = assets;
		// GL_LINEAR is passed as the texture's filter mode, and the image is loaded here, once per
		// background object.
		image = new Texture(assets, "location_abandoned_place.png", GL11.GL_LINEAR);
	}
	@Override
	public Animation getSprite(){
		// Frames are read row by row, four across and three down, so they cover a 1920 by 960 area
		// from the top left of the image. Each call builds a new Animation, so a caller that keeps
		// one should hold on to it rather than call again every frame.
		return new Animation(0.1f,
				new TextureRegion(image, 0, 0, 480, 320),
				new TextureRegion(image, 480, 0, 480, 320),
				new TextureRegion(image, 960, 0, 480, 320),
				new TextureRegion(image, 1440, 0, 480, 320),
				new TextureRegion(image, 0, 320, 480, 320),
				new TextureRegion(image, 480, 320, 480, 320),
				new TextureRegion(image, 960, 320, 480, 320),
				new TextureRegion(image, 1440, 320, 480, 320),
				new TextureRegion(image, 0, 640, 480, 320),
				new TextureRegion(image, 480, 640, 480, 320),
				new TextureRegion(image, 960, 640, 480, 320),
				new TextureRegion(image, 1440, 640, 480, 320));
	}
	@Override
	public Texture getImage(){
		return image;
	}
}
