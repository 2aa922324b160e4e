/*
 * Shows a track list so the user can pick one, and returns the choice to the activity that opened
 * this screen. onCreate loads an adaptive banner ad sized to the screen width and reads a path
 * list from the conString extra. SurahRepository turns that list into maps, and each map's
 * songTitle value is bound to one row. A tap sends the row position back as songIndex with result
 * code 100 and closes the screen.
 */
package com.pelnotor.ghamdi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnotor.alghamdi.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayList extends ListActivity {
    /**
     * Key of the string list extra that onCreate passes to SurahRepository.setSongPaths.
     */
    private static final String EXTRA_CON_STRING="conString";

    private TextView titleView;
    private ListView listView;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Replaced in onCreate by the maps SurahRepository builds; a row position in the list is the
     * same as an index here.
     */
    public ArrayList<HashMap<String, String>> songs = new ArrayList<HashMap<String, String>>();

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 3.0 gives 360, and the int cast drops any fraction.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // The request marks one device id as a test device. The banner size is set on the view
        // before loadAd, which needs a size to be present.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelnotor.alghamdi.R.layout.activity_play_list);
        titleView = (TextView) findViewById(com.pelnotor.alghamdi.R.id.titre_download);


        // The completion listener is empty, so the banner below is loaded without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The AdView is built in code and gets its unit id from resources. It is added to the
        // container before loadBannerAd runs.
        adContainer = findViewById(com.pelnotor.alghamdi.R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(com.pelnotor.alghamdi.R.string.id_banner));
        adContainer.addView(adView);
        loadBannerAd();

        Intent intent = getIntent();
        // Null if the caller sent no such extra; it is handed to the repository unchanged.
        ArrayList<String> conString = intent.getStringArrayListExtra(EXTRA_CON_STRING);

        // A fixed Arabic heading, drawn in a bold Kufi font loaded from the app assets.
        titleView.setText("قائمة السور");
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/DROIDKUFI-BOLD.TTF");
        titleView.setTypeface(custom_font);

        // songsList holds the same map objects as songs, in the same order, so adapter positions
        // line up with song indexes.
        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

        SurahRepository repository = new SurahRepository();
        repository.setSongPaths(conString);
        songs = repository.buildSongMaps();
        for (int i = 0; i < songs.size(); i++) {
            songsList.add(songs.get(i));
        }
        // Only the songTitle entry of each map is shown, in the songTitle view of playlist_item.
        ListAdapter songAdapter = new SimpleAdapter(this, songsList, com.pelnotor.alghamdi.R.layout.playlist_item,
            new String[] { "songTitle"}, new int[] {
                com.pelnotor.alghamdi.R.id.songTitle });
        setListAdapter(songAdapter);
        ListView lv = getListView();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent i = new Intent(getApplicationContext(), PlayerActivity.class);

                // sending songIndex to PlayerActivity
                i.putExtra("songIndex", position);

                // Result code 100 and songIndex go back to the activity that started this one for
                // a result. The PlayerActivity class set on the intent launches nothing here.
                setResult(100, i);

                finish();
            }
        });

    }

}
