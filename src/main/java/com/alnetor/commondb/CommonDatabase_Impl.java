/*
 * Implements CommonDatabase on Room's open helper. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the three catalogue tables. createInvalidationTracker
 * watches those same tables, and getLanguageDao hands out one lazily built LanguageDao_Impl. Room
 * calls createOpenHelper and createInvalidationTracker while the database is built, and the
 * delegate's callbacks run when SQLite opens the file. Table and column definitions appear in
 * createAllTables, onValidateSchema and clearAllTables, and they must agree with the entity
 * classes and with each other.
 */
package com.alnetor.commondb;

import androidx.annotation.NonNull;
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
import com.alnetor.commondb.language.LanguageDao;
import com.alnetor.commondb.language.LanguageDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDatabase_Impl extends CommonDatabase {
  // Volatile so the unsynchronized first read in getLanguageDao sees an instance published by
  // another thread's synchronized block.
  private volatile LanguageDao _languageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches @Database(version = 1); the hash strings passed at the end are
    // compared with the one stored in room_master_table to decide whether the file holds this
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order, types and nullability must match the TableInfo built in onValidateSchema;
        // supportedProfiles holds a List<String> as TEXT through the type converter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageDb` (`id` TEXT NOT NULL, `code` TEXT, `name` TEXT, `label` TEXT, `nativeName` TEXT, `supportedProfiles` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableAuthWaysDb` (`language` TEXT NOT NULL, `authServiceIds` TEXT, `order` INTEGER, PRIMARY KEY(`language`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableFunctionalDb` (`language` TEXT NOT NULL, `vocabulary` INTEGER, `courses` INTEGER, `books` INTEGER, `order` INTEGER, PRIMARY KEY(`language`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash under a fixed row id so a later open can compare it with the
        // hash given to RoomOpenHelper; INSERT OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5495b1b3e351aa5c7cb5da75fe194369')");
      }

      // Used on a destructive migration: drops only the three entity tables, then notifies each
      // registered callback; room_master_table is left for createAllTables to overwrite.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LanguageDb`");
        db.execSQL("DROP TABLE IF EXISTS `AvailableAuthWaysDb`");
        db.execSQL("DROP TABLE IF EXISTS `AvailableFunctionalDb`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, and hands callbacks the
      // same database handle.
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
        // Publishes the open handle to RoomDatabase before the tracker is initialised and the user
        // callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration, removes the sync triggers Room keeps for FTS tables; this schema
      // declares no FTS tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // live file. It stops at the first table that differs, in the order LanguageDb,
      // AvailableAuthWaysDb, AvailableFunctionalDb. The failure message carries both shapes.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLanguageDb = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, SQLite type, NOT NULL, position in the primary key (1 for the
        // key, 0 otherwise) and default value; id is the only key column, so every other column
        // here is nullable.
        _columnsLanguageDb.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("nativeName", new TableInfo.Column("nativeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("supportedProfiles", new TableInfo.Column("supportedProfiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageDb = new TableInfo("LanguageDb", _columnsLanguageDb, _foreignKeysLanguageDb, _indicesLanguageDb);
        final TableInfo _existingLanguageDb = TableInfo.read(db, "LanguageDb");
        // A column that is added, removed or declared differently in the file makes this
        // comparison fail.
        if (!_infoLanguageDb.equals(_existingLanguageDb)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageDb(com.alnetor.commondb.language.LanguageDb).\n"
                  + " Expected:\n" + _infoLanguageDb + "\n"
                  + " Found:\n" + _existingLanguageDb);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailableAuthWaysDb = new HashMap<String, TableInfo.Column>(3);
        _columnsAvailableAuthWaysDb.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableAuthWaysDb.put("authServiceIds", new TableInfo.Column("authServiceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableAuthWaysDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableAuthWaysDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableAuthWaysDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableAuthWaysDb = new TableInfo("AvailableAuthWaysDb", _columnsAvailableAuthWaysDb, _foreignKeysAvailableAuthWaysDb, _indicesAvailableAuthWaysDb);
        final TableInfo _existingAvailableAuthWaysDb = TableInfo.read(db, "AvailableAuthWaysDb");
        if (!_infoAvailableAuthWaysDb.equals(_existingAvailableAuthWaysDb)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableAuthWaysDb(com.alnetor.commondb.language.AvailableAuthWaysDb).\n"
                  + " Expected:\n" + _infoAvailableAuthWaysDb + "\n"
                  + " Found:\n" + _existingAvailableAuthWaysDb);
        }
        final HashMap<String, TableInfo.Column> _columnsAvailableFunctionalDb = new HashMap<String, TableInfo.Column>(5);
        _columnsAvailableFunctionalDb.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("vocabulary", new TableInfo.Column("vocabulary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("courses", new TableInfo.Column("courses", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("books", new TableInfo.Column("books", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableFunctionalDb.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableFunctionalDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableFunctionalDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableFunctionalDb = new TableInfo("AvailableFunctionalDb", _columnsAvailableFunctionalDb, _foreignKeysAvailableFunctionalDb, _indicesAvailableFunctionalDb);
        final TableInfo _existingAvailableFunctionalDb = TableInfo.read(db, "AvailableFunctionalDb");
        if (!_infoAvailableFunctionalDb.equals(_existingAvailableFunctionalDb)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableFunctionalDb(com.alnetor.commondb.language.AvailableFunctionalDb).\n"
                  + " Expected:\n" + _infoAvailableFunctionalDb + "\n"
                  + " Found:\n" + _existingAvailableFunctionalDb);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5495b1b3e351aa5c7cb5da75fe194369", "5495b1b3e351aa5c7cb5da75fe194369");
    // The file name comes from config.name, which is CommonDatabase.NAME when built through
    // CommonDbModule; the callback above is what the SQLite helper drives on create, upgrade and
    // open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries observing any of these tables are told of writes to them; the maps are empty because
    // the schema has no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageDb","AvailableAuthWaysDb","AvailableFunctionalDb");
  }

  // Empties all three tables in one transaction, then forces a WAL checkpoint and, when no outer
  // transaction is open, VACUUM to shrink the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageDb`");
      _db.execSQL("DELETE FROM `AvailableAuthWaysDb`");
      _db.execSQL("DELETE FROM `AvailableFunctionalDb`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the checkpoint happens even when a DELETE throws; the transaction then
      // ends unmarked and the deletions roll back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LanguageDao needs no converters supplied from outside, so Room has nothing to check for it.
    _typeConvertersMap.put(LanguageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // No auto-migrations or specs exist, matching the single schema version.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unsynchronized read serves the common case, and the second
  // null check inside the lock stops two threads that both saw null from building two DAOs.
  @Override
  public LanguageDao getLanguageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}
