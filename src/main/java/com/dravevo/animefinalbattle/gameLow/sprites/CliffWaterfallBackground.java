/*
 * Loads the cliff waterfall image as a texture and slices it into a four-frame background
 * animation, returning the same texture from getImage.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class CliffWaterfallBackground  extends Skin {
	public CliffWaterfallBackground(GameActivity assets) {
		super(assets);
		this.assets = assets;
		image = new Texture(assets, "location_cliffwaterfall.png", GL11.GL_LINEAR);
	}
	@Override
	public Animation getSprite(){
		// Frames are 1000 wide and 320 tall, stacked in one column, so they cover 1000 by 1280. A
		// new Animation is built on each call.
		return new Animation(0.1f, 
				new TextureRegion(image, 0, 0, 1000, 320),
				new TextureRegion(image, 0, 320, 1000, 320),
				new TextureRegion(image, 0, 640, 1000, 320),
				new TextureRegion(image, 0, 960, 1000, 320));
	}
	@Override
	public Texture getImage(){
		return image;
	}
}
