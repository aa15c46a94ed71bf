/*
 * Drives the grower home screen and the demand entry, demand detail and allocation screens through
 * clicks, selector dialogs and saves, then reads totals and items back from AppDatabase. Each step
 * idles the main looper. Because AppModel answers asynchronously, waitUntil, row and pick keep
 * idling for up to 20 s until the expected view, dialog item or row appears. A step opens only the
 * activity the previous click started, taken from the application's next started intent. setUp
 * starts TestServer and resets the database singleton and the click debouncer, so each test starts
 * from the server's data.
 */
package com.rentera.seed.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.rentera.seed.R;
import com.rentera.seed.TestServer;
import com.rentera.seed.activities.grower.AllocationActivity;
import com.rentera.seed.activities.grower.DemandDetailActivity;
import com.rentera.seed.activities.grower.RSDemandEntryActivity;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.db.AppDatabase;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.CSRF;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.DateUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Registered-seed demand and allocations from the RS demand tab of the grower home, as
 * producer SP-1001 runs them against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {

    private Application app;
    private AppDatabase db;
    /**
     * The current year plus one (2030 gives 2031), used as the year of new headers.
     */
    private final String nextYear = String.valueOf(Integer.parseInt(DateUtils.getCurrentYear()) + 1);

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Nulls the private INSTANCE field so that the getDatabase call below opens the database
        // for this test's application instead of returning one held from an earlier test.
        instance.set(null, null);
        Field clickLock = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickLock.setAccessible(true);
        // DebouncingOnClickListener ignores clicks while its static enabled flag is false, and a
        // click clears that flag until a posted reset runs; setting it here keeps a reset left
        // pending by an earlier test from swallowing the first click.
        clickLock.set(null, true);
        db = AppDatabase.getDatabase(app);
    }

    @Test
    public void headerWithTwoItemsIsMadeUploadedAndComesBackFromTheServer() {
        SeedGrowerActivity home = demandTab();
        RecyclerView headers = home.findViewById(R.id.rv_rs_demand);
        // The server's existing header, with these two varieties, must be listed before a new one
        // is added.
        row(headers, "Sin Thu Kha, Manaw Thukha");

        click(home.findViewById(R.id.fab_add));
        RSDemandEntryActivity entry = open(RSDemandEntryActivity.class);
        // The entry screen fills the name, organisation type and name, and village tract from the
        // logged-in producer.
        assertEquals("U Kyaw Win", text(entry, R.id.et_name));
        assertEquals("Farmer", text(entry, R.id.et_org_type));
        assertEquals("Yezin seed group", text(entry, R.id.et_org_name));
        assertEquals("Yezin", text(entry, R.id.tv_village_tract));
        // Year -1 is the placeholder, so the dialog refuses with a toast.
        header(entry, "2", "2", "-1");
        assertEquals("Please select seed class, year and season!", ShadowToast.getTextOfLatestToast());
        header(entry, "2", "2", nextYear);
        // Once the header is valid, the crop section is shown.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_crop).getVisibility());
        pick(entry, R.id.tv_village_tract, "2");
        pick(entry, R.id.tv_village, "3");
        // Saving the first item, 4 baskets, opens the detail screen of the new header.
        item(entry, "2", "4", "4");
        DemandDetailActivity detail = open(DemandDetailActivity.class);
        // The detail shows the season's name and the year: season 2 is Winter.
        assertEquals("Winter, " + nextYear, text(detail, R.id.tv_rs_demand_season_year));

        click(detail.findViewById(R.id.fab_add));
        item(open(RSDemandEntryActivity.class), "1", "2", "6");
        String localId = entry.getIntent().getStringExtra("demand_header_id");
        // The local id comes from the first entry screen's intent; the header total is 4 + 6 = 10
        // baskets.
        assertEquals(10.0, db.demandHeaderDao().getTotalBasketById(localId), 0);

        // view locks the item; a local edit replaces its baskets in the header's total
        RecyclerView items = detail.findViewById(R.id.rv_seed_producer);
        // Clicking the row itself opens the entry screen read-only: the save button is gone and
        // the village is filled in.
        click(row(items, ": Yezin 14"));
        RSDemandEntryActivity view = open(RSDemandEntryActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
        assertEquals("Ngwe Taung", text(view, R.id.tv_village));
        click(row(items, ": Yezin 14").findViewById(R.id.btn_demand_detail_edit));
        RSDemandEntryActivity edit = open(RSDemandEntryActivity.class);
        ((EditText) edit.findViewById(R.id.et_total_basket_qty)).setText("5");
        click(edit.findViewById(R.id.btn_save));
        // The first item's 4 baskets become 5, so the total is 10 − 4 + 5 = 11.
        assertEquals(11.0, db.demandHeaderDao().getTotalBasketById(localId), 0);

        // upload: the header, then its items; the local ones go once all are up
        shadowOf(detail).clickMenuItem(R.id.menu_upload);
        // Upload is confirmed in a dialog; the detail screen finishes when the header and its
        // items are up, and the header's local items are removed.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertTrue(db.rsDemandItemDao().getAllRSDemandItems(localId, 0).isEmpty());
        View uploaded = row(headers, ": " + nextYear);
        assertTrue(texts(uploaded).toString(), texts(uploaded).toString().contains("Yezin 14"));
        // An uploaded header has no delete button.
        assertEquals(View.GONE, uploaded.findViewById(R.id.btn_demand_delete).getVisibility());

        // opened again, its items come from the server; one is edited there
        click(uploaded);
        DemandDetailActivity online = open(DemandDetailActivity.class);
        View manaw = row(online.findViewById(R.id.rv_seed_producer), ": Manaw Thukha");
        // Items of a server header can be edited but not deleted.
        assertEquals(View.GONE, manaw.findViewById(R.id.btn_demand_detail_delete).getVisibility());
        assertEquals(View.VISIBLE, manaw.findViewById(R.id.btn_demand_detail_edit).getVisibility());
        click(manaw.findViewById(R.id.btn_demand_detail_edit));
        RSDemandEntryActivity onlineEdit = open(RSDemandEntryActivity.class);
        ((EditText) onlineEdit.findViewById(R.id.et_total_basket_qty)).setText("8");
        click(onlineEdit.findViewById(R.id.btn_save));
        // Saving sends the edit to the server and closes the screen.
        waitUntil(onlineEdit::isFinishing);
        String serverId = online.getIntent().getStringExtra("rs_demand_header_id");
        double[] baskets = new double[1];
        for (DemandItemVO item : db.rsDemandItemDao().getAllRSDemandItems(serverId, 1))
            baskets[0] += item.demand_basket;
        // Under the server header id the status-1 items total 5 + 8 = 13: the edited item's 6
        // became 8.
        assertEquals(13.0, baskets[0], 0);
    }

    @Test
    public void missingFieldsItemDeleteYearFilterAndDeleteOfALocalHeader() {
        SeedGrowerActivity home = demandTab();
        click(home.findViewById(R.id.fab_add));
        RSDemandEntryActivity entry = open(RSDemandEntryActivity.class);
        header(entry, "2", "3", nextYear);
        // Saving with crop, variety and acres empty must not close the screen.
        click(entry.findViewById(R.id.btn_save));
        for (int id : new int[]{R.id.tv_crop, R.id.tv_variety})
            assertEquals(R.drawable.bg_spinner_error, shadowOf(entry.findViewById(id).getBackground()).getCreatedFromResId());
        assertNotNull(((EditText) entry.findViewById(R.id.et_plan_acres)).getError());
        assertFalse(entry.isFinishing());
        // a lone decimal point is no number: marked, and nothing is saved
        pick(entry, R.id.tv_crop, "3");
        pick(entry, R.id.tv_variety, "6");
        ((EditText) entry.findViewById(R.id.et_plan_acres)).setText("2");
        EditText baskets = entry.findViewById(R.id.et_total_basket_qty);
        baskets.setText(".");
        // The old error is cleared so the assert below sees one set by this save.
        baskets.setError(null);
        click(entry.findViewById(R.id.btn_save));
        assertNotNull(baskets.getError());
        assertFalse(entry.isFinishing());
        // A valid item of 3 baskets is then saved.
        item(entry, "3", "6", "3");
        String localId = entry.getIntent().getStringExtra("demand_header_id");
        DemandDetailActivity detail = open(DemandDetailActivity.class);
        click(detail.findViewById(R.id.fab_add));
        item(open(RSDemandEntryActivity.class), "1", "3", "2");
        // 3 + 2 = 5 baskets on the header.
        assertEquals(5.0, db.demandHeaderDao().getTotalBasketById(localId), 0);
        click(row(detail.findViewById(R.id.rv_seed_producer), ": Paw San Hmwe").findViewById(R.id.btn_demand_detail_delete));
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the 2-basket item after confirming leaves 5 − 2 = 3 and a single item.
        assertEquals(3.0, db.demandHeaderDao().getTotalBasketById(localId), 0);
        assertEquals(1, db.rsDemandItemDao().getAllRSDemandItems(localId, 0).size());

        RecyclerView headers = home.findViewById(R.id.rv_rs_demand);
        Spinner years = home.findViewById(R.id.sp_year);
        // Choosing that year narrows the list to the one server header of that year.
        years.setSelection(((ArrayAdapter<String>) years.getAdapter()).getPosition("2024"));
        waitUntil(() -> headers.getAdapter().getItemCount() == 1);
        row(headers, ": 2024");
        // Back at position 0, the new local header of season 3, shown as Summer, is listed again
        // and can be deleted.
        years.setSelection(0);
        click(row(headers, ": Summer").findViewById(R.id.btn_demand_delete));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !texts(headers).contains(": Summer"));
        // Both the header and its items are gone locally.
        assertTrue(db.demandHeaderDao().getDemandHeader(localId) == null
                && db.rsDemandItemDao().getAllRSDemandItems(localId, 0).isEmpty());
    }

    @Test
    public void aNewHeaderAfterADeleteLeavesTheOtherHeaderAndItsItems() {
        SeedGrowerActivity home = demandTab();
        String later = String.valueOf(Integer.parseInt(nextYear) + 1);
        // Two local headers in a later year, each with one item of 3 baskets.
        String summer = localHeader(home, "3", later, "3", "6");
        String monsoon = localHeader(home, "1", later, "1", "2");
        click(row(home.findViewById(R.id.rv_rs_demand), ": Summer").findViewById(R.id.btn_demand_delete));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete completes after the click, so the test waits for the row to leave the
        // database.
        waitUntil(() -> db.demandHeaderDao().getDemandHeader(summer) == null);
        localHeader(home, "2", later, "2", "4");
        // Adding a third header after the delete must leave the Monsoon header's season and its
        // single item of variety 2 unchanged.
        assertEquals("1", db.demandHeaderDao().getDemandHeader(monsoon).seasonid);
        List<DemandItemVO> items = db.rsDemandItemDao().getAllRSDemandItems(monsoon, 0);
        assertEquals(1, items.size());
        assertEquals("2", items.get(0).varietyid);
    }

    @Test
    public void publishedAllocationIsListedFilteredAndOpened() {
        SeedGrowerActivity home = demandTab();
        // The allocation button switches the page to the allocation list.
        click(home.findViewById(R.id.btnDOA_Allocation));
        RecyclerView allocations = home.findViewById(R.id.rv_demand_allocation);
        View monsoon = row(allocations, ": Monsoon");
        assertEquals(1, allocations.getAdapter().getItemCount());
        assertTrue(texts(monsoon).contains(": 16"));

        // today's dates leave out the allocation of 2024; reselecting the tab clears the filter
        View page = ((ViewGroup) home.findViewById(R.id.fl_rs_demand)).getChildAt(0);
        pickDate(page.findViewById(R.id.from_date));
        pickDate(page.findViewById(R.id.to_date));
        waitUntil(() -> allocations.getAdapter().getItemCount() == 0);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        click(row(allocations, ": Monsoon").findViewById(R.id.btn_allocation_view));

        AllocationActivity allocation = open(AllocationActivity.class);
        RecyclerView items = allocation.findViewById(R.id.rv_view);
        // The allocation screen fills in asynchronously, so the test waits for its two item rows
        // before reading their texts.
        waitUntil(() -> items.getChildCount() == 2);
        List<String> shown = texts(items);
        for (String expected : new String[]{": Rice", ": Sin Thu Kha", ": Manaw Thukha", ": Monsoon", ": 10", ": 6"})
            assertTrue(expected + " in " + shown, shown.contains(expected));
        // The title, which carries the year, is set once loading ends.
        waitUntil(() -> "2024 Year".contentEquals(allocation.getTitle()));

        // Switching back to demand lists the server header again.
        click(home.findViewById(R.id.btnDemand));
        row(home.findViewById(R.id.rv_rs_demand), ": Monsoon");
    }

    @Test
    public void allocationItemShowsTheSeedClassOfItsDemandItem() {
        SeedGrowerActivity home = demandTab();
        click(home.findViewById(R.id.btnDOA_Allocation));
        click(row(home.findViewById(R.id.rv_demand_allocation), ": Monsoon").findViewById(R.id.btn_allocation_view));
        RecyclerView items = open(AllocationActivity.class).findViewById(R.id.rv_view);
        // both items answer demand items of seed class 2
        waitUntil(() -> items.getChildCount() == 2
                && texts(items).stream().filter(": Registered Seed"::equals).count() == 2);
    }

    @Test
    public void aDateFilteredAllocationListKeepsItsFilterAndAFailedLoadSaysSo() {
        SeedGrowerActivity home = demandTab();
        click(home.findViewById(R.id.btnDOA_Allocation));
        RecyclerView allocations = home.findViewById(R.id.rv_demand_allocation);
        row(allocations, ": Monsoon");
        View page = ((ViewGroup) home.findViewById(R.id.fl_rs_demand)).getChildAt(0);
        pickDate(page.findViewById(R.id.from_date));
        pickDate(page.findViewById(R.id.to_date));
        // The picked dates leave the list empty.
        waitUntil(() -> allocations.getAdapter().getItemCount() == 0);
        // the stored headers change after the dates were picked, as when the page's sync ends late
        boolean[] loaded = new boolean[1];
        new AppModel(app).loadAllocationHeader(SeedPreferences.getInstance(app).retrieveSeedProducerId())
                .subscribe(headers -> loaded[0] = true, Throwable::printStackTrace);
        waitUntil(() -> loaded[0]);
        long end = System.currentTimeMillis() + 1000;
        // After the reload, one more second passes so any observer can redraw; the list must still
        // be empty, showing that the date filter was kept.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, allocations.getAdapter().getItemCount());

        // a load the server refuses stops the spinner and tells the user
        click(home.findViewById(R.id.btnDemand));
        // A token the server never issued makes the next allocation load fail.
        CSRF.csrfToken = "not-issued-here";
        click(home.findViewById(R.id.btnDOA_Allocation));
        View failed = ((ViewGroup) home.findViewById(R.id.fl_rs_demand)).getChildAt(0);
        // The refresh spinner stops and the fail text shows somewhere in the window.
        waitUntil(() -> !((SwipeRefreshLayout) failed.findViewById(R.id.swipe_refresh)).isRefreshing()
                && texts(home.getWindow().getDecorView()).contains(app.getString(R.string.fail_to_update)));
    }

    @Test
    public void demandAndAllocationPagesComeBackWhenTheHomeIsRecreated() {
        login();
        ActivityController<SeedGrowerActivity> controller = Robolectric.buildActivity(SeedGrowerActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        click(controller.get().findViewById(R.id.btnDOA_Allocation));
        row(controller.get().findViewById(R.id.rv_demand_allocation), ": Monsoon");
        // recreate builds a new activity, on which both the demand and allocation pages must load
        // their lists again.
        controller.recreate(); // as on rotation
        idle();
        SeedGrowerActivity home = controller.get();
        row(home.findViewById(R.id.rv_rs_demand), ": Monsoon");
        click(home.findViewById(R.id.btnDOA_Allocation));
        row(home.findViewById(R.id.rv_demand_allocation), ": Monsoon");
        click(home.findViewById(R.id.btnDemand));
        row(home.findViewById(R.id.rv_rs_demand), ": Monsoon");
    }

    // ---- the steps ----

    private void login() {
        // Fetches a token, loads the producer by number, and saves its id and the logged-in flag
        // to preferences for the home screen to read.
        AppModel model = new AppModel(app);
        boolean[] token = new boolean[1];
        model.generateCSRFToken().subscribe(() -> token[0] = true, Throwable::printStackTrace);
        waitUntil(() -> token[0]);
        String[] id = new String[1];
        model.loadWithSeedProducerNo(app, "SP-1001").subscribe(s -> id[0] = s, Throwable::printStackTrace);
        waitUntil(() -> id[0] != null);
        SeedPreferences.getInstance(app).saveSeedProducerId(id[0]);
        SeedPreferences.getInstance(app).saveLogin(true);
    }

    /** The grower home on its RS demand tab, once the pick lists are in. */
    private SeedGrowerActivity demandTab() {
        login();
        SeedGrowerActivity home = Robolectric.buildActivity(SeedGrowerActivity.class).setup().get();
        AppModel model = new AppModel(app);
        // Waits until seasons, crops, varieties of crop 2 and seed classes each hold more than the
        // placeholder, since the header and item dialogs pick from these lists.
        waitUntil(() -> model.getSeasonsByKeyValue().size() > 1 && model.getCropList().size() > 1
                && model.getVarietiesForSpinner("2").size() > 1 && model.getValidSeedClassByKeyValue(app).size() > 1);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        return home;
    }

    /** A new header of seed class 2 from the add button, with one item; returns its local id. */
    private String localHeader(SeedGrowerActivity home, String season, String year, String crop, String variety) {
        click(home.findViewById(R.id.fab_add));
        RSDemandEntryActivity entry = open(RSDemandEntryActivity.class);
        header(entry, "2", season, year);
        // Every item saved here has 3 baskets.
        item(entry, crop, variety, "3");
        open(DemandDetailActivity.class);
        return entry.getIntent().getStringExtra("demand_header_id");
    }

    /** Seed class, season and year in the header dialog, then OK. */
    private void header(RSDemandEntryActivity entry, String seedClass, String season, String year) {
        // The next button opens the header dialog, whose spinners are set by item id.
        click(entry.findViewById(R.id.btn_next));
        AlertDialog dialog = latestDialog();
        select(dialog.findViewById(R.id.sp_seed_class), seedClass);
        select(dialog.findViewById(R.id.sp_season), season);
        select(dialog.findViewById(R.id.sp_year), year);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Crop, variety, plan acres and baskets of an item, then save. */
    private void item(RSDemandEntryActivity entry, String crop, String variety, String baskets) {
        pick(entry, R.id.tv_crop, crop);
        pick(entry, R.id.tv_variety, variety);
        ((EditText) entry.findViewById(R.id.et_plan_acres)).setText("2");
        ((EditText) entry.findViewById(R.id.et_total_basket_qty)).setText(baskets);
        click(entry.findViewById(R.id.btn_save));
        // A valid item finishes the entry screen; an invalid one fails here.
        assertTrue(entry.isFinishing());
    }

    /**
     * Selects by SpinnerItem id rather than position, and fails the test if no item has the id.
     */
    private void select(Spinner spinner, String itemId) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (((SpinnerAdapter.SpinnerItem) spinner.getItemAtPosition(i)).getItemId().equals(itemId)) {
                spinner.setSelection(i);
                return;
            }
        fail("no item " + itemId);
    }

    /** Picks the item from the selector's list, once the list holds it (villages load per tract). */
    private void pick(Activity screen, int selector, String itemId) {
        // The selector is clicked again each round until its dialog lists the id, or fails after
        // 20 s; a dialog without the id is dismissed before retrying.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            click(screen.findViewById(selector));
            AlertDialog dialog = latestDialog();
            SpinnerAdapter adapter = (SpinnerAdapter) dialog.getListView().getAdapter();
            for (int i = 0; i < adapter.getCount(); i++)
                if (adapter.getItem(i).getItemId().equals(itemId)) {
                    dialog.getListView().performItemClick(null, i, i);
                    idle();
                    return;
                }
            dialog.dismiss();
            if (System.currentTimeMillis() > end)
                fail("no item " + itemId);
        }
    }

    private void pickDate(View field) {
        click(field);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Takes the next intent started on the application and checks that it targets this screen
        // before building that activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // ---- what is shown ----

    /** The list row showing text, scrolled into view, once the list holds it. */
    private View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            // Each position is scrolled to and idled so that its holder is bound before its texts
            // are read; a position without a bound holder gives null and is skipped.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && texts(holder.itemView).contains(text))
                    found[0] = holder.itemView;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        collectTexts(view, into);
        return into;
    }

    /**
     * Collects every TextView's text, depth first through all children.
     */
    private static void collectTexts(View view, List<String> into) {
        if (view instanceof TextView)
            into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), into);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Advances the main looper clock by 50 ms, so posts delayed within that window run as
        // well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Polls for up to 20 s, idling the looper and sleeping 20 ms each round so work on other
        // threads can finish.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked so that callers and the lambdas using
                // them need not declare it.
                throw new IllegalStateException(e);
            }
        }
    }
}
