/*
 * Shows the networks that NetworkUtils returns as a list: each Wifi becomes one row_wifi row
 * through WifiAdapter, and the ListView in activity_resultopen displays them.
 */
package com.cymevex.wifisearchfreeopen;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Results screen: one WifiAdapter row per open network that NetworkUtils finds.
 */
public class ResultopenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultopen);

        WifiAdapter adapter = new WifiAdapter(this, R.layout.row_wifi);
        // The list is read once, in onCreate, so rows do not change if the scan results change
        // while this screen is open.
        adapter.addAll(new NetworkUtils(this).getWifiListInfo());
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }
}
