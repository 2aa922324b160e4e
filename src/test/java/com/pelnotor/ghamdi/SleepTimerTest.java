/*
 * Sets the sleep timer through its dialog and follows it to the end: the alarm it schedules, the
 * countdown label, and the Receiver's stop reaching PlayerService through handOn(). The alarm is
 * fired by hand through the AlarmManager shadow, and the second test checks the button's refusal
 * without playback and its cancel dialog.
 */
package com.pelnotor.ghamdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.state.PlaybackState;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/**
 * The sleep timer: its dialog, alarm, countdown and Receiver.
 */
public class SleepTimerTest extends PlayerHarness {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Sets the timer through btnTimer's dialog to 1 h 30 min; returns the time of the confirming tap. */
    private long setTimer() {
        click(R.id.btnTimer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.hours_picker)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.minute_picker)).setValue(30);
        // Read just before the confirming tap; the looper clock does not move in between, so the
        // trigger must be exactly now plus the chosen span.
        long now = ShadowSystem.currentTimeMillis();
        dialog.findViewById(R.id.button_dialog).performClick();
        assertFalse(dialog.isShowing());
        return now;
    }

    @Test
    public void alarmStopsPlaybackAndEndsTheCountdown() {
        play();
        long now = setTimer();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(now + 5_400_000, alarm.getTriggerAtMs());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        // The label counts down in hours, minutes and seconds, one second per tick.
        assertEquals("01:30:00", text(R.id.textView_timer));
        advance(1000);
        assertEquals("01:29:59", text(R.id.textView_timer));

        // Firing runs Receiver, which clears timerActive and records an ACTION_STOP start that
        // handOn() then delivers.
        alarms().fireAlarm(alarm);
        idle();
        assertFalse(PlaybackState.timerActive);
        handOn();
        assertNull(PlayerService.player);
        // One more second lets the screen hide the countdown and show the stop-timer view.
        advance(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.textView_timer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_stoptimer).getVisibility());
    }

    @Test
    public void timerButtonNeedsPlaybackAndCancelsAnActiveTimer() {
        openPlayer();
        click(R.id.btnTimer);
        // Without playback the button only shows a toast; no dialog opens.
        assertEquals(app.getString(R.string.not_start_fm), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        click(R.id.btnPlay);
        handOn();
        setTimer();
        assertTrue(PlaybackState.timerActive);
        // A second tap while the timer runs asks to cancel; confirming removes the alarm and
        // clears the flag but leaves playback running.
        click(R.id.btnTimer);
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        cancel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PlaybackState.timerActive);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_stoptimer).getVisibility());
        assertTrue(PlayerService.player.P());
    }

    @Test
    public void parseTimeToMillisReadsHoursAndMinutes() {
        assertEquals(5_400_000, PlaybackState.parseTimeToMillis("1:30"));
        // "0:1" is one minute, 1 × 60 × 1000; "23:59" is 1439 minutes, 86,340,000 ms.
        assertEquals(60_000, PlaybackState.parseTimeToMillis("0:1"));
        assertEquals(86_340_000, PlaybackState.parseTimeToMillis("23:59"));
    }
}
