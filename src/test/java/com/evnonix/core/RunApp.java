/*
 * Drives the whole app under Robolectric without naming the first screen. It launches whatever
 * activity the package's launch intent names, then lets the main looper run for five seconds so
 * the splash can finish. It then builds the game activity from the intent the splash started. Each
 * -Dcommands item is split at its first '=' and passed to AdHelper.onCommand, and the main looper
 * is drained after each one. Finally it prints the views the frame layout holds and their gravity.
 */
package com.evnonix.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: launches the app as Android would, then plays the script layer's part with the
 * commands given in -Dcommands ("command" or "command=param", space separated).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to the console, so the log lines from the stubs and from
        // AdHelper appear in the run's output.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evnonix.fruitline.vivo");
        // The launcher class comes from the manifest's launch intent, so the run follows whatever
        // activity the package declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Five seconds covers the splash stub's 3000 ms dismiss delay, after which the splash
        // starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started " + next.getComponent().getClassName() + "; splash finished: " + splash.isFinishing());
        // The game is built from the intent the splash actually started, so it runs as it would
        // after the splash.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();

        // An unset property gives an empty string, and splitting that yields one empty item, which
        // is skipped below.
        for (String item : System.getProperty("commands", "").trim().split("\\s+")) {
            if (item.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any later '=' in the param: "a=b=c" gives command "a" and param
            // "b=c".
            String[] parts = item.split("=", 2);
            AdHelper.onCommand(parts[0], parts.length > 1 ? parts[1] : "");
            // Runs whatever AdHelper posted to the main thread before the next command is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }

        FrameLayout frame = game.getFrameLayout();
        System.out.println("frame layout holds " + frame.getChildCount() + " view(s)");
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            System.out.println("  " + child.getClass().getName() + " gravity="
                    + ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity);
        }
    }
}
