/*
 * Follows the app from launch to the player screen on a paused main looper, so time passes only
 * when advance() moves it, and the splash timing can be pinned between two checks. Robolectric
 * records started activities without creating them, so start() turns the launch intent and then
 * the splash's recorded intent into real activities.
 */
package com.pelnotor.ghamdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelnotor.alghamdi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does what the launcher does. It starts the manifest's launch activity through the
 * app's ApplicationClass, lets 3.2 s pass, starts the activity the splash screen asked for,
 * prints which activity shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherReachesThePlayerScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Exactly one entry under this tag exists before any activity starts, so application setup
        // ran once when the test began.
        assertEquals(1, ShadowLog.getLogsForTag("OneSignal").size());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        View progress = splash.findViewById(R.id.lyt_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // At 2900 ms nothing has faded or started yet; the next 300 ms, 3200 ms in all, must hide
        // the progress view and finish the splash.
        advance(2900);
        assertEquals(1f, progress.getAlpha(), 0f);
        // peek leaves the recorded intent in place; the get call further down takes it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        advance(300);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(splash.isFinishing());

        Activity shown = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Showing: " + shown.getClass().getName());
        // Lets the new screen's posted work run before its decor view is drawn.
        advance(100);
        View screen = shown.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Checked only after the picture is written, so the screenshot exists even when the wrong
        // screen showed.
        assertEquals(PlayerActivity.class, shown.getClass());
        assertFalse(shown.isFinishing());
    }

    /**
     * Needs an explicit component in the intent; setup() takes the activity through create, start
     * and resume and makes it visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
