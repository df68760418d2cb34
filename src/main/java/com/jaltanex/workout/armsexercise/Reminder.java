/*
 * Lets the user pick a time and a day for a reminder. The hour and minute fields start with the
 * current time. The Set button, or ticking the checkbox, stores the day in the "Details"
 * preferences and schedules a one-shot exact alarm that broadcasts the DISPLAY_NOTIFICATION
 * action. Unticking the checkbox cancels that alarm. Every path builds the same PendingIntent
 * (same action, category and request code 100), so a new alarm replaces an earlier one and cancel
 * finds it.
 */
package com.jaltanex.workout.armsexercise;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Reminder extends AppCompatActivity {

    TextView Txt_hour,Txt_min;
    EditText Edt_hour,Edt_min,Day;
    Button set;
    /**
     * Minutes from the moment the screen opened to the entered time, wrapped to 0..1439 for hours
     * 0-23 and minutes 0-59.
     */
    int min;
    CheckBox checkBox;

    /**
     * setExact needs API 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        Txt_hour = (TextView)findViewById(R.id.txt_hour);
        Txt_min = (TextView)findViewById(R.id.txt_min);
        Edt_hour = (EditText)findViewById(R.id.Edit_hour);
        Edt_min = (EditText)findViewById(R.id.Edit_min);
        set = (Button) findViewById(R.id.set);
        Day = (EditText)findViewById(R.id.day);
        checkBox= (CheckBox)findViewById(R.id.checkbox);


        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat Hour = new SimpleDateFormat("HH");
        SimpleDateFormat Min = new SimpleDateFormat("mm");
        // Puts the AM/PM marker after the minutes, beside the 24-hour hour in Txt_hour.
        SimpleDateFormat MinAmPm = new SimpleDateFormat("mm a");

        // Now is captured once, when the screen opens. The alarm offset is measured from this
        // moment and added to it, so waiting before the click does not delay the alarm.
        final String strMinAmPm = MinAmPm.format(calendar.getTime());
        final String strHour = Hour.format(calendar.getTime());
        final String strMin = Min.format(calendar.getTime());

        Txt_hour.setText(strHour);
        Txt_min.setText(strMinAmPm);


        SimpleDateFormat EdHour = new SimpleDateFormat("HH");
        SimpleDateFormat EdMin = new SimpleDateFormat("mm");

        String strHourEd = EdHour.format(calendar.getTime());
        String strMinEd = EdMin.format(calendar.getTime());

        // Prefilled with now, so pressing Set without edits gives min = 0 and an alarm at the
        // captured moment.
        Edt_hour.setText(strHourEd);
        Edt_min.setText(strMinEd);




        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String day = Day.getText().toString();
                // An empty day stops here: nothing is stored and no alarm is scheduled.
                if(day.isEmpty()){
                    Toast.makeText(Reminder.this,"Please Enter Day",Toast.LENGTH_SHORT).show();
                }else{

                    // commit() writes synchronously, so the day is stored even if the time below
                    // fails to parse.
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("Details", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                       editor.putString("Day", day);
                    editor.commit();


                String getEdtHour = Edt_hour.getText().toString();
                String getEdtMin = Edt_min.getText().toString();
                    try {

                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                        // Both strings use the same time-only pattern, so both parse onto the same
                        // date and only their times differ.
                        Date date1 = format.parse(strHour+":"+strMin);
                        Date date2 = format.parse(getEdtHour+":"+getEdtMin);

                        // time from now until the entered time
                        long mills = date2.getTime() - date1.getTime();

                        Log.v("Data1", ""+date1.getTime());
                        Log.v("Data2", ""+date2.getTime());

                        // Integer division truncates toward zero and Java's % keeps the sign. Now
                        // 21:30 and entered 07:15 gives mills = -51,300,000, Hours = -14 and Mins
                        // = -15. That makes min = -855, which wraps to 585, i.e. 9 h 45 min later.
                        int Hours = (int) (mills/(1000 * 60 * 60));
                        int Mins = (int) (mills/(1000*60)) % 60;

                        min = Hours*60+Mins;
                        // A time earlier than now is taken for that time tomorrow.
                        if (min < 0) min += 24 * 60;

                        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);


                        Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
                        notificationIntent.addCategory("android.intent.category.DEFAULT");

                        // FLAG_UPDATE_CURRENT reuses the PendingIntent that matches this action,
                        // category and request code 100, so setExact replaces any alarm already
                        // set from this screen rather than adding a second one.
                        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Cloned so that adding minutes leaves the captured calendar unchanged;
                        // after a failed parse the listener can run again from the same base time.
                        Calendar cal = (Calendar) calendar.clone();

                        cal.add(Calendar.MINUTE, min);

                        // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm fires
                        // once and does not repeat.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),broadcast);

                        Toast.makeText(Reminder.this,"Reminder Set",Toast.LENGTH_SHORT).show();
                        finish();

                    } catch (Exception e) {
                        // On a parse error no alarm is set, a toast asks for the time and the screen
                        // stays open.
                        e.printStackTrace();
                        Toast.makeText(Reminder.this,"Please Enter Time",Toast.LENGTH_SHORT).show();
                    }


}

                }

        });


        // On ticking, it runs the same store-and-schedule steps as the Set button.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    String day = Day.getText().toString();
                    if(day.isEmpty()){
                        if(checkBox.isChecked()){
                            // toggle() unticks the box, which runs this listener again with
                            // isChecked false. That cancel branch runs and shows "Reminder
                            // Removed" before the "Please Enter Day" toast.
                            checkBox.toggle();
                        }
                        Toast.makeText(Reminder.this,"Please Enter Day",Toast.LENGTH_SHORT).show();
                    }else{

                        SharedPreferences pref = getApplicationContext().getSharedPreferences("Details", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("Day", day);
                        editor.commit();


                        String getEdtHour = Edt_hour.getText().toString();
                        String getEdtMin = Edt_min.getText().toString();
                        try {

                            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                            Date date1 = format.parse(strHour+":"+strMin);
                            Date date2 = format.parse(getEdtHour+":"+getEdtMin);

                            // time from now until the entered time
                            long mills = date2.getTime() - date1.getTime();

                            Log.v("Data1", ""+date1.getTime());
                            Log.v("Data2", ""+date2.getTime());

                            int Hours = (int) (mills/(1000 * 60 * 60));
                            int Mins = (int) (mills/(1000*60)) % 60;

                            min = Hours*60+Mins;
                            // Same wrap as the Set button: a time earlier than now is moved to the
                            // next day.
                            if (min < 0) min += 24 * 60;

                            AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);


                            Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
                            notificationIntent.addCategory("android.intent.category.DEFAULT");

                            PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Calendar cal = (Calendar) calendar.clone();

                            cal.add(Calendar.MINUTE, min);

                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),broadcast);

                            Toast.makeText(Reminder.this,"Reminder Set",Toast.LENGTH_SHORT).show();
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Reminder.this,"Please Enter Time",Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                    // Checks the parameter, not the box, so the outer call above, which started
                    // with true, skips this branch. The saved day stays in the preferences after a
                    // cancel.
                    if(!isChecked)
                    {
                        Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
                        notificationIntent.addCategory("android.intent.category.DEFAULT");
                        // Built identically to the scheduling intent so that cancel matches it; if
                        // no alarm is pending, cancel has nothing to remove.
                        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        ((AlarmManager)getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
                        Toast.makeText(Reminder.this,"Reminder Removed",Toast.LENGTH_SHORT).show();
                    }

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
