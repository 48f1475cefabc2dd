/*
 * Runs the Memento game queries against memento_game in the given RoomDatabase. Every method wraps
 * its work in Completable.fromCallable or Maybe.fromCallable, so no SQL runs until something
 * subscribes, and each subscription runs it again on the subscribing thread. The insert adapter
 * and the two write statements are prepared once in the constructor and reused. Each read binds
 * its argument into a pooled RoomSQLiteQuery at call time and returns it to the pool only when the
 * callable is finalized.
 */
package com.alnetor.ewaapp.data.database.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.ewaapp.data.database.room.model.memento.MementoGameDbModel;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MementoDao_Impl implements MementoDao {
  // Every statement and query below runs on this database, which also owns the transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MementoGameDbModel> __insertionAdapterOfMementoGameDbModel;

  private final SharedSQLiteStatement __preparedStmtOfSetCompleted;

  private final SharedSQLiteStatement __preparedStmtOfClearAllGames;

  public MementoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT OR REPLACE statement once and binds each game into it; a row with the same
    // id is replaced, not duplicated.
    this.__insertionAdapterOfMementoGameDbModel = new EntityInsertionAdapter<MementoGameDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `memento_game` (`id`,`difficulty`,`data`,`completed`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MementoGameDbModel entity) {
        // bindString is used for the three text columns, which the table declares NOT NULL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDifficulty());
        statement.bindString(3, entity.getData());
        // SQLite has no boolean type, so completed is stored as 1 for true and 0 for false.
        final int _tmp = entity.getCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    // Holds one prepared update that acquire hands out and release takes back, so repeated calls
    // reuse it.
    this.__preparedStmtOfSetCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update memento_game set completed = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllGames = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from memento_game";
        return _query;
      }
    };
  }

  @Override
  public Completable insertGames(final List<MementoGameDbModel> games) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The whole list goes in under one transaction: if any row fails, none of the batch is
        // kept; an empty list commits with no rows.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMementoGameDbModel.insert(games);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable setCompleted(final String id, final boolean completed) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCompleted.acquire();
        // The update text has completed first and id second, so the binding here must stay
        // completed at 1 and id at 2.
        int _argIndex = 1;
        final int _tmp = completed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        // The outer finally returns the statement even if the transaction throws, so it is not
        // left marked as in use.
        try {
          __db.beginTransaction();
          try {
            // An unknown id updates zero rows and still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetCompleted.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearAllGames() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGames.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every game, whatever its difficulty or completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllGames.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<MementoGameDbModel>> getGames(final String difficulty) {
    final String _sql = "select * from memento_game where difficulty = ?";
    // The query is taken from the pool and bound when getGames is called, not when the Maybe is
    // subscribed, so every subscription reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, difficulty);
    return Maybe.fromCallable(new Callable<List<MementoGameDbModel>>() {
      @Override
      @Nullable
      public List<MementoGameDbModel> call() throws Exception {
        // false asks for no copy of the cursor, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, rather than
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final List<MementoGameDbModel> _result = new ArrayList<MementoGameDbModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MementoGameDbModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            // Any nonzero stored value reads back as completed, reversing the 1 or 0 written on
            // insert.
            _tmpCompleted = _tmp != 0;
            _item = new MementoGameDbModel(_tmpId,_tmpDifficulty,_tmpData,_tmpCompleted);
            _result.add(_item);
          }
          // With no matching rows this is an empty list, which the Maybe emits as a value rather
          // than completing empty.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool only when the callable is garbage-collected, so the
        // binding lives as long as the Maybe can be subscribed.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<MementoGameDbModel> getGame(final String id) {
    final String _sql = "select * from memento_game where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return Maybe.fromCallable(new Callable<MementoGameDbModel>() {
      @Override
      @Nullable
      public MementoGameDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final MementoGameDbModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDifficulty;
            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            _result = new MementoGameDbModel(_tmpId,_tmpDifficulty,_tmpData,_tmpCompleted);
          } else {
            // A null result makes Maybe.fromCallable complete without emitting, which is how a
            // missing id reaches the caller.
            _result = null;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing in this DAO needs a type converter; EwaDatabase_Impl reads this list when it
    // collects the required converters.
    return Collections.emptyList();
  }
}
