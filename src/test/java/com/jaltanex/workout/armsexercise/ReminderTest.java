/*
 * Robolectric tests of the Reminder screen, opened the way MainActivity's reminder control opens
 * it. Set with a day and hour should schedule an RTC_WAKEUP alarm at that hour and the shown
 * minute, store the day under "Details"/"Day", show a toast and finish; an empty day only shows a
 * toast. Expected trigger times come from the hour the screen shows on opening, which the helpers
 * treat as the current hour. Firing the alarm checks the notification that AlarmReceiver posts.
 */
package com.jaltanex.workout.armsexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, used to peek at what the screen scheduled or cancelled.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private static Reminder openReminder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.reminder).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Reminder.class, next).setup().get();
    }

    private static int shownHour(Reminder reminder) {
        return Integer.parseInt(((TextView) reminder.findViewById(R.id.txt_hour)).getText().toString());
    }

    /** Enters day and hour, keeps the shown minute, taps Set and gives the minutes it should add to now. */
    private static int set(Reminder reminder, String day, int hour) {
        ((EditText) reminder.findViewById(R.id.day)).setText(day);
        ((EditText) reminder.findViewById(R.id.Edit_hour)).setText(String.format("%02d", hour));
        reminder.findViewById(R.id.set).performClick();
        // The minute is left as shown, so only hours differ: shown 22 and entered 1 gives (1 - 22
        // + 24) % 24 = 3, so 180 minutes. Adding 24 keeps a negative difference from staying
        // negative under %.
        return (hour - shownHour(reminder) + 24) % 24 * 60;
    }

    private void assertScheduledIn(int minutes) {
        long expected = Calendar.getInstance().getTimeInMillis() + minutes * 60000L;
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The 90-second margin leaves room for seconds already gone in the current minute and for
        // the test's own run time.
        assertTrue(alarm.triggerAtTime + " vs " + expected, Math.abs(alarm.triggerAtTime - expected) < 90000);
    }

    @Test
    public void setSchedulesTheAlarmAndStoresTheDay() {
        Reminder reminder = openReminder();
        int minutes = set(reminder, "Monday", (shownHour(reminder) + 1) % 24);
        assertScheduledIn(minutes);
        // A null default makes a missing key fail rather than match.
        assertEquals("Monday", app.getSharedPreferences("Details", Context.MODE_PRIVATE).getString("Day", null));
        assertEquals("Reminder Set", ShadowToast.getTextOfLatestToast());
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void emptyDaySetsNothing() {
        Reminder reminder = openReminder();
        set(reminder, "", 10);
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Please Enter Day", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twelveOClockIsNotTakenForMidnight() {
        Reminder reminder = openReminder();
        // With shown hour 9, entering 12 expects 180 minutes, while a midnight reading would land
        // 900 minutes out; 13 is used when 12 is already shown.
        assertScheduledIn(set(reminder, "Monday", shownHour(reminder) == 12 ? 13 : 12));
    }

    @Test
    public void anEarlierTimeIsSetForTheNextDay() {
        Reminder reminder = openReminder();
        // One hour before the shown hour, e.g. 8 when 9 is shown, expects (8 - 9 + 24) % 24 = 23
        // hours, which is 1380 minutes on the next day.
        assertScheduledIn(set(reminder, "Monday", (shownHour(reminder) + 23) % 24));
    }

    @Test
    public void firedAlarmPostsANotificationNamingTheDay() throws Exception {
        set(openReminder(), "Friday", 10);
        // send() fires the alarm's PendingIntent directly; the broadcast reaches the receiver only
        // when the main looper runs, hence idle().
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).contains("Friday"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void checkingSetsAndUncheckingCancels() {
        Reminder reminder = openReminder();
        ((EditText) reminder.findViewById(R.id.day)).setText("Monday");
        CheckBox box = reminder.findViewById(R.id.checkbox);
        // Checking the box alone schedules the alarm, with no Set tap, for about now: the shown
        // hour and minute.
        box.setChecked(true);
        assertScheduledIn(0);
        box.setChecked(false);
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals("Reminder Removed", ShadowToast.getTextOfLatestToast());
    }
}
