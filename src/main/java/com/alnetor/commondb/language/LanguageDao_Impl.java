/*
 * Implements LanguageDao over Room for three tables: LanguageDb, AvailableAuthWaysDb and
 * AvailableFunctionalDb. Insert adapters write rows with INSERT OR REPLACE, binding NULL for null
 * fields, turning string lists into one string through ListStringConverter and turning Booleans
 * into 1 or 0. Each single-table write runs in its own transaction on __db, and the deletes reuse
 * shared prepared statements. deleteAll and insertAll run the superclass logic inside one outer
 * transaction, so its database work commits or rolls back as a unit. Reads return Singles that
 * query when subscribed, map each cursor row back into an entity and sort by the `order` column.
 */
package com.alnetor.commondb.language;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.commondb.ListStringConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl extends LanguageDao {
  // The database that every adapter, shared statement and query in this class runs against; it
  // also holds the transactions opened here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageDb> __insertionAdapterOfLanguageDb;

  private final EntityInsertionAdapter<AvailableAuthWaysDb> __insertionAdapterOfAvailableAuthWaysDb;

  private final EntityInsertionAdapter<AvailableFunctionalDb> __insertionAdapterOfAvailableFunctionalDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLanguages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAuthWays;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFunctionals;

  // One converter instance is shared by the insert binders and the read mappers, so list columns
  // are written and read back with the same string format.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields by 1-based position, in the same order as the column list in createQuery. A row
    // that conflicts with an existing key replaces the old row instead of failing.
    this.__insertionAdapterOfLanguageDb = new EntityInsertionAdapter<LanguageDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LanguageDb` (`id`,`code`,`name`,`label`,`nativeName`,`supportedProfiles`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getNativeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNativeName());
        }
        final String _tmp;
        // The list is stored as one string. If the converter returns null, the column gets NULL.
        _tmp = __listStringConverter.from(value.getSupportedProfiles());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The Integer is widened to a long. A null order stays NULL, and getLanguages then lists
        // such rows first, because SQLite sorts NULL before every value in ascending order.
        if (value.getOrder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrder());
        }
      }
    };
    // Uses the same position-by-column binding for auth ways, with authServiceIds flattened by the
    // shared converter.
    this.__insertionAdapterOfAvailableAuthWaysDb = new EntityInsertionAdapter<AvailableAuthWaysDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableAuthWaysDb` (`language`,`authServiceIds`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableAuthWaysDb value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        final String _tmp;
        _tmp = __listStringConverter.from(value.getAuthServiceIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
      }
    };
    this.__insertionAdapterOfAvailableFunctionalDb = new EntityInsertionAdapter<AvailableFunctionalDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableFunctionalDb` (`language`,`vocabulary`,`courses`,`books`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableFunctionalDb value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        // Booleans are stored as integers (true as 1, false as 0, null as NULL), so all three
        // states survive the round trip. For example, vocabulary=false binds 0 at position 2.
        final Integer _tmp;
        if (value.getVocabulary() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVocabulary() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCourses() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCourses() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getBooks() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getBooks() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
      }
    };
    // Shared statements compile their SQL once and are handed out through acquire/release, so
    // repeated deletes reuse the same compiled statement whenever it is free.
    this.__preparedStmtOfDeleteAllLanguages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LanguageDb";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAuthWays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvailableAuthWaysDb";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFunctionals = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvailableFunctionalDb";
        return _query;
      }
    };
  }

  @Override
  public void insertLanguages(final List<LanguageDb> languages) {
    // Guards against blocking use inside a suspending Room transaction. It then inserts the whole
    // list in one transaction, so a failure on any row leaves none of the list written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageDb.insert(languages);
      // Without this call, the endTransaction in finally rolls everything back. An exception skips
      // this line, and that is how a failed insert undoes its partial writes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAuthWays(final List<AvailableAuthWaysDb> authWays) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableAuthWaysDb.insert(authWays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFunctionals(final List<AvailableFunctionalDb> functionals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableFunctionalDb.insert(functionals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Opens an outer transaction around the superclass logic, so any transactions it opens nest
    // inside this one and the whole delete commits or rolls back together.
    __db.beginTransaction();
    try {
      super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LanguageDb> languages, final List<AvailableAuthWaysDb> authWays,
      final List<AvailableFunctionalDb> functionals) {
    // Uses the same wrapping as deleteAll: if the superclass fails partway through the three
    // lists, nothing from this call is kept.
    __db.beginTransaction();
    try {
      super.insertAll(languages, authWays, functionals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLanguages() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLanguages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLanguages.release(_stmt);
    }
  }

  @Override
  public void deleteAllAuthWays() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthWays.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAuthWays.release(_stmt);
    }
  }

  @Override
  public void deleteAllFunctionals() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFunctionals.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFunctionals.release(_stmt);
    }
  }

  @Override
  public Single<List<LanguageDb>> getLanguages() {
    final String _sql = "select * from LanguageDb order by `order`";
    // The query has zero bind arguments. The statement is released only in finalize, so it stays
    // usable for every subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is read at this point. The callable runs each time the Single is subscribed, on the
    // subscribing thread unless a scheduler is applied, and emits the full list.
    return RxRoom.createSingle(new Callable<List<LanguageDb>>() {
      @Override
      public List<LanguageDb> call() throws Exception {
        // The cursor is not copied into memory first and has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. A missing column throws
          // IllegalArgumentException instead of reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
          final int _cursorIndexOfSupportedProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedProfiles");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<LanguageDb> _result = new ArrayList<LanguageDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageDb _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpNativeName;
            _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
            final List<String> _tmpSupportedProfiles;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSupportedProfiles);
            // The stored string is turned back into a list by the same converter used when
            // binding. A NULL column gives whatever the converter returns for null.
            _tmpSupportedProfiles = __listStringConverter.to(_tmp);
            final Integer _tmpOrder;
            // isNull is checked first because getInt cannot represent NULL. This keeps a missing
            // order as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item = new LanguageDb(_tmpId,_tmpCode,_tmpName,_tmpLabel,_tmpNativeName,_tmpSupportedProfiles,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if a column lookup or the converter throws.
          _cursor.close();
        }
      }

      // Releasing the query is tied to garbage collection of this callable, so the statement stays
      // valid across repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AvailableAuthWaysDb>> getAuthWays() {
    final String _sql = "select * from AvailableAuthWaysDb order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AvailableAuthWaysDb>>() {
      @Override
      public List<AvailableAuthWaysDb> call() throws Exception {
        // Same cursor handling as getLanguages. authServiceIds is rebuilt with the shared
        // converter, and a NULL order stays null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthServiceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "authServiceIds");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<AvailableAuthWaysDb> _result = new ArrayList<AvailableAuthWaysDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableAuthWaysDb _item;
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final List<String> _tmpAuthServiceIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthServiceIds);
            _tmpAuthServiceIds = __listStringConverter.to(_tmp);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item = new AvailableAuthWaysDb(_tmpLanguage,_tmpAuthServiceIds,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AvailableFunctionalDb>> getFunctionals() {
    final String _sql = "select * from AvailableFunctionalDb order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AvailableFunctionalDb>>() {
      @Override
      public List<AvailableFunctionalDb> call() throws Exception {
        // Same cursor handling as getLanguages, with three nullable integer flags to decode.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVocabulary = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabulary");
          final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "courses");
          final int _cursorIndexOfBooks = CursorUtil.getColumnIndexOrThrow(_cursor, "books");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<AvailableFunctionalDb> _result = new ArrayList<AvailableFunctionalDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableFunctionalDb _item;
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final Boolean _tmpVocabulary;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfVocabulary)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfVocabulary);
            }
            // Any non-zero integer reads back as true and 0 reads back as false; for example, 1
            // gives true. NULL stays null, matching how the insert adapter wrote these flags.
            _tmpVocabulary = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpCourses;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCourses)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCourses);
            }
            _tmpCourses = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpBooks;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBooks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBooks);
            }
            _tmpBooks = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item = new AvailableFunctionalDb(_tmpLanguage,_tmpVocabulary,_tmpCourses,_tmpBooks,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
