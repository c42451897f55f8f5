/*
 * Checks that the launcher entry resolves to Selection with both menu buttons visible, and that
 * Ramadan starts without logging under its message tag and with its PDF asset bundled.
 */
package com.valdevel.ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Test
    public void launcherIsSelectionWithBothButtonsShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch intent, so this depends on the manifest's
        // launcher entry rather than naming Selection directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Selection.class.getName(), launch.getComponent().getClassName());
        Activity selection = Robolectric.buildActivity(Selection.class, launch).setup().get();
        assertTrue(selection.findViewById(R.id.duas).isShown());
        assertTrue(selection.findViewById(R.id.hadiths).isShown());
    }

    @Test
    public void ramadanStartsAndItsPdfOpens() throws Exception {
        Activity ramadan = Robolectric.buildActivity(Ramadan.class).setup().get();
        // Ramadan must have written nothing under the tag "message: " while starting; reading the
        // PDF's first byte confirms the asset is packaged.
        assertTrue(ShadowLog.getLogsForTag("message: ").isEmpty());
        assertEquals('%', ramadan.getAssets().open("ramdan.pdf").read());
    }
}
