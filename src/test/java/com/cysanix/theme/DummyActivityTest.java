/*
 * Checks that DummyActivity's content view holds a single text view whose first child shows the
 * label "Acme Theme Dummy Activity".
 */
package com.cysanix.theme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DummyActivityTest {

    @Test
    public void showsItsLabel() {
        Activity activity = Robolectric.buildActivity(DummyActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Acme Theme Dummy Activity", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
