package app.service;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement preferences file that PrefLong and SpatializerHelper's preference mode use. */
public class PrefStore {
    public final Context context;
    public final String name;

    public PrefStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
