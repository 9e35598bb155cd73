/*
 * Robolectric test that clicks each home-screen entry of MainActivity in turn and checks which
 * activity each click starts.
 */
package com.velmetra.uninstaller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velmetra.uninstaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.home_button, R.id.apps_button, R.id.settings_button, R.id.menu_button};
        Class<?>[] screens = {SystemAppsActivity.class, InstalledAppsActivity.class, UninstalledAppsActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Entries and screens pair by index, so menu_button must start SettingsActivity.
            // getNextStartedActivity returns the earliest unread started intent, so each pass
            // reads the intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
