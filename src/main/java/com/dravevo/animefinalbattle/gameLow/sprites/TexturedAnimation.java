/*
 * Plain holder that pairs a texture with an animation; both fields are public and stay null until
 * a caller sets them.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;

public class TexturedAnimation {
	public Texture texture;
	public Animation animation;
}
