/*
 * Supplies the concrete database Room instantiates for ExerciseDatabase: it creates the four
 * tables, hands out one lazily built DAO of each kind, and clears or drops tables by walking a
 * single table list. The open helper ties schema version 2 and an identity string to the file. On
 * open, it lets the invalidation tracker watch the tables.
 */
package com.melsanor.tab.exercise.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the form Room's compiler gives (see PaperDao_Impl).
 */
public final class ExerciseDatabase_Impl extends ExerciseDatabase {

    /**
     * This one list drives the invalidation tracker, clearAllTables and dropAllTables, so a new
     * table must be added here as well as in createAllTables.
     */
    private static final String[] TABLES = {"tb_paper", "tb_question", "tb_option", "tb_knowledge"};
    private static final String IDENTITY_HASH = "exercise-2";

    /**
     * Volatile so the double-checked creation in each getter publishes a fully built DAO to other
     * threads.
     */
    private volatile PaperDao paperDao;
    private volatile QuestionDao questionDao;
    private volatile KnowledgeDao knowledgeDao;

    @Override
    public PaperDao paperDao() {
        if (paperDao == null) {
            // Locks on the database itself, so each DAO is built at most once and shared by all
            // callers.
            synchronized (this) {
                if (paperDao == null) {
                    paperDao = new PaperDao_Impl(this);
                }
            }
        }
        return paperDao;
    }

    @Override
    public QuestionDao questionDao() {
        if (questionDao == null) {
            synchronized (this) {
                if (questionDao == null) {
                    questionDao = new QuestionDao_Impl(this);
                }
            }
        }
        return questionDao;
    }

    @Override
    public KnowledgeDao knowledgeDao() {
        if (knowledgeDao == null) {
            synchronized (this) {
                if (knowledgeDao == null) {
                    knowledgeDao = new KnowledgeDao_Impl(this);
                }
            }
        }
        return knowledgeDao;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The maps are empty because there are no shadow tables and no views; only the plain
        // tables in TABLES are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. The deletes share one transaction, so either every table
        // is emptied or, on failure, none is.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // room_master_table is not in the list, so the stored identity survives clearing.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 2 is compared with the stored version when the file opens. A different version
        // with no migrations goes to the destructive fallback, which drops and recreates the
        // tables through the two methods below.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every table has an autoincrement tbId key alongside its own ids; answeredAll and
                // submit hold 0 or 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_paper` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `questionCount` INTEGER NOT NULL, `totalGrade` INTEGER NOT NULL, `paperName` TEXT, `totalTime` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `timeIfContinue` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parentPosition` INTEGER NOT NULL, `answeredAll` INTEGER NOT NULL, `submit` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_question` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` INTEGER NOT NULL, `knowledgeId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `stem` TEXT, `analysis` TEXT, `correctAnswer` TEXT, `selectedAnswer` TEXT, `singleTime` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `knowledge` TEXT, `chapterName` TEXT, `materialCount` INTEGER NOT NULL, `increment` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_option` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT, `subjectId` INTEGER NOT NULL, `knowledgeId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `val` TEXT, `opt` TEXT, `isSelected` INTEGER NOT NULL, `isAnalysis` INTEGER NOT NULL, `selectedState` INTEGER NOT NULL)");
                // This column list must match KnowledgeDao_Impl's insert statement and its cursor
                // reads, which address columns by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_knowledge` (`tbId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `subjectId` INTEGER NOT NULL, `userId` TEXT, `parentId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `level` INTEGER NOT NULL, `answerNum` INTEGER NOT NULL, `name` TEXT, `isContinue` INTEGER NOT NULL, `timeIfContinue` INTEGER NOT NULL, `isLock` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parentPosition` INTEGER NOT NULL, `answeredAll` INTEGER NOT NULL, `submit` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity string so that later opens can compare it with
                // IDENTITY_HASH.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeps the opened handle and sets up the invalidation tracker on it, which the
                // tracker needs before it can observe TABLES.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The factory opens the file named in the configuration with this callback, so creation,
        // upgrade and open all go through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openCallback).build());
    }
}
