/*
 * Room's concrete database. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops
 * and checks the two tables at schema version 1. The identity hash written into room_master_table
 * lets Room detect a file made from a different schema. The invalidation tracker watches both
 * tables, so observers are told after writes. Each DAO getter creates its instance once and then
 * reuses it.
 */
package com.ixlevel.lib_audioselect.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "audiocommonuse": the used online tracks (audio_media_entity, the 12 columns that
 * AudioMediaDao_Impl reads and writes) and the search history (MusicSearchWord).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioMediaDataBase_Impl extends AudioMediaDataBase {
  // Volatile, so the unsynchronized first check in getAudioMediaDao sees a fully built instance.
  private volatile AudioMediaDao _audioMediaDao;

  private volatile MusicSearchDao _musicSearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 is compared with the file's stored version. The two strings after the delegate are
    // the identity hash, the same one written below, and a legacy hash that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL with no default, and uri alone is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `audio_media_entity` (`uri` TEXT NOT NULL, `path` TEXT NOT NULL, `realPath` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `mediaName` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `onLineId` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
        // word is the primary key, so a second row with the same word conflicts with the first.
        // The REPLACE inserts overwrite it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MusicSearchWord` (`word` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`word`))");
        // This table holds the identity hash. RoomOpenHelper reads it back on open and compares it
        // with the hashes passed to its constructor.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd88f006a1c345447bdd97ffc3de1c9aa')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the two entity tables, then tells the registered callbacks about the
        // destructive migration. createAllTables rewrites the master row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `audio_media_entity`");
        db.execSQL("DROP TABLE IF EXISTS `MusicSearchWord`");
        // mCallbacks is null when no callback was added to the builder, so it is read once and
        // checked.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Set before the tracker and the callbacks run, so both see the database as opened through
        // this object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrating. No table here is FTS, since the
        // shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, notNull, primary-key position, default and
        // origin. uri's position 1 makes it the only key column, and 0 means the column is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsAudioMediaEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsAudioMediaEntity.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("realPath", new TableInfo.Column("realPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("mediaName", new TableInfo.Column("mediaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioMediaEntity.put("onLineId", new TableInfo.Column("onLineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioMediaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioMediaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioMediaEntity = new TableInfo("audio_media_entity", _columnsAudioMediaEntity, _foreignKeysAudioMediaEntity, _indicesAudioMediaEntity);
        // TableInfo.read loads the schema actually in the file. Any difference in columns, keys or
        // indices returns an invalid result whose message shows both versions, and RoomOpenHelper
        // then fails the open with it.
        final TableInfo _existingAudioMediaEntity = TableInfo.read(db, "audio_media_entity");
        if (!_infoAudioMediaEntity.equals(_existingAudioMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "audio_media_entity(com.ixlevel.lib_audioselect.entity.AudioMediaEntity).\n"
                  + " Expected:\n" + _infoAudioMediaEntity + "\n"
                  + " Found:\n" + _existingAudioMediaEntity);
        }
        // Checked only if audio_media_entity matched, because the first mismatch has already
        // returned.
        final HashMap<String, TableInfo.Column> _columnsMusicSearchWord = new HashMap<String, TableInfo.Column>(3);
        _columnsMusicSearchWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSearchWord.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSearchWord.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSearchWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicSearchWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicSearchWord = new TableInfo("MusicSearchWord", _columnsMusicSearchWord, _foreignKeysMusicSearchWord, _indicesMusicSearchWord);
        final TableInfo _existingMusicSearchWord = TableInfo.read(db, "MusicSearchWord");
        if (!_infoMusicSearchWord.equals(_existingMusicSearchWord)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicSearchWord(com.ixlevel.lib_audioselect.entity.MusicSearchWord).\n"
                  + " Expected:\n" + _infoMusicSearchWord + "\n"
                  + " Found:\n" + _existingMusicSearchWord);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d88f006a1c345447bdd97ffc3de1c9aa", "2ad873751101f4aa99cc85e288cb5b86");
    // The file name comes from the builder's configuration. With a null name, SQLite keeps the
    // database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The view and shadow maps are empty because the schema has no views or FTS tables, so only
    // these two table names are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio_media_entity","MusicSearchWord");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `audio_media_entity`");
      _db.execSQL("DELETE FROM `MusicSearchWord`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A FULL checkpoint writes the WAL content into the main file, so the VACUUM that follows
      // can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite won't VACUUM inside a transaction. If the caller holds an outer transaction, the
      // space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface. Room checks the listed converter classes against those given to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AudioMediaDao.class, AudioMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicSearchDao.class, MusicSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so only migrations added to the builder can upgrade the schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AudioMediaDao getAudioMediaDao() {
    // Double-checked locking on the database instance. The volatile fast path skips the lock once
    // the DAO exists.
    if (_audioMediaDao != null) {
      return _audioMediaDao;
    } else {
      synchronized(this) {
        if(_audioMediaDao == null) {
          _audioMediaDao = new AudioMediaDao_Impl(this);
        }
        return _audioMediaDao;
      }
    }
  }

  @Override
  public MusicSearchDao getMusicSearchDao() {
    // Uses the same pattern and the same lock as getAudioMediaDao.
    if (_musicSearchDao != null) {
      return _musicSearchDao;
    } else {
      synchronized(this) {
        if(_musicSearchDao == null) {
          _musicSearchDao = new MusicSearchDao_Impl(this);
        }
        return _musicSearchDao;
      }
    }
  }
}
