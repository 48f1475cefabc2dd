/*
 * Implements EwaDatabase for Room at schema version 4. createOpenHelper wraps a delegate in a
 * RoomOpenHelper, which creates the five tables on a new file, drops them on a destructive
 * migration and validates the live tables against the expected columns when the helper calls
 * onValidateSchema. The invalidation tracker watches the same five table names, clearAllTables
 * empties them, and each DAO getter builds its DAO once per database instance. The table names and
 * columns are repeated across these methods, so an entity change has to reach every one of them
 * along with a new version number.
 */
package com.alnetor.ewaapp.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao;
import com.alnetor.ewaapp.data.database.room.dao.MementoDao_Impl;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao_Impl;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.database.room.dao.UserDao_Impl;
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.presentation.courses.data.database.dao.CourseProgressDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mCallbacks, mDatabase and the transaction methods used below come from the RoomDatabase base
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EwaDatabase_Impl extends EwaDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked read in the
  // getter see a DAO that another thread stored under the lock.
  private volatile UserDao _userDao;

  private volatile CourseProgressDao _courseProgressDao;

  private volatile NotificationDao _notificationDao;

  private volatile MementoDao _mementoDao;

  // The delegate is built for version 4, and the same identity hash is passed as both the expected
  // hash and the legacy hash, so a file whose master table holds that hash passes either
  // comparison.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only primaryId is NOT NULL here; every other column accepts NULL, so null properties of
        // the user model are stored as SQL NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`primaryId` INTEGER NOT NULL, `id` TEXT, `login` TEXT, `role` TEXT, `languageCode` TEXT, `registerBySocNet` INTEGER, `subscriptionTypeName` TEXT, `learnedToday` INTEGER, `hasAcceptedAccounts` INTEGER, `activeProfile` TEXT, `learning` INTEGER, `learned` INTEGER, `known` INTEGER, `repeat` INTEGER, `setCount` INTEGER, `name` TEXT, `languageLevelName` TEXT, `adultContent` INTEGER, `dailyActivityGoalTime` INTEGER, `avatarName` TEXT, PRIMARY KEY(`primaryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_progress` (`id` TEXT NOT NULL, `lastActiveLesson` TEXT, PRIMARY KEY(`id`))");
        // id, courseId and isFree are NOT NULL, so inserting a lesson without any one of them
        // fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_progress` (`id` TEXT NOT NULL, `courseId` TEXT NOT NULL, `progress` REAL, `lastActiveSection` INTEGER, `coinsCount` INTEGER, `promoAction` TEXT, `isFree` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationScheduleDbModel` (`id` TEXT NOT NULL, `enable` INTEGER, `time` INTEGER, `interval` INTEGER, `title` TEXT, `body` TEXT, `deeplink` TEXT, `plan` TEXT, `discount` INTEGER, `duration` INTEGER, `contentId` TEXT, `language` TEXT, `timezoneOffset` INTEGER, PRIMARY KEY(`id`))");
        // All four memento columns are NOT NULL, matching the bindString and bindLong calls that
        // the Memento DAO makes for every field.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memento_game` (`id` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `data` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table holds one row, replaced on each run, that carries the identity hash the
        // helper reads on later opens to notice a schema it does not expect.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b2576e4ab0e625005cefd23310c40a3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same five tables that createAllTables makes; IF EXISTS lets it run on a file
        // where some of them are missing.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `course_progress`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_progress`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationScheduleDbModel`");
        db.execSQL("DROP TABLE IF EXISTS `memento_game`");
        // Callbacks are told only after the drops; the list may be null, so it is checked before
        // the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after the tables exist on a new file, and only forwards the event to registered
        // callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before any callback
        // runs, so a callback's onOpen can already use the tracker and the DAOs.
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
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with the live one, stopping at
        // the first table that differs; capacity 20 matches the user table's 20 columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
        // Column arguments are name, SQL type, NOT NULL, primary-key position and default.
        // primaryId is INTEGER, NOT NULL and key column 1, while id is TEXT, nullable and at
        // position 0, meaning it is not part of the key.
        _columnsUser.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("registerBySocNet", new TableInfo.Column("registerBySocNet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionTypeName", new TableInfo.Column("subscriptionTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learnedToday", new TableInfo.Column("learnedToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasAcceptedAccounts", new TableInfo.Column("hasAcceptedAccounts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learning", new TableInfo.Column("learning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learned", new TableInfo.Column("learned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("known", new TableInfo.Column("known", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("setCount", new TableInfo.Column("setCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("languageLevelName", new TableInfo.Column("languageLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("adultContent", new TableInfo.Column("adultContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dailyActivityGoalTime", new TableInfo.Column("dailyActivityGoalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarName", new TableInfo.Column("avatarName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read loads the live definition from the database, and equals compares columns,
        // foreign keys and indices, so a missing, extra or retyped column makes this check fail.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          // The failure message names the entity class and prints the expected and found shapes;
          // tables after this one are not checked.
          return new RoomOpenHelper.ValidationResult(false, "user(com.alnetor.ewaapp.data.database.room.model.user.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsCourseProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseProgress.put("lastActiveLesson", new TableInfo.Column("lastActiveLesson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseProgress = new TableInfo("course_progress", _columnsCourseProgress, _foreignKeysCourseProgress, _indicesCourseProgress);
        final TableInfo _existingCourseProgress = TableInfo.read(db, "course_progress");
        if (!_infoCourseProgress.equals(_existingCourseProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "course_progress(com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressDbModel).\n"
                  + " Expected:\n" + _infoCourseProgress + "\n"
                  + " Found:\n" + _existingCourseProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonProgress = new HashMap<String, TableInfo.Column>(7);
        _columnsLessonProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // courseId is NOT NULL (true) yet has key position 0: it must be present, but it is not
        // part of the primary key.
        _columnsLessonProgress.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("progress", new TableInfo.Column("progress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("lastActiveSection", new TableInfo.Column("lastActiveSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("coinsCount", new TableInfo.Column("coinsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("promoAction", new TableInfo.Column("promoAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isFree is NOT NULL here as in the CREATE statement; the two must agree, or validation
        // fails even on a freshly created file.
        _columnsLessonProgress.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonProgress = new TableInfo("lesson_progress", _columnsLessonProgress, _foreignKeysLessonProgress, _indicesLessonProgress);
        final TableInfo _existingLessonProgress = TableInfo.read(db, "lesson_progress");
        if (!_infoLessonProgress.equals(_existingLessonProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_progress(com.alnetor.ewaapp.presentation.courses.data.database.model.LessonProgressDbModel).\n"
                  + " Expected:\n" + _infoLessonProgress + "\n"
                  + " Found:\n" + _existingLessonProgress);
        }
        // The notification table uses the entity class name as its table name, so that same string
        // appears in create, drop, validation, tracking and clearing.
        final HashMap<String, TableInfo.Column> _columnsNotificationScheduleDbModel = new HashMap<String, TableInfo.Column>(13);
        _columnsNotificationScheduleDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationScheduleDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationScheduleDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationScheduleDbModel = new TableInfo("NotificationScheduleDbModel", _columnsNotificationScheduleDbModel, _foreignKeysNotificationScheduleDbModel, _indicesNotificationScheduleDbModel);
        final TableInfo _existingNotificationScheduleDbModel = TableInfo.read(db, "NotificationScheduleDbModel");
        if (!_infoNotificationScheduleDbModel.equals(_existingNotificationScheduleDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationScheduleDbModel(com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel).\n"
                  + " Expected:\n" + _infoNotificationScheduleDbModel + "\n"
                  + " Found:\n" + _existingNotificationScheduleDbModel);
        }
        // Every memento column is expected to be NOT NULL; if the live table allowed NULL in any
        // of them, equals would fail.
        final HashMap<String, TableInfo.Column> _columnsMementoGame = new HashMap<String, TableInfo.Column>(4);
        _columnsMementoGame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMementoGame.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMementoGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMementoGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMementoGame = new TableInfo("memento_game", _columnsMementoGame, _foreignKeysMementoGame, _indicesMementoGame);
        final TableInfo _existingMementoGame = TableInfo.read(db, "memento_game");
        if (!_infoMementoGame.equals(_existingMementoGame)) {
          return new RoomOpenHelper.ValidationResult(false, "memento_game(com.alnetor.ewaapp.data.database.room.model.memento.MementoGameDbModel).\n"
                  + " Expected:\n" + _infoMementoGame + "\n"
                  + " Found:\n" + _existingMementoGame);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b2576e4ab0e625005cefd23310c40a3", "8b2576e4ab0e625005cefd23310c40a3");
    // The SQLite helper gets the app context, the database name and the RoomOpenHelper callback,
    // so every create, upgrade and open passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are mapped, so the tracker watches exactly the five named
    // tables; a table left off this list would not notify observers after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","course_progress","lesson_progress","NotificationScheduleDbModel","memento_game");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so either every table is emptied or, if one delete
      // throws, none of them are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `course_progress`");
      _db.execSQL("DELETE FROM `lesson_progress`");
      _db.execSQL("DELETE FROM `NotificationScheduleDbModel`");
      _db.execSQL("DELETE FROM `memento_game`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete. The full checkpoint copies the write-ahead log
      // back into the main file; the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type-converter classes it needs; only the Memento DAO reports its own
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseProgressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    // MementoDao_Impl.getRequiredConverters returns an empty list, so no converter has to be
    // registered for it either.
    _typeConvertersMap.put(MementoDao.class, MementoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations are declared, so both collections are
    // returned empty and add no migration step.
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

  // Checks the volatile field without locking, and only on a miss locks the database object and
  // checks again, so two threads racing here receive the same UserDao_Impl; the DAO keeps this
  // database for its queries.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, locked single creation as getUserDao.
  @Override
  public CourseProgressDao getCourseProgressDao() {
    if (_courseProgressDao != null) {
      return _courseProgressDao;
    } else {
      synchronized(this) {
        if(_courseProgressDao == null) {
          _courseProgressDao = new CourseProgressDao_Impl(this);
        }
        return _courseProgressDao;
      }
    }
  }

  // Same pattern for the notification DAO.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same pattern; the MementoDao_Impl built here prepares its shared statements once, in its
  // constructor.
  @Override
  public MementoDao getMementoDao() {
    if (_mementoDao != null) {
      return _mementoDao;
    } else {
      synchronized(this) {
        if(_mementoDao == null) {
          _mementoDao = new MementoDao_Impl(this);
        }
        return _mementoDao;
      }
    }
  }

}
