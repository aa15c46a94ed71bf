/*
 * Maps SeedProducerVO objects to rows of the seed_demand table and back, implementing
 * SeedProducerDao on Room's runtime helpers. Writes go through one reusable insertion adapter and
 * one shared delete statement. Both are built once in the constructor against the same
 * RoomDatabase, and the public methods wrap them in transactions. Reads come in two forms: a
 * LiveData that re-runs its query whenever seed_demand changes, and a lookup by id that runs once
 * on the calling thread. Both read paths copy the same 29 columns by name into a fresh
 * SeedProducerVO, or yield null when no row matches.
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

import com.rentera.seed.data.vos.grower.SeedProducerVO;

import java.util.concurrent.Callable;

/**
 * Every member works through the one RoomDatabase given to the constructor, so the transactions
 * begun here and those begun by the inherited deleteInsert logic act on the same database.
 */
public final class SeedProducerDao_Impl extends SeedProducerDao {
  /**
   * Supplies the transaction calls, the statement pooling and the invalidation tracker used by
   * every method below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds one SeedProducerVO into it per call; only
   * insertSeedProducer uses it directly.
   */
  private final EntityInsertionAdapter<SeedProducerVO> __insertionAdapterOfSeedProducerVO;

  /**
   * Holds the pooled statement that clears the table. Each deleteSeedProducers call acquires and
   * releases it, so the compiled SQL is reused rather than prepared again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeedProducers;

  /**
   * Only builds the two helpers; no SQL is run against the database here.
   */
  public SeedProducerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeedProducerVO = new EntityInsertionAdapter<SeedProducerVO>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder positions used in bind: position 1
        // is id, 9 is investment, 11 and 12 are latitude and longitude, and 29 is villageid.
        // Adding or reordering a column means changing both this string and every index in bind.
        // OR REPLACE makes a row that clashes on a unique or primary key get deleted and the new
        // row inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `seed_demand` (`id`,`address`,`affiliation`,`cityid`,`cityName`,`contactperson`,`createddate`,`email`,`investment`,`investment_name`,`latitude`,`longitude`,`name`,`phone`,`photo`,`potential_acres`,`potential_acres_name`,`producerno`,`proposed_location`,`proposed_plan`,`register_cardno`,`requirement`,`townshipid`,`townshipName`,`type`,`updateddate`,`userid`,`villagetractid`,`villageid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeedProducerVO value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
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
        if (value.cityid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cityid);
        }
        if (value.cityName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cityName);
        }
        if (value.contactperson == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.contactperson);
        }
        if (value.createddate == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createddate);
        }
        if (value.email == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.email);
        }
        // investment is bound with bindLong with no null branch, unlike the String fields around
        // it.
        stmt.bindLong(9, value.investment);
        if (value.investment_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.investment_name);
        }
        // latitude, longitude and, further down, potential_acres are bound as doubles with no null
        // branch.
        stmt.bindDouble(11, value.latitude);
        stmt.bindDouble(12, value.longitude);
        if (value.name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.name);
        }
        if (value.phone == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.phone);
        }
        if (value.photo == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photo);
        }
        // potential_acres sits between photo (15) and potential_acres_name (17), matching its slot
        // in the column list.
        stmt.bindDouble(16, value.potential_acres);
        if (value.potential_acres_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.potential_acres_name);
        }
        if (value.producerno == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.producerno);
        }
        if (value.proposed_location == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.proposed_location);
        }
        if (value.proposed_plan == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.proposed_plan);
        }
        if (value.register_cardno == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.register_cardno);
        }
        if (value.requirement == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.requirement);
        }
        if (value.townshipid == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.townshipid);
        }
        if (value.townshipName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.townshipName);
        }
        if (value.type == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.type);
        }
        if (value.updateddate == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.updateddate);
        }
        if (value.userid == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.userid);
        }
        if (value.villagetractid == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.villagetractid);
        }
        if (value.villageid == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.villageid);
        }
      }
    };
    // Has no placeholders and no WHERE clause, so each run removes every row of seed_demand.
    this.__preparedStmtOfDeleteSeedProducers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from seed_demand";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row in its own transaction and returns the rowid that
   * insertAndReturnId reports for it.
   */
  @Override
  public long insertSeedProducer(SeedProducerVO seedProducerVO) {
    // Throws IllegalStateException when called from a coroutine context inherited from a
    // suspending Room transaction. This blocking path would not run on that transaction's
    // connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSeedProducerVO.insertAndReturnId(seedProducerVO);
      // Without this mark, endTransaction in the finally block rolls the insert back. An exception
      // from insertAndReturnId skips this line, so a failed insert is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited deleteInsert in one transaction, so everything it writes commits together
   * or, if it throws, rolls back together. Begin and end calls made inside it nest within this
   * outer transaction rather than committing on their own. The returned boolean is passed through
   * unchanged.
   */
  @Override
  public boolean deleteInsert(SeedProducerVO seedProducerVO) {
    __db.beginTransaction();
    try {
      boolean _result = super.deleteInsert(seedProducerVO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties seed_demand in one transaction. On an already empty table it simply deletes zero rows.
   * The affected-row count from executeUpdateDelete is not returned.
   */
  @Override
  public void deleteSeedProducers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and is handed back only in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeedProducers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so that the pooled statement is not handed to another
      // caller while this delete is still using it. Being in finally, it also runs when the delete
      // throws.
      __preparedStmtOfDeleteSeedProducers.release(_stmt);
    }
  }

  /**
   * Returns a LiveData whose value is the first row SQLite yields, or null when the table is
   * empty. LIMIT 1 without ORDER BY leaves the choice of row to SQLite, so with several rows it is
   * unspecified which one appears. The query does not run here; it runs in call() each time the
   * tracker triggers it.
   */
  @Override
  public LiveData<SeedProducerVO> getSeedProducer() {
    final String _sql = "select * from seed_demand LIMIT 1";
    // Acquired once per returned LiveData and reused by every re-run of call(). The 0 means the
    // query takes no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-invokes the Callable after writes to seed_demand, which includes
    // the insert and delete methods above. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"seed_demand"}, false, new Callable<SeedProducerVO>() {
      @Override
      public SeedProducerVO call() throws Exception {
        // Opens a cursor over the pooled statement. The cursor is not copied, so it must be closed
        // here, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolves each column by name once per run, before any row is read. A column missing
          // from the result makes getColumnIndexOrThrow throw IllegalArgumentException, so a
          // schema mismatch fails here instead of yielding default values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
          final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfContactperson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactperson");
          final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "investment");
          final int _cursorIndexOfInvestmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "investment_name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPotentialAcres = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_acres");
          final int _cursorIndexOfPotentialAcresName = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_acres_name");
          final int _cursorIndexOfProducerno = CursorUtil.getColumnIndexOrThrow(_cursor, "producerno");
          final int _cursorIndexOfProposedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "proposed_location");
          final int _cursorIndexOfProposedPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "proposed_plan");
          final int _cursorIndexOfRegisterCardno = CursorUtil.getColumnIndexOrThrow(_cursor, "register_cardno");
          final int _cursorIndexOfRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "requirement");
          final int _cursorIndexOfTownshipid = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipid");
          final int _cursorIndexOfTownshipName = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfVillagetractid = CursorUtil.getColumnIndexOrThrow(_cursor, "villagetractid");
          final int _cursorIndexOfVillageid = CursorUtil.getColumnIndexOrThrow(_cursor, "villageid");
          final SeedProducerVO _result;
          // Reads only the first row. moveToFirst returns false for an empty result, and the
          // method then returns null.
          if(_cursor.moveToFirst()) {
            _result = new SeedProducerVO();
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.address = _cursor.getString(_cursorIndexOfAddress);
            _result.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
            _result.cityid = _cursor.getString(_cursorIndexOfCityid);
            _result.cityName = _cursor.getString(_cursorIndexOfCityName);
            _result.contactperson = _cursor.getString(_cursorIndexOfContactperson);
            _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            _result.email = _cursor.getString(_cursorIndexOfEmail);
            // The numeric fields are read with getLong and getDouble. A NULL stored in investment,
            // latitude, longitude or potential_acres reads back as 0.
            _result.investment = _cursor.getLong(_cursorIndexOfInvestment);
            _result.investment_name = _cursor.getString(_cursorIndexOfInvestmentName);
            _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.phone = _cursor.getString(_cursorIndexOfPhone);
            _result.photo = _cursor.getString(_cursorIndexOfPhoto);
            _result.potential_acres = _cursor.getDouble(_cursorIndexOfPotentialAcres);
            _result.potential_acres_name = _cursor.getString(_cursorIndexOfPotentialAcresName);
            _result.producerno = _cursor.getString(_cursorIndexOfProducerno);
            _result.proposed_location = _cursor.getString(_cursorIndexOfProposedLocation);
            _result.proposed_plan = _cursor.getString(_cursorIndexOfProposedPlan);
            _result.register_cardno = _cursor.getString(_cursorIndexOfRegisterCardno);
            _result.requirement = _cursor.getString(_cursorIndexOfRequirement);
            _result.townshipid = _cursor.getString(_cursorIndexOfTownshipid);
            _result.townshipName = _cursor.getString(_cursorIndexOfTownshipName);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            _result.userid = _cursor.getString(_cursorIndexOfUserid);
            _result.villagetractid = _cursor.getString(_cursorIndexOfVillagetractid);
            _result.villageid = _cursor.getString(_cursorIndexOfVillageid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this Callable is garbage-collected,
        // because the LiveData may re-run the query any number of times before then.
        _statement.release();
      }
    });
  }

  /**
   * Looks up rows by id synchronously and returns the first one mapped into a new SeedProducerVO,
   * or null if none match. If several rows share the id, the rest are ignored.
   */
  @Override
  public SeedProducerVO getSeedProducerById(String id) {
    final String _sql = "select * from seed_demand where id= ?";
    // The 1 is the number of bind arguments, the single id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because "id = NULL" is never true in SQL, that query matches no rows
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Applies the same suspending-transaction check as insertSeedProducer before the blocking
    // query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "affiliation");
      final int _cursorIndexOfCityid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfContactperson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactperson");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "investment");
      final int _cursorIndexOfInvestmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "investment_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPotentialAcres = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_acres");
      final int _cursorIndexOfPotentialAcresName = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_acres_name");
      final int _cursorIndexOfProducerno = CursorUtil.getColumnIndexOrThrow(_cursor, "producerno");
      final int _cursorIndexOfProposedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "proposed_location");
      final int _cursorIndexOfProposedPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "proposed_plan");
      final int _cursorIndexOfRegisterCardno = CursorUtil.getColumnIndexOrThrow(_cursor, "register_cardno");
      final int _cursorIndexOfRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "requirement");
      final int _cursorIndexOfTownshipid = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipid");
      final int _cursorIndexOfTownshipName = CursorUtil.getColumnIndexOrThrow(_cursor, "townshipName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfVillagetractid = CursorUtil.getColumnIndexOrThrow(_cursor, "villagetractid");
      final int _cursorIndexOfVillageid = CursorUtil.getColumnIndexOrThrow(_cursor, "villageid");
      final SeedProducerVO _result;
      // As in the LiveData path, an empty cursor yields null and only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new SeedProducerVO();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.affiliation = _cursor.getString(_cursorIndexOfAffiliation);
        _result.cityid = _cursor.getString(_cursorIndexOfCityid);
        _result.cityName = _cursor.getString(_cursorIndexOfCityName);
        _result.contactperson = _cursor.getString(_cursorIndexOfContactperson);
        _result.createddate = _cursor.getString(_cursorIndexOfCreateddate);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.investment = _cursor.getLong(_cursorIndexOfInvestment);
        _result.investment_name = _cursor.getString(_cursorIndexOfInvestmentName);
        _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.photo = _cursor.getString(_cursorIndexOfPhoto);
        _result.potential_acres = _cursor.getDouble(_cursorIndexOfPotentialAcres);
        _result.potential_acres_name = _cursor.getString(_cursorIndexOfPotentialAcresName);
        _result.producerno = _cursor.getString(_cursorIndexOfProducerno);
        _result.proposed_location = _cursor.getString(_cursorIndexOfProposedLocation);
        _result.proposed_plan = _cursor.getString(_cursorIndexOfProposedPlan);
        _result.register_cardno = _cursor.getString(_cursorIndexOfRegisterCardno);
        _result.requirement = _cursor.getString(_cursorIndexOfRequirement);
        _result.townshipid = _cursor.getString(_cursorIndexOfTownshipid);
        _result.townshipName = _cursor.getString(_cursorIndexOfTownshipName);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        _result.userid = _cursor.getString(_cursorIndexOfUserid);
        _result.villagetractid = _cursor.getString(_cursorIndexOfVillagetractid);
        _result.villageid = _cursor.getString(_cursorIndexOfVillageid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData path, this statement is used once, so it goes back to the pool right
      // after the cursor closes, even when mapping throws.
      _statement.release();
    }
  }
}
