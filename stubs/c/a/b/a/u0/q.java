/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. A media source of one uri, read through sources from its factory.
 */
package c.a.b.a.u0;

import android.net.Uri;
import android.os.Handler;

import c.a.b.a.p0.h;
import c.a.b.a.x0.j;

public class q {

    public final Uri a;
    public final j.a_2 b;

    public q(Uri uri, j.a_2 dataSourceFactory, h extractorsFactory, Handler eventHandler, a_2 eventListener) {
        this.a = uri;
        this.b = dataSourceFactory;
    }

    /** Its event listener; the replacement reports no events here. */
    public interface a_2 {
    }
}
