/*
 * Runs the player screen. It connects the transport, repeat, shuffle, timer, playlist and about
 * buttons, a progress bar and a volume bar, and turns taps into action intents for PlayerService,
 * whose static player it reads directly for duration and position. State is shared through static
 * fields: PlaybackState's flags, counter and alarm pieces, plus this class's isShuffle, isRepeat
 * and public static views. onCreate must run first, because it builds the ads and finds most views
 * the other methods touch. initSeekBar has to come before startProgressUpdates, which refreshes
 * the labels once a second while playing. A sleep timer sets an alarm aimed at Receiver and shows
 * a per-second countdown, and a shared tap counter gates interstitial ads.
 */
package com.pelnotor.ghamdi;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.receiver.Receiver;
import com.pelnotor.ghamdi.state.PlaybackState;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlayerActivity extends Activity {

    /**
     * Extra key under which the playlist button hands the title list to PlayList.
     */
    private static final String conStringKey = "conString";
    /**
     * Toggled by the repeat and shuffle buttons; turning one on clears the other, so at most one
     * is set after any tap here.
     */
    public static boolean isShuffle;
    public static boolean isRepeat;
    /**
     * These views are static, so they point at the views of whichever instance last ran onCreate
     * setup; startCountdown, showCancelTimerDialog and updatePlayIcon write through them.
     */
    public static ImageButton btnPlay;
    public static TextView timerText;
    public static TextView stopTimerText;
    /**
     * Drives STREAM_MUSIC volume through audioManager; its range is set from the stream maximum in
     * onCreate.
     */
    SeekBar volumeBar;
    AudioManager audioManager;
    ArrayList<String> songNames;
    AudioManager systemAudio;
    private ImageButton btnNext;
    private ImageButton btnPrevious;
    private ImageButton btnPlaylist;
    private ImageButton btnRepeat;
    private ImageButton btnShuffle;
    private ImageButton btnTimer;
    private SeekBar songProgressBar;
    private TextView songTitle;
    private TextView songCurrentDurationLabel;
    private TextView songTotalDurationLabel;
    /**
     * Created lazily by startProgressUpdates and reused on later calls.
     */
    private Handler progressHandler;
    private PlaybackState playbackState;
    private ImageButton btnAbout;
    private ProgressDialog loadingDialog;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * Set once in onCreate: the current music volume, or the stream maximum with muted set to true
     * when the volume starts at zero.
     */
    int previousVolume = 0;
    boolean muted = false;
    ArrayList<SongItem> playlistEntries = new ArrayList<>();
    private Handler uiHandler = new Handler();
    private int pendingIndex = 0;
    private ArrayList<HashMap<String, String>> songMaps = new ArrayList<>();

    /**
     * Splits a millisecond duration into whole hours, minutes and seconds, truncating any leftover
     * milliseconds, and shows the hour field only when it is nonzero. For example, 3,725,400 ms
     * gives 3725 s, which is 1 h 2 min 5 s, or "1:02:05". 125,999 ms gives 125 s, or "02:05".
     * Digits follow the default locale.
     */
    private String formatTime(int durationMs) {
        StringBuilder fmtBuilder = new StringBuilder();
        Formatter formattedResult = new Formatter(fmtBuilder, Locale.getDefault());
        int totalSec = durationMs / 1000;
        int secs = totalSec % 60;
        int mins = totalSec / 60 % 60;
        int hours = totalSec / 3600;
        fmtBuilder.setLength(0);
        String formatted = hours > 0
                ? formattedResult.format("%d:%02d:%02d", hours, mins, secs).toString()
                : formattedResult.format("%02d:%02d", mins, secs).toString();
        return formatted;
    }

    /**
     * Shows the time left until baseTimeMs + durationMs. While PlaybackState.timerActive stays
     * true, it reposts itself every second. Once the time runs out or the flag is cleared, it
     * hides the countdown and shows stopTimerText again.
     */
    private void startCountdown(long baseTimeMs, int durationMs) {
        long endTime = baseTimeMs + durationMs;
        // Remaining time is recomputed from the wall clock on every tick, so a late tick shows the
        // correct value instead of drifting. For example, a base of now and a duration of
        // 5,400,000 ms gives "01:30:00".
        long remaining = endTime - System.currentTimeMillis();
        if (remaining > 0) {
            // The hour field is not wrapped, while minutes and seconds are taken modulo 60. A
            // 25-hour remainder would show as "25:00:00".
            String countdownFormatted = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(remaining),
                    TimeUnit.MILLISECONDS.toMinutes(remaining) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(remaining) % TimeUnit.MINUTES.toSeconds(1));
            stopTimerText.setVisibility(View.GONE);
            timerText.setVisibility(View.VISIBLE);
            timerText.setText(countdownFormatted);
            // Each tick builds a new Handler bound to the calling thread's looper, so this must
            // start on a thread that has one, such as the UI thread used by the click handlers.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Re-checking the flag lets showCancelTimerDialog stop the loop within one
                    // tick without keeping a handle to the posted runnable.
                    if (PlaybackState.timerActive) {
                        startCountdown(baseTimeMs, durationMs);
                    } else {
                        stopTimerText.setVisibility(View.VISIBLE);
                        timerText.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        } else {
            stopTimerText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density, then truncates. For
     * example, 1080 px at density 3.0 gives 360 dp, which is passed for an anchored adaptive
     * banner in the current orientation.
     */
    private AdSize buildAdSize() {
        Display adDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics adMetrics = new DisplayMetrics();
        adDisplay.getMetrics(adMetrics);
        float dpWidth = adMetrics.widthPixels / adMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) dpWidth);
    }

    /**
     * Needs bannerAd to exist and have its unit id set. onCreate does both, and attaches it to its
     * container, before calling this.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    private void showCancelTimerDialog() {
        AlertDialog.Builder timerBuilder;
        // On API 21 and above, the dialog is built with the app's ThemeDialog style; older
        // versions get the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            timerBuilder = new AlertDialog.Builder(PlayerActivity.this, R.style.ThemeDialog);
        } else {
            timerBuilder = new AlertDialog.Builder(PlayerActivity.this);
        }
        String timerCancelTitle = getString(R.string.cancel_timer);
        timerBuilder.setTitle(timerCancelTitle);
        String timerCancelMsg = getString(R.string.sure_cancel_timer);
        timerBuilder.setMessage(timerCancelMsg);
        String yesBtn = getString(R.string.yes);
        timerBuilder.setPositiveButton(yesBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The flag is cleared first so the running countdown stops on its next tick. The
                // alarm is then cancelled with the same PendingIntent stored by showTimerDialog.
                // btnTimer opens this dialog only while timerActive is set, which showTimerDialog
                // sets together with alarmManager and timerIntent.
                PlaybackState.timerActive = false;
                stopTimerText.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);
                PlaybackState.alarmManager.cancel(PlaybackState.timerIntent);
            }
        });
        String noBtn = getString(R.string.no);
        // "No" has no action of its own; the button press just closes the dialog.
        timerBuilder.setNegativeButton(noBtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        timerBuilder.show();
    }

    /**
     * Builds a custom dialog that cannot be dismissed by back or an outside touch, so it closes
     * only through its three buttons: rate, exit (which finishes this activity) and no.
     */
    private void showExitDialog() {
        final Dialog exitDialog = new Dialog(PlayerActivity.this);
        exitDialog.setContentView(R.layout.taqyim_dialog);
        // A transparent window background lets only the inflated layout's own drawing show.
        exitDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(false);

        LinearLayout rateAppBtn = (LinearLayout) exitDialog.findViewById(R.id.btn_ratenow);
        rateAppBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Opens the store listing for this app's package name; the dialog is dismissed
                // before the new activity starts.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                exitDialog.dismiss();
                PlayerActivity.this.startActivity(in);

            }
        });

        LinearLayout exitAppBtn = (LinearLayout) exitDialog.findViewById(R.id.btn_exit_app);
        exitAppBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                exitDialog.dismiss();
                finish();
            }
        });

        LinearLayout btnNo = (LinearLayout) exitDialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                exitDialog.dismiss();

            }
        });

        exitDialog.show();


    }

    private void loadInterstitialAd() {
        // A request is sent only when no ad is loading or loaded. The many call sites can
        // therefore call this freely without issuing a request while an ad is loading or loaded.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
        }
    }

    /**
     * Finds the progress bar and attaches a listener that seeks only on user drags. It then sets
     * the bar's maximum to the track length in whole seconds. PlayerService.player must be
     * non-null here; onCreate calls this only after checking it.
     */
    public void initSeekBar() {
        songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
        songProgressBar.requestFocus();
        songProgressBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Changes made by code, such as startProgressUpdates calling setProgress
                        // each second, are ignored, so the bar's own updates never cause a seek.
                        if (!fromUser) {
                            return;
                        }
                        // progress is in seconds, the player seeks in milliseconds
                        PlayerService.player.a((long) (progress * 1000));
                    }
                });
        songProgressBar.setMax(0);
        // The cast binds before the division, so the long duration is narrowed to int and then
        // divided. For example, 185,000 ms gives a maximum of 185.
        songProgressBar.setMax((int) PlayerService.player.getDuration() / 1000);
    }

    /**
     * Shows the pause icon while playState is true and the play icon otherwise, then registers
     * this instance as PlaybackState.activity. playState is unboxed, so it must not be null.
     */
    public void updatePlayIcon(Boolean playState) {
        if (playState) {
            btnPlay.setImageResource(R.drawable.btn_pause);
        } else {
            btnPlay.setImageResource(R.drawable.btn_play);
        }
        PlaybackState.activity = PlayerActivity.this;
    }

    public void setSongTitle(String title) {
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        songTitle.setText("" + title);
    }

    /**
     * Only sends the action to PlayerService; choosing and starting the next track is left to the
     * service. playPrevious works the same way.
     */
    public void playNext() {
        Intent i = new Intent(this, PlayerService.class);
        i.setAction("action.ACTION_NEXT");
        startService(i);
    }

    /**
     * When PlaybackState.playing is true, sends ACTION_TOGGLE; otherwise sends ACTION_PLAY, so a
     * stopped player gets an explicit play request.
     */
    public void togglePlayback() {
        Intent i = new Intent(this, PlayerService.class);
        i.setAction(PlaybackState.playing ? "action.ACTION_TOGGLE" : "action.ACTION_PLAY");
        startService(i);
    }

    public void playPrevious() {
        Intent i = new Intent(this, PlayerService.class);
        i.setAction("action.ACTION_PREVIOUS");
        startService(i);
    }

    /**
     * Seeds the bar and both labels right away, then posts a runnable that refreshes them every
     * second. The bar is reset to 0 first, so a new track does not briefly show the previous
     * position.
     */
    public void startProgressUpdates() {
        songProgressBar.setProgress(0);
        songProgressBar.setMax((int) PlayerService.player.getDuration() / 1000);
        songCurrentDurationLabel.setText(formatTime((int) PlayerService.player.getCurrentPosition()));
        songTotalDurationLabel.setText(formatTime((int) PlayerService.player.getDuration()));
        if (progressHandler == null) {
            progressHandler = new Handler();
        }
        progressHandler.post(new Runnable() {
            @Override
            public void run() {
                // The loop stops rescheduling once the player is gone, playback is paused or this
                // screen is destroyed. After that, startProgressUpdates must be called again to
                // resume updates.
                if (PlayerService.player == null || !PlaybackState.playing || isDestroyed()) {
                    return;
                }
                // The maximum is refreshed on every tick, so a track change picks up the new
                // duration without another setup call.
                songProgressBar.setMax((int) PlayerService.player.getDuration() / 1000);
                // Position is shown in whole seconds, matching the bar's scale. For example,
                // 95,400 ms sets progress 95.
                int currentSecond = (int) PlayerService.player.getCurrentPosition() / 1000;
                songProgressBar.setProgress(currentSecond);
                songCurrentDurationLabel.setText(formatTime((int) PlayerService.player.getCurrentPosition()));
                songTotalDurationLabel.setText(formatTime((int) PlayerService.player.getDuration()));
                progressHandler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Reads hours and minutes from two pickers as "H:M" (for example, 1 and 30 give "1:30") and
     * converts that with PlaybackState.parseTimeToMillis. It then schedules a one-shot broadcast
     * to Receiver after that many milliseconds and starts the on-screen countdown.
     */
    public void showTimerDialog() {
        final Dialog timerDialog = new Dialog(PlayerActivity.this);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setContentView(R.layout.dialog);
        final NumberPicker hoursPicker = (NumberPicker) timerDialog.findViewById(R.id.hours_picker);
        final NumberPicker minutePicker = (NumberPicker) timerDialog.findViewById(R.id.minute_picker);
        Button confirmBtn = (Button) timerDialog.findViewById(R.id.button_dialog);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hoursVal = String.valueOf(hoursPicker.getValue());
                String minsVal = String.valueOf(minutePicker.getValue());
                String timeStr = hoursVal + ":" + minsVal;
                int timerDuration = (int) PlaybackState.parseTimeToMillis(timeStr);
                PlaybackState.timerActive = true;
                Intent stopIntent = new Intent(PlayerActivity.this, Receiver.class);
                // The PendingIntent is stored in PlaybackState so showCancelTimerDialog can cancel
                // this exact alarm later. Request code 0 and FLAG_ONE_SHOT make it usable once.
                PlaybackState.timerIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, stopIntent,
                        PendingIntent.FLAG_ONE_SHOT);
                PlaybackState.alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // From API 19, set() may be delivered inexactly, so setExact is used there to fire
                // at the chosen time. Older versions use set().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    PlaybackState.alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timerDuration,
                            PlaybackState.timerIntent);
                } else {
                    PlaybackState.alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timerDuration,
                            PlaybackState.timerIntent);
                }
                // The countdown base is read from the clock separately from the alarm time, so the
                // two differ only by the few milliseconds between the calls.
                startCountdown(System.currentTimeMillis(), timerDuration);
                timerDialog.dismiss();
            }
        });
        timerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is acted on. Its data must carry a songIndex extra, which is saved
        // through PlaybackStorage before ACTION_PLAY is sent to the service.
        if (resultCode == 100) {
            Log.i("Current index = ", String.valueOf(data.getExtras().getInt("songIndex")));
            PlaybackStorage storage = new PlaybackStorage(getApplicationContext());
            storage.setAudioIndex(data.getExtras().getInt("songIndex"));
            Intent newSongIntent = new Intent(this, PlayerService.class);
            newSongIntent.setAction("action.ACTION_PLAY");
            startService(newSongIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // With no player, back shows the interstitial when one is loaded, or else shows the exit
        // dialog and requests a load. With a player, the activity simply finishes.
        if (PlayerService.player == null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                showExitDialog();
                loadInterstitialAd();
            }
            // When the ad is closed, this listener shows the exit dialog.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    showExitDialog();
                }
            };
            interstitialAd.setAdListener(adListener);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skip setup when the activity was only brought to the front
        boolean isBroughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isBroughtToFront) {
            return;
        }
        setContentView(R.layout.activity_player);


        // The interstitial is created and its first load requested during setup, so an ad may be
        // ready by the time the counter reaches five.
        interstitialAd = new InterstitialAd(this);
        String interstitialUnitId = getString(R.string.id_interstitial);
        interstitialAd.setAdUnitId(interstitialUnitId);
        loadInterstitialAd();


        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        String bannerUnitId = getString(R.string.id_banner);
        bannerAd.setAdUnitId(bannerUnitId);
        adContainer.addView(bannerAd);
        loadBannerAd();


        // Registering this instance early lets the timer button's toast and other PlaybackState
        // users reach the current screen.
        PlaybackState.activity = PlayerActivity.this;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        btnNext = (ImageButton) findViewById(R.id.btnNext);
        btnPrevious = (ImageButton) findViewById(R.id.btnPrevious);
        btnPlaylist = (ImageButton) findViewById(R.id.btnPlaylist);
        btnRepeat = (ImageButton) findViewById(R.id.btnRepeat);
        btnShuffle = (ImageButton) findViewById(R.id.btnShuffle);
        btnTimer = (ImageButton) findViewById(R.id.btnTimer);
        timerText = (TextView) findViewById(R.id.textView_timer);
        stopTimerText = (TextView) findViewById(R.id.textView_stoptimer);
        songTitle = (TextView) findViewById(R.id.songTitle);
        songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
        btnAbout = (ImageButton) findViewById(R.id.btnAbout);

        playbackState = new PlaybackState();

        // The title uses a bundled font loaded from the assets folder.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DROIDKUFI-BOLD.TTF");
        songTitle.setTypeface(font);
        // When a player already exists, the seek bar, progress loop and title are restored. The
        // title comes from the stored index, which must be a valid position in
        // PlayerService.trackTitles.
        if (PlayerService.player != null) {
            initSeekBar();
            startProgressUpdates();
            PlaybackStorage storageRef = new PlaybackStorage(getApplicationContext());
            int currentIdx = storageRef.getAudioIndex();
            setSongTitle(PlayerService.trackTitles.get(currentIdx));
            Log.i("TEST = ", "Starting activity");
        }

        volumeBar = (SeekBar) findViewById(R.id.volumeBar);
        // The bar's range matches the music stream's maximum, so each step is one system volume
        // step.
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached after the initial setProgress, so restoring the current level
        // does not write the volume back.
        volumeBar.setOnSeekBarChangeListener(

                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Flag 0 changes the volume without showing the system volume panel.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                    }
                });

        // With a starting volume of zero, the stream maximum is remembered instead, so
        // previousVolume never holds zero.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            previousVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            muted = true;
        } else {
            previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        if (PlaybackState.playing) {
            btnPlay.setImageResource(R.drawable.btn_pause);
        } else {
            btnPlay.setImageResource(R.drawable.btn_pause);
            Intent autoPlay = new Intent(PlayerActivity.this, PlayerService.class);
            // Playback is started automatically only when PlaybackState.resumeOnStart is set and
            // nothing is playing.
            if (PlaybackState.resumeOnStart && PlaybackState.playing == false) {
                autoPlay.setAction("action.ACTION_PLAY");
                startService(autoPlay);
            }

        }

        // This final call sets the play icon from shouldPlay and overrides the icon chosen just
        // above.
        updatePlayIcon(PlaybackState.shouldPlay);
        // Each tap flips repeat, shows a toast and swaps the icons. Turning repeat on also turns
        // shuffle off and resets its icon.
        btnRepeat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The counter is shared with every counted button, so the ad gate below depends on
                // taps across all of them, not only this one.
                PlaybackState.actionCount++;
                if (isRepeat == true) {
                    isRepeat = false;
                    Toast.makeText(getApplicationContext(), "إيقاف تكرار السورة الحالية ", Toast.LENGTH_SHORT).show();
                    btnRepeat.setImageResource(R.drawable.btn_repeat);
                } else {
                    isRepeat = true;
                    Toast.makeText(getApplicationContext(), "تكرار السورة الحالية مفعل", Toast.LENGTH_SHORT).show();
                    isShuffle = false;
                    btnRepeat.setImageResource(R.drawable.btn_repeat_focused);
                    btnShuffle.setImageResource(R.drawable.btn_shuffle);
                }
                // Every fifth counted tap reaches this block. When no ad is loaded, the count is
                // stepped back and a load is requested, so the next tap lands on a multiple of
                // five again and retries. For example, 4 becomes 5, then drops back to 4, and the
                // following tap makes it 5 once more.
                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    // The listener is replaced on every fifth tap, and its onAdClosed() requests
                    // another load through loadInterstitialAd.
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });


        // The timer can be set or cancelled only while playing. timerActive chooses between the
        // set dialog and the cancel dialog, and otherwise a toast is shown.
        btnTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PlaybackState.playing) {
                    if (!PlaybackState.timerActive) {
                        showTimerDialog();
                    } else {
                        showCancelTimerDialog();
                    }
                } else {
                    Toast.makeText(PlaybackState.activity, getString(R.string.not_start_fm), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnPlaylist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Counted like the other buttons before the ad check, so this tap alone can
                // trigger the ad.
                PlaybackState.actionCount++;
                Intent playlistIntent = new Intent(getApplicationContext(), PlayList.class);
                // The list gets the titles from SurahRepository under conStringKey. Request code
                // 100 routes the chosen entry back to onActivityResult.
                playlistIntent.putStringArrayListExtra(conStringKey, new SurahRepository().getSongTitles());
                startActivityForResult(playlistIntent, 100);
                // Same fifth-tap gate as the repeat button. Because the count is shared, two
                // repeat taps followed by three next taps also reach 5.
                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });


        // Mirror of the repeat handler: turning shuffle on clears repeat and resets its icon.
        btnShuffle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Incremented before the toggle; the ad check then uses the new value.
                PlaybackState.actionCount++;
                if (isShuffle == true) {
                    isShuffle = false;
                    Toast.makeText(getApplicationContext(), "إيقاف قراءة السور بترتيب عشوائي", Toast.LENGTH_SHORT).show();
                    btnShuffle.setImageResource(R.drawable.btn_shuffle);
                } else {
                    isShuffle = true;
                    Toast.makeText(getApplicationContext(), "قراءة السور بترتيب عشوائي مفعل", Toast.LENGTH_SHORT).show();
                    isRepeat = false;
                    btnShuffle.setImageResource(R.drawable.btn_shuffle_focused);
                    btnRepeat.setImageResource(R.drawable.btn_repeat);
                }
                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });

        btnAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Counted tap; the About screen opens before the ad gate runs, so an ad can appear
                // over it.
                PlaybackState.actionCount++;
                Intent aboutIntent = new Intent(getApplicationContext(), About.class);
                PlayerActivity.this.startActivity(aboutIntent);
                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });


        // A counted tap that toggles playback through the service and then applies the shared
        // fifth-tap ad gate.
        btnPlay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                PlaybackState.actionCount++;
                togglePlayback();

                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });

        // Asks the service for the next track, then applies the same counted ad gate as the other
        // buttons.
        btnNext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                PlaybackState.actionCount++;

                playNext();

                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });

        // Asks the service for the previous track; the tap is counted and gated the same way.
        btnPrevious.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                PlaybackState.actionCount++;
                playPrevious();
                if (PlaybackState.actionCount % 5 == 0) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        PlaybackState.actionCount--;
                        loadInterstitialAd();
                    }
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadInterstitialAd();
                        }
                    };
                    interstitialAd.setAdListener(adListener);
                }
            }
        });
    }
}
