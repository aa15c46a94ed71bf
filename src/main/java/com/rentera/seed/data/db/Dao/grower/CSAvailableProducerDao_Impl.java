/*
 * Stores and reads CSAvailableBasket records in the SQLite table available_producer through Room,
 * with every statement running against the shared RoomDatabase held in __db. Writes go through a
 * reusable insertion adapter that uses INSERT OR REPLACE, a shared statement that empties the
 * table, and a wrapper that runs the superclass's deleteInsert inside one transaction. The entity
 * reads return either every row, the rows for one crop, the rows for a crop and variety pair, or
 * the first row for one seed producer id. Each entity read maps the twenty columns by name onto a
 * fresh CSAvailableBasket. A separate LiveData query exposes seed_producerid and variety pairs as
 * SpinnerItem objects and re-runs whenever the table changes.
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
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CSAvailableProducerDao_Impl extends CSAvailableProducerDao {
  /**
   * Database that owns the transactions, the statement pool and the invalidation tracker used by
   * every method below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert call; it compiles the INSERT OR
   * REPLACE query and binds one entity per row.
   */
  private final EntityInsertionAdapter<CSAvailableBasket> __insertionAdapterOfCSAvailableBasket;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release, as
   * deleteCSAvailableProducer does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCSAvailableProducer;

  public CSAvailableProducerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCSAvailableBasket = new EntityInsertionAdapter<CSAvailableBasket>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders follow the column list, so position 17 is id. nullif turns a
        // bound id of 0 into NULL, so a record whose id is 0 is written without an id value, while
        // any other id is written as given. OR REPLACE makes a conflicting row get replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `available_producer` (`actions`,`address`,`affiliation`,`balance`,`crop`,`cropid`,`entrytotal`,`latitude`,`longitude`,`name`,`phone`,`photo`,`salebasket`,`season`,`seasonid`,`seed_producerid`,`id`,`variety`,`variety_en`,`varietyid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CSAvailableBasket value) {
        if (value.actions == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.actions);
        }
        if (value.address == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.address);
        }
        if (value.affiliation == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.affiliation);
        }
        // balance, entrytotal and salebasket are compared with null and bound as longs, so they
        // are boxed numbers; a null value is stored as NULL, not as 0.
        if (value.balance == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.balance);
        }
        if (value.crop == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.crop);
        }
        if (value.cropid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cropid);
        }
        if (value.entrytotal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.entrytotal);
        }
        // Coordinates are bound as doubles; a missing latitude or longitude stays NULL rather than
        // becoming 0.0, which would be a real position.
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        if (value.name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name);
        }
        if (value.phone == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.phone);
        }
        if (value.photo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.photo);
        }
        if (value.salebasket == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.salebasket);
        }
        if (value.season == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.season);
        }
        if (value.seasonid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.seasonid);
        }
        if (value.seed_producerid == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.seed_producerid);
        }
        // id has no null check because it is a primitive; a value of 0 reaches the nullif in the
        // query and is stored as NULL.
        stmt.bindLong(17, value.id);
        if (value.variety == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.variety);
        }
        if (value.variety_en == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.variety_en);
        }
        if (value.varietyid == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.varietyid);
        }
      }
    };
    // The statement has no WHERE clause, so running it removes all rows of available_producer.
    this.__preparedStmtOfDeleteCSAvailableProducer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from available_producer";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(List<CSAvailableBasket> list) {
    // Throws when the thread is inside a Room suspending transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCSAvailableBasket.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean deleteInsert(List<CSAvailableBasket> data) {
    __db.beginTransaction();
    try {
      // Work this call does on __db joins the transaction opened above, so it commits only if the
      // call returns normally; an exception skips setTransactionSuccessful and everything is
      // rolled back.
      boolean _result = super.deleteInsert(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCSAvailableProducer() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in finally after
    // endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCSAvailableProducer.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCSAvailableProducer.release(_stmt);
    }
  }

  @Override
  public List<CSAvailableBasket> getAllCSAvailableProducer(String cropid, String variety_id) {
    final String _sql = "select * from available_producer where cropid= ? and varietyid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder indexes start at 1 and follow the order of the ? marks, cropid first, then
    // varietyid.
    int _argIndex = 1;
    if (cropid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropid);
    }
    _argIndex = 2;
    if (variety_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variety_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the cursor is closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result throws instead of reading a wrong field.
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfEntrytotal = CursorUtil.getColumnIndexOrThrow(_cursor, "entrytotal");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfVarietyEn = CursorUtil.getColumnIndexOrThrow(_cursor, "variety_en");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      // Presized to the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<CSAvailableBasket> _result = new ArrayList<CSAvailableBasket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CSAvailableBasket _item;
        _item = new CSAvailableBasket();
        _item.actions = _cursor.getString(_cursorIndexOfActions);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
        // getLong would read a NULL column as 0, so the isNull check keeps a missing balance as
        // null in the entity.
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        if (_cursor.isNull(_cursorIndexOfEntrytotal)) {
          _item.entrytotal = null;
        } else {
          _item.entrytotal = _cursor.getLong(_cursorIndexOfEntrytotal);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        if (_cursor.isNull(_cursorIndexOfSalebasket)) {
          _item.salebasket = null;
        } else {
          _item.salebasket = _cursor.getLong(_cursorIndexOfSalebasket);
        }
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        // id is read with getInt without an isNull check, since the field is a primitive.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.variety_en = _cursor.getString(_cursorIndexOfVarietyEn);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to Room's pool so it can be
      // reused by later queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CSAvailableBasket> getAllCSAvailableProducer(String cropId) {
    final String _sql = "select * from available_producer where cropid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cropId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cropId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfEntrytotal = CursorUtil.getColumnIndexOrThrow(_cursor, "entrytotal");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfVarietyEn = CursorUtil.getColumnIndexOrThrow(_cursor, "variety_en");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final List<CSAvailableBasket> _result = new ArrayList<CSAvailableBasket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CSAvailableBasket _item;
        _item = new CSAvailableBasket();
        _item.actions = _cursor.getString(_cursorIndexOfActions);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        if (_cursor.isNull(_cursorIndexOfEntrytotal)) {
          _item.entrytotal = null;
        } else {
          _item.entrytotal = _cursor.getLong(_cursorIndexOfEntrytotal);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        if (_cursor.isNull(_cursorIndexOfSalebasket)) {
          _item.salebasket = null;
        } else {
          _item.salebasket = _cursor.getLong(_cursorIndexOfSalebasket);
        }
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.variety_en = _cursor.getString(_cursorIndexOfVarietyEn);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CSAvailableBasket> getAllCSAvailableProducer() {
    final String _sql = "select * from available_producer";
    // The 0 means no arguments are bound, so the statement is run as written.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfEntrytotal = CursorUtil.getColumnIndexOrThrow(_cursor, "entrytotal");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfVarietyEn = CursorUtil.getColumnIndexOrThrow(_cursor, "variety_en");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final List<CSAvailableBasket> _result = new ArrayList<CSAvailableBasket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CSAvailableBasket _item;
        _item = new CSAvailableBasket();
        _item.actions = _cursor.getString(_cursorIndexOfActions);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _item.balance = null;
        } else {
          _item.balance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _item.crop = _cursor.getString(_cursorIndexOfCrop);
        _item.cropid = _cursor.getString(_cursorIndexOfCropid);
        if (_cursor.isNull(_cursorIndexOfEntrytotal)) {
          _item.entrytotal = null;
        } else {
          _item.entrytotal = _cursor.getLong(_cursorIndexOfEntrytotal);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        if (_cursor.isNull(_cursorIndexOfSalebasket)) {
          _item.salebasket = null;
        } else {
          _item.salebasket = _cursor.getLong(_cursorIndexOfSalebasket);
        }
        _item.season = _cursor.getString(_cursorIndexOfSeason);
        _item.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _item.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.variety = _cursor.getString(_cursorIndexOfVariety);
        _item.variety_en = _cursor.getString(_cursorIndexOfVarietyEn);
        _item.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SpinnerItem>> getCSAvailableProducerForSpinner() {
    // The aliases itemId and itemName must match the names looked up in call(); renaming either
    // side makes getColumnIndexOrThrow throw.
    final String _sql = "select seed_producerid As itemId,variety AS itemName from available_producer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes trigger a re-query; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"available_producer"}, false, new Callable<List<SpinnerItem>>() {
      @Override
      public List<SpinnerItem> call() throws Exception {
        // Runs each time the LiveData needs fresh data, reusing the same statement, which is why
        // it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final List<SpinnerItem> _result = new ArrayList<SpinnerItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpinnerItem _item;
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            // The id goes through the constructor and the name through a setter; a NULL in either
            // column arrives as a null string.
            _item = new SpinnerItem(_tmpItemId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _item.setItemName(_tmpItemName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays alive as long as the callable does, since every re-query reuses it,
        // and it is only handed back to the pool when this object is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public CSAvailableBasket getavailableProducerById(String seed_producerid) {
    final String _sql = "select * from available_producer where seed_producerid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seed_producerid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seed_producerid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "crop");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
      final int _cursorIndexOfEntrytotal = CursorUtil.getColumnIndexOrThrow(_cursor, "entrytotal");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSalebasket = CursorUtil.getColumnIndexOrThrow(_cursor, "salebasket");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
      final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndexOrThrow(_cursor, "variety");
      final int _cursorIndexOfVarietyEn = CursorUtil.getColumnIndexOrThrow(_cursor, "variety_en");
      final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
      final CSAvailableBasket _result;
      // moveToFirst is false on an empty result, which leads to the null return below instead of
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new CSAvailableBasket();
        _result.actions = _cursor.getString(_cursorIndexOfActions);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _result.balance = null;
        } else {
          _result.balance = _cursor.getLong(_cursorIndexOfBalance);
        }
        _result.crop = _cursor.getString(_cursorIndexOfCrop);
        _result.cropid = _cursor.getString(_cursorIndexOfCropid);
        if (_cursor.isNull(_cursorIndexOfEntrytotal)) {
          _result.entrytotal = null;
        } else {
          _result.entrytotal = _cursor.getLong(_cursorIndexOfEntrytotal);
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.photo = _cursor.getString(_cursorIndexOfPhoto);
        if (_cursor.isNull(_cursorIndexOfSalebasket)) {
          _result.salebasket = null;
        } else {
          _result.salebasket = _cursor.getLong(_cursorIndexOfSalebasket);
        }
        _result.season = _cursor.getString(_cursorIndexOfSeason);
        _result.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
        _result.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.variety = _cursor.getString(_cursorIndexOfVariety);
        _result.variety_en = _cursor.getString(_cursorIndexOfVarietyEn);
        _result.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found or not, so both the cursor and the pooled statement are
      // released on every path, including a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }
}
