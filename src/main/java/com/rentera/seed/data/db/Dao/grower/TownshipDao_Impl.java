/*
 * Implements TownshipDao on a Room database for the township table. Writes go through an INSERT OR
 * REPLACE adapter and a shared delete statement, both built once in the constructor on the same
 * database, and each write runs in its own transaction that commits only if the statement returns
 * without throwing. Reads build TownshipVO objects column by column from a cursor. getAllTownships
 * returns LiveData that reruns its query whenever the invalidation tracker reports a change to the
 * township table, while the two id lookups run at once on the calling thread and return null when
 * no row matches.
 */
package com.rentera.seed.data.db.Dao.grower;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.seed.data.vos.grower.TownshipVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TownshipDao_Impl extends TownshipDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Adapter that binds TownshipVO fields to the six placeholders in column order; reused for both
  // single and list inserts.
  private final EntityInsertionAdapter<TownshipVO> __insertionAdapterOfTownshipVO;

  // Reusable delete statement; each acquire must be matched by a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTownships;

  public TownshipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTownshipVO = new EntityInsertionAdapter<TownshipVO>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a township whose id already exists overwrites the stored row instead of
        // failing, so inserting the same list twice does not raise a constraint error.
        return "INSERT OR REPLACE INTO `township` (`id`,`cityid`,`createddate`,`description`,`township`,`updateddate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TownshipVO value) {
        // id and cityid are primitives and always bound; each of the four String fields is bound
        // as SQL NULL when it is null, so a null field is stored as NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.cityid);
        if (value.createddate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createddate);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.township == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.township);
        }
        if (value.updateddate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updateddate);
        }
      }
    };
    this.__preparedStmtOfDeleteTownships = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every township row is removed.
        final String _query = "delete from township";
        return _query;
      }
    };
  }

  @Override
  public long[] insertTownship(List<TownshipVO> dataList) {
    // Rejects a blocking call while a suspending transaction is active, then wraps the whole batch
    // in one transaction so that if any insert throws, none of the rows are committed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as dataList; an empty list yields an empty array.
      long[] _result = __insertionAdapterOfTownshipVO.insertAndReturnIdsArray(dataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTownship(TownshipVO data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfTownshipVO.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final TownshipVO data) {
    // Whatever writes TownshipDao.deleteInsert performs are wrapped in this one transaction, so
    // they commit or roll back together.
    __db.beginTransaction();
    try {
      boolean _result = TownshipDao_Impl.super.deleteInsert(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTownships() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTownships.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTownships.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TownshipVO>> getAllTownships() {
    final String _sql = "select * from township";
    // One query object serves every refresh of the LiveData, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the township table; the false flag runs the query outside a transaction. Each
    // reported change while the LiveData is observed reruns call() and delivers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"township"}, false, new Callable<List<TownshipVO>>() {
      @Override
      public List<TownshipVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the column order of select * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<TownshipVO> _result = new ArrayList<TownshipVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TownshipVO _item;
            _item = new TownshipVO();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpCityid;
            _tmpCityid = _cursor.getLong(_cursorIndexOfCityid);
            _item.cityid = _tmpCityid;
            final String _tmpCreateddate;
            // getString returns null for a NULL column, matching how bind stores null fields.
            _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.createddate = _tmpCreateddate;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.description = _tmpDescription;
            final String _tmpTownship;
            _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
            _item.township = _tmpTownship;
            final String _tmpUpdateddate;
            _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _item.updateddate = _tmpUpdateddate;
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
  public TownshipVO getTownshipById(String id) {
    final String _sql = "select * from township where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final TownshipVO _result;
      // Only the first row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TownshipVO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpCityid;
        _tmpCityid = _cursor.getLong(_cursorIndexOfCityid);
        _result.cityid = _tmpCityid;
        final String _tmpCreateddate;
        _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.createddate = _tmpCreateddate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        final String _tmpTownship;
        _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        _result.township = _tmpTownship;
        final String _tmpUpdateddate;
        _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.updateddate = _tmpUpdateddate;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after the cursor closes because it is used for this one call only.
      _statement.release();
    }
  }

  @Override
  public TownshipVO getAllTownshipById(String townshipId) {
    // Same lookup as getTownshipById, but limit 1 lets the database stop after the first match.
    final String _sql = "select * from township where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (townshipId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, townshipId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final TownshipVO _result;
      if(_cursor.moveToFirst()) {
        _result = new TownshipVO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpCityid;
        _tmpCityid = _cursor.getLong(_cursorIndexOfCityid);
        _result.cityid = _tmpCityid;
        final String _tmpCreateddate;
        _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.createddate = _tmpCreateddate;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.description = _tmpDescription;
        final String _tmpTownship;
        _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        _result.township = _tmpTownship;
        final String _tmpUpdateddate;
        _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.updateddate = _tmpUpdateddate;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
