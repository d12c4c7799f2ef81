package com.renvavan.ingilizcegramerkitabim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
            list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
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
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            sb.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            sb.append(name).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
