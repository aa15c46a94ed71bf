/*
 * Stores and reads cssale rows, one per CSSaleVO, over the RoomDatabase passed to the constructor.
 * Writes go through a prepared insert that skips conflicting rows and a shared "DELETE FROM
 * cssale" statement, each inside its own transaction. The inherited deleteInsert runs inside one
 * outer transaction. Reads map each cursor row onto a new CSSaleVO by column name, either once for
 * a date range or again after every write to the table through LiveData. A grouped query sums
 * salebasket into Balance rows per year, season and variety.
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

import com.rentera.seed.data.vos.grower.Balance;
import com.rentera.seed.data.vos.grower.CSSaleVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CSSaleDao_Impl extends CSSaleDao {
  /**
   * Database that owns every statement and transaction in this class; the insert adapter, the
   * shared delete and each query are all bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once here and reused for every insertCSSale call; binds one CSSaleVO per execution.
   */
  private final EntityInsertionAdapter<CSSaleVO> __insertionAdapterOfCSSaleVO;

  /**
   * One compiled delete shared across calls; it must be acquired before use and released
   * afterwards, as deleteCSSales does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCSSales;

  public CSSaleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCSSaleVO = new EntityInsertionAdapter<CSSaleVO>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE leaves a stored row untouched when a new row breaks a uniqueness
        // constraint, so this insert never overwrites an existing sale; for such a row the
        // returned id is -1 instead of a row id.
        return "INSERT OR IGNORE INTO `cssale` (`id`,`amount`,`cropid`,`crop`,`customeraddress`,`customername`,`customerphone`,`salebasket`,`saledate`,`saleno`,`seasonid`,`season`,`seed_producerid`,`varietyid`,`variety`,`year`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CSSaleVO value) {
        // Placeholder positions 1 to 18 follow the column list in createQuery, so adding or moving
        // a column means changing both together. Null reference fields bind SQL NULL, while amount
        // and salebasket are primitives and are always bound as values.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.amount);
        if (value.cropid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cropid);
        }
        if (value.crop == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.crop);
        }
        if (value.customeraddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.customeraddress);
        }
        if (value.customername == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.customername);
        }
        if (value.customerphone == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customerphone);
        }
        stmt.bindDouble(8, value.salebasket);
        if (value.saledate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.saledate);
        }
        if (value.saleno == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.saleno);
        }
        if (value.seasonid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.seasonid);
        }
        if (value.season == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.season);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.seed_producerid);
        }
        if (value.varietyid == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.varietyid);
        }
        if (value.variety == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.variety);
        }
        if (value.year == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.year);
        }
        if (value.createddate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.updateddate);
        }
      }
    };
    this.__preparedStmtOfDeleteCSSales = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cssale";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCSSale(final List<CSSaleVO> balanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if any row throws, none of the list is kept. The
      // array has one entry per list element in list order, with -1 for rows skipped by the ignore
      // rule, so its length equals the list size even when nothing new was stored.
      final long[] _result = __insertionAdapterOfCSSaleVO.insertAndReturnIdsArray(balanceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<CSSaleVO> balance) {
    // The inner calls' transactions nest inside this one, so their work commits only here; an
    // exception from any of them skips setTransactionSuccessful and rolls everything back, leaving
    // the earlier rows in place.
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(balance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCSSales() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so it returns to the pool for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCSSales.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCSSales.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CSSaleVO>> getAllCSSale() {
    // saledate is a string, so descending order puts the newest sale first only when dates are
    // stored in a format that sorts lexically.
    final String _sql = "SELECT * FROM cssale order by saledate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call() after every write to cssale and posts a fresh list, so observers
    // get the whole sorted table again after each insert or delete.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cssale"}, false, new Callable<List<CSSaleVO>>() {
      @Override
      public List<CSSaleVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run; getColumnIndexOrThrow throws if the result
          // lacks any of these columns, which stops the mapping rather than filling wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
          final int _cursorIndexOfCustomeraddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
          final int _cursorIndexOfCustomername = CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
          final int _cursorIndexOfCustomerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerphone");
          final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
          final int _cursorIndexOfSaledate = CursorUtil.getColumnIndexOrThrow(_cursor, "saledate");
          final int _cursorIndexOfSaleno = CursorUtil.getColumnIndexOrThrow(_cursor, "saleno");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<CSSaleVO> _result = new ArrayList<CSSaleVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CSSaleVO _item;
            _item = new CSSaleVO();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.amount = _cursor.getLong(_cursorIndexOfAmount);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.crop = _cursor.getString(_cursorIndexOfCrop);
            _item.customeraddress = _cursor.getString(_cursorIndexOfCustomeraddress);
            _item.customername = _cursor.getString(_cursorIndexOfCustomername);
            _item.customerphone = _cursor.getString(_cursorIndexOfCustomerphone);
            _item.salebasket = _cursor.getDouble(_cursorIndexOfSalebasket);
            _item.saledate = _cursor.getString(_cursorIndexOfSaledate);
            _item.saleno = _cursor.getString(_cursorIndexOfSaleno);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.season = _cursor.getString(_cursorIndexOfSeason);
            _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
            _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
            _item.variety = _cursor.getString(_cursorIndexOfVariety);
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run of call(), so it is released only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CSSaleVO> getDateFilteredCSSaleList(final String startDate, final String endDate) {
    // The range is half-open: a row whose saledate equals startDate is included and one equal to
    // endDate is excluded, so consecutive ranges that share a bound never return a row twice. A
    // null bound is bound as NULL, and a comparison with NULL is never true, so the result is then
    // empty.
    final String _sql = "select * from cssale where saledate>=? and saledate<? order by saledate desc";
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
    // Runs synchronously on the calling thread; the cursor is closed and the statement released in
    // finally even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfCustomeraddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customeraddress");
      final int _cursorIndexOfCustomername = CursorUtil.getColumnIndexOrThrow(_cursor, "customername");
      final int _cursorIndexOfCustomerphone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerphone");
      final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
      final int _cursorIndexOfSaledate = CursorUtil.getColumnIndexOrThrow(_cursor, "saledate");
      final int _cursorIndexOfSaleno = CursorUtil.getColumnIndexOrThrow(_cursor, "saleno");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final List<CSSaleVO> _result = new ArrayList<CSSaleVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CSSaleVO _item;
        _item = new CSSaleVO();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.amount = _cursor.getLong(_cursorIndexOfAmount);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.customeraddress = _cursor.getString(_cursorIndexOfCustomeraddress);
        _item.customername = _cursor.getString(_cursorIndexOfCustomername);
        _item.customerphone = _cursor.getString(_cursorIndexOfCustomerphone);
        _item.salebasket = _cursor.getDouble(_cursorIndexOfSalebasket);
        _item.saledate = _cursor.getString(_cursorIndexOfSaledate);
        _item.saleno = _cursor.getString(_cursorIndexOfSaleno);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Balance> getCSSaleBasketListCount() {
    // Sums salebasket per year, seasonid and varietyid: two rows with the same three values and
    // salebasket 2.5 and 1.5 give one Balance with totalbalance 4.0. cropid is not a grouping
    // column, so SQLite takes its value from one row of each group.
    final String _sql = "select year,seasonid,cropid,varietyid,sum(salebasket) as totalbalance from cssale group by year,seasonid,varietyid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final int _cursorIndexOfTotalbalance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbalance");
      // One Balance per group, with an empty list when cssale has no rows.
      final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Balance _item;
        _item = new Balance();
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _item.totalbalance = _cursor.getDouble(_cursorIndexOfTotalbalance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
