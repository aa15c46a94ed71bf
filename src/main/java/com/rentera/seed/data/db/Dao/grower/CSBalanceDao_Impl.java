/*
 * Implements CSBalanceDao on a RoomDatabase. Each write binds its arguments into a cached prepared
 * statement and runs it in its own transaction. Each read binds a pooled query and walks the
 * returned cursor, and the single-value reads fall back to 0 or 0.0 when no row comes back. The
 * constructor builds the insert adapter and four shared statements once, and every method releases
 * its statement or query in a finally block so later calls can reuse it. Every method is blocking
 * and asserts it is not running inside a suspending transaction.
 */
package com.rentera.seed.data.db.Dao.grower;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.seed.data.vos.grower.CSBalanceVO;

import java.util.ArrayList;
import java.util.List;

public final class CSBalanceDao_Impl extends CSBalanceDao {
  /**
   * Every statement, query and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds one CSBalanceVO into the INSERT OR REPLACE statement and is reused for every
   * insertCSBalance call.
   */
  private final EntityInsertionAdapter<CSBalanceVO> __insertionAdapterOfCSBalanceVO;

  /**
   * Each shared statement compiles its SQL once and caches it between calls, so acquire and
   * release must always be paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCSBalanceById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCSBalanceById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCSBalance;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotalSaleById;

  public CSBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCSBalanceVO = new EntityInsertionAdapter<CSBalanceVO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database generates the key. A VO with id
        // 0 adds a new row, while one with id 5 replaces any existing row 5 through OR REPLACE.
        return "INSERT OR REPLACE INTO `cs_balance` (`id`,`year`,`season_id`,`crop_id`,`variety_id`,`total_balance`,`total_sale`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CSBalanceVO value) {
        // Placeholders are 1-based and follow the column list in createQuery, so reordering one
        // side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        // A null field is bound as an explicit NULL because bindString does not accept null.
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.year);
        }
        if (value.seasonId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.seasonId);
        }
        if (value.cropId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cropId);
        }
        if (value.varietyId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.varietyId);
        }
        stmt.bindDouble(6, value.totalBalance);
        stmt.bindLong(7, value.totalSale);
      }
    };
    this.__preparedStmtOfUpdateCSBalanceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " update cs_balance set total_balance= ? where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCSBalanceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " delete from cs_balance where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCSBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " delete from cs_balance";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotalSaleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update cs_balance set total_sale =? where id=?";
        return _query;
      }
    };
  }

  @Override
  public long insertCSBalance(final CSBalanceVO csBalance) {
    // Guards against this blocking call being made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCSBalanceVO.insertAndReturnId(csBalance);
      // Success is marked only after the insert returns; if it throws, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCSBalanceById(final double totalBalance, final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding so the arguments land in the cached statement, and
    // it is released in finally even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCSBalanceById.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, totalBalance);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Rows changed: 0 when no row has that id, which lets callers detect a missing row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCSBalanceById.release(_stmt);
    }
  }

  @Override
  public int deleteCSBalanceById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCSBalanceById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // 0 means no row had that id and nothing was deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCSBalanceById.release(_stmt);
    }
  }

  @Override
  public int deleteCSBalance() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCSBalance.acquire();
    __db.beginTransaction();
    try {
      // Removes every row and returns how many went, 0 for a table that was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCSBalance.release(_stmt);
    }
  }

  @Override
  public int updateTotalSaleById(final double totalSale, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotalSaleById.acquire();
    int _argIndex = 1;
    // totalSale fills the first placeholder and the id the second, matching their order in the
    // SQL.
    _stmt.bindDouble(_argIndex, totalSale);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotalSaleById.release(_stmt);
    }
  }

  @Override
  public long getCSBalanceId(final String year, final String seasonId, final String varietyId) {
    final String _sql = " select id from cs_balance where year= ? and season_id= ? and variety_id= ?";
    // Borrows a pooled query sized for three arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and "year = NULL" is never true in SQL, so any null key makes
    // the lookup miss and return 0.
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
    if (varietyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, varietyId);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read: if several rows share the same year, season and variety, the
      // rest are ignored. With no row the result is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getCSTotalBalance(final String year, final String seasonId, final String varietyId) {
    final String _sql = " select total_balance from cs_balance where year= ? and season_id= ? and variety_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Same null rule as getCSBalanceId: a null key matches nothing, and the result is 0.0, which
    // looks the same as a real zero balance.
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
    if (varietyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, varietyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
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

  @Override
  public List<CSBalanceVO> getCSBalanceList() {
    final String _sql = " select * from cs_balance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfCropId = CursorUtil.getColumnIndexOrThrow(_cursor, "crop_id");
      final int _cursorIndexOfVarietyId = CursorUtil.getColumnIndexOrThrow(_cursor, "variety_id");
      final int _cursorIndexOfTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "total_balance");
      final int _cursorIndexOfTotalSale = CursorUtil.getColumnIndexOrThrow(_cursor, "total_sale");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<CSBalanceVO> _result = new ArrayList<CSBalanceVO>(_cursor.getCount());
      // The cursor starts before the first row, so each pass maps exactly one row into a new
      // CSBalanceVO.
      while(_cursor.moveToNext()) {
        final CSBalanceVO _item;
        _item = new CSBalanceVO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpYear;
        // getString returns null for a NULL column, so the string fields of returned items may be
        // null.
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.year = _tmpYear;
        final String _tmpSeasonId;
        _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        _item.seasonId = _tmpSeasonId;
        final String _tmpCropId;
        _tmpCropId = _cursor.getString(_cursorIndexOfCropId);
        _item.cropId = _tmpCropId;
        final String _tmpVarietyId;
        _tmpVarietyId = _cursor.getString(_cursorIndexOfVarietyId);
        _item.varietyId = _tmpVarietyId;
        final double _tmpTotalBalance;
        _tmpTotalBalance = _cursor.getDouble(_cursorIndexOfTotalBalance);
        _item.totalBalance = _tmpTotalBalance;
        final long _tmpTotalSale;
        _tmpTotalSale = _cursor.getLong(_cursorIndexOfTotalSale);
        _item.totalSale = _tmpTotalSale;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getCSTotalBalanceById(final long bid) {
    final String _sql = "select total_balance from cs_balance where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bid is the row id; an unknown id leaves the cursor empty and yields 0.0.
    _statement.bindLong(_argIndex, bid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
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

  @Override
  public long getRowCount() {
    final String _sql = "select count(id) from cs_balance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always returns one row, so an empty table gives 0 from the query itself rather than
      // from the fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getTotalSaleById(final long id) {
    final String _sql = "select total_sale from cs_balance where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An unknown id gives 0.0 here, the same as a row whose total_sale is zero.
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
}
