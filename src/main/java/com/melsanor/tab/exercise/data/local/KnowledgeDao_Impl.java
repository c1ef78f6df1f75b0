/*
 * Every write goes through a shared prepared statement or the insertion adapter inside a
 * transaction, and both reads go through queryOne, which maps the first cursor row to a
 * KnowledgeTable. Statements are built once in the constructor and reused, and execute and
 * queryOne release what they acquire in finally blocks.
 */
package com.melsanor.tab.exercise.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Written by hand in the form Room's compiler gives (see PaperDao_Impl): each method is one fixed
 * SQL statement on tb_knowledge with its values bound as parameters.
 */
public final class KnowledgeDao_Impl extends KnowledgeDao {
  private final RoomDatabase __db;

  /**
   * This adapter upserts: a row whose primary key already exists is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<KnowledgeTable> __insertionAdapterOfKnowledgeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKnowledgeBySubjectId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithPosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKnowledgeWithState;

  public KnowledgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKnowledgeTable = new EntityInsertionAdapter<KnowledgeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tbId of 0 into NULL so SQLite assigns a new autoincrement key; a
        // nonzero tbId, e.g. 5, replaces row 5.
        return "INSERT OR REPLACE INTO `tb_knowledge` (`tbId`,`id`,`subjectId`,`userId`,`parentId`,`count`,`level`,`answerNum`,`name`,`isContinue`,`timeIfContinue`,`isLock`,`position`,`parentPosition`,`answeredAll`,`submit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KnowledgeTable value) {
        // Bind positions follow the column order in the query above, and booleans become 1 or 0.
        stmt.bindLong(1, value.tbId);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.subjectId);
        bindText(stmt, 4, value.userId);
        stmt.bindLong(5, value.parentId);
        stmt.bindLong(6, value.count);
        stmt.bindLong(7, value.level);
        stmt.bindLong(8, value.answerNum);
        bindText(stmt, 9, value.name);
        stmt.bindLong(10, value.isContinue ? 1 : 0);
        stmt.bindLong(11, value.timeIfContinue);
        stmt.bindLong(12, value.isLock);
        stmt.bindLong(13, value.position);
        stmt.bindLong(14, value.parentPosition);
        stmt.bindLong(15, value.answeredAll ? 1 : 0);
        stmt.bindLong(16, value.submit ? 1 : 0);
      }
    };
    // Each shared statement is compiled once and reused through acquire and release.
    this.__preparedStmtOfDeleteKnowledgeBySubjectId = statement(__db, "DELETE FROM tb_knowledge WHERE subjectId=?");
    this.__preparedStmtOfUpdateKnowledgeWithPosition = statement(__db,
        "UPDATE tb_knowledge SET position=?, parentPosition=? WHERE subjectId=? AND id=?");
    this.__preparedStmtOfUpdateKnowledgeWithTime = statement(__db,
        "UPDATE tb_knowledge SET timeIfContinue=? WHERE subjectId=? AND id=?");
    this.__preparedStmtOfUpdateKnowledgeWithState = statement(__db,
        "UPDATE tb_knowledge SET timeIfContinue=?, position=?, parentPosition=?, answeredAll=?, submit=? WHERE subjectId=? AND id=?");
  }

  /**
   * Wraps a fixed SQL string as a reusable statement for execute.
   */
  static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return sql;
      }
    };
  }

  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    // SQLite's bindString does not accept null, so null is bound explicitly as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Binds the values in placeholder order (String as text, Boolean as 1 or 0, numbers as long)
   * and runs the shared statement in a transaction; the statement is released in every case.
   */
  static void execute(RoomDatabase db, SharedSQLiteStatement statement, Object... values) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < values.length; i++) {
      Object value = values[i];
      // null is caught together with String so it binds NULL instead of failing the Number cast
      // below.
      if (value instanceof String || value == null) {
        bindText(_stmt, i + 1, (String) value);
      } else if (value instanceof Boolean) {
        _stmt.bindLong(i + 1, (Boolean) value ? 1 : 0);
      } else {
        // Integer and Long both widen to long; a value of any other type would fail this cast.
        _stmt.bindLong(i + 1, ((Number) value).longValue());
      }
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      statement.release(_stmt);
    }
  }

  @Override
  public void insertKnowledge(KnowledgeTable knowledgeTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKnowledgeTable.insert(knowledgeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addKnowledgeList(List<KnowledgeTable> knowledgeTables) {
    // One transaction covers the whole list, so a failure part-way leaves none of the rows
    // inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKnowledgeTable.insert(knowledgeTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKnowledgeBySubjectId(long subjectId) {
    // Removes every row of the subject, whatever its id.
    execute(__db, __preparedStmtOfDeleteKnowledgeBySubjectId, subjectId);
  }

  @Override
  public void updateKnowledgeWithPosition(long subjectId, long id, int position, int parentPosition) {
    // The arguments follow the placeholders (position, parentPosition, then subjectId, id), not
    // the method's parameter order.
    execute(__db, __preparedStmtOfUpdateKnowledgeWithPosition, position, parentPosition, subjectId, id);
  }

  @Override
  public void updateKnowledgeWithTime(long subjectId, long id, long timeIfContinue) {
    execute(__db, __preparedStmtOfUpdateKnowledgeWithTime, timeIfContinue, subjectId, id);
  }

  @Override
  public void updateKnowledgeWithState(long subjectId, long id, long timeIfContinue, int position,
      int parentPosition, boolean answeredAll, boolean submit) {
    // answeredAll and submit go through execute's Boolean branch and are stored as 1 or 0.
    execute(__db, __preparedStmtOfUpdateKnowledgeWithState, timeIfContinue, position, parentPosition,
        answeredAll, submit, subjectId, id);
  }

  @Override
  public KnowledgeTable getLastKnowledge(long subjectId) {
    // Picks the newest row by tbId, which with autoincrement keys is the last one inserted for the
    // subject.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM tb_knowledge WHERE subjectId=? ORDER BY tbId DESC LIMIT 1", 1);
    _statement.bindLong(1, subjectId);
    return queryOne(_statement);
  }

  @Override
  public KnowledgeTable getKnowledgeById(long subjectId, long id) {
    // Uses the same newest-first ordering, so duplicate ids within a subject resolve to the latest
    // inserted row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM tb_knowledge WHERE subjectId=? AND id=? ORDER BY tbId DESC LIMIT 1", 2);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, id);
    return queryOne(_statement);
  }

  private KnowledgeTable queryOne(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result returns null, and the finally block still closes the cursor and releases
      // the pooled query.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final KnowledgeTable _result = new KnowledgeTable();
      // Columns are looked up by name, so their order in the table does not matter, but a missing
      // column throws.
      _result.tbId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "tbId"));
      _result.id = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
      _result.subjectId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId"));
      _result.userId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
      _result.parentId = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "parentId"));
      _result.count = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count"));
      _result.level = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "level"));
      _result.answerNum = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "answerNum"));
      _result.name = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name"));
      // Boolean columns are read as int, and any nonzero value counts as true.
      _result.isContinue = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isContinue")) != 0;
      _result.timeIfContinue = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue"));
      _result.isLock = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isLock"));
      _result.position = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "position"));
      _result.parentPosition = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition"));
      _result.answeredAll = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll")) != 0;
      _result.submit = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "submit")) != 0;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
