package com.dravevo.animefinalbattle.framework.geometry;

/**
 * The overlap tests under the name some battle code imports them by; the static methods are
 * framework.math.Collision's.
 */
public class Collision extends com.dravevo.animefinalbattle.framework.math.Collision {
}
