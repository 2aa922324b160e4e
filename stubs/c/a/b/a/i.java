/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. A playback error: the source could not be opened or read.
 */
package c.a.b.a;

public class i extends Exception {

    public i(Throwable cause) {
        super(cause);
    }
}
