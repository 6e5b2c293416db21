/*
 * Shows a radar-style scan screen. Tapping the start layout hides it and starts fade-in animations
 * on three pairs of images at 0, 1 and 2 seconds. After 8 seconds it shows the stop layout, which
 * opens ResultopenActivity and resets the screen. The back and next buttons both go to EnableWifi,
 * and an ad button loads a Facebook interstitial. The activity is its own interstitial listener: a
 * loaded ad is shown at once, and a load error falls back to a StartApp ad. The banner and the
 * interstitial are released in onDestroy.
 */
package com.cymevex.wifisearchfreeopen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import dev.fep.noadslib.NoAds;

public class Scannetactivity extends AppCompatActivity implements InterstitialAdListener
{
    Context c = this;
    /**
     * Holds at most one Facebook interstitial: loadInterstitialAd destroys the previous one before
     * replacing it, and onDestroy releases the last one.
     */
    private InterstitialAd interstitialAd;
    private com.facebook.ads.AdView adView;
    //animation
    ImageView m1;
    ImageView m2;
    ImageView m3;
    ImageView m4;
    ImageView m5;
    ImageView m6;
    ImageView m7;
    //startapp

    private StartAppAd startAppAd = new StartAppAd(this);
    AppCompatActivity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializing StartApp AdSDK
        StartAppSDK.init(Scannetactivity.this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_scannetactivity);


        //FACEBOOK BANNER
        adView = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container2);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        //ir a patras III
        ImageView backButton = findViewById(R.id.patras44);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back starts a new EnableWifi instead of finishing this screen. The interstitial
                // is then loaded only when NoAds.get() returns true, and onAdLoaded shows it.
                Intent i = new Intent(Scannetactivity.this, EnableWifi.class);
                startActivity(i);
                boolean isPremium = NoAds.get();
                // Display ads accordingly
                if (isPremium) {
                    loadInterstitialAd();
                }
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

        ImageView adButton = findViewById(R.id.imageGoogle44);
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap loads a fresh interstitial. onAdLoaded shows it as soon as it arrives,
                // and onError shows a StartApp ad instead.
                loadInterstitialAd();
            }

        });

        ImageView nextButton = findViewById(R.id.palante44);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent openNewActivity = new Intent(Scannetactivity.this, EnableWifi.class);
                startActivity(openNewActivity);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }

        });


        m1 = findViewById(R.id.imageView2);
        m2 = findViewById(R.id.imageView5);
        m3 = findViewById(R.id.imageView6);
        m4 = findViewById(R.id.imageView7);
        m5 = findViewById(R.id.imageView8);
        m6 = findViewById(R.id.imageView9);
        m7 = findViewById(R.id.imageView10);
        // One Animation object is shared by m1 to m6, so they all fade out in step and repeat
        // without end until another animation replaces it.
        final Animation a = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        a.setRepeatCount(Animation.INFINITE);
        m1.startAnimation(a);
        m2.startAnimation(a);
        m3.startAnimation(a);
        m4.startAnimation(a);
        m5.startAnimation(a);
        m6.startAnimation(a);

        // hidescan and startlayout are the same view, as are showlist and stoplayout, so tapping
        // the start layout hides the start layout itself.
        final LinearLayout hidescan = findViewById(R.id.startLayout);
        final LinearLayout showlist = findViewById(R.id.stopLayout);

        final LinearLayout startlayout = findViewById(R.id.startLayout);
        startlayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Hiding the start layout at once stops a second tap from adding more timers.
                // After 8000 ms the stop layout appears, so results can't be opened until eight
                // seconds into a scan.
                hidescan.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The StartApp ad is shown only when NoAds.get() returns true, just before
                        // the stop layout appears.
                        boolean isPremium = NoAds.get();
                        // Display ads accordingly
                        if (isPremium) {
                            startAppAd.showAd(Scannetactivity.this);
                        }
                        showlist.setVisibility(View.VISIBLE);
                    }
                }, 8000);

                //map animation
                final Animation b = AnimationUtils.loadAnimation(Scannetactivity.this, R.anim.fadein);
                b.setRepeatCount(Animation.INFINITE);
                m5.startAnimation(b);
                m6.startAnimation(b);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Do something after 1s = 1000ms
                        final Animation b = AnimationUtils.loadAnimation(Scannetactivity.this, R.anim.fadein);
                        b.setRepeatCount(Animation.INFINITE);
                        m3.startAnimation(b);
                        m4.startAnimation(b);
                    }
                }, 1000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Do something after 2s = 2000ms
                        final Animation b = AnimationUtils.loadAnimation(Scannetactivity.this, R.anim.fadein);
                        b.setRepeatCount(Animation.INFINITE);
                        m1.startAnimation(b);
                        m2.startAnimation(b);
                    }
                }, 2000);
            }
        });


        final LinearLayout stoplayout = findViewById(R.id.stopLayout);
        stoplayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // ResultopenActivity is started first. The screen is then reset to its start
                // state, so it is ready when the user comes back.
                Intent openNewActivity = new Intent(Scannetactivity.this, ResultopenActivity.class);
                startActivity(openNewActivity);
                //map animation
                showlist.setVisibility(View.GONE);
                hidescan.setVisibility(View.VISIBLE);

                // A repeat count of 1 plays the fade-out twice and then stops, replacing the
                // endless fade-ins.
                final Animation a = AnimationUtils.loadAnimation(Scannetactivity.this, R.anim.fadeout);
                a.setRepeatCount(1);
                m1.startAnimation(a);
                m2.startAnimation(a);
                m3.startAnimation(a);
                m4.startAnimation(a);
                m5.startAnimation(a);
                m6.startAnimation(a);

                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });


    }


    /*** FACEBOOK AUDIENCE NETWORK ***/

    private void loadInterstitialAd() {
        // Destroy old instances of Interstitial Ad if they exist
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Create the interstitial unit with a placement ID (generate your own on
        // the Facebook app settings). Use different ID for each ad placement in your app
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_2");

        // Set a listener to get notified on changes or when the user interact with the ad
        interstitialAd.setAdListener(this);

        // Initiate loading the ad by calling loadAd
        interstitialAd.loadAd();

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Empty

    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Empty

    }

    @Override
    public void onError(Ad ad, AdError adError) { //startapp
        // Any interstitial load error falls back to a StartApp ad on this activity.
        startAppAd.showAd(this);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed. Show the ad!
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Empty
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Empty
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the interstitial before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


}
