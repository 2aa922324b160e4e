/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The player's interface; c_2 is its event listener. playbackState: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
package c.a.b.a;

import c.a.b.a.u0.h0;
import c.a.b.a.w0.h;

public interface a0 {

    interface c_2 {

        void a(j0 timeline, Object manifest, int reason);

        void a(h0 trackGroups, h trackSelections);

        void a();

        void a(y playbackParameters);

        void b(int repeatMode);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void e(int reason);

        void b(boolean shuffleModeEnabled);

        void a(i error);
    }
}
