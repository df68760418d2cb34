/*
 * Turns a fired reminder broadcast into a notification. It reads the day name stored under "Day"
 * in the "Details" preferences and posts it with the app name as title; tapping the notification
 * opens MainActivity.
 */
package com.jaltanex.workout.armsexercise;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the reminder that Reminder schedules and posts it as a notification naming the day.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With nothing stored the default is empty, so the text ends at "Workout reminder: ".
        String day = context.getSharedPreferences("Details", Context.MODE_PRIVATE).getString("Day", "");
        PendingIntent open = PendingIntent.getActivity(context, 100,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.day1)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Workout reminder: " + day)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 100 makes each new reminder replace one still showing instead of adding a
        // second.
        manager.notify(100, notification);
    }
}
