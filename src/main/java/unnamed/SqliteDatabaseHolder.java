/*
 * Holds the path, version, WAL flag and timeout for one SQLite file, plus the SQLiteDatabase
 * opened from it. The file is opened either read-write and created if absent, or read-only. The
 * database field stays null until one of the open methods runs, so close and the getters need an
 * open call first.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class SqliteDatabaseHolder {

    public final int               version;
    public final String            path;
    public       SQLiteDatabase    database;
    public       boolean           isOpened;
    public final boolean           enableWal;
    public final int timeout;

    public SqliteDatabaseHolder(String path, int version, boolean enableWal, int timeout) {
        this.path = path;
        this.enableWal = enableWal;
        this.version = version;
        this.timeout = timeout;
    }

    /**
     * Static: removes the file at path with SQLiteDatabase.deleteDatabase, which also removes its
     * journal and related side files.
     */
    public static void deleteDatabase(final String path) {
        SQLiteDatabase.deleteDatabase(new File(path));
    }

    public void close() {
        database.close();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public String getLogPrefix() {
        return "[" + getThreadInfo() + "] ";
    }

    public String getThreadInfo() {
        Thread t = Thread.currentThread();
        // For example, version 3 on thread "main" with id 1 gives "3,main(1)", which getLogPrefix
        // wraps as "[3,main(1)] ".
        return version + "," + t.getName() + "(" + t.getId() + ")";
    }

    public SQLiteDatabase getDatabaseInstance() {
        return database;
    }


    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }
    /**
     * 以只读方式打开数据库
     */
    public void openDatabaseWithHandler() {
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY, new DatabaseErrorHandler() {
            @Override
            public void onCorruption(SQLiteDatabase db) {

            }
        });
    }
}
