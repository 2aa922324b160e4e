/*
 * Shows a splash layout while an interstitial ad loads, then moves on to PlayerActivity. onCreate
 * starts the ads SDK, builds and requests the ad and attaches a listener. It then calls
 * scheduleNavigation, which posts two tasks on one Handler: the progress layout fades out at 3000
 * ms and navigation runs at 3200 ms. onDestroy clears that Handler.
 */
package com.pelnotor.ghamdi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.util.ViewAnimation;

public class SplashScreen extends Activity{

    private InterstitialAd interstitialAd;
    private Handler splashHandler;
    private static final int splashDelayMs = 3000;


    private void scheduleNavigation() {
        // The progress layout is made visible at full opacity, so the later fade-out starts from a
        // shown state.
        final LinearLayout progressLayout = (LinearLayout) findViewById(R.id.lyt_progress);
        progressLayout.setVisibility(View.VISIBLE);
        progressLayout.setAlpha(1.0f);

        splashHandler = new Handler();
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimation.fadeOut(progressLayout);
            }
        }, splashDelayMs);



        // Runs 200 ms after the fade begins; the literal 3200 is not derived from splashDelayMs,
        // so changing one leaves the other as it is.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashScreen.this, PlayerActivity.class);


                // When an ad is loaded, it is shown and PlayerActivity is started later by the
                // listener's onAdClosed(). Otherwise it is started here. finish() runs either way.
                if (interstitialAd !=null && interstitialAd.isLoaded()){
                    interstitialAd.show();

                }else
                {
                    startActivity(intent);
                }


              // Removes the splash from the back stack in both branches, so Back from the player
              // does not return here.
              finish();

            }
        }, 3200);


    }



    private void loadInterstitialAd(){

        // A request is made only when no ad is loading or loaded.
        if(!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

         // The completion callback is empty; the ad request below does not wait for it.
         MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.id_interstitial));

        loadInterstitialAd();

        // Only onAdClosed is handled; if loading fails, isLoaded() stays false and the timed task
        // opens the player itself.
        interstitialAd.setAdListener(new AdListener(){


            @Override
            public void onAdClosed() {

                startActivity(new Intent(SplashScreen.this, PlayerActivity.class));

            }

        });




        scheduleNavigation();

    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends drops both timers, so the player screen does not open.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
