/*
 * Persists notification schedule rows in a SQLite table through Room and reads one back by id,
 * exposing both as RxJava streams. The insertion adapter built in the constructor owns the INSERT
 * statement and the parameter binding. Both insert methods share that adapter and wrap their
 * writes in a transaction on the shared database, while the lookup builds its own pooled query.
 * Nothing touches the database until a returned Completable or Maybe is subscribed, and each
 * subscription runs the work again on the subscribing thread.
 */
package com.alnetor.ewaapp.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Holds the one INSERT OR REPLACE statement for the table and turns each model into bound
   * parameters; both overloads of insertNotificationSchedule use it.
   */
  private final EntityInsertionAdapter<NotificationScheduleDbModel> __insertionAdapterOfNotificationScheduleDbModel;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationScheduleDbModel = new EntityInsertionAdapter<NotificationScheduleDbModel>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions 1 to 13, and bind below must follow it
        // exactly. OR REPLACE means that inserting a row whose key already exists overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `NotificationScheduleDbModel` (`id`,`enable`,`time`,`interval`,`title`,`body`,`deeplink`,`plan`,`discount`,`duration`,`contentId`,`language`,`timezoneOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationScheduleDbModel value) {
        // Each nullable getter is tested first and written as SQL NULL when absent, because
        // bindString and bindLong take no null; the indexes match the column order in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Integer _tmp;
        if (value.getEnable() == null) {
          _tmp = null;
        } else {
          // SQLite has no boolean type, so enable is stored as an integer: true becomes 1 and
          // false becomes 0, while null stays NULL rather than defaulting to false.
          _tmp = value.getEnable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInterval());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeeplink());
        }
        if (value.getPlan() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlan());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDiscount());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContentId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        if (value.getTimezoneOffset() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTimezoneOffset());
        }
      }
    };
  }

  @Override
  public Completable insertNotificationSchedule(final List<? extends NotificationScheduleDbModel> schedules) {
    // Deferred: the insert runs only when the Completable is subscribed, and any exception thrown
    // inside reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows of the list go in under one transaction, so a failure on, say, the third of
        // five rows leaves none of them stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationScheduleDbModel.insert(schedules);
          // Reached only after every insert returns; if insert throws, this step is skipped and
          // endTransaction rolls the batch back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure so the transaction is always ended, committing or
          // rolling back depending on whether setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertNotificationSchedule(final NotificationScheduleDbModel schedule) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same transactional pattern as the list overload, applied to a single row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationScheduleDbModel.insert(schedule);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<NotificationScheduleDbModel> getNotificationSchedule(final String id) {
    final String _sql = "select * from NotificationScheduleDbModel where id = ? LIMIT 1";
    // Takes a pooled query with room for one argument. It is filled here, when
    // getNotificationSchedule is called, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id = NULL is never true in SQL, the query then matches
    // no row and the Maybe completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<NotificationScheduleDbModel>() {
      @Override
      public NotificationScheduleDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and a missing column throws, which fails the
          // Maybe rather than reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTimezoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneOffset");
          final NotificationScheduleDbModel _result;
          // With LIMIT 1 at most one row comes back; when none does, the result stays null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Boolean _tmpEnable;
            final Integer _tmp;
            // Checked before reading because getInt on a NULL column would not tell NULL apart
            // from a stored 0; the same check keeps every numeric field nullable.
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            // Any nonzero integer maps to true, so a stored 2 reads as true, 0 as false and NULL
            // as null.
            _tmpEnable = _tmp == null ? null : _tmp != 0;
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Long _tmpInterval;
            if (_cursor.isNull(_cursorIndexOfInterval)) {
              _tmpInterval = null;
            } else {
              _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpDeeplink;
            _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            final String _tmpPlan;
            _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
            final Integer _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final String _tmpContentId;
            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final Integer _tmpTimezoneOffset;
            if (_cursor.isNull(_cursorIndexOfTimezoneOffset)) {
              _tmpTimezoneOffset = null;
            } else {
              _tmpTimezoneOffset = _cursor.getInt(_cursorIndexOfTimezoneOffset);
            }
            _result = new NotificationScheduleDbModel(_tmpId,_tmpEnable,_tmpTime,_tmpInterval,_tmpTitle,_tmpBody,_tmpDeeplink,_tmpPlan,_tmpDiscount,_tmpDuration,_tmpContentId,_tmpLanguage,_tmpTimezoneOffset);
          } else {
            // Returning null from the callable makes the Maybe complete without a value, which is
            // how callers learn that no schedule has that id.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage-collected,
        // so it stays bound to the same id for every subscription to this Maybe.
        _statement.release();
      }
    });
  }
}
