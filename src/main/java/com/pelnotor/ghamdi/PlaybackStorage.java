/*
 * Saves and reads one integer under the key audioIndex in a private SharedPreferences file named
 * by prefsName, reopening that file on every call through the stored context; an index never saved
 * reads as 0.
 */
package com.pelnotor.ghamdi;

import android.content.Context;
import android.content.SharedPreferences;

public class PlaybackStorage {

        private Context context;
        private final String prefsName = "com.pelnotor.ghamdi.STORAGE";
        private SharedPreferences shared;


        public PlaybackStorage(Context context) {
            this.context = context;
        }


        public int getAudioIndex() {
            shared = context.getSharedPreferences(prefsName, context.MODE_PRIVATE);
            return shared.getInt("audioIndex", 0);
        }

        public void setAudioIndex(int index) {
            shared = context.getSharedPreferences(prefsName, context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putInt("audioIndex", index);
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            editor.apply();
        }
}
