/*
 * Runs AppModel against TestServer and checks what it does with the server's replies: storing a
 * producer and its places after login by producer number, refusing calls until an issued CSRF
 * token is held, reloading uploaded entries and sales, uploading demand headers and items, and
 * listing the sellers of a variety. setUp starts the server and fetches a token before every test.
 * AppModel delivers results on the main looper, so await and waitUntil idle that looper while
 * polling for a terminated stream or a condition.
 */
package com.rentera.seed.data.models.grower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.rentera.seed.R;
import com.rentera.seed.TestServer;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.data.vos.farmer.OrderVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;
import com.rentera.seed.network.smspoh.SMSPohModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.observers.BaseTestConsumer;

/**
 * AppModel against the replacement seed server: the rules it adds on top of the server calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModelServerTest {

    private Context context;
    private AppModel model;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        context = RuntimeEnvironment.getApplication();
        // A new AppModel per test over the application context.
        model = new AppModel(context);
        // The server calls below need the token this fetch stores; the token test clears it on
        // purpose to get a 401.
        await(model.generateCSRFToken().test()).assertComplete();
    }

    @Test
    public void loginByProducerNumberStoresTheProducerAndItsPlaces() throws Exception {
        // An unknown producer number fails with this message instead of giving an empty result.
        await(model.loadWithSeedProducerNo(context, "SP-0000").test()).assertErrorMessage("SeedProducer size zero");

        // The stream yields the producer's id, 1, which the lookups below use.
        await(model.loadWithSeedProducerNo(context, "SP-1001").test()).assertValue("1");
        assertEquals("U Kyaw Win", model.getSeedProducerById("1").name);
        assertEquals("Nay Pyi Taw", model.getCityById("1").city);
        assertEquals("Pyinmana", model.getTownshipById("1").township);
        // every village tract of the township, after the "choose" item
        assertEquals(Arrays.asList("-1", "1", "2"), ids(model.getVillageTractList()));
        // The villages of tract 1 include at least -1, 1 and 2; containsAll allows more.
        assertTrue(ids(model.getVillageList("1")).containsAll(Arrays.asList("-1", "1", "2")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> sent = new CopyOnWriteArrayList<>();
        // The callback reports whether the device token reached the server; a CopyOnWriteArrayList
        // lets it be added to from whichever thread runs the callback.
        model.updateFirebaseInstanceId(activity, "1", sent::add);
        waitUntil(() -> !sent.isEmpty());
        assertEquals(Arrays.asList(true), sent);
        // The server must hold the same Firebase instance token under producer 1.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, TestServer.deviceTokens().get("1"));
    }

    @Test
    public void aTownshipWithoutVillageTractsLeavesOnlyTheChooseItem() throws Exception {
        await(model.loadWithSeedProducerNo(context, "SP-1001").test()).assertValue("1");
        SeedProducerVO producer = model.getSeedProducerById("1");
        // Township 4 is switched in before fetching grower info; it has no tracts, so only the
        // placeholder is left.
        producer.townshipid = "4";
        await(model.fetchSeedGrowerInfo(context, producer).test()).assertComplete();
        assertEquals(Arrays.asList("-1"), ids(model.getVillageTractList()));
        // a township's tracts, loaded on their own, keep the first tract after the "choose" item
        model.loadVillageTract(context, "2");
        // loadVillageTract returns no stream, so the list is polled until tract 2's one tract, 3,
        // follows the placeholder.
        waitUntil(() -> ids(model.getVillageTractList()).equals(Arrays.asList("-1", "3")));
    }

    @Test
    public void aMissingOrForeignTokenIsRefusedUntilATokenIsFetched() throws Exception {
        // A null token and an unknown token both get HTTP 401 from the server.
        CSRF.csrfToken = null;
        await(model.loadCSEntry("1").test()).assertError(e -> ((HttpException) e).code() == 401);
        CSRF.csrfToken = "not-issued-by-the-server";
        await(model.loadCSEntry("1").test()).assertError(e -> ((HttpException) e).code() == 401);

        await(model.generateCSRFToken().test()).assertComplete();
        // Once a fresh token is fetched, the same call succeeds and stores entries locally.
        await(model.loadCSEntry("1").test()).assertValue(true);
        // Bounds 0 and 9 are used throughout as a filter wide enough to keep the loaded rows.
        assertFalse(model.getDateFilteredCSEntryList("0", "9").isEmpty());
    }

    @Test
    public void uploadedEntryAndSaleComeBackWithTheirNumbersAndReload() throws Exception {
        CSEntryVO entry = new CSEntryVO();
        entry.entrydate = "2025-01-10";
        entry.cropid = "3";
        entry.varietyid = "6";
        entry.seasonid = "2";
        entry.totalbasket = 12.5;
        // The upload emits the number the server gave the entry; it must start with CSE, and a
        // sale's number with CSS.
        String entryNo = await(model.uploadCSEntry("1", entry).test()).values().get(0);
        CSSaleVO sale = new CSSaleVO();
        sale.saledate = "2025-01-11";
        sale.customername = "U Ba";
        sale.customerphone = "09420000199";
        sale.customeraddress = "Pyinmana";
        sale.cropid = "3";
        sale.varietyid = "6";
        sale.seasonid = "2";
        sale.salebasket = 2;
        sale.amount = 50000;
        String saleNo = await(model.insertCSSale("1", sale).test()).values().get(0);
        assertTrue(entryNo, entryNo.startsWith("CSE"));
        assertTrue(saleNo, saleNo.startsWith("CSS"));

        // Reloading pulls the new rows into local storage; the year, taken from the entry date,
        // and the variety name for id 6 are filled in there.
        await(model.loadCSEntry("1").test()).assertValue(true);
        await(model.loadCSSale("1").test()).assertValue(true);
        CSEntryVO storedEntry = null;
        for (CSEntryVO vo : model.getDateFilteredCSEntryList("0", "9"))
            if (entryNo.equals(vo.entryno))
                storedEntry = vo;
        assertNotNull(storedEntry);
        assertEquals("2025", storedEntry.year);
        assertEquals("Sinpadetha 11", storedEntry.variety);
        assertEquals(12.5, storedEntry.totalbasket, 0);
        CSSaleVO storedSale = null;
        for (CSSaleVO vo : model.getDateFilteredCSSaleList("0", "9"))
            if (saleNo.equals(vo.saleno))
                storedSale = vo;
        assertNotNull(storedSale);
        assertEquals("U Ba", storedSale.customername);

        // an edit, as the entry screen sends it, keeps the number
        storedEntry.entrydate = "2025-01-12";
        storedEntry.totalbasket = 15;
        // The edit answers with the same entry number.
        await(model.editCSEntry("1", storedEntry).test()).assertValue(entryNo);
        // Delete also reloads, so the number is gone from the local list; deleting the same id
        // again fails with Delete fail.
        await(model.deleteLoadCSEntry("1", storedEntry.id).test()).assertComplete();
        for (CSEntryVO vo : model.getDateFilteredCSEntryList("0", "9"))
            assertFalse(entryNo.equals(vo.entryno));
        await(model.deleteLoadCSEntry("1", storedEntry.id).test()).assertErrorMessage("Delete fail");
        await(model.deleteLoadCSSale("1", storedSale.id).test()).assertComplete();
    }

    @Test
    public void demandUploadClearsTheLocalItemsOnlyWhenEveryItemWentUp() throws Exception {
        // The header upload answers with the server's id, under which the items are then sent.
        String headerId = localDemand("test-header-a", "1", "1");
        String serverHeaderId = await(model.uploadDemandHeader(model.getRSDemandHeader(headerId)).test())
                .values().get(0);
        List<Boolean> results = new CopyOnWriteArrayList<>();
        // The callback gives one result per item; the local items are cleared only once the whole
        // set went up.
        model.uploadDemandItems(model.getAllRSDemandItems(headerId, 0), "1", serverHeaderId, results::add);
        waitUntil(() -> results.size() == 2);
        assertTrue(results.contains(true));
        assertTrue(model.getAllRSDemandItems(headerId, 0).isEmpty());

        // the server cannot take the crop "x", so one of the two items does not go up
        String failingId = localDemand("test-header-b", "1", "x");
        results.clear();
        model.uploadDemandItems(model.getAllRSDemandItems(failingId, 0), "1", serverHeaderId, results::add);
        waitUntil(() -> results.size() == 2);
        // With one item refused, no result is true and both local items remain.
        assertFalse(results.contains(true));
        assertEquals(2, model.getAllRSDemandItems(failingId, 0).size());
    }

    @Test
    public void eachDemandHeaderKeepsItsOwnCropList() throws Exception {
        String a = localDemand("test-crops-a", "1", "2");
        String b = localDemand("test-crops-b", "3", "3");
        // a must end with crops 1 and 2 and b with only 3; a list built from the other header's
        // items would fail the check.
        model.updateCropListOfDemandHeader(a, ",");
        model.updateCropListOfDemandHeader(b, ",");
        waitUntil(() -> cropIds(a).size() == 2 && cropIds(b).equals(Arrays.asList("3")));
    }

    @Test
    public void sellersOfAVarietyNearestFirstAndTheOrderNotified() throws Exception {
        Location nearYezin = new Location("test");
        nearYezin.setLatitude(19.80);
        nearYezin.setLongitude(96.30);
        // Updated means the available baskets were stored; reading them back for the same ids
        // lists the sellers nearest to this point first.
        await(model.getAvailableProducer("1", "1", nearYezin).test()).assertValue("Updated");
        List<String> sellers = new ArrayList<>();
        for (CSAvailableBasket basket : model.getAvailableBasket(new OrderVO("1", "1")))
            sellers.add(basket.seed_producerid);
        // producer 2 sold all it entered; producer 3 is far off in Mandalay
        assertEquals(Arrays.asList("1", "3"), sellers);

        // The reply is a string resource id: the success text for a known producer, and the fail
        // text for id 99.
        await(model.sendNotifyOrder("3", "1").test()).assertValue(R.string.text_order_success);
        assertTrue(TestServer.orderNotifications().contains(map("seed_producerid", "3", "varietyid", "1")));
        await(model.sendNotifyOrder("99", "1").test()).assertValue(R.string.text_order_fail);

        // The message lands in TestServer's SMS log with the number and text as sent.
        await(new SMSPohModel().initSMSApiService().sendSMSToProducer("09420000003", "seed ordered").test())
                .assertComplete();
        assertTrue(TestServer.smsMessages().contains(map("to", "09420000003", "message", "seed ordered")));
    }

    /** A local demand header of producer 1 with two items, the second of the given crop. */
    private String localDemand(String headerId, String firstCropId, String secondCropId) {
        DemandHeaderVO header = new DemandHeaderVO();
        header.id = headerId;
        header.seed_producerid = "1";
        header.seed_class_id = "2";
        header.seasonid = "1";
        header.year = "2025";
        // The header is stored before its items, and each item insert asserts that its callback
        // reported success.
        model.insertRSDemandHeader(header);
        // Each row is {crop id, variety id}: the first item has variety 1 and the second variety
        // 2.
        String[][] items = {{firstCropId, "1"}, {secondCropId, "2"}};
        for (String[] cropAndVariety : items) {
            DemandItemVO item = new DemandItemVO();
            item.demandheaderid = headerId;
            item.cropid = cropAndVariety[0];
            item.varietyid = cropAndVariety[1];
            item.villageTractId = "1";
            item.villageId = "1";
            item.plan_acres = "2";
            item.demand_basket = 4;
            item.year = "2025";
            item.seasonid = "1";
            item.seedClassId = "2";
            model.insertRSDemandItem(item, headerId, ok -> assertTrue(ok));
        }
        return headerId;
    }

    private List<String> cropIds(String headerId) {
        List<String> ids = new ArrayList<>();
        for (CropItem crop : model.getRSDemandHeader(headerId).cropList)
            ids.add(crop.cropid);
        return ids;
    }

    private static List<String> ids(List<SpinnerAdapter.SpinnerItem> items) {
        List<String> ids = new ArrayList<>();
        for (SpinnerAdapter.SpinnerItem item : items)
            ids.add(item.getItemId());
        return ids;
    }

    private static Map<String, String> map(String key1, String value1, String key2, String value2) {
        Map<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Returns the same consumer once it has terminated, so value and error assertions can chain on
     * it.
     */
    private static <T extends BaseTestConsumer<?, ?>> T await(T consumer) throws InterruptedException {
        waitUntil(consumer::isTerminated);
        return consumer;
    }

    /** Runs the main looper (where AppModel delivers) until done, for at most 10 s. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper before sleeping 20 ms; if the condition never holds,
        // the final assert fails with timed out.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
