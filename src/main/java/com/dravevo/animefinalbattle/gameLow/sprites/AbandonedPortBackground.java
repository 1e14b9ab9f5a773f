/*
 * Loads the abandoned port image as a texture and slices it into an eight-frame background
 * animation of 480 by 320 frames. getImage returns that same texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class AbandonedPortBackground  extends Skin {
	public AbandonedPortBackground(GameActivity assets) {
		super(assets);
		this.assets = assets;
		image = new Texture(assets, "location_abandoned_port.png", GL11.GL_LINEAR);
	}
	@Override
	public Animation getSprite(){
		// Frames go two across and four down, left then right on each row, so they cover a 960 by
		// 1280 area. A new Animation is built on every call.
		return new Animation(0.1f, 
				new TextureRegion(image, 0, 0, 480, 320),
				new TextureRegion(image, 480, 0, 480, 320),
				new TextureRegion(image, 0, 320, 480, 320),
				new TextureRegion(image, 480, 320, 480, 320),
				new TextureRegion(image, 0, 640, 480, 320),
				new TextureRegion(image, 480, 640, 480, 320),
				new TextureRegion(image, 0, 960, 480, 320),
				new TextureRegion(image, 480, 960, 480, 320));
	}
	@Override
	public Texture getImage(){
		return image;
	}
}
