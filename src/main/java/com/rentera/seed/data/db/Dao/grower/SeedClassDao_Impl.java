/*
 * Stores and reads seed class rows, binding all eight columns through one shared helper for two
 * insertion paths that differ only in how they handle conflicts. Each write runs in its own
 * transaction, and deleteInsert wraps the parent's logic so its steps commit or roll back
 * together. Reads skip rows whose action is 'Delete' and come in two shapes: full SeedClassVo
 * rows, and SpinnerItem pairs that __readSpinnerItems builds from columns aliased itemId and
 * itemName. The LiveData reads rerun when seedClass changes, while the list reads run once on the
 * calling thread through __querySpinnerItems.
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
import com.rentera.seed.data.vos.grower.SeedClassVo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SeedClassDao over the seedClass table. insert aborts on a clashing id,
 * insertSeedClass replaces.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeedClassDao_Impl extends SeedClassDao {
  private final RoomDatabase __db;

  // Backs insert, where a clashing row makes the insert fail instead of overwriting.
  private final EntityInsertionAdapter<SeedClassVo> __insertionAdapterOfSeedClassVo;

  // Backs insertSeedClass with the replacing form of the same statement.
  private final EntityInsertionAdapter<SeedClassVo> __insertionAdapterOfSeedClassVo_1;

  // Compiled once and reused through acquire and release, and deletes every seed class row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeedClass;

  public SeedClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeedClassVo = new EntityInsertionAdapter<SeedClassVo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a unique-constraint clash throw SQLiteConstraintException, so insert
        // skips setTransactionSuccessful and the transaction rolls back.
        return "INSERT OR ABORT INTO `seedClass` (`id`,`seed`,`seedMM`,`description`,`createdDate`,`updatedDate`,`action`,`status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeedClassVo value) {
        __bindSeedClass(stmt, value);
      }
    };
    this.__insertionAdapterOfSeedClassVo_1 = new EntityInsertionAdapter<SeedClassVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `seedClass` (`id`,`seed`,`seedMM`,`description`,`createdDate`,`updatedDate`,`action`,`status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeedClassVo value) {
        __bindSeedClass(stmt, value);
      }
    };
    this.__preparedStmtOfDeleteAllSeedClass = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from seedClass";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SeedClassVo seed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeedClassVo.insert(seed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertSeedClass(final List<SeedClassVo> seedClassList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order, and clashing rows are replaced.
      long[] _result = __insertionAdapterOfSeedClassVo_1.insertAndReturnIdsArray(seedClassList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(final List<SeedClassVo> seeds, final SeedClassVo seed) {
    __db.beginTransaction();
    try {
      // Runs the parent's logic inside this transaction so its inserts and deletes commit
      // together, and a throw anywhere rolls all of them back.
      boolean _result = super.deleteInsert(seeds, seed);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSeedClass() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSeedClass.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSeedClass.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SeedClassVo>> getAllSeedClass() {
    // Rows whose action is NULL are excluded too, because NULL != 'Delete' evaluates to NULL, not
    // true.
    final String _sql = "select * from seedClass where action != 'Delete'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable whenever seedClass is written, and false means the read is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"seedClass"}, false, new Callable<List<SeedClassVo>>() {
      @Override
      public List<SeedClassVo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfSeedMM = CursorUtil.getColumnIndexOrThrow(_cursor, "seedMM");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<SeedClassVo> _result = new ArrayList<SeedClassVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeedClassVo _item;
            // status is an Integer, and the isNull check keeps a NULL column as null rather than
            // reading it through getInt.
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Constructor arguments follow the order of the columns in the INSERT lists.
            _item = new SeedClassVo(_cursor.getString(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfSeed),
                _cursor.getString(_cursorIndexOfSeedMM),
                _cursor.getString(_cursorIndexOfDescription),
                _cursor.getString(_cursorIndexOfCreatedDate),
                _cursor.getString(_cursorIndexOfUpdatedDate),
                _cursor.getString(_cursorIndexOfAction),
                _tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only once the callable is garbage collected, since every
        // rerun needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SpinnerItem>> getSeedsForSpinner() {
    // id = '-1' evaluates to 1 for that row and 0 for the rest, so sorting desc puts a row with id
    // '-1' first and the others follow by seed, A to Z.
    final String _sql = "select seed as itemName,id as itemId from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"seedClass"}, false, new Callable<List<SpinnerItem>>() {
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

  @Override
  public List<SpinnerItem> getSeedsByKeyValueMM() {
    // Same filter and order as the spinner LiveData, but the label comes from seedMM.
    return __querySpinnerItems("select id as itemId ,seedMM as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC");
  }

  @Override
  public List<SpinnerItem> getSeedsByKeyValue() {
    return __querySpinnerItems("select id as itemId ,seed as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC");
  }

  @Override
  public List<SpinnerItem> getValidSeedsByKeyValueMM() {
    // Runs the same query as getSeedsByKeyValueMM.
    return __querySpinnerItems("select id as itemId ,seedMM as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC");
  }

  @Override
  public List<SpinnerItem> getValidSeedsByKeyValue() {
    // Runs the same query as getSeedsByKeyValue.
    return __querySpinnerItems("select id as itemId ,seed as itemName from seedClass where action != 'Delete' order by id = '-1' desc, seed ASC");
  }

  private List<SpinnerItem> __querySpinnerItems(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks it until the cursor has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSpinnerItems(_cursor);
    } finally {
      _cursor.close();
      // The cursor closes and the pooled query is released even if mapping throws.
      _statement.release();
    }
  }

  private List<SpinnerItem> __readSpinnerItems(final Cursor _cursor) {
    // Lookups go by alias, so callers' queries may select itemId and itemName in either order.
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
    final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final SpinnerItem _item;
      final String _tmpItemId;
      _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
      // The id goes through the constructor and the name through setItemName.
      _item = new SpinnerItem(_tmpItemId);
      final String _tmpItemName;
      _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
      _item.setItemName(_tmpItemName);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Binds the eight columns in the order of both INSERT column lists.
   */
  private static void __bindSeedClass(SupportSQLiteStatement stmt, SeedClassVo value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getSeed() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSeed());
    }
    if (value.getSeedMM() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSeedMM());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    if (value.getCreatedDate() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCreatedDate());
    }
    if (value.getUpdatedDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUpdatedDate());
    }
    if (value.getAction() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getAction());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(8);
    } else {
      // status is the only numeric column, bound as a long from the Integer.
      stmt.bindLong(8, value.getStatus());
    }
  }
}
