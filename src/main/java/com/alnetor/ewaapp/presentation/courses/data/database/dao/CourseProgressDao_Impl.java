/*
 * Implements the course-progress DAO on a Room database with two tables: course_progress (an id
 * and a last active lesson) and lesson_progress (rows linked to a course by courseId). Each
 * single-statement write runs in its own transaction. The composite upsert and delete methods wrap
 * the parent class's logic in an outer transaction so its nested writes commit or roll back
 * together. Reads return RxJava Maybe or Completable values whose SQL runs only on subscription.
 * getCourseWithLessons pairs a course row with its lessons through the private relation loader at
 * the end.
 */
package com.alnetor.ewaapp.presentation.courses.data.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressDbModel;
import com.alnetor.ewaapp.presentation.courses.data.database.model.CourseProgressWithLessons;
import com.alnetor.ewaapp.presentation.courses.data.database.model.LessonProgressDbModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

public final class CourseProgressDao_Impl extends CourseProgressDao {
  private final RoomDatabase __db;

  /**
   * Inserts use OR IGNORE. A row that conflicts with an existing one is skipped, so an insert
   * never overwrites stored progress.
   */
  private final EntityInsertionAdapter<CourseProgressDbModel> __insertionAdapterOfCourseProgressDbModel;

  private final EntityInsertionAdapter<LessonProgressDbModel> __insertionAdapterOfLessonProgressDbModel;

  /**
   * Rewrites every column of a lesson row found by its id.
   */
  private final EntityDeletionOrUpdateAdapter<LessonProgressDbModel> __updateAdapterOfLessonProgressDbModel;

  /**
   * Shared statements are handed out by acquire and returned by release. Each use releases in a
   * finally block so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLessonProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCourseProgress;

  private final SharedSQLiteStatement __preparedStmtOfSetCourseLastActiveLessonId;

  private final SharedSQLiteStatement __preparedStmtOfResetLessonProgress;

  /**
   * Each adapter and shared statement built here only supplies SQL text and bind logic. They are
   * used later by the methods below.
   */
  public CourseProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseProgressDbModel = new EntityInsertionAdapter<CourseProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `course_progress` (`id`,`lastActiveLesson`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressDbModel value) {
        // Bind positions are 1-based and follow the column list: id is 1, lastActiveLesson is 2. A
        // null field is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLastActiveLesson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastActiveLesson());
        }
      }
    };
    // The VALUES column order fixes the bind positions below: id 1, courseId 2, progress 3,
    // lastActiveSection 4, coinsCount 5, promoAction 6, isFree 7.
    this.__insertionAdapterOfLessonProgressDbModel = new EntityInsertionAdapter<LessonProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `lesson_progress` (`id`,`courseId`,`progress`,`lastActiveSection`,`coinsCount`,`promoAction`,`isFree`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        // progress is a boxed value, so null is checked before it is unboxed for bindDouble.
        // Unboxing null would throw NullPointerException.
        if (value.getProgress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getProgress());
        }
        if (value.getLastActiveSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastActiveSection());
        }
        if (value.getCoinsCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCoinsCount());
        }
        if (value.getPromoAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoAction());
        }
        // isFree is stored as an integer, 1 for true and 0 for false. getLessonProgress maps any
        // nonzero value back to true.
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfLessonProgressDbModel = new EntityDeletionOrUpdateAdapter<LessonProgressDbModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of being skipped. The surrounding
        // transaction then ends without success.
        return "UPDATE OR ABORT `lesson_progress` SET `id` = ?,`courseId` = ?,`progress` = ?,`lastActiveSection` = ?,`coinsCount` = ?,`promoAction` = ?,`isFree` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonProgressDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getProgress());
        }
        if (value.getLastActiveSection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLastActiveSection());
        }
        if (value.getCoinsCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCoinsCount());
        }
        if (value.getPromoAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPromoAction());
        }
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Position 8 fills the WHERE clause with the same id as position 1. The row's id is
        // rewritten to its own value, and only the row already holding this id is touched. With no
        // such row, nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllLessonProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lesson_progress";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCourseProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from course_progress";
        return _query;
      }
    };
    this.__preparedStmtOfSetCourseLastActiveLessonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update course_progress set lastActiveLesson = ? where id = ?";
        return _query;
      }
    };
    // Clears only progress and lastActiveSection. coinsCount, promoAction and isFree of the lesson
    // stay as they were.
    this.__preparedStmtOfResetLessonProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update lesson_progress set progress = null, lastActiveSection = null where id = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertCourseProgress(CourseProgressDbModel courseProgressDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new rowid, or -1 when OR IGNORE skipped the row because of a
      // conflict.
      long _result = __insertionAdapterOfCourseProgressDbModel.insertAndReturnId(courseProgressDbModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected long insertLessonProgress(LessonProgressDbModel lessonProgressDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLessonProgressDbModel.insertAndReturnId(lessonProgressDbModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateLesson(LessonProgressDbModel lessonProgressDbModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the update. The affected-row count is not returned, so
      // updating an absent lesson passes silently.
      __updateAdapterOfLessonProgressDbModel.handle(lessonProgressDbModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertCourseProgress(final String id, final String lastActiveLessonId) {
    // The parent's writes begin their own transactions, and these nest inside this one. An
    // exception skips setTransactionSuccessful, and endTransaction then rolls back every write
    // made so far.
    __db.beginTransaction();
    try {
      super.upsertCourseProgress(id, lastActiveLessonId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertLessonProgress(final LessonProgressDbModel... lessonsProgress) {
    // All models passed in are written under this single transaction. If an exception escapes the
    // parent's logic, none of its writes are committed.
    __db.beginTransaction();
    try {
      super.upsertLessonProgress(lessonsProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAllProgress() {
    // Both tables are emptied in one transaction.
    __db.beginTransaction();
    try {
      super.deleteAllProgress();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteAllLessonProgress() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block. It returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLessonProgress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLessonProgress.release(_stmt);
    }
  }

  @Override
  protected void deleteAllCourseProgress() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCourseProgress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCourseProgress.release(_stmt);
    }
  }

  @Override
  protected void setCourseLastActiveLessonId(final String id, final String lastActiveLessonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCourseLastActiveLessonId.acquire();
    // Binding follows the SQL text, not the parameter order: the new lastActiveLesson fills
    // placeholder 1 and the course id fills placeholder 2. No row is created when the id is
    // absent.
    if (lastActiveLessonId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lastActiveLessonId);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCourseLastActiveLessonId.release(_stmt);
    }
  }

  @Override
  public Completable resetLessonProgress(final String lessonId) {
    // fromCallable defers the update until subscription, and each new subscription runs it again.
    // A thrown exception reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetLessonProgress.acquire();
        if (lessonId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, lessonId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetLessonProgress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<CourseProgressWithLessons> getCourseWithLessons(String id) {
    final String _sql = "select * from course_progress where id = ?";
    // The query is acquired and bound when the method is called, not on subscription. Every
    // subscription reuses this bound statement until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<CourseProgressWithLessons>() {
      @Override
      public CourseProgressWithLessons call() throws Exception {
        // The course row and its lessons are read in one transaction, so both reads see the same
        // data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLastActiveLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveLesson");
            final androidx.collection.ArrayMap<String, ArrayList<LessonProgressDbModel>> _collectionLessonProgress = new androidx.collection.ArrayMap<String, ArrayList<LessonProgressDbModel>>();
            // First pass: each returned course id becomes a key with an empty list, which the
            // relation loader fills in place.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<LessonProgressDbModel> _tmp_lessonProgress = _collectionLessonProgress.get(_tmpKey);
              if (_tmp_lessonProgress == null) {
                _tmp_lessonProgress = new ArrayList<LessonProgressDbModel>();
                _collectionLessonProgress.put(_tmpKey, _tmp_lessonProgress);
              }
            }
            // Resets the position the first pass left past the last row, so the cursor is read
            // again from the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplessonProgressAscomEwaEwaappPresentationCoursesDataDatabaseModelLessonProgressDbModel(_collectionLessonProgress);
            final CourseProgressWithLessons _result;
            // Only the first row becomes the result. Further rows only add keys to the map.
            if(_cursor.moveToFirst()) {
              final CourseProgressDbModel _tmpCourse;
              // The course object is null only when both id and lastActiveLesson are NULL. One
              // non-null column is enough to build it.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLastActiveLesson))) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpLastActiveLesson;
                _tmpLastActiveLesson = _cursor.getString(_cursorIndexOfLastActiveLesson);
                _tmpCourse = new CourseProgressDbModel(_tmpId,_tmpLastActiveLesson);
              }  else  {
                _tmpCourse = null;
              }
              ArrayList<LessonProgressDbModel> _tmpLessonProgressDbModel;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpLessonProgressDbModel = _collectionLessonProgress.get(_tmpKey_1);
              // A course with no lessons gets an empty list, never null.
              if (_tmpLessonProgressDbModel == null) {
                _tmpLessonProgressDbModel = new ArrayList<LessonProgressDbModel>();
              }
              _result = new CourseProgressWithLessons();
              _result.courseProgressDbModel = _tmpCourse;
              _result.lessonProgressDbModel = _tmpLessonProgressDbModel;
            }  else  {
              // Maybe.fromCallable completes without a value on a null result. A missing course
              // therefore arrives as an empty Maybe, not an error.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LessonProgressDbModel> getLessonProgress(String id) {
    final String _sql = "select * from lesson_progress where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<LessonProgressDbModel>() {
      @Override
      public LessonProgressDbModel call() throws Exception {
        // This is a single-table read, so no transaction is opened.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLastActiveSection = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveSection");
          final int _cursorIndexOfCoinsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsCount");
          final int _cursorIndexOfPromoAction = CursorUtil.getColumnIndexOrThrow(_cursor, "promoAction");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final LessonProgressDbModel _result;
          // Only the first matching row is returned. No row gives an empty Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final Double _tmpProgress;
            // NULL numeric columns are tested with isNull first, so they become null Double or
            // Integer values rather than a number read from NULL.
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            }
            final Integer _tmpLastActiveSection;
            if (_cursor.isNull(_cursorIndexOfLastActiveSection)) {
              _tmpLastActiveSection = null;
            } else {
              _tmpLastActiveSection = _cursor.getInt(_cursorIndexOfLastActiveSection);
            }
            final Integer _tmpCoinsCount;
            if (_cursor.isNull(_cursorIndexOfCoinsCount)) {
              _tmpCoinsCount = null;
            } else {
              _tmpCoinsCount = _cursor.getInt(_cursorIndexOfCoinsCount);
            }
            final String _tmpPromoAction;
            _tmpPromoAction = _cursor.getString(_cursorIndexOfPromoAction);
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp != 0;
            _result = new LessonProgressDbModel(_tmpId,_tmpCourseId,_tmpProgress,_tmpLastActiveSection,_tmpCoinsCount,_tmpPromoAction,_tmpIsFree);
          }  else  {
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

  /**
   * Appends to each list in _map the lesson_progress rows whose courseId equals that list's key.
   * The lists are filled in place, and nothing is returned.
   */
  private void __fetchRelationshiplessonProgressAscomEwaEwaappPresentationCoursesDataDatabaseModelLessonProgressDbModel(
      final androidx.collection.ArrayMap<String, ArrayList<LessonProgressDbModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, so an empty IN () clause is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, so larger maps are split. With a cap of L and
    // 2L+5 keys, the loop makes recursive calls with L, L, then 5 keys. The chunk map holds the
    // caller's own ArrayList values, so rows added per chunk land in the caller's lists before
    // clear drops the chunk's references.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final androidx.collection.ArrayMap<String, ArrayList<LessonProgressDbModel>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<LessonProgressDbModel>>(
          RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _mapIndex = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplessonProgressAscomEwaEwaappPresentationCoursesDataDatabaseModelLessonProgressDbModel(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk, such as the last 5 keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshiplessonProgressAscomEwaEwaappPresentationCoursesDataDatabaseModelLessonProgressDbModel(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN list with one placeholder per key. For example, three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`courseId`,`progress`,`lastActiveSection`,`coinsCount`,`promoAction`,`isFree` FROM `lesson_progress` WHERE `courseId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at 1. A null key binds NULL, which equals nothing
    // in SQL, so its list gets no rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      // getColumnIndex returns -1 for a missing column instead of throwing. Without courseId no
      // row can be matched to a list, so the lists are left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndex(_cursor, "courseId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_cursor, "progress");
      final int _cursorIndexOfLastActiveSection = CursorUtil.getColumnIndex(_cursor, "lastActiveSection");
      final int _cursorIndexOfCoinsCount = CursorUtil.getColumnIndex(_cursor, "coinsCount");
      final int _cursorIndexOfPromoAction = CursorUtil.getColumnIndex(_cursor, "promoAction");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndex(_cursor, "isFree");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<LessonProgressDbModel> _tmpRelation = _map.get(_tmpKey);
        // Rows whose courseId has no list in _map are skipped.
        if (_tmpRelation != null) {
          final LessonProgressDbModel _item_1;
          final String _tmpId;
          // Any other missing column falls back to null, or to false for isFree.
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpCourseId;
          if (_cursorIndexOfCourseId == -1) {
            _tmpCourseId = null;
          } else {
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          }
          final Double _tmpProgress;
          if (_cursorIndexOfProgress == -1 || _cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          }
          final Integer _tmpLastActiveSection;
          if (_cursorIndexOfLastActiveSection == -1 || _cursor.isNull(_cursorIndexOfLastActiveSection)) {
            _tmpLastActiveSection = null;
          } else {
            _tmpLastActiveSection = _cursor.getInt(_cursorIndexOfLastActiveSection);
          }
          final Integer _tmpCoinsCount;
          if (_cursorIndexOfCoinsCount == -1 || _cursor.isNull(_cursorIndexOfCoinsCount)) {
            _tmpCoinsCount = null;
          } else {
            _tmpCoinsCount = _cursor.getInt(_cursorIndexOfCoinsCount);
          }
          final String _tmpPromoAction;
          if (_cursorIndexOfPromoAction == -1) {
            _tmpPromoAction = null;
          } else {
            _tmpPromoAction = _cursor.getString(_cursorIndexOfPromoAction);
          }
          final boolean _tmpIsFree;
          if (_cursorIndexOfIsFree == -1) {
            _tmpIsFree = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_1 != 0;
          }
          _item_1 = new LessonProgressDbModel(_tmpId,_tmpCourseId,_tmpProgress,_tmpLastActiveSection,_tmpCoinsCount,_tmpPromoAction,_tmpIsFree);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
