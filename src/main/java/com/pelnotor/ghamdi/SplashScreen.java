package com.pelnotor.ghamdi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h0.b_2;
import com.google.android.gms.ads.h0.c_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.r;
import com.pelnotor.alghamdi.R;
import com.pelnotor.ghamdi.util.ViewAnimation;

public class SplashScreen extends Activity{

    private m interstitialAd;
    private static final int splashDelayMs = 3000;


    /**
     * Two timers run: the progress layout starts fading at 3000 ms, and navigation happens at 3200
     * ms.
     */
    private void scheduleNavigation() {
        final LinearLayout progressLayout = (LinearLayout) findViewById(R.id.lyt_progress);
        progressLayout.setVisibility(View.VISIBLE);
        progressLayout.setAlpha(1.0f);

        final Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimation.fadeOut(progressLayout);
            }
        }, splashDelayMs);



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(SplashScreen.this, PlayerActivity.class);


                // When f() returns true, h() is called and PlayerActivity is started later by the
                // listener's g(). Otherwise it is started here. finish() runs in both branches.
                if (interstitialAd !=null && interstitialAd.f()){
                    interstitialAd.h();

                }else
                {
                    startActivity(intent);
                }


              finish();

            }
        }, 3200);


    }



    private void loadInterstitialAd(){

        // A request is made only when both g() and f() return false.
        if(!interstitialAd.g() && !interstitialAd.f()) {

            e adRequest = new e.a_2().a();
            interstitialAd.a(adRequest);

        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

         r.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });



        interstitialAd = new m(this);
        // The unit id is set before loadInterstitialAd makes its first request.
        interstitialAd.a(getString(R.string.id_interstitial));

        loadInterstitialAd();

        interstitialAd.a(new com.google.android.gms.ads.c_2(){


            @Override
            public void g() {

                startActivity(new Intent(SplashScreen.this, PlayerActivity.class));

            }

        });




        scheduleNavigation();

    }


}
