/*
 * Applies the choice made in a single-choice dialog to the screen passed as target, and type
 * decides what target is cast to. Types 0, 2 and every other value turn the chosen index into a
 * sort column and order. Type 0 then calls the installed-apps screen's refreshAppList, while type
 * 2 and the rest re-query the database with the stored search text and attach a fresh adapter.
 * Type 1 only shows the chosen language name in a toast. An index the dialog does not list returns
 * early and leaves the list untouched.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SystemAppAdapter;
import adapters.UninstalledAppAdapter;

import com.velmetra.uninstaller.R;
import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.SettingsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
  public final int type;
  /**
   * Held as Object because each type expects a different class; if type and target don't match,
   * the cast in onClick throws ClassCastException.
   */
  public final Object target;

  public DialogChoiceListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (this.type) {
		case 0:
		// The cast happens before which is checked, so a wrong target fails even for an index that
		// would return early.
		InstalledAppsActivity activity0 = (InstalledAppsActivity) this.target;
		// Indexes come in pairs per column, with even meaning ASC and odd meaning DESC: index 3
		// sets size DESC and index 4 sets last_time_used ASC.
		switch (which) {
            case 0: {
                activity0.sortColumn = "label";
                activity0.sortOrder = "ASC";
                break;
            }
            case 1: {
                activity0.sortColumn = "label";
                activity0.sortOrder = "DESC";
                break;
            }
            case 2: {
                activity0.sortColumn = "size";
                activity0.sortOrder = "ASC";
                break;
            }
            case 3: {
                activity0.sortColumn = "size";
                activity0.sortOrder = "DESC";
                break;
            }
            case 4: {
                activity0.sortColumn = "last_time_used";
                activity0.sortOrder = "ASC";
                break;
            }
            case 5: {
                activity0.sortColumn = "last_time_used";
                activity0.sortOrder = "DESC";
                break;
            }
            // Returning here skips refreshAppList, so an unknown index neither changes the sort
            // nor reloads the list.
            default: {
                return;
            }
        }
		// Runs only after a known index has stored both sortColumn and sortOrder, so the reload
		// sees a matching pair.
		activity0.refreshAppList();
		break;
		case 1:
		// For type 1 the target is a SettingsItemClickListener, not the activity itself.
		SettingsActivity activity1 = ((listeners.SettingsItemClickListener) this.target).activity;
		String lang1;
		// The language names are only displayed; nothing here stores the choice or changes the
		// app's locale.
		switch (which) {
            case 0: {
                lang1 = "English";
                break;
            }
            case 1: {
                lang1 = "Hindi";
                break;
            }
            case 2: {
                lang1 = "Marathi";
                break;
            }
            // An unknown index returns without showing a toast.
            default: {
                return;
            }
        }
		Toast.makeText(activity1, lang1, Toast.LENGTH_SHORT).show();
		break;
		case 2:
		SystemAppsActivity activity2 = (SystemAppsActivity) this.target;
		// Uses the same index mapping as type 0, but each case also re-runs the system-apps query
		// with the current searchQuery. It then builds a new adapter over the returned list,
		// replacing both apps and adapter on the activity.
		switch (which) {
            case 0: {
                activity2.sortColumn = "label";
                activity2.sortOrder = "ASC";
                // sortColumn and sortOrder are assigned first because the query call reads them
                // back from the activity fields.
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            case 1: {
                activity2.sortColumn = "label";
                activity2.sortOrder = "DESC";
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            case 2: {
                activity2.sortColumn = "size";
                activity2.sortOrder = "ASC";
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            case 3: {
                activity2.sortColumn = "size";
                activity2.sortOrder = "DESC";
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            case 4: {
                activity2.sortColumn = "last_time_used";
                activity2.sortOrder = "ASC";
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            case 5: {
                activity2.sortColumn = "last_time_used";
                activity2.sortOrder = "DESC";
                activity2.apps = activity2.dbHelper.querySystemApps(activity2.searchQuery, activity2.sortColumn, activity2.sortOrder);
                activity2.adapter = new SystemAppAdapter(activity2, activity2.apps);
                break;
            }
            // Returning here also skips the setAdapter call below, so the list keeps its previous
            // adapter and order.
            default: {
                return;
            }
        }
        // Set the adapter to the RecyclerView
        ((RecyclerView) activity2.findViewById(R.id.app_list)).setAdapter(activity2.adapter);
		break;
		// Every type other than 0, 1 and 2 lands here and treats target as the uninstalled-apps
		// screen.
		default:
		UninstalledAppsActivity activity3 = (UninstalledAppsActivity) this.target;
		// Mirrors the type 2 flow: index 0 gives label ASC and index 5 gives last_time_used DESC,
		// each followed by a fresh uninstalled-apps query using the saved searchQuery.
		switch (which) {
            case 0: {
                activity3.sortColumn = "label";
                activity3.sortOrder = "ASC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                // Unlike the system-apps adapter, this one also receives dbHelper along with the
                // activity and the list.
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            case 1: {
                activity3.sortColumn = "label";
                activity3.sortOrder = "DESC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            case 2: {
                activity3.sortColumn = "size";
                activity3.sortOrder = "ASC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            case 3: {
                activity3.sortColumn = "size";
                activity3.sortOrder = "DESC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            case 4: {
                activity3.sortColumn = "last_time_used";
                activity3.sortOrder = "ASC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            case 5: {
                activity3.sortColumn = "last_time_used";
                activity3.sortOrder = "DESC";
                activity3.apps = activity3.dbHelper.queryUninstalledApps(activity3.searchQuery, activity3.sortColumn, activity3.sortOrder);
                activity3.adapter = new UninstalledAppAdapter(activity3.dbHelper, activity3, activity3.apps);
                break;
            }
            // An unknown index returns before the adapter is set, keeping the current list on
            // screen.
            default: {
                return;
            }
        }
        // Set the adapter to the RecyclerView
        ((RecyclerView) activity3.findViewById(R.id.app_list)).setAdapter(activity3.adapter);

		}
    
	}
}
