/*
 * Room's implementation of MusicSearchDao. insert binds a word's three fields into an INSERT OR
 * REPLACE inside a transaction, deleteAll runs a shared DELETE statement, and getAllData reads the
 * rows newest first into new objects. The insertion adapter and the shared statement are built
 * once per DAO and reused across calls, and each acquire of the shared statement is paired with a
 * release.
 */
package com.ixlevel.lib_audioselect.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevel.lib_audioselect.entity.MusicSearchWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the MusicSearchWord table (search history), keyed by the word.
 */
public final class MusicSearchDao_Impl implements MusicSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MusicSearchWord> __insertionAdapterOfMusicSearchWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MusicSearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The statement is compiled once and reused. OR REPLACE means a repeated word overwrites its
    // old row with the new searchTime, which moves it to the front of getAllData.
    this.__insertionAdapterOfMusicSearchWord = new EntityInsertionAdapter<MusicSearchWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MusicSearchWord` (`word`,`searchTime`,`remark`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicSearchWord value) {
        // Binding NULL here makes the insert fail. The column is NOT NULL with no default, so
        // SQLite's REPLACE falls back to aborting.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        // searchTime is bound as a long to the second placeholder.
        stmt.bindLong(2, value.getSearchTime());
        // Same as word: a null remark breaks the NOT NULL constraint and the insert fails.
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
      }
    };
    // Holds one compiled DELETE that later deleteAll calls reuse while it is not in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicSearchWord";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MusicSearchWord word) {
    // Room throws here if the call is made inside a suspending transaction, where this blocking
    // call would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The insert commits as a unit, and when the transaction ends the invalidation tracker can
    // notify observers of MusicSearchWord.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusicSearchWord.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released last in finally, so the shared statement goes
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MusicSearchWord> getAllData() {
    final String _sql = "SELECT * FROM MusicSearchWord ORDER BY searchTime DESC";
    // The query has no placeholders, hence 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name means a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Presized to the row count. An empty table gives an empty list rather than null.
      final List<MusicSearchWord> _result = new ArrayList<MusicSearchWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicSearchWord _item;
        final String _tmpWord;
        // A NULL column value is kept as null instead of reading a string from it.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item = new MusicSearchWord(_tmpWord,_tmpSearchTime,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a row fails to read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a String or a long, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
