/*
 * Decides on launch where to send the user and then finishes in every case. findStom lists the
 * packages whose activities handle STOM_INTENT; if the list is empty, LaunchMarketActivity is
 * started. Otherwise getPreferredHome finds the package of the preferred home app. If a preferred
 * home is set and is not in the list, DefaultLauncherInfoActivity is shown with its name. If not,
 * STOM_INTENT is started with this app's package name and this activity's component is disabled.
 */
package com.cysanix.theme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MasterActivity extends Activity {

    /**
     * Used both to look for installed handlers and to launch the settings screen, so the two
     * always refer to the same action.
     */
    public static final String STOM_INTENT = "com.cysanix.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS";
    public static final String EXTRA_PREFERRED_HOME_PACKAGENAME = "preferredHomePackageName";
    public static final String EXTRA_PACKAGENAME = "packageName";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<String> stomPackageNames = findStom();

        if (stomPackageNames.size() > 0) {
            // find default home app
            String preferredHomePackageName = getPreferredHome();

            // Example: a preferred home "x.home" with handler packages ["y.stom"] gives indexOf
            // -1, so the dialog is shown. An empty name, meaning no preferred home was found, goes
            // to the else branch and launches directly.
            if (preferredHomePackageName.length() > 0 && !(stomPackageNames.indexOf(preferredHomePackageName) > -1)) {
                // show dialog
                Intent intent = new Intent(this, DefaultLauncherInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_PREFERRED_HOME_PACKAGENAME, preferredHomePackageName);
                startActivity(intent);
            } else {
                // launch stom then disable myself
                try {
                    Intent stomIntent = new Intent(STOM_INTENT);
                    stomIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    stomIntent.putExtra(EXTRA_PACKAGENAME, this.getApplication().getPackageName());
                    startActivity(stomIntent);
                    Log.d("MasterActivity", "disabling myself");
                    ComponentName thisComp = new ComponentName(this, MasterActivity.class);
                    PackageManager pkManager = getPackageManager();
                    // The disable is skipped if startActivity throws, so the launch can be tried
                    // again on a later start.
                    pkManager.setComponentEnabledSetting(thisComp, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // move market page
            Intent launchMarketIntent = new Intent(this, LaunchMarketActivity.class);
            launchMarketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchMarketIntent);
        }

        // Reached on every path, including after a caught ActivityNotFoundException, so this
        // activity never stays on screen.
        finish();
    }

    /**
     * Returns a list with one package name per resolving activity, so a package with two matching
     * activities appears twice. The result is never null; it is empty when nothing handles the
     * action.
     */
    private ArrayList<String> findStom() {
        ArrayList<String> packageNames = new ArrayList<String>();
        final PackageManager pm = getPackageManager();
        Intent stomIntent = new Intent(STOM_INTENT);

        List<ResolveInfo> resList = pm.queryIntentActivities(stomIntent, 0);
                
        if (resList != null && resList.size() > 0) {
            for (ResolveInfo info : resList) {
                packageNames.add(info.activityInfo.packageName);
            }
        }
        
        return packageNames;
    }

    /**
     * Returns "" rather than null when no preferred home activity is found, which is why the
     * caller can check length() without a null check.
     */
    private String getPreferredHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        
        ComponentName pref = getPreferredActivityForIntent(home);
        String packageName = "";
        
        if (pref != null) {
            packageName = pref.getPackageName();
        }
        
        return packageName;
    }
    
    /**
     * Checks each activity that can handle the intent. For each one's package, it asks for the
     * preferred-activity filters recorded for that package and returns the component paired with
     * the first filter that matches the intent's action and all of its categories. Returns null if
     * no filter matches.
     */
    private ComponentName getPreferredActivityForIntent(Intent intent) {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> candidates = pm.queryIntentActivities(intent, 0);
        ArrayList<ComponentName> preferredComponents = new ArrayList<ComponentName>();
        ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();
        for (ResolveInfo candidate : candidates) {
            String thisPackageName = candidate.activityInfo.packageName;
            // Both lists are reused for each package, so they are cleared first to keep an earlier
            // package's results from carrying over.
            preferredComponents.clear();
            filters.clear();
            pm.getPreferredActivities(filters, preferredComponents, thisPackageName);
            if (filters.size() > 0) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    // matchCategories returns null only when every category of the intent is in
                    // the filter.
                    if (filter.matchAction(intent.getAction())
                            && filter.matchCategories(intent.getCategories()) == null) {
                        // The filter and component lists are filled in parallel, so index i of one
                        // pairs with index i of the other.
                        return preferredComponents.get(i);
                    }
                }
            }
        }
        return null;
    }
}
