/*
 * Drives the app as a user would: a Selection button opens a list screen, and a row tap opens a
 * description screen. Each hop is followed through the package manager, so the manifest must
 * declare every activity involved. Each test starts with the static database handle cleared.
 */
package com.valdevel.ramadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void forgetDatabase() {
        DataBaseHelper.database = null;
    }

    /** Starts the activity that the package manager gives for the intent that {@code from} started. */
    private static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolves the intent the previous activity started as the system would, then builds that
        // activity with the same intent so its extras reach onCreate.
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity tapRow(Activity list, int listId, List<String> names, int row) throws Exception {
        ListView view = list.findViewById(listId);
        List<Object> shown = new ArrayList<>();
        // Reads every adapter item so the assert compares the whole shown list, order included,
        // with the expected names.
        for (int i = 0; i < view.getCount(); i++) {
            shown.add(view.getItemAtPosition(i));
        }
        assertEquals(names, shown);
        // Builds the row's view and passes row as both position and id, the same values a real tap
        // gives, since an ArrayAdapter's item id equals its position.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        return follow(list);
    }

    private static Activity tapOnSelection(int id) throws Exception {
        Activity selection = Robolectric.buildActivity(Selection.class).setup().get();
        selection.findViewById(id).performClick();
        return follow(selection);
    }

    @Test
    public void duaRowOpensItsPage() throws Exception {
        Activity list = tapOnSelection(R.id.duas);
        Activity page = tapRow(list, R.id.duaslist1,
                Arrays.asList("Breaking the fast", "Laylat al-Qadr", "Seeing the new moon"), 1);
        WebView web = page.findViewById(R.id.duadesc);
        assertEquals("file:///android_asset/dua1.html", shadowOf(web).getLastLoadedUrl());
        // Reading the first byte checks that the loaded asset is actually packaged.
        assertEquals('<', page.getAssets().open("dua1.html").read());
    }

    @Test
    public void hadithRowShowsItsText() throws Exception {
        Activity list = tapOnSelection(R.id.hadiths);
        Activity page = tapRow(list, R.id.hadithlist1, Arrays.asList("Fasting", "Suhoor", "Breaking the fast"), 1);
        assertEquals("Take the pre-dawn meal, for in it there is blessing.",
                ((TextView) page.findViewById(R.id.descTextView)).getText().toString());

        // Started with no "SelectedItem" extra, the hadith screen shows "Empty" rather than
        // failing.
        Activity empty = Robolectric.buildActivity(HadithDescription.class).setup().get();
        assertEquals("Empty", ((TextView) empty.findViewById(R.id.descTextView)).getText().toString());
    }
}
