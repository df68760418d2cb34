package com.jaltanex.workout.armsexercise.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single table Days. Every column except id is TEXT, so the numbers in it are stored and matched
 * as strings.
 */
public class DatabaseHelper  extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "names_db";





    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        String contact = "CREATE TABLE Days(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Day TEXT,progress TEXT,count TEXT,percentage TEXT);";
        db.execSQL(contact);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS Days");

        // Create tables again
        onCreate(db);
    }

    // Database Helper Functions
public long insertContactsDB(String day, String name,String number) {
    try {

        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // `id` will be inserted automatically.
        // no need to add it
        values.put("Day", day);
        // The name argument goes into progress and number into percentage; count stays null.
        values.put("progress", name);
        values.put("percentage", number);

        // insert row
        db.insert("Days", null, values);

        // close db connection
        db.close();
    }catch (Exception e){
        e.printStackTrace();
    }
    // Always returns 0; the inserted row id is not passed back.
    return 0;
}

    /**
     * Nothing makes Day unique, so each call adds a row. Readers that take the first match see the
     * oldest one.
     */
    public long insertStart(int day,int count) {

        try {

            // get writable database as we want to write data
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            // `id` will be inserted automatically.
            // no need to add it
            values.put("Day", day);
            values.put("count", count);


            // insert row
            db.insert("Days", null, values);

            // close db connection
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public int getCountDB(int  day) {

        int count_final =0;
        try {

            // get readable database as we are not inserting anything
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.query("Days",
                    new String[] { "count"},
                    "Day=?",
                    new String[] { day+"" }, null, null, null);

            // With no matching row the cursor is closed and 0 returned. The catch also returns 0
            // for a null or non-numeric count.
            if (cursor != null && !cursor.moveToFirst()) {
                cursor.close();
                return count_final;
            }

            String count = cursor.getString(cursor.getColumnIndex("count"));

            // close the cursor
            cursor.close();
            count_final = Integer.parseInt(count);
        }catch (Exception e){
            e.printStackTrace();
        }


        return  count_final;
    }


    /**
     * Arguments are (count, day), the reverse of updateMainCountDB. The day is parsed and
     * re-formatted, so "07" matches the stored "7". Returns the number of rows changed, or 0 on a
     * non-numeric day.
     */
    public int updateCountDB(String count,String day) {
        int id = 0;
        try {

            // get writable database as we want to write data
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("count", count);

// updating row
            id = db.update("Days", values, "Day = ?",
                    new String[]{String.valueOf(Integer.parseInt(day))});
            }catch (Exception e){
            e.printStackTrace();
        }
return id;
    }

    /**
     * Only id, Day and progress are copied into each object. An empty table gives an empty list.
     */
    public List<ContactsDB> getAllContactsDBs() {
        List<ContactsDB> names = new ArrayList<ContactsDB>();
        String selectQuery = "SELECT  * FROM Days" ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContactsDB name = new ContactsDB();
                name.setId(cursor.getInt(cursor.getColumnIndex("id")));
                name.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                name.setProgress(cursor.getString(cursor.getColumnIndex("progress")));
                // adding to list
                names.add(name);
            } while (cursor.moveToNext());
        }

        // close the cursor and the db connection
        cursor.close();
        db.close();

        // return list
        return names;
    }

    /**
     * Arguments are (day, count). Always returns 0, whatever the update changed.
     */
    public int updateMainCountDB(String day,String count) {
        int id = 0;
        try {

            // get writable database as we want to write data
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("count", count);

// updating row
             db.update("Days", values, "Day = ?",
                    new String[]{String.valueOf(Integer.parseInt(day))});
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }
}
