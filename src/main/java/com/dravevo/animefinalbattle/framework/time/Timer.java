package com.dravevo.animefinalbattle.framework.time;

import com.dravevo.animefinalbattle.framework.util.EffectPlayer;

/**
 * The timer under the name some battle code imports it by; it adds nothing to EffectPlayer.
 */
public class Timer extends EffectPlayer {
}
