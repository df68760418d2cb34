/*
 * Checks DatabaseHelper on a fresh Robolectric database: a day with no row reads 0, and
 * updateCountDB(count, day) parses the day text and returns the number of rows changed.
 */
package com.jaltanex.workout.armsexercise.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void getCountDBGivesZeroForADayWithNoRow() {
        assertEquals(0, db.getCountDB(2));
    }

    @Test
    public void updateCountDBMatchesTheParsedDayAndGivesRowsChanged() {
        db.insertStart(7, 0);
        // "07" parses to 7, so the text need not match exactly, while "seven" matches nothing.
        assertEquals(1, db.updateCountDB("3", "07"));
        assertEquals(3, db.getCountDB(7));
        assertEquals(0, db.updateCountDB("3", "8"));
        assertEquals(0, db.updateCountDB("3", "seven"));
    }
}
