/*
 * Writes a user record to the user table and reads one row back, both as RxJava streams that do
 * nothing until subscribed. The insertion adapter flattens a UserDbModel, including its nested
 * word statistics and settings objects, into twenty columns, and getUser rebuilds the same nesting
 * from a cursor. Writes run inside a transaction on the shared database, while the read uses a
 * pooled query that is released when its callable is collected. The column names in the INSERT and
 * in the cursor lookups must stay in step with each other and with the model's fields.
 */
package com.alnetor.ewaapp.data.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel;
import com.alnetor.ewaapp.data.database.room.model.user.UserSettingsDbModel;
import com.alnetor.ewaapp.data.database.room.model.user.UserWordsStatsDbModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Owns the INSERT statement and the mapping from UserDbModel to its twenty parameters; it is
   * built once per DAO instance.
   */
  private final EntityInsertionAdapter<UserDbModel> __insertionAdapterOfUserDbModel;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDbModel = new EntityInsertionAdapter<UserDbModel>(__db) {
      @Override
      public String createQuery() {
        // There are twenty placeholders in column order: positions 1 to 10 hold the user's own
        // fields, 11 to 14 the word statistics and 15 to 20 the settings. OR REPLACE overwrites an
        // existing row with the same key instead of failing.
        return "INSERT OR REPLACE INTO `user` (`primaryId`,`id`,`login`,`role`,`languageCode`,`registerBySocNet`,`subscriptionTypeName`,`learnedToday`,`hasAcceptedAccounts`,`activeProfile`,`learning`,`learned`,`known`,`repeat`,`setCount`,`name`,`languageLevelName`,`adultContent`,`dailyActivityGoalTime`,`avatarName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDbModel value) {
        // primaryId is bound with no null check, so its value, including 0, is always written;
        // getUser reads it back with getInt as a plain int.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogin());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRole());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguageCode());
        }
        final Integer _tmp;
        if (value.getRegisterBySocNet() == null) {
          _tmp = null;
        } else {
          // Booleans are stored as integers: true becomes 1, false 0, and null stays NULL.
          // hasAcceptedAccounts and adultContent below follow the same rule.
          _tmp = value.getRegisterBySocNet() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getSubscriptionTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubscriptionTypeName());
        }
        if (value.getLearnedToday() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLearnedToday());
        }
        final Integer _tmp_1;
        if (value.getHasAcceptedAccounts() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasAcceptedAccounts() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getActiveProfile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveProfile());
        }
        // The word statistics object is flattened into columns 11 to 14. When the object exists,
        // each count is still null-checked on its own.
        final UserWordsStatsDbModel _tmpWordStat = value.getWordStat();
        if (_tmpWordStat != null) {
          if (_tmpWordStat.getLearning() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpWordStat.getLearning());
          }
          if (_tmpWordStat.getLearned() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpWordStat.getLearned());
          }
          if (_tmpWordStat.getKnown() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpWordStat.getKnown());
          }
          if (_tmpWordStat.getRepeat() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpWordStat.getRepeat());
          }
        } else {
          // With no statistics object, all four of its columns become NULL, and getUser later
          // reads that as a null wordStat.
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Settings fill columns 15 to 20 in the same way, and a null settings object writes six
        // NULLs.
        final UserSettingsDbModel _tmpSettings = value.getSettings();
        if (_tmpSettings != null) {
          if (_tmpSettings.getSetCount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpSettings.getSetCount());
          }
          if (_tmpSettings.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSettings.getName());
          }
          if (_tmpSettings.getLanguageLevelName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSettings.getLanguageLevelName());
          }
          final Integer _tmp_2;
          if (_tmpSettings.getAdultContent() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpSettings.getAdultContent() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmp_2);
          }
          if (_tmpSettings.getDailyActivityGoalTime() == null) {
            stmt.bindNull(19);
          } else {
            // dailyActivityGoalTime is bound as a long, and getUser reads it back as a Long,
            // unlike the Integer counts.
            stmt.bindLong(19, _tmpSettings.getDailyActivityGoalTime());
          }
          if (_tmpSettings.getAvatarName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSettings.getAvatarName());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
  }

  @Override
  public Completable insertUser(final UserDbModel user) {
    // Deferred: the write happens only on subscription, and an exception from the insert reaches
    // the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The single insert still runs in a transaction. If it throws, setTransactionSuccessful is
        // skipped and the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDbModel.insert(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<UserDbModel> getUser() {
    // With no ORDER BY, the query names no particular row when the table holds more than one.
    final String _sql = "select * from user LIMIT 1";
    // Pooled query with zero arguments. It is reused by every subscription to the returned Maybe
    // until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name, and any missing column throws, so a schema out
          // of step with these names fails the Maybe with an error.
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfRegisterBySocNet = CursorUtil.getColumnIndexOrThrow(_cursor, "registerBySocNet");
          final int _cursorIndexOfSubscriptionTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeName");
          final int _cursorIndexOfLearnedToday = CursorUtil.getColumnIndexOrThrow(_cursor, "learnedToday");
          final int _cursorIndexOfHasAcceptedAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAcceptedAccounts");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfLearning = CursorUtil.getColumnIndexOrThrow(_cursor, "learning");
          final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
          final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfSetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "setCount");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLanguageLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLevelName");
          final int _cursorIndexOfAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "adultContent");
          final int _cursorIndexOfDailyActivityGoalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyActivityGoalTime");
          final int _cursorIndexOfAvatarName = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarName");
          final UserDbModel _result;
          // An empty table leaves moveToFirst false, and the null result makes the Maybe complete
          // without a value.
          if(_cursor.moveToFirst()) {
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLogin;
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpLanguageCode;
            _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            final Boolean _tmpRegisterBySocNet;
            final Integer _tmp;
            // NULL is checked first so that an absent flag stays null instead of reading as 0 and
            // then false.
            if (_cursor.isNull(_cursorIndexOfRegisterBySocNet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRegisterBySocNet);
            }
            // Any nonzero stored value reads as true, so 1 and 7 both give true, while 0 gives
            // false.
            _tmpRegisterBySocNet = _tmp == null ? null : _tmp != 0;
            final String _tmpSubscriptionTypeName;
            _tmpSubscriptionTypeName = _cursor.getString(_cursorIndexOfSubscriptionTypeName);
            final Integer _tmpLearnedToday;
            if (_cursor.isNull(_cursorIndexOfLearnedToday)) {
              _tmpLearnedToday = null;
            } else {
              _tmpLearnedToday = _cursor.getInt(_cursorIndexOfLearnedToday);
            }
            final Boolean _tmpHasAcceptedAccounts;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasAcceptedAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasAcceptedAccounts);
            }
            _tmpHasAcceptedAccounts = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpActiveProfile;
            _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            final UserWordsStatsDbModel _tmpWordStat;
            // The statistics object is rebuilt only if at least one of its four columns is
            // non-NULL. For example, learning NULL, learned 5, known NULL and repeat NULL give an
            // object with only learned set. All four NULL give a null wordStat, even when the user
            // was saved with an object whose counts were all null.
            if (! (_cursor.isNull(_cursorIndexOfLearning) && _cursor.isNull(_cursorIndexOfLearned) && _cursor.isNull(_cursorIndexOfKnown) && _cursor.isNull(_cursorIndexOfRepeat))) {
              final Integer _tmpLearning;
              if (_cursor.isNull(_cursorIndexOfLearning)) {
                _tmpLearning = null;
              } else {
                _tmpLearning = _cursor.getInt(_cursorIndexOfLearning);
              }
              final Integer _tmpLearned;
              if (_cursor.isNull(_cursorIndexOfLearned)) {
                _tmpLearned = null;
              } else {
                _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
              }
              final Integer _tmpKnown;
              if (_cursor.isNull(_cursorIndexOfKnown)) {
                _tmpKnown = null;
              } else {
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
              }
              final Integer _tmpRepeat;
              if (_cursor.isNull(_cursorIndexOfRepeat)) {
                _tmpRepeat = null;
              } else {
                _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
              }
              _tmpWordStat = new UserWordsStatsDbModel(_tmpLearning,_tmpLearned,_tmpKnown,_tmpRepeat);
            }  else  {
              _tmpWordStat = null;
            }
            final UserSettingsDbModel _tmpSettings;
            // The same rule applies to settings across six columns: one non-NULL value, such as
            // name alone, is enough to build the object, while six NULLs leave settings null.
            if (! (_cursor.isNull(_cursorIndexOfSetCount) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLanguageLevelName) && _cursor.isNull(_cursorIndexOfAdultContent) && _cursor.isNull(_cursorIndexOfDailyActivityGoalTime) && _cursor.isNull(_cursorIndexOfAvatarName))) {
              final Integer _tmpSetCount;
              if (_cursor.isNull(_cursorIndexOfSetCount)) {
                _tmpSetCount = null;
              } else {
                _tmpSetCount = _cursor.getInt(_cursorIndexOfSetCount);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpLanguageLevelName;
              _tmpLanguageLevelName = _cursor.getString(_cursorIndexOfLanguageLevelName);
              final Boolean _tmpAdultContent;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAdultContent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfAdultContent);
              }
              // adultContent follows the same 0, nonzero and NULL mapping as the other flags.
              _tmpAdultContent = _tmp_2 == null ? null : _tmp_2 != 0;
              final Long _tmpDailyActivityGoalTime;
              if (_cursor.isNull(_cursorIndexOfDailyActivityGoalTime)) {
                _tmpDailyActivityGoalTime = null;
              } else {
                _tmpDailyActivityGoalTime = _cursor.getLong(_cursorIndexOfDailyActivityGoalTime);
              }
              final String _tmpAvatarName;
              _tmpAvatarName = _cursor.getString(_cursorIndexOfAvatarName);
              _tmpSettings = new UserSettingsDbModel(_tmpSetCount,_tmpName,_tmpLanguageLevelName,_tmpAdultContent,_tmpDailyActivityGoalTime,_tmpAvatarName);
            }  else  {
              _tmpSettings = null;
            }
            // The constructor order differs from the column order: wordStat comes fifth, between
            // role and languageCode, and settings seventh. A change to the model must follow the
            // constructor, not the SELECT.
            _result = new UserDbModel(_tmpPrimaryId,_tmpId,_tmpLogin,_tmpRole,_tmpWordStat,_tmpLanguageCode,_tmpSettings,_tmpRegisterBySocNet,_tmpSubscriptionTypeName,_tmpLearnedToday,_tmpHasAcceptedAccounts,_tmpActiveProfile);
          } else {
            // With no row found, the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, so repeated
        // subscriptions can reuse it until then.
        _statement.release();
      }
    });
  }
}
