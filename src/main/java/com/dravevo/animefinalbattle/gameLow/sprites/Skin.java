package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Base for stage backgrounds. The factory copies only getImage and getSprite into a TexturedAnimation.
 */
public abstract class Skin {

	GameActivity assets;
	
	
	Texture image;
	
	public Skin(GameActivity assets){
	}
	public abstract Texture getImage();

	public abstract Animation getSprite();

}
