/*
 * Stores and reads crop varieties in the local Room database. Writes go through one insert adapter
 * and one shared delete statement, each inside its own transaction. Reads run SQL over the variety
 * table and map rows with two helpers: one for full VarietyVO rows and one for id/name spinner
 * pairs. The LiveData reads keep their query and re-run it each time the variety table changes
 * while observed, so screens follow deletes and inserts without asking again; the other reads run
 * once on the calling thread. The deleteInsert overloads only add a transaction around the
 * parent's method, so its delete and inserts commit or roll back together.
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
import com.rentera.seed.data.vos.grower.VarietyVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of VarietyDao over the variety table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VarietyDao_Impl extends VarietyDao {
  // Database every statement here runs on; its transaction calls wrap each write and its
  // invalidation tracker drives the LiveData reads.
  private final RoomDatabase __db;

  // Reused for every insert: it holds the INSERT OR REPLACE text and binds one VarietyVO per
  // execution.
  private final EntityInsertionAdapter<VarietyVO> __insertionAdapterOfVarietyVO;

  // Compiled once and shared; acquire and release hand the same statement to each deleteVarieties
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVarieties;

  public VarietyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in the query text is the bind order below: id is 1, createddate 2,
    // cropid 3, description 4, updateddate 5 and variety 6. A stored row that conflicts on a
    // unique key is removed and this one is written in its place.
    this.__insertionAdapterOfVarietyVO = new EntityInsertionAdapter<VarietyVO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `variety` (`id`,`createddate`,`cropid`,`description`,`updateddate`,`variety`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VarietyVO value) {
        // Each null field is bound as SQL NULL, since bindString cannot take null; a VarietyVO
        // with only id set writes NULL into the other five columns.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.createddate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.createddate);
        }
        if (value.cropid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cropid);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.updateddate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateddate);
        }
        if (value.variety == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.variety);
        }
      }
    };
    this.__preparedStmtOfDeleteVarieties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from variety";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row lands or none does. The result
  // holds one rowid per item in list order, e.g. three varieties give an array of three.
  @Override
  public long[] insertVariety(final List<VarietyVO> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfVarietyVO.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row form, also in its own transaction; returns the rowid written.
  @Override
  public long insertVariety(final VarietyVO variety) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVarietyVO.insertAndReturnId(variety);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's deleteInsert between beginTransaction and endTransaction. If it throws,
  // setTransactionSuccessful is skipped and the delete and insert are both rolled back.
  @Override
  public boolean deleteInsert(final List<VarietyVO> data) {
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list form, with the extra VarietyVO passed through unchanged to the parent's
  // method.
  @Override
  public boolean deleteInsert(final List<VarietyVO> data, final VarietyVO noDataVariety) {
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(data, noDataVariety);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the variety table, which also makes every LiveData read here re-run and emit an empty
  // list.
  @Override
  public void deleteVarieties() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVarieties.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next call can acquire the
      // statement again.
      __preparedStmtOfDeleteVarieties.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VarietyVO>> getAllVarieties() {
    final String _sql = "select * from variety";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables whose changes trigger a re-query; false means the query is
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"variety"}, false, new Callable<List<VarietyVO>>() {
      @Override
      public List<VarietyVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readVarieties(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object stays with the LiveData for its whole life and is only given back when
        // the callable is collected.
        _statement.release();
      }
    });
  }

  // A null cropId binds NULL, and cropid=NULL is never true in SQL, so the list is then empty.
  @Override
  public LiveData<List<VarietyVO>> getAllVarietiesByCropId(final String cropId) {
    final String _sql = "select * from variety where cropid=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cropId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"variety"}, false, new Callable<List<VarietyVO>>() {
      @Override
      public List<VarietyVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readVarieties(_cursor);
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
  public VarietyVO getVarietyById(final String id) {
    final String _sql = "select * from variety where id=? limit 1 ";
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
      // No match gives null.
      final List<VarietyVO> _rows = __readVarieties(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VarietyVO> searchVariety(final String cropId, final String name) {
    // name fills the first placeholder and cropId the second, the reverse of the parameter order.
    // The pattern is '%' + name + '%', so name "ya" matches any variety containing "ya" and an
    // empty name matches every variety of the crop. SQLite's LIKE ignores case for ASCII letters.
    final String _sql = "select * from variety where variety like '%'|| ? ||'%' and cropid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (cropId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readVarieties(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SpinnerItem>> getLiveVarietiesForSpinner(final String cropId) {
    // Columns are renamed itemId and itemName so __readSpinnerItems can find them; this gives one
    // item per variety of the crop.
    final String _sql = "select id AS itemId,variety AS itemName from variety where cropid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cropId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"variety"}, false, new Callable<List<SpinnerItem>>() {
      @Override
      public List<SpinnerItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSpinnerItems(_cursor);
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

  // Same query as getLiveVarietiesForSpinner, run once now instead of observed.
  @Override
  public List<SpinnerItem> getVarietiesForSpinner(final String cropId) {
    final String _sql = "select id AS itemId,variety AS itemName from variety where cropid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cropId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSpinnerItems(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of a select * on variety. Columns are looked up by name, so a missing one
   * throws instead of filling the wrong field.
   */
  private List<VarietyVO> __readVarieties(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
    final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
    final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
    // Sized to the row count so the list does not grow while it fills.
    final List<VarietyVO> _result = new ArrayList<VarietyVO>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final VarietyVO _item;
      _item = new VarietyVO();
      _item.id = _cursor.getString(_cursorIndexOfId);
      _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
      _item.cropid = _cursor.getString(_cursorIndexOfCropid);
      _item.description = _cursor.getString(_cursorIndexOfDescription);
      _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
      _item.variety = _cursor.getString(_cursorIndexOfVariety);
      _result.add(_item);
    }
    return _result;
  }

  // Maps the itemId/itemName pairs from the spinner queries: each row's id goes into the
  // SpinnerItem constructor and its name is set afterwards.
  private List<SpinnerItem> __readSpinnerItems(final Cursor _cursor) {
    // Looked up by alias, so the selects must keep the AS itemId and AS itemName names.
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
    final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final SpinnerItem _item;
      final String _tmpItemId;
      _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
      _item = new SpinnerItem(_tmpItemId);
      final String _tmpItemName;
      _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
      _item.setItemName(_tmpItemName);
      _result.add(_item);
    }
    return _result;
  }
}
