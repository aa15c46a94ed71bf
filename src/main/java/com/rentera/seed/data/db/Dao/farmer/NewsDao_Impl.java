/*
 * Carries out NewsDao's queries on the news table. Writes go through one INSERT OR REPLACE adapter
 * and one shared delete statement, each in its own transaction. Reads map rows to NewsVO in
 * __readNews. The two LiveData queries re-run whenever Room's invalidation tracker sees the news
 * table change, so observers get fresh data after any insert or delete made here.
 */
package com.rentera.seed.data.db.Dao.farmer;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentera.seed.data.vos.farmer.NewsVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of NewsDao over the news table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl extends NewsDao {
  private final RoomDatabase __db;

  // Shared by both insertNews overloads, so single and list inserts use the same SQL and column
  // binding.
  private final EntityInsertionAdapter<NewsVO> __insertionAdapterOfNewsVO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsVO = new EntityInsertionAdapter<NewsVO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is removed and the new
        // one written, so re-inserting an item refreshes it instead of failing.
        return "INSERT OR REPLACE INTO `news` (`id`,`actions`,`createddate`,`description`,`image`,`status`,`title`,`updateddate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsVO value) {
        // Placeholders are numbered in the column order of the SQL above. A null field is bound as
        // SQL NULL because bindString does not accept null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.actions == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.actions);
        }
        if (value.createddate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.createddate);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.image == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.status);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.updateddate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateddate);
        }
      }
    };
    this.__preparedStmtOfDeleteNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from news";
        return _query;
      }
    };
  }

  @Override
  public long[] insertNews(final List<NewsVO> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per list element, in list order, and the whole list commits or rolls back
      // together; an empty list gives an empty array.
      long[] _result = __insertionAdapterOfNewsVO.insertAndReturnIdsArray(newsList);
      // Without this mark, endTransaction in the finally block rolls the work back, which is what
      // happens when an insert throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNews(final NewsVO news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewsVO.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The outer transaction makes NewsDao's deleteNews and insertNews run as one unit. Their own
  // begin and end calls nest inside it, so a failed insert also undoes the delete.
  @Override
  public boolean deleteInsert(final List<NewsVO> newsList) {
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(newsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNews() {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled delete, and release in the finally block returns it
    // for the next call, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNews.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NewsVO>> getAllNews() {
    final String _sql = "select * from news";
    // Acquired once for the LiveData's whole lifetime rather than once per run; it is released
    // only in the Callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes re-run this Callable; false means the query
    // itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<List<NewsVO>>() {
      @Override
      public List<NewsVO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNews(_cursor);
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
  public LiveData<NewsVO> getNewsById(final String id) {
    final String _sql = "select * from news where id= ?";
    // Bound once, so every re-run queries the same id. A null id binds NULL, and because id = NULL
    // is true for no row in SQL, the LiveData then only emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"news"}, false, new Callable<NewsVO>() {
      @Override
      public NewsVO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No match emits null.
          final List<NewsVO> _rows = __readNews(_cursor);
          // Rows after the first, if any, are ignored.
          return _rows.isEmpty() ? null : _rows.get(0);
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

  // Each column is looked up by name before any row is read, so a missing column throws at once
  // instead of filling the wrong fields. Each row becomes a new NewsVO holding its eight string
  // columns.
  private List<NewsVO> __readNews(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
    final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
    final List<NewsVO> _result = new ArrayList<NewsVO>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final NewsVO _item;
      _item = new NewsVO();
      _item.id = _cursor.getString(_cursorIndexOfId);
      _item.actions = _cursor.getString(_cursorIndexOfActions);
      _item.createddate = _cursor.getString(_cursorIndexOfCreateddate);
      _item.description = _cursor.getString(_cursorIndexOfDescription);
      _item.image = _cursor.getString(_cursorIndexOfImage);
      _item.status = _cursor.getString(_cursorIndexOfStatus);
      _item.title = _cursor.getString(_cursorIndexOfTitle);
      _item.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
      _result.add(_item);
    }
    return _result;
  }
}
