/*
 * Launches whatever activity the package's launch intent names and reports what it shows.
 */
package com.weldemex.taurus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, run by name (README): Robolectric as the host starts the stand-ins, launches
 * the app from its launcher Intent with its permissions granted, prints the texts that the screen
 * shows and saves it as target/live-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveScreenLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // LiveStandIns is closed when the block ends, after the screen has been saved.
        try (LiveStandIns standIns = new LiveStandIns(app)) {
            // Grants both permissions up front, so a screen that checks camera and microphone
            // finds them granted.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws if the launch component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            LiveStandIns.idleFor(1000);

            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The bitmap matches the decor view's laid-out size. PNG is lossless, so the quality
            // value 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/live-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved as " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view with empty text prints its hint behind "(hint) " instead.
            System.out.println(text.getText().length() > 0 ? text.getText() : "(hint) " + text.getHint());
        }
        // Children are visited in order, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
