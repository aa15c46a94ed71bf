/*
 * Implements SeasonDao against a RoomDatabase: one insertion adapter binds the nine SeasonVO
 * fields into an INSERT OR REPLACE statement, and a pooled DELETE statement is reused across
 * calls. Write methods wrap their work in begin, setTransactionSuccessful and end, so
 * deleteInsert's outer transaction makes its nested delete and inserts commit or roll back
 * together. Blocking reads bind the id, map cursor columns by name onto new objects and release
 * cursor and query in finally blocks. The LiveData reads instead rerun their query whenever the
 * invalidation tracker sees the season table change.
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
import com.rentera.seed.data.vos.grower.SeasonVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeasonDao_Impl extends SeasonDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Builds and caches the insert statement; its bind method fills the statement once per row.
  private final EntityInsertionAdapter<SeasonVO> __insertionAdapterOfSeasonVO;

  // Pooled statement for deleteSeasons; each acquire must be matched by a release so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeasons;

  public SeasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeasonVO = new EntityInsertionAdapter<SeasonVO>(__db) {
      @Override
      public String createQuery() {
        // from and to are backquoted because both are SQL keywords; the nine placeholders follow
        // the column list order, which bind must match index for index.
        return "INSERT OR REPLACE INTO `season` (`id`,`createddate`,`description`,`from`,`to`,`season`,`updateddate`,`Fromasit`,`Toasit`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonVO value) {
        // Each nullable string takes bindNull instead of bindString, so a missing value is stored
        // as SQL NULL.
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
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        // from and to are bound with bindLong and have no null branch.
        stmt.bindLong(4, value.from);
        stmt.bindLong(5, value.to);
        if (value.season == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.season);
        }
        if (value.updateddate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updateddate);
        }
        if (value.Fromasit == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Fromasit);
        }
        if (value.Toasit == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Toasit);
        }
      }
    };
    // Holds the delete SQL so it is compiled once and handed out by acquire.
    this.__preparedStmtOfDeleteSeasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from season";
        return _query;
      }
    };
  }

  @Override
  public long[] insertSeason(final List<SeasonVO> seasonVOList) {
    // Refuses to run inside a suspending transaction, then wraps the batch so either every row
    // lands or none does; endTransaction in finally rolls back if the insert throws before
    // setTransactionSuccessful.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // One row id per list element, in order; an empty list gives an empty array, which
      // deleteInsert turns into false.
      long[] _result = this.__insertionAdapterOfSeasonVO.insertAndReturnIdsArray(seasonVOList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertSeason(final SeasonVO seasonVO) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the row id of the row that was inserted or that replaced a conflicting one.
      long _result = this.__insertionAdapterOfSeasonVO.insertAndReturnId(seasonVO);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<SeasonVO> seasonVOList) {
    // Opens the transaction the abstract method's @Transaction asks for; deleteSeasons and
    // insertSeason then begin nested transactions inside it, so a failed insert after the delete
    // rolls the delete back too and the table is not left empty.
    this.__db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(seasonVOList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<SeasonVO> seasonVOList, final SeasonVO seasonVO) {
    this.__db.beginTransaction();
    try {
      // Same pattern for the two-argument variant: the delete, the single insert and the list
      // insert share this one transaction.
      boolean _result = super.deleteInsert(seasonVOList, seasonVO);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteSeasons() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // the pooled object is not handed out again while still in use.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSeasons.acquire();
    this.__db.beginTransaction();
    try {
      // No WHERE clause, so every row is removed.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteSeasons.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SeasonVO>> getAllSeasons() {
    final String _sql = "select * from season";
    // Zero arguments, so nothing is bound; the same query object is rerun on each refresh, which
    // is why it is released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the season table, and each change to it reruns call and emits a fresh
    // list; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"season"}, false, new Callable<List<SeasonVO>>() {
      @Override
      public List<SeasonVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the column order of select * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final int _cursorIndexOfFromasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Fromasit");
          final int _cursorIndexOfToasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Toasit");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<SeasonVO> _result = new ArrayList<SeasonVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeasonVO _item;
            _item = new SeasonVO();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.from = _cursor.getLong(_cursorIndexOfFrom);
            _item.to = _cursor.getLong(_cursorIndexOfTo);
            _item.season = _cursor.getString(_cursorIndexOfSeason);
            _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _item.Fromasit = _cursor.getString(_cursorIndexOfFromasit);
            _item.Toasit = _cursor.getString(_cursorIndexOfToasit);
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
  public SeasonVO getSeasonById(final String id) {
    final String _sql = "select * from season where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the lookup then matches no
    // row and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, which is why the suspending-transaction check
    // comes first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfFromasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Fromasit");
      final int _cursorIndexOfToasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Toasit");
      final SeasonVO _result;
      // Only the first matching row is read; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new SeasonVO();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.from = _cursor.getLong(_cursorIndexOfFrom);
        _result.to = _cursor.getLong(_cursorIndexOfTo);
        _result.season = _cursor.getString(_cursorIndexOfSeason);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.Fromasit = _cursor.getString(_cursorIndexOfFromasit);
        _result.Toasit = _cursor.getString(_cursorIndexOfToasit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor is closed and query returned to the pool whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SeasonVO getSeasonVOById(final String id) {
    // Same query, binding and mapping as getSeasonById, so both return the same row or null for a
    // given id.
    final String _sql = "select* from season where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfFromasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Fromasit");
      final int _cursorIndexOfToasit = CursorUtil.getColumnIndexOrThrow(_cursor, "Toasit");
      final SeasonVO _result;
      if(_cursor.moveToFirst()) {
        _result = new SeasonVO();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.from = _cursor.getLong(_cursorIndexOfFrom);
        _result.to = _cursor.getLong(_cursorIndexOfTo);
        _result.season = _cursor.getString(_cursorIndexOfSeason);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.Fromasit = _cursor.getString(_cursorIndexOfFromasit);
        _result.Toasit = _cursor.getString(_cursorIndexOfToasit);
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
  public LiveData<List<SpinnerItem>> getSeasonsForSpinner() {
    // The aliases turn id and season into the itemId and itemName columns that the mapping below
    // reads.
    final String _sql = "select id AS itemId,season AS itemName from season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"season"}, false, new Callable<List<SpinnerItem>>() {
      @Override
      public List<SpinnerItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpinnerItem _tmpSpinnerItem;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            // itemId goes into the SpinnerItem constructor, while itemName is set afterwards
            // through its setter.
            _tmpSpinnerItem = new SpinnerItem(_tmpItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _tmpSpinnerItem.setItemName(_tmpItemName);
            _result.add(_tmpSpinnerItem);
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
  public List<SpinnerItem> getSeasonsByKeyValue() {
    final String _sql = "select id AS itemId,season AS itemName from season";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking counterpart of getSeasonsForSpinner: same query and mapping, run once on the
    // calling thread and released in the finally block.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpinnerItem _tmpSpinnerItem;
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _tmpSpinnerItem = new SpinnerItem(_tmpItemId);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _tmpSpinnerItem.setItemName(_tmpItemName);
        _result.add(_tmpSpinnerItem);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
