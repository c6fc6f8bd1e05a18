package com.cysanix.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.skplanet.theme.shootingstar.R;

/**
 * Asks to get the launcher that handles MasterActivity.STOM_INTENT. OK opens its market page, and
 * Cancel only closes.
 */
public class LaunchMarketActivity extends Activity {

    /**
     * Market page of the launcher, the package that STOM_INTENT's action names.
     */
    public static final String LAUNCHER_MARKET_URI = "market://details?id=com.cysanix.launcher";

    /**
     * Every route out of this screen goes through finish(); OK finishes only once the market page
     * has started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_market_confirm);
        setTitle(R.string.launchMarketTitle);

        final View cancelButton = findViewById(R.id.cancel_button);
        // A layout with no cancel_button gets no listener rather than a crash.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }

        final View okButton = findViewById(R.id.ok_button);
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LAUNCHER_MARKET_URI));
                        // The market page opens in its own task instead of stacking on top of this
                        // dialog.
                        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(marketIntent);
                        // With no market app the catch skips this and the dialog stays open.
                        finish();
                    } catch (ActivityNotFoundException e) {
                        // The failure is only logged, and the user sees nothing.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
