/*
 * Opens a single Room database for the process and hands out its DAOs. getDatabase builds it on
 * its first call and returns the same object to every later caller. The entity list fixes the
 * schema at version 10, and CropListConverter is registered for the whole database so DAOs can
 * store crop lists as one text value. NewsDao and DemandHeaderDao below are reached through
 * newsDao() and demandHeaderDao() on that instance, so all their reads and writes share one
 * connection and its transactions.
 */
package com.rentera.seed.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.rentera.seed.data.converter.CropListConverter;
import com.rentera.seed.data.db.Dao.farmer.NewsDao;
import com.rentera.seed.data.db.Dao.grower.CSAvailableProducerDao;
import com.rentera.seed.data.db.Dao.grower.CSBalanceDao;
import com.rentera.seed.data.db.Dao.grower.CSEntryDao;
import com.rentera.seed.data.db.Dao.grower.CSSaleDao;
import com.rentera.seed.data.db.Dao.grower.CityDao;
import com.rentera.seed.data.db.Dao.grower.CropDao;
import com.rentera.seed.data.db.Dao.grower.DemandHeaderDao;
import com.rentera.seed.data.db.Dao.grower.RSAllocationHeaderDao;
import com.rentera.seed.data.db.Dao.grower.RSAllocationItemDao;
import com.rentera.seed.data.db.Dao.grower.RSDemandItemDao;
import com.rentera.seed.data.db.Dao.grower.SeasonDao;
import com.rentera.seed.data.db.Dao.grower.SeedClassDao;
import com.rentera.seed.data.db.Dao.grower.SeedProducerDao;
import com.rentera.seed.data.db.Dao.grower.TownshipDao;
import com.rentera.seed.data.db.Dao.grower.VarietyDao;
import com.rentera.seed.data.db.Dao.grower.VillageDao;
import com.rentera.seed.data.db.Dao.grower.VillageTractDao;
import com.rentera.seed.data.relation.AllocationItemJoinDao;
import com.rentera.seed.data.vos.farmer.NewsVO;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.data.vos.grower.CityVO;
import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.data.vos.grower.SeedClassVo;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.data.vos.grower.TownshipVO;
import com.rentera.seed.data.vos.grower.VarietyVO;
import com.rentera.seed.data.vos.grower.VillageTractVO;
import com.rentera.seed.data.vos.grower.VillageVO;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;

/**
 * The app's one Room database, kept in the app's database file: its rows outlive the process, as
 * the login and the producer id in the preferences do. Room's builder creates AppDatabase_Impl,
 * which holds the schema and the DAO instances.
 */
@Database(entities = {CSSaleVO.class, CropVO.class, SeasonVO.class, VarietyVO.class, CSEntryVO.class,
        DemandItemVO.class, DemandHeaderVO.class, TownshipVO.class, CityVO.class,
        RSAllocationHeaderVO.class, RSAllocationItemVO.class, SeedProducerVO.class,
        CSAvailableBasket.class, NewsVO.class, CSBalanceVO.class, SeedClassVo.class, VillageVO.class,
        VillageTractVO.class}, version = 10, exportSchema = false)
@TypeConverters({CropListConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // Null until the first getDatabase call; it is read and written only inside that synchronized
    // method, so two threads calling at the same moment still end up with one database.
    private static AppDatabase INSTANCE;

    // Room supplies the bodies of these abstract getters on the built database; callers obtain
    // each DAO through them on the instance returned by getDatabase.
    public abstract CSSaleDao csSaleDao();

    public abstract CropDao cropDao();

    public abstract SeasonDao seasonDao();

    public abstract VarietyDao varietyDao();

    public abstract CSEntryDao csEntryDao();

    public abstract CityDao cityDao();

    public abstract TownshipDao townshipDao();

    public abstract DemandHeaderDao demandHeaderDao();

    public abstract RSDemandItemDao rsDemandItemDao();

    public abstract RSAllocationHeaderDao rsAllocationHeaderDao();

    public abstract RSAllocationItemDao rsAllocationItemDao();

    public abstract SeedProducerDao seedProducerDao();

    public abstract CSAvailableProducerDao availableProducerDao();

    public abstract NewsDao newsDao();

    public abstract CSBalanceDao csBalanceDao();

    public abstract VillageDao villageDao();

    public abstract VillageTractDao villageTractDao();

    public abstract AllocationItemJoinDao allocationItemJoinDao();

    public abstract SeedClassDao seedClassDao();

    /**
     * One instance for the process, built on the application context over the app's database file
     * "seed.db". Screens query it from the main thread, so main-thread queries are allowed.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        // The check and the assignment both happen under the class lock taken by synchronized, so
        // concurrent first calls cannot build two databases.
        if (INSTANCE == null) {
            // The application context is used so that this process-long object does not keep the
            // caller's Activity alive. No migrations are added here, so after a version bump Room
            // refuses to open an older file unless the builder is given a Migration or a
            // destructive fallback.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "seed.db")
                    .allowMainThreadQueries()
                    .build();
        }
        // Later calls ignore their context argument and return the database built by the first
        // call.
        return INSTANCE;
    }
}
