package com.dravevo.animefinalbattle.framework.graphics;

/**
 * The timer under the name some battle code imports it by; it adds nothing to
 * framework.util.EffectPlayer.
 */
public class EffectPlayer extends com.dravevo.animefinalbattle.framework.util.EffectPlayer {
}
