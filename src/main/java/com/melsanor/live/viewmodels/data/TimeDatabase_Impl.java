package com.melsanor.live.viewmodels.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.fg;
import unnamed.jg;
import unnamed.lf;
import unnamed.og;
import unnamed.pg;
import unnamed.qf;
import unnamed.vf;

/**
 * Database backing the single table tb_time, which holds one duration per course.
 */
@SuppressWarnings("unchecked")
public final class TimeDatabase_Impl extends TimeDatabase {

  @Override
  public qf createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new qf(this, _shadowTablesMap, _viewTables, "tb_time");
  }

  @Override
  public void clearAllTables() {
    // Deleting does blocking I/O, so it must not run on the main thread.
    super.assertNotMainThread();
    final og _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.k("DELETE FROM `tb_time`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction has ended, so the deleted rows are checkpointed out of the
      // WAL file; the query result is closed at once.
      _db.B("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Q()) {
        _db.k("VACUUM");
      }
    }
  }

  @Override
  public pg createOpenHelper(lf configuration) {
    final vf _openCallback = new vf(configuration, new vf.a(1) {
      @Override
      public void createAllTables(og _db) {
        // The composite primary key allows one row per pair of course_type and course_id.
        _db.k("CREATE TABLE IF NOT EXISTS `tb_time` (`course_type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`course_type`, `course_id`))");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed to vf below; change both together with the schema.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76ef1fc5cff05a1d09354f258353c859')");
      }

      @Override
      public void dropAllTables(og _db) {
        _db.k("DROP TABLE IF EXISTS `tb_time`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(og _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(og _db) {
        // Stored before the tracker and the callbacks see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(og _db) {
        fg.a(_db);
      }

      @Override
      public vf.b onValidateSchema(og _db) {
        final HashMap<String, jg.a> _columnsTbTime = new HashMap<String, jg.a>(3);
        // The numbers 1, 2 and 0 follow the order in PRIMARY KEY, with 0 for duration, which is
        // not part of the key.
        _columnsTbTime.put("course_type", new jg.a("course_type", "INTEGER", true, 1, null, 1));
        _columnsTbTime.put("course_id", new jg.a("course_id", "INTEGER", true, 2, null, 1));
        _columnsTbTime.put("duration", new jg.a("duration", "INTEGER", true, 0, null, 1));
        final HashSet<jg.b> _foreignKeysTbTime = new HashSet<jg.b>(0);
        final HashSet<jg.d> _indicesTbTime = new HashSet<jg.d>(0);
        final jg _infoTbTime = new jg("tb_time", _columnsTbTime, _foreignKeysTbTime, _indicesTbTime);
        final jg _existingTbTime = jg.a(_db, "tb_time");
        // Any difference between the expected and the found table fails validation, with both
        // descriptions in the message.
        if (! _infoTbTime.equals(_existingTbTime)) {
          return new vf.b(false, "tb_time(com.melsanor.live.viewmodels.data.TimeEntry).\n"
                  + " Expected:\n" + _infoTbTime + "\n"
                  + " Found:\n" + _existingTbTime);
        }
        return new vf.b(true, null);
      }

      @Override
      public void onPostMigrate(og _db) {
      }
    }, "76ef1fc5cff05a1d09354f258353c859", "26c28baf00c1a25045d42a59e46d91d5");
    final pg.b _sqliteConfig = pg.b.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final pg _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
