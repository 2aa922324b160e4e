/*
 * Drives playback the way a user does, through screen buttons and the notification's action
 * PendingIntents, then checks that the service, the stored index, the screen and the notification
 * agree. Both paths only record a service start, so each action is followed by handOn() before
 * anything is checked. The notification's four action slots are used by position: 0 previous, 1
 * toggle, 2 next, 3 close.
 */
package com.pelnotor.ghamdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.PowerManager;
import android.widget.SeekBar;

import com.pelnotor.alghamdi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Playback through PlayerActivity's buttons and the notification's actions, handed to PlayerService.
 */
public class PlaybackTest extends PlayerHarness {

    /**
     * Keeps the notification's order, so index 1 is the play-or-pause slot.
     */
    private static List<String> actionTitles(Notification notification) {
        List<String> titles = new ArrayList<>();
        for (Notification.Action action : notification.actions) {
            titles.add(action.title.toString());
        }
        return titles;
    }

    /**
     * One track index must show up in four places at once: P() on the static player holds,
     * PlaybackStorage has the index, and both the screen title and the notification title match
     * the list title at that index.
     */
    private void assertPlaying(int index) {
        assertTrue(PlayerService.player.P());
        assertEquals(index, storedIndex());
        assertEquals(title(index), text(R.id.songTitle));
        assertEquals(title(index), notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Lets the current track play to its end. */
    private void playToEnd() {
        // Advances one millisecond past the remaining time so completion fires: a 3000 ms track at
        // position 0 needs 3001 ms; idle() then runs the work completion posted.
        advance(PlayerService.player.getDuration() - PlayerService.player.getCurrentPosition() + 1);
        idle();
    }

    @Test
    public void playStartsTheStoredTrackWithItsNotification() {
        play();
        assertPlaying(0);
        // files/001.mp3 lasts 3 s
        assertEquals(3, ((SeekBar) activity.findViewById(R.id.songProgressBar)).getMax());
        // Both labels read as minutes and seconds, and the seek bar counts whole seconds, so a 3 s
        // file gives max 3 and "00:03".
        assertEquals("00:00", text(R.id.songCurrentDurationLabel));
        assertEquals("00:03", text(R.id.songTotalDurationLabel));
        // 101 is also the id notification() looks up.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(Arrays.asList("Prvious", "Pause", "Next", "Close"), actionTitles(notification()));
        assertEquals(R.drawable.btn_pause, icon(R.id.btnPlay));
    }

    @Test
    public void toggleFromButtonAndNotificationPausesAndResumes() throws Exception {
        play();
        click(R.id.btnPlay);
        handOn();
        assertFalse(PlayerService.player.P());
        assertEquals(R.drawable.btn_play, icon(R.id.btnPlay));
        assertEquals("Play", actionTitles(notification()).get(1));
        // With the player paused, a second on the looper clock must leave its position where it
        // was.
        long pausedAt = PlayerService.player.getCurrentPosition();
        advance(1000);
        assertEquals(pausedAt, PlayerService.player.getCurrentPosition());

        // Slot 1 now reads "Play"; sending it resumes and flips the title back to "Pause".
        notification().actions[1].actionIntent.send();
        handOn();
        assertTrue(PlayerService.player.P());
        assertEquals(R.drawable.btn_pause, icon(R.id.btnPlay));
        assertEquals(Arrays.asList("Prvious", "Pause", "Next", "Close"), actionTitles(notification()));
    }

    @Test
    public void nextAndPreviousWrapAroundAtBothEnds() throws Exception {
        play();
        // Previous from track 0 wraps to 114, the last of the 115 tracks, and next from there
        // wraps back to 0; buttons and notification slots are mixed to cover both paths.
        click(R.id.btnPrevious);
        handOn();
        assertPlaying(114);
        notification().actions[2].actionIntent.send();
        handOn();
        assertPlaying(0);
        click(R.id.btnNext);
        handOn();
        assertPlaying(1);
        notification().actions[0].actionIntent.send();
        handOn();
        assertPlaying(0);
    }

    @Test
    public void trackEndPlaysNextUnlessRepeatOrShuffle() {
        play();
        // Without repeat or shuffle, the end of track 0 starts track 1.
        playToEnd();
        assertPlaying(1);

        // repeat wins over shuffle
        PlayerActivity.isRepeat = true;
        PlayerActivity.isShuffle = true;
        playToEnd();
        assertPlaying(1);
        // Repeat restarts the same track, so its position is back under one second.
        assertTrue(PlayerService.player.getCurrentPosition() < 1000);

        PlayerActivity.isRepeat = false;
        int inOrder = 0;
        for (int i = 0; i < 3; i++) {
            int before = storedIndex();
            playToEnd();
            // Under shuffle the stored index must match PlayerService.currentIndex, whatever track
            // was chosen.
            assertPlaying(PlayerService.currentIndex);
            if (storedIndex() == before + 1) {
                inOrder++;
            }
        }
        // At least one of the three ends must not be a plain step to the next index.
        assertTrue(inOrder < 3);
    }

    @Test
    public void draggingTheSeekBarMovesThePlayer() {
        play();
        SeekBar bar = activity.findViewById(R.id.songProgressBar);
        // fromUser true with progress 1 puts the player at 1000 ms, since bar units are seconds;
        // one more second then reads 2 and "00:02".
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1, true);
        assertEquals(1000, PlayerService.player.getCurrentPosition());
        advance(1000);
        assertEquals(2, bar.getProgress());
        assertEquals("00:02", text(R.id.songCurrentDurationLabel));
    }

    @Test
    public void closeFromTheNotificationStopsAndALaterPlayStartsAgain() throws Exception {
        play();
        PlayerService closed = service;
        notification().actions[3].actionIntent.send();
        handOn();
        assertNull(PlayerService.player);
        assertTrue(shadowOf(closed).isForegroundStopped());
        // Close also records a stopService call for PlayerService on the application.
        assertEquals(PlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.btn_play, icon(R.id.btnPlay));

        // Android destroys the stopped service; the next start creates a new one
        closed.onDestroy();
        service = null;
        click(R.id.btnPlay);
        handOn();
        assertPlaying(0);

        // the system destroys the service without ACTION_STOP: it still lets go of all it holds
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // The latest wake lock is the one the new service took; it must be held before the destroy
        // and released after it.
        assertTrue(wakeLock.isHeld());
        service.onDestroy();
        assertNull(PlayerService.player);
        assertFalse(wakeLock.isHeld());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Focus is given up with the same listener it was requested with.
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertEquals(R.drawable.btn_play, icon(R.id.btnPlay));
    }

    @Test
    public void audioFocusLossPausesAndDuckingLowersTheVolume() {
        play();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // Ducking drops the volume to 0.2 without pausing; gain restores 1.0.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, PlayerService.player.getVolume(), 0f);
        assertTrue(PlayerService.player.P());
        // gain restores the volume and playback goes on
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, PlayerService.player.getVolume(), 0f);
        assertTrue(PlayerService.player.P());

        // Both a transient and a full loss pause, and a play tap after each must resume playback.
        for (int loss : new int[] {AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS}) {
            focus.onAudioFocusChange(loss);
            assertFalse(PlayerService.player.P());
            click(R.id.btnPlay);
            handOn();
            assertTrue(PlayerService.player.P());
        }
    }

    @Test
    public void becomingNoisyPauses() {
        play();
        // idle() lets the broadcast reach whatever receiver the app registered before the checks
        // run.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(PlayerService.player.P());
        assertEquals(R.drawable.btn_play, icon(R.id.btnPlay));
    }
}
