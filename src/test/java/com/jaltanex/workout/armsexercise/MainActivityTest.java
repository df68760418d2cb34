package com.jaltanex.workout.armsexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsThreeDaysAtZeroAndOpensTheTappedDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView days = main.findViewById(R.id.recyclerView);
        assertEquals(3, days.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("0%", ((TextView) days.getChildAt(i).findViewById(R.id.progresstext)).getText().toString());
        }
        days.getChildAt(0).findViewById(R.id.icon_image).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciseActivityFrag2Female.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ExerciseActivityFrag2Female.position);
    }

    @Test
    public void privacyControlShowsThePolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.privacy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, next).setup().get();
        String text = ((TextView) policy.findViewById(R.id.privacy_policy)).getText().toString();
        assertTrue(text, text.contains("General Data Protection Regulation"));
    }
}
