// Stand-in for AndroidX AppCompatActivity, built on the platform Activity: support action bar over the platform one,
// activity-result launchers over startActivityForResult, and the default night mode of f.k_2.
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.activity.result.i_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import contracts.IntentSenderContract;

import java.util.ArrayList;

import f.k_2;

public class CompatActivity extends Activity {
    /** The screens created and not yet destroyed. */
    public static final ArrayList<CompatActivity> alive = new ArrayList<>();
    private final ArrayList<b_2> resultCallbacks = new ArrayList<>();

    /** Recreates every screen not yet destroyed, so that each takes the current night mode. */
    public static void recreateAlive() {
        for (CompatActivity activity : new ArrayList<>(alive)) {
            activity.recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive.remove(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        alive.add(this);
        if (k_2.nightMode == 1 || k_2.nightMode == 2) {
            Configuration config = new Configuration();
            config.uiMode = k_2.nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(config);
        }
    }

    /** The request code of a launcher is its index; each result goes to its callback. */
    public final ActivityResultLauncher registerForActivityResult(IntentSenderContract contract, b_2 callback) {
        int requestCode = resultCallbacks.size();
        resultCallbacks.add(callback);
        return new ActivityResultLauncher() {
            @Override
            public void G(Object input) {
                if (input instanceof i_2) {
                    i_2 request = (i_2) input;
                    try {
                        startIntentSenderForResult(request.intentSender, requestCode, null, request.flagsMask, request.flagsValues, 0);
                    } catch (IntentSender.SendIntentException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    startActivityForResult((Intent) input, requestCode);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).f(new a_2(resultCode, data));
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
