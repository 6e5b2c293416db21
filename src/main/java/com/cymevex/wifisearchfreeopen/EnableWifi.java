package com.cymevex.wifisearchfreeopen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import dev.fep.noadslib.NoAds;

/**
 * Screen that switches Wi-Fi on and leads to the scan screen. It is its own Audience Network
 * listener, so every callback below refers to the single interstitialAd field.
 */
public class EnableWifi extends AppCompatActivity implements InterstitialAdListener {
    private com.facebook.ads.AdView adView;
    private InterstitialAd interstitialAd;
    private ConnectivityManager cm;
    private WifiManager manager;
    private InterstitialBuilder interstitialBuilder;
    //startapp
    private StartAppAd startAppAd = new StartAppAd(this);
    Context c = this;
    final Context context=this;
    private String TAG= "EnableWifi";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because requesting a window feature after
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //to remove notification bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initializing StartApp AdSDK
        StartAppSDK.init(EnableWifi.this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_enable_wifi);

        interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.custom("YOUR_APPBRAIN_AD_ID"));
        // Preloaded here so the AppBrain interstitial is ready before any later show.
        interstitialBuilder.preload(this);

        ImageView backButton = findViewById(R.id.patras33);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(EnableWifi.this, Info.class);
                startActivity(openNewActivity);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

        ImageView adButton=findViewById(R.id.imageGoogle33);
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInterstitialAd();
            }
        });
        ImageView nextButton=findViewById(R.id.palante33);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openNewActivity = new Intent(EnableWifi.this, Scannetactivity.class);
                startActivity(openNewActivity);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

        /**               WIFI                                         */
        //checking wifi status----------------------------------------------------------
        cm = (ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Taken from the application context so the WifiManager holds no reference to this
        // activity.
        manager = (WifiManager) (context.getApplicationContext()).getSystemService(WIFI_SERVICE);
        final ImageView wifidisabled = findViewById(R.id.WifiDis);
        final ImageView wifienabled = findViewById(R.id.WifiEn);

        final LinearLayout wifidisabledtext = findViewById(R.id.enableLayout);
        final LinearLayout wifienabledtext = findViewById(R.id.wifionLayout);

        // This is the same enableLayout view as wifidisabledtext, so the tapped layout is the one
        // hidden after enabling.
        final LinearLayout wifienablinglayout = findViewById(R.id.enableLayout);
        wifienablinglayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // setWifiEnabled is called only when Wi-Fi is off. The spinner and the delayed
                // swap below run either way.
                if(!manager.isWifiEnabled()) {
                    manager.setWifiEnabled(true);
                }
                final ProgressDialog pd;
                pd = new ProgressDialog(EnableWifi.this);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setMessage("ENABLING... WAIT A SECOND");
                pd.setIndeterminate(true);
                // Outside touches cannot close the spinner. The delayed runnable is what dismisses
                // it.
                pd.setCanceledOnTouchOutside(false);
                pd.show();

                // The swap is timed, not tied to the radio state: after 3000 ms the enabled views
                // show whatever isWifiEnabled now reports.
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        // A screen destroyed meanwhile has lost the spinner's window, and
                        // dismissing it then throws.
                        if (isDestroyed()) {
                            return;
                        }
                        wifidisabled.setVisibility(View.GONE);
                        wifienabled.setVisibility(View.VISIBLE);
                        wifidisabledtext.setVisibility(View.GONE);
                        wifienabledtext.setVisibility(View.VISIBLE);
                        pd.dismiss();
                        boolean isPremium = NoAds.get();


                    }
                }, 3000); 


            }
        });
        //go to wifi next activity --------------------------
        final LinearLayout wifionlayout = findViewById(R.id.wifionLayout);
        // wifionLayout is both the text shown once Wi-Fi is on and the way to the scan screen.
        wifionlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(EnableWifi.this, Scannetactivity.class);
                startActivity(openNewActivity);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });
    }






    /*** FACEBOOK AUDIENCE NETWORK ***/

    private void loadInterstitialAd() {
        // Destroy old instances of Interstitial Ad if they exist
        if (interstitialAd != null) {
            // A new instance replaces this one below, so each tap on imageGoogle33 leaves only one
            // interstitial alive.
            interstitialAd.destroy();
        }
        // Create the interstitial unit with a placement ID (generate your own on
        // the Facebook app settings). Use different ID for each ad placement in your app
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_1");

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

    /**
     * Any Audience Network failure falls back to a StartApp ad, shown with this activity as
     * context.
     */
    @Override
    public void onError(Ad ad, AdError adError) { //startapp
        startAppAd.showAd(c);
    }

    /**
     * Shown as soon as it loads, so a tap leads straight to the ad with no separate show step.
     */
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
        // Released before super.onDestroy so no ad object outlives the activity.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
