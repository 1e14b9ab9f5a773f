package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.gameLow.CharacterId;
import com.dravevo.animefinalbattle.gameLow.StageId;

/**
 * Builds independent sprite data for stages and fighters. Each call makes a new asset object and a
 * new holder, so two fighters never share a holder.
 */
public class CharacterFactory {

	public static int currentId;

	public static void setCurrentId(int currentId) {
		CharacterFactory.currentId = currentId;
	}
	
	/**
	 * Fills the given SkinData in place and returns that same instance. Only the image and the
	 * sprite are carried over.
	 */
	public SkinData copySkin(Skin skins, SkinData data){
		data.image = skins.getImage();
		data.sprite = skins.getSprite();
		return data;
	}

	// STAGE DATA
	public SkinData createSkin(StageId id,GameActivity assets){
	
		Skin assetData = null;
		SkinData copyData = null;
		// Each stage pairs its own background class with a fresh SkinData. An unknown stage
		// returns null before copySkin runs, so callers must handle null.
		switch(id){
		case DRAGONDEN:
			assetData = new DragonDenBackground(assets);
			copyData = new SkinData();
			break;
		case NIGHTCAMP:
			assetData = new NightCampBackground(assets);
			copyData = new SkinData();
			break;
		case WATERFALL:
			assetData = new WaterfallBackground(assets);
			copyData = new SkinData();
			break;
		case ABANDONEDPLACE:
			assetData = new AbandonedPlaceBackground(assets);
			copyData = new SkinData();
			break;
		case ABANDONEDPORT:
			assetData = new AbandonedPortBackground(assets);
			copyData = new SkinData();
			break;
		case WARZONE:
			assetData = new WarzoneBackground(assets);
			copyData = new SkinData();
			break;
		case CLIFFWATERFALL:
			assetData = new CliffWaterfallBackground(assets);
			copyData = new SkinData();
			break;
		case FORREST:
			assetData = new ForestBackground(assets);
			copyData = new SkinData();
			break;
		default:
			return null;
		}
		
		return copySkin(assetData, copyData);
	}
	
	/**
	 * Each line assigns one getter result to a holder field. The pairing is fixed by this list,
	 * not by matching names. SkinRenderer reads these fields, so editing a line changes what a
	 * draw method shows.
	 */
	public CharacterSpriteSet copyStats(SpriteSet assetData, CharacterSpriteSet copyData){
		copyData.texture = assetData.getTexture();
		copyData.iconRegion = assetData.getPortraitFrame();
		copyData.runAnimation = assetData.getRunAnimation();
		copyData.jumpAnimation = assetData.getWalkAnimation();
		copyData.guardAnimation = assetData.getDashAnimation();
		copyData.dodgeAnimation = assetData.getSpecialAnimation();
		copyData.castAnimation = assetData.getChargeAnimation();
		copyData.chargeAnimation = assetData.getBlockAnimation();
		copyData.victoryAnimation = assetData.getKickAnimation();
		copyData.specialAnimation = assetData.getUltimateAnimation();
		copyData.hurtAnimation = assetData.getSkillAnimation();
		copyData.finishAnimation = assetData.getCastAnimation();
		copyData.idleRegion = assetData.getIdleFrame();
		copyData.crouchRegion = assetData.getThrowFrame();
		copyData.blockRegion = assetData.getGrabFrame();
		copyData.standRegion = assetData.getStandFrame();
		copyData.restRegion = assetData.getReadyFrame();
		copyData.stunRegion = assetData.getHitFrame();
		copyData.knockbackRegion = assetData.getJumpFrame();
		copyData.faceRegion = assetData.getFallFrame();
		copyData.portraitRegion = assetData.getThumbnailFrame();
		copyData.blinkAnimation = assetData.getJumpAnimation();
		copyData.emoteAnimation = assetData.getSpecialMoveAnimation();
		copyData.tauntAnimation = assetData.getVictoryAnimation();
		copyData.projectileRegion = assetData.getSpecialFrame();
		copyData.impactRegion = assetData.getAirFrame();
		copyData.emptyRegion = assetData.getGuardFrame();
		copyData.walkAnimation = assetData.getAttackAnimation();
		copyData.hitAnimation = assetData.getHurtAnimation(); 
		copyData.attackAnimation = assetData.getCrouchAnimation(); 
		copyData.skillAnimation = assetData.getDefeatAnimation();
		copyData.deathAnimation = assetData.getDeathAnimation();
		
		// Returns the instance that was passed in, now filled.
		return copyData;
	}

	// HERO & CHARACTER DATA
	// A variant index with no match falls through to the next case.
	public CharacterSpriteSet createStats(CharacterId id, int s, GameActivity assets) {
		
		SpriteSet assetData = null;
		CharacterSpriteSet copyData = null;

		// Characters with a single sprite class ignore s. Examples of the fall-through: LUFFY with
		// s == 3 lands in ICHIGO and gets IchigoVariantSprites. ICHIGO with s == 4 or a negative s
		// reaches ZORO, which always matches. NARUTO with s == 5 gets GonSprites. SASUKE, SEIYA or
		// KIRITO with s == 2 get the next character's set.
		switch (id) {
		case LUFFY:
			if (s == 0){
				assetData = new LuffyAnimations(assets);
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
				assetData = new IchigoVariantSprites(assets);
			copyData = new CharacterSpriteSet();
				break;
			}
		case ZORO:
				assetData = new ZoroAnimations(assets);
			copyData = new CharacterSpriteSet();
				break;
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
			assetData = new SanjiSprites(assets);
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
			assetData = new GraySprites(assets);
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
			assetData = new AceSprites(assets);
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
			assetData = new TorikoSprites(assets);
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
			assetData = new MeruemSprites(assets);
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
		// An unlisted id returns null before copyStats runs.
		default:
			return null;
		}
		
		return copyStats(assetData, copyData);
	}

}
