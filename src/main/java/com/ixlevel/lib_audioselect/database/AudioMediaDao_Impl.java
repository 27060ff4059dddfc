/*
 * Implements AudioMediaDao against Room for the audio_media_entity table: insert or replace one
 * entity or a list, delete by uri, and read all rows newest first. Two statement adapters, built
 * once in the constructor, hold the SQL and bind an entity's fields to its placeholders. Each
 * write runs inside its own transaction on the shared RoomDatabase and commits only if no
 * exception is thrown. The read maps each cursor row back to an AudioMediaEntity, setting the
 * first eight columns through the constructor and the last four through setters.
 */
package com.ixlevel.lib_audioselect.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlevel.lib_audioselect.entity.AudioMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AudioMediaDao_Impl implements AudioMediaDao {
  /**
   * The database shared by all statements; every method runs its queries and transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AudioMediaEntity> __insertionAdapterOfAudioMediaEntity;

  private final EntityDeletionOrUpdateAdapter<AudioMediaEntity> __deletionAdapterOfAudioMediaEntity;

  public AudioMediaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioMediaEntity = new EntityInsertionAdapter<AudioMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the existing row is replaced rather than the insert failing, so
        // inserting the same entity again overwrites it.
        return "INSERT OR REPLACE INTO `audio_media_entity` (`uri`,`path`,`realPath`,`mimeType`,`size`,`duration`,`mediaName`,`type`,`createTime`,`downloadUrl`,`coverUrl`,`onLineId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioMediaEntity value) {
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getRealPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealPath());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        // Size, duration, type, creation time and online id are primitives, so they are bound
        // directly with no null branch.
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getDuration());
        if (value.getMediaName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaName());
        }
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getCreateTime());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDownloadUrl());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverUrl());
        }
        stmt.bindLong(12, value.getOnLineId());
      }
    };
    this.__deletionAdapterOfAudioMediaEntity = new EntityDeletionOrUpdateAdapter<AudioMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uri alone; all other fields of the passed entity are ignored.
        return "DELETE FROM `audio_media_entity` WHERE `uri` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioMediaEntity value) {
        if (value.getUri() == null) {
          // A null uri is bound as NULL, and since `uri = NULL` is never true in SQL, no row is
          // deleted.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
      }
    };
  }

  @Override
  public void insert(final AudioMediaEntity data) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioMediaEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<AudioMediaEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every entity is stored or, on an
      // exception, none of them are.
      __insertionAdapterOfAudioMediaEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AudioMediaEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the uri-keyed DELETE for this entity inside the transaction.
      __deletionAdapterOfAudioMediaEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AudioMediaEntity> getAllCommonUseAudio() {
    // Sorting by createTime descending puts the most recently created rows first.
    final String _sql = "SELECT * FROM audio_media_entity ORDER BY  createTime DESC";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong column.
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "realPath");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfOnLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onLineId");
      // The list is sized to the row count up front; an empty table returns an empty list, never
      // null.
      final List<AudioMediaEntity> _result = new ArrayList<AudioMediaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioMediaEntity _item;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpRealPath;
        if (_cursor.isNull(_cursorIndexOfRealPath)) {
          _tmpRealPath = null;
        } else {
          _tmpRealPath = _cursor.getString(_cursorIndexOfRealPath);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The constructor takes the first eight columns; createTime, downloadUrl, coverUrl and
        // onLineId are set afterwards through setters.
        _item = new AudioMediaEntity(_tmpUri,_tmpPath,_tmpRealPath,_tmpMimeType,_tmpSize,_tmpDuration,_tmpMediaName,_tmpType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final int _tmpOnLineId;
        _tmpOnLineId = _cursor.getInt(_cursorIndexOfOnLineId);
        _item.setOnLineId(_tmpOnLineId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws, closing the cursor and then releasing the
      // query statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
