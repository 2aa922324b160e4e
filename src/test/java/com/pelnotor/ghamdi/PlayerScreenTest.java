/*
 * Exercises the player screen's own controls and the screens it opens. Robolectric records started
 * activities without creating them, so the track list and About are built from the recorded
 * intents, and the track list's result is passed back by hand with receiveResult. Tests that need
 * a running track use play() and handOn() from the harness; the rest only open the screen.
 */
package com.pelnotor.ghamdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.state.PlaybackState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The player screen, its track list, About and exit dialog.
 */
public class PlayerScreenTest extends PlayerHarness {

    private PlayList openTrackList() {
        click(R.id.btnPlaylist);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // Built from the recorded intent, so the list sees exactly what the player passed it.
        return Robolectric.buildActivity(PlayList.class, request.intent).setup().get();
    }

    @Test
    public void volumeBarShowsAndSetsTheMusicStream() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Set before the screen opens, so the bar's starting progress must come from the stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        openPlayer();
        // The ad container's first child is an ad view added while the screen opens.
        assertTrue(((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        SeekBar volume = activity.findViewById(R.id.volumeBar);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(4, volume.getProgress());
        // setProgress reports fromUser false, so the listener writes the stream volume for code
        // changes as well as drags.
        volume.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void repeatAndShuffleToggleAndExcludeEachOther() {
        openPlayer();
        // Each toggle shows a toast and switches its button to the focused icon; turning one on
        // turns the other off and restores that one's plain icon.
        click(R.id.btnRepeat);
        assertTrue(PlayerActivity.isRepeat);
        assertEquals("تكرار السورة الحالية مفعل", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat_focused, icon(R.id.btnRepeat));

        click(R.id.btnShuffle);
        assertTrue(PlayerActivity.isShuffle);
        assertFalse(PlayerActivity.isRepeat);
        assertEquals(R.drawable.btn_shuffle_focused, icon(R.id.btnShuffle));
        assertEquals(R.drawable.btn_repeat, icon(R.id.btnRepeat));

        click(R.id.btnRepeat);
        assertTrue(PlayerActivity.isRepeat);
        assertFalse(PlayerActivity.isShuffle);
        assertEquals(R.drawable.btn_shuffle, icon(R.id.btnShuffle));

        click(R.id.btnRepeat);
        assertFalse(PlayerActivity.isRepeat);
        assertEquals("إيقاف تكرار السورة الحالية ", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat, icon(R.id.btnRepeat));
    }

    @Test
    public void trackListBeforeAnyPlayReturnsTheChosenTrackWhichThenPlays() {
        openPlayer();
        PlayList list = openTrackList();
        ListAdapter rows = list.getListView().getAdapter();
        // 115 rows, each a map whose "songTitle" entry matches the repository list at the same
        // index.
        assertEquals(115, rows.getCount());
        for (int i = 0; i < 115; i++) {
            assertEquals(title(i), ((Map<?, ?>) rows.getItem(i)).get("songTitle"));
        }

        // The chosen row finishes the list with result code 100, equal to the request code, and
        // puts the row index in the "songIndex" extra.
        list.getListView().performItemClick(null, 7, 7);
        assertTrue(list.isFinishing());
        assertEquals(100, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(7, result.getIntExtra("songIndex", -1));

        // The result goes back as if the list had returned it; handing the recorded start to the
        // service then plays track 7 and stores its index.
        shadowOf(activity).receiveResult(new Intent(app, PlayList.class), 100, result);
        handOn();
        assertEquals(7, storedIndex());
        assertEquals(title(7), text(R.id.songTitle));
        assertTrue(PlayerService.player.P());
    }

    @Test
    public void trackRowsShowTheBundledFont() {
        openPlayer();
        PlayList list = openTrackList();
        TextView row = (TextView) list.getListView().getAdapter().getView(0, null, list.getListView());
        assertTrue(row instanceof RobotoTextView);
        assertEquals(title(0), row.getText().toString());
        // assertSame: loadTypeface gives back the very Typeface instance for index 0 that the row
        // uses.
        assertSame(RobotoTextView.loadTypeface(app, 0), row.getTypeface());
    }

    @Test
    public void aboutOpensItsScreen() {
        openPlayer();
        click(R.id.btnAbout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        About about = Robolectric.buildActivity(About.class, next).setup().get();
        // About's layout puts a text view holding the app name first in the content view.
        TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), shown.getText().toString());
    }

    @Test
    public void backWithNoPlayerAsksToRateExitOrStay() {
        openPlayer();
        // With nothing playing, back opens a dialog; "no" only closes it, rating starts an
        // ACTION_VIEW to the store page and stays, exit finishes the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ratenow).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.pelnotor.alghamdi", rate.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAPlayerFinishes() {
        play();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // playback goes on in the service; the gone screen's progress ticks stop
        screen.pause().stop().destroy();
        advance(2000);
        assertTrue(PlayerService.player.P());
        // Still 00:00 after two seconds of playback, so nothing wrote to the destroyed screen's
        // label.
        assertEquals("00:00", text(R.id.songCurrentDurationLabel));
    }

    @Test
    public void reopenedPlayerShowsTheCurrentTrackAndANewStartPlaysTheStoredOne() {
        play();
        click(R.id.btnNext);
        handOn();
        // One second into track 1 before the player screen is opened again.
        advance(1000);

        // A second screen opened over the running service must show the current track, its length
        // and its position.
        openPlayer();
        idle();
        assertEquals(title(1), text(R.id.songTitle));
        // files/002.mp3 lasts 4 s
        assertEquals(4, ((SeekBar) activity.findViewById(R.id.songProgressBar)).getMax());
        assertEquals("00:01", text(R.id.songCurrentDurationLabel));
        assertEquals("00:04", text(R.id.songTotalDurationLabel));

        // a new start of the app: no service, nothing playing
        service = null;
        PlayerService.player = null;
        PlaybackState.playing = false;
        // play() here builds a new screen and service, and the stored index 1 decides what it
        // shows.
        play();
        assertEquals(title(1), text(R.id.songTitle));
        assertEquals(1, storedIndex());
    }

    @Test
    public void everyFifthCountedTapStepsBackAndAsksForALoad() {
        openPlayer();
        // Measured after the screen opened, so only entries the taps add are counted.
        int loads = ShadowLog.getLogsForTag("InterstitialAd").size();
        for (int i = 0; i < 4; i++) {
            click(R.id.btnShuffle);
        }
        assertEquals(4, PlaybackState.actionCount);
        assertEquals(loads, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The fifth tap leaves the count at 4 rather than 5 and adds exactly one log entry under
        // that tag.
        click(R.id.btnShuffle);
        assertEquals(4, PlaybackState.actionCount);
        assertEquals(loads + 1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
