/*
 * Home screen that lists the workout days, each with a completion percent. On create it seeds one
 * Days row per day if the table is empty. It then divides each day's saved count from
 * DatabaseHelper by that day's total from ExerciseActivityFrag2Female and hands images and
 * percents to RecyclerViewAdapter. Buttons open Reminder and PrivacyPolicy, and a true static rate
 * flag is cleared and turned into a one-time rating prompt.
 */
package com.jaltanex.workout.armsexercise;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltanex.workout.armsexercise.database.DatabaseHelper;

public class MainActivity extends AppCompatActivity {

    /**
     * Read only in onCreate, which resets it, so the prompt shows once each time it is set.
     */
    public static boolean rate = false;
    public static int Dayscounter = 0;
    RecyclerView recyclerView;
    /**
     * The array length sets how many days are listed, seeded and scored; index i is day i + 1.
     */
    Integer[] images = {R.drawable.day1, R.drawable.day2, R.drawable.day3};
    private DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new DatabaseHelper(this);
        // One Days row per day, added once: updateCountDB only changes rows that exist.
        if (db.getAllContactsDBs().isEmpty()) {
            for (int day = 1; day <= images.length; day++) {
                db.insertStart(day, 0);
            }
        }
        // allMoves[i] is the total for day i + 1 and must have at least as many entries as images.
        int[] allMoves = new ExerciseActivityFrag2Female().getAllMoves();
        int[] proArray = new int[images.length];
        for (int i = 0; i < images.length; i++) {
            // Multiplying before dividing keeps the integer percent: 2 saved of 5 moves gives 2 *
            // 100 / 5 = 40, where 2 / 5 * 100 would give 0.
            proArray[i] = db.getCountDB(i + 1) * 100 / allMoves[i];
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerViewAdapter(this, images, proArray));

        findViewById(R.id.reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Reminder.class));
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
            }
        });

        if (rate) {
            rate = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Enjoying the workout? Please rate the app.");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                }
            });
            builder.setNegativeButton("No", null);
            builder.create().show();
        }
    }
}
