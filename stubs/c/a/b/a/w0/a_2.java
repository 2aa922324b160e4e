/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Adaptive track selection; a_3 is its factory.
 */
package c.a.b.a.w0;

import c.a.b.a.x0.o;

public class a_2 {

    public static class a_3 {

        public a_3(o bandwidthMeter) {
        }
    }
}
