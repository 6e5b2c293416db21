/*
 * Reads Wi-Fi scan results into Wifi records and keeps every network whatever its security, unlike
 * NetworkUtils, which keeps only open ones. The constructor gets the system services and creates
 * the list once. Each call to getWifiListInfo then appends to that same list and returns it.
 */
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

public class NetworkUtils2 {
    private ConnectivityManager cm;
    private WifiManager manager;
    public ArrayList<Wifi> wifiList;
    private ProgressDialog pd;



    public NetworkUtils2(AppCompatActivity context) {
        cm = (ConnectivityManager)(context.getSystemService(Context.CONNECTIVITY_SERVICE));
        manager = (WifiManager)(context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        wifiList = new ArrayList<Wifi>();
    }


    public ArrayList<Wifi> getWifiListInfo() {
        // When Wi-Fi is off, this call only asks for it to be turned on and returns the list
        // unchanged, which is empty if nothing was read before, so a later call is needed to get
        // results.
        if(!manager.isWifiEnabled()){
            manager.setWifiEnabled(true);
        }else {
            List<ScanResult> results = manager.getScanResults();
            for(int i = 0; i<results.size(); i++){
                String ssid = results.get(i).SSID;
                String mac =results.get(i).BSSID;
                String sitype=results.get(i).capabilities;
                String freq=String.valueOf(results.get(i).frequency);
                String sc =String.valueOf(results.get(i).level);


                // The list is never cleared, so a second call adds every network again.
                wifiList.add(new Wifi(ssid,mac,sitype,freq,sc));


            }

        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (pd != null) pd.dismiss();
            }
        }, 2000);

        return wifiList;
    }
}
