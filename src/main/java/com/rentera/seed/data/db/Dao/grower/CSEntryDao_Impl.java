/*
 * Stores CSEntryVO records in the cs_entry table of a Room database and reads them back. An
 * insertion adapter binds each object's fourteen columns for INSERT OR REPLACE, two shared
 * statements delete either all rows or one row by id, and the query methods copy cursor columns
 * back into CSEntryVO or Balance objects. Every write opens and ends its own transaction on the
 * single RoomDatabase the class holds. getAllEntries and getCSEntryBasketCountList return LiveData
 * that rerun their query whenever cs_entry changes. The date-filter and id lookups read once, on
 * the calling thread.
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
import com.rentera.seed.data.vos.grower.CSEntryVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CSEntryDao_Impl extends CSEntryDao {
  // Single database handle shared by the insertion adapter, both shared statements and every
  // query, so all transactions begin and end on this one object.
  private final RoomDatabase __db;

  // Builds the insert SQL once and binds one CSEntryVO per execution; only insertCSEntry uses it.
  private final EntityInsertionAdapter<CSEntryVO> __insertionAdapterOfCSEntryVO;

  // Compiled statement with no arguments, reused across calls through acquire and release; each
  // caller must release it so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  // Same reuse rule as the delete-all statement, but with one id parameter that is bound freshly
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;

  public CSEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCSEntryVO = new EntityInsertionAdapter<CSEntryVO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below, from 1 for id through 14 for
        // updateddate. With OR REPLACE, an insert that collides on a unique key replaces the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `cs_entry` (`id`,`cropid`,`crop`,`entrydate`,`entryno`,`seasonid`,`season`,`seed_producerid`,`totalbasket`,`varietyid`,`variety`,`year`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CSEntryVO value) {
        // Each String field binds SQL NULL when the field is null and its text otherwise, so null
        // values are stored as NULL columns rather than as empty strings.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.cropid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cropid);
        }
        if (value.crop == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.crop);
        }
        if (value.entrydate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.entrydate);
        }
        if (value.entryno == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.entryno);
        }
        if (value.seasonid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.seasonid);
        }
        if (value.season == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.season);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.seed_producerid);
        }
        // totalbasket is a primitive double, so it can never be null and is always bound as a
        // number.
        stmt.bindDouble(9, value.totalbasket);
        if (value.varietyid == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.varietyid);
        }
        if (value.variety == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.variety);
        }
        if (value.year == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.year);
        }
        if (value.createddate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.createddate);
        }
        if (value.updateddate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.updateddate);
        }
      }
    };
    // Takes no arguments, so nothing is bound between acquire and execute.
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cs_entry";
        return _query;
      }
    };
    // The single placeholder is filled in deleteCSEntry(String) just before each execution.
    this.__preparedStmtOfDeleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from cs_entry where id =?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCSEntry(List<CSEntryVO> mList) {
    // Throws if called inside a suspending transaction, before any write is attempted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfCSEntryVO.insertAndReturnIdsArray(mList);
      // Without this mark, endTransaction rolls back every insert from the batch, so a failure
      // part-way leaves the table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] deleteInsert(List<CSEntryVO> mList) {
    __db.beginTransaction();
    try {
      // The inherited deleteInsert runs inside this transaction, so all of its writes commit
      // together, or all roll back if it throws.
      long[] _result = super.deleteInsert(mList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCSEntry() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, even when the delete throws, so the shared statement is free for the
      // next call.
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteCSEntry(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdStatement.acquire();
    // A null id binds SQL NULL; because id = NULL is never true in SQL, no rows are deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CSEntryVO>> getAllEntries() {
    final String _sql = "select * from cs_entry";
    // The same bound statement is rerun on every refresh, so it is released only in finalize, not
    // after the first read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only cs_entry. Any write to that table makes the LiveData call the callable again
    // while it has active observers, and false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cs_entry"}, false, new Callable<List<CSEntryVO>>() {
      @Override
      public List<CSEntryVO> call() throws Exception {
        // Runs without a cancellation signal; the cursor is closed in finally once mapping ends,
        // even if it throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; a missing column throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
          final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
          final int _cursorIndexOfEntryno = CursorUtil.getColumnIndexOrThrow(_cursor, "entryno");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
          final int _cursorIndexOfTotalbasket = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbasket");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          // Presizes the list to the row count; an empty table yields an empty list, never null.
          final List<CSEntryVO> _result = new ArrayList<CSEntryVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CSEntryVO _item;
            _item = new CSEntryVO();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.crop = _cursor.getString(_cursorIndexOfCrop);
            _item.entrydate = _cursor.getString(_cursorIndexOfEntrydate);
            _item.entryno = _cursor.getString(_cursorIndexOfEntryno);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.season = _cursor.getString(_cursorIndexOfSeason);
            _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
            _item.totalbasket = _cursor.getDouble(_cursorIndexOfTotalbasket);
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

      // Returns the pooled query only when this callable is garbage-collected, because every
      // refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CSEntryVO> getDateFilteredCSEntryList(String fromdate, String todate) {
    // Keeps a half-open text range ordered newest first. Rows equal to fromdate are kept and rows
    // equal to todate are excluded; for example, with fromdate "b" and todate "d", entrydate "b"
    // and "c" match but "d" does not. Because entrydate is compared as text, this only follows
    // time order when every value uses one sortable format.
    final String _sql = "select * from cs_entry where entrydate>=? and entrydate<? order by entrydate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound value makes the comparison NULL, so a null fromdate or todate returns an empty
    // list.
    if (fromdate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromdate);
    }
    _argIndex = 2;
    if (todate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todate);
    }
    // Reads synchronously on the caller's thread, with no LiveData or invalidation tracking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfEntryno = CursorUtil.getColumnIndexOrThrow(_cursor, "entryno");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfTotalbasket = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbasket");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      // An empty range yields an empty list, not null.
      final List<CSEntryVO> _result = new ArrayList<CSEntryVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CSEntryVO _item;
        _item = new CSEntryVO();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.entrydate = _cursor.getString(_cursorIndexOfEntrydate);
        _item.entryno = _cursor.getString(_cursorIndexOfEntryno);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _item.totalbasket = _cursor.getDouble(_cursorIndexOfTotalbasket);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.year = _cursor.getString(_cursorIndexOfYear);
        _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement is then returned to the pool, both in finally
      // so a mapping failure cannot leak either.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Balance>> getCSEntryBasketCountList() {
    // Sums totalbasket for each distinct year, seasonid and varietyid. For example, two rows
    // sharing those three values with baskets 2.0 and 3.5 produce one Balance with totalbalance
    // 5.5.
    final String _sql = "select year,seasonid,cropid,varietyid,sum(totalbasket) as totalbalance  from cs_entry group by year,seasonid,varietyid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refreshes on writes to cs_entry, the same way getAllEntries does, so the totals follow
    // inserts and deletes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cs_entry"}, false, new Callable<List<Balance>>() {
      @Override
      public List<Balance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
          final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
          final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
          // totalbalance exists only as the alias of the sum in the SQL above, so renaming either
          // one breaks this lookup.
          final int _cursorIndexOfTotalbalance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbalance");
          final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Balance _item;
            _item = new Balance();
            _item.year = _cursor.getString(_cursorIndexOfYear);
            _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
            _item.cropid = _cursor.getString(_cursorIndexOfCropid);
            _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
            // The real-valued sum is read as a double, so the 5.5 above comes back as 5.5.
            _item.totalbalance = _cursor.getDouble(_cursorIndexOfTotalbalance);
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
  public CSEntryVO selectCSEntryById(String id) {
    // LIMIT 1 returns at most one row, even if several rows share the same id.
    final String _sql = "select * from cs_entry where id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Synchronous read on the calling thread, like the date filter.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfEntrydate = CursorUtil.getColumnIndexOrThrow(_cursor, "entrydate");
      final int _cursorIndexOfEntryno = CursorUtil.getColumnIndexOrThrow(_cursor, "entryno");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfTotalbasket = CursorUtil.getColumnIndexOrThrow(_cursor, "totalbasket");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final CSEntryVO _result;
      // moveToFirst is false on an empty cursor, so a missing id returns null and callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new CSEntryVO();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.cropid = _cursor.getString(_cursorIndexOfCropid);
        _result.crop = _cursor.getString(_cursorIndexOfCrop);
        _result.entrydate = _cursor.getString(_cursorIndexOfEntrydate);
        _result.entryno = _cursor.getString(_cursorIndexOfEntryno);
        _result.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _result.season = _cursor.getString(_cursorIndexOfSeason);
        _result.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _result.totalbasket = _cursor.getDouble(_cursorIndexOfTotalbasket);
        _result.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _result.variety = _cursor.getString(_cursorIndexOfVariety);
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned even when the lookup throws.
      _statement.release();
    }
  }
}
