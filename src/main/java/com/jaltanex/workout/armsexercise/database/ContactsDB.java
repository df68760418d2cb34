package com.jaltanex.workout.armsexercise.database;

/**
 * One row of the Days table, as getAllContactsDBs reads it.
 */
public class ContactsDB {

    private int id;
    private String day;
    private String progress;

    public void setId(int id) {
        this.id = id;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
