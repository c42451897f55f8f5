/*
 * Checks DataBaseHelper against the bundled data: a first query leaves the database file on disk,
 * and the lookup methods return the expected text, or "Empty" when no row matches.
 */
package com.valdevel.ramadan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void queriesReadTheCopiedAsset() throws InterruptedException {
        // Clears the shared static handle so this test opens the database itself instead of
        // reusing one left by another test.
        DataBaseHelper.database = null;
        Context context = RuntimeEnvironment.getApplication();
        DataBaseHelper helper = new DataBaseHelper(context);

        helper.makeADummyQuery("Dua");
        assertTrue(context.getDatabasePath("hadiths.sql").isFile());

        assertEquals("1: Suhoor (description: Take the pre-dawn meal, for in it there is blessing.)",
                helper.getDescriptionFinal("Hadith", "Suhoor"));
        assertEquals("Empty", helper.getDescriptionFinal("Hadith", "No such name"));
        assertEquals("Seeing the new moon", helper.getDescription("name", "select id, name from Dua order by id"));
        String[] noRow = new String[1];
        // Runs on a daemon thread joined for at most 20 seconds, so a call that never returns
        // leaves noRow[0] null and fails the assert instead of hanging the run.
        Thread query = new Thread(() -> noRow[0] = helper.getDescription("name", "select id, name from Dua where id = -1"));
        query.setDaemon(true);
        query.start();
        query.join(20000);
        assertEquals("Empty", noRow[0]);
        assertEquals("Fasting is a shield.",
                helper.getDuaDescriptionFromTableWhereQuery("select description from Hadith where id = 0", "description"));
    }
}
