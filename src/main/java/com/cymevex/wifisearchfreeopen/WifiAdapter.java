package com.cymevex.wifisearchfreeopen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Fills one row per Wifi with SSID, security, MAC, frequency, channel and a signal bar.
 */
public class WifiAdapter extends ArrayAdapter<Wifi> {

    private int layout;
    private LayoutInflater layoutInflater;
    private ImageView imageView;
    private ProgressBar signalBar;
    String open;
    String newString;
    String tvLevel;
    String senyal;
    Context context;





    public WifiAdapter(Context context, int resource) {
        super(context, resource);
        this.layout = resource;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // Rows are recycled: an existing convertView is reused, and its fields are set again
        // below.
        if(convertView == null){
            convertView = layoutInflater.inflate(layout, null);
        }

        TextView tvSsid = convertView.findViewById(R.id.textViewSsid);
        tvSsid.setText("SSID: "+getItem(position).getSid());

        TextView tvType = convertView.findViewById(R.id.textViewType);
        imageView = convertView.findViewById(R.id.imageCandau);

        // Cleared first, so a recycled row keeps no earlier network's type when none matches.
        tvType.setText("");
        imageView.setImageDrawable(null);
        String tipo =getItem(position).getSecurityType();
        if(tipo != null){
            String lastString2 = tipo.substring(1, tipo.length());
            if(lastString2!=null){

                // Order matters here. WPS with WPA is tested first and wins over both WPA checks.
                // "WPA2" contains "WPA", so WPA2 must be tested before WPA.
                if(tipo.contains("WPS") && tipo.contains("WPA")){
                    tvType.setText("ENCRYPTION: WPA2/WPS");
                    imageView.setImageResource(R.drawable.wpawps);
                }else if(tipo.contains("WPA2")){
                    tvType.setText("ENCRYPTION: WPA2");
                    imageView.setImageResource(R.drawable.wpa2);
                }else if(tipo.contains("WPA")){
                    tvType.setText("ENCRYPTION: WPA");
                    imageView.setImageResource(R.drawable.wpa);
                }
                else if(tipo.contains("WEP")){
                    tvType.setText("ENCRYPTION: WEP");
                    imageView.setImageResource(R.drawable.wep);
                }
                else if(tipo.contains("ESS")){
                    tvType.setText("ENCRYPTION: OPEN");
                    imageView.setImageResource(R.drawable.open);
                }

            }
        }


        TextView tvMac = convertView.findViewById(R.id.textViewMac);
        tvMac.setText("MAC: "+getItem(position).getMac());

        TextView tvFrequency = convertView.findViewById(R.id.textViewFrequency);
        tvFrequency.setText("Frequency: "+getItem(position).getFrequency()+" Mhz");
        TextView tvLevel = convertView.findViewById(R.id.textViewLevel);
        tvLevel.setText("Level: "+getItem(position).getLevel());
        // getFrequency must hold a plain integer string, because parseInt throws otherwise.
        int intFreq=Integer.parseInt(getItem(position).getFrequency());
        int ch= convertFrequencyToChannel(intFreq);
        TextView tvchannel = convertView.findViewById(R.id.textChannel);
        tvchannel.setText("Ch:"+ch);

        signalBar= convertView.findViewById(R.id.signalLevel2);
        // Keep only the level text's number, sign included, for the signal bar
        String levelOld=tvLevel.getText().toString();
        // The label is stripped and the minus sign kept, so "Level: -67" becomes -67 and the bar,
        // counted up from -100 dBm, is set to 33.
        String level=levelOld.replaceAll("[^\\d-]", "");
        int intSignal=Integer.parseInt(level);

        signalBar.setProgress(100 + intSignal);

        return convertView;
    }

    /**
     * 2.4 GHz channels step 5 MHz from 2412 as channel 1, so 2437 gives (2437-2412)/5+1 = 6, except
     * 2484, which is channel 14. 5 GHz counts from 5170 as 34, so 5180 gives 36. Anything outside
     * both ranges returns -1.
     */
    public static int convertFrequencyToChannel(int freq){
        if(freq >= 2412 && freq <= 2484){
            return freq == 2484 ? 14 : (freq - 2412) / 5 + 1;
        }else if(freq >= 5170 && freq <= 5825){
            return (freq - 5170) / 5 + 34;
        }else {
            return -1;
        }
    }

}
