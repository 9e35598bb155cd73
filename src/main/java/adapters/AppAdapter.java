package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.SelectedAppPredicate;
import apps.data.AppInfo;
import com.velmetra.uninstaller.R;
import databinding.AppListBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * App rows (icon, label, version, size) for the installed list and, through its subclasses, the system and
 * uninstalled lists. With a binding each row has a check box that marks the app (AppInfo.selected) for uninstall.
 * A row without a package name is the installed list's load-more placeholder.
 */
public class AppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<AppInfo> apps;
    public final AppListBinding binding;
    /** True from the moment the placeholder is added until the next page is in. */
    public boolean loadingMore;

    public AppAdapter(Context context, ArrayList<AppInfo> apps, AppListBinding binding) {
        this.context = context;
        this.apps = apps;
        this.binding = binding;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        AppInfo app = apps.get(position);
        boolean placeholder = app.packageName == null;
        ((ImageView) view.findViewById(R.id.row_icon))
                .setImageBitmap(app.icon == null ? null : BitmapFactory.decodeByteArray(app.icon, 0, app.icon.length));
        ((TextView) view.findViewById(R.id.row_label)).setText(placeholder ? context.getString(R.string.loading) : app.label);
        ((TextView) view.findViewById(R.id.row_version)).setText(app.versionName);
        ((TextView) view.findViewById(R.id.row_size)).setText(placeholder ? "" : Formatter.formatShortFileSize(context, app.size));
        CheckBox check = view.findViewById(R.id.row_check);
        check.setVisibility(binding == null || placeholder ? View.GONE : View.VISIBLE);
        check.setOnCheckedChangeListener(null);
        check.setChecked(app.selected);
        check.setOnCheckedChangeListener((box, checked) -> {
            app.selected = checked;
            showSelected();
        });
        return view;
    }

    /** Refreshes the rows and, with a binding, shows how many apps are marked. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (binding != null) {
            showSelected();
        }
    }

    private void showSelected() {
        binding.showSelected(apps.stream().filter(new SelectedAppPredicate()).count());
    }
}
