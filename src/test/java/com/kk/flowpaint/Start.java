/*
 * Shared launcher for the tests. launch turns an intent into a fully set-up Robolectric activity
 * of the class it names. startApp chains the launcher activity, a 1.5 s wait, and the activity the
 * launcher started, then returns that activity after 300 ms more. The test method then renders the
 * opened screen's decor view into a bitmap and writes it out as a PNG.
 */
package com.kk.flowpaint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, on Robolectric as the host: opens the manifest's launcher activity, lets it hand
 * over, prints the class of the screen it opened and writes that screen to target/screen.png.
 * Run by mvn -q test -Dtest=Start; the tests' default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the activity that an intent names, as the host would. */
    static Activity launch(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so an intent with no explicit
        // component gives a null here and fails.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the activity is attached
        // and laid out when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher activity and the activity it hands over to after 1.5 s, and gives that
     * one the 300 ms it takes to settle.
     */
    static Activity startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()));
        // The next started activity is read only after this idle, because the splash starts it
        // from a delayed message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // If the splash started nothing, this is null and launch fails.
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return screen;
    }

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        System.out.println(screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The size is nonzero only because setup made the window visible and laid it out. A zero
        // size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
