/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Makes players.
 */
package c.a.b.a;

import android.content.Context;

import c.a.b.a.w0.c_2;

public class k {

    public static i0 a(Context context, c_2 trackSelector) {
        return new i0();
    }
}
