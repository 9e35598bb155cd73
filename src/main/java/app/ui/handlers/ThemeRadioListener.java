/*
 * Applies the theme picked in a radio group right away and saves the choice. Each of the three
 * known buttons maps to a night-mode constant and a mode name. The name is stored under "theme" in
 * the "uninstaller_recovery" preferences.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.velmetra.uninstaller.R;
import com.velmetra.uninstaller.activity.ThemeActivity;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeActivity activity;

    public ThemeRadioListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str = "MODE_NIGHT_NO";
        ThemeActivity activity2 = this.activity;
        SharedPreferences.Editor editor;
        String mode;
        if (i == R.id.radioNo) {
            // In AppCompatDelegate, 1 is MODE_NIGHT_NO, 2 is MODE_NIGHT_YES and -1 is
            // MODE_NIGHT_FOLLOW_SYSTEM.
            AppCompatDelegate.setDefaultNightMode(1);
            editor = activity2.getSharedPreferences("uninstaller_recovery", Context.MODE_PRIVATE).edit();
            mode = str;
        } else if (i == R.id.radioYes) {
            AppCompatDelegate.setDefaultNightMode(2);
            editor = activity2.getSharedPreferences("uninstaller_recovery", Context.MODE_PRIVATE).edit();
            mode = "MODE_NIGHT_YES";
        } else {
            // Any other checked ID returns at once, leaving both the night mode and the
            // preferences unchanged.
            if (i != R.id.radioDefault) {
                return;
            }
            AppCompatDelegate.setDefaultNightMode(-1);
            editor = activity2.getSharedPreferences("uninstaller_recovery", Context.MODE_PRIVATE).edit();
            mode = "MODE_NIGHT_FOLLOW_SYSTEM";
        }
        editor.putString("theme", mode);
        // apply writes the preference in the background, so the call does not block the click.
        editor.apply();
    }
}
