package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.velmetra.uninstaller.R;
import com.velmetra.uninstaller.activity.SettingsActivity;
import com.velmetra.uninstaller.activity.ThemeActivity;

/**
 * Row clicks of the settings lists. Mode 0 (theme) opens ThemeActivity; mode 1 (support): report issues by e-mail,
 * then the privacy policy; mode 2 (about): share the app's store link, rate it in the store, the version (nothing).
 */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsActivity activity;
    private final int mode;

    public SettingsItemClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String packageName = activity.getPackageName();
        Intent intent;
        if (mode == 0) {
            intent = new Intent(activity, ThemeActivity.class);
        } else if (mode == 1) {
            intent = position == 0 ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
        } else if (position == 0) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
            intent = Intent.createChooser(send, "Share");
        } else if (position == 1) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        } else {
            return;
        }
        activity.startActivity(intent);
    }
}
