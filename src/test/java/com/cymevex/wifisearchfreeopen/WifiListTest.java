/*
 * Robolectric tests of the network lists and the rows built from them. inRange loads the shadow
 * WifiManager with one ScanResult per capabilities string, named net0, net1 and so on in order,
 * all at -67 dBm and 2437 MHz. The tests then read NetworkUtils (open networks only),
 * NetworkUtils2 (every network) and WifiAdapter rows. sids, text and icon turn the results into
 * plain values for assertEquals.
 */
package com.cymevex.wifisearchfreeopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

/** Jobs 10 and 11, and the rules that the lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private void inRange(String... capabilities) {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < capabilities.length; i++) {
            // The MAC suffix is "0" + i, so it stays a two-digit octet only while there are fewer
            // than 11 entries; for example, i = 3 gives net3 and 00:11:22:33:44:03.
            results.add(ShadowScanResult.newInstance("net" + i, "00:11:22:33:44:0" + i, capabilities[i], -67, 2437));
        }
        shadowOf(wifi).setScanResults(results);
    }

    private static List<String> sids(List<Wifi> list) {
        List<String> sids = new ArrayList<>();
        for (Wifi w : list) {
            sids.add(w.getSid());
        }
        return sids;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // The resource id the drawable was created from is compared, so icons are matched by
        // resource rather than by image.
        return shadowOf(((ImageView) row.findViewById(R.id.imageCandau)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resultsScreenListsOneRowPerOpenNetwork() {
        wifi.setWifiEnabled(true);
        inRange("[ESS]", "[WPA2-PSK-CCMP][ESS]");
        ResultopenActivity activity = Robolectric.buildActivity(ResultopenActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Of the two networks, only the one with "[ESS]" alone is open, so the adapter holds
        // exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SSID: net0", text(row, R.id.textViewSsid));
        assertEquals("ENCRYPTION: OPEN", text(row, R.id.textViewType));
        assertEquals(R.drawable.open, icon(row));
        assertEquals("MAC: 00:11:22:33:44:00", text(row, R.id.textViewMac));
        assertEquals("Frequency: 2437 Mhz", text(row, R.id.textViewFrequency));
        assertEquals("Level: -67", text(row, R.id.textViewLevel));
        // 2437 gives (2437 - 2412) / 5 + 1 = 6, and -67 dBm gives a bar of 100 - 67 = 33.
        assertEquals("Ch:6", text(row, R.id.textChannel));
        assertEquals(33, ((ProgressBar) row.findViewById(R.id.signalLevel2)).getProgress());
    }

    @Test
    public void networkUtils2ListsEveryNetworkUnfiltered() {
        wifi.setWifiEnabled(true);
        inRange("[ESS]", "[WPA2-PSK-CCMP][ESS]", "[WEP][ESS]");
        // Info serves only as the Context that NetworkUtils2 needs.
        Info activity = Robolectric.buildActivity(Info.class).setup().get();
        assertEquals(Arrays.asList("net0", "net1", "net2"), sids(new NetworkUtils2(activity).getWifiListInfo()));
    }

    @Test
    public void openFilterLeavesOutWpaWpa2AndWep() {
        wifi.setWifiEnabled(true);
        inRange("[WPA-PSK-TKIP][ESS]", "[WPA2-PSK-CCMP][WPS][ESS]", "[WPS][ESS]", "[WEP][ESS]", "[ESS]", "");
        Info activity = Robolectric.buildActivity(Info.class).setup().get();
        // The networks kept are the WPS-only one, the ESS-only one and the one with no
        // capabilities; those marked WPA, WPA2 or WEP are left out.
        assertEquals(Arrays.asList("net2", "net4", "net5"), sids(new NetworkUtils(activity).getWifiListInfo()));
    }

    @Test
    public void wifiOffIsSwitchedOnAndNothingIsListed() {
        inRange("[ESS]");
        // Wi-Fi is off when the results screen opens: the list is empty, and Wi-Fi has been
        // switched on by the time creation ends.
        wifi.setWifiEnabled(false);
        ResultopenActivity activity = Robolectric.buildActivity(ResultopenActivity.class).setup().get();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(wifi.isWifiEnabled());

        wifi.setWifiEnabled(false);
        // NetworkUtils2 behaves the same way: with Wi-Fi off it returns an empty list and switches
        // Wi-Fi on.
        assertTrue(new NetworkUtils2(activity).getWifiListInfo().isEmpty());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void adapterNamesEncryptionInOrderAndParsesLevelAndChannel() {
        WifiAdapter adapter = new WifiAdapter(app, R.layout.row_wifi);
        // Contains both WPS and WPA, so it takes the first branch and reads WPA2/WPS even though
        // WPA2 is present too.
        adapter.add(new Wifi("a", "m", "[WPA2-PSK][WPA-PSK][WPS][ESS]", "2412", "-40"));
        // WPA2 is found anywhere in the string, so listing WPA first still gives WPA2.
        adapter.add(new Wifi("b", "m", "[WPA-PSK][WPA2-PSK][ESS]", "2412", "-40"));
        adapter.add(new Wifi("c", "m", "[WPA-PSK][ESS]", "2412", "-40"));
        adapter.add(new Wifi("d", "m", "[WEP][ESS]", "2412", "-40"));
        adapter.add(new Wifi("e", "m", "[ESS]", "5180", "-80"));
        String[] texts = {"WPA2/WPS", "WPA2", "WPA", "WEP", "OPEN"};
        int[] icons = {R.drawable.wpawps, R.drawable.wpa2, R.drawable.wpa, R.drawable.wep, R.drawable.open};
        for (int i = 0; i < texts.length; i++) {
            // A null convertView makes the adapter inflate a new row each time, so no earlier
            // row's text carries over.
            View row = adapter.getView(i, null, null);
            assertEquals("ENCRYPTION: " + texts[i], text(row, R.id.textViewType));
            assertEquals(icons[i], icon(row));
        }
        View row = adapter.getView(4, null, null);
        // 5180 gives (5180 - 5170) / 5 + 34 = 36, and -80 dBm gives a bar of 20.
        assertEquals("Ch:36", text(row, R.id.textChannel));
        assertEquals(20, ((ProgressBar) row.findViewById(R.id.signalLevel2)).getProgress());
        // Item a's -40 dBm gives a bar of 100 - 40 = 60.
        assertEquals(60, ((ProgressBar) adapter.getView(0, null, null).findViewById(R.id.signalLevel2)).getProgress());
    }

    @Test
    public void frequencyToChannelCoversBothBandsAndNothingElse() {
        assertEquals(1, WifiAdapter.convertFrequencyToChannel(2412));
        assertEquals(6, WifiAdapter.convertFrequencyToChannel(2437));
        assertEquals(36, WifiAdapter.convertFrequencyToChannel(5180));
        // The top 5 GHz edge gives (5825 - 5170) / 5 + 34 = 165.
        assertEquals(165, WifiAdapter.convertFrequencyToChannel(5825));
        // The next four values lie one step outside each band's edge, and each returns -1.
        assertEquals(-1, WifiAdapter.convertFrequencyToChannel(2411));
        assertEquals(-1, WifiAdapter.convertFrequencyToChannel(2485));
        assertEquals(-1, WifiAdapter.convertFrequencyToChannel(5169));
        assertEquals(-1, WifiAdapter.convertFrequencyToChannel(5826));
    }
}
