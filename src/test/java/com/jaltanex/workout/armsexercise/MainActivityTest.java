/*
 * Robolectric tests of the home screen. They check for three day rows at 0%, and that a tap on a
 * day's icon opens ExerciseActivityFrag2Female with its static position set to the row index. They
 * also check that each rebound row shows its own saved percent, and that the privacy control opens
 * a policy mentioning the General Data Protection Regulation. Each build calls setup(), which runs
 * onCreate, so rows are seeded before any assertion.
 */
package com.jaltanex.workout.armsexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.workout.armsexercise.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsThreeDaysAtZeroAndOpensTheTappedDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView days = main.findViewById(R.id.recyclerView);
        assertEquals(3, days.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Freshly seeded rows hold count 0, hence "0%".
            assertEquals("0%", ((TextView) days.getChildAt(i).findViewById(R.id.progresstext)).getText().toString());
        }
        days.getChildAt(0).findViewById(R.id.icon_image).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciseActivityFrag2Female.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ExerciseActivityFrag2Female.position);
    }

    @Test
    public void reboundRowsShowTheirOwnProgress() {
        // This first build only seeds the Days rows, since updateCountDB changes existing rows
        // only.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The arguments are count then day, so day 1's count becomes 2.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).updateCountDB("2", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView days = main.findViewById(R.id.recyclerView);
        // Binding position 0 again checks that the adapter reads that row's own percent rather
        // than a value left by another row.
        days.getAdapter().bindViewHolder(days.findViewHolderForAdapterPosition(0), 0);
        for (int i = 0; i < 3; i++) {
            View row = days.findViewHolderForAdapterPosition(i).itemView;
            // 2 of day 1's 5 moves is 40%; the other days stay at 0.
            int percent = i == 0 ? 40 : 0;
            assertEquals(percent + "%", ((TextView) row.findViewById(R.id.progresstext)).getText().toString());
            assertEquals(percent, ((ProgressBar) row.findViewById(R.id.progressBarMain)).getProgress());
        }
    }

    @Test
    public void privacyControlShowsThePolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.privacy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        String text = ((TextView) policy.findViewById(R.id.privacy_policy)).getText().toString();
        // Passing the text as the message shows the policy's actual wording if the check fails.
        assertTrue(text, text.contains("General Data Protection Regulation"));
    }
}
