/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. A data source: a(m) opens, a(buffer, offset, length) reads (-1 at the end), o0() is the uri opened; a_2 makes sources.
 */
package c.a.b.a.x0;

import android.net.Uri;

import java.io.IOException;

public interface j {

    long a(m dataSpec) throws IOException;

    int a(byte[] buffer, int offset, int length) throws IOException;

    Uri o0();

    void close() throws IOException;

    interface a_2 {
        j a();
    }
}
