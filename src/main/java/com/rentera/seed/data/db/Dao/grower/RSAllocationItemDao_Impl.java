/*
 * Stores and reads allocation_item rows through a Room database. The constructor builds one
 * insertion adapter using INSERT OR REPLACE and three reusable delete statements; each write
 * method wraps its statement in a transaction and commits only if the statement finishes without
 * throwing. deleteInsert runs the superclass's version inside a single transaction. Both read
 * methods return LiveData that reruns its query whenever Room reports a change to allocation_item,
 * mapping every cursor row onto a fresh RSAllocationItemVO.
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

import com.rentera.seed.data.vos.grower.RSAllocationItemVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RSAllocationItemDao_Impl extends RSAllocationItemDao {
  // Every statement, transaction and LiveData query in this class runs against this database,
  // which also provides the invalidation tracker that drives the LiveData reruns.
  private final RoomDatabase __db;

  // Because of OR REPLACE, a row that clashes with an existing key or unique constraint replaces
  // the stored row instead of failing the batch.
  private final EntityInsertionAdapter<RSAllocationItemVO> __insertionAdapterOfRSAllocationItemVO;

  // The three shared statements are acquired before each delete and released afterwards, so one
  // compiled statement is reused across calls instead of being prepared every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRSAllocationItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRSAllocationItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRSAllocationItemsByHeaderId;

  public RSAllocationItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRSAllocationItemVO = new EntityInsertionAdapter<RSAllocationItemVO>(__db) {
      @Override
      public String createQuery() {
        // Each of the thirteen placeholders is filled by position in bind(), so this column order
        // and the bind indices 1 to 13 must change together.
        return "INSERT OR REPLACE INTO `allocation_item` (`id`,`allocation_qty`,`allocationheaderid`,`cropid`,`seasonid`,`userid`,`varietyid`,`year`,`demanditemid`,`seed_producerid`,`seedfarmid`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RSAllocationItemVO value) {
        // Each String field binds SQL NULL when it is null, because bindString does not accept
        // null, and binds its text otherwise.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // allocation_qty is bound directly with no null branch, so this column always receives a
        // number.
        stmt.bindLong(2, value.allocation_qty);
        if (value.allocationheaderid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.allocationheaderid);
        }
        if (value.cropid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cropid);
        }
        if (value.seasonid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.seasonid);
        }
        if (value.userid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userid);
        }
        if (value.varietyid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.varietyid);
        }
        if (value.year == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.year);
        }
        if (value.demanditemid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.demanditemid);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.seed_producerid);
        }
        if (value.seedfarmid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.seedfarmid);
        }
        if (value.createddate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.updateddate);
        }
      }
    };
    this.__preparedStmtOfDeleteRSAllocationItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from allocation_item where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRSAllocationItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from allocation_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRSAllocationItemsByHeaderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from allocation_item where allocationheaderid= ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertRSAllocationItem(final List<RSAllocationItemVO> allocationItems) {
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back. On success the array holds one row id
    // per input item, in list order, so a list of three items gives three ids.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfRSAllocationItemVO.insertAndReturnIdsArray(allocationItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final String id, final List<RSAllocationItemVO> allocationItems) {
    // The superclass's deleteInsert runs between begin and commit. Any transactions that its DAO
    // calls open nest inside this one, so its delete and insert steps commit or roll back
    // together.
    __db.beginTransaction();
    try {
      boolean _result = RSAllocationItemDao_Impl.super.deleteInsert(id, allocationItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRSAllocationItemById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be returned. release sits in the finally block so that a failing
    // delete does not leave the shared statement held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRSAllocationItemById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" matches no row in SQL, so the call deletes nothing and
    // returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, so 0 means no row had this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRSAllocationItemById.release(_stmt);
    }
  }

  @Override
  public int deleteRSAllocationItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRSAllocationItems.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every allocation_item row is removed, and the return value is the
      // count removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRSAllocationItems.release(_stmt);
    }
  }

  @Override
  public int deleteRSAllocationItemsByHeaderId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRSAllocationItemsByHeaderId.acquire();
    int _argIndex = 1;
    // A null header id binds NULL and matches no row, so the method returns 0 and leaves the table
    // unchanged.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRSAllocationItemsByHeaderId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RSAllocationItemVO>> getAllRSAllocationItems() {
    // The query takes no arguments, so it is acquired with a bind count of 0.
    final String _sql = "select * from allocation_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the allocation_item table. Each time that table is invalidated while
    // the LiveData is observed, call() runs again and posts a fresh list. The false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"allocation_item"}, false, new Callable<List<RSAllocationItemVO>>() {
      @Override
      public List<RSAllocationItemVO> call() throws Exception {
        // A new cursor is opened on every rerun, because each invalidation needs a fresh read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so select * column order does not matter, but a
          // missing column throws instead of silently skipping a field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAllocationQty = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_qty");
          final int _cursorIndexOfAllocationheaderid = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationheaderid");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfDemanditemid = CursorUtil.getColumnIndexOrThrow(_cursor, "demanditemid");
          final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
          final int _cursorIndexOfSeedfarmid = CursorUtil.getColumnIndexOrThrow(_cursor, "seedfarmid");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          // The list is sized to the cursor's row count, and an empty table yields an empty list
          // rather than null.
          final List<RSAllocationItemVO> _result = new ArrayList<RSAllocationItemVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RSAllocationItemVO _item;
            _item = new RSAllocationItemVO();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.allocation_qty = _cursor.getLong(_cursorIndexOfAllocationQty);
            _item.allocationheaderid = _cursor.getString(_cursorIndexOfAllocationheaderid);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.userid = _cursor.getString(_cursorIndexOfUserid);
            _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.demanditemid = _cursor.getString(_cursorIndexOfDemanditemid);
            _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
            _item.seedfarmid = _cursor.getString(_cursorIndexOfSeedfarmid);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws.
          _cursor.close();
        }
      }

      // _statement is shared by every rerun of call(), so it can only go back to the pool once
      // this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RSAllocationItemVO>> getAllRSAllocationItemsByHeaderId(final String id) {
    final String _sql = "select * from allocation_item where allocationheaderid = ? ";
    // The query is acquired with one argument slot for the header id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the WHERE clause matches nothing and the LiveData always emits an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The header id is bound once, before the LiveData is created, so every rerun after an
    // invalidation filters on that same id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"allocation_item"}, false, new Callable<List<RSAllocationItemVO>>() {
      @Override
      public List<RSAllocationItemVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAllocationQty = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_qty");
          final int _cursorIndexOfAllocationheaderid = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationheaderid");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfDemanditemid = CursorUtil.getColumnIndexOrThrow(_cursor, "demanditemid");
          final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
          final int _cursorIndexOfSeedfarmid = CursorUtil.getColumnIndexOrThrow(_cursor, "seedfarmid");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final List<RSAllocationItemVO> _result = new ArrayList<RSAllocationItemVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RSAllocationItemVO _item;
            _item = new RSAllocationItemVO();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.allocation_qty = _cursor.getLong(_cursorIndexOfAllocationQty);
            _item.allocationheaderid = _cursor.getString(_cursorIndexOfAllocationheaderid);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.userid = _cursor.getString(_cursorIndexOfUserid);
            _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.demanditemid = _cursor.getString(_cursorIndexOfDemanditemid);
            _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
            _item.seedfarmid = _cursor.getString(_cursorIndexOfSeedfarmid);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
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
}
