/*
 * Loads the forest image as a texture and slices it into an eight-frame looping background of 480
 * by 320 frames. getImage returns that same texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL11;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class ForestBackground  extends Skin {
	public ForestBackground(GameActivity assets) {
		super(assets);
		this.assets = assets;
		image = new Texture(assets, "location_forest.png", GL11.GL_LINEAR);
	}
	@Override
	public Animation getSprite(){
		// Frames go four across and two down, row by row, covering a 1920 by 640 area from the top
		// left. Each call builds a new Animation.
		return new Animation(0.1f, 
				new TextureRegion(image, 0, 0, 480, 320),
				new TextureRegion(image, 480, 0, 480, 320),
				new TextureRegion(image, 960, 0, 480, 320),
				new TextureRegion(image, 1440, 0, 480, 320),
				new TextureRegion(image, 0, 320, 480, 320),
				new TextureRegion(image, 480, 320, 480, 320),
				new TextureRegion(image, 960, 320, 480, 320),
				new TextureRegion(image, 1440, 320, 480, 320));
	}
	@Override
	public Texture getImage(){
		return image;
	}
}
