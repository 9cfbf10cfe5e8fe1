/*
 * Shows the settings screen with the build's version name. The theme from Constant is set before
 * super.onCreate, so the inflated views take it. The toolbar is coloured from Constant and
 * installed as the action bar.
 */
package com.albelio.fondos.lgbtworldamor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Constant.color);
        setSupportActionBar(toolbar);
        // Up goes back to MainActivity, the parent that the manifest names.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView version = findViewById(R.id.version);
        version.setText("Version " + BuildConfig.VERSION_NAME);
    }
}
