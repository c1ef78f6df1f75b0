/*
 * Keeps one process-wide Room database that init builds and get returns, and get returns null
 * until init has run.
 */
package com.melsanor.tab.exercise.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;


/**
 * The exercise module's local database (answers and progress kept on the device).
 */
public abstract class ExerciseDatabase extends RoomDatabase {

    private static volatile ExerciseDatabase instance;

    public static void init(Context context) {
        // Double-checked locking on the volatile field lets concurrent init calls build only one
        // instance. The application context keeps the database from holding on to an Activity.
        if (instance == null) {
            synchronized (ExerciseDatabase.class) {
                if (instance == null) {
                    // On a schema version change with no migrations, the tables are dropped and
                    // recreated, which loses the stored answers and progress.
                    instance = Room.databaseBuilder(context.getApplicationContext(), ExerciseDatabase.class,
                            "exercise.db").fallbackToDestructiveMigration().build();
                }
            }
        }
    }

    public static ExerciseDatabase get() {
        return instance;
    }

    public abstract PaperDao paperDao();

    public abstract QuestionDao questionDao();

    public abstract KnowledgeDao knowledgeDao();

    /**
     * Empties every table, off the main thread.
     */
    public static void deleteTable() {
        ExerciseDatabase database = instance;
        if (database != null) {
            // clearAllTables rejects the main thread, so it is queued on Room's query executor; if
            // init never ran, nothing happens.
            database.getQueryExecutor().execute(database::clearAllTables);
        }
    }
}
