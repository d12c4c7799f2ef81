package com.renvavan.ingilizcegramerkitabim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The host's part for the tests and the start: what a device gives the app and Robolectric doesn't. */
final class Host {
    static final File APP_DATA = new File("/data/data/com.renvavan.ingilizcegramerkitabim");

    private Host() {
    }

    /** A fresh device: the app's data folder exists and is empty; the media player plays any sound. */
    static void setUp() {
        delete(APP_DATA);
        APP_DATA.mkdirs();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /**
     * The stand-in for the app's remote hosts (stubs/server) serves FTP, HTTP and HTTPS here: started once per
     * test JVM as a child process that ends with the JVM; one already serving the ports (another run's) is used.
     */
    static void server() {
        if (serving()) {
            return;
        }
        try {
            String keystore = System.getProperty("javax.net.ssl.trustStore", "target/standin.jks");
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"), "standin.StandInServer", "stubs", keystore)
                    .redirectErrorStream(true).redirectOutput(new File("target/standin.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            for (int i = 0; i < 300 && !serving(); i++) {
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (!serving()) {
            throw new IllegalStateException("the stand-in server did not start: see target/standin.log");
        }
    }

    private static boolean serving() {
        for (int port : new int[]{21, 80, 443}) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} asked for, as the system would; null if it asked for none. */
    static Activity follow(Activity from) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view named {@code id} ("name" or "name:N" for item N of a list) on the shown dialog or the screen. */
    static void click(Activity activity, String id) {
        String[] parts = id.split(":");
        int res = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
        View v = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            v = dialog.findViewById(res);
        }
        if (v == null) {
            v = activity.findViewById(res);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + id + " on " + activity.getLocalClassName());
        }
        if (parts.length > 1) {
            AdapterView<?> list = (AdapterView<?>) v;
            int pos = Integer.parseInt(parts[1]);
            View row = list.getAdapter().getView(pos, null, list);
            // a row with its own click listener (and no item listener on the list) takes the tap itself
            if (!list.performItemClick(row, pos, list.getAdapter().getItemId(pos))) {
                row.performClick();
            }
        } else {
            v.performClick();
        }
        idle();
    }

    /** The texts a person sees: the screen's, then a shown dialog's. */
    static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (shownOn(dialog, activity)) {
            sb.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** Whether {@code dialog} is showing over {@code activity} (an AlertDialog's context wraps its activity). */
    static boolean shownOn(Dialog dialog, Activity activity) {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        Context c = dialog.getContext();
        while (c != activity && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == activity;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // resource ids only: matching's word buttons take their index as id
            String name = v.getId() >= 0x01000000 ? v.getResources().getResourceEntryName(v.getId()) : "";
            sb.append(name).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
