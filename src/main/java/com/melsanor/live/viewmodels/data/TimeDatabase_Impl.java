/*
 * Room database implementation for the single table tb_time, which holds one duration row per
 * course type and course id. createOpenHelper gives a RoomOpenHelper a delegate for schema version
 * 1 that creates, drops and validates the table and runs the registered callbacks. It then builds
 * the SQLite helper from the configuration's factory. createInvalidationTracker watches tb_time,
 * and clearAllTables empties it inside a transaction.
 */
package com.melsanor.live.viewmodels.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class TimeDatabase_Impl extends TimeDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tb_time is observed; no shadow tables or views are involved, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_time");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_time`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction even when the DELETE throws; if
      // setTransactionSuccessful has not run, the delete is rolled back.
      super.endTransaction();
      // The checkpoint cursor is closed at once, and VACUUM runs only outside any enclosing
      // transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key on course_type and course_id allows one row per course, and
        // every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_time` (`course_type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`course_type`, `course_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below,
        // which compares the two when the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76ef1fc5cff05a1d09354f258353c859')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_time`");
        // Registered callbacks are told of the destructive migration only after the table is
        // dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before the user onOpen
        // callbacks run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbTime = new HashMap<String, TableInfo.Column>(3);
        // Primary key positions 1 and 2 match the PRIMARY KEY order in createAllTables; duration
        // has position 0, which means it is not part of the key.
        _columnsTbTime.put("course_type", new TableInfo.Column("course_type", "INTEGER", true, 1, null, 1));
        _columnsTbTime.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 2, null, 1));
        _columnsTbTime.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbTime = new TableInfo("tb_time", _columnsTbTime, _foreignKeysTbTime, _indicesTbTime);
        final TableInfo _existingTbTime = TableInfo.read(_db, "tb_time");
        // Any difference between the expected table and the one read from disk fails validation,
        // and the message lists both forms.
        if (! _infoTbTime.equals(_existingTbTime)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_time(com.melsanor.live.viewmodels.data.TimeEntry).\n"
                  + " Expected:\n" + _infoTbTime + "\n"
                  + " Found:\n" + _existingTbTime);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "76ef1fc5cff05a1d09354f258353c859", "26c28baf00c1a25045d42a59e46d91d5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
