/*
 * Implements CropDao against the crop table through a RoomDatabase. The constructor builds a
 * six-column INSERT OR REPLACE adapter and a shared delete-all statement, and the write methods
 * reuse them. Each write runs inside a transaction that commits only if setTransactionSuccessful
 * is reached before endTransaction. Reads turn cursor rows into CropVO or SpinnerItem objects,
 * finding each column's index by name. getAllCrops and getCropsForSpinner return LiveData that the
 * invalidation tracker reloads whenever the crop table changes, while getCropList and getCropById
 * query once on the calling thread.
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

import com.rentera.seed.adapters.SpinnerAdapter.SpinnerItem;
import com.rentera.seed.data.vos.grower.CropVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CropDao_Impl extends CropDao {
  /**
   * Database every statement runs against; it also supplies the transactions and the invalidation
   * tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insertCrop overloads; it binds one CropVO
   * into the insert statement per row.
   */
  private final EntityInsertionAdapter<CropVO> __insertionAdapterOfCropVO;

  /**
   * Shared statement that deletes every crop row; each use must acquire it and then release it so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrops;

  public CropDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCropVO = new EntityInsertionAdapter<CropVO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint first removes the existing
        // row and then inserts, so writing a crop again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `crop` (`id`,`crop`,`description`,`photo`,`updateddate`,`createddate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CropVO value) {
        // Placeholder indices 1 to 6 follow the column order in createQuery, so reordering either
        // side would write values into the wrong columns. Null fields are bound as SQL NULL
        // because bindString does not accept null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.crop == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.crop);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.photo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.photo);
        }
        if (value.updateddate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateddate);
        }
        if (value.createddate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.createddate);
        }
      }
    };
    this.__preparedStmtOfDeleteCrops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from crop";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCrop(final List<CropVO> cropList) {
    // Rejects calls made while a suspending transaction is open on this thread. If insertion
    // throws, the finally block calls endTransaction without setTransactionSuccessful, so a
    // failure partway through the list rolls back every row already inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per element, in list order: a list of three crops gives an array of length
      // three, and an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfCropVO.insertAndReturnIdsArray(cropList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCrop(final CropVO crop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfCropVO.insertAndReturnId(crop);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(List<CropVO> list) {
    __db.beginTransaction();
    try {
      // Whatever the superclass's deleteInsert writes happens inside this one transaction, so its
      // steps commit together or are all rolled back if it throws.
      boolean _result = super.deleteInsert(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(List<CropVO> list, CropVO cropVO) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping for the overload that also takes a single CropVO.
      boolean _result = super.deleteInsert(list, cropVO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCrops() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCrops.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCrops.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CropVO>> getAllCrops() {
    final String _sql = "select * from crop";
    // No bind arguments. The statement lives as long as the LiveData and is released in finalize,
    // not after one run, because the Callable runs it again on every reload.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the crop table makes the tracker rerun the Callable after any write to that table
    // while the LiveData is observed. The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crop"}, false, new Callable<List<CropVO>>() {
      @Override
      public List<CropVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name on each run, so the mapping does not depend on
          // the column order of select *. A column absent from the result throws instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<CropVO> _result = new ArrayList<CropVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CropVO _item;
            _item = new CropVO();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final String _tmpCrop;
            if (_cursor.isNull(_cursorIndexOfCrop)) {
              _tmpCrop = null;
            } else {
              _tmpCrop = _cursor.getString(_cursorIndexOfCrop);
            }
            _item.crop = _tmpCrop;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.photo = _tmpImage;
            final String _tmpUpdateddate;
            if (_cursor.isNull(_cursorIndexOfUpdateddate)) {
              _tmpUpdateddate = null;
            } else {
              _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            }
            _item.updateddate = _tmpUpdateddate;
            final String _tmpCreateddate;
            if (_cursor.isNull(_cursorIndexOfCreateddate)) {
              _tmpCreateddate = null;
            } else {
              _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
            }
            _item.createddate = _tmpCreateddate;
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
  public LiveData<List<SpinnerItem>> getCropsForSpinner() {
    // The aliases rename id and crop to itemId and itemName, the names the index lookups below
    // search for.
    final String _sql = "select id AS itemId,crop AS itemName from crop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"crop"}, false, new Callable<List<SpinnerItem>>() {
      @Override
      public List<SpinnerItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpinnerItem _item;
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            // The id is passed through the constructor, and the name is set afterwards through
            // setItemName.
            _item = new SpinnerItem(_tmpItemId);
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            _item.setItemName(_tmpItemName);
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
  public List<SpinnerItem> getCropList() {
    final String _sql = "select id AS itemId,crop AS itemName from crop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getCropsForSpinner, this reads once on the calling thread, so the statement is
    // released in finally right after the single query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpinnerItem _item;
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        _item = new SpinnerItem(_tmpItemId);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _item.setItemName(_tmpItemName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CropVO getCropById(String id) {
    final String _sql = "select * from crop where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because id = NULL is never true in SQL, no row matches and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final CropVO _result;
      // limit 1 keeps at most one row. When no crop has the id, moveToFirst returns false and the
      // result is null rather than an empty CropVO.
      if(_cursor.moveToFirst()) {
        _result = new CropVO();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final String _tmpCrop;
        if (_cursor.isNull(_cursorIndexOfCrop)) {
          _tmpCrop = null;
        } else {
          _tmpCrop = _cursor.getString(_cursorIndexOfCrop);
        }
        _result.crop = _tmpCrop;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.photo = _tmpImage;
        final String _tmpUpdateddate;
        if (_cursor.isNull(_cursorIndexOfUpdateddate)) {
          _tmpUpdateddate = null;
        } else {
          _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        }
        _result.updateddate = _tmpUpdateddate;
        final String _tmpCreateddate;
        if (_cursor.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
        }
        _result.createddate = _tmpCreateddate;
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
