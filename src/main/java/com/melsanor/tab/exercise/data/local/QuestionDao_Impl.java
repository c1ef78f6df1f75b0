/*
 * Stores and reads a question bank's questions (tb_question) and their options (tb_option) for the
 * practice screens. Whole lists are written through two insertion adapters inside a transaction.
 * Deletes and single-column updates each run one of the shared statements prepared in the
 * constructor, passing their values to the execute helper in placeholder order. Reads build a
 * query per call, map each cursor row to a new item, then release the query. Questions and options
 * are kept by separate calls, so a caller that stores or clears a question set makes one call for
 * each table.
 */
package com.melsanor.tab.exercise.data.local;

import static com.melsanor.tab.exercise.data.local.KnowledgeDao_Impl.bindText;
import static com.melsanor.tab.exercise.data.local.KnowledgeDao_Impl.execute;
import static com.melsanor.tab.exercise.data.local.KnowledgeDao_Impl.statement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melsanor.tab.exercise.data.OptionsItem;
import com.melsanor.tab.exercise.data.QuestionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form Room's compiler gives (see PaperDao_Impl): each method is one fixed
 * SQL statement on tb_question or tb_option with its values bound as parameters. Rows read back in
 * the order they were stored.
 */
public final class QuestionDao_Impl extends QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionItem> __insertionAdapterOfQuestionItem;

  private final EntityInsertionAdapter<OptionsItem> __insertionAdapterOfOptionsItem;

  /**
   * Each is prepared once here and reused by every call; each holds one fixed SQL string whose
   * placeholders are filled per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsBySubjectId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionsBySubjectId;
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionsByPaperIds;
  private final SharedSQLiteStatement __preparedStmtOfDeleteOptionsByPaperIds;
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperQuestionWithTime;
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaperQuestionWithAnswer;
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithFavorite;
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithTime;
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionWithAnswer;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionItem = new EntityInsertionAdapter<QuestionItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a tbId of 0 into NULL, so the database assigns the row key. With OR
        // REPLACE, a row that clashes with an existing key or unique value replaces the old row
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `tb_question` (`tbId`,`subjectId`,`knowledgeId`,`paperId`,`questionId`,`parentId`,`type`,`stem`,`analysis`,`correctAnswer`,`selectedAnswer`,`singleTime`,`difficulty`,`isFavorite`,`isLock`,`knowledge`,`chapterName`,`materialCount`,`increment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionItem value) {
        // Each index must match the column's place in the INSERT list above: 1 is tbId and 19 is
        // increment. Adding or moving a column means renumbering both the list and these calls.
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getKnowledgeId());
        stmt.bindLong(4, value.getPaperId());
        stmt.bindLong(5, value.getQuestionId());
        stmt.bindLong(6, value.getParentId());
        stmt.bindLong(7, value.getType());
        bindText(stmt, 8, value.getStem());
        bindText(stmt, 9, value.getAnalysis());
        bindText(stmt, 10, value.getCorrectAnswer());
        bindText(stmt, 11, value.getSelectedAnswer());
        stmt.bindLong(12, value.getSingleTime());
        stmt.bindLong(13, value.getDifficulty());
        stmt.bindLong(14, value.getIsFavorite());
        stmt.bindLong(15, value.getIsLock());
        bindText(stmt, 16, value.getKnowledge());
        bindText(stmt, 17, value.getChapterName());
        stmt.bindLong(18, value.getMaterialCount());
        stmt.bindLong(19, value.getIncrement());
      }
    };
    this.__insertionAdapterOfOptionsItem = new EntityInsertionAdapter<OptionsItem>(__db) {
      @Override
      public String createQuery() {
        // Same key rule as tb_question: a tbId of 0 lets the database pick the key.
        return "INSERT OR REPLACE INTO `tb_option` (`tbId`,`subjectId`,`knowledgeId`,`paperId`,`questionId`,`val`,`opt`,`isSelected`,`isAnalysis`,`selectedState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionsItem value) {
        stmt.bindLong(1, value.getTbId());
        stmt.bindLong(2, value.getSubjectId());
        stmt.bindLong(3, value.getKnowledgeId());
        stmt.bindLong(4, value.getPaperId());
        stmt.bindLong(5, value.getQuestionId());
        bindText(stmt, 6, value.getVal());
        bindText(stmt, 7, value.getOpt());
        // Booleans are stored as 1 or 0, and getOptionsList reads any nonzero value back as true.
        stmt.bindLong(8, value.isSelected() ? 1 : 0);
        stmt.bindLong(9, value.isAnalysis() ? 1 : 0);
        stmt.bindLong(10, value.getSelectedState());
      }
    };
    // Subject-wide deletes touch only the named table. deleteQuestionsBySubjectId leaves that
    // subject's rows in tb_option until deleteOptionsBySubjectId runs as well.
    __preparedStmtOfDeleteQuestionsBySubjectId = statement(__db, "DELETE FROM tb_question WHERE subjectId=?");
    __preparedStmtOfDeleteOptionsBySubjectId = statement(__db, "DELETE FROM tb_option WHERE subjectId=?");
    // Paper deletes need both subjectId and paperId to match, so rows with the same paperId under
    // another subject are kept.
    __preparedStmtOfDeleteQuestionsByPaperIds = statement(__db, "DELETE FROM tb_question WHERE subjectId=? AND paperId=?");
    __preparedStmtOfDeleteOptionsByPaperIds = statement(__db, "DELETE FROM tb_option WHERE subjectId=? AND paperId=?");
    // Paper updates find the question by subjectId, paperId and questionId. The knowledge updates
    // below use knowledgeId in place of paperId, so a change made through one kind does not reach
    // a copy of the question stored under the other.
    __preparedStmtOfUpdatePaperQuestionWithTime = statement(__db,
        "UPDATE tb_question SET singleTime=? WHERE subjectId=? AND paperId=? AND questionId=?");
    __preparedStmtOfUpdatePaperQuestionWithAnswer = statement(__db,
        "UPDATE tb_question SET selectedAnswer=? WHERE subjectId=? AND paperId=? AND questionId=?");
    // Favorite is matched on subjectId and questionId alone, so it changes every stored copy of
    // that question in the subject, whichever paper or knowledge item it was saved under.
    __preparedStmtOfUpdateQuestionWithFavorite = statement(__db,
        "UPDATE tb_question SET isFavorite=? WHERE subjectId=? AND questionId=?");
    __preparedStmtOfUpdateQuestionWithTime = statement(__db,
        "UPDATE tb_question SET singleTime=? WHERE subjectId=? AND knowledgeId=? AND questionId=?");
    __preparedStmtOfUpdateQuestionWithAnswer = statement(__db,
        "UPDATE tb_question SET selectedAnswer=? WHERE subjectId=? AND knowledgeId=? AND questionId=?");
  }

  @Override
  public void addQuestionList(List<QuestionItem> questionList) {
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, and none of the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionItem.insert(questionList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path; otherwise the database is left inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  /**
   * A question without options (short answer, material) passes null: nothing is written.
   */
  @Override
  public void addOptionList(List<OptionsItem> optionsList) {
    if (optionsList == null) {
      return;
    }
    // An empty list still opens and commits a transaction that writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOptionsItem.insert(optionsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOptionsBySubjectId(long subjectId) {
    execute(__db, __preparedStmtOfDeleteOptionsBySubjectId, subjectId);
  }

  @Override
  public void deleteQuestionsBySubjectId(long subjectId) {
    execute(__db, __preparedStmtOfDeleteQuestionsBySubjectId, subjectId);
  }

  @Override
  public void deleteOptionsByPaperIds(long subjectId, long paperId) {
    execute(__db, __preparedStmtOfDeleteOptionsByPaperIds, subjectId, paperId);
  }

  @Override
  public void deleteQuestionsByPaperIds(long subjectId, long paperId) {
    execute(__db, __preparedStmtOfDeleteQuestionsByPaperIds, subjectId, paperId);
  }

  @Override
  public void updatePaperQuestionWithTime(long subjectId, long paperId, long questionId, long time) {
    // Values are passed in placeholder order: time fills SET singleTime=? first, then subjectId,
    // paperId and questionId fill the WHERE clause. Swapping them would write an id as the time.
    // An update that matches no row changes nothing and raises no error.
    execute(__db, __preparedStmtOfUpdatePaperQuestionWithTime, time, subjectId, paperId, questionId);
  }

  @Override
  public void updatePaperQuestionWithAnswer(long subjectId, long paperId, long questionId, String answer) {
    // The answer string goes into selectedAnswer exactly as given, and getQuestionList hands the
    // same string back unchanged.
    execute(__db, __preparedStmtOfUpdatePaperQuestionWithAnswer, answer, subjectId, paperId, questionId);
  }

  @Override
  public void updateQuestionWithFavorite(long subjectId, long questionId, int isFavorite) {
    execute(__db, __preparedStmtOfUpdateQuestionWithFavorite, isFavorite, subjectId, questionId);
  }

  @Override
  public void updateQuestionWithTime(long subjectId, long knowledgeId, long questionId, long time) {
    execute(__db, __preparedStmtOfUpdateQuestionWithTime, time, subjectId, knowledgeId, questionId);
  }

  @Override
  public void updateQuestionWithAnswer(long subjectId, long knowledgeId, long questionId, String answer) {
    execute(__db, __preparedStmtOfUpdateQuestionWithAnswer, answer, subjectId, knowledgeId, questionId);
  }

  @Override
  public List<QuestionItem> getQuestionList(long subjectId, long knowledgeId, long paperId) {
    // All three ids must match. A question stored with knowledgeId 5 and paperId 0 is found by
    // (subjectId, 5, 0) but not by (subjectId, 5, 7).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM tb_question WHERE subjectId=? AND knowledgeId=? AND paperId=? ORDER BY tbId", 3);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, knowledgeId);
    _statement.bindLong(3, paperId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; a query with no match returns an empty list, not null.
      final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionItem _item = new QuestionItem();
        // Columns are looked up by name for each row, so a column missing from the table makes
        // this throw instead of reading the wrong value. Text columns holding NULL come back as
        // null strings.
        _item.setTbId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "tbId")));
        _item.setSubjectId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId")));
        _item.setKnowledgeId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeId")));
        _item.setPaperId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "paperId")));
        _item.setQuestionId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "questionId")));
        _item.setParentId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "parentId")));
        _item.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
        _item.setStem(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stem")));
        _item.setAnalysis(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "analysis")));
        _item.setCorrectAnswer(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer")));
        _item.setSelectedAnswer(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAnswer")));
        _item.setSingleTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "singleTime")));
        _item.setDifficulty(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty")));
        _item.setIsFavorite(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")));
        _item.setIsLock(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isLock")));
        _item.setKnowledge(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "knowledge")));
        _item.setChapterName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName")));
        _item.setMaterialCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "materialCount")));
        _item.setIncrement(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "increment")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's query pool even when
      // mapping throws; skipping the release would leak pooled queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OptionsItem> getOptionsList(long subjectId, long knowledgeId, long paperId, long questionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM tb_option WHERE subjectId=? AND knowledgeId=? AND paperId=? AND questionId=? ORDER BY tbId", 4);
    _statement.bindLong(1, subjectId);
    _statement.bindLong(2, knowledgeId);
    _statement.bindLong(3, paperId);
    _statement.bindLong(4, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OptionsItem> _result = new ArrayList<OptionsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OptionsItem _item = new OptionsItem();
        _item.setTbId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "tbId")));
        _item.setSubjectId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId")));
        _item.setKnowledgeId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "knowledgeId")));
        _item.setPaperId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "paperId")));
        _item.setQuestionId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "questionId")));
        _item.setVal(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "val")));
        _item.setOpt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "opt")));
        // Any nonzero stored value reads as true, which matches the 1 or 0 the insertion adapter
        // writes.
        _item.setSelected(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected")) != 0);
        _item.setAnalysis(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAnalysis")) != 0);
        _item.setSelectedState(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "selectedState")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
