package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmetra.uninstaller.activity.SettingsActivity;

import java.util.ArrayList;

import apps.data.AppKey;

/** One settings list: each row shows an item's title over its detail; the row id is the item's priority. */
public final class SettingsAdapter extends BaseAdapter {
    public SettingsActivity activity;
    public ArrayList<AppKey> items;

    /** mode: 2 theme, 1 support, 0 about; the rows look alike. */
    public SettingsAdapter(int mode) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).priority;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        AppKey item = items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.detail);
        return row;
    }
}
