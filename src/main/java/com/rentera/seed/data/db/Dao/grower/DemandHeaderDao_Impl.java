/*
 * Runs DemandHeaderDao's queries on the rs_demand_header table. Each row holds an id, the
 * producer, season and seed-class ids, the season, seed_class and year columns, totalbasket, two
 * integer status columns, varieties and cropList. Writes use one INSERT OR REPLACE adapter and
 * nine shared UPDATE or DELETE statements; each runs in its own transaction and returns a row id
 * or a count of affected rows. Reads either feed a LiveData that re-runs when the table changes or
 * run once on the caller's thread. Whole rows go through __readHeaders and single text values
 * through __queryString. CropListConverter turns cropList into text on every write and back on
 * every read.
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

import com.rentera.seed.data.converter.CropListConverter;
import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of DemandHeaderDao over the rs_demand_header table. cropList is stored as
 * one TEXT column through CropListConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DemandHeaderDao_Impl extends DemandHeaderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DemandHeaderVO> __insertionAdapterOfDemandHeaderVO;

  // A single converter instance is shared by insert binding, updateCropList and __readHeaders, so
  // the stored text format is the same wherever cropList is written or read.
  private final CropListConverter __cropListConverter = new CropListConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteDemandHeaders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDemandHeaderById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDemandHeadersByStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDemandHeadersByStatus_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemsStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVarieties;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCropList;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalBasketById;

  // Creates the insert adapter and the nine reusable write statements once; the read queries, by
  // contrast, acquire a new RoomSQLiteQuery on each call.
  public DemandHeaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDemandHeaderVO = new EntityInsertionAdapter<DemandHeaderVO>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders in the listed column order; bind must fill 1 to 14 in that same
        // order, so adding a column means changing both the SQL and bind.
        return "INSERT OR REPLACE INTO `rs_demand_header` (`id`,`seed_producerid`,`seed_class_id`,`seasonid`,`createddate`,`updateddate`,`totalbasket`,`status`,`items_status`,`season`,`seed_class`,`year`,`varieties`,`cropList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DemandHeaderVO value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.seed_producerid);
        }
        if (value.seed_class_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.seed_class_id);
        }
        if (value.seasonid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.seasonid);
        }
        if (value.createddate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.updateddate);
        }
        // totalbasket, status and items_status are primitives and are bound directly, without the
        // null check that the string fields need.
        stmt.bindDouble(7, value.totalbasket);
        stmt.bindLong(8, value.status);
        stmt.bindLong(9, value.items_status);
        if (value.season == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.season);
        }
        if (value.seed_class == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.seed_class);
        }
        if (value.year == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.year);
        }
        if (value.varieties == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.varieties);
        }
        final String _tmp;
        // cropList is stored as whatever text the converter produces; a null result binds NULL
        // instead of calling bindString.
        _tmp = __cropListConverter.fromCropList(value.cropList);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteDemandHeaders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rs_demand_header";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDemandHeaderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rs_demand_header where id = ?";
        return _query;
      }
    };
    // Deletes the rows with exactly one status. The _1 statement below belongs to the two-argument
    // overload and works the other way round.
    this.__preparedStmtOfDeleteDemandHeadersByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rs_demand_header where status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDemandHeadersByStatus_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows whose status equals either argument and deletes all the others. With
        // arguments 1 and 2, rows of status 0 or 3 are removed and rows of status 1 or 2 stay.
        final String _query = "delete from rs_demand_header where status not in (?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update rs_demand_header set status = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemsStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update rs_demand_header set items_status = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVarieties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update rs_demand_header set varieties = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCropList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update rs_demand_header set cropList = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalBasketById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update rs_demand_header set totalbasket = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDemandHeader(final DemandHeaderVO demandHeader) {
    // Room's guard against being called inside a suspending transaction; it runs before any work,
    // so such a call throws before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. Because of OR REPLACE, a header that clashes on a unique key
      // replaces the stored one instead of failing.
      long _result = __insertionAdapterOfDemandHeaderVO.insertAndReturnId(demandHeader);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertDemandHeader(final List<DemandHeaderVO> demandHeaderList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All headers commit together or none do; the array holds one row id per list element, in
      // order.
      long[] _result = __insertionAdapterOfDemandHeaderVO.insertAndReturnIdsArray(demandHeaderList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDemandHeaders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDemandHeaders.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDemandHeaders.release(_stmt);
    }
  }

  @Override
  public int deleteDemandHeaderById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDemandHeaderById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is true for no row, the delete then removes
    // nothing and returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Arguments are bound before the transaction begins. The finally block ends the transaction
    // first and then returns the statement, and both happen even when executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDemandHeaderById.release(_stmt);
    }
  }

  @Override
  public int deleteDemandHeadersByStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDemandHeadersByStatus.acquire();
    int _argIndex = 1;
    // The int status is bound as a long, and only rows whose status equals it are deleted.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDemandHeadersByStatus.release(_stmt);
    }
  }

  @Override
  public int deleteDemandHeadersByStatus(final int status, final int readyStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDemandHeadersByStatus_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, readyStatus);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDemandHeadersByStatus_1.release(_stmt);
    }
  }

  @Override
  public int updateStatusById(final int status, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusById.acquire();
    int _argIndex = 1;
    // Returns the number of rows with that id, so 0 tells the caller that nothing was updated,
    // including when the id is null.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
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
      __preparedStmtOfUpdateStatusById.release(_stmt);
    }
  }

  // Same shape as updateStatusById but writes items_status; the two status columns are separate,
  // and neither update touches the other.
  @Override
  public int updateItemsStatus(final int status, final String demandHeaderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemsStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (demandHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandHeaderId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemsStatus.release(_stmt);
    }
  }

  @Override
  public int updateVarieties(final String varieties, final String demandHeaderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVarieties.acquire();
    int _argIndex = 1;
    // A null varieties value sets the column to NULL for that header.
    if (varieties == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, varieties);
    }
    _argIndex = 2;
    if (demandHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandHeaderId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction before releasing the statement keeps it out of other hands until
      // its work has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdateVarieties.release(_stmt);
    }
  }

  @Override
  public int updateCropList(final List<CropItem> selectedCropList, final String demandHeaderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCropList.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The list goes through the same converter as inserts, so a row updated here reads back
    // through __readHeaders like a newly inserted one; a null conversion stores NULL.
    _tmp = __cropListConverter.fromCropList(selectedCropList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (demandHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandHeaderId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCropList.release(_stmt);
    }
  }

  @Override
  public int updateTotalBasketById(final double totalBasket, final String demandHeaderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalBasketById.acquire();
    int _argIndex = 1;
    // Overwrites the stored total with this value; nothing here adds it to the old total.
    _stmt.bindDouble(_argIndex, totalBasket);
    _argIndex = 2;
    if (demandHeaderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, demandHeaderId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalBasketById.release(_stmt);
    }
  }

  @Override
  public int getStatus(final String id) {
    final String _sql = "select status from rs_demand_header where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs on the caller's thread; the database built in AppDatabase permits this on the main
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing or null id yields no row and so returns 0, the same value that a stored status
        // of 0 gives; the result alone cannot tell the two apart.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DemandHeaderVO>> getAllDemandHeaders() {
    final String _sql = "select * from rs_demand_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs this Callable whenever rs_demand_header changes, and it keeps the
    // statement acquired above until finalize releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rs_demand_header"}, false, new Callable<List<DemandHeaderVO>>() {
      @Override
      public List<DemandHeaderVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readHeaders(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize ties the statement's lifetime to the Callable, which lives as long
      // as the LiveData holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DemandHeaderVO> getDemandHeaderList(final int status) {
    final String _sql = "select * from rs_demand_header where status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // __queryHeaders runs the query at once on the calling thread, then closes the cursor and
    // releases the statement.
    return __queryHeaders(_statement);
  }

  @Override
  public List<DemandHeaderVO> getDemandHeaderList(final String year) {
    final String _sql = "select * from rs_demand_header where year = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null year binds NULL, which matches no row, so the result is an empty list rather than the
    // headers that have no year.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    return __queryHeaders(_statement);
  }

  @Override
  public List<DemandHeaderVO> getDemandHeaderList() {
    // Sorted descending by the stored createddate values as SQLite compares them; the other list
    // queries have no ORDER BY and give no set order.
    final String _sql = "select * from rs_demand_header order by createddate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryHeaders(_statement);
  }

  @Override
  public DemandHeaderVO getDemandHeader(final String id) {
    final String _sql = "select * from rs_demand_header where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // No match gives null.
    final List<DemandHeaderVO> _rows = __queryHeaders(_statement);
    // An id that matches several rows yields the first one read.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public int getRowCount() {
    final String _sql = "select count(*) from rs_demand_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row, so the value is the table's row count, which is 0 for an empty
      // table.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDemandHeaderId(final String year, final String seasonId,
      final String seedClassId) {
    // All three filters must match. A null argument matches nothing and gives null, and when
    // several headers match, only the first row returned is used.
    final String _sql = "select id from rs_demand_header where year = ? and seasonid = ? and seed_class_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (seedClassId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedClassId);
    }
    return __queryString(_statement);
  }

  @Override
  public double getTotalBasketById(final String demandHeaderId) {
    final String _sql = "select totalbasket from rs_demand_header where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (demandHeaderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, demandHeaderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        // A missing id gives 0.0, the same value as a header whose total is 0.
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This getter and the next four each read one text column of one header by id through
  // __queryStringById, and each returns null when no header has that id.
  @Override
  public String getSeasonOfDemandHeaderById(final String demandHeaderId) {
    return __queryStringById("select season from rs_demand_header where id = ?", demandHeaderId);
  }

  @Override
  public String getYearOfDemandHeaderById(final String demandHeaderId) {
    return __queryStringById("select year from rs_demand_header where id = ?", demandHeaderId);
  }

  @Override
  public String getSeedClassOfDemandHeaderById(final String demandHeaderId) {
    return __queryStringById("select seed_class from rs_demand_header where id = ?", demandHeaderId);
  }

  @Override
  public String getSeedClassIdOfDemandHeaderById(final String demandHeaderId) {
    // Reads the seed_class_id column, which is separate from the seed_class column read by the
    // getter above; the seasonid getter below mirrors this.
    return __queryStringById("select seed_class_id from rs_demand_header where id = ?", demandHeaderId);
  }

  @Override
  public String getSeasonIdOfDemandHeaderById(final String demandHeaderId) {
    return __queryStringById("select seasonid from rs_demand_header where id = ?", demandHeaderId);
  }

  // Binds the single id argument of the given SQL and passes the statement to __queryString, which
  // runs it and cleans up.
  private String __queryStringById(final String _sql, final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __queryString(_statement);
  }

  /**
   * The first column of the first row, or null when nothing matches. Releases the statement.
   */
  private String __queryString(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Reads column 0 whatever the SQL selects, so each caller's query must select the wanted
        // column first.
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

  // Runs a row query once, synchronously, and returns an empty list when nothing matches; the
  // cursor and statement are freed even if reading throws.
  private List<DemandHeaderVO> __queryHeaders(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readHeaders(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indices are looked up by name once per query, and getColumnIndexOrThrow fails at once
  // when one is absent. Every caller must therefore pass a query that returns all fourteen
  // columns, as the select * queries here do.
  private List<DemandHeaderVO> __readHeaders(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
    final int _cursorIndexOfSeedClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_class_id");
    final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
    final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
    final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
    final int _cursorIndexOfTotalbasket = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbasket");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfItemsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "items_status");
    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
    final int _cursorIndexOfSeedClass = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_class");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfVarieties = CursorUtil.getColumnIndexOrThrow(_cursor, "varieties");
    final int _cursorIndexOfCropList = CursorUtil.getColumnIndexOrThrow(_cursor, "cropList");
    // The count only presizes the list; moveToNext then walks the rows, starting from before the
    // first one.
    final List<DemandHeaderVO> _result = new ArrayList<DemandHeaderVO>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final DemandHeaderVO _item;
      _item = new DemandHeaderVO();
      _item.id = _cursor.getString(_cursorIndexOfId);
      _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
      _item.seed_class_id = _cursor.getString(_cursorIndexOfSeedClassId);
      _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
      _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
      _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
      _item.totalbasket = _cursor.getDouble(_cursorIndexOfTotalbasket);
      // status and items_status come back as ints, matching the bindLong calls on write.
      _item.status = _cursor.getInt(_cursorIndexOfStatus);
      _item.items_status = _cursor.getInt(_cursorIndexOfItemsStatus);
      _item.season = _cursor.getString(_cursorIndexOfSeason);
      _item.seed_class = _cursor.getString(_cursorIndexOfSeedClass);
      _item.year = _cursor.getString(_cursorIndexOfYear);
      _item.varieties = _cursor.getString(_cursorIndexOfVarieties);
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfCropList);
      // The stored text is turned back into a list by the same converter instance that wrote it.
      _item.cropList = __cropListConverter.toCropList(_tmp);
      _result.add(_item);
    }
    return _result;
  }
}
