/*
 * Resets the search state of a list screen whenever its search action view is expanded or
 * collapsed, and both callbacks do the same thing. The mode fixed at construction picks the
 * screen: 0 for installed apps, 1 for system apps and any other value for uninstalled apps. The
 * target must be of the matching activity type, or the cast throws ClassCastException. Each
 * callback returns true, so the menu item goes on to expand or collapse.
 */
package app.ui.handlers;

import android.view.MenuItem;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;

import compat.CompatActivity;

public final class SearchActionListener implements MenuItem.OnActionExpandListener {
    public final int mode;
    public final CompatActivity target;

    public SearchActionListener(CompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing clears the query, and on the installed and system screens it also resets the
        // selection status text and disables the action button.
        switch (mode) {
            case 0:
                InstalledAppsActivity act0 = (InstalledAppsActivity) target;
                act0.searchQuery = "";
                act0.binding.statusText.setText("No apps selected");
                act0.binding.actionButton.setEnabled(false);
                return true;
            case 1:
                SystemAppsActivity act1 = (SystemAppsActivity) target;
                act1.searchQuery = "";
                // Only the system-apps screen has a select-all box, so only this branch unchecks
                // it.
                act1.binding.selectAllCheckBox.setChecked(false);
                act1.binding.statusText.setText("No apps selected");
                act1.binding.actionButton.setEnabled(false);
                return true;
            default:
                UninstalledAppsActivity act2 = (UninstalledAppsActivity) target;
                // The uninstalled-apps screen has no selection controls here, so only the query is
                // cleared.
                act2.searchQuery = "";
                return true;
        }
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Expanding does the same reset as collapsing, so a new search starts with an empty query
        // and no selection.
        switch (mode) {
            case 0:
                InstalledAppsActivity act0 = (InstalledAppsActivity) target;
                act0.searchQuery = "";
                act0.binding.statusText.setText("No apps selected");
                act0.binding.actionButton.setEnabled(false);
                return true;
            case 1:
                SystemAppsActivity act1 = (SystemAppsActivity) target;
                act1.searchQuery = "";
                act1.binding.selectAllCheckBox.setChecked(false);
                act1.binding.statusText.setText("No apps selected");
                act1.binding.actionButton.setEnabled(false);
                return true;
            default:
                UninstalledAppsActivity act2 = (UninstalledAppsActivity) target;
                act2.searchQuery = "";
                return true;
        }
    }
}
