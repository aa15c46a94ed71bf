/*
 * Implements village-tract data access on a Room database, mapping VillageTractVO fields to five
 * columns. Inserts use a reusable INSERT OR REPLACE adapter and deletes use a shared delete-all
 * statement, each in its own transaction. deleteInsert wraps the inherited delete-then-insert in
 * an outer transaction, so the nested transactions of both calls commit or roll back together.
 * Reads map one tract by id, or every tract to spinner items, either once or as LiveData that
 * refreshes when village_tract changes.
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
import com.rentera.seed.data.vos.grower.VillageTractVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VillageTractDao_Impl extends VillageTractDao {
  private final RoomDatabase __db;

  /**
   * The column order in its createQuery and the positions in bind must match one to one.
   */
  private final EntityInsertionAdapter<VillageTractVO> __insertionAdapterOfVillageTractVO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVillageTracts;

  public VillageTractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillageTractVO = new EntityInsertionAdapter<VillageTractVO>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row replaces the stored one instead of causing a failure.
        return "INSERT OR REPLACE INTO `village_tract` (`id`,`vtname`,`townshipid`,`updateddate`,`createddate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VillageTractVO value) {
        // id and townshipid are always bound; vtname and the two date strings are stored as SQL
        // NULL when they are null.
        stmt.bindLong(1, value.id);
        if (value.vtname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.vtname);
        }
        stmt.bindLong(3, value.townshipid);
        if (value.updateddate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updateddate);
        }
        if (value.createddate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createddate);
        }
      }
    };
    this.__preparedStmtOfDeleteVillageTracts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from village_tract";
        return _query;
      }
    };
  }

  @Override
  public long[] insertVillageTracts(final List<VillageTractVO> allVillageTracts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction, so an exception rolls back every row inserted so
      // far.
      final long[] _result = __insertionAdapterOfVillageTractVO.insertAndReturnIdsArray(allVillageTracts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<VillageTractVO> allVillageTracts) {
    // The beginTransaction calls inside deleteVillageTracts and insertVillageTracts nest within
    // this outer transaction. If the insert throws, endTransaction also rolls back the delete, and
    // the old tracts stay in place.
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(allVillageTracts);
      // Marked successful only after super.deleteInsert returns. A false result from an empty
      // input still commits, which leaves the table empty.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVillageTracts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the compiled statement
    // is reused across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVillageTracts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVillageTracts.release(_stmt);
    }
  }

  @Override
  public VillageTractVO getVillageTract(final long villageTractId) {
    final String _sql = "select * from village_tract where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, villageTractId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVtname = CursorUtil.getColumnIndexOrThrow(_cursor, "vtname");
      final int _cursorIndexOfTownshipid = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipid");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final VillageTractVO _result;
      // Returns null when no row has the requested id; only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new VillageTractVO();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.vtname = _cursor.getString(_cursorIndexOfVtname);
        _result.townshipid = _cursor.getLong(_cursorIndexOfTownshipid);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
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
  public LiveData<List<SpinnerAdapter.SpinnerItem>> getVillageTractForSpinner() {
    final String _sql = "select id AS itemId,vtname AS itemName from village_tract";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again each time village_tract is invalidated, for example after deleteInsert,
    // so observers see the new set of tracts.
    return __db.getInvalidationTracker().createLiveData(new String[]{"village_tract"}, false, new Callable<List<SpinnerAdapter.SpinnerItem>>() {
      @Override
      public List<SpinnerAdapter.SpinnerItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final List<SpinnerAdapter.SpinnerItem> _result = new ArrayList<SpinnerAdapter.SpinnerItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpinnerAdapter.SpinnerItem _item;
            final String _tmpItemId;
            // Reads itemId as a string from the id column before it goes into the SpinnerItem.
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
        // Released at finalization rather than after call(), because the query runs again on each
        // invalidation.
        _statement.release();
      }
    });
  }

  @Override
  public List<SpinnerAdapter.SpinnerItem> getVillageTractList() {
    final String _sql = "select id AS itemId,vtname AS itemName from village_tract";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Released right away because this query runs only once.
      _statement.release();
    }
  }
}
