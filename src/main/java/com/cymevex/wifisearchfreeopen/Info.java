package com.cymevex.wifisearchfreeopen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Info screen: what the app does and how to use it.
 */
public class Info extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
