/*
 * Builds the art data a battle uses. loadMap turns a StageId into a TexturedAnimation by
 * constructing that stage's Skin subclass and copying its image and sprite through copySkin.
 * loadFighter turns a CharacterId plus a variant index into a CharacterSpriteSet by constructing a
 * SpriteSet subclass and copying its frames and animations through copyStats. Both loaders pass
 * the GameActivity to the chosen class's constructor, create a fresh output object per call, and
 * return null for an id their switch does not list. The static currentId is one value shared by
 * every instance.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.gameLow.BattleSetup.CharacterId;
import com.dravevo.animefinalbattle.gameLow.BattleSetup.StageId;

public class CharacterFactory {

	/**
	 * Static, so every CharacterFactory instance and caller sees the same value; being public, it
	 * can also be assigned directly rather than through setCurrentId.
	 */
	public static int currentId;

	public static void setCurrentId(int currentId) {
		// The parameter shadows the field, so the class-qualified name is what actually reaches
		// the static field.
		CharacterFactory.currentId = currentId;
	}
	
	/**
	 * Fills the given TexturedAnimation in place and returns that same instance. Only the image and the
	 * sprite are carried over.
	 */
	public TexturedAnimation copySkin(Skin skins, TexturedAnimation data){
		data.texture = skins.getImage();
		data.animation = skins.getSprite();
		return data;
	}

	// STAGE DATA
	public TexturedAnimation loadMap(StageId id,GameActivity assets){
	
		// These stay null only on the default path, which returns before copySkin, so copySkin
		// never gets a null source or target from this method.
		Skin assetData = null;
		TexturedAnimation copyData = null;
		// Each stage pairs its own background class with a fresh TexturedAnimation. An unknown stage
		// returns null before copySkin runs, so callers must handle null.
		switch(id){
		case DRAGONDEN:
			assetData = new DragonDenBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case NIGHTCAMP:
			assetData = new NightCampBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case WATERFALL:
			assetData = new WaterfallBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case ABANDONEDPLACE:
			assetData = new AbandonedPlaceBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case ABANDONEDPORT:
			assetData = new AbandonedPortBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case WARZONE:
			assetData = new WarzoneBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case CLIFFWATERFALL:
			assetData = new CliffWaterfallBackground(assets);
			copyData = new TexturedAnimation();
			break;
		case FORREST:
			assetData = new ForestBackground(assets);
			copyData = new TexturedAnimation();
			break;
		default:
			// A null id never reaches here: switching on a null enum throws NullPointerException
			// before any case is chosen.
			return null;
		}
		
		// copySkin writes into copyData and hands back that same object, so each call returns a
		// TexturedAnimation that no earlier call returned.
		return copySkin(assetData, copyData);
	}
	
	/**
	 * Fills the target in place from the listed getters and returns the same target, so the object
	 * loadFighter created is what its caller receives; the mapping is by field name, so a new
	 * frame or animation needs both a getter and a line here.
	 */
	public CharacterSpriteSet copyStats(SpriteSet assetData, CharacterSpriteSet copyData){
		copyData.texture = assetData.getTexture();
		copyData.portraitRegion = assetData.getPortraitFrame();
		copyData.runAnimation = assetData.getRunAnimation();
		copyData.walkAnimation = assetData.getWalkAnimation();
		copyData.dashAnimation = assetData.getDashAnimation();
		copyData.specialAnimation = assetData.getSpecialAnimation();
		copyData.chargeAnimation = assetData.getChargeAnimation();
		copyData.blockAnimation = assetData.getBlockAnimation();
		copyData.kickAnimation = assetData.getKickAnimation();
		copyData.ultimateAnimation = assetData.getUltimateAnimation();
		copyData.skillAnimation = assetData.getSkillAnimation();
		copyData.castAnimation = assetData.getCastAnimation();
		copyData.idleRegion = assetData.getIdleFrame();
		copyData.throwRegion = assetData.getThrowFrame();
		copyData.grabRegion = assetData.getGrabFrame();
		copyData.standRegion = assetData.getStandFrame();
		copyData.readyRegion = assetData.getReadyFrame();
		copyData.hitRegion = assetData.getHitFrame();
		copyData.jumpRegion = assetData.getJumpFrame();
		copyData.fallRegion = assetData.getFallFrame();
		copyData.thumbnailRegion = assetData.getThumbnailFrame();
		copyData.jumpAnimation = assetData.getJumpAnimation();
		copyData.specialMoveAnimation = assetData.getSpecialMoveAnimation();
		copyData.victoryAnimation = assetData.getVictoryAnimation();
		copyData.specialRegion = assetData.getSpecialFrame();
		copyData.airRegion = assetData.getAirFrame();
		copyData.guardRegion = assetData.getGuardFrame();
		copyData.attackAnimation = assetData.getAttackAnimation();
		copyData.hurtAnimation = assetData.getHurtAnimation(); 
		copyData.crouchAnimation = assetData.getCrouchAnimation(); 
		copyData.defeatAnimation = assetData.getDefeatAnimation();
		copyData.deathAnimation = assetData.getDeathAnimation();
		// regions starts out as the run animation; this must come after runAnimation is copied, or
		// it would pick up whatever runAnimation held before this call.
		copyData.regions = copyData.runAnimation;
		// alias runs last, after every field above is filled, so anything it reads from this
		// object sees the copied values.
		copyData.alias();
		
		return copyData;
	}

	// HERO & CHARACTER DATA
	// A variant index with no match falls through to the next case.
	public CharacterSpriteSet loadFighter(CharacterId id, int s, GameActivity assets) {
		
		SpriteSet assetData = null;
		CharacterSpriteSet copyData = null;

		// Characters with a single sprite class ignore s. Examples of the fall-through: LUFFY with
		// s == 3 lands in ICHIGO and gets IchigoSpriteSet. ICHIGO with s == 4 or a negative s
		// reaches ZORO, which always matches. NARUTO with s == 5 gets GonSprites. SASUKE, SEIYA or
		// KIRITO with s == 2 get the next character's set.
		switch (id) {
		// LUFFY has variants 0 to 2; with any other s no break runs. Example: s == 7 misses all
		// three checks here and all four ICHIGO checks, and ends at ZORO.
		case LUFFY:
			if (s == 0){
				assetData = new LuffyAnimations(assets);
			// Every branch makes its own new CharacterSpriteSet, so two calls never return the
			// same target object.
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new LuffySpriteSet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 2){
				assetData = new LuffySprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case ICHIGO:
			if (s == 0){
				assetData = new IchigoSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new IchigoAssets(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 2){
				assetData = new IchigoAnimations(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 3){
				assetData = new IchigoSpriteSet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		// No condition here, so this case closes both the LUFFY and ICHIGO chains: from those ids,
		// any s not matched above yields ZoroAnimations.
		case ZORO:
				assetData = new ZoroAnimations(assets);
			copyData = new CharacterSpriteSet();
				break;
		// NARUTO has variants 0 to 4; for example s == -1 matches none and takes GON's set.
		case NARUTO:
			if (s == 0){
				assetData = new NarutoAnimations(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new CharacterAnimations4(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 2){
				assetData = new NarutoSpriteSet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 3){
				assetData = new NarutoSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 4){
				assetData = new SpriteAnimationSet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case GON:
			assetData = new GonSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		// Only s == 0 and s == 1 belong to SASUKE; s == 3 or any other unmatched value continues
		// to SANJI.
		case SASUKE:
			if (s == 0){
				assetData = new HeroAnimations(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new SasukeSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case SANJI:
			assetData = new SanjiSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case MADARA:
			assetData = new MadaraSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KILLUA:
			assetData = new KilluaFrameSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case HISOKA:
			assetData = new HisokaFrames(assets);
			copyData = new CharacterSpriteSet();
			break;
		case RENJI:
			assetData = new RenjiSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case TOSHIRO:
			assetData = new ToshiroSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case NATSU:
			assetData = new NatsuAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case GRAY:
			assetData = new GraySpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case ERZA:
			assetData = new CharacterSheet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case MIDORIYA:
			assetData = new CharacterAnimations2(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KATSUKI:
			assetData = new KatsukiSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case SAITAMA:
			assetData = new CharacterAtlas(assets);
			copyData = new CharacterSpriteSet();
			break;
		case GENOS:
			assetData = new GenosSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case NAMI:
			assetData = new NamiSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KURAPIKA:
			assetData = new FighterSprites2(assets);
			copyData = new CharacterSpriteSet();
			break;
		case BYAKUYA:
			assetData = new ByakuyaAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case ITACHI:
			assetData = new FighterSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case ACE:
			assetData = new AceSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case NETERO:
			assetData = new CharacterAnimations5(assets);
			copyData = new CharacterSpriteSet();
			break;
		case RUKIA:
			assetData = new CharacterSpriteSheet3(assets);
			copyData = new CharacterSpriteSet();
			break;
		case MINATO:
			assetData = new CharacterSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case SPEEDOSONIC:
			assetData = new SonicSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case SHANKS:
			assetData = new ShanksSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case LUCY:
			assetData = new LucySpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case GAJEEL:
			assetData = new GajeelCharacter(assets);
			copyData = new CharacterSpriteSet();
			break;
		case LAXUS:
			assetData = new CharacterAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KAKASHI:
			assetData = new KakashiSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case AIZEN:
			assetData = new BattleSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case TORIKO:
			assetData = new TorikoSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case INUYASHA:
			assetData = new InuyashaSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case SEIYA:
			if (s == 0){
				assetData = new SeiyaSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new SeiyaSpriteSheet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case TODOROKI:
			assetData = new TodorokiSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KANEKI:
			assetData = new KanekiSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		// KIRITO accepts s 0 or 1; any other value falls to ASUNA's unconditional case.
		case KIRITO:
			if (s == 0){
				assetData = new KiritoSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
			else if (s == 1){
				assetData = new KiritoSpriteSheet(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case ASUNA:
			assetData = new HeroAnimations2(assets);
			copyData = new CharacterSpriteSet();
			break;
		case OGA:
			assetData = new CharacterSpriteSheet2(assets);
			copyData = new CharacterSpriteSet();
			break;
		case EDWARD:
			assetData = new EdwardAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case MERUEM:
			assetData = new MeruemSpriteSet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case ROY:
			assetData = new RoyAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case JOTARO:
			assetData = new JotaroSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case DIO:
			assetData = new BattleSpriteSheet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case MIHAWK:
			assetData = new CharacterAnimations3(assets);
			copyData = new CharacterSpriteSet();
			break;
		case KEMPACHI:
			assetData = new KempachiAnimations(assets);
			copyData = new CharacterSpriteSet();
			break;
		case OBITO:
			assetData = new CharacterSpriteSheet(assets);
			copyData = new CharacterSpriteSet();
			break;
		case FEITAN:
			assetData = new FeitanSprites(assets);
			copyData = new CharacterSpriteSet();
			break;
		case JUVIA:
			assetData = new JuviaSpriteSheet(assets);
			copyData = new CharacterSpriteSet();
			break;
		default:
			// Reached only for an id with no case above; nothing is constructed and the caller
			// must handle null.
			return null;
		}
		
		// copyStats fills the new copyData from assetData and returns copyData itself.
		return copyStats(assetData, copyData);
	}

}
