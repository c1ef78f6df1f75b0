/*
 * Implements the paper-table access against a RoomDatabase, with one insert adapter and three
 * shared statements built once in the constructor and reused on every call. Each write runs inside
 * a database transaction that is committed only when the statement returns without throwing. Each
 * shared statement is acquired, bound, executed and released in that order. The two reads bind a
 * pooled RoomSQLiteQuery, copy the 15 columns of each row into a new PaperItem by column name, and
 * release the cursor and the query in finally blocks. Every method first asserts that it is not
 * inside a suspending transaction.
 */
package com.melsanor.tab.exercise.data.local;

import android.database.Cursor;

import com.melsanor.tab.exercise.data.PaperItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaperDao_Impl extends PaperDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for tb_paper together with the binding of one PaperItem
   * to its 15 placeholders.
   */
  private final EntityInsertionAdapter<PaperItem> __insertionAdapterOfPaperItem;

  /**
   * Cached compiled UPDATE; each acquire() in a method is paired with a release() in its finally
   * block so that the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperWithTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperWithIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaperById;

  public PaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaperItem = new EntityInsertionAdapter<PaperItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of a tbId of 0, so the database chooses the key. A
        // nonzero tbId is written as given and, with OR REPLACE, overwrites any row it clashes
        // with.
        return "INSERT OR REPLACE INTO `tb_paper` (`tbId`,`subjectId`,`paperId`,`questionCount`,`totalGrade`,`paperName`,`totalTime`,`count`,`status`,`isLock`,`timeIfContinue`,`position`,`parentPosition`,`answeredAll`,`submit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperItem value) {
        // Placeholder numbers follow the column list in createQuery, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getPaperId());
        stmt.bindLong(4, value.getQuestionCount());
        stmt.bindLong(5, value.getTotalGrade());
        // paperName is the only field that gets a null check; every other field goes through
        // bindLong.
        if (value.getPaperName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaperName());
        }
        stmt.bindLong(7, value.getTotalTime());
        stmt.bindLong(8, value.getCount());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getIsLock());
        stmt.bindLong(11, value.getTimeIfContinue());
        stmt.bindLong(12, value.getPosition());
        stmt.bindLong(13, value.getParentPosition());
        final int _tmp;
        // Booleans are stored as 1 or 0, and the reads turn any nonzero value back into true.
        _tmp = value.isAnsweredAll() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSubmit() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    this.__preparedStmtOfUpdatePaperWithTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The submit != 1 filter keeps the stored time of a submitted paper; the update then
        // matches zero rows and raises no error.
        final String _query = "UPDATE tb_paper SET timeIfContinue=? WHERE subjectId=? AND paperId=? AND submit != 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaperWithIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the time update there is no submit filter here, so position changes apply to
        // submitted papers too.
        final String _query = "UPDATE tb_paper SET position=?, parentPosition=? WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaperById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_paper WHERE subjectId=? AND paperId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPaper(PaperItem paperItem) {
    // Fails before any transaction is opened if it is called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, the endTransaction in finally rolls the insert back, so
      // an exception from insert leaves the table unchanged.
      __insertionAdapterOfPaperItem.insert(paperItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaperWithTime(long subjectId, long paperId, long timeIfContinue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperWithTime.acquire();
    // Bind order follows the placeholders, time first and then the two WHERE ids. For example,
    // subjectId 3, paperId 42 and time 900 write timeIfContinue=900 where subjectId=3 and
    // paperId=42.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeIfContinue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in finally, so the statement is returned for reuse
      // even when the update threw.
      __preparedStmtOfUpdatePaperWithTime.release(_stmt);
    }
  }

  @Override
  public void updatePaperWithIndex(long subjectId, long paperId, int position, int parentPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperWithIndex.acquire();
    int _argIndex = 1;
    // The int positions are widened to long for binding, and the two WHERE ids follow them as
    // placeholders 3 and 4.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, parentPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperWithIndex.release(_stmt);
    }
  }

  @Override
  public void deletePaperById(long subjectId, long paperId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaperById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paperId);
    __db.beginTransaction();
    try {
      // Deletes every row that has both ids, which may be zero rows or several; the affected count
      // is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaperById.release(_stmt);
    }
  }

  @Override
  public PaperItem getPaperById(long subjectId, long paperId) {
    final String _sql = "SELECT * FROM tb_paper  WHERE subjectId=? AND paperId=?";
    // Takes a pooled query sized for two arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and a missing column
      // throws instead of reading a wrong slot.
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfTotalGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGrade");
      final int _cursorIndexOfPaperName = CursorUtil.getColumnIndexOrThrow(_cursor, "paperName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      final PaperItem _result;
      // Only the first row is read, so any further rows sharing both ids are ignored; with no row
      // at all the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PaperItem();
        _result.setTbId(_cursor.getLong(_cursorIndexOfTbId));
        _result.setSubjectId(_cursor.getLong(_cursorIndexOfSubjectId));
        _result.setPaperId(_cursor.getLong(_cursorIndexOfPaperId));
        _result.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _result.setTotalGrade(_cursor.getInt(_cursorIndexOfTotalGrade));
        _result.setPaperName(_cursor.getString(_cursorIndexOfPaperName));
        _result.setTotalTime(_cursor.getInt(_cursorIndexOfTotalTime));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setIsLock(_cursor.getInt(_cursorIndexOfIsLock));
        _result.setTimeIfContinue(_cursor.getLong(_cursorIndexOfTimeIfContinue));
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.setParentPosition(_cursor.getInt(_cursorIndexOfParentPosition));
        final boolean _tmpAnsweredAll;
        // Any nonzero stored value reads as true, so a stored 1 or 2 both give answeredAll true.
        _tmpAnsweredAll = _cursor.getInt(_cursorIndexOfAnsweredAll) != 0;
        _result.setAnsweredAll(_tmpAnsweredAll);
        final boolean _tmpSubmit;
        _tmpSubmit = _cursor.getInt(_cursorIndexOfSubmit) != 0;
        _result.setSubmit(_tmpSubmit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaperItem> getPaperListBySubjectId(long subjectId) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM tb_paper WHERE subjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbId");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "paperId");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfTotalGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGrade");
      final int _cursorIndexOfPaperName = CursorUtil.getColumnIndexOrThrow(_cursor, "paperName");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
      final int _cursorIndexOfTimeIfContinue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIfContinue");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPosition");
      final int _cursorIndexOfAnsweredAll = CursorUtil.getColumnIndexOrThrow(_cursor, "answeredAll");
      final int _cursorIndexOfSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "submit");
      // The list is pre-sized to the row count; a subject with no rows yields an empty list, not
      // null.
      final List<PaperItem> _result = new ArrayList<PaperItem>(_cursor.getCount());
      // Starting from before the first row, moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final PaperItem _item;
        _item = new PaperItem();
        _item.setTbId(_cursor.getLong(_cursorIndexOfTbId));
        _item.setSubjectId(_cursor.getLong(_cursorIndexOfSubjectId));
        _item.setPaperId(_cursor.getLong(_cursorIndexOfPaperId));
        _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _item.setTotalGrade(_cursor.getInt(_cursorIndexOfTotalGrade));
        _item.setPaperName(_cursor.getString(_cursorIndexOfPaperName));
        _item.setTotalTime(_cursor.getInt(_cursorIndexOfTotalTime));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setIsLock(_cursor.getInt(_cursorIndexOfIsLock));
        _item.setTimeIfContinue(_cursor.getLong(_cursorIndexOfTimeIfContinue));
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _item.setParentPosition(_cursor.getInt(_cursorIndexOfParentPosition));
        final boolean _tmpAnsweredAll;
        _tmpAnsweredAll = _cursor.getInt(_cursorIndexOfAnsweredAll) != 0;
        _item.setAnsweredAll(_tmpAnsweredAll);
        final boolean _tmpSubmit;
        _tmpSubmit = _cursor.getInt(_cursorIndexOfSubmit) != 0;
        _item.setSubmit(_tmpSubmit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
