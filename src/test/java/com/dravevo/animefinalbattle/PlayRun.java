package com.dravevo.animefinalbattle;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The run command: plays the game from the launcher activity, following a script of steps, and prints the
 * current screen and the game's log after each step.
 *
 *   mvn -B -q test -Dtest=PlayRun -Dsurefire.failIfNoSpecifiedTests=false -Dscript=scripts/tour.txt
 *
 * Steps, one a line (# starts a comment): start; permission grant|deny; result ok|cancel; wait MS;
 * game (follow the started game activity and create its GL surface); frames N; touch X Y; down X Y; up X Y;
 * drag X1 Y1 X2 Y2; back; fight MAXFRAMES (walks to the opponent and attacks until the round is over);
 * dialog ok|cancel|neutral|N; pause; resume. Points are in the 480x320 world.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRun {

    @Test
    public void play() throws Exception {
        String script = System.getProperty("script", "scripts/tour.txt");
        List<String> lines = Files.readAllLines(Paths.get(script));
        GameDriver d = new GameDriver();
        d.paced = true;
        for (String line : lines) {
            String s = line.replaceAll("#.*", "").trim();
            if (s.isEmpty()) continue;
            String[] a = s.split("\\s+");
            switch (a[0]) {
                case "start": d.start(); break;
                case "permission": d.permission(a[1].equals("grant")); break;
                case "result": d.result(a[1].equals("ok")); break;
                case "wait": d.waitMs(Long.parseLong(a[1])); break;
                case "game": d.enterGame(); break;
                case "frames": d.frames(Integer.parseInt(a[1])); break;
                case "touch": d.touch(f(a[1]), f(a[2])); break;
                case "down": d.down(f(a[1]), f(a[2])).frames(1); break;
                case "up": d.up(f(a[1]), f(a[2])).frames(1); break;
                case "drag": d.drag(f(a[1]), f(a[2]), f(a[3]), f(a[4])); break;
                case "back": d.back(); break;
                case "fight":
                    d.fight(Integer.parseInt(a[1]));
                    Object w = GameDriver.field(d.screen(), "world");
                    System.out.println("  health left " + GameDriver.field(GameDriver.field(w, "leftFighter"), "health")
                            + ", right " + GameDriver.field(GameDriver.field(w, "rightFighter"), "health"));
                    break;
                case "dialog": d.dialog(a[1]); break;
                case "pause": d.pause(); break;
                case "resume": d.resume(); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.println("> " + s + "\n  screen: " + d.screenName());
            System.out.print(d.newLog());
        }
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }
}
