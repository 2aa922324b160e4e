/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The player: it reads the MP3 frames of its
 * source to learn the duration (javazoom's decoder) and keeps the playing position on the main
 * looper's clock (SystemClock.uptimeMillis). No sound is played: there is no audio device here,
 * and that part is the stand-in.
 */
package c.a.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import c.a.b.a.u0.q;
import c.a.b.a.x0.j;
import c.a.b.a.x0.m;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

public class i0 implements a0 {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    private final CopyOnWriteArrayList<a0.c_2> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ready = new Runnable() {
        @Override
        public void run() {
            setState(STATE_READY);
        }
    };
    private final Runnable ended = new Runnable() {
        @Override
        public void run() {
            setState(STATE_ENDED);
        }
    };
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long durationMs;
    private long positionMs;
    private long clockStartMs;
    private float volume = 1.0f;

    /** Adds a listener. */
    public void a(a0.c_2 listener) {
        listeners.add(listener);
    }

    /** Prepares the source: reads its frames for the duration, then becomes ready on the main looper. */
    public void a(q mediaSource) {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        positionMs = 0;
        try {
            durationMs = readDurationMs(mediaSource);
        } catch (IOException | BitstreamException e) {
            durationMs = 0;
            setState(STATE_IDLE);
            for (a0.c_2 listener : listeners) {
                listener.a(new i(e));
            }
            return;
        }
        setState(STATE_BUFFERING);
        handler.post(ready);
    }

    private long readDurationMs(q mediaSource) throws IOException, BitstreamException {
        final j source = mediaSource.b.a();
        source.a(new m(mediaSource.a));
        InputStream input = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return source.a(buffer, offset, length);
            }
        };
        Bitstream bitstream = new Bitstream(input);
        float totalMs = 0;
        try {
            for (Header header = bitstream.readFrame(); header != null; header = bitstream.readFrame()) {
                totalMs += header.ms_per_frame();
                bitstream.closeFrame();
            }
        } finally {
            bitstream.close();
            source.close();
        }
        return (long) totalMs;
    }

    /** Sets play-when-ready and reports it with the current state. */
    public void c(boolean playWhenReady) {
        long position = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        restartClock(position);
        for (a0.c_2 listener : listeners) {
            listener.a(playWhenReady, state);
        }
    }

    public boolean P() {
        return playWhenReady;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (!running()) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - clockStartMs);
    }

    /** Seeks to the position in ms. */
    public void a(long positionMs) {
        restartClock(Math.max(0, Math.min(positionMs, durationMs)));
    }

    /** Sets the volume, 0 to 1. */
    public void a(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        positionMs = getCurrentPosition();
        state = STATE_IDLE;
    }

    /** Releases the player: no clock and no callbacks any more. */
    public void d() {
        stop();
        listeners.clear();
    }

    private boolean running() {
        return playWhenReady && state == STATE_READY;
    }

    private void setState(int newState) {
        long position = getCurrentPosition();
        state = newState;
        restartClock(position);
        for (a0.c_2 listener : listeners) {
            listener.a(playWhenReady, state);
        }
    }

    /** Keeps the position, restarts the clock from it, and schedules the end while running. */
    private void restartClock(long position) {
        positionMs = position;
        clockStartMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(ended);
        if (running()) {
            handler.postDelayed(ended, durationMs - positionMs);
        }
    }
}
