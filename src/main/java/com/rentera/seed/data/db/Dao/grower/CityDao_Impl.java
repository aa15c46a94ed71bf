/*
 * Stores and reads city rows, one per CityVO, over the RoomDatabase given at construction. Inserts
 * replace any conflicting stored row, deleteCities clears the table through one shared statement,
 * and deleteInsert wraps the inherited clear-and-insert in one transaction. Reads are a LiveData
 * list refreshed after each write to city, a single lookup by id and a plain list of city names.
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

import com.rentera.seed.data.vos.grower.CityVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CityDao_Impl extends CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityVO> __insertionAdapterOfCityVO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCities;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityVO = new EntityInsertionAdapter<CityVO>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a stored row that conflicts with the new one and writes the
        // new row in its place, so repeating an insert refreshes cities instead of skipping them.
        return "INSERT OR REPLACE INTO `city` (`id`,`city`,`description`,`createddate`,`updateddate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityVO value) {
        // id is a primitive long and is always bound; positions 1 to 5 follow the column list in
        // createQuery.
        stmt.bindLong(1, value.id);
        if (value.city == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.city);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.createddate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateddate);
        }
      }
    };
    this.__preparedStmtOfDeleteCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from city";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCity(final List<CityVO> cityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list; the array holds one row id per element in list order.
      final long[] _result = __insertionAdapterOfCityVO.insertAndReturnIdsArray(cityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<CityVO> cityList) {
    // Nested transactions from deleteCities and insertCity commit only with this one, so a failed
    // insert also undoes the delete and the old cities stay.
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(cityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCities.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCities.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CityVO>> getAllCities() {
    final String _sql = "select * from city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() after each write to city, so observers receive the whole table again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"city"}, false, new Callable<List<CityVO>>() {
      @Override
      public List<CityVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final List<CityVO> _result = new ArrayList<CityVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityVO _item;
            _item = new CityVO();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.city = _cursor.getString(_cursorIndexOfCity);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every re-run, so it is released only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityVO getCityById(final String id) {
    // limit 1 with moveToFirst returns the first matching row; when nothing matches, including a
    // null id bound as NULL, the result is null.
    final String _sql = "select * from city where id= ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final CityVO _result;
      if(_cursor.moveToFirst()) {
        _result = new CityVO();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getStringCities() {
    // Only one column is selected, so each value is read from index 0; a row with a null city adds
    // a null entry.
    final String _sql = "select city from city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
