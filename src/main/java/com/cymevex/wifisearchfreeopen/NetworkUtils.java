package com.cymevex.wifisearchfreeopen;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects scan results into wifiList, keeping only the networks that isOpenNetwork accepts.
 */
public class NetworkUtils {
    private ConnectivityManager cm;
    private WifiManager manager;
    public ArrayList<Wifi> wifiList;
    private ProgressDialog pd;
    int num=0;


   public NetworkUtils(AppCompatActivity context) {
        cm = (ConnectivityManager)(context.getSystemService(Context.CONNECTIVITY_SERVICE));
        manager = (WifiManager)(context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        wifiList = new ArrayList<Wifi>();
    }


    public ArrayList<Wifi> getWifiListInfo() {
        // When Wi-Fi is off, this call only switches it on and returns wifiList without scanning.
        // A later call reads the results.
        if(!manager.isWifiEnabled()){
            manager.setWifiEnabled(true);
        }else {
            List<ScanResult> results = manager.getScanResults();
            for(int i = 0; i<results.size(); i++){
                String ssid = results.get(i).SSID;
                String mac =results.get(i).BSSID;
                String sitype=results.get(i).capabilities;
                // Frequency and level become decimal strings, e.g. "2437" and "-67". WifiAdapter
                // parses them back.
                String freq=String.valueOf(results.get(i).frequency);
                String sc =String.valueOf(results.get(i).level);
                boolean visibility = isOpenNetwork(results.get(i).capabilities);
                if(visibility){
                    // Entries are appended and wifiList is never cleared here, so repeated calls
                    // on one instance add to earlier entries.
                    wifiList.add(new Wifi(ssid,mac,sitype,freq,sc));
                }
            }

        }
        num++;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (pd != null) pd.dismiss();
            }
        }, 2000);

        return wifiList;
    }

    private boolean isOpenNetwork(String capabilities) { //detection open networks
        // These are plain substring tests. "WPA" already matches WPA2 capabilities. Any string
        // naming none of the three, including an empty one, counts as open. WPS alone sets no
        // encryption.
        if (capabilities.contains("WPA2") || capabilities.contains("WPA")
                || capabilities.contains("WEP")) {
            // Network is WPA WPA2 or WEP and thus not open
            return false;
        }
        // Network is open
        return true;
    }


}
