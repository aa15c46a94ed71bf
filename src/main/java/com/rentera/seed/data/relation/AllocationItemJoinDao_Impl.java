/*
 * Implements the allocation-item query over a RoomDatabase in two passes. The LiveData callable
 * reads every matching allocation_item row and collects the distinct cropid, varietyid, seasonid
 * and demanditemid values as keys of four maps whose values start as empty lists. It then calls
 * one fetch helper per map, and each helper queries its table with an IN list of those keys and
 * appends matching rows to the lists in place. A second pass over the same cursor builds one
 * AllocationItemJoin per row and gives it the list stored under its key, or a fresh empty list.
 * Both passes and all lookups run inside one database transaction.
 */
package com.rentera.seed.data.relation;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.data.vos.grower.VarietyVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Keeps no state but the database: the LiveData callable and the four fetch helpers all read
 * through it, and the helpers never touch the main query's cursor.
 */
@SuppressWarnings("unchecked")
public final class AllocationItemJoinDao_Impl extends AllocationItemJoinDao {
  /**
   * Set once in the constructor and used for every query, every transaction and the invalidation
   * tracker that drives the LiveData.
   */
  private final RoomDatabase __db;

  public AllocationItemJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Binds the id once and returns a LiveData built on the callable below; the rows are read inside
   * call, which the LiveData runs. A null id is bound as SQL NULL, and because `allocationheaderid
   * = NULL` is never true in SQLite, that query yields an empty list.
   */
  @Override
  public LiveData<List<AllocationItemJoin>> getJoinedAllocationItems(String getId) {
    final String _sql = "select * from allocation_item where allocationheaderid = ? ";
    // The pooled statement holds one bind slot. It stays bound for the life of the callable
    // because each recomputation reruns the same statement, and it goes back to the pool only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (getId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, getId);
    }
    // The LiveData recomputes whenever any of these five tables changes, because the result draws
    // on all of them. The true flag runs each computation inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crop","variety","season","rs_demand_item","allocation_item"}, true, new Callable<List<AllocationItemJoin>>() {
      // Returns the statement to Room's pool once the callable is garbage-collected, which can
      // only happen after the LiveData holding it is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Each run opens its own transaction so the allocation_item read and the four related
      // lookups see one snapshot. If any step throws, setTransactionSuccessful is skipped and
      // endTransaction in the outer finally rolls back.
      @Override
      public List<AllocationItemJoin> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These columns are required: a missing one throws IllegalArgumentException here and
            // aborts the run, whereas the fetch helpers below treat missing columns as absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAllocationQty = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_qty");
            final int _cursorIndexOfAllocationheaderid = CursorUtil.getColumnIndexOrThrow(_cursor, "allocationheaderid");
            final int _cursorIndexOfCropid = CursorUtil.getColumnIndexOrThrow(_cursor, "cropid");
            final int _cursorIndexOfSeasonid = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonid");
            final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
            final int _cursorIndexOfVarietyid = CursorUtil.getColumnIndexOrThrow(_cursor, "varietyid");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfDemanditemid = CursorUtil.getColumnIndexOrThrow(_cursor, "demanditemid");
            final int _cursorIndexOfSeedProducerid = CursorUtil.getColumnIndexOrThrow(_cursor, "seed_producerid");
            final int _cursorIndexOfSeedfarmid = CursorUtil.getColumnIndexOrThrow(_cursor, "seedfarmid");
            final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
            final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
            // Each map links a related id to one list, and that same list object is later shared
            // by every allocation item carrying the id. ArrayMap keeps entries addressable by
            // index, which the helpers need for keyAt and valueAt when they split large key sets.
            final ArrayMap<String, ArrayList<CropVO>> _collectionCrops = new ArrayMap<String, ArrayList<CropVO>>();
            final ArrayMap<String, ArrayList<VarietyVO>> _collectionVarieties = new ArrayMap<String, ArrayList<VarietyVO>>();
            final ArrayMap<String, ArrayList<SeasonVO>> _collectionSeasons = new ArrayMap<String, ArrayList<SeasonVO>>();
            final ArrayMap<String, ArrayList<String>> _collectionSeedClasses = new ArrayMap<String, ArrayList<String>>();
            // The first pass only collects keys. Null ids add nothing, and a repeated id reuses
            // its existing entry, so each IN list names an id once; for example, crop ids A, B, A
            // and null give keys A and B with one empty list each.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfCropid)) {
                _tmpKey = _cursor.getString(_cursorIndexOfCropid);
                ArrayList<CropVO> _tmpCropsRelation = _collectionCrops.get(_tmpKey);
                if (_tmpCropsRelation == null) {
                  _tmpCropsRelation = new ArrayList<CropVO>();
                  _collectionCrops.put(_tmpKey, _tmpCropsRelation);
                }
              }
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfVarietyid)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfVarietyid);
                ArrayList<VarietyVO> _tmpVarietiesRelation = _collectionVarieties.get(_tmpKey_1);
                if (_tmpVarietiesRelation == null) {
                  _tmpVarietiesRelation = new ArrayList<VarietyVO>();
                  _collectionVarieties.put(_tmpKey_1, _tmpVarietiesRelation);
                }
              }
              final String _tmpKey_2;
              if (!_cursor.isNull(_cursorIndexOfSeasonid)) {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfSeasonid);
                ArrayList<SeasonVO> _tmpSeasonsRelation = _collectionSeasons.get(_tmpKey_2);
                if (_tmpSeasonsRelation == null) {
                  _tmpSeasonsRelation = new ArrayList<SeasonVO>();
                  _collectionSeasons.put(_tmpKey_2, _tmpSeasonsRelation);
                }
              }
              // Seed classes are keyed by demanditemid, because the rs_demand_item lookup matches
              // that table's id against it.
              final String _tmpKey_6;
              if (!_cursor.isNull(_cursorIndexOfDemanditemid)) {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfDemanditemid);
                ArrayList<String> _tmpSeedClassesRelation = _collectionSeedClasses.get(_tmpKey_6);
                if (_tmpSeedClassesRelation == null) {
                  _tmpSeedClassesRelation = new ArrayList<String>();
                  _collectionSeedClasses.put(_tmpKey_6, _tmpSeedClassesRelation);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one; without this the loop would see no rows.
            _cursor.moveToPosition(-1);
            // All four lookups finish before any join object exists, so the lists handed out below
            // are already complete. A helper given an empty map returns without querying.
            __fetchRelationshipcropAscomNwtSeedDataVosGrowerCropVO(_collectionCrops);
            __fetchRelationshipvarietyAscomNwtSeedDataVosGrowerVarietyVO(_collectionVarieties);
            __fetchRelationshipseasonAscomNwtSeedDataVosGrowerSeasonVO(_collectionSeasons);
            __fetchRelationshiprsDemandItemAsjavaLangString(_collectionSeedClasses);
            // One AllocationItemJoin is added per allocation_item row, in cursor order, so the
            // capacity is the row count.
            final List<AllocationItemJoin> _result = new ArrayList<AllocationItemJoin>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AllocationItemJoin _item;
              _item = new AllocationItemJoin();
              final RSAllocationItemVO _tmpAllocationItem;
              // The embedded item is left null only if all thirteen columns are NULL in the row. A
              // single non-null column builds it, and then a NULL allocation_qty reads as 0
              // through getLong while NULL strings stay null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAllocationQty) && _cursor.isNull(_cursorIndexOfAllocationheaderid) && _cursor.isNull(_cursorIndexOfCropid) && _cursor.isNull(_cursorIndexOfSeasonid) && _cursor.isNull(_cursorIndexOfUserid) && _cursor.isNull(_cursorIndexOfVarietyid) && _cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfDemanditemid) && _cursor.isNull(_cursorIndexOfSeedProducerid) && _cursor.isNull(_cursorIndexOfSeedfarmid) && _cursor.isNull(_cursorIndexOfCreateddate) && _cursor.isNull(_cursorIndexOfUpdateddate))) {
                _tmpAllocationItem = new RSAllocationItemVO();
                _tmpAllocationItem.id = _cursor.getString(_cursorIndexOfId);
                _tmpAllocationItem.allocation_qty = _cursor.getLong(_cursorIndexOfAllocationQty);
                _tmpAllocationItem.allocationheaderid = _cursor.getString(_cursorIndexOfAllocationheaderid);
                _tmpAllocationItem.cropid = _cursor.getString(_cursorIndexOfCropid);
                _tmpAllocationItem.seasonid = _cursor.getString(_cursorIndexOfSeasonid);
                _tmpAllocationItem.userid = _cursor.getString(_cursorIndexOfUserid);
                _tmpAllocationItem.varietyid = _cursor.getString(_cursorIndexOfVarietyid);
                _tmpAllocationItem.year = _cursor.getString(_cursorIndexOfYear);
                _tmpAllocationItem.demanditemid = _cursor.getString(_cursorIndexOfDemanditemid);
                _tmpAllocationItem.seed_producerid = _cursor.getString(_cursorIndexOfSeedProducerid);
                _tmpAllocationItem.seedfarmid = _cursor.getString(_cursorIndexOfSeedfarmid);
                _tmpAllocationItem.createddate = _cursor.getString(_cursorIndexOfCreateddate);
                _tmpAllocationItem.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
              }  else  {
                _tmpAllocationItem = null;
              }
              _item.allocationItem = _tmpAllocationItem;
              // A non-null cropid always has a map entry from the first pass, so its list comes
              // from the map and is still empty when no crop row matched. A null cropid gets a new
              // empty list, which keeps crops non-null.
              final ArrayList<CropVO> _tmpCropsCollection;
              final String _tmpKey_3;
              if (!_cursor.isNull(_cursorIndexOfCropid)) {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfCropid);
                _tmpCropsCollection = _collectionCrops.get(_tmpKey_3);
              } else  {
                _tmpCropsCollection = null;
              }
              if(_tmpCropsCollection == null) {
                _item.crops = new ArrayList<CropVO>();
              } else {
                _item.crops = _tmpCropsCollection;
              }
              // Varieties follow the same rule, keyed by varietyid. Items with an equal varietyid
              // hold the very same list instance, so a change to one item's list shows in the
              // others.
              final ArrayList<VarietyVO> _tmpVarietiesCollection;
              final String _tmpKey_4;
              if (!_cursor.isNull(_cursorIndexOfVarietyid)) {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfVarietyid);
                _tmpVarietiesCollection = _collectionVarieties.get(_tmpKey_4);
              } else  {
                _tmpVarietiesCollection = null;
              }
              if(_tmpVarietiesCollection == null) {
                _item.varieties = new ArrayList<VarietyVO>();
              } else {
                _item.varieties = _tmpVarietiesCollection;
              }
              // Seasons are resolved the same way by seasonid, with a new empty list for a null
              // seasonid.
              final ArrayList<SeasonVO> _tmpSeasonsCollection;
              final String _tmpKey_5;
              if (!_cursor.isNull(_cursorIndexOfSeasonid)) {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfSeasonid);
                _tmpSeasonsCollection = _collectionSeasons.get(_tmpKey_5);
              } else  {
                _tmpSeasonsCollection = null;
              }
              if(_tmpSeasonsCollection == null) {
                _item.seasons = new ArrayList<SeasonVO>();
              } else {
                _item.seasons = _tmpSeasonsCollection;
              }
              // Seed classes come from the list under demanditemid. That list holds one seedClass
              // string per rs_demand_item row with that id, and it is empty when no such row
              // exists or demanditemid is null.
              final ArrayList<String> _tmpSeedClassesCollection;
              final String _tmpKey_7;
              if (!_cursor.isNull(_cursorIndexOfDemanditemid)) {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfDemanditemid);
                _tmpSeedClassesCollection = _collectionSeedClasses.get(_tmpKey_7);
              } else  {
                _tmpSeedClassesCollection = null;
              }
              if(_tmpSeedClassesCollection == null) {
                _item.seedClasses = new ArrayList<String>();
              } else {
                _item.seedClasses = _tmpSeedClassesCollection;
              }
              _result.add(_item);
            }
            // Marking success lets endTransaction commit. On return, the inner finally closes the
            // cursor first and the outer finally then ends the transaction, so the cursor is never
            // left open past it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Fills each list in _map with the crop rows whose id equals that list's key. The IN query binds
   * one variable per key, so maps above 999 keys, a common SQLite limit on bound variables, are
   * split and handled by recursion. Lists are filled in place and nothing is returned.
   */
  private void __fetchRelationshipcropAscomNwtSeedDataVosGrowerCropVO(ArrayMap<String, ArrayList<CropVO>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Example: 2,100 keys run chunks of 999 and 999 inside the loop, then the remaining 102 after
    // it. Each chunk call takes the small-map path below.
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<CropVO>> _tmpInnerMap = new ArrayMap<String, ArrayList<CropVO>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows found by the recursive call
        // land in the caller's lists. clear only drops the chunk's references before the next run.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipcropAscomNwtSeedDataVosGrowerCropVO(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys. When the size is an exact multiple of 999, the counter is already
      // 0 and no empty call is made.
      if(_tmpIndex > 0) {
        __fetchRelationshipcropAscomNwtSeedDataVosGrowerCropVO(_tmpInnerMap);
      }
      // Returns here so the full map is never queried as one oversized IN list.
      return;
    }
    // Builds one placeholder per key, so three keys give `IN (?,?,?)`, and binds keys in key-set
    // order from index 1. _argCount equals the key count because no other argument is bound.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`crop`,`description`,`photo`,`updateddate`,`createddate` FROM `crop` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // With no id column, rows cannot be matched to keys, so nothing is added; the finally block
      // still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field is copied only when its column exists, so a missing column leaves that field at
      // its default instead of throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndex(_cursor, "crop");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndex(_cursor, "updateddate");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndex(_cursor, "createddate");
      while(_cursor.moveToNext()) {
        // Rows with a null id are skipped. Otherwise a new CropVO is appended to the list for that
        // id, so several crop rows with one id would give that list several entries.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<CropVO> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CropVO _item_1;
            _item_1 = new CropVO();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursorIndexOfCrop != -1) {
              _item_1.crop = _cursor.getString(_cursorIndexOfCrop);
            }
            if (_cursorIndexOfDescription != -1) {
              _item_1.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursorIndexOfPhoto != -1) {
              _item_1.photo = _cursor.getString(_cursorIndexOfPhoto);
            }
            if (_cursorIndexOfUpdateddate != -1) {
              _item_1.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            }
            if (_cursorIndexOfCreateddate != -1) {
              _item_1.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunked IN lookup as the crop helper, run against variety: each matching row becomes a
   * VarietyVO added to the list of its id.
   */
  private void __fetchRelationshipvarietyAscomNwtSeedDataVosGrowerVarietyVO(
      ArrayMap<String, ArrayList<VarietyVO>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<VarietyVO>> _tmpInnerMap = new ArrayMap<String, ArrayList<VarietyVO>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipvarietyAscomNwtSeedDataVosGrowerVarietyVO(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipvarietyAscomNwtSeedDataVosGrowerVarietyVO(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the columns listed here can be copied; a VarietyVO field whose column is absent from
    // the result stays unset.
    _stringBuilder.append("SELECT `id`,`createddate`,`cropid`,`description`,`updateddate`,`variety` FROM `variety` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndex(_cursor, "createddate");
      final int _cursorIndexOfCropid = CursorUtil.getColumnIndex(_cursor, "cropid");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndex(_cursor, "updateddate");
      final int _cursorIndexOfVariety = CursorUtil.getColumnIndex(_cursor, "variety");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<VarietyVO> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final VarietyVO _item_1;
            _item_1 = new VarietyVO();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursorIndexOfCreateddate != -1) {
              _item_1.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            }
            if (_cursorIndexOfCropid != -1) {
              _item_1.cropid = _cursor.getString(_cursorIndexOfCropid);
            }
            if (_cursorIndexOfDescription != -1) {
              _item_1.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursorIndexOfUpdateddate != -1) {
              _item_1.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            }
            if (_cursorIndexOfVariety != -1) {
              _item_1.variety = _cursor.getString(_cursorIndexOfVariety);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunked lookup against season, building one SeasonVO per row matched by id.
   */
  private void __fetchRelationshipseasonAscomNwtSeedDataVosGrowerSeasonVO(
      ArrayMap<String, ArrayList<SeasonVO>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<SeasonVO>> _tmpInnerMap = new ArrayMap<String, ArrayList<SeasonVO>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipseasonAscomNwtSeedDataVosGrowerSeasonVO(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipseasonAscomNwtSeedDataVosGrowerSeasonVO(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // `from` and `to` are quoted with backticks because both are SQL keywords and would otherwise
    // break the statement.
    _stringBuilder.append("SELECT `id`,`createddate`,`description`,`from`,`to`,`season`,`updateddate`,`Fromasit`,`Toasit` FROM `season` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndex(_cursor, "createddate");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndex(_cursor, "to");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndex(_cursor, "season");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndex(_cursor, "updateddate");
      final int _cursorIndexOfFromasit = CursorUtil.getColumnIndex(_cursor, "Fromasit");
      final int _cursorIndexOfToasit = CursorUtil.getColumnIndex(_cursor, "Toasit");
      // Season ids with no matching row keep their empty lists, which the second pass hands out
      // unchanged.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<SeasonVO> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SeasonVO _item_1;
            _item_1 = new SeasonVO();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursorIndexOfCreateddate != -1) {
              _item_1.createddate = _cursor.getString(_cursorIndexOfCreateddate);
            }
            if (_cursorIndexOfDescription != -1) {
              _item_1.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursorIndexOfFrom != -1) {
              // from and to are read with getLong, so a NULL in either column becomes 0 rather
              // than null, unlike the string fields.
              _item_1.from = _cursor.getLong(_cursorIndexOfFrom);
            }
            if (_cursorIndexOfTo != -1) {
              _item_1.to = _cursor.getLong(_cursorIndexOfTo);
            }
            if (_cursorIndexOfSeason != -1) {
              _item_1.season = _cursor.getString(_cursorIndexOfSeason);
            }
            if (_cursorIndexOfUpdateddate != -1) {
              _item_1.updateddate = _cursor.getString(_cursorIndexOfUpdateddate);
            }
            if (_cursorIndexOfFromasit != -1) {
              _item_1.Fromasit = _cursor.getString(_cursorIndexOfFromasit);
            }
            if (_cursorIndexOfToasit != -1) {
              _item_1.Toasit = _cursor.getString(_cursorIndexOfToasit);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The seed class of each demand item, looked up in rs_demand_item by the items' demanditemid:
   * chunks of 999 keys, lists filled in place, unmatched keys left empty.
   */
  private void __fetchRelationshiprsDemandItemAsjavaLangString(
      ArrayMap<String, ArrayList<String>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > 999) {
      final ArrayMap<String, ArrayList<String>> _tmpInnerMap = new ArrayMap<String, ArrayList<String>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshiprsDemandItemAsjavaLangString(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiprsDemandItemAsjavaLangString(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects seedClass first and id second. Matching uses the id column found by name, while the
    // value that is added comes from position 0.
    _stringBuilder.append("SELECT `seedClass`,`id` FROM `rs_demand_item` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an id column nothing can be matched, so every list keeps the empty state it had
      // after the first pass.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<String> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _item_1;
            // Reads seedClass by its fixed position in the select list; a NULL seedClass is added
            // to the list as a null string.
            _item_1 = _cursor.getString(0);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
