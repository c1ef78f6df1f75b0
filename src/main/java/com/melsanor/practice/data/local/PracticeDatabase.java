package com.melsanor.practice.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melsanor.tab.exercise.data.local.KnowledgeDao;


/**
 * The practice module's local database (answers and progress kept on the device).
 */
public abstract class PracticeDatabase extends RoomDatabase {

    private static volatile PracticeDatabase instance;

    public static void init(Context context) {
        if (instance == null) {
            synchronized (PracticeDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PracticeDatabase.class,
                            "practice.db").fallbackToDestructiveMigration().build();
                }
            }
        }
    }

    public static PracticeDatabase get() {
        return instance;
    }

    /** The subject's current practice item chosen on the "my practice" home. */
    public abstract KnowledgeDao knowledgeDao();

    /**
     * Empties every table, off the main thread.
     */
    public static void deleteTable() {
        PracticeDatabase database = instance;
        if (database != null) {
            database.getQueryExecutor().execute(database::clearAllTables);
        }
    }
}
