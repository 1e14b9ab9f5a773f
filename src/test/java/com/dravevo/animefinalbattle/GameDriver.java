package com.dravevo.animefinalbattle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dravevo.animefinalbattle.framework.GameObject;
import com.dravevo.animefinalbattle.framework.Screen;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.gameLow.GameSettings;
import com.dravevo.animefinalbattle.gameLow.SplashScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays Android's and the player's part around the game under Robolectric: starts the launcher activity,
 * answers what Android shows (permission requests, activities started for a result, dialogs), stands in
 * for the GL thread (a GL10 that does nothing, handed to onSurfaceCreated, onSurfaceChanged and
 * onDrawFrame) and for the finger (touch and back events on the GL view). Touch points are given in the
 * game's 480x320 world, origin at the bottom left, and turned into view pixels.
 */
public class GameDriver {

    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GameDriver.class.getClassLoader(),
            new Class<?>[] {GL10.class, GL11.class}, (proxy, method, args) -> {
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r == String.class) return "";
                return null;
            });

    public Activity current;
    public GameActivity game;
    /** Set by the run command: each frame then takes at least 16 ms of real time, as a display's refresh paces it. */
    public boolean paced;
    private int logsShown;
    private final Intent[] lastForResult = new Intent[1];

    public GameDriver() {
        // Robolectric keeps static fields between tests while the app's files start empty: the settings go back to
        // a fresh install's.
        GameSettings.user_versionChosen = 0;
        GameSettings.soundFlag = false;
        GameSettings.firstTime = true;
        GameSettings.lastDate = 1500933388393L;
        GameSettings.dailyBonus = 0;
        GameSettings.totalCoins = 0;
        GameSettings.musicVolume = 6;
        GameSettings.buttonSet = 0;
        // An hour long, so that a looping track never reaches its end within a run (Robolectric reschedules a looping
        // track's end without end inside one idle of the main looper).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Android's wall clock starts at 1970 under Robolectric: it is set to today's date, as a player's device has it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Starts the launcher activity as Android does. */
    public GameDriver start() {
        current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return this;
    }

    /** The player's answer to the permission request. */
    public GameDriver permission(boolean grant) {
        ShadowActivity.PermissionsRequest req = shadowOf(current).getLastRequestedPermission();
        String[] perms = req == null ? new String[0] : req.requestedPermissions;
        int[] results = new int[perms.length];
        for (int i = 0; i < perms.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        current.onRequestPermissionsResult(req == null ? 1 : req.requestCode, perms, results);
        return this;
    }

    /** Answers the last activity started for a result: ok, with the data the stand-in expects, or cancelled. */
    public GameDriver result(boolean ok) {
        ShadowActivity.IntentForResult r = shadowOf(current).getNextStartedActivityForResult();
        if (r == null) throw new IllegalStateException("no activity was started for a result");
        Intent data = new Intent();
        if (ok) data.putExtra("googleSignInAccount", "Player");
        shadowOf(current).receiveResult(r.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        return this;
    }

    /** Lets the main looper run for the given time, for delayed posts. */
    public GameDriver waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return this;
    }

    /** Follows the game activity that the current activity started, and creates its GL surface. */
    public GameDriver enterGame() {
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) throw new IllegalStateException("no activity was started");
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next).setup();
        current = c.get();
        game = (GameActivity) current;
        View v = glView();
        game.onSurfaceCreated(GL, null);
        game.onSurfaceChanged(GL, v.getWidth(), v.getHeight());
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * n frames of 16 ms each (the frame clock is set back 16 ms, as if that much time had passed), the main
     * looper running between them.
     */
    public GameDriver frames(int n) {
        for (int i = 0; i < n; i++) {
            long start = System.nanoTime();
            SystemClock.sleep(16);
            setField(game, "lastFrameTime", System.nanoTime() - 16_000_000L);
            game.onDrawFrame(GL);
            shadowOf(Looper.getMainLooper()).idle();
            while (paced && System.nanoTime() - start < 16_000_000L) {
                LockSupport.parkNanos(start + 16_000_000L - System.nanoTime());
            }
        }
        return this;
    }

    public View glView() {
        return game.getWindow().getDecorView().findViewById(android.R.id.content) instanceof android.view.ViewGroup
                ? ((android.view.ViewGroup) game.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)
                : null;
    }

    private void motion(int action, float x, float y) {
        View v = glView();
        float px = x * v.getWidth() / 480f;
        float py = (320f - y) * v.getHeight() / 320f;
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, px, py, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    public GameDriver down(float x, float y) { motion(MotionEvent.ACTION_DOWN, x, y); return this; }

    public GameDriver up(float x, float y) { motion(MotionEvent.ACTION_UP, x, y); return this; }

    /** A tap: down, one frame, up, one frame. */
    public GameDriver touch(float x, float y) {
        down(x, y).frames(1);
        return up(x, y).frames(1);
    }

    /** A drag in ten moves, a frame after each. */
    public GameDriver drag(float x1, float y1, float x2, float y2) {
        down(x1, y1).frames(1);
        for (int i = 1; i <= 10; i++) {
            motion(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            frames(1);
        }
        return up(x2, y2).frames(1);
    }

    /**
     * The player's part in a fight, through the on-screen buttons of the default layout: walks toward the
     * opponent (holding the left or right button) and taps attack when close until the round is over (the
     * screen's state 3), then waits without touching until the results show, or until maxFrames have passed.
     */
    public GameDriver fight(int maxFrames) {
        for (int i = 0; i < maxFrames && !(Boolean) field(field(screen(), "stage"), "matchOver"); i += 4) {
            if (Integer.valueOf(3).equals(field(screen(), "state"))) {
                frames(4);
                continue;
            }
            Object world = field(screen(), "world");
            float me = ((GameObject) field(world, "leftFighter")).center.x;
            float him = ((GameObject) field(world, "rightFighter")).center.x;
            if (Math.abs(him - me) > 90) {
                float x = him > me ? 164 : 46;
                down(x, 18).frames(3);
                up(x, 18).frames(1);
            } else {
                down(438, 18).frames(2);
                up(438, 18).frames(2);
            }
        }
        return this;
    }

    public GameDriver back() {
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Taps a button of the dialog on show: ok, cancel or neutral, or item n of its list. */
    public GameDriver dialog(String which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog is showing");
        if (which.matches("\\d+")) {
            ListView list = findList(d.getWindow().getDecorView());
            int n = Integer.parseInt(which);
            list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        } else {
            int id = which.equals("ok") ? android.R.id.button1 : which.equals("cancel") ? android.R.id.button2 : android.R.id.button3;
            Button b = d.findViewById(id);
            if (b == null) throw new IllegalStateException("the dialog has no " + which + " button");
            b.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Pauses the game activity; a stand-in GL thread answers onPause's wait as the real one does. */
    public GameDriver pause() {
        Thread glThread = new Thread(() -> {
            while (!state().matches("Paused|Finished")) SystemClock.sleep(1);
            game.onDrawFrame(GL);
        });
        glThread.start();
        game.onPause();
        return this;
    }

    public GameDriver resume() {
        game.onResume();
        game.onSurfaceCreated(GL, null);
        return this;
    }

    private String state() {
        return String.valueOf(field(game, "state"));
    }

    /** The screen the game shows now. */
    public Screen screen() {
        return (Screen) field(game, "screen");
    }

    public String screenName() {
        if (game == null) return current == null ? "-" : current.getClass().getSimpleName();
        Screen s = screen();
        return s == null ? "-" : s.getClass().getSimpleName();
    }

    public static void setField(Object o, String name, Object value) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(o, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The game's log lines since the last call (Android's own tags left out). */
    public String newLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        StringBuilder b = new StringBuilder();
        for (int i = logsShown; i < logs.size(); i++) {
            ShadowLog.LogItem l = logs.get(i);
            if (l.tag.matches("LifecycleMonitor|OverlayConfig|SoundPool|MediaPlayer|ResourcesCompat")) continue;
            b.append("  log ").append("VDIWEA".charAt(Math.max(0, Math.min(5, l.type - Log.VERBOSE))))
                    .append('/').append(l.tag).append(": ").append(l.msg).append('\n');
        }
        logsShown = logs.size();
        return b.toString();
    }
}
