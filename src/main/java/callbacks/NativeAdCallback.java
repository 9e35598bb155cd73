/*
 * Takes the native ad handed back by the ads library's loader and puts it into the view with id
 * native_ad on the stored screen.
 */
package callbacks;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velmetra.uninstaller.R;
import com.velmetra.uninstaller.activity.MainActivity;
import com.velmetra.uninstaller.activity.SettingsActivity;

/** Shows a loaded native ad in the screen's TemplateView: mode 11 on SettingsActivity, 12 on MainActivity. */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    private final Object target;
    private final int mode;

    public NativeAdCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Any mode other than 11 casts the target to MainActivity, so a target of another type
        // throws ClassCastException here.
        Activity activity = mode == 11 ? (SettingsActivity) target : (MainActivity) target;
        ((TemplateView) activity.findViewById(R.id.native_ad)).setNativeAd(ad);
    }
}
