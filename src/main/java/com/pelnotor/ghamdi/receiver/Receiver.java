package com.pelnotor.ghamdi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotor.ghamdi.PlayerService;
import com.pelnotor.ghamdi.state.PlaybackState;

/**
 * Reached by the sleep timer's alarm: ends the timer and stops playback the way the
 * notification's close action does.
 */
public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PlaybackState.timerActive = false;
        Intent stopIntent = new Intent(context, PlayerService.class);
        stopIntent.setAction(PlayerService.ACTION_STOP);
        context.startService(stopIntent);
    }
}
