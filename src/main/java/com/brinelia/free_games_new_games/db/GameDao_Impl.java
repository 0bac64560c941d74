/*
 * Implements the games-table dao on a RoomDatabase. The constructor builds one insertion adapter
 * and two shared prepared statements, which are reused on every call. Each write runs in its own
 * transaction, and every method first asserts that it is not inside a suspending transaction. The
 * two reads map each cursor row into a DBGame. Cursors and statements are released in finally
 * blocks, so they are returned even when a statement fails.
 */
package com.brinelia.free_games_new_games.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinelia.free_games_new_games.model.DBGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GameDao_Impl implements GameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBGame> __insertionAdapterOfDBGame;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBGame = new EntityInsertionAdapter<DBGame>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a gid of 0 as NULL rather than 0, while a gid of 7 is bound as 7. OR ABORT
        // makes a constraint violation throw and undo only this statement.
        return "INSERT OR ABORT INTO `games_table` (`gid`,`name`,`date`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBGame value) {
        stmt.bindLong(1, value.gid);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.date);
        stmt.bindLong(4, value.status);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE games_table SET name = ? , date = ? WHERE gid = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM games_table WHERE gid = ?";
        return _query;
      }
    };
  }

  /**
   * The transaction commits only once setTransactionSuccessful is reached; if the adapter throws,
   * endTransaction rolls it back.
   */
  @Override
  public void insert(final DBGame dbGame) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBGame.insert(dbGame);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binding follows the placeholder order, not the parameter order: name is 1, date is 2, gid is
   * 3. A gid that matches no row changes nothing and raises no error. The shared statement is
   * released in finally, after the transaction ends.
   */
  @Override
  public void update(final long gid, final String name, final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, date);
    _stmt.bindLong(3, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, run and release pattern as update; deleting a gid that does
   * not exist is a no-op.
   */
  @Override
  public void delete(final long gid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<DBGame> getRecentGames() {
    // The 0 is GameStatus.RECENT folded into the SQL. Sorting by date descending puts the newest
    // row first, so the last element is the oldest.
    final String _sql = "SELECT * FROM games_table WHERE status = 0 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; getColumnIndexOrThrow fails
      // if a column is absent.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count and is always returned, empty when no rows match and
      // never null.
      final List<DBGame> _result = new ArrayList<DBGame>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The constructor does not take gid, so gid is set from its column after the object is
        // built.
        final DBGame _item = new DBGame(_tmpName,_tmpDate,_tmpStatus);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        _item.gid=_tmpGid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DBGame> getAllDBGames() {
    // Uses the same row mapping as getRecentGames but with no filter or sort, so rows of every
    // status come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM games_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<DBGame> _result = new ArrayList<DBGame>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final DBGame _item = new DBGame(_tmpName,_tmpDate,_tmpStatus);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        _item.gid=_tmpGid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
