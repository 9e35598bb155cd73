/*
 * Holds the views of the app-list layout, each looked up once by id under the given root. inflate
 * builds the layout without attaching it to a parent, so the caller must add root to its screen.
 * showSelected keeps the status text and the action button in step with the current selection
 * count.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmetra.uninstaller.R;

/** View binding of layout activity_app_list, shared by the installed and system apps screens. */
public final class AppListBinding {
    public final View root;
    public final Toolbar toolbar;
    public final CheckBox selectAllCheckBox;
    public final TextView statusText;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView appList;
    public final FloatingActionButton actionButton;

    public AppListBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.list_toolbar);
        selectAllCheckBox = root.findViewById(R.id.select_all);
        statusText = root.findViewById(R.id.status_text);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        appList = root.findViewById(R.id.app_list);
        actionButton = root.findViewById(R.id.action_button);
    }

    public static AppListBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach flag leave the inflated root detached.
        return new AppListBinding(inflater.inflate(R.layout.activity_app_list, null, false));
    }

    /** Shows how many apps are selected; the action button is enabled only while some are. */
    public void showSelected(long count) {
        // For example, a count of 3 gives "3 apps selected", and 1 gives "1 apps selected". A
        // count of 0 or below shows "No apps selected".
        statusText.setText(count > 0 ? count + " apps selected" : "No apps selected");
        // The button is disabled for the same counts that show "No apps selected".
        actionButton.setEnabled(count > 0);
    }
}
