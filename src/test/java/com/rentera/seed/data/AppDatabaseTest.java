/*
 * Exercises the DAOs of the shared AppDatabase under Robolectric: spinner lists with a placeholder
 * first, demand headers with their items, seed balance rows keyed by year, season and variety, and
 * allocation headers joined to crop, variety and season rows. Every table is cleared before and
 * after each test. LiveData is made synchronous so that valueOf can read a query result at once.
 * The builder helpers at the bottom fill in fixed season, seed class, crop and variety ids, so
 * lookups by those keys find the rows.
 */
package com.rentera.seed.data;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.rentera.seed.adapters.SpinnerAdapter.SpinnerItem;
import com.rentera.seed.data.db.AppDatabase;
import com.rentera.seed.data.db.Dao.grower.CSBalanceDao;
import com.rentera.seed.data.db.Dao.grower.DemandHeaderDao;
import com.rentera.seed.data.relation.AllocationItemJoin;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.data.vos.grower.SeedClassVo;
import com.rentera.seed.data.vos.grower.VarietyVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The local rules the grower and farmer screens rest on, run on the app's one database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Obtained from AppDatabase.getDatabase rather than built per test, so rows written by one
     * test would be seen by the next without the clearing in setUp and tearDown.
     */
    private AppDatabase db;

    @Before
    public void setUp() {
        // LiveData queries and their observers run on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting the main thread lets LiveData's main-thread checks in observeForever
                // and setValue pass on the test thread.
                return true;
            }
        });
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Also cleared before use, so a test never depends on what ran earlier against the same
        // database.
        db.clearAllTables();
    }

    @After
    public void tearDown() {
        db.clearAllTables();
        // Restores the default executor so the synchronous delegate does not carry over into other
        // test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void deleteInsertKeepsChoosePlaceholderFirst() {
        db.seasonDao().deleteInsert(asList(new SeasonVO("s9", "Old")), new SeasonVO("-1", "Choose season"));
        // The second deleteInsert drops s9 from the first call and writes the placeholder again,
        // so only s1, s2 and a single -1 remain.
        db.seasonDao().deleteInsert(asList(new SeasonVO("s1", "Monsoon"), new SeasonVO("s2", "Winter")),
                new SeasonVO("-1", "Choose season"));
        // The -1 placeholder is listed first, ahead of s1 and s2.
        assertEquals(asList("-1", "s1", "s2"), ids(db.seasonDao().getSeasonsByKeyValue()));

        db.cropDao().deleteInsert(asList(new CropVO("c1", "Rice")), new CropVO("-1", "Choose crop"));
        assertEquals(asList("-1", "c1"), ids(db.cropDao().getCropList()));

        // Sorted by name, yet "Choose" stays above "Breeder" and "Certified".
        db.seedClassDao().deleteInsert(asList(new SeedClassVo("2", "Certified", "CS"), new SeedClassVo("1", "Breeder", "BS")),
                new SeedClassVo("-1", "Choose seed class", "Choose"));
        // The name order puts Breeder before Certified, and the placeholder still comes first: -1,
        // then 1, then 2.
        List<SpinnerItem> seeds = db.seedClassDao().getValidSeedsByKeyValueMM();
        assertEquals(asList("-1", "1", "2"), ids(seeds));
        // The item name shown is the third constructor value, BS, not the name Breeder.
        assertEquals("BS", seeds.get(1).getItemName());

        // Per-crop varieties, and the search screen's call: crop id first, then part of the name.
        VarietyVO shwe = new VarietyVO("v1", "Shwe Bo");
        // cropid is set by hand because the per-crop list and the search both filter on it.
        shwe.cropid = "c1";
        VarietyVO paw = new VarietyVO("v2", "Paw San");
        paw.cropid = "c1";
        db.varietyDao().deleteInsert(asList(shwe, paw), new VarietyVO("-1", "Choose variety"));
        // The placeholder, which has no cropid of c1, is not in the list for c1.
        assertEquals(asList("v1", "v2"), ids(db.varietyDao().getVarietiesForSpinner("c1")));
        // Only Paw San contains San, so exactly one row comes back.
        List<VarietyVO> found = db.varietyDao().searchVariety("c1", "San");
        assertEquals(1, found.size());
        assertEquals("v2", found.get(0).id);
    }

    @Test
    public void demandHeadersAndItems() {
        DemandHeaderDao headers = db.demandHeaderDao();
        DemandHeaderVO local = header("header-1", 0, "2021");
        CropItem rice = new CropItem();
        rice.crop = "Rice";
        local.cropList.add(rice);
        // One local header (status 0) with a crop list, and one sent header 77 (status 1);
        // header() sets items_status equal to status.
        headers.insertDemandHeader(asList(local, header("77", 1, "2020")));

        // An item added to a sent header marks its items unsent; the header itself stays sent.
        headers.updateItemsStatus(0, "77");
        // Only items_status changes; the header's own status stays 1.
        assertEquals(1, headers.getStatus("77"));
        assertEquals(0, headers.getDemandHeader("77").items_status);
        // The status-0 list returns only the local header, and the 2020 year list returns only 77.
        assertEquals(asList("header-1"), headerIds(headers.getDemandHeaderList(0)));
        assertEquals(asList("77"), headerIds(headers.getDemandHeaderList("2020")));
        // A header for the same year, season and seed class is found again.
        assertEquals("header-1", headers.getDemandHeaderId("2021", "s1", "sc1"));
        // A different seed class on the same year and season gives null, not the sc1 header.
        assertNull(headers.getDemandHeaderId("2021", "s1", "sc2"));
        // The crop list stored with the header is read back intact.
        assertEquals("Rice", headers.getDemandHeader("header-1").cropList.get(0).crop);

        // A read, add and write cycle: the total starts at 0 and becomes 0 + 12.5 = 12.5.
        headers.updateTotalBasketById(headers.getTotalBasketById("header-1") + 12.5, "header-1");
        assertEquals(12.5, headers.getTotalBasketById("header-1"), 0);

        // Items from the server replace the sent ones and name the header's varieties.
        db.rsDemandItemDao().deleteUpdateInsert("77", ",", asList(item("77", "Shwe Bo"), item("77", "Paw San")), headers);
        assertEquals("Shwe Bo, Paw San", headers.getDemandHeader("77").varieties);
        // Both server items are found under header 77 with status 1.
        assertEquals(2, db.rsDemandItemDao().getAllRSDemandItems("77", 1).size());

        // Deleting a local header takes its items with it.
        db.rsDemandItemDao().insertRSDemandItem(item("header-1", "Shwe Bo"));
        // Each delete returns the number of rows removed: the one item, then the one header.
        assertEquals(1, db.rsDemandItemDao().deleteRSDemandItemByDemandHeaderId("header-1"));
        assertEquals(1, headers.deleteDemandHeaderById("header-1"));
        assertEquals(1, headers.getRowCount());
        // Header 77 and its two items are untouched by the local delete.
        assertEquals(2, db.rsDemandItemDao().getVarietiesByHeaderId("77").size());
    }

    @Test
    public void csBalanceIsKeptPerYearSeasonAndVariety() {
        CSBalanceDao balances = db.csBalanceDao();
        balances.insertCSBalance(balance("2020", 5));
        balances.insertCSBalance(balance("2021", 40));
        // The row id is found by year, season and variety.
        long id = balances.getCSBalanceId("2021", "s1", "v1");
        assertEquals(40, balances.getCSTotalBalance("2021", "s1", "v1"), 0);
        assertEquals(5, balances.getCSTotalBalance("2020", "s1", "v1"), 0);
        // A key with no row gives id 0 rather than an error, whether the season or the variety
        // differs.
        assertEquals(0, balances.getCSBalanceId("2021", "s2", "v1"));
        assertEquals(0, balances.getCSBalanceId("2021", "s1", "v2"));

        // A sale of 5 baskets: balance down, total sale up, on that row only.
        balances.updateCSBalanceById(balances.getCSTotalBalanceById(id) - 5, id);
        balances.updateTotalSaleById(balances.getTotalSaleById(id) + 5, id);
        assertEquals(35, balances.getCSTotalBalance("2021", "s1", "v1"), 0);
        assertEquals(5, balances.getTotalSaleById(id), 0);
        assertEquals(5, balances.getCSTotalBalance("2020", "s1", "v1"), 0);
    }

    @Test
    public void halfBasketsKeepTheirFraction() {
        CSBalanceDao balances = db.csBalanceDao();
        // insertCSBalance returns the new row id used by the by-id reads; 12.5 coming back whole
        // shows the stored value keeps its fraction.
        long id = balances.insertCSBalance(balance("2021", 12.5));
        assertEquals(12.5, balances.getCSTotalBalance("2021", "s1", "v1"), 0);
        assertEquals(12.5, balances.getCSTotalBalanceById(id), 0);
        balances.updateTotalSaleById(2.5, id);
        assertEquals(2.5, balances.getTotalSaleById(id), 0);

        // Entries of 2.5 and 3 baskets, and sales of 1.5 and 1, of one year, season and variety.
        db.csEntryDao().insertCSEntry(asList(entry("e1", 2.5), entry("e2", 3)));
        // Entries sharing year, season and variety sum into one row: 2.5 + 3 = 5.5.
        assertEquals(5.5, valueOf(db.csEntryDao().getCSEntryBasketCountList()).get(0).totalbalance, 0);
        db.csSaleDao().insertCSSale(asList(sale("c1", 1.5), sale("c2", 1)));
        // Sales group the same way, 1.5 + 1 = 2.5; this list is returned directly rather than
        // through LiveData.
        assertEquals(2.5, db.csSaleDao().getCSSaleBasketListCount().get(0).totalbalance, 0);
    }

    @Test
    public void allocationHeadersAndJoinedItems() {
        // The filter takes bounds with time and zone; only a2 falls between them, and a1 is
        // earlier.
        db.rsAllocationHeaderDao().deleteInsert(asList(allocation("a1", "2021-02-10"), allocation("a2", "2021-06-01")));
        List<RSAllocationHeaderVO> filtered = db.rsAllocationHeaderDao()
                .getFilteredAllocationHeaderList("2021-05-01T00:00:00.000Z", "2021-07-01T00:00:00.000Z");
        assertEquals(1, filtered.size());
        assertEquals("a2", filtered.get(0).id);
        // The season comes from the header's own season field, which allocation() sets to Monsoon.
        assertEquals("Monsoon", db.rsAllocationHeaderDao().getRSAllocationSeason("a2"));

        // These are the season, crop and variety rows the join looks up by s1, c1 and v1.
        db.seasonDao().insertSeason(new SeasonVO("s1", "Monsoon"));
        db.cropDao().insertCrop(new CropVO("c1", "Rice"));
        db.varietyDao().insertVariety(new VarietyVO("v1", "Shwe Bo"));
        db.rsAllocationItemDao().deleteInsert("a1", asList(allocationItem("i1", "a1")));
        db.rsAllocationItemDao().deleteInsert("a2", asList(allocationItem("i2", "a2")));
        // deleteInsert replaces a header's items, so this call removes i2 and a2 ends with only
        // i3, while a1 keeps i1.
        db.rsAllocationItemDao().deleteInsert("a2", asList(allocationItem("i3", "a2")));

        List<AllocationItemJoin> joined = valueOf(db.allocationItemJoinDao().getJoinedAllocationItems("a2"));
        assertEquals(1, joined.size());
        assertEquals("i3", joined.get(0).allocationItem.id);
        assertEquals("Rice", joined.get(0).crops.get(0).crop);
        assertEquals("Shwe Bo", joined.get(0).varieties.get(0).variety);
        assertEquals("Monsoon", joined.get(0).seasons.get(0).season);
        assertEquals(1, valueOf(db.allocationItemJoinDao().getJoinedAllocationItems("a1")).size());
    }

    /**
     * Returns the last value seen; with the synchronous executor set in setUp, observeForever
     * delivers the current value before it returns, so the list has at least one entry.
     */
    private static <T> T valueOf(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values.get(values.size() - 1);
    }

    private static List<String> ids(List<SpinnerItem> items) {
        List<String> ids = new ArrayList<>();
        for (SpinnerItem item : items) ids.add(item.getItemId());
        return ids;
    }

    private static List<String> headerIds(List<DemandHeaderVO> list) {
        List<String> ids = new ArrayList<>();
        for (DemandHeaderVO vo : list) ids.add(vo.id);
        return ids;
    }

    /**
     * Season s1 and seed class sc1 are the keys that getDemandHeaderId is queried with above.
     */
    private static DemandHeaderVO header(String id, int status, String year) {
        DemandHeaderVO vo = new DemandHeaderVO();
        vo.id = id;
        vo.status = status;
        vo.items_status = status;
        vo.year = year;
        vo.seasonid = "s1";
        vo.seed_class_id = "sc1";
        return vo;
    }

    private static DemandItemVO item(String headerId, String variety) {
        DemandItemVO vo = new DemandItemVO();
        vo.demandheaderid = headerId;
        vo.variety = variety;
        return vo;
    }

    /**
     * Every balance row shares season s1, crop c1 and variety v1, so only the year tells two rows
     * apart.
     */
    private static CSBalanceVO balance(String year, double total) {
        CSBalanceVO vo = new CSBalanceVO();
        vo.year = year;
        vo.seasonId = "s1";
        vo.cropId = "c1";
        vo.varietyId = "v1";
        vo.totalBalance = total;
        return vo;
    }

    /**
     * Entries and sales share year, season and variety so that their totals group into one row.
     */
    private static CSEntryVO entry(String id, double baskets) {
        CSEntryVO vo = new CSEntryVO();
        vo.id = id;
        vo.year = "2021";
        vo.seasonid = "s1";
        vo.varietyid = "v1";
        vo.totalbasket = baskets;
        return vo;
    }

    private static CSSaleVO sale(String id, double baskets) {
        CSSaleVO vo = new CSSaleVO();
        vo.id = id;
        vo.year = "2021";
        vo.seasonid = "s1";
        vo.varietyid = "v1";
        vo.salebasket = baskets;
        return vo;
    }

    private static RSAllocationHeaderVO allocation(String id, String date) {
        RSAllocationHeaderVO vo = new RSAllocationHeaderVO();
        vo.id = id;
        vo.allocationdate = date;
        vo.season = "Monsoon";
        return vo;
    }

    /**
     * Crop c1, variety v1 and season s1 match the rows inserted before the join is read.
     */
    private static RSAllocationItemVO allocationItem(String id, String headerId) {
        RSAllocationItemVO vo = new RSAllocationItemVO();
        vo.id = id;
        vo.allocationheaderid = headerId;
        vo.cropid = "c1";
        vo.varietyid = "v1";
        vo.seasonid = "s1";
        return vo;
    }
}
