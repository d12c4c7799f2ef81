/*
 * Settings screen that loads a per-conind animation flag and a shared volume level from the
 * "myprefs" store into its controls, then on the save button writes both back and closes.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

public class GeneralSettingsActivity extends Activity implements View.OnClickListener {
    CheckBox testsoundfx = null;
    CheckBox animaterecord = null;
    SeekBar volume = null;
    /**
     * Stays 10 when there are no extras but becomes 0 when extras lack "conind"; the value
     * prefixes the flag key, e.g. "10animaterecord".
     */
    int conind = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generalsetting);
        animaterecord = (CheckBox) findViewById(R.id.chkNoanim);
        volume = (SeekBar) findViewById(R.id.sbVolume);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            conind = extras.getInt("conind", 0);

        ((Button) findViewById(R.id.btnSavegeneralsettings)).
                setOnClickListener(this);

        LoadPreferences();
    }

    @Override
    public void onClick(View v) {
        savepref();
        this.finish();
    }

    public void LoadPreferences() {
        try {
            SharedPreferences settings = getSharedPreferences("myprefs", MODE_PRIVATE);
            // The flag is stored as the string "true" or "false"; any other stored value shows as
            // unchecked.
            String animated = settings.getString(conind + "animaterecord", "false");
            if (animated.equals("true"))
                animaterecord.setChecked(true);
            else
                animaterecord.setChecked(false);

            // Volume is one key for every conind, with 10 as the default.
            volume.setProgress(settings.getInt("volume", 10));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void savepref() {

        try {
            SharedPreferences settings = getSharedPreferences("myprefs", MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = settings.edit();
            if (animaterecord.isChecked() == true)
                prefEditor.putString(conind + "animaterecord", "true");
            else
                prefEditor.putString(conind + "animaterecord", "false");

            prefEditor.putInt("volume", volume.getProgress());
            // commit writes synchronously, so the values are saved before finish() closes the
            // screen.
            prefEditor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
