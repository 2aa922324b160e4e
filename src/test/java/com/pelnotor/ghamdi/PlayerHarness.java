/*
 * Each test runs against static playback fields shared by PlayerActivity, PlayerService and
 * PlaybackState, so they are reset before every test. Activities come from openPlayer(), while the
 * service exists only once handOn() meets a recorded start; helpers then read state back from the
 * screen, from storage and from the posted notification.
 */
package com.pelnotor.ghamdi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.state.PlaybackState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs the app as Android joins it: the player screen, and one PlayerService that receives each
 * service start the app records, created on the first one as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerHarness {

    protected Application app;
    /**
     * Kept so tests can drive the player screen through later lifecycle steps such as pause, stop
     * and destroy.
     */
    protected ActivityController<PlayerActivity> screen;
    protected PlayerActivity activity;
    /**
     * Null until handOn() finds a start; tests clear it to make the next start build a new
     * instance.
     */
    protected PlayerService service;

    /**
     * Leaves each test with no player, nothing playing, no timer, a zero tap count and repeat and
     * shuffle off.
     */
    @Before
    public void resetStaticState() {
        app = RuntimeEnvironment.getApplication();
        PlayerService.player = null;
        PlaybackState.playing = false;
        PlaybackState.shouldPlay = false;
        PlaybackState.timerActive = false;
        PlaybackState.actionCount = 0;
        PlayerActivity.isRepeat = false;
        PlayerActivity.isShuffle = false;
    }

    /**
     * Every call builds a new screen and replaces both activity and screen; the older one is not
     * destroyed here.
     */
    protected PlayerActivity openPlayer() {
        screen = Robolectric.buildActivity(PlayerActivity.class).setup();
        activity = screen.get();
        return activity;
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Hands every recorded service start to the service. */
    protected void handOn() {
        Intent intent;
        // Runs until no start is left, so starts recorded while one is handled are handled too;
        // idle() after each lets posted work finish first.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                // create() runs onCreate only; starts then come in through onStartCommand with
                // flags 0 and start id 1.
                service = Robolectric.buildService(PlayerService.class).create().get();
            }
            service.onStartCommand(intent, 0, 1);
            idle();
        }
    }

    protected void play() {
        openPlayer();
        click(R.id.btnPlay);
        handOn();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A new PlaybackStorage on each call, so the value is what the app last persisted.
     */
    protected int storedIndex() {
        return new PlaybackStorage(app).getAudioIndex();
    }

    protected static String title(int index) {
        return new SurahRepository().getSongTitles().get(index);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The shadow gives the resource id the drawable was made from, for comparing with R.drawable
     * ids.
     */
    protected int icon(int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected Notification notification() {
        // Null if nothing has been posted under id 101.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
    }
}
