/*
 * Shows a screen that names the user's preferred home app, with its icon and label, and offers to
 * go on or cancel. The package name comes from the extra that MasterActivity puts on the intent.
 * Cancel only closes this screen. OK starts the theme-settings action with this app's package
 * name, disables MasterActivity's component and then closes.
 */
package com.cysanix.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.skplanet.theme.shootingstar.R;

public class DefaultLauncherInfoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_launcher_info);

        // Show the default launcher to the user
        final Intent intent = this.getIntent();
        String preferredHomePackageName = intent.getStringExtra(MasterActivity.EXTRA_PREFERRED_HOME_PACKAGENAME);
        TextView defaultLauncherView = findViewById(R.id.defaultLauncher);

        // The label is filled only when the layout has this view and it is visible; otherwise no
        // package lookup is done.
        if (defaultLauncherView != null && defaultLauncherView.getVisibility() == View.VISIBLE) {
            
            // This stays true unless both the application info and the icon lookups succeed, so a
            // failed lookup hides the view instead of leaving it empty.
            boolean setDefaultLauncherError = true;
            
            final PackageManager pm = this.getPackageManager();
            ApplicationInfo info = null;

            if (null != preferredHomePackageName && preferredHomePackageName != "") {
                try {
                    // Flag 0 asks for basic info only; an unknown or uninstalled package throws
                    // NameNotFoundException, which is treated the same as having no package name.
                    info = pm.getApplicationInfo(preferredHomePackageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                }
            }

            if (info != null) {
                try {
                    // This can still throw if the package goes away after the first lookup; the
                    // error flag then stays set and the view is hidden.
                    Drawable icon = pm.getApplicationIcon(preferredHomePackageName);

                    defaultLauncherView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

                    defaultLauncherView.setText(pm.getApplicationLabel(info));
                    
                    setDefaultLauncherError = false;
                } catch (PackageManager.NameNotFoundException e) {
                    info = null;
                }
            }
            
            if (setDefaultLauncherError) {
                defaultLauncherView.setVisibility(View.GONE);
            }
        }

        final View cancelButton = findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // MasterActivity stays enabled here, so it runs the same checks the next time
                    // it is launched.
                    finish();
                }
            });
        }

        final View okButton = findViewById(R.id.ok_button);
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The extra tells the receiver which theme package to show.
                        Intent stomIntent = new Intent(MasterActivity.STOM_INTENT);
                        // The settings screen is started in a new task, separate from this dialog.
                        stomIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        stomIntent.putExtra(MasterActivity.EXTRA_PACKAGENAME, getApplicationInfo().packageName);
                        startActivity(stomIntent);
                        Log.d("DefaultLauncherInfoActivity", "disabling master");
                        ComponentName thisComp = new ComponentName(DefaultLauncherInfoActivity.this, MasterActivity.class);
                        PackageManager pkManager = getPackageManager();
                        // The disable step runs only after startActivity returns; if no activity
                        // handles the action, ActivityNotFoundException skips the disable and
                        // finish, and the dialog stays open. DONT_KILL_APP keeps the app's process
                        // running after the change.
                        pkManager.setComponentEnabledSetting(thisComp, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        finish();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
