package com.renvavan.ingilizcegramerkitabim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host: MainMenuActivity in Robolectric. Follows the view ids in -Dclicks
 * (comma-separated; "name:N" clicks item N of a list, "back" presses Back), prints the texts of each
 * screen and saves a screenshot of the last one to -Dshot (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        Host.setUp();
        Host.server();
        Activity screen = Host.start(MainMenuActivity.class, new Intent(Intent.ACTION_MAIN));
        print(screen);
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            System.out.println("== click " + id);
            if (id.equals("back")) {
                screen.onBackPressed();
                Host.idle();
            } else {
                Host.click(screen, id);
            }
            Activity next = Host.follow(screen);
            if (next != null) {
                screen = next;
            }
            print(screen);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (Host.shownOn(dialog, screen)) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String path = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + path);
    }

    /** Lets the screen's downloads finish and its delayed work run, as time passing on a device would. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(Activity screen) throws InterruptedException {
        settle();
        System.out.println("== screen " + screen.getLocalClassName());
        System.out.print(Host.texts(screen));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
