/*
 * Loads the warzone image, a JPEG unlike the other locations, as a texture and slices it into a
 * four-frame background animation. getImage returns that same texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class WarzoneBackground extends Skin {
	public WarzoneBackground(GameActivity assets) {
		super(assets);
		this.assets = assets;
		image = new Texture(assets, "location_warzone.jpg", GL11.GL_LINEAR);
	}
	@Override
	public Animation getSprite(){
		// Frames are 762 wide and 320 tall, stacked in one column, so they cover 762 by 1280. A
		// new Animation is built on each call.
		return new Animation(0.1f, 
				new TextureRegion(image, 0, 0, 762, 320),
				new TextureRegion(image, 0, 320, 762, 320),
				new TextureRegion(image, 0, 640, 762, 320),
				new TextureRegion(image, 0, 960, 762, 320));
	}
	@Override
	public Texture getImage(){
		return image;
	}
}
