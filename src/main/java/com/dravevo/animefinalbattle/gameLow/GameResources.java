/*
 * Loads the game's shared assets and holds them in static fields: texture regions and frame
 * animations cut from a packed atlas and from a separate intro texture, sound effects, music
 * tracks and fonts. It also migrates the character and stage records in the save database to the
 * current roster version. loadResources has to run before any field is read. It updates the
 * database first, then builds the atlas on gameRef.keyboardInput, which most animations take their
 * regions from, then audio and fonts, and, when vfx are enabled, the extra effect set on
 * gameRef.touchInput. After the GL context is lost, reloadAssets reloads those same texture and
 * font objects instead of creating new ones. The play helpers turn the volume settings into a
 * playback volume and skip playback when a setting is zero.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.util.Log;

import com.dravevo.animefinalbattle.framework.AnimationSet;
import com.dravevo.animefinalbattle.framework.AtlasLoader;
import com.dravevo.animefinalbattle.framework.Music;
import com.dravevo.animefinalbattle.framework.Sound;
import com.dravevo.animefinalbattle.framework.font.Font;
import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every member is static, so these assets are state shared by the whole process. Each screen reads
 * the same objects, and a field that loadResources has not assigned yet is null; soundEffects and
 * battleMusics start as arrays of nulls.
 */
public class GameResources {

	/**
	 * A fixed 172 by 54 region (860/5f by 270/5f) taken from the origin of the normal_match_title
	 * atlas frame. Its size is set here in code, not read from the atlas.
	 */
	public static TextureRegion normalMatchTitle;
	/**
	 * The four intro background animations use the same 36-frame order on introBackgroundTexture.
	 * They differ only in the height of each frame, and for introBackgroundMid also in its
	 * vertical offset inside each cell.
	 */
	public static Animation introBackgroundFull;
	public static Animation introBackgroundShort;
	public static Animation introBackgroundTall;
	public static Animation introBackgroundMid;
	/**
	 * This texture is loaded on its own rather than through the atlas, so reloadAssets has to
	 * reload it separately from the atlas texture.
	 */
	public static Texture introBackgroundTexture;
	public static Animation introStars;
	public static Animation groundHitEffect;
	public static Animation dustEffect;
	public static Animation chargingEffect;
	public static Animation guardEffect1;
	public static Animation guardEffect2;
	public static Animation guardEffect3;
	public static TextureRegion teleportStand;
	public static TextureRegion teleportGround;
	/**
	 * Assigned only in loadVfxAtlas, so it stays null unless the vfx set has been built.
	 */
	public static Animation vfxSmokeEffect;
	public static Animation transformEffect;
	public static Animation lightningEffect;
	/**
	 * A 13 by 8 piece cut from inside the lifebar atlas frame; see its construction in
	 * loadResources.
	 */
	public static TextureRegion lifebarIcon;
	
	/**
	 * Battle sounds stored at fixed slots 0 to 11, which loadResources fills. The length of 12
	 * matches the number of files loaded there, so adding a sound also means growing this array.
	 */
	public static Sound[] soundEffects = new Sound[12];
	/**
	 * Four battle tracks at slots 0 to 3, created in loadResources without being started.
	 */
	public static Music[] battleMusics = new Music[4];
	/**
	 * The menu track, which starts playing as soon as it is created.
	 */
	public static Music music;
	/**
	 * The menu sounds are package-private, so only classes in this package can read them and pass
	 * them to play.
	 */
	static Sound clickSound;
	static Sound backClickSound;
	static Sound menuOpenSound;
	static Sound menuCloseSound;
	static Sound scrollSound;
	
	public static ArrayList<Integer> integerList = new ArrayList<Integer>();

	/**
	 * Eight sizes of one TrueType file. reloadAssets loads each one again with the same arguments
	 * it gets here.
	 */
	public static Font font20;
	public static Font font28;
	public static Font font16;
	public static Font font30;
	public static Font font36;
	public static Font font26;
	public static Font font90;
	public static Font font40;
	
	/**
	 * Starts a looping track when music is enabled. The volume passed is the reciprocal of the
	 * setting, so a musicVolume of 2 plays at 0.5 and a setting of 1 plays at 1.0. A setting of
	 * zero or below skips the whole block, which also keeps 1/0 from being computed. The method
	 * does not check for null, so music must not be null.
	 */
	public static void drawScaled(Music music) {
		if (GameSettings.musicVolume > 0) {
			music.setLooping(true);
			music.setVolume(1.f/GameSettings.musicVolume );
			music.play();
		}
	}
	
	/**
	 * Builds every asset in a fixed order: the save roster, the atlas, the intro texture and its
	 * animations, the effects cut from the atlas, audio, fonts and then the optional vfx set.
	 * Every findRegion, getFrameX and texture read below goes through gameRef.keyboardInput, so
	 * the atlas assignment must stay ahead of all of them. Each run creates new objects and
	 * replaces whatever the fields held before.
	 */
	public static void loadResources(GameActivity gameRef) {	
		loadCharacterRoster(gameRef);
		
		/* Load Atlas */
		gameRef.keyboardInput = new AtlasLoader(gameRef, "atlas.txt", GL10.GL_LINEAR);
		
		/* << INTRO >> */
		introStars = new Animation(0.1f, gameRef.keyboardInput.findRegion("intro_star_1"), gameRef.keyboardInput.findRegion("intro_star_2"),
				gameRef.keyboardInput.findRegion("intro_star_3"), gameRef.keyboardInput.findRegion("intro_star_4"));
		// The intro texture is loaded with linear filtering, like the atlas. All four intro
		// animations below cut their frames from this one texture.
		introBackgroundTexture = new Texture(gameRef, "introbackground.png", GL10.GL_LINEAR);
		// Each intro frame sits in a 480-wide cell of a grid with columns at x 0, 480, 960 and
		// 1440 and rows at y 0, 320, 640, 960 and 1280. The 36 frames run through the 16 cells of
		// the first four rows, show the cell at (0, 1280) four times, and then run the same 16
		// cells in reverse. The sequence therefore ends where it began and lasts 36 x 0.05 = 1.8
		// seconds. This variant takes the top 68.5 pixels (137/2f) of each cell.
		introBackgroundTall = new Animation(0.05f,
				new TextureRegion(introBackgroundTexture, 0, 0, 480, 137/2f), new TextureRegion(introBackgroundTexture, 480, 0, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 960, 0, 480, 137/2f), new TextureRegion(introBackgroundTexture, 1440, 0, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 0, 320, 480, 137/2f), new TextureRegion(introBackgroundTexture, 480, 320, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 960, 320, 480, 137/2f), new TextureRegion(introBackgroundTexture, 1440, 320, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 0, 640, 480, 137/2f), new TextureRegion(introBackgroundTexture, 480, 640, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 960, 640, 480, 137/2f), new TextureRegion(introBackgroundTexture, 1440, 640, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 0, 960, 480, 137/2f), new TextureRegion(introBackgroundTexture, 480, 960, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 960, 960, 480, 137/2f), new TextureRegion(introBackgroundTexture, 1440, 960, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 1440, 960, 480, 137/2f), new TextureRegion(introBackgroundTexture, 960, 960, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 480, 960, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 960, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 1440, 640, 480, 137/2f), new TextureRegion(introBackgroundTexture, 960, 640, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 480, 640, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 640, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 1440, 320, 480, 137/2f), new TextureRegion(introBackgroundTexture, 960, 320, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 480, 320, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 320, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 1440, 0, 480, 137/2f), new TextureRegion(introBackgroundTexture, 960, 0, 480, 137/2f),
				new TextureRegion(introBackgroundTexture, 480, 0, 480, 137/2f), new TextureRegion(introBackgroundTexture, 0, 0, 480, 137/2f));

		// Same frame order and timing as introBackgroundTall, but each frame is only the top 55
		// pixels (110/2f) of its cell.
		introBackgroundShort = new Animation(0.05f,
				new TextureRegion(introBackgroundTexture, 0, 0, 480, 110/2f), new TextureRegion(introBackgroundTexture, 480, 0, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 960, 0, 480, 110/2f), new TextureRegion(introBackgroundTexture, 1440, 0, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 0, 320, 480, 110/2f), new TextureRegion(introBackgroundTexture, 480, 320, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 960, 320, 480, 110/2f), new TextureRegion(introBackgroundTexture, 1440, 320, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 0, 640, 480, 110/2f), new TextureRegion(introBackgroundTexture, 480, 640, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 960, 640, 480, 110/2f), new TextureRegion(introBackgroundTexture, 1440, 640, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 0, 960, 480, 110/2f), new TextureRegion(introBackgroundTexture, 480, 960, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 960, 960, 480, 110/2f), new TextureRegion(introBackgroundTexture, 1440, 960, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 1440, 960, 480, 110/2f), new TextureRegion(introBackgroundTexture, 960, 960, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 480, 960, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 960, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 1440, 640, 480, 110/2f), new TextureRegion(introBackgroundTexture, 960, 640, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 480, 640, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 640, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 1440, 320, 480, 110/2f), new TextureRegion(introBackgroundTexture, 960, 320, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 480, 320, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 320, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 1440, 0, 480, 110/2f), new TextureRegion(introBackgroundTexture, 960, 0, 480, 110/2f),
				new TextureRegion(introBackgroundTexture, 480, 0, 480, 110/2f), new TextureRegion(introBackgroundTexture, 0, 0, 480, 110/2f));

		// Same frame order again, with a height of 320. That equals the row pitch, so each frame
		// covers the whole cell.
		introBackgroundFull = new Animation(0.05f,
				new TextureRegion(introBackgroundTexture, 0, 0, 480, 640/2f), new TextureRegion(introBackgroundTexture, 480, 0, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 960, 0, 480, 640/2f), new TextureRegion(introBackgroundTexture, 1440, 0, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 0, 320, 480, 640/2f), new TextureRegion(introBackgroundTexture, 480, 320, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 960, 320, 480, 640/2f), new TextureRegion(introBackgroundTexture, 1440, 320, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 0, 640, 480, 640/2f), new TextureRegion(introBackgroundTexture, 480, 640, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 960, 640, 480, 640/2f), new TextureRegion(introBackgroundTexture, 1440, 640, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 0, 960, 480, 640/2f), new TextureRegion(introBackgroundTexture, 480, 960, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 960, 960, 480, 640/2f), new TextureRegion(introBackgroundTexture, 1440, 960, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 0, 1280, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 1280, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 1440, 960, 480, 640/2f), new TextureRegion(introBackgroundTexture, 960, 960, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 480, 960, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 960, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 1440, 640, 480, 640/2f), new TextureRegion(introBackgroundTexture, 960, 640, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 480, 640, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 640, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 1440, 320, 480, 640/2f), new TextureRegion(introBackgroundTexture, 960, 320, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 480, 320, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 320, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 1440, 0, 480, 640/2f), new TextureRegion(introBackgroundTexture, 960, 0, 480, 640/2f),
				new TextureRegion(introBackgroundTexture, 480, 0, 480, 640/2f), new TextureRegion(introBackgroundTexture, 0, 0, 480, 640/2f));
		
		// Same frame order, but each frame is the bottom band of its cell. It starts 260.5 into
		// the row (521/2f for the first row, 1161/2f = 320 + 260.5 for the second, and so on up to
		// 3081/2f = 1280 + 260.5) and is 59.5 tall. The band therefore ends exactly on the row
		// boundary, for example 260.5 + 59.5 = 320.
		introBackgroundMid = new Animation(0.05f,
				new TextureRegion(introBackgroundTexture, 0, 521/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 480, 521/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 960, 521/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 1440, 521/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 0, 1161/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 480, 1161/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 960, 1161/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 1440, 1161/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 0, 1801/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 480, 1801/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 960, 1801/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 1440, 1801/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 0, 2441/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 480, 2441/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 960, 2441/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 1440, 2441/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 0, 3081/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 3081/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 0, 3081/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 3081/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 1440, 2441/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 960, 2441/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 480, 2441/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 2441/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 1440, 1801/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 960, 1801/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 480, 1801/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 1801/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 1440, 1161/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 960, 1161/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 480, 1161/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 1161/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 1440, 521/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 960, 521/2f, 480, 119/2f),
				new TextureRegion(introBackgroundTexture, 480, 521/2f, 480, 119/2f), new TextureRegion(introBackgroundTexture, 0, 521/2f, 480, 119/2f));
		
		// Five named atlas regions at 0.12 seconds each, 0.6 seconds in all. The names must match
		// entries in atlas.txt.
		groundHitEffect = new Animation(0.12f, gameRef.keyboardInput.findRegion("vfx_ground_hit_1"),
				gameRef.keyboardInput.findRegion("vfx_ground_hit_2"), gameRef.keyboardInput.findRegion("vfx_ground_hit_3"),
				gameRef.keyboardInput.findRegion("vfx_ground_hit_4"), gameRef.keyboardInput.findRegion("vfx_ground_hit_5"));
		
		// Twelve named dust frames at 0.04 seconds each, so the effect lasts 0.48 seconds.
		dustEffect = new Animation(0.04f, gameRef.keyboardInput.findRegion("vfx_dust_1"),
				gameRef.keyboardInput.findRegion("vfx_dust_2"), gameRef.keyboardInput.findRegion("vfx_dust_3"),
				gameRef.keyboardInput.findRegion("vfx_dust_4"), gameRef.keyboardInput.findRegion("vfx_dust_5"),
				gameRef.keyboardInput.findRegion("vfx_dust_6"), gameRef.keyboardInput.findRegion("vfx_dust_7"),
				gameRef.keyboardInput.findRegion("vfx_dust_8"), gameRef.keyboardInput.findRegion("vfx_dust_9"),
				gameRef.keyboardInput.findRegion("vfx_dust_10"), gameRef.keyboardInput.findRegion("vfx_dust_11"),
				gameRef.keyboardInput.findRegion("vfx_dust_12"));
		
		// Four charging frames at 0.12 seconds each, 0.48 seconds per cycle.
		chargingEffect = new Animation(0.12f, gameRef.keyboardInput.findRegion("vfx_charging_1"),
				gameRef.keyboardInput.findRegion("vfx_charging_2"), gameRef.keyboardInput.findRegion("vfx_charging_3"), 
				gameRef.keyboardInput.findRegion("vfx_charging_4"));
		
		// Each guard effect is a horizontal strip cut by hand from the atlas texture. It has five
		// frames, each 48 wide (240/5f) and 80 tall, starting at the named frame's origin and
		// stepping 48 along x, so the fifth frame starts at x + 192 and the strip spans 240
		// pixels. The step of 48 must stay equal to 240/5f, or frames would overlap or leave gaps.
		// Five frames at 0.05 seconds each last 0.25 seconds.
		guardEffect1 = new Animation(0.05f, new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_1"),
				gameRef.keyboardInput.getFrameY("guardeffect_1"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_1") + 48,
						gameRef.keyboardInput.getFrameY("guardeffect_1"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_1") + 96,
								gameRef.keyboardInput.getFrameY("guardeffect_1"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_1") + 144,
										gameRef.keyboardInput.getFrameY("guardeffect_1"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_1") + 192,
												gameRef.keyboardInput.getFrameY("guardeffect_1"), 240/5f, 80));
		
		// Cut the same way as guardEffect1, from the strip that starts at the guardeffect_2 frame.
		guardEffect2 = new Animation(0.05f, new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_2"),
				gameRef.keyboardInput.getFrameY("guardeffect_2"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_2") + 48,
						gameRef.keyboardInput.getFrameY("guardeffect_2"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_2") + 96,
								gameRef.keyboardInput.getFrameY("guardeffect_2"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_2") + 144,
										gameRef.keyboardInput.getFrameY("guardeffect_2"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_2") + 192,
												gameRef.keyboardInput.getFrameY("guardeffect_2"), 240/5f, 80));
		
		// Cut the same way as guardEffect1, from the strip that starts at the guardeffect_3 frame.
		guardEffect3 = new Animation(0.05f, new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_3"),
				gameRef.keyboardInput.getFrameY("guardeffect_3"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_3") + 48,
						gameRef.keyboardInput.getFrameY("guardeffect_3"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_3") + 96,
								gameRef.keyboardInput.getFrameY("guardeffect_3"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_3") + 144,
										gameRef.keyboardInput.getFrameY("guardeffect_3"), 240/5f, 80), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("guardeffect_3") + 192,
												gameRef.keyboardInput.getFrameY("guardeffect_3"), 240/5f, 80));
		
		// Both teleport images are used as whole named regions, so their size comes from the atlas
		// entries.
		teleportStand = gameRef.keyboardInput.findRegion("teleport_stand");		
		teleportGround = gameRef.keyboardInput.findRegion("teleport_ground");
		
		normalMatchTitle = new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("normal_match_title"),
				gameRef.keyboardInput.getFrameY("normal_match_title"), 860/5f, 270/5f);
		
		// Four frames, each with its own literal size at its own named atlas origin. At 0.2
		// seconds per frame the effect takes 0.8 seconds. The sizes are written in code, so they
		// have to change here if the art is repacked at a different size.
		transformEffect = new Animation(0.2f, new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("transform_effect_1"),
				gameRef.keyboardInput.getFrameY("transform_effect_1"), 35, 39), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("transform_effect_2"),
						gameRef.keyboardInput.getFrameY("transform_effect_2"), 38, 47), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("transform_effect_3"),
								gameRef.keyboardInput.getFrameY("transform_effect_3"), 28, 26), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX
										("transform_effect_4"), gameRef.keyboardInput.getFrameY("transform_effect_4"), 29, 48));
		// Unlike the guard and transform effects, this effect reads the width and height of each
		// frame from the atlas entry itself, so the six frames keep the sizes recorded in
		// atlas.txt. Six frames at 0.05 seconds each last 0.3 seconds.
		lightningEffect = new Animation(0.05f, new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_1"),
				gameRef.keyboardInput.getFrameY("lightning_1"), gameRef.keyboardInput.getFrameWidth("lightning_1"), 
				gameRef.keyboardInput.getFrameHeight("lightning_1")), new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_2"),
						gameRef.keyboardInput.getFrameY("lightning_2"), gameRef.keyboardInput.getFrameWidth("lightning_2"), gameRef.keyboardInput.getFrameHeight("lightning_2")),
						new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_3"), gameRef.keyboardInput.getFrameY("lightning_3"),
								gameRef.keyboardInput.getFrameWidth("lightning_3"), gameRef.keyboardInput.getFrameHeight("lightning_3")),
							new	TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_4"), gameRef.keyboardInput.getFrameY("lightning_4"),
									gameRef.keyboardInput.getFrameWidth("lightning_4"), gameRef.keyboardInput.getFrameHeight("lightning_4")),
								new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_5"), gameRef.keyboardInput.getFrameY("lightning_5"),
										gameRef.keyboardInput.getFrameWidth("lightning_5"), gameRef.keyboardInput.getFrameHeight("lightning_5")),
									new	TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lightning_6"), gameRef.keyboardInput.getFrameY("lightning_6"),
												gameRef.keyboardInput.getFrameWidth("lightning_6"), gameRef.keyboardInput.getFrameHeight("lightning_6")));
		
		
		// A 13 by 8 rectangle (65/5f by 40/5f) offset 176 along x and 44 along y from the origin
		// of the lifebar frame. It depends on the layout inside that frame, not just on where the
		// frame sits in the atlas.
		lifebarIcon = new TextureRegion(gameRef.keyboardInput.texture, gameRef.keyboardInput.getFrameX("lifebar") + 176,
				gameRef.keyboardInput.getFrameY("lifebar") + 44, 65/5f, 40/5f);		
		
		/* Load sound effects */
		clickSound = gameRef.getAudio().createSound("click.ogg");
		// The menu sounds are stored in their own fields, and loading them never plays them.
		backClickSound = gameRef.getAudio().createSound("backclick.ogg");
		menuOpenSound = gameRef.getAudio().createSound("menuopen.ogg");
		menuCloseSound = gameRef.getAudio().createSound("menuclose.ogg");
		scrollSound = gameRef.getAudio().createSound("scroll.ogg");
		
		/* == Battle Sounds == */
		soundEffects[0] = gameRef.getAudio().createSound("chargeintro.ogg");
		// The slot numbers are the indices callers use to read soundEffects, so reordering these
		// lines changes which sound each index plays.
		soundEffects[1] = gameRef.getAudio().createSound("chargeloop.ogg");
		soundEffects[2] = gameRef.getAudio().createSound("chaticpoint.ogg");
		soundEffects[3] = gameRef.getAudio().createSound("groundhit.ogg");
		soundEffects[4] = gameRef.getAudio().createSound("guardhit.ogg");
		soundEffects[5] = gameRef.getAudio().createSound("guardbreak.ogg");
		soundEffects[6] = gameRef.getAudio().createSound("punchhit.ogg");
		soundEffects[7] = gameRef.getAudio().createSound("punchmiss.ogg");
		soundEffects[8] = gameRef.getAudio().createSound("swordhit.ogg");
		soundEffects[9] = gameRef.getAudio().createSound("swordmiss.ogg");
		soundEffects[10] = gameRef.getAudio().createSound("superintro.ogg");
		soundEffects[11] = gameRef.getAudio().createSound("teleport.ogg");
		
		// The battle tracks are created but not started. Playing one goes through play(Music) or
		// drawScaled.
		battleMusics[0] = gameRef.getAudio().createMusic("battle1.ogg");
		battleMusics[1] = gameRef.getAudio().createMusic("battle2.ogg");
		battleMusics[2] = gameRef.getAudio().createMusic("battle3.ogg");
		battleMusics[3] = gameRef.getAudio().createMusic("battle4.ogg");
		
		// This track goes straight through drawScaled, so it starts playing during loading
		// whenever musicVolume is above zero.
		music = gameRef.getAudio().createMusic("music.mp3");
		drawScaled(music);
	
		/* ==== FONT ==== */
		font20 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		// Each Font is built on the current GL instance and asset manager and then loaded.
		// reloadAssets repeats the same file, size and trailing pair of arguments (2, 2, or 3, 3
		// for size 90), so the two places must be kept in step.
		font20.load("nightmarealley.ttf", 20, 2, 2);
		font28 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font28.load("nightmarealley.ttf", 28, 2, 2);
		font16 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font16.load("nightmarealley.ttf", 16, 2, 2);
		font30 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font30.load("nightmarealley.ttf", 30, 2, 2);
		font36 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font36.load("nightmarealley.ttf", 36, 2, 2);
		font26 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font26.load("nightmarealley.ttf", 26, 2, 2);
		font90 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font90.load("nightmarealley.ttf", 90, 3, 3);
		font40 = new Font(gameRef.getGlGraphics().getGL(), gameRef.getAssets());
		font40.load("nightmarealley.ttf", 40, 2, 2);
		
		// The vfx set is built only when this setting is on. reloadAssets checks the same flag
		// before reloading it.
		if (GameSettings.vfxEnabled) {
			loadVfxAtlas(gameRef);
		}		
	}
	
	/**
	 * Plays a one-shot sound at the reciprocal of sfx_volume, so a setting of 4 plays at 0.25 and
	 * a setting of 1 plays at 1.0. A null sound or a setting of zero or below plays nothing, so a
	 * slot that was never filled can be passed without a check.
	 */
	public static void scaleSound(Sound sound) {
		if (GameSettings.sfx_volume > 0 && sound != null) {
			sound.play(1.f/GameSettings.sfx_volume);
		}
	}

	/**
	 * This overload and the ones below only forward to scaleSound or drawScaled, so the volume
	 * rule lives in those two methods.
	 */
	public static void play(Sound sound) {
		scaleSound(sound);
	}

	public static void playSound(Sound sound) {
		scaleSound(sound);
	}

	/**
	 * Music passed here goes through drawScaled, which also turns on looping, so every track
	 * started this way loops.
	 */
	public static void play(Music music) {
		drawScaled(music);
	}

	public static void scaleSound(Music music) {
		drawScaled(music);
	}
	
	/**
	 * Reloads the atlas and intro textures after the GL context was lost, then loads the fonts again.
	 */
	public static void reloadAssets(GameActivity gameRef) {
		// The existing Texture objects are reloaded instead of being replaced. The TextureRegion
		// and Animation objects built in loadResources therefore still point at the same texture
		// objects.
		gameRef.keyboardInput.texture.reload();
		GameResources.introBackgroundTexture.reload();
		
		// The fonts are loaded again on the objects created in loadResources, with the same
		// arguments, so code that holds font20 and the others keeps working references.
		GameResources.font20.load("nightmarealley.ttf", 20, 2, 2);
		GameResources.font28.load("nightmarealley.ttf", 28, 2, 2);
		GameResources.font16.load("nightmarealley.ttf", 16, 2, 2);
		GameResources.font30.load("nightmarealley.ttf", 30, 2, 2);
		GameResources.font36.load("nightmarealley.ttf", 36, 2, 2);
		GameResources.font26.load("nightmarealley.ttf", 26, 2, 2);
		GameResources.font90.load("nightmarealley.ttf", 90, 3, 3);
		GameResources.font40.load("nightmarealley.ttf", 40, 2, 2);
		
		// loadResources creates touchInput only under this same flag, so the check avoids
		// reloading a set that was never built.
		if (GameSettings.vfxEnabled) {
			gameRef.touchInput.reload();
		}		
	}
	
	/**
	 * Builds the effect set from three atlas description files into gameRef.touchInput and
	 * assembles vfxSmokeEffect from it. The smoke takes regions 0 to 7 of the first animation in
	 * animations[1], then regions 0 to 7 of the first in animations[2]. That gives 16 frames and
	 * 16 x 0.04 = 0.64 seconds, and each of those two animations needs at least eight regions. A
	 * second call replaces both the set and the smoke animation.
	 */
	public static void loadVfxAtlas(GameActivity gameRef) {
		gameRef.touchInput = new AnimationSet(gameRef, GL10.GL_LINEAR, "vfx_atlas_0.txt", "vfx_atlas_1.txt", "vfx_atlas_2.txt");			

		vfxSmokeEffect = new Animation(0.04f, gameRef.touchInput.animations[1].get(0).regions[0], gameRef.touchInput.animations[1].get(0).regions[1],
				gameRef.touchInput.animations[1].get(0).regions[2], gameRef.touchInput.animations[1].get(0).regions[3],
				gameRef.touchInput.animations[1].get(0).regions[4], gameRef.touchInput.animations[1].get(0).regions[5],
				gameRef.touchInput.animations[1].get(0).regions[6], gameRef.touchInput.animations[1].get(0).regions[7],
				gameRef.touchInput.animations[2].get(0).regions[0], gameRef.touchInput.animations[2].get(0).regions[1],
				gameRef.touchInput.animations[2].get(0).regions[2], gameRef.touchInput.animations[2].get(0).regions[3],
				gameRef.touchInput.animations[2].get(0).regions[4], gameRef.touchInput.animations[2].get(0).regions[5],
				gameRef.touchInput.animations[2].get(0).regions[6], gameRef.touchInput.animations[2].get(0).regions[7]);
	}
	
	/**
	 * Releases the set held in gameRef.touchInput. loadVfxAtlas has to run again before
	 * vfxSmokeEffect's regions are used.
	 */
	public static void disposeVfx(GameActivity gameRef) {
		gameRef.touchInput.dispose();
	}

	/**
	 * These public entry points only forward to loadVfxAtlas and disposeVfx.
	 */
	public static void loadEffects(GameActivity gameRef) {
		loadVfxAtlas(gameRef);
	}

	public static void unloadEffects(GameActivity gameRef) {
		disposeVfx(gameRef);
	}
	
	/**
	 * Creates the save database if it does not exist yet and migrates its rows up to
	 * GameSettings.slotCount. user_versionChosen records the roster version already applied.
	 * Version 0 gets the full initial roster and then falls through into the version 1 steps,
	 * because case 0 has no break. Version 1 gets only those steps, and any other stored version
	 * below slotCount matches no case.
	 */
	private static void loadCharacterRoster(GameActivity gameRef) {
		// The database is built only when absent, so a later call reuses the same object.
		if (gameRef.saveDatabase == null) {
			gameRef.saveDatabase = new CharacterStatusDatabase(gameRef);
		}
		
		// The block runs only while the stored version is below slotCount. Once the version has
		// been raised, the whole migration is skipped.
		if (GameSettings.slotCount > GameSettings.user_versionChosen) {
			switch(GameSettings.user_versionChosen) {
			// A fresh roster uses ids 1 to 47 for characters and ids 100 to 107 for stages. Each
			// row holds an id, a name, a flag read back by getType, a transformation count, and a
			// space-separated list with one 0 or 1 per transformation. For example, id 8 has a
			// count of 5 and the list "1 0 0 0 0".
			case 0:	
				/* Initialize characters */
				gameRef.saveDatabase.insertStatus(1, "Luffy", 1, 3, "1 0 0"); /* 3 transformations, 1 is unlocked by default */
				gameRef.saveDatabase.insertStatus(2, "Zoro", 0, 1, "0"); /* 1 transformation */
				gameRef.saveDatabase.insertStatus(3, "Sanji", 0, 1, "0"); /* 1 transformation */
				gameRef.saveDatabase.insertStatus(4, "Nami", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(5, "Ace", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(6, "Shanks", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(7, "Saitama", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(8, "Naruto", 1, 5, "1 0 0 0 0"); /* 5 transformations */
				gameRef.saveDatabase.insertStatus(9, "Sasuke", 0, 2, "0 0"); /* 2 transformations */
				gameRef.saveDatabase.insertStatus(10, "Kakashi", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(11, "Minato", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(12, "Itachi", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(13, "Madara", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(14, "Genos", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(15, "Ichigo", 0, 4, "0 0 0 0");
				gameRef.saveDatabase.insertStatus(16, "Rukia", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(17, "Renji", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(18, "Toshiro", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(19, "Byakuya", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(20, "Aizen", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(21, "Speedosonic", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(22, "Natsu", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(23, "Gray", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(24, "Erza", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(25, "Lucy", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(26, "Gajeel", 0, 1, "0"); 
				gameRef.saveDatabase.insertStatus(27, "Laxus", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(28, "Kaneki", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(29, "Gon", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(30, "Killua", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(31, "Kurapika", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(32, "Hisoka", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(33, "Netero", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(34, "Meruem", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(35, "Midoriya", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(36, "Katsuki", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(37, "Todoroki", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(38, "Toriko", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(39, "Inuyasha", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(40, "Seiya", 0, 2, "0 0");
				gameRef.saveDatabase.insertStatus(41, "Kirito", 0, 2, "0 0");
				gameRef.saveDatabase.insertStatus(42, "Asuna", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(43, "Oga", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(44, "Edward", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(45, "Roy", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(46, "Jotaro", 0, 1, "0");
				gameRef.saveDatabase.insertStatus(47, "Dio", 0, 1, "0");
				
				/* Initialize places */
				gameRef.saveDatabase.insertStatus(100, "Dragon Den", 1, 0, "0");
				// Stage rows pass a transformation count of 0 but still pass "0" as the list.
				// Among the stages, only id 100 gets the flag 1.
				gameRef.saveDatabase.insertStatus(101, "Abandoned Place", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(102, "WATERFALL", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(103, "Abandoned Port", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(104, "Night Camp", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(105, "War Zone", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(106, "Forrest", 0, 0, "0");
				gameRef.saveDatabase.insertStatus(107, "Cliff Waterfall", 0, 0, "0");
			// The version 1 step frees ids 7, 14, 21, 28 and 35 for new characters without
			// dropping any existing one. First the rows at 47, 7, 14, 21 and 28 are copied to the
			// new ids 48 to 52. Then ids 35 to 46 each move up by one, and finally the freed ids
			// are overwritten. These reads need the version 0 rows to exist, which the
			// fall-through from case 0 provides on a fresh install.
			case 1:				
				// Copying row 47 to 48 must come before the shift below, because the shift
				// overwrites 47 with the row from 46.
				gameRef.saveDatabase.insertStatus(48, gameRef.saveDatabase.getStatusById(47).getName(), gameRef.saveDatabase.getStatusById(47).getType(), 
						gameRef.saveDatabase.getStatusById(47).getTransformationCount(), gameRef.saveDatabase.getStatusById(47).getUnlockedTrans());
				
				// Copying before the rename at 7 keeps that character's data under id 49.
				gameRef.saveDatabase.insertStatus(49, gameRef.saveDatabase.getStatusById(7).getName(), gameRef.saveDatabase.getStatusById(7).getType(), 
						gameRef.saveDatabase.getStatusById(7).getTransformationCount(), gameRef.saveDatabase.getStatusById(7).getUnlockedTrans()); /* Duplicate for Saitama */
				
				gameRef.saveDatabase.insertStatus(50, gameRef.saveDatabase.getStatusById(14).getName(), gameRef.saveDatabase.getStatusById(14).getType(), 
						gameRef.saveDatabase.getStatusById(14).getTransformationCount(), gameRef.saveDatabase.getStatusById(14).getUnlockedTrans()); /* Duplicate for Genos */

				gameRef.saveDatabase.insertStatus(51, gameRef.saveDatabase.getStatusById(21).getName(), gameRef.saveDatabase.getStatusById(21).getType(), 
						gameRef.saveDatabase.getStatusById(21).getTransformationCount(), gameRef.saveDatabase.getStatusById(21).getUnlockedTrans()); /* Duplicate speedosonic */
				
				gameRef.saveDatabase.insertStatus(52, gameRef.saveDatabase.getStatusById(28).getName(), gameRef.saveDatabase.getStatusById(28).getType(), 
						gameRef.saveDatabase.getStatusById(28).getTransformationCount(), gameRef.saveDatabase.getStatusById(28).getUnlockedTrans()); /* Duplicate Kaneki */
				
				/* Shift entries 35..46 up to ids 36..47 */
				for (int i = 46; i > 34; i--) {
					// Each pass logs the target id and the name being moved, under the tag TAGS.
					Log.i("TAGS", "i = " + (i + 1));
					Log.i("TAGS", "name = " + gameRef.saveDatabase.getStatusById(i).getName());
					
					// The loop counts down from 46 to 35 so that each source row is read before
					// any pass overwrites it. Counting up would copy row 35 into every id from 36
					// to 47. For i = 46 the row moves to 47, and the last pass, i = 35, fills 36
					// and leaves 35 free for the rename below. updateStatus takes the target id as
					// a String.
					gameRef.saveDatabase.updateStatus(String.valueOf(i + 1), gameRef.saveDatabase.getStatusById(i).getName(), gameRef.saveDatabase.getStatusById(i).getType(), 
							gameRef.saveDatabase.getStatusById(i).getTransformationCount(), gameRef.saveDatabase.getStatusById(i).getUnlockedTrans());
				}
				
				// Each freed id gets a new character with one locked transformation ("0").
				gameRef.saveDatabase.updateStatus("7", "Mihawk", 0, 1, "0");
				gameRef.saveDatabase.updateStatus("14", "Obito", 0, 1, "0");				
				gameRef.saveDatabase.updateStatus("21", "Kempachi", 0, 1, "0");
				gameRef.saveDatabase.updateStatus("28", "Juvia", 0, 1, "0");
				gameRef.saveDatabase.updateStatus("35", "Feitan", 0, 1, "0");
				
				break;
			}

			// The version is raised after case 1, or directly when no case matched, and then
			// saved. The next call finds slotCount no longer greater and skips the migration.
			GameSettings.user_versionChosen = GameSettings.slotCount;
			GameSettings.saveCharacterVersion();
		}	
	}
}
