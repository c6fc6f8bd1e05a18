/*
 * Tests the market dialog, reached by running the launcher entry with no launcher registered. OK
 * must start a view intent for the launcher's market page and finish, but only if some activity
 * resolves that intent; Cancel must finish without starting anything.
 */
package com.cysanix.theme;

import static com.cysanix.theme.MasterActivityTest.activityIn;
import static com.cysanix.theme.MasterActivityTest.app;
import static com.cysanix.theme.MasterActivityTest.startFromHomeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.skplanet.theme.shootingstar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchMarketActivityTest {

    /**
     * Written out instead of read from LAUNCHER_MARKET_URI, so the test checks the actual address
     * the dialog opens.
     */
    private static final Uri MARKET_PAGE = Uri.parse("market://details?id=com.cysanix.launcher");

    private Activity dialog;

    /** Opens the dialog with the intent that the launcher entry sent, no launcher installed. */
    @Before
    public void openFromHomeScreen() throws Exception {
        // Makes an unresolved market start throw, which is how
        // withoutMarketAppOkLeavesTheDialogOpen gets a failing start.
        shadowOf(app()).checkActivities(true);
        dialog = Robolectric.buildActivity(LaunchMarketActivity.class, startFromHomeScreen()).setup().get();
    }

    @Test
    public void okOpensTheLaunchersMarketPage() {
        // Registering an activity for this exact action and data is what lets startActivity
        // succeed under checkActivities.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, MARKET_PAGE), activityIn("com.example.market"));
        dialog.findViewById(R.id.ok_button).performClick();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(MARKET_PAGE, started.getData());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void cancelOnlyCloses() {
        dialog.findViewById(R.id.cancel_button).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutMarketAppOkLeavesTheDialogOpen() {
        // No market entry is registered, so the start throws, the activity catches it, and
        // finish() is skipped.
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isFinishing());
    }
}
