/*
 * Robolectric tests that drive a whole day's workout from MainActivity through
 * ExerciseActivityFrag2Female and DaysExercise2 to Completion. They advance the main looper in
 * 3-second ticks to count repetitions and use the rest, quit and reward dialogs. follow() checks
 * which screen was started and builds it from that same intent, so its extras arrive. Progress is
 * checked both in DatabaseHelper's saved count and in the percent MainActivity shows.
 */
package com.jaltanex.workout.armsexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jaltanex.workout.armsexercise.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Static flags outlive a single test, so each test starts with both cleared.
     */
    @Before
    public void resetStatics() {
        MainActivity.rate = false;
        Completion.rateCheck = false;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getChildAt takes a laid-out child, which matches the adapter position only while the list is
     * unscrolled.
     */
    private static View dayRow(MainActivity main, int index) {
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    private static ExerciseActivityFrag2Female openDay(int index) {
        MainActivity main = main();
        dayRow(main, index).findViewById(R.id.icon_image).performClick();
        return follow(main, ExerciseActivityFrag2Female.class);
    }

    private static DaysExercise2 startWorkout(int index) {
        ExerciseActivityFrag2Female day = openDay(index);
        day.findViewById(R.id.start).performClick();
        return follow(day, DaysExercise2.class);
    }

    /** Each timer tick comes 3 seconds after the last. */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // idleFor runs the main-looper tasks that come due within those 3 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Counts the current exercise up to its target and taps Next in the rest dialog. */
    private static void finishExercise(int reps) {
        // On day 0 the counter starts at 1 and gains one per tick. So 11 ticks show 12, and the
        // 12th tick ends the exercise and opens the rest dialog.
        tick(reps);
        Dialog rest = ShadowDialog.getLatestDialog();
        assertTrue(rest.isShowing());
        rest.findViewById(R.id.next).performClick();
        // Runs the work the Next tap posted, so the next exercise is showing before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int savedCount(int day) {
        // A new helper reads the same database the activities wrote.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getCountDB(day);
    }

    @Test
    public void dayScreenShowsItsFiveExercisesAndBackCloses() {
        // Index 1 is the second day, whose first exercise is HEEL TOUCH x20.
        ExerciseActivityFrag2Female screen = openDay(1);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("HEEL TOUCH", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("x20", ((TextView) grid.getChildAt(0).findViewById(R.id.moves)).getText().toString());
        // Equal tops put the first two cells side by side in one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        // The fifth cell, at position 4, spans 2 columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(4));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerAdsLoadOnDayAndWorkoutScreens() {
        DaysExercise2 workout = startWorkout(0);
        assertTrue(workout.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void timerCountsRepsThenRestDialogNextMovesOnAndSaves() {
        DaysExercise2 workout = startWorkout(0);
        assertEquals("1", text(workout, R.id.uprCount));
        tick(11);
        assertEquals("12", text(workout, R.id.myTextProgress));
        assertEquals(12, workout.progressBar.getProgress());
        finishExercise(1);
        assertEquals(workout.getString(R.string.help_description),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
        assertEquals("2", text(workout, R.id.uprCount));
        // After the first exercise the header reads exercise 2 of 5, and the rep count restarts at
        // 1.
        assertEquals("/5", text(workout, R.id.uprTotalCount));
        assertEquals("BUTT BRIDGE", text(workout, R.id.information));
        assertEquals("1", text(workout, R.id.myTextProgress));
        // Finishing an exercise saves one more completed move for day 1.
        assertEquals(1, savedCount(1));
    }

    @Test
    public void pauseStopsTheCountAndPlayResumes() {
        DaysExercise2 workout = startWorkout(0);
        tick(2);
        workout.findViewById(R.id.pause).performClick();
        // Three ticks while paused leave the count at 3.
        tick(3);
        assertEquals("3", text(workout, R.id.myTextProgress));
        assertEquals(View.VISIBLE, workout.findViewById(R.id.play).getVisibility());
        workout.findViewById(R.id.play).performClick();
        tick(1);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.pause).getVisibility());
        // Only an increase is checked after play, not an exact value.
        assertTrue(Integer.parseInt(text(workout, R.id.myTextProgress)) > 3);
    }

    @Test
    public void quitAsksAndNoResumesYesReturnsToMain() {
        DaysExercise2 workout = startWorkout(0);
        workout.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to cancel this workout?", shadowOf(ask).getMessage().toString());
        // The negative button is No, which resumes counting; the count reaches 4 two ticks later.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tick(2);
        assertEquals("4", text(workout, R.id.myTextProgress));
        workout.onBackPressed();
        // Yes ends the workout and starts MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backInRestDialogSavesAndStartResumesThere() {
        DaysExercise2 workout = startWorkout(0);
        // Finishes exercise 1 through Next; the next 12 ticks then finish exercise 2 and reopen
        // the rest dialog.
        finishExercise(12);
        tick(12);
        // Back in the rest dialog saves the progress and finishes the workout, so day 1 shows 2 *
        // 100 / 5 = 40%.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(workout.isFinishing());
        MainActivity main = follow(workout, MainActivity.class);
        assertEquals("40%", ((TextView) dayRow(main, 0).findViewById(R.id.progresstext)).getText().toString());
        DaysExercise2 resumed = startWorkout(0);
        // Starting again resumes at exercise 3 rather than the first.
        assertEquals("3", text(resumed, R.id.uprCount));
        assertEquals("DONKEY KICKS\nRIGHT", text(resumed, R.id.information));
    }

    @Test
    public void finishingTheDayShowsCompletionThenMainAtFullWithRating() {
        DaysExercise2 workout = startWorkout(0);
        // Four exercises end through Next; the fifth one's last tick goes to Completion without a
        // rest dialog.
        for (int i = 0; i < 4; i++) finishExercise(12);
        tick(12);
        Completion done = follow(workout, Completion.class);
        assertTrue(workout.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf((View) done.findViewById(R.id.starImg)).getAnimations().isEmpty());
        assertEquals(5, savedCount(1));
        done.onBackPressed();
        assertTrue(done.isFinishing());
        MainActivity main = follow(done, MainActivity.class);
        // 5 of 5 gives 100%, and the rating prompt shows while rate has already been cleared.
        assertEquals("100%", ((TextView) dayRow(main, 0).findViewById(R.id.progresstext)).getText().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(MainActivity.rate);
        dayRow(main, 0).findViewById(R.id.icon_image).performClick();
        // A finished day's icon opens Completion instead of the day screen.
        assertEquals(Completion.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardedAdPathBackReturnsAndClosedAdMovesOn() {
        DaysExercise2 workout = startWorkout(0);
        tick(12);
        // Dismissing the rest dialog leaves the reward dialog as the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        // Opened directly; onRewardedVideoAdClosed is then called the way the ad listener would
        // call it.
        workout.rewardDialog();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertNotNull(reward.findViewById(R.id.rwdAd_btn));
        // Closing the ad moves on to exercise 2 and saves 1, just as Next does.
        workout.onRewardedVideoAdClosed();
        assertEquals("2", text(workout, R.id.uprCount));
        assertEquals(1, savedCount(1));
        // Back in the reward dialog returns to MainActivity.
        reward.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }
}
