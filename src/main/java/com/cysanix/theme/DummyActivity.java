/*
 * Shows a single TextView with a fixed label as its whole content; it does nothing else.
 */
package com.cysanix.theme;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DummyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The view is built in code, so no layout resource is needed.
        TextView displayView = new TextView(this);
        displayView.setText("Acme Theme Dummy Activity");
        
        setContentView(displayView);
    }
}
