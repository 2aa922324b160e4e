package com.pelnotor.ghamdi.state;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * Play and timer state shared by PlayerActivity, PlayerService and the sleep timer's Receiver.
 */
public class PlaybackState {

    public static boolean timerActive;
    public static PendingIntent timerIntent;
    public static AlarmManager alarmManager;
    /**
     * The PlayerActivity now showing.
     */
    public static Activity activity;
    /**
     * Set by PlayerService once a track plays, cleared when playback stops.
     */
    public static boolean playing;
    /**
     * The play state last asked for by a toggle.
     */
    public static boolean shouldPlay;
    public static boolean resumeOnStart;
    public static int actionCount;
    public static String artistName;

    /**
     * Turns the timer dialog's "hours:minutes" into ms: "1:30" gives 5400000.
     */
    public static long parseTimeToMillis(String time) {
        String[] parts = time.split(":");
        long hours = Long.parseLong(parts[0]);
        long minutes = Long.parseLong(parts[1]);
        return (hours * 60 + minutes) * 60 * 1000;
    }
}
