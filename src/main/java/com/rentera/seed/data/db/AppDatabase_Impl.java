/*
 * Defines the concrete Room database for the seed app's data. It creates, drops, checks and clears
 * eighteen SQLite tables, and hands out one lazily built DAO per accessor. When Room opens the
 * file, the helper built in createOpenHelper runs createAllTables on a new file, or compares each
 * table with its expected shape in onValidateSchema. onOpen then stores the connection and starts
 * the invalidation tracker, which watches the same eighteen tables so observers can learn of
 * writes. Each DAO accessor builds its implementation once, passing this database, and returns the
 * cached instance afterwards; clearAllTables empties every table in one transaction off the main
 * thread.
 */
package com.rentera.seed.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rentera.seed.data.db.Dao.farmer.NewsDao;
import com.rentera.seed.data.db.Dao.farmer.NewsDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CSAvailableProducerDao;
import com.rentera.seed.data.db.Dao.grower.CSAvailableProducerDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CSBalanceDao;
import com.rentera.seed.data.db.Dao.grower.CSBalanceDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CSEntryDao;
import com.rentera.seed.data.db.Dao.grower.CSEntryDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CSSaleDao;
import com.rentera.seed.data.db.Dao.grower.CSSaleDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CityDao;
import com.rentera.seed.data.db.Dao.grower.CityDao_Impl;
import com.rentera.seed.data.db.Dao.grower.CropDao;
import com.rentera.seed.data.db.Dao.grower.CropDao_Impl;
import com.rentera.seed.data.db.Dao.grower.DemandHeaderDao;
import com.rentera.seed.data.db.Dao.grower.DemandHeaderDao_Impl;
import com.rentera.seed.data.db.Dao.grower.RSAllocationHeaderDao;
import com.rentera.seed.data.db.Dao.grower.RSAllocationHeaderDao_Impl;
import com.rentera.seed.data.db.Dao.grower.RSAllocationItemDao;
import com.rentera.seed.data.db.Dao.grower.RSAllocationItemDao_Impl;
import com.rentera.seed.data.db.Dao.grower.RSDemandItemDao;
import com.rentera.seed.data.db.Dao.grower.RSDemandItemDao_Impl;
import com.rentera.seed.data.db.Dao.grower.SeasonDao;
import com.rentera.seed.data.db.Dao.grower.SeasonDao_Impl;
import com.rentera.seed.data.db.Dao.grower.SeedClassDao;
import com.rentera.seed.data.db.Dao.grower.SeedClassDao_Impl;
import com.rentera.seed.data.db.Dao.grower.SeedProducerDao;
import com.rentera.seed.data.db.Dao.grower.SeedProducerDao_Impl;
import com.rentera.seed.data.db.Dao.grower.TownshipDao;
import com.rentera.seed.data.db.Dao.grower.TownshipDao_Impl;
import com.rentera.seed.data.db.Dao.grower.VarietyDao;
import com.rentera.seed.data.db.Dao.grower.VarietyDao_Impl;
import com.rentera.seed.data.db.Dao.grower.VillageDao;
import com.rentera.seed.data.db.Dao.grower.VillageDao_Impl;
import com.rentera.seed.data.db.Dao.grower.VillageTractDao;
import com.rentera.seed.data.db.Dao.grower.VillageTractDao_Impl;
import com.rentera.seed.data.relation.AllocationItemJoinDao;
import com.rentera.seed.data.relation.AllocationItemJoinDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Overrides the abstract DAO accessors of AppDatabase and the three hooks RoomDatabase needs: the
 * open helper, the invalidation tracker and table clearing. The nineteen fields below cache one
 * DAO each; they start null and are filled on the first request to the matching accessor.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned inside an accessor's synchronized block is fully visible to a
   * thread that reads the field without taking the lock. Every cache field below relies on the
   * same rule.
   */
  private volatile CSSaleDao _cSSaleDao;

  private volatile CropDao _cropDao;

  private volatile SeasonDao _seasonDao;

  private volatile VarietyDao _varietyDao;

  private volatile CSEntryDao _cSEntryDao;

  private volatile CityDao _cityDao;

  private volatile TownshipDao _townshipDao;

  private volatile DemandHeaderDao _demandHeaderDao;

  private volatile RSDemandItemDao _rSDemandItemDao;

  private volatile RSAllocationHeaderDao _rSAllocationHeaderDao;

  private volatile RSAllocationItemDao _rSAllocationItemDao;

  private volatile SeedProducerDao _seedProducerDao;

  private volatile CSAvailableProducerDao _cSAvailableProducerDao;

  /**
   * Cached like the grower DAOs even though its type comes from the farmer package; the accessor
   * treats both groups identically.
   */
  private volatile NewsDao _newsDao;

  private volatile CSBalanceDao _cSBalanceDao;

  private volatile VillageDao _villageDao;

  private volatile VillageTractDao _villageTractDao;

  /**
   * Cached like the others, although no table of its own appears in the create, drop, clear or
   * tracker lists of this class.
   */
  private volatile AllocationItemJoinDao _allocationItemJoinDao;

  private volatile SeedClassDao _seedClassDao;

  /**
   * Room calls this while setting up the database with the builder's configuration. The helper it
   * returns does not open the file yet, so the delegate's callbacks run later, on the first
   * request for a readable or writable database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file to choose between create, migrate and plain open. After a
    // migration, or when an opened file has no master table, it calls onValidateSchema. Otherwise
    // it compares the stored identity hash with the two hash strings passed at the end of this
    // call and fails the open if neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text primary key id, with amount and salebasket declared NOT NULL; every other column
        // may hold NULL. salebasket is REAL here, whereas available_producer keeps its own
        // salebasket as a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cssale` (`id` TEXT NOT NULL, `amount` INTEGER NOT NULL, `cropid` TEXT, `crop` TEXT, `customeraddress` TEXT, `customername` TEXT, `customerphone` TEXT, `salebasket` REAL NOT NULL, `saledate` TEXT, `saleno` TEXT, `seasonid` TEXT, `season` TEXT, `seed_producerid` TEXT, `varietyid` TEXT, `variety` TEXT, `year` TEXT, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // Text-keyed table whose other five columns all accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crop` (`id` TEXT NOT NULL, `crop` TEXT, `description` TEXT, `photo` TEXT, `updateddate` TEXT, `createddate` TEXT, PRIMARY KEY(`id`))");
        // `from` and `to` are SQL keywords, so the backtick quoting is what lets these column
        // names parse. Both are NOT NULL INTEGER. Fromasit and Toasit are separate nullable TEXT
        // columns whose capitalised names must be spelled the same way in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`id` TEXT NOT NULL, `createddate` TEXT, `description` TEXT, `from` INTEGER NOT NULL, `to` INTEGER NOT NULL, `season` TEXT, `updateddate` TEXT, `Fromasit` TEXT, `Toasit` TEXT, PRIMARY KEY(`id`))");
        // cropid is plain nullable TEXT with no foreign key, so nothing in the schema stops a
        // variety row from naming a crop id that the crop table lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `variety` (`id` TEXT NOT NULL, `createddate` TEXT, `cropid` TEXT, `description` TEXT, `updateddate` TEXT, `variety` TEXT, PRIMARY KEY(`id`))");
        // Shares cssale's crop, season, variety and producer columns, but has entrydate, entryno
        // and a NOT NULL REAL totalbasket in place of the sale and customer fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cs_entry` (`id` TEXT NOT NULL, `cropid` TEXT, `crop` TEXT, `entrydate` TEXT, `entryno` TEXT, `seasonid` TEXT, `season` TEXT, `seed_producerid` TEXT, `totalbasket` REAL NOT NULL, `varietyid` TEXT, `variety` TEXT, `year` TEXT, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the integer mid with AUTOINCREMENT, so when no key is supplied SQLite assigns
        // one larger than any it has used in this table. The text id is an ordinary nullable
        // column here, so two rows may share an id or have none at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rs_demand_item` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `createddate` TEXT, `updateddate` TEXT, `demandheaderid` TEXT, `cropid` TEXT, `crop` TEXT, `varietyid` TEXT, `variety` TEXT, `seasonid` TEXT, `season` TEXT, `year` TEXT, `villageTractId` TEXT, `villageId` TEXT, `plan_acres` TEXT, `demand_basket` REAL NOT NULL, `status` INTEGER NOT NULL, `seedClassId` TEXT, `seedClass` TEXT)");
        // status and items_status are NOT NULL INTEGER. varieties and cropList are single TEXT
        // columns, so each holds one string per header row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rs_demand_header` (`id` TEXT NOT NULL, `seed_producerid` TEXT, `seed_class_id` TEXT, `seasonid` TEXT, `createddate` TEXT, `updateddate` TEXT, `totalbasket` REAL NOT NULL, `status` INTEGER NOT NULL, `items_status` INTEGER NOT NULL, `season` TEXT, `seed_class` TEXT, `year` TEXT, `varieties` TEXT, `cropList` TEXT, PRIMARY KEY(`id`))");
        // Keyed by an INTEGER id rather than text, with cityid a NOT NULL INTEGER. city, village
        // and village_tract use the same integer keying.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `township` (`id` INTEGER NOT NULL, `cityid` INTEGER NOT NULL, `createddate` TEXT, `description` TEXT, `township` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // Integer-keyed like township, so township.cityid values compare directly with city.id,
        // though no constraint ties the two together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `city` TEXT, `description` TEXT, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // totalqty is NOT NULL INTEGER, while status here is nullable TEXT, unlike the INTEGER
        // status columns of the demand tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allocation_header` (`id` TEXT NOT NULL, `allocationdate` TEXT, `seed_producerid` TEXT, `seasonid` TEXT, `season` TEXT, `totalqty` INTEGER NOT NULL, `year` TEXT, `remark` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // allocationheaderid and demanditemid are plain nullable TEXT with no foreign keys, so
        // deleting a header or demand item leaves its allocation rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allocation_item` (`id` TEXT NOT NULL, `allocation_qty` INTEGER NOT NULL, `allocationheaderid` TEXT, `cropid` TEXT, `seasonid` TEXT, `userid` TEXT, `varietyid` TEXT, `year` TEXT, `demanditemid` TEXT, `seed_producerid` TEXT, `seedfarmid` TEXT, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // The widest table, with 29 columns. investment, latitude, longitude and potential_acres
        // are NOT NULL, so every row needs numbers for them. The city, township, village tract and
        // village ids here are TEXT, even though those tables use INTEGER keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seed_demand` (`id` TEXT NOT NULL, `address` TEXT, `affiliation` TEXT, `cityid` TEXT, `cityName` TEXT, `contactperson` TEXT, `createddate` TEXT, `email` TEXT, `investment` INTEGER NOT NULL, `investment_name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `phone` TEXT, `photo` TEXT, `potential_acres` REAL NOT NULL, `potential_acres_name` TEXT, `producerno` TEXT, `proposed_location` TEXT, `proposed_plan` TEXT, `register_cardno` TEXT, `requirement` TEXT, `townshipid` TEXT, `townshipName` TEXT, `type` TEXT, `updateddate` TEXT, `userid` TEXT, `villagetractid` TEXT, `villageid` TEXT, PRIMARY KEY(`id`))");
        // Every column except the AUTOINCREMENT integer id accepts NULL, including the numeric
        // balance, entrytotal, salebasket, latitude and longitude. The key sits in the middle of
        // the column list rather than first, which does not matter to validation because that
        // compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `available_producer` (`actions` TEXT, `address` TEXT, `affiliation` TEXT, `balance` INTEGER, `crop` TEXT, `cropid` TEXT, `entrytotal` INTEGER, `latitude` REAL, `longitude` REAL, `name` TEXT, `phone` TEXT, `photo` TEXT, `salebasket` INTEGER, `season` TEXT, `seasonid` TEXT, `seed_producerid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `variety` TEXT, `variety_en` TEXT, `varietyid` TEXT)");
        // Text-keyed, with status as nullable TEXT and no NOT NULL column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `actions` TEXT, `createddate` TEXT, `description` TEXT, `image` TEXT, `status` TEXT, `title` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT integer key. The id columns use the season_id, crop_id, variety_id
        // spelling, not the seasonid style of the other tables. total_balance is REAL and
        // total_sale is INTEGER, both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cs_balance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` TEXT, `season_id` TEXT, `crop_id` TEXT, `variety_id` TEXT, `total_balance` REAL NOT NULL, `total_sale` INTEGER NOT NULL)");
        // The only table whose descriptive TEXT columns are NOT NULL. Inserting a row with seed,
        // seedMM, description, createdDate or updatedDate missing fails, while action and status
        // stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seedClass` (`id` TEXT NOT NULL, `seed` TEXT NOT NULL, `seedMM` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, `action` TEXT, `status` INTEGER, PRIMARY KEY(`id`))");
        // Repeats the township and village tract names and ids next to its own, with the id
        // columns as NOT NULL INTEGER. latitude and longitude are TEXT here, not REAL as in
        // seed_demand and available_producer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `village` (`id` INTEGER NOT NULL, `cityid` INTEGER NOT NULL, `township` TEXT, `townshipid` INTEGER NOT NULL, `village` TEXT, `villagetract` TEXT, `villagetractid` INTEGER NOT NULL, `TS_Pcode` TEXT, `latitude` TEXT, `longitude` TEXT, `SR_Pcode` TEXT, `State_Region` TEXT, PRIMARY KEY(`id`))");
        // Integer-keyed, with townshipid NOT NULL so every tract row carries a township number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `village_tract` (`id` INTEGER NOT NULL, `vtname` TEXT, `townshipid` INTEGER NOT NULL, `updateddate` TEXT, `createddate` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, created together with the others so the identity hash can be
        // recorded for later opens. It is absent from the drop, clear and tracker lists, so
        // dropAllTables and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with the same id, so running
        // createAllTables again after a destructive migration refreshes the stored hash instead of
        // failing on a duplicate key. The value written matches the first hash string passed to
        // RoomOpenHelper below, which is what the next open compares against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4c4854ef6037f07e9b84689d4b64e0d')");
      }

      // Used by RoomOpenHelper when a version change has no migration path and the builder allows
      // destructive fallback; createAllTables then rebuilds the tables. IF EXISTS keeps a
      // statement from failing when the older file never had that table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The eighteen names here must match the created set; a table created above but not
        // dropped here would keep its old shape through a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `cssale`");
        _db.execSQL("DROP TABLE IF EXISTS `crop`");
        _db.execSQL("DROP TABLE IF EXISTS `season`");
        _db.execSQL("DROP TABLE IF EXISTS `variety`");
        _db.execSQL("DROP TABLE IF EXISTS `cs_entry`");
        _db.execSQL("DROP TABLE IF EXISTS `rs_demand_item`");
        _db.execSQL("DROP TABLE IF EXISTS `rs_demand_header`");
        _db.execSQL("DROP TABLE IF EXISTS `township`");
        _db.execSQL("DROP TABLE IF EXISTS `city`");
        _db.execSQL("DROP TABLE IF EXISTS `allocation_header`");
        _db.execSQL("DROP TABLE IF EXISTS `allocation_item`");
        _db.execSQL("DROP TABLE IF EXISTS `seed_demand`");
        _db.execSQL("DROP TABLE IF EXISTS `available_producer`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `cs_balance`");
        _db.execSQL("DROP TABLE IF EXISTS `seedClass`");
        _db.execSQL("DROP TABLE IF EXISTS `village`");
        _db.execSQL("DROP TABLE IF EXISTS `village_tract`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added, so this check avoids a NullPointerException when no callback was registered.
        if (mCallbacks != null) {
          // The size is read once before looping. Callbacks run in list order, each receiving the
          // same connection, after all tables are gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a new file, so callbacks that insert starting rows
      // find every table already present.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Skipped when no builder callbacks were registered, as in dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished and the schema check has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the connection in the RoomDatabase field the base class reads, for example to
        // report whether the database is open.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before the callbacks below run, so
        // the tracker is ready by the time callback code touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes any full-text-search content sync triggers Room
      // finds in the file, so migration statements run without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, in the same order as createAllTables. The first mismatch returns a
      // failed result whose message names the table and its entity class and prints both shapes.
      // Success is returned only when all eighteen match. A table missing from the file reads back
      // without columns, so it fails as well.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, whether NOT NULL, position in the primary key
        // (1 for the single key column, 0 otherwise), default value (none here) and where the
        // definition came from. The map is sized to the 18 columns of cssale.
        final HashMap<String, TableInfo.Column> _columnsCssale = new HashMap<String, TableInfo.Column>(18);
        _columnsCssale.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("crop", new TableInfo.Column("crop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("customeraddress", new TableInfo.Column("customeraddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("customername", new TableInfo.Column("customername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("customerphone", new TableInfo.Column("customerphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("salebasket", new TableInfo.Column("salebasket", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("saledate", new TableInfo.Column("saledate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("saleno", new TableInfo.Column("saleno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("varietyid", new TableInfo.Column("varietyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCssale.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so both sets are empty. The
        // comparison fails on them only if the file has gained some, for example an index created
        // outside Room.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCssale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCssale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCssale = new TableInfo("cssale", _columnsCssale, _foreignKeysCssale, _indicesCssale);
        // Reads the live table's columns, foreign keys and indices from the SQLite file.
        final TableInfo _existingCssale = TableInfo.read(_db, "cssale");
        // Compares table name, columns, foreign keys and indices. A single extra, missing or
        // retyped column makes the two unequal.
        if (!_infoCssale.equals(_existingCssale)) {
          // Returning here ends the check at the first bad table. RoomOpenHelper turns a false
          // result into an exception carrying this message, so the open fails.
          return new RoomOpenHelper.ValidationResult(false, "cssale(com.rentera.seed.data.vos.grower.CSSaleVO).\n"
                  + " Expected:\n" + _infoCssale + "\n"
                  + " Found:\n" + _existingCssale);
        }
        // Six entries, matching the crop statement in createAllTables one for one.
        final HashMap<String, TableInfo.Column> _columnsCrop = new HashMap<String, TableInfo.Column>(6);
        _columnsCrop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrop.put("crop", new TableInfo.Column("crop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrop.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrop.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrop.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrop.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrop = new TableInfo("crop", _columnsCrop, _foreignKeysCrop, _indicesCrop);
        final TableInfo _existingCrop = TableInfo.read(_db, "crop");
        if (!_infoCrop.equals(_existingCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "crop(com.rentera.seed.data.vos.grower.CropVO).\n"
                  + " Expected:\n" + _infoCrop + "\n"
                  + " Found:\n" + _existingCrop);
        }
        // from and to need no quoting here because they appear only as map keys and strings, not
        // in SQL. They are checked as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(9);
        _columnsSeason.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true matches the NOT NULL in the CREATE statement; if either side changed alone,
        // a migrated file would fail this comparison.
        _columnsSeason.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("to", new TableInfo.Column("to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("Fromasit", new TableInfo.Column("Fromasit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("Toasit", new TableInfo.Column("Toasit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeason = new TableInfo("season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
        final TableInfo _existingSeason = TableInfo.read(_db, "season");
        if (!_infoSeason.equals(_existingSeason)) {
          return new RoomOpenHelper.ValidationResult(false, "season(com.rentera.seed.data.vos.grower.SeasonVO).\n"
                  + " Expected:\n" + _infoSeason + "\n"
                  + " Found:\n" + _existingSeason);
        }
        // Six entries; cropid is expected nullable, as created above.
        final HashMap<String, TableInfo.Column> _columnsVariety = new HashMap<String, TableInfo.Column>(6);
        _columnsVariety.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVariety.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVariety = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVariety = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVariety = new TableInfo("variety", _columnsVariety, _foreignKeysVariety, _indicesVariety);
        final TableInfo _existingVariety = TableInfo.read(_db, "variety");
        if (!_infoVariety.equals(_existingVariety)) {
          return new RoomOpenHelper.ValidationResult(false, "variety(com.rentera.seed.data.vos.grower.VarietyVO).\n"
                  + " Expected:\n" + _infoVariety + "\n"
                  + " Found:\n" + _existingVariety);
        }
        // Sized to fourteen, the column count of cs_entry.
        final HashMap<String, TableInfo.Column> _columnsCsEntry = new HashMap<String, TableInfo.Column>(14);
        _columnsCsEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("crop", new TableInfo.Column("crop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("entrydate", new TableInfo.Column("entrydate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("entryno", new TableInfo.Column("entryno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // totalbasket is the only REAL column of cs_entry and the only non-key column expected NOT
        // NULL.
        _columnsCsEntry.put("totalbasket", new TableInfo.Column("totalbasket", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("varietyid", new TableInfo.Column("varietyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsEntry.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCsEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCsEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCsEntry = new TableInfo("cs_entry", _columnsCsEntry, _foreignKeysCsEntry, _indicesCsEntry);
        final TableInfo _existingCsEntry = TableInfo.read(_db, "cs_entry");
        if (!_infoCsEntry.equals(_existingCsEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "cs_entry(com.rentera.seed.data.vos.grower.CSEntryVO).\n"
                  + " Expected:\n" + _infoCsEntry + "\n"
                  + " Found:\n" + _existingCsEntry);
        }
        // Nineteen entries for rs_demand_item, with the integer mid rather than id as the key.
        final HashMap<String, TableInfo.Column> _columnsRsDemandItem = new HashMap<String, TableInfo.Column>(19);
        // mid carries key position 1 and NOT NULL. AUTOINCREMENT is not part of what is compared,
        // so only name, type, nullability and key position are checked.
        _columnsRsDemandItem.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected as an ordinary nullable TEXT column with key position 0, matching its
        // declaration without PRIMARY KEY.
        _columnsRsDemandItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("demandheaderid", new TableInfo.Column("demandheaderid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("crop", new TableInfo.Column("crop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("varietyid", new TableInfo.Column("varietyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("villageTractId", new TableInfo.Column("villageTractId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("villageId", new TableInfo.Column("villageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("plan_acres", new TableInfo.Column("plan_acres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("demand_basket", new TableInfo.Column("demand_basket", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("seedClassId", new TableInfo.Column("seedClassId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandItem.put("seedClass", new TableInfo.Column("seedClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRsDemandItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRsDemandItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRsDemandItem = new TableInfo("rs_demand_item", _columnsRsDemandItem, _foreignKeysRsDemandItem, _indicesRsDemandItem);
        final TableInfo _existingRsDemandItem = TableInfo.read(_db, "rs_demand_item");
        if (!_infoRsDemandItem.equals(_existingRsDemandItem)) {
          return new RoomOpenHelper.ValidationResult(false, "rs_demand_item(com.rentera.seed.data.vos.grower.DemandItemVO).\n"
                  + " Expected:\n" + _infoRsDemandItem + "\n"
                  + " Found:\n" + _existingRsDemandItem);
        }
        // Fourteen entries; the three numeric columns totalbasket, status and items_status are the
        // ones expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRsDemandHeader = new HashMap<String, TableInfo.Column>(14);
        _columnsRsDemandHeader.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("seed_class_id", new TableInfo.Column("seed_class_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("totalbasket", new TableInfo.Column("totalbasket", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("items_status", new TableInfo.Column("items_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("seed_class", new TableInfo.Column("seed_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("varieties", new TableInfo.Column("varieties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRsDemandHeader.put("cropList", new TableInfo.Column("cropList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRsDemandHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRsDemandHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRsDemandHeader = new TableInfo("rs_demand_header", _columnsRsDemandHeader, _foreignKeysRsDemandHeader, _indicesRsDemandHeader);
        final TableInfo _existingRsDemandHeader = TableInfo.read(_db, "rs_demand_header");
        if (!_infoRsDemandHeader.equals(_existingRsDemandHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "rs_demand_header(com.rentera.seed.data.vos.grower.DemandHeaderVO).\n"
                  + " Expected:\n" + _infoRsDemandHeader + "\n"
                  + " Found:\n" + _existingRsDemandHeader);
        }
        // Township is checked with INTEGER types for both id and cityid, unlike the TEXT ids of
        // most other tables.
        final HashMap<String, TableInfo.Column> _columnsTownship = new HashMap<String, TableInfo.Column>(6);
        _columnsTownship.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTownship.put("cityid", new TableInfo.Column("cityid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTownship.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTownship.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTownship.put("township", new TableInfo.Column("township", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTownship.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTownship = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTownship = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTownship = new TableInfo("township", _columnsTownship, _foreignKeysTownship, _indicesTownship);
        final TableInfo _existingTownship = TableInfo.read(_db, "township");
        if (!_infoTownship.equals(_existingTownship)) {
          return new RoomOpenHelper.ValidationResult(false, "township(com.rentera.seed.data.vos.grower.TownshipVO).\n"
                  + " Expected:\n" + _infoTownship + "\n"
                  + " Found:\n" + _existingTownship);
        }
        // Five entries; only id is INTEGER and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(5);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(_db, "city");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "city(com.rentera.seed.data.vos.grower.CityVO).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // Nine entries; status is expected as nullable TEXT, so a file holding it as INTEGER would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsAllocationHeader = new HashMap<String, TableInfo.Column>(9);
        _columnsAllocationHeader.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("allocationdate", new TableInfo.Column("allocationdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("totalqty", new TableInfo.Column("totalqty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationHeader.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllocationHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllocationHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllocationHeader = new TableInfo("allocation_header", _columnsAllocationHeader, _foreignKeysAllocationHeader, _indicesAllocationHeader);
        final TableInfo _existingAllocationHeader = TableInfo.read(_db, "allocation_header");
        if (!_infoAllocationHeader.equals(_existingAllocationHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "allocation_header(com.rentera.seed.data.vos.grower.RSAllocationHeaderVO).\n"
                  + " Expected:\n" + _infoAllocationHeader + "\n"
                  + " Found:\n" + _existingAllocationHeader);
        }
        // Thirteen entries; allocation_qty is the only non-key column expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAllocationItem = new HashMap<String, TableInfo.Column>(13);
        _columnsAllocationItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("allocation_qty", new TableInfo.Column("allocation_qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("allocationheaderid", new TableInfo.Column("allocationheaderid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("varietyid", new TableInfo.Column("varietyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("demanditemid", new TableInfo.Column("demanditemid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("seedfarmid", new TableInfo.Column("seedfarmid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllocationItem.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllocationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllocationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllocationItem = new TableInfo("allocation_item", _columnsAllocationItem, _foreignKeysAllocationItem, _indicesAllocationItem);
        final TableInfo _existingAllocationItem = TableInfo.read(_db, "allocation_item");
        if (!_infoAllocationItem.equals(_existingAllocationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "allocation_item(com.rentera.seed.data.vos.grower.RSAllocationItemVO).\n"
                  + " Expected:\n" + _infoAllocationItem + "\n"
                  + " Found:\n" + _existingAllocationItem);
        }
        // Twenty-nine entries, the largest expected shape in this check.
        final HashMap<String, TableInfo.Column> _columnsSeedDemand = new HashMap<String, TableInfo.Column>(29);
        _columnsSeedDemand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("cityid", new TableInfo.Column("cityid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("contactperson", new TableInfo.Column("contactperson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("investment", new TableInfo.Column("investment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("investment_name", new TableInfo.Column("investment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("potential_acres", new TableInfo.Column("potential_acres", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("potential_acres_name", new TableInfo.Column("potential_acres_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("producerno", new TableInfo.Column("producerno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("proposed_location", new TableInfo.Column("proposed_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("proposed_plan", new TableInfo.Column("proposed_plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("register_cardno", new TableInfo.Column("register_cardno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("requirement", new TableInfo.Column("requirement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("townshipid", new TableInfo.Column("townshipid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("townshipName", new TableInfo.Column("townshipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("villagetractid", new TableInfo.Column("villagetractid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDemand.put("villageid", new TableInfo.Column("villageid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeedDemand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeedDemand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeedDemand = new TableInfo("seed_demand", _columnsSeedDemand, _foreignKeysSeedDemand, _indicesSeedDemand);
        final TableInfo _existingSeedDemand = TableInfo.read(_db, "seed_demand");
        if (!_infoSeedDemand.equals(_existingSeedDemand)) {
          // The message names SeedProducerVO for this table, so a failure report for seed_demand
          // points at that entity rather than at a class named after the table.
          return new RoomOpenHelper.ValidationResult(false, "seed_demand(com.rentera.seed.data.vos.grower.SeedProducerVO).\n"
                  + " Expected:\n" + _infoSeedDemand + "\n"
                  + " Found:\n" + _existingSeedDemand);
        }
        // Entries go in the CREATE statement's order, with id after seed_producerid. Since the map
        // is keyed by name, that order has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsAvailableProducer = new HashMap<String, TableInfo.Column>(20);
        _columnsAvailableProducer.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // balance is expected nullable, so rows may leave it NULL, as may entrytotal, salebasket,
        // latitude and longitude below.
        _columnsAvailableProducer.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("crop", new TableInfo.Column("crop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("cropid", new TableInfo.Column("cropid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("entrytotal", new TableInfo.Column("entrytotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("salebasket", new TableInfo.Column("salebasket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("seasonid", new TableInfo.Column("seasonid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("seed_producerid", new TableInfo.Column("seed_producerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key column, position 1, expected NOT NULL as declared in the CREATE statement.
        _columnsAvailableProducer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("variety", new TableInfo.Column("variety", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("variety_en", new TableInfo.Column("variety_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableProducer.put("varietyid", new TableInfo.Column("varietyid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableProducer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableProducer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableProducer = new TableInfo("available_producer", _columnsAvailableProducer, _foreignKeysAvailableProducer, _indicesAvailableProducer);
        final TableInfo _existingAvailableProducer = TableInfo.read(_db, "available_producer");
        if (!_infoAvailableProducer.equals(_existingAvailableProducer)) {
          // Unlike the other tables, the entity named in this message comes from a network
          // responses package.
          return new RoomOpenHelper.ValidationResult(false, "available_producer(com.rentera.seed.network.responses.farmer.CSAvailableBasket).\n"
                  + " Expected:\n" + _infoAvailableProducer + "\n"
                  + " Found:\n" + _existingAvailableProducer);
        }
        // Eight entries; only id is expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(8);
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(com.rentera.seed.data.vos.farmer.NewsVO).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Seven entries; id, total_balance and total_sale are the NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsCsBalance = new HashMap<String, TableInfo.Column>(7);
        _columnsCsBalance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("season_id", new TableInfo.Column("season_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("crop_id", new TableInfo.Column("crop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("variety_id", new TableInfo.Column("variety_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("total_balance", new TableInfo.Column("total_balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsBalance.put("total_sale", new TableInfo.Column("total_sale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCsBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCsBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCsBalance = new TableInfo("cs_balance", _columnsCsBalance, _foreignKeysCsBalance, _indicesCsBalance);
        final TableInfo _existingCsBalance = TableInfo.read(_db, "cs_balance");
        if (!_infoCsBalance.equals(_existingCsBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "cs_balance(com.rentera.seed.data.vos.grower.CSBalanceVO).\n"
                  + " Expected:\n" + _infoCsBalance + "\n"
                  + " Found:\n" + _existingCsBalance);
        }
        // Eight entries, six of them expected NOT NULL, matching the NOT NULL TEXT columns
        // declared for seedClass.
        final HashMap<String, TableInfo.Column> _columnsSeedClass = new HashMap<String, TableInfo.Column>(8);
        _columnsSeedClass.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // seed is expected NOT NULL here as in the CREATE statement. Dropping NOT NULL on one side
        // only would make an otherwise unchanged file fail validation.
        _columnsSeedClass.put("seed", new TableInfo.Column("seed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedClass.put("seedMM", new TableInfo.Column("seedMM", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedClass.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedClass.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedClass.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // action and status are the two seedClass columns allowed to be NULL.
        _columnsSeedClass.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedClass.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeedClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeedClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeedClass = new TableInfo("seedClass", _columnsSeedClass, _foreignKeysSeedClass, _indicesSeedClass);
        final TableInfo _existingSeedClass = TableInfo.read(_db, "seedClass");
        if (!_infoSeedClass.equals(_existingSeedClass)) {
          return new RoomOpenHelper.ValidationResult(false, "seedClass(com.rentera.seed.data.vos.grower.SeedClassVo).\n"
                  + " Expected:\n" + _infoSeedClass + "\n"
                  + " Found:\n" + _existingSeedClass);
        }
        // Twelve entries; latitude and longitude are checked as TEXT, so a REAL declaration would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsVillage = new HashMap<String, TableInfo.Column>(12);
        _columnsVillage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("cityid", new TableInfo.Column("cityid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("township", new TableInfo.Column("township", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("townshipid", new TableInfo.Column("townshipid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("village", new TableInfo.Column("village", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("villagetract", new TableInfo.Column("villagetract", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("villagetractid", new TableInfo.Column("villagetractid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("TS_Pcode", new TableInfo.Column("TS_Pcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("SR_Pcode", new TableInfo.Column("SR_Pcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillage.put("State_Region", new TableInfo.Column("State_Region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillage = new TableInfo("village", _columnsVillage, _foreignKeysVillage, _indicesVillage);
        final TableInfo _existingVillage = TableInfo.read(_db, "village");
        if (!_infoVillage.equals(_existingVillage)) {
          return new RoomOpenHelper.ValidationResult(false, "village(com.rentera.seed.data.vos.grower.VillageVO).\n"
                  + " Expected:\n" + _infoVillage + "\n"
                  + " Found:\n" + _existingVillage);
        }
        // Five entries, the last table checked; id and townshipid are the NOT NULL INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsVillageTract = new HashMap<String, TableInfo.Column>(5);
        _columnsVillageTract.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTract.put("vtname", new TableInfo.Column("vtname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTract.put("townshipid", new TableInfo.Column("townshipid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTract.put("updateddate", new TableInfo.Column("updateddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVillageTract.put("createddate", new TableInfo.Column("createddate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillageTract = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillageTract = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillageTract = new TableInfo("village_tract", _columnsVillageTract, _foreignKeysVillageTract, _indicesVillageTract);
        final TableInfo _existingVillageTract = TableInfo.read(_db, "village_tract");
        if (!_infoVillageTract.equals(_existingVillageTract)) {
          return new RoomOpenHelper.ValidationResult(false, "village_tract(com.rentera.seed.data.vos.grower.VillageTractVO).\n"
                  + " Expected:\n" + _infoVillageTract + "\n"
                  + " Found:\n" + _existingVillageTract);
        }
        // Reached only when all eighteen comparisons matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migrations finish; any triggers removed in onPreMigrate are not
      // recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c4c4854ef6037f07e9b84689d4b64e0d", "5b5385646bc2e6e13b86f3c97c898b15");
    // The file name comes from the builder configuration; Room passes a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration, the framework one by default, creates the actual helper,
    // which opens the file lazily and drives the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes observers can watch; a table left out here could not be
   * observed, and the names must match the created tables exactly. The two empty maps mean there
   * are no full-text shadow tables and no views to map onto base tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cssale","crop","season","variety","cs_entry","rs_demand_item","rs_demand_header","township","city","allocation_header","allocation_item","seed_demand","available_producer","news","cs_balance","seedClass","village","village_tract");
  }

  /**
   * Deletes every row of all eighteen tables but keeps the tables and the master table's hash, so
   * the schema stays valid for the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because this runs eighteen deletes, a checkpoint and a VACUUM.
    super.assertNotMainThread();
    // Opens the database for writing if it is not yet open, which runs the open helper's create or
    // validation steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so if any statement throws, endTransaction rolls them
      // all back and no table is left half cleared.
      super.beginTransaction();
      // DELETE without WHERE removes every row. With no foreign keys declared, the order of these
      // statements does not matter.
      _db.execSQL("DELETE FROM `cssale`");
      _db.execSQL("DELETE FROM `crop`");
      _db.execSQL("DELETE FROM `season`");
      _db.execSQL("DELETE FROM `variety`");
      _db.execSQL("DELETE FROM `cs_entry`");
      // Emptying rs_demand_item leaves its AUTOINCREMENT counter in SQLite's sequence table, so
      // new mid values continue from the old maximum rather than restarting.
      _db.execSQL("DELETE FROM `rs_demand_item`");
      _db.execSQL("DELETE FROM `rs_demand_header`");
      _db.execSQL("DELETE FROM `township`");
      _db.execSQL("DELETE FROM `city`");
      _db.execSQL("DELETE FROM `allocation_header`");
      _db.execSQL("DELETE FROM `allocation_item`");
      _db.execSQL("DELETE FROM `seed_demand`");
      _db.execSQL("DELETE FROM `available_producer`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `cs_balance`");
      _db.execSQL("DELETE FROM `seedClass`");
      _db.execSQL("DELETE FROM `village`");
      _db.execSQL("DELETE FROM `village_tract`");
      // Marks success only after the last delete; if any delete throws first, this is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // In the finally block so the transaction is ended, committed or rolled back, whether or not
      // a delete threw. Ending it through RoomDatabase also lets the invalidation tracker look for
      // changed tables.
      super.endTransaction();
      // A full WAL checkpoint copies the log back into the main file, so the deletions are not
      // left only in the log. The cursor is closed at once because only the side effect is wanted.
      // This also runs after a failed delete, since it sits in the finally block.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this method was called within one.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO in the common case. On
   * the first call it sees null, takes the lock on this database, checks the field again in case
   * another thread created the DAO meanwhile, and only then builds CSSaleDao_Impl with this
   * database. Two threads racing on the first call therefore receive the same instance.
   */
  @Override
  public CSSaleDao csSaleDao() {
    if (_cSSaleDao != null) {
      return _cSSaleDao;
    } else {
      // Every accessor locks on this same object, so the first-time creation of different DAOs is
      // serialised as well.
      synchronized(this) {
        if(_cSSaleDao == null) {
          _cSSaleDao = new CSSaleDao_Impl(this);
        }
        return _cSSaleDao;
      }
    }
  }

  /**
   * Same pattern as csSaleDao; after the first call, every call returns the instance held in
   * _cropDao.
   */
  @Override
  public CropDao cropDao() {
    if (_cropDao != null) {
      return _cropDao;
    } else {
      synchronized(this) {
        if(_cropDao == null) {
          _cropDao = new CropDao_Impl(this);
        }
        return _cropDao;
      }
    }
  }

  /**
   * The second null check inside the lock stops a thread that waited on the lock from replacing a
   * SeasonDao another thread just stored.
   */
  @Override
  public SeasonDao seasonDao() {
    if (_seasonDao != null) {
      return _seasonDao;
    } else {
      synchronized(this) {
        if(_seasonDao == null) {
          _seasonDao = new SeasonDao_Impl(this);
        }
        return _seasonDao;
      }
    }
  }

  /**
   * Builds VarietyDao_Impl once, on first request, and returns that instance thereafter.
   */
  @Override
  public VarietyDao varietyDao() {
    if (_varietyDao != null) {
      return _varietyDao;
    } else {
      synchronized(this) {
        if(_varietyDao == null) {
          _varietyDao = new VarietyDao_Impl(this);
        }
        return _varietyDao;
      }
    }
  }

  /**
   * Same lazy pattern; the method name uses csEntry while the field uses cSEntry, and both refer
   * to the one cached DAO.
   */
  @Override
  public CSEntryDao csEntryDao() {
    if (_cSEntryDao != null) {
      return _cSEntryDao;
    } else {
      synchronized(this) {
        if(_cSEntryDao == null) {
          _cSEntryDao = new CSEntryDao_Impl(this);
        }
        return _cSEntryDao;
      }
    }
  }

  /**
   * Caches one CityDao_Impl for the life of this database object.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * The cached TownshipDao is created lazily, so a process that never asks for it never builds
   * one.
   */
  @Override
  public TownshipDao townshipDao() {
    if (_townshipDao != null) {
      return _townshipDao;
    } else {
      synchronized(this) {
        if(_townshipDao == null) {
          _townshipDao = new TownshipDao_Impl(this);
        }
        return _townshipDao;
      }
    }
  }

  /**
   * Same double-checked creation for the demand header DAO.
   */
  @Override
  public DemandHeaderDao demandHeaderDao() {
    if (_demandHeaderDao != null) {
      return _demandHeaderDao;
    } else {
      synchronized(this) {
        if(_demandHeaderDao == null) {
          _demandHeaderDao = new DemandHeaderDao_Impl(this);
        }
        return _demandHeaderDao;
      }
    }
  }

  /**
   * Caches RSDemandItemDao_Impl under a field named with a lower-case r and upper-case S, matching
   * the type name.
   */
  @Override
  public RSDemandItemDao rsDemandItemDao() {
    if (_rSDemandItemDao != null) {
      return _rSDemandItemDao;
    } else {
      synchronized(this) {
        if(_rSDemandItemDao == null) {
          _rSDemandItemDao = new RSDemandItemDao_Impl(this);
        }
        return _rSDemandItemDao;
      }
    }
  }

  /**
   * Lazily builds the allocation header DAO, holding the lock only on the first call.
   */
  @Override
  public RSAllocationHeaderDao rsAllocationHeaderDao() {
    if (_rSAllocationHeaderDao != null) {
      return _rSAllocationHeaderDao;
    } else {
      synchronized(this) {
        if(_rSAllocationHeaderDao == null) {
          _rSAllocationHeaderDao = new RSAllocationHeaderDao_Impl(this);
        }
        return _rSAllocationHeaderDao;
      }
    }
  }

  /**
   * Same lazy pattern for the allocation item DAO; the fast path reads the volatile field once
   * before returning it.
   */
  @Override
  public RSAllocationItemDao rsAllocationItemDao() {
    if (_rSAllocationItemDao != null) {
      return _rSAllocationItemDao;
    } else {
      synchronized(this) {
        if(_rSAllocationItemDao == null) {
          _rSAllocationItemDao = new RSAllocationItemDao_Impl(this);
        }
        return _rSAllocationItemDao;
      }
    }
  }

  /**
   * Returns the single SeedProducerDao_Impl created against this database.
   */
  @Override
  public SeedProducerDao seedProducerDao() {
    if (_seedProducerDao != null) {
      return _seedProducerDao;
    } else {
      synchronized(this) {
        if(_seedProducerDao == null) {
          _seedProducerDao = new SeedProducerDao_Impl(this);
        }
        return _seedProducerDao;
      }
    }
  }

  /**
   * The accessor is named availableProducerDao but caches into _cSAvailableProducerDao and builds
   * CSAvailableProducerDao_Impl; renaming any of these must keep the override matching
   * AppDatabase.
   */
  @Override
  public CSAvailableProducerDao availableProducerDao() {
    if (_cSAvailableProducerDao != null) {
      return _cSAvailableProducerDao;
    } else {
      synchronized(this) {
        if(_cSAvailableProducerDao == null) {
          _cSAvailableProducerDao = new CSAvailableProducerDao_Impl(this);
        }
        return _cSAvailableProducerDao;
      }
    }
  }

  /**
   * Builds NewsDao_Impl from the farmer package with the same lock and double check as the grower
   * DAOs.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * Caches one CSBalanceDao_Impl, created on the first call.
   */
  @Override
  public CSBalanceDao csBalanceDao() {
    if (_cSBalanceDao != null) {
      return _cSBalanceDao;
    } else {
      synchronized(this) {
        if(_cSBalanceDao == null) {
          _cSBalanceDao = new CSBalanceDao_Impl(this);
        }
        return _cSBalanceDao;
      }
    }
  }

  /**
   * Same lazy pattern for the village DAO.
   */
  @Override
  public VillageDao villageDao() {
    if (_villageDao != null) {
      return _villageDao;
    } else {
      synchronized(this) {
        if(_villageDao == null) {
          _villageDao = new VillageDao_Impl(this);
        }
        return _villageDao;
      }
    }
  }

  /**
   * Same lazy pattern for the village tract DAO; the instance lives as long as this database
   * object.
   */
  @Override
  public VillageTractDao villageTractDao() {
    if (_villageTractDao != null) {
      return _villageTractDao;
    } else {
      synchronized(this) {
        if(_villageTractDao == null) {
          _villageTractDao = new VillageTractDao_Impl(this);
        }
        return _villageTractDao;
      }
    }
  }

  /**
   * The join DAO receives this database like the others, although no table of its own is created,
   * dropped or tracked in this class.
   */
  @Override
  public AllocationItemJoinDao allocationItemJoinDao() {
    if (_allocationItemJoinDao != null) {
      return _allocationItemJoinDao;
    } else {
      synchronized(this) {
        if(_allocationItemJoinDao == null) {
          _allocationItemJoinDao = new AllocationItemJoinDao_Impl(this);
        }
        return _allocationItemJoinDao;
      }
    }
  }

  /**
   * The last accessor follows the same double-checked creation, caching SeedClassDao_Impl in
   * _seedClassDao.
   */
  @Override
  public SeedClassDao seedClassDao() {
    if (_seedClassDao != null) {
      return _seedClassDao;
    } else {
      synchronized(this) {
        if(_seedClassDao == null) {
          _seedClassDao = new SeedClassDao_Impl(this);
        }
        return _seedClassDao;
      }
    }
  }
}
