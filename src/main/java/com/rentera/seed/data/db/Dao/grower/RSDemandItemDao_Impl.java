/*
 * Stores, reads and deletes demand line items in the rs_demand_item table for a RoomDatabase,
 * implementing the abstract RSDemandItemDao. One insert adapter and five reusable write statements
 * are built once in the constructor, and each write method borrows one of them, runs it inside its
 * own transaction and returns the affected row count or new row ids. Reads bind the header id (and
 * status where asked) into a pooled query and copy cursor rows into DemandItemVO, CropItem or
 * String lists, with one read returning LiveData that re-queries on table changes. The two
 * compound operations, deleteInsert and deleteUpdateInsert, run the superclass logic inside a
 * single transaction so its steps commit or roll back together.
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

import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandItemVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is fixed in the constructor, and the shared statements are borrowed and returned
 * around each call, so one instance can serve the whole database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RSDemandItemDao_Impl extends RSDemandItemDao {
  // Database that owns every statement below and supplies transactions, queries and the
  // invalidation tracker.
  private final RoomDatabase __db;

  // Writes whole DemandItemVO rows; both insertRSDemandItem overloads go through it.
  private final EntityInsertionAdapter<DemandItemVO> __insertionAdapterOfDemandItemVO;

  // Compiled once and reused; acquire() hands out the statement and release() returns it, so each
  // caller must release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUniqueId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDemandHeaderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHeaderIdAndStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIdByUniqueId;

  // Only builds the statement holders; no SQL runs until a DAO method is called.
  public RSDemandItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDemandItemVO = new EntityInsertionAdapter<DemandItemVO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a mid of 0 as NULL rather than 0, while any other mid is written as
        // given; OR REPLACE makes a row that collides on a unique or primary key be deleted and
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `rs_demand_item` (`mid`,`id`,`createddate`,`updateddate`,`demandheaderid`,`cropid`,`crop`,`varietyid`,`variety`,`seasonid`,`season`,`year`,`villageTractId`,`villageId`,`plan_acres`,`demand_basket`,`status`,`seedClassId`,`seedClass`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DemandItemVO value) {
        // Binding positions 1 to 19 must follow the column order in the INSERT text exactly;
        // adding a column means updating both places.
        stmt.bindLong(1, value.mid);
        // Each nullable String field binds SQL NULL when null instead of passing null to
        // bindString.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.createddate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updateddate);
        }
        if (value.demandheaderid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.demandheaderid);
        }
        if (value.cropid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cropid);
        }
        if (value.crop == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.crop);
        }
        if (value.varietyid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.varietyid);
        }
        if (value.variety == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.variety);
        }
        if (value.seasonid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.seasonid);
        }
        if (value.season == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.season);
        }
        if (value.year == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.year);
        }
        if (value.villageTractId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.villageTractId);
        }
        if (value.villageId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.villageId);
        }
        if (value.plan_acres == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.plan_acres);
        }
        // demand_basket and status are primitives, so they are always bound with their value and
        // never as NULL; an unset status is stored as 0.
        stmt.bindDouble(16, value.demand_basket);
        stmt.bindLong(17, value.status);
        if (value.seedClassId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.seedClassId);
        }
        if (value.seedClass == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.seedClass);
        }
      }
    };
    // Deletes every row with no condition.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rs_demand_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on the local mid column, not on the id column.
        final String _query = "delete from rs_demand_item where mid= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDemandHeaderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rs_demand_item where demandheaderid= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHeaderIdAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders are bound before execution: header id first, then status.
        final String _query = "delete from rs_demand_item where demandheaderid= ? and status= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIdByUniqueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes a new id onto the row found by its mid, leaving every other column as it was.
        final String _query = "update rs_demand_item set id= ? where mid= ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so a failure on any item rolls back the earlier
  // ones; the returned array holds one row id per item in list order, and an empty list gives an
  // empty array.
  @Override
  public long[] insertRSDemandItem(final List<DemandItemVO> items) {
    // Rejects the call when made from inside a suspending transaction, where this blocking
    // transaction would clash.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDemandItemVO.insertAndReturnIdsArray(items);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and the finally block rolls everything back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Single-item form of the insert above; returns the row id of the inserted or replacing row.
  @Override
  public long insertRSDemandItem(final DemandItemVO items) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDemandItemVO.insertAndReturnId(items);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Runs the superclass deleteInsert inside one transaction, so its delete and insert steps commit
  // together or not at all; DAO methods it calls open nested transactions that only take effect
  // when this outer one commits.
  @Override
  public boolean deleteInsert(final String demandheaderid, final List<DemandItemVO> items) {
    this.__db.beginTransaction();
    try {
      // The superclass result is returned unchanged; an exception skips setTransactionSuccessful
      // and rolls back the work done so far.
      boolean _result = super.deleteInsert(demandheaderid, items);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Same wrapping as deleteInsert: the whole superclass method, including what it does through the
  // passed header DAO, runs between one begin and end on this database.
  @Override
  public boolean deleteUpdateInsert(final String tobeDeleteDemandHeaderId,
      final String tobeUpdateDemandHeaderId, final List<DemandItemVO> demandItemVOS,
      final DemandHeaderDao demandHeaderDao) {
    this.__db.beginTransaction();
    try {
      boolean _result = super.deleteUpdateInsert(tobeDeleteDemandHeaderId, tobeUpdateDemandHeaderId, demandItemVOS, demandHeaderDao);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns how many rows were removed; 0 when the table was already empty.
  @Override
  public int deleteRSDemandItems() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it cannot be handed to another caller mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the number of rows whose mid equals uId; 0 when none matches.
  @Override
  public int deleteRSDemandItemByUniqueId(final long uId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUniqueId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uId);
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteByUniqueId.release(_stmt);
    }
  }

  @Override
  public int deleteRSDemandItemByDemandHeaderId(final String demandheaderid) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDemandHeaderId.acquire();
    int _argIndex = 1;
    // A null header id binds SQL NULL, and demandheaderid = NULL is never true in SQL, so nothing
    // is deleted and the result is 0.
    if (demandheaderid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandheaderid);
    }
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteByDemandHeaderId.release(_stmt);
    }
  }

  // Removes only rows matching both the header id and the status; for example header H with status
  // 1 leaves H's rows with status 0 in place.
  @Override
  public int deleteRSDemandItem(final String demandheaderid, final int status) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHeaderIdAndStatus.acquire();
    int _argIndex = 1;
    if (demandheaderid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandheaderid);
    }
    // Status is an int widened to long for binding; the SQL comparison treats both as integers.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteByHeaderIdAndStatus.release(_stmt);
    }
  }

  // Returns the number of rows updated, 0 when no row has that mid; a null demandItemId clears the
  // id column on the matching row.
  @Override
  public int updateRSDemandItemIdByUniqueId(final String demandItemId, final long uId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIdByUniqueId.acquire();
    int _argIndex = 1;
    if (demandItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandItemId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uId);
    this.__db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfUpdateIdByUniqueId.release(_stmt);
    }
  }

  // Returns demand_basket from the first row with this mid, or 0.0 when no row matches; for
  // example an unknown mid of 42 yields 0.0, which looks the same as a stored basket of 0.
  @Override
  public double getDemandBasketByUniqueId(final long uniqueID) {
    final String _sql = "select demand_basket from rs_demand_item where mid= ?";
    // Pooled query sized for one argument; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uniqueID);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // Only the first row is read; column 0 is demand_basket, the single selected column.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData rather than a list: the query is not run here but each time the tracker sees
  // rs_demand_item change while the LiveData has an active observer, delivering a fresh list each
  // time.
  @Override
  public LiveData<List<DemandItemVO>> getAllRSDemandItemsByHeaderId(final String demandheaderid) {
    // createddate is text, so desc ordering is by string comparison and matches newest-first only
    // when dates are written in a form that sorts that way.
    final String _sql = "select * from rs_demand_item where demandheaderid= ? order by createddate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (demandheaderid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, demandheaderid);
    }
    // The table-name array says which writes trigger a re-query; false means the callable does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rs_demand_item"}, false, new Callable<List<DemandItemVO>>() {
      @Override
      public List<DemandItemVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final int _cursorIndexOfDemandheaderid = CursorUtil.getColumnIndexOrThrow(_cursor, "demandheaderid");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfVillageTractId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageTractId");
          final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageId");
          final int _cursorIndexOfPlanAcres = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_acres");
          final int _cursorIndexOfDemandBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "demand_basket");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSeedClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "seedClassId");
          final int _cursorIndexOfSeedClass = CursorUtil.getColumnIndexOrThrow(_cursor, "seedClass");
          // Sized to the row count so the list does not grow while filling; an empty cursor gives
          // an empty list, never null.
          final List<DemandItemVO> _result = new ArrayList<DemandItemVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DemandItemVO _item;
            _item = new DemandItemVO();
            // Every column is copied onto a new DemandItemVO per row; nullable text columns come
            // back as null strings.
            _item.mid = _cursor.getLong(_cursorIndexOfMid);
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _item.demandheaderid = _cursor.getString(_cursorIndexOfDemandheaderid);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.crop = _cursor.getString(_cursorIndexOfCrop);
            _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
            _item.variety = _cursor.getString(_cursorIndexOfVariety);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.season = _cursor.getString(_cursorIndexOfSeason);
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.villageTractId = _cursor.getString(_cursorIndexOfVillageTractId);
            _item.villageId = _cursor.getString(_cursorIndexOfVillageId);
            _item.plan_acres = _cursor.getString(_cursorIndexOfPlanAcres);
            _item.demand_basket = _cursor.getDouble(_cursorIndexOfDemandBasket);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.seedClassId = _cursor.getString(_cursorIndexOfSeedClassId);
            _item.seedClass = _cursor.getString(_cursorIndexOfSeedClass);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired for as long as the LiveData can re-run the query, so it is
      // released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns each distinct variety value for the header, with a null variety counted as one entry;
  // unlike getVarietiesByHeaderId it adds the createddate ordering.
  @Override
  public List<String> getVarieties(final String demandheaderid) {
    final String _sql = "select DISTINCT variety from rs_demand_item where demandheaderid= ? order by createddate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (demandheaderid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, demandheaderid);
    }
    this.__db.assertNotSuspendingTransaction();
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

  // DISTINCT applies to the cropid and crop pair, so one cropid stored with two different crop
  // names yields two CropItem entries.
  @Override
  public List<CropItem> getCrops(final String demandheaderid) {
    final String _sql = "select DISTINCT cropid as cropid, crop as crop from rs_demand_item where demandheaderid= ? order by createddate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (demandheaderid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, demandheaderid);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aliases in the SQL make the result column names match these lookups.
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final List<CropItem> _result = new ArrayList<CropItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CropItem _item;
        _item = new CropItem();
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A one-time read with no ordering, unlike the LiveData query; rows are filtered by both header
  // id and status.
  @Override
  public List<DemandItemVO> getAllRSDemandItems(final String demandheaderid, final int status) {
    final String _sql = "select * from rs_demand_item where demandheaderid= ? and status= ?";
    // Two placeholders: index 1 is the header id and index 2 the status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (demandheaderid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, demandheaderid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfDemandheaderid = CursorUtil.getColumnIndexOrThrow(_cursor, "demandheaderid");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfVillageTractId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageTractId");
      final int _cursorIndexOfVillageId = CursorUtil.getColumnIndexOrThrow(_cursor, "villageId");
      final int _cursorIndexOfPlanAcres = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_acres");
      final int _cursorIndexOfDemandBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "demand_basket");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSeedClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "seedClassId");
      final int _cursorIndexOfSeedClass = CursorUtil.getColumnIndexOrThrow(_cursor, "seedClass");
      // The row mapping below matches the one in the LiveData query, so a new column has to be
      // added in both.
      final List<DemandItemVO> _result = new ArrayList<DemandItemVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DemandItemVO _item;
        _item = new DemandItemVO();
        _item.mid = _cursor.getLong(_cursorIndexOfMid);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _item.demandheaderid = _cursor.getString(_cursorIndexOfDemandheaderid);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.villageTractId = _cursor.getString(_cursorIndexOfVillageTractId);
        _item.villageId = _cursor.getString(_cursorIndexOfVillageId);
        _item.plan_acres = _cursor.getString(_cursorIndexOfPlanAcres);
        _item.demand_basket = _cursor.getDouble(_cursorIndexOfDemandBasket);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.seedClassId = _cursor.getString(_cursorIndexOfSeedClassId);
        _item.seedClass = _cursor.getString(_cursorIndexOfSeedClass);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Distinct variety values for the header with no ORDER BY, so the order follows whatever SQLite
  // returns.
  @Override
  public List<String> getVarietiesByHeaderId(final String headerId) {
    final String _sql = "select DISTINCT variety from rs_demand_item where demandheaderid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (headerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headerId);
    }
    this.__db.assertNotSuspendingTransaction();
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

  // Distinct crop names only; crop ids are not returned, so two ids sharing a name collapse into
  // one entry.
  @Override
  public List<String> getCropsByHeaderId(final String headerId) {
    final String _sql = "select DISTINCT crop from rs_demand_item where demandheaderid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (headerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headerId);
    }
    this.__db.assertNotSuspendingTransaction();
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

  // No DISTINCT here, so each matching row adds one entry; three rows with the same variety give
  // three equal strings, while getVarietiesByHeaderId would give one.
  @Override
  public List<String> getVarietyByHeaderId(final String headerId) {
    final String _sql = "select variety from rs_demand_item where demandheaderid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (headerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headerId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // Column 0 is variety, the only selected column; null values are added as null entries.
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
