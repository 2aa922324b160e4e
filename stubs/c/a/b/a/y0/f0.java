/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Utilities.
 */
package c.a.b.a.y0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class f0 {

    /** A user agent for the app named: "name/versionName (Linux;Android release)". */
    public static String c(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
