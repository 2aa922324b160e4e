/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The default data source factory: its sources read the app's assets.
 */
package c.a.b.a.x0;

import android.content.Context;

public class q implements j.a_2 {

    private final Context context;

    public q(Context context, String userAgent, o bandwidthMeter) {
        this.context = context;
    }

    @Override
    public j a() {
        return new c_2(context);
    }
}
