/*
 * Plays bundled MP3 assets in the background and keeps a media notification in step with playback.
 * onCreate builds the player and sets up audio focus, media buttons, the noisy-audio receiver and
 * a wake lock. Each start command reloads the titles and the saved index, then runs a play,
 * toggle, stop, next or previous action. playTrack loads the file for currentIndex, and the
 * a(boolean, int) callback shows or refreshes the foreground notification once the track is ready
 * and advances by PlayerActivity's repeat and shuffle flags when it ends. Several methods cast
 * PlaybackState.activity to PlayerActivity, so one must be stored there before playback starts.
 */
package com.pelnotor.ghamdi;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.pelnotor.ghamdi.state.PlaybackState;

import c.a.b.a.a0;
import c.a.b.a.i;
import c.a.b.a.i0;
import c.a.b.a.j0;
import c.a.b.a.k;
import c.a.b.a.p0.h;
import c.a.b.a.u0.h0;
import c.a.b.a.u0.q;
import c.a.b.a.x0.c_2;
import c.a.b.a.x0.j;
import c.a.b.a.x0.m;
import c.a.b.a.x0.o;
import c.a.b.a.y;
import c.a.b.a.y0.f0;

import java.util.ArrayList;
import java.util.Random;

public class PlayerService extends IntentService implements a0.c_2 {

    public static final String ACTION_TOGGLE = "action.ACTION_TOGGLE";
    public static final String ACTION_PLAY = "action.ACTION_PLAY";
    public static final String ACTION_STOP = "action.ACTION_STOP";
    public static final String ACTION_NEXT = "action.ACTION_NEXT";
    public static final String ACTION_PREVIOUS = "action.ACTION_PREVIOUS";
    /**
     * These are static so other classes can read them, as isPlaying does with player.
     * onStartCommand rebuilds trackTitles and reloads currentIndex from storage on every command.
     */
    public static ArrayList<String> trackTitles;
    public static int currentIndex;
    public static i0 player;
    /**
     * Only getInstance assigns this, with a plain new, so it is not the object the system creates
     * and starts.
     */
    static PlayerService instance;
    ArrayList<String> songs;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    RemoteViews notificationViews;
    o bandwidthMeter;
    j.a_2 dataSourceFactory;
    h extractorsFactory;
    ComponentName mediaButtonComponent;
    AudioManager audioManager;
    PowerManager.WakeLock wakeLock;
    Bitmap albumArt;
    MediaSessionCompat mediaSession;
    /**
     * playTrack sets this to true and the first ready callback clears it. That lets the callback
     * tell the first ready after a new track apart from later ones.
     */
    Boolean isPreparing = false;
    /**
     * Pauses when the system reports that audio is becoming noisy, and only if P() is true. The
     * catch covers a player that stopPlayback has already set to null.
     */
    BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (player.P()) {
                    togglePlayPause();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    /**
     * Full focus gain passes 1.0f to player.a and a duckable loss passes 0.2f. A transient or
     * permanent loss pauses through pauseIfPlaying, but only while PlaybackState.playing is set.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                player.a(1.0f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                player.a(0.2f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (PlaybackState.playing) {
                    pauseIfPlaying();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (PlaybackState.playing) {
                    pauseIfPlaying();
                }
                break;

            default:
                break;
            }
        }
    };

    /**
     * onStartCommand is overridden without calling super, so intents are handled there on the main
     * thread and never reach onHandleIntent. That leaves the worker name passed here unused.
     */
    public PlayerService() {
        super(null);
    }

    public static PlayerService getInstance() {
        if (instance == null)
            instance = new PlayerService();
        return instance;

    }

    public static Boolean isPlaying() {
        return player != null && player.P();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The field must be a fresh, non-null list first, because loadTitles appends to it.
        // Reusing the old list would repeat every title on each new command.
        trackTitles = new ArrayList<>();

        trackTitles = loadTitles();

        // playTrack writes the index back to storage, so the position is kept across commands and
        // service restarts.
        PlaybackStorage storage = new PlaybackStorage(getApplicationContext());
        currentIndex = storage.getAudioIndex();

        // A null intent, which a START_STICKY restart can deliver, makes getAction throw. The
        // catch prints the error and the service keeps running. An unknown action matches no case
        // and does nothing.
        try {
            switch (intent.getAction()) {
            case ACTION_PLAY:
                playTrack(currentIndex);
                break;
            case ACTION_TOGGLE:
                togglePlayPause();
                break;
            case ACTION_STOP:
                stopPlayback(intent);
                break;
            case ACTION_NEXT:
                playNext();
                break;
            case ACTION_PREVIOUS:
                playPrevious();
                break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onCreate() {

        // Focus is requested once for the service's lifetime and abandoned only in stopPlayback.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        mediaButtonComponent = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);

        bandwidthMeter = new o();

        c.a.b.a.w0.a_2.a_3 videoTrackSelectionFactory =

                new c.a.b.a.w0.a_2.a_3(bandwidthMeter);

        c.a.b.a.w0.c_2 trackSelector = new c.a.b.a.w0.c_2(videoTrackSelectionFactory);

        dataSourceFactory = new c.a.b.a.x0.q(getApplicationContext(),
                f0.c(getApplicationContext(), "exampleapp"), bandwidthMeter);
        extractorsFactory = new c.a.b.a.p0.c_2();

        // k.a gets the trackSelector built above. This service implements a0.c_2 and is passed to
        // player.a, and the overrides at the end of the class take those calls. The media source
        // is set per track in playTrack.
        player = k.a(getApplicationContext(), trackSelector);
        player.a(this);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService.class.getName());
        // Because the lock is not reference counted, one release frees it however many times it
        // was acquired.
        wakeLock.setReferenceCounted(false);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // stopPlayback unregisters this receiver. It catches the IllegalArgumentException that
        // unregisterReceiver throws if the receiver is already gone.
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));

        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }

    /**
     * Builds the notification used for the foreground service and wires its buttons to start
     * commands on this service. It is called on the first ready state, while notificationBuilder
     * is still null.
     */
    private void showNotification() {
        notificationViews = new RemoteViews(getPackageName(), com.pelnotor.alghamdi.R.layout.layout_noti_small);

        Intent openPlayerIntent = new Intent(this, PlayerActivity.class);

        openPlayerIntent.setAction(Intent.ACTION_MAIN);
        openPlayerIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        openPlayerIntent.putExtra("isnoti", true);
        PendingIntent openPlayerPendingIntent = PendingIntent.getActivity(this, 0, openPlayerIntent, 0);

        // The toggle, next, previous and stop intents all use request code 0. They still get
        // separate PendingIntents because their actions differ.
        Intent togglePlaybackIntent = new Intent(this, PlayerService.class);
        togglePlaybackIntent.setAction(ACTION_TOGGLE);
        PendingIntent togglePendingIntent = PendingIntent.getService(this, 0, togglePlaybackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent nextIntent = new Intent(this, PlayerService.class);
        nextIntent.setAction(ACTION_NEXT);
        PendingIntent nextPendingIntent = PendingIntent.getService(this, 0, nextIntent,
                0);

        Intent previousIntent = new Intent(this, PlayerService.class);
        previousIntent.setAction(ACTION_PREVIOUS);
        PendingIntent previousPendingIntent = PendingIntent.getService(this, 0, previousIntent,
                0);

        Intent intentCancel = new Intent(this, PlayerService.class);
        intentCancel.setAction(ACTION_STOP);
        PendingIntent pendingIntentCancel = PendingIntent.getService(this,
                0, intentCancel, PendingIntent.FLAG_CANCEL_CURRENT);

        // The app_name string serves as both the channel id and the channel name.
        String channelId = getString(com.pelnotor.alghamdi.R.string.app_name);

        // The ticker and title read trackTitles.get(currentIndex), so the index must lie inside
        // the title list.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), com.pelnotor.alghamdi.R.drawable.khalid))
                .setContentText(PlaybackState.artistName)
                .setColor(Color.WHITE)
                .setContentIntent(openPlayerPendingIntent)
                .setSmallIcon(com.pelnotor.alghamdi.R.drawable.ic_notification)
                .setTicker(trackTitles.get(currentIndex))
                .setChannelId(channelId)
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence channelName = getString(com.pelnotor.alghamdi.R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);

            mediaSession =
                    new MediaSessionCompat(getApplicationContext(), getString(com.pelnotor.alghamdi.R.string.app_name));
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

            // The actions are added in the order previous 0, toggle 1, next 2, close 3. The
            // compact view therefore shows toggle and close, and updateNotification relies on the
            // toggle sitting at index 1.
            notificationBuilder
                    .setStyle(
                            new androidx.media.app.NotificationCompat.MediaStyle()
                                    .setShowCancelButton(true)
                                    .setShowActionsInCompactView(1, 3)
                                    .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(getApplicationContext(),
                                            PlaybackStateCompat.ACTION_STOP
                                    ))
                    )
                    .addAction(new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_skip_previous_black_24dp, "Prvious", previousPendingIntent))
                    .addAction(new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_pause_white_24dp, "Pause", togglePendingIntent))
                    .addAction(new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_skip_next_black_24dp, "Next", nextPendingIntent))
                    .addAction(new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_close_white_24dp, "Close", pendingIntentCancel));
            notificationBuilder.setContentText(PlaybackState.artistName);
            notificationBuilder.setContentTitle(trackTitles.get(currentIndex));

        } else {
            // Below Android O the custom layout wires only the toggle and close buttons; next and
            // previous have no click targets there.
            notificationViews.setOnClickPendingIntent(com.pelnotor.alghamdi.R.id.imageView_noti_play, togglePendingIntent);
            notificationViews.setOnClickPendingIntent(com.pelnotor.alghamdi.R.id.status_bar_collapse, pendingIntentCancel);

            notificationViews.setImageViewResource(com.pelnotor.alghamdi.R.id.imageView_noti_play, com.pelnotor.alghamdi.R.drawable.ic_pause_white_24dp);
            notificationViews.setTextViewText(com.pelnotor.alghamdi.R.id.status_bar_track_name, trackTitles.get(currentIndex));
            notificationViews.setTextViewText(com.pelnotor.alghamdi.R.id.status_bar_artist_name, PlaybackState.artistName
            );

            notificationBuilder.setCustomContentView(notificationViews).setCustomBigContentView(notificationViews);
        }
        // Id 101 is shared with updateNotification's notify, which replaces this notification in
        // place.
        startForeground(101, notificationBuilder.build());
        // Sets the title text and calls updateNotification, which puts the play or pause icon on
        // the toggle.
        refreshNotification();
    }

    /**
     * The file is chosen from currentIndex, not from index, so every caller sets currentIndex
     * first. ACTION_PLAY, repeat, shuffle, next and previous all do so.
     */
    private void playTrack(int index) {

        isPreparing = true;

        // the bundled asset files are named with three-digit numbers, e.g. 001.mp3
        m dataSpec;
        // The prefix pads the 1-based number to three digits. Index 0 gives 001.mp3, 9 gives
        // 010.mp3 and 99 gives 100.mp3, with no padding from 999 on.
        if (currentIndex < 9) {
            dataSpec = new m(Uri.parse("asset:///files/00" + (currentIndex + 1) + ".mp3"));
        } else if (currentIndex >= 9 && currentIndex < 99){
            dataSpec = new m(Uri.parse("asset:///files/0" + (currentIndex + 1) + ".mp3"));
        } else {
            dataSpec = new m(Uri.parse("asset:///files/" + (currentIndex + 1) + ".mp3"));
        }

        // If dataSource.a throws, the error is printed and the method carries on with the same
        // dataSource.
        c_2 dataSource = new c_2(this);
        try {
            dataSource.a(dataSpec);
        } catch (c_2.a_2 e) {
            e.printStackTrace();
        }

        // This factory always returns the single dataSource opened above, not a new one.
        j.a_2 dataSourceFactory = new j.a_2() {
            @Override
            public j a() {
                return dataSource;
            }
        };


        // q is built from dataSource.o0(), the factory above and a fresh c.a.b.a.p0.c_2, then
        // passed to player.a.
        q audioSource = new q(dataSource.o0(), dataSourceFactory, new c.a.b.a.p0.c_2(), null, null);




        player.a(audioSource);

        // The two casts that follow need PlaybackState.activity to be a PlayerActivity, or
        // playTrack throws before the index is saved.
        player.c(true);
        ((PlayerActivity) PlaybackState.activity).initSeekBar();
        ((PlayerActivity) PlaybackState.activity).setSongTitle(trackTitles.get(currentIndex));

        PlaybackStorage storage = new PlaybackStorage(getApplicationContext());
        storage.setAudioIndex(currentIndex);

    }

    /**
     * Appends to the trackTitles field, which must already be non-null, and returns that same
     * list. The repository's list is also kept in songs.
     */
    private ArrayList<String> loadTitles() {
        SurahRepository repository = new SurahRepository();
        songs = repository.getSongTitles();
        for (int i = 0; i < songs.size(); i++) {
            String songName = songs.get(i);
            trackTitles.add(songName);
        }
        return trackTitles;

    }

    /**
     * Clears the player, releases focus, the media button receiver and the noisy receiver, then
     * stops the service. The play icon is updated only if playback was marked as playing.
     */
    private void stopPlayback(Intent intent) {
        if (PlaybackState.playing) {
            ((PlayerActivity) PlaybackState.activity).updatePlayIcon(false);

        }
        try {
            PlaybackState.playing = false;
            player.c(false);
            player.stop();
            player.d();
            // Once player is null, isPlaying returns false and onDestroy skips a second stop.
            player = null;

            // The inner catch keeps an unregister failure from skipping stopService and
            // stopForeground below.
            try {
                audioManager.abandonAudioFocus(audioFocusListener);
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
                unregisterReceiver(noisyReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            // The intent names this service class, so this stops the service itself.
            stopService(intent);

            stopForeground(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Called when a track ends. Repeat reloads the same index, shuffle picks a random index, and
     * otherwise playback moves to the next track.
     */
    private void advanceTrack() {

        if (PlayerActivity.isRepeat) {

            playTrack(currentIndex);

        } else if (PlayerActivity.isShuffle) {
            // shuffle is on - play a random song
            int min = 0;
            // The pick is uniform over 0 to size - 1, so 10 titles give nextInt(10), a value from
            // 0 to 9, and the same track can come up again. An empty list gives nextInt(0), which
            // throws IllegalArgumentException.
            int max = trackTitles.size() - 1;
            Random random = new Random();
            int i = random.nextInt(max - min + 1) + min;
            currentIndex = i;
            playTrack(i);
        } else {
            // no repeat or shuffle ON - play next song
            playNext();
        }
    }

    /**
     * Used on focus loss. The catch also covers a player that has been cleared.
     */
    private void pauseIfPlaying() {
        try {
            if (player.P()) {
                togglePlayPause();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Needs notificationBuilder from showNotification; until then the null access is caught and
     * printed.
     */
    @SuppressLint("RestrictedApi")
    private void updateNotification(Boolean isPlaying) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Drops the toggle at index 1 and inserts a new one at the same index, so the
                // compact view indexes 1 and 3 still point to toggle and close.
                notificationBuilder.mActions.remove(1);

                Intent toggleIntent = new Intent(this, PlayerService.class);
                toggleIntent.setAction(ACTION_TOGGLE);
                PendingIntent togglePendingIntent = PendingIntent.getService(this, 0, toggleIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                if (isPlaying) {
                    notificationBuilder.mActions.add(1, new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_pause_white_24dp, "Pause", togglePendingIntent));
                    ((PlayerActivity) PlaybackState.activity).updatePlayIcon(true);

                } else {
                    notificationBuilder.mActions.add(1, new NotificationCompat.Action(com.pelnotor.alghamdi.R.drawable.ic_play_arrow_white_24dp, "Play", togglePendingIntent));
                    ((PlayerActivity) PlaybackState.activity).updatePlayIcon(false);

                }
            } else {
                if (isPlaying) {

                    notificationViews.setImageViewResource(com.pelnotor.alghamdi.R.id.imageView_noti_play, com.pelnotor.alghamdi.R.drawable.ic_pause_white_24dp);
                    ((PlayerActivity) PlaybackState.activity).updatePlayIcon(true);

                } else {

                    notificationViews.setImageViewResource(com.pelnotor.alghamdi.R.id.imageView_noti_play, com.pelnotor.alghamdi.R.drawable.ic_play_arrow_white_24dp);
                    ((PlayerActivity) PlaybackState.activity).updatePlayIcon(false);

                }
            }
            // Reposts under id 101, replacing the foreground notification.
            notificationManager.notify(101, notificationBuilder.build());

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Chooses c(false) or c(true) from P(), stores the choice in PlaybackState.shouldPlay, then
     * reads P() again to pick the notification icon.
     */
    private void togglePlayPause() {
        if (player.P()) {
            player.c(false);
            PlaybackState.shouldPlay = false;
        } else {
            player.c(true);
            PlaybackState.shouldPlay = true;
        }
        updateNotification(player.P());

    }

    /**
     * Writes the current title and artist into the notification, then lets updateNotification set
     * the toggle icon.
     */
    private void refreshNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setContentText(PlaybackState.artistName);
            notificationBuilder.setContentTitle(trackTitles.get(currentIndex));

        } else {

            notificationViews.setTextViewText(com.pelnotor.alghamdi.R.id.status_bar_track_name, trackTitles.get(currentIndex));
            notificationViews.setTextViewText(com.pelnotor.alghamdi.R.id.status_bar_artist_name, PlaybackState.artistName
            );
        }
        updateNotification(player.P());
    }

    /**
     * Wraps from the last index to 0. With 10 titles, index 9 becomes 0 and index 3 becomes 4.
     */
    public void playNext() {

        int latestIndex = currentIndex;
        int min = 0;
        int max = trackTitles.size() - 1;

        if (latestIndex == max) {
            latestIndex = min;
        } else {
            latestIndex++;
        }

        currentIndex = latestIndex;

        playTrack(latestIndex);

        refreshNotification();
    }

    /**
     * Wraps from 0 to the last index. With 10 titles, 0 becomes 10 and is then decremented to 9,
     * while 5 becomes 4.
     */
    public void playPrevious() {
        int latestIndex = currentIndex;
        if (latestIndex == 0)
            latestIndex = trackTitles.size();
        currentIndex = --latestIndex;

        playTrack(latestIndex);
        refreshNotification();

    }

    /**
     * These a0.c_2 callbacks, and the ones after them, have empty bodies; only a(boolean, int)
     * reacts.
     */
    @Override
    public void a(j0 timeline, Object manifest, int reason) {
    }

    @Override
    public void a(h0 trackGroups, c.a.b.a.w0.h trackSelections) {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(y playbackParameters) {
    }

    @Override
    public void b(int repeatMode) {
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {

        // 4: playback has ended
        if (playbackState == 4) {
            // a(0L) runs before advanceTrack, which sets isPreparing again through playTrack.
            player.a(0L);
            advanceTrack();

        }

        // State 3 with playWhenReady does different work on the first ready after playTrack than
        // on later ready callbacks. The first one updates the activity, marks playback as playing
        // and creates or refreshes the notification; later ones only swap the toggle icon.
        switch (playbackState) {
            // 3: ready to play
            case 3: {
                if (playWhenReady) {
                    if (isPreparing) {
                        isPreparing = false;
                        ((PlayerActivity) PlaybackState.activity).updatePlayIcon(true);
                        ((PlayerActivity) PlaybackState.activity).startProgressUpdates();
                        PlaybackState.playing = true;
                        if (notificationBuilder == null) {
                            showNotification();
                        } else {
                            refreshNotification();
                        }

                    } else {
                        updateNotification(player.P());

                    }
                }
            }
            break;
        }
        // The lock is acquired for at most 60000 ms when it is not already held. It is renewed
        // only on a later callback with playWhenReady, and any callback without it releases the
        // lock.
        if (playWhenReady) {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire(60000);
            }
        } else {

            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    @Override
    public void e(int shuffleModeEnabled) {
    }

    @Override
    public void b(boolean isLoading) {
    }

    @Override
    public void a(i error) {
    }

    @Override
    public void onDestroy() {
        // Without ACTION_STOP first, the player and what onCreate registered are still held here.
        if (player != null) {
            // A fresh intent naming this class lets stopPlayback's stopService target the service
            // itself.
            stopPlayback(new Intent(this, PlayerService.class));
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // mediaSession exists only if showNotification ran on Android O or newer.
        if (mediaSession != null) {
            mediaSession.release();
        }
        super.onDestroy();
    }
}
