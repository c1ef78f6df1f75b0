/*
 * Removes WorkProgress rows, either those of one work_spec_id in a() or all of them in b(). Each
 * delete reuses a statement object from the constructor: it acquires the statement, executes it
 * inside a transaction and releases it. Both methods follow the same acquire, bind, transaction,
 * release order.
 */
package unnamed;

public final class WorkProgressDaoImpl implements an {
  public final tf __db;

  /**
   * One statement holder per query, created once. Each call acquires a statement and returns it
   * with release.
   */
  public final ag __preparedStmtOfDeleteByWorkSpecId;

  public final ag __preparedStmtOfDeleteAll;

  public WorkProgressDaoImpl(tf __db) {
    this.__db = __db;
    new mf<zm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
      }

      @Override
      public void bind(sg stmt, zm value) {
        if (value.a == null) {
          stmt.L(1);
        } else {
          stmt.e(1, value.a);
        }
        final byte[] _tmp;
        _tmp = fk.m(value.b);
        if (_tmp == null) {
          stmt.L(2);
        } else {
          stmt.z(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByWorkSpecId = new ag(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from WorkProgress where work_spec_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new ag(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorkProgress";
        return _query;
      }
    };
  }

  @Override
  public void a(String workSpecId) {
    this.__db.assertNotSuspendingTransaction();
    final sg _stmt = this.__preparedStmtOfDeleteByWorkSpecId.acquire();
    // A null id goes through stmt.L instead of stmt.e, so the parameter at position 1 is always
    // bound before execution.
    if (workSpecId == null) {
      _stmt.L(1);
    } else {
      _stmt.e(1, workSpecId);
    }
    // The parameter is bound before the transaction opens. setTransactionSuccessful is reached
    // only if _stmt.m() returns normally, so a failing delete is not marked successful.
    this.__db.beginTransaction();
    try {
      _stmt.m();
      this.__db.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction and releases the statement, even when
      // execution throws.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByWorkSpecId.release(_stmt);
    }
  }

  @Override
  public void b() {
    this.__db.assertNotSuspendingTransaction();
    final sg _stmt = this.__preparedStmtOfDeleteAll.acquire();
    // Same transaction pattern as a(), with no parameter to bind.
    this.__db.beginTransaction();
    try {
      _stmt.m();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
