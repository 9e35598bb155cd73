/*
 * Opens the theme picker. It reads the stored theme name from the private "uninstaller_recovery"
 * preferences and checks the matching radio button. Only after that does it attach
 * ThemeRadioListener.
 */
package com.velmetra.uninstaller.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.velmetra.uninstaller.R;

import app.ui.handlers.FinishClickListener;
import app.ui.handlers.ThemeRadioListener;
import compat.CompatActivity;

/** Theme choice: the radio button of the stored choice is checked; ThemeRadioListener applies and stores a new one. */
public class ThemeActivity extends CompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        AppListScreens.showToolbar(this, R.string.theme, new FinishClickListener(this, 3));
        // When no theme was ever stored, the name falls back to "MODE_NIGHT_FOLLOW_SYSTEM".
        String theme = getSharedPreferences("uninstaller_recovery", MODE_PRIVATE).getString("theme", "MODE_NIGHT_FOLLOW_SYSTEM");
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // The match ignores case. Any value other than the YES or NO names, including the
        // fallback, checks radioDefault.
        radioGroup.check(theme.equalsIgnoreCase("MODE_NIGHT_YES") ? R.id.radioYes
                : theme.equalsIgnoreCase("MODE_NIGHT_NO") ? R.id.radioNo : R.id.radioDefault);
        // The listener is attached after the initial check, so restoring the stored choice does
        // not fire it.
        radioGroup.setOnCheckedChangeListener(new ThemeRadioListener(this));
    }
}
