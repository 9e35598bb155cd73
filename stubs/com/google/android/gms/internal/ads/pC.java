// Stand-in for the ads SDK's custom-tabs browser resolver.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class pC {
    /** The package of the first browser that offers a custom-tabs service, or null. */
    public static String a(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo browser : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)) {
            String pkg = browser.activityInfo.packageName;
            Intent tabs = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg);
            if (pm.resolveService(tabs, 0) != null) {
                return pkg;
            }
        }
        return null;
    }
}
