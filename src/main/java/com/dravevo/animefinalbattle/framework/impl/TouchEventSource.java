/*
 * A touch listener that can also be asked for its current list of Input.TouchEvent objects.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.view.View;

import com.dravevo.animefinalbattle.framework.Input;

import java.util.List;

public interface TouchEventSource extends View.OnTouchListener {
    List<Input.TouchEvent> getTouchEvents();
}
