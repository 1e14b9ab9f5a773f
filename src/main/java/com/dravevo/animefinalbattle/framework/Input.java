/*
 * Declares how input is polled: lists of touch and key events, each a plain mutable record whose
 * toString gives a short log line.
 */
package com.dravevo.animefinalbattle.framework;

import java.util.List;

public interface Input {

    List<TouchEvent> getTouchEvents();

    List<KeyEvent> getKeyEvents();

    class TouchEvent {
        public int type;
        public int x, y;
        public int pointer;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();

            // Type 0 prints as down, 2 as dragged and any other value as up, giving output such as
            // touch down, 0,120,45.
            if (type == 0) builder.append("touch down, ");
            else if (type == 2) builder.append("touch dragged, ");
            else builder.append("touch up, ");

            builder.append(pointer).append(",")
                    .append(x).append(",")
                    .append(y);

            return builder.toString();
        }
    }

    class KeyEvent {
        public int type;
        public int keyCode;
        public char keyChar;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();

            // Only type 0 prints as down; every other type prints as up.
            builder.append(type == 0 ? "key down, " : "key up, ");

            builder.append(keyCode).append(",")
                    .append(keyChar);
            return builder.toString();
        }
    }
}
