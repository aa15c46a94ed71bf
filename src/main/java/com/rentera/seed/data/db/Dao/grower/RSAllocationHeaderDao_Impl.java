/*
 * Reads and writes allocation header rows by binding each field into SQL statements run against a
 * RoomDatabase. Writes go through a replacing insertion adapter and a shared delete statement.
 * Each write runs in its own transaction, which commits only if the step finishes without
 * throwing. Reads bind their arguments into a pooled query, run it on the calling thread, and map
 * every cursor row to an RSAllocationHeaderVO through __readHeaders. The all-rows read instead
 * returns LiveData that reruns its query whenever allocation_header changes, and both id lookups
 * share __queryHeaderById, which gives the first mapped row or null.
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

import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RSAllocationHeaderDao over the allocation_header table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RSAllocationHeaderDao_Impl extends RSAllocationHeaderDao {
  // Used by the insertion adapter, the delete statement and every query, and all transactions
  // begin and end on it.
  private final RoomDatabase __db;

  // Builds and binds the replacing INSERT that both insertRSAllocationHeader overloads use.
  private final EntityInsertionAdapter<RSAllocationHeaderVO> __insertionAdapterOfRSAllocationHeaderVO;

  // Compiled once and reused through acquire and release, and deletes every header row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRSAllocationHeaders;

  public RSAllocationHeaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRSAllocationHeaderVO = new EntityInsertionAdapter<RSAllocationHeaderVO>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique constraint
        // removes that row first instead of failing, so sending the same header again overwrites
        // it.
        return "INSERT OR REPLACE INTO `allocation_header` (`id`,`allocationdate`,`seed_producerid`,`seasonid`,`season`,`totalqty`,`year`,`remark`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RSAllocationHeaderVO value) {
        // Placeholders are 1-based and follow the column list above, and each nullable text field
        // binds SQL NULL when null rather than passing null to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.allocationdate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.allocationdate);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.seed_producerid);
        }
        if (value.seasonid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.seasonid);
        }
        if (value.season == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.season);
        }
        // totalqty has no null branch and is always bound as an integer.
        stmt.bindLong(6, value.totalqty);
        if (value.year == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.year);
        }
        if (value.remark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remark);
        }
        if (value.status == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.status);
        }
      }
    };
    this.__preparedStmtOfDeleteRSAllocationHeaders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from allocation_header";
        return _query;
      }
    };
  }

  @Override
  public long insertRSAllocationHeader(final RSAllocationHeaderVO allocationHeaderVO) {
    // Returns the row id of the inserted row, and if binding or the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRSAllocationHeaderVO.insertAndReturnId(allocationHeaderVO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertRSAllocationHeader(final List<RSAllocationHeaderVO> allocationHeaderVOList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per list element in list order, and the whole list commits or none of it
      // does.
      long[] _result = __insertionAdapterOfRSAllocationHeaderVO.insertAndReturnIdsArray(allocationHeaderVOList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<RSAllocationHeaderVO> allocationHeaderVOList) {
    __db.beginTransaction();
    try {
      // Runs the parent's delete-and-insert logic inside this transaction so the DAO calls it
      // makes commit together, and a throw anywhere rolls all of them back.
      boolean _result = super.deleteInsert(allocationHeaderVOList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRSAllocationHeaders() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared instance goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRSAllocationHeaders.acquire();
    __db.beginTransaction();
    try {
      // Number of deleted rows, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRSAllocationHeaders.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RSAllocationHeaderVO>> getAllRSAllocationHeaders() {
    final String _sql = "select * from allocation_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the callable after each write to allocation_header, so observers get a
    // fresh list after every insert or delete, and false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"allocation_header"}, false, new Callable<List<RSAllocationHeaderVO>>() {
      @Override
      public List<RSAllocationHeaderVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readHeaders(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage collected, because every
        // rerun needs it.
        _statement.release();
      }
    });
  }

  @Override
  public RSAllocationHeaderVO getRSAllocationHeaderById(final String id) {
    return __queryHeaderById("select * from allocation_header where id = ?", id);
  }

  @Override
  public RSAllocationHeaderVO getRSAllocation(final String id) {
    // Same query and result as getRSAllocationHeaderById.
    return __queryHeaderById("select * from allocation_header where id = ?", id);
  }

  @Override
  public String getRSAllocationSeason(final String id) {
    final String _sql = "select season from allocation_header where id = ?";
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
      final String _result;
      // Null both when no row has the id and when the matching row's season is NULL, so callers
      // cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public List<RSAllocationHeaderVO> getFilteredAllocationHeaderList(final String startDate,
      final String endDate) {
    // Start is inclusive and end exclusive, so a row whose allocationdate equals endDate is left
    // out. A null bound makes its comparison NULL, so no row matches. Results come newest
    // allocationdate first.
    final String _sql = "select * from allocation_header where allocationdate>=? and allocationdate<? order by allocationdate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readHeaders(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private RSAllocationHeaderVO __queryHeaderById(final String _sql, final String id) {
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
      final List<RSAllocationHeaderVO> _rows = __readHeaders(_cursor);
      // A null id binds NULL and id = NULL matches nothing, so it also gives null, and with
      // several matches the first row the cursor returns wins.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<RSAllocationHeaderVO> __readHeaders(final Cursor _cursor) {
    // getColumnIndexOrThrow throws when a column is absent from the result, so any query passed
    // here must return all nine columns, as the select * queries do.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAllocationdate = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationdate");
    final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
    final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
    final int _cursorIndexOfTotalqty = CursorUtil.getColumnIndexOrThrow(_cursor, "totalqty");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    // The row count presizes the list, and because the loop starts by moving to the next row, an
    // unread cursor yields every row while an empty result yields an empty list.
    final List<RSAllocationHeaderVO> _result = new ArrayList<RSAllocationHeaderVO>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final RSAllocationHeaderVO _item;
      _item = new RSAllocationHeaderVO();
      _item.id = _cursor.getString(_cursorIndexOfId);
      _item.allocationdate = _cursor.getString(_cursorIndexOfAllocationdate);
      _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
      _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
      _item.season = _cursor.getString(_cursorIndexOfSeason);
      _item.totalqty = _cursor.getLong(_cursorIndexOfTotalqty);
      _item.year = _cursor.getString(_cursorIndexOfYear);
      _item.remark = _cursor.getString(_cursorIndexOfRemark);
      _item.status = _cursor.getString(_cursorIndexOfStatus);
      _result.add(_item);
    }
    return _result;
  }
}
