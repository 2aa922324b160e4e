/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Says which data to read: a holds its uri.
 */
package c.a.b.a.x0;

import android.net.Uri;

public class m {

    public final Uri a;

    public m(Uri uri) {
        this.a = uri;
    }
}
