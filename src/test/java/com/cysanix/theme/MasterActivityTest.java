/*
 * Tests how the manifest's launcher entry routes and holds static helpers that the other test
 * classes import. The four tests cover the cases: no launcher leads to the market dialog; a
 * launcher with no preferred home starts theme settings and disables the entry; another preferred
 * home leads to the explanation dialog with that home's package as an extra and keeps the entry
 * enabled; the launcher as preferred home starts theme settings. Every helper works on the
 * application Robolectric creates for each test, so registrations made in one test don't carry
 * over.
 */
package com.cysanix.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the home screen does: the manifest's launcher entry, resolved by the package
 * manager. The launcher, another home app and the market are entries registered in Robolectric's
 * package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

    static final String LAUNCHER_PACKAGE = "com.cysanix.launcher";
    static final String OTHER_HOME_PACKAGE = "com.example.otherhome";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The activity name is the package plus ".Main", for example "com.example.otherhome.Main";
     * preferHome builds its ComponentName the same way so the resolve entry and the preferred
     * component match.
     */
    static ResolveInfo activityIn(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /**
     * Only a resolve entry is added, so STOM_INTENT resolves to the launcher package without that
     * package being installed.
     */
    static void installLauncher() {
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(MasterActivity.STOM_INTENT), activityIn(LAUNCHER_PACKAGE));
    }

    @SuppressWarnings("deprecation")
    static void preferHome(String packageName) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Both categories are included so home queries that add CATEGORY_DEFAULT also find this
        // activity.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(home, activityIn(packageName));
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        // Records the single component as the preferred choice for the home filter, which the
        // launcher entry reads to tell which home app is preferred.
        app().getPackageManager().addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_EMPTY,
                new ComponentName[] {component}, component);
    }

    /** Starts the launcher entry, checks that it finished, and returns the intent it started. */
    @SuppressWarnings("unchecked")
    static Intent startFromHomeScreen() throws ClassNotFoundException {
        // Resolves the app's own MAIN/LAUNCHER entry from the manifest, and the class is loaded by
        // name so the test follows whatever activity the manifest declares.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> entry =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
        // The entry only routes, so it must finish in every case.
        assertTrue(activity.isFinishing());
        // The first recorded start is returned, and the dialog tests build their activities from
        // it.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Reads the enabled setting of MasterActivity's component, which tests compare with
     * COMPONENT_ENABLED_STATE_DISABLED.
     */
    static int masterState() {
        return app().getPackageManager().getComponentEnabledSetting(
                new ComponentName(app(), MasterActivity.class));
    }

    /**
     * Theme settings are recognized by the STOM_INTENT action together with this app's package in
     * EXTRA_PACKAGENAME.
     */
    static void assertThemeSettingsStarted(Intent started) {
        assertEquals(MasterActivity.STOM_INTENT, started.getAction());
        assertEquals(app().getPackageName(), started.getStringExtra(MasterActivity.EXTRA_PACKAGENAME));
    }

    @Before
    public void failOnUnresolvedStarts() {
        // Unresolved starts throw, so each routing test fails if the entry starts an intent that
        // nothing handles.
        shadowOf(app()).checkActivities(true);
    }

    @Test
    public void withoutLauncherOffersItFromMarket() throws Exception {
        Intent started = startFromHomeScreen();
        assertEquals(LaunchMarketActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withLauncherAndNoPreferredHomeOpensThemeSettingsAndDisablesItself() throws Exception {
        installLauncher();
        assertThemeSettingsStarted(startFromHomeScreen());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, masterState());
    }

    @Test
    public void withAnotherPreferredHomeExplainsIt() throws Exception {
        installLauncher();
        preferHome(OTHER_HOME_PACKAGE);
        Intent started = startFromHomeScreen();
        assertEquals(DefaultLauncherInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OTHER_HOME_PACKAGE,
                started.getStringExtra(MasterActivity.EXTRA_PREFERRED_HOME_PACKAGENAME));
        // The entry stays enabled so it can be used again after the user changes the default home.
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, masterState());
    }

    @Test
    public void whenLauncherIsThePreferredHomeOpensThemeSettings() throws Exception {
        installLauncher();
        preferHome(LAUNCHER_PACKAGE);
        assertThemeSettingsStarted(startFromHomeScreen());
    }
}
