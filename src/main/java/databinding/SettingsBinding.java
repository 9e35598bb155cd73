/*
 * Holds the settings screen's three lists and its toolbar binding, all passed in already found.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ListView;

import toolbar.ToolbarBinding;

/** View binding of activity_settings. */
public final class SettingsBinding {
    public final ListView aboutList;
    public final ToolbarBinding toolbar;
    public final ListView supportList;
    public final ListView themeList;

    /**
     * The root layout is accepted as a parameter, but no field keeps it.
     */
    public SettingsBinding(LinearLayout root, ListView aboutList, ToolbarBinding toolbar, ListView supportList, ListView themeList) {
        this.aboutList = aboutList;
        this.toolbar = toolbar;
        this.supportList = supportList;
        this.themeList = themeList;
    }
}
