/*
 * Implements AppDatabase on Room's open helper. createOpenHelper hands Room a delegate that
 * handles the database file's lifecycle. The delegate creates games_table and the identity record
 * on a new file, and drops the table when data is discarded. On open, it sets up invalidation
 * tracking and then checks that games_table matches the expected columns.
 * createInvalidationTracker watches games_table, and gameDao lazily builds one shared
 * GameDao_Impl. clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.brinelia.free_games_new_games.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked read in gameDao sees a fully built GameDao_Impl.
  private volatile GameDao _gameDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes; it matches the version in AppDatabase's
    // @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // gid is generated: DBGame's gid of 0 is inserted as NULL (see GameDao_Impl).
        db.execSQL("CREATE TABLE IF NOT EXISTS `games_table` (`gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below, so later opens
        // can tell whether the file was made for this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c1b7d5e0f24c6e9b8d1f0a2c4e6b81')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the data is discarded instead of migrated; the callbacks are told only after
        // the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `games_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker is set up before any callback runs, so callbacks can
        // already use the database.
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
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are name, type, not-null, primary-key position and default. gid is
        // the only key column, at position 1, and name is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsGamesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGamesTable.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamesTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamesTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamesTable = new TableInfo("games_table", _columnsGamesTable, _foreignKeysGamesTable, _indicesGamesTable);
        // Reads the table as it is in the file. Any difference in a column, key or index fails the
        // open, with both descriptions in the message.
        final TableInfo _existingGamesTable = TableInfo.read(db, "games_table");
        if (!_infoGamesTable.equals(_existingGamesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "games_table(com.brinelia.free_games_new_games.model.DBGame).\n"
                  + " Expected:\n" + _infoGamesTable + "\n"
                  + " Found:\n" + _existingGamesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c1b7d5e0f24c6e9b8d1f0a2c4e6b81", "5d8f2b0c7e1a4f6b9c3d2e1f0a7b6c5d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The file name comes from config, which is games_database as set in AppDatabase.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so the tracker maps games_table only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "games_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `games_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file, so VACUUM can reclaim the freed pages.
      // VACUUM can't run inside a transaction, so it is skipped when an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameDao gameDao() {
    // Double-checked locking: after the first call, the field is read without taking the lock.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
