/*
 * Turns Android touch and key callbacks into the framework's TouchEvent and KeyEvent records and
 * buffers them under this object's lock so the game loop can drain them. The constructor registers
 * the instance as both listeners on the view and gives the view focus. onTouch and onKey append to
 * the buffers, and the two getters copy the buffers out and empty them.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import com.dravevo.animefinalbattle.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the GL view's touch and key events on the UI thread. getTouchEvents and getKeyEvents
 * hand over the events gathered since their last call, in arrival order. Touch coordinates are
 * view pixels multiplied by scaleX and scaleY. Touch types: 0 down, 1 up, 2 dragged; key types:
 * 0 down, 1 up.
 */
public class AndroidInput implements Input, TouchEventSource, View.OnKeyListener {
    private final float scaleX;
    private final float scaleY;
    private final List<TouchEvent> touchEventsBuffer = new ArrayList<>();
    private final List<KeyEvent> keyEventsBuffer = new ArrayList<>();

    public AndroidInput(GameActivity game, GLSurfaceView view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // Key events go to the focused view, so the view must be able to take focus even in touch
        // mode and must ask for it now.
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            // getActionMasked strips the pointer-index bits, and getActionIndex names the pointer
            // that went down or up; that index is used only for types 0 and 1.
            int action = event.getActionMasked();
            int pointerIndex = event.getActionIndex();
            int type;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    type = 0;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                // A cancelled gesture is reported as a release, so no pointer is left looking
                // held.
                case MotionEvent.ACTION_CANCEL:
                    type = 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move reports every pointer that is down.
                    for (int i = 0; i < event.getPointerCount(); i++)
                        addTouch(2, event.getPointerId(i), event.getX(i), event.getY(i));
                    return true;
                default:
                    // Other actions, such as hover, are consumed without recording an event.
                    return true;
            }
            addTouch(type, event.getPointerId(pointerIndex), event.getX(pointerIndex), event.getY(pointerIndex));
            return true;
        }
    }

    private void addTouch(int type, int pointer, float x, float y) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.pointer = pointer;
        // The cast truncates: x 301.6 with scaleX 0.5 becomes 150.
        touchEvent.x = (int) (x * scaleX);
        touchEvent.y = (int) (y * scaleY);
        touchEventsBuffer.add(touchEvent);
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // ACTION_MULTIPLE bundles repeated keys and is passed on without being recorded.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
            return false;

        synchronized (this) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.keyCode = keyCode;
            // getUnicodeChar gives 0 for keys that have no character, so keyChar is then '\0'.
            keyEvent.keyChar = (char) event.getUnicodeChar();
            keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? 0 : 1;
            keyEventsBuffer.add(keyEvent);
        }
        // Returning false leaves the event to the view and activity for their own handling.
        return false;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            // The copy and the clear happen under the same lock, so an event the UI thread appends
            // at that moment is neither lost nor handed out twice.
            List<TouchEvent> touchEvents = new ArrayList<>(touchEventsBuffer);
            touchEventsBuffer.clear();
            return touchEvents;
        }
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        synchronized (this) {
            List<KeyEvent> keyEvents = new ArrayList<>(keyEventsBuffer);
            keyEventsBuffer.clear();
            return keyEvents;
        }
    }
}
