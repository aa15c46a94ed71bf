/*
 * Stores and reads rows of the village table in a Room database, mapping each VillageVO field to
 * one of twelve columns. Writes use a reusable INSERT OR REPLACE insertion adapter and a shared
 * delete-all statement, and each write runs in its own transaction that commits only after the
 * statement succeeds. Reads either load one village by id or build spinner items (id and village
 * name) for one village tract. The spinner items come back as a one-time list or as LiveData that
 * re-runs the query whenever the village table changes.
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

import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.grower.VillageVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VillageDao_Impl extends VillageDao {
  /**
   * Database handle used by every method for transactions, queries and invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Reused for both single and batch inserts, so its column list and bind positions define the one
   * mapping from VillageVO to the table.
   */
  private final EntityInsertionAdapter<VillageVO> __insertionAdapterOfVillageVO;

  /**
   * Holds one compiled delete statement, which deleteVillages acquires before each use and
   * releases after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVillages;

  public VillageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillageVO = new EntityInsertionAdapter<VillageVO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row overwrite the stored one instead of failing, so
        // inserting the same villages again replaces them rather than throwing.
        return "INSERT OR REPLACE INTO `village` (`id`,`cityid`,`township`,`townshipid`,`village`,`villagetract`,`villagetractid`,`TS_Pcode`,`latitude`,`longitude`,`SR_Pcode`,`State_Region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VillageVO value) {
        // Parameter positions 1 to 12 must follow the column order in createQuery. The numeric
        // fields are always bound, and each String field is stored as SQL NULL when it is null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.cityid);
        if (value.township == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.township);
        }
        stmt.bindLong(4, value.townshipid);
        if (value.village == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.village);
        }
        if (value.villagetract == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.villagetract);
        }
        stmt.bindLong(7, value.villagetractid);
        if (value.TS_Pcode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TS_Pcode);
        }
        if (value.latitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.longitude);
        }
        if (value.SR_Pcode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.SR_Pcode);
        }
        if (value.State_Region == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.State_Region);
        }
      }
    };
    // Has no WHERE clause, so every row in village is removed.
    this.__preparedStmtOfDeleteVillages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from village";
        return _query;
      }
    };
  }

  @Override
  public long[] insertVillages(final List<VillageVO> allVillages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction, so an exception partway through rolls back every
      // row already inserted. The result holds one row id per input element, in list order, and is
      // empty for an empty list.
      final long[] _result = __insertionAdapterOfVillageVO.insertAndReturnIdsArray(allVillages);
      // Unless the transaction is marked successful here, endTransaction in the finally block
      // rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVillage(final VillageVO item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row written, whether it was newly inserted or replaced an
      // existing one.
      final long _result = __insertionAdapterOfVillageVO.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVillages() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // finally, so it returns for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVillages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVillages.release(_stmt);
    }
  }

  @Override
  public VillageVO getVillage(final long villageId) {
    // Looks up a village by id; only the first matching row is mapped.
    final String _sql = "select * from village where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, villageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per query. getColumnIndexOrThrow throws if a column is
      // missing, so the table schema and this mapping must change together.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
      final int _cursorIndexOfTownshipid = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipid");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfVillagetract = CursorUtil.getColumnIndexOrThrow(_cursor, "villagetract");
      final int _cursorIndexOfVillagetractid = CursorUtil.getColumnIndexOrThrow(_cursor, "villagetractid");
      final int _cursorIndexOfTSPcode = CursorUtil.getColumnIndexOrThrow(_cursor, "TS_Pcode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSRPcode = CursorUtil.getColumnIndexOrThrow(_cursor, "SR_Pcode");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "State_Region");
      final VillageVO _result;
      // An empty result gives null rather than an exception, so callers must check for it. For
      // example, getVillage(42) with no row 42 returns null.
      if(_cursor.moveToFirst()) {
        _result = new VillageVO();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.cityid = _cursor.getLong(_cursorIndexOfCityid);
        _result.township = _cursor.getString(_cursorIndexOfTownship);
        _result.townshipid = _cursor.getLong(_cursorIndexOfTownshipid);
        _result.village = _cursor.getString(_cursorIndexOfVillage);
        _result.villagetract = _cursor.getString(_cursorIndexOfVillagetract);
        _result.villagetractid = _cursor.getLong(_cursorIndexOfVillagetractid);
        _result.TS_Pcode = _cursor.getString(_cursorIndexOfTSPcode);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.SR_Pcode = _cursor.getString(_cursorIndexOfSRPcode);
        _result.State_Region = _cursor.getString(_cursorIndexOfStateRegion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageForSpinner(final String villageTractId) {
    // The id=-1 clause adds that row to every result whatever the tract, so a row stored with id
    // -1 appears next to each tract's villages.
    final String _sql = "select id AS itemId,village AS itemName from village where villagetractid= ? or id=-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tract id binds NULL, and villagetractid = NULL is never true in SQL, so the result
    // then holds at most the id=-1 row.
    if (villageTractId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageTractId);
    }
    // The LiveData runs call() again each time the village table is invalidated, for example after
    // insertVillages or deleteVillages, so observers get a fresh list. The false argument means
    // the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"village"}, false, new Callable<List<SpinnerAdapter.SpinnerItem>>() {
      @Override
      public List<SpinnerAdapter.SpinnerItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          // The list is sized from the cursor row count. Each row becomes one SpinnerItem whose id
          // is the id column read as text.
          final List<SpinnerAdapter.SpinnerItem> _result = new ArrayList<SpinnerAdapter.SpinnerItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpinnerAdapter.SpinnerItem _item;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            _item = new SpinnerAdapter.SpinnerItem(_tmpItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _item.setItemName(_tmpItemName);;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // call() runs again on every invalidation, so the statement cannot be released after one
        // run. It is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<SpinnerAdapter.SpinnerItem> getVillageList(final String villageTractId) {
    // Uses the same query and the same null handling as getVillageForSpinner, but runs once on the
    // calling thread and returns a plain list.
    final String _sql = "select id AS itemId,village AS itemName from village where villagetractid= ? or id=-1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (villageTractId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, villageTractId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final List<SpinnerAdapter.SpinnerItem> _result = new ArrayList<SpinnerAdapter.SpinnerItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpinnerAdapter.SpinnerItem _item;
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item = new SpinnerAdapter.SpinnerItem(_tmpItemId);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData version, this releases the statement at once because the query never
      // runs again.
      _statement.release();
    }
  }
}
