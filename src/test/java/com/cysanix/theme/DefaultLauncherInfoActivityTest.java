/*
 * Tests the dialog that the launcher entry opens when a home app other than the launcher is
 * preferred. Setup registers the launcher and prefers another home. Each test then runs the
 * launcher entry through startFromHomeScreen and builds the dialog from the intent that entry
 * started, so the dialog gets the same extras it would get on a device. The tests check the shown
 * label and icon, the OK and Cancel results, the hidden label for an uninstalled home, and that OK
 * leaves the dialog open when the launcher can no longer be resolved.
 */
package com.cysanix.theme;

import static com.cysanix.theme.MasterActivityTest.LAUNCHER_PACKAGE;
import static com.cysanix.theme.MasterActivityTest.OTHER_HOME_PACKAGE;
import static com.cysanix.theme.MasterActivityTest.app;
import static com.cysanix.theme.MasterActivityTest.assertThemeSettingsStarted;
import static com.cysanix.theme.MasterActivityTest.installLauncher;
import static com.cysanix.theme.MasterActivityTest.masterState;
import static com.cysanix.theme.MasterActivityTest.preferHome;
import static com.cysanix.theme.MasterActivityTest.startFromHomeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.skplanet.theme.shootingstar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLauncherInfoActivityTest {

    @Before
    public void launcherAndAnotherPreferredHome() {
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, which
        // withoutLauncherOkKeepsTheDialogOpen depends on.
        shadowOf(app()).checkActivities(true);
        // Both registrations must happen before openFromHomeScreen, because the launcher entry
        // reads them to choose this dialog over the others.
        installLauncher();
        preferHome(OTHER_HOME_PACKAGE);
    }

    /**
     * preferHome only registers a resolve entry, so the preferred home package has no label or
     * icon until it is installed here.
     */
    private void installOtherHome() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = OTHER_HOME_PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = OTHER_HOME_PACKAGE;
        packageInfo.applicationInfo.nonLocalizedLabel = "Other Home";
        shadowOf(app().getPackageManager()).installPackage(packageInfo);
        // A 48 by 48 bitmap gives the icon a nonzero size, so the bounds checked in
        // showsThePreferredHomesLabelAndIcon can be non-empty.
        shadowOf(app().getPackageManager()).setApplicationIcon(OTHER_HOME_PACKAGE,
                new BitmapDrawable(app().getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    /** Opens the dialog with the intent that the launcher entry sent. */
    private Activity openFromHomeScreen() throws Exception {
        // setup() drives the activity through create, start and resume, so the views exist before
        // the test reads them.
        return Robolectric.buildActivity(DefaultLauncherInfoActivity.class, startFromHomeScreen()).setup().get();
    }

    @Test
    public void showsThePreferredHomesLabelAndIcon() throws Exception {
        installOtherHome();
        TextView defaultLauncher = openFromHomeScreen().findViewById(R.id.defaultLauncher);
        assertEquals(View.VISIBLE, defaultLauncher.getVisibility());
        assertEquals("Other Home", defaultLauncher.getText().toString());
        // Index 0 is the left drawable; non-empty bounds show the icon was given a size.
        assertFalse(defaultLauncher.getCompoundDrawables()[0].getBounds().isEmpty());
    }

    @Test
    public void okOpensThemeSettingsAndDisablesTheLauncherEntry() throws Exception {
        installOtherHome();
        Activity dialog = openFromHomeScreen();
        dialog.findViewById(R.id.ok_button).performClick();
        assertThemeSettingsStarted(shadowOf(app()).getNextStartedActivity());
        // OK is expected to switch the launcher entry off, so it no longer shows on the home
        // screen.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, masterState());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cancelOnlyCloses() throws Exception {
        installOtherHome();
        Activity dialog = openFromHomeScreen();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Compared against disabled rather than a fixed value, so the default state also passes.
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, masterState());
    }

    @Test
    public void hidesTheLabelOfAPreferredHomeThatIsNotInstalled() throws Exception {
        // installOtherHome is skipped, so the preferred home resolves but has no installed package
        // to take a label from.
        assertEquals(View.GONE, openFromHomeScreen().findViewById(R.id.defaultLauncher).getVisibility());
    }

    @Test
    public void withoutLauncherOkKeepsTheDialogOpen() throws Exception {
        Activity dialog = openFromHomeScreen();
        // The launcher is removed after the dialog opens, so the dialog is built normally and only
        // OK's start of STOM_INTENT fails.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(
                new Intent(MasterActivity.STOM_INTENT), LAUNCHER_PACKAGE);
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isFinishing());
        assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, masterState());
    }
}
