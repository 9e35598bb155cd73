// Stand-in for AndroidX AppCompatActivity, built on the platform Activity: support action bar over the platform one,
// activity-result launchers over startActivityForResult, and the default night mode of AppCompatDelegate.
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import contracts.IntentSenderContract;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatDelegate;

public class CompatActivity extends Activity {
    /** The screens created and not yet destroyed. */
    public static final ArrayList<CompatActivity> alive = new ArrayList<>();
    private final ArrayList<ActivityResultCallback> resultCallbacks = new ArrayList<>();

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
        // Mode 3 (auto battery) is ignored here, unlike AppCompat, which turns night on while
        // battery saver is active.
        if (AppCompatDelegate.nightMode == 1 || AppCompatDelegate.nightMode == 2) {
            Configuration config = new Configuration();
            config.uiMode = AppCompatDelegate.nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(config);
        }
    }

    /** The request code of a launcher is its index; each result goes to its callback. */
    public final ActivityResultLauncher registerForActivityResult(IntentSenderContract contract, ActivityResultCallback callback) {
        // Registration is allowed at any time here, while AndroidX throws once the activity has
        // started.
        int requestCode = resultCallbacks.size();
        resultCallbacks.add(callback);
        return new ActivityResultLauncher() {
            @Override
            public void launch(Object input) {
                if (input instanceof IntentSenderRequest) {
                    IntentSenderRequest request = (IntentSenderRequest) input;
                    try {
                        startIntentSenderForResult(request.intentSender, requestCode, null, request.flagsMask, request.flagsValues, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed send throws here, while AndroidX delivers a canceled result
                        // that carries the exception to the callback.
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
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode, data));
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
