/*
 * Shows the demand items under one demand header and lets the grower view, add, edit, delete and
 * upload them. The header id comes in through the launching intent; onCreate may refresh the items
 * from the server, then observes the local item list for that header and feeds it to the adapter.
 * Row callbacks from the adapter arrive through the CallBackListener methods. Upload first sends
 * the header when its status is 0 and then moves the screen onto the id the server returned, so
 * the items are uploaded under that id. Otherwise the items go up under the current id.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.DemandDetailRecyclerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.callback.OnVerticalScrollListener;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.LanguageHelper;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 * The adapter calls back into this activity for row view, edit and delete, since setUpRecyclerView
 * passes this as the listener.
 */
public class DemandDetailActivity extends BaseActivity implements CallBackListener<DemandItemVO> {

    /**
     * Intent extra keys; newIntent writes them and onCreate reads them back, so both must use the
     * same constants.
     */
    private static final String DEMAND_HEADER_ID = "rs_demand_header_id";
    private static final String SEED = "SEED";
    private static final String SEASON = "SEASON";
    private static final String YEAR = "YEAR";
    @BindView(R.id.rv_seed_producer)
    SmartRecyclerView rvSeedProducer;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.tv_rs_demand_season_year)
    MMTextView tvRsDemandSeasonYear;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    private DemandDetailRecyclerAdapter adapter;
    /**
     * Starts as the id from the intent and is replaced by the server id after a header upload, so
     * later entry screens and reloads use the new id.
     */
    private String demandHeaderId = null;
    /**
     * Held as a field so its observers can be removed before it is swapped for the list under a
     * new header id.
     */
    private LiveData<List<DemandItemVO>> demandItems;
    /**
     * Collects the Rx subscriptions made here so that onDestroy can end them together.
     */
    private CompositeDisposable disposer = new CompositeDisposable();

    public static Intent newIntent(Context context, String demandHeaderId, String seed,
                                   String season,
                                   String year) {
        Intent intent = new Intent(context, DemandDetailActivity.class);
        intent.putExtra(DEMAND_HEADER_ID, demandHeaderId);
        intent.putExtra(SEED, seed);
        intent.putExtra(SEASON, season);
        intent.putExtra(YEAR, year);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        ButterKnife.bind(this, this);

        setTitle(R.string.demand_detail);
        setBackNavigation(true);
        // loadData runs before the adapter exists, but its success handler is empty, so it never
        // touches the adapter.
        demandHeaderId = getIntent().getStringExtra(DEMAND_HEADER_ID);
        loadData(demandHeaderId);
        String seed = getIntent().getStringExtra(SEED);
        String season = getIntent().getStringExtra(SEASON);
        String year = getIntent().getStringExtra(YEAR);
        // The season, the separator string and the year fill the three arguments of the
        // season_year string resource.
        final String seasonYear = getString(R.string.season_year, season, getString(R.string
                .variety_separator), year);
        tvRsDemandSeasonYear.setText(seasonYear);
        setUpRecyclerView();
        // The adapter must exist before this observer fires, which is why setUpRecyclerView is
        // called first.
        demandItems = getAppModel().getAllRSDemandItemsByHeaderId(demandHeaderId);
        demandItems.observe(this, demandItemList -> adapter.setNewData(demandItemList));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item list is read on every menu selection, including ones other than upload, before
        // the id is checked.
        super.onOptionsItemSelected(item);
        List<DemandItemVO> requestItems = getAppModel().getAllRSDemandItems(demandHeaderId, 0);
        int menuItemId = item.getItemId();

        // Nothing is uploaded unless the upload item was chosen and the query returned a list.
        if (menuItemId == R.id.menu_upload && requestItems != null) {
            AlertDialogUtils.showAlertDialogWithCallBack(this, R.string
                    .dialog_upload_demand_message, R.string.dialog_ok, R.string
                    .dialog_cancel, isClick -> {
                // Only the OK button starts the upload; the header is read at that moment, so its
                // current status picks the upload path.
                if (isClick) {
                    DemandHeaderVO demandHeaderVO = getAppModel().getRSDemandHeader
                            (demandHeaderId);
                    uploadDemand(demandHeaderVO, requestItems);
                }
            });
        }
        // Returns true for every item, so every menu selection counts as handled here after the
        // super call.
        return true;
    }

    private void loadData(String demandHeaderId) {

        // The server is queried only for headers with status 1; any other status shows only the
        // local rows.
        int status = getAppModel().getDemandHeaderStatus(demandHeaderId);
        if (status != 1)
            return;
        if (NetworkUtils.isOnline(DemandDetailActivity.this)) {
            disposer.add(getAppModel()
                    .loadRSDemandItem
                            (demandHeaderId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isSuccess -> {

                    }, throwable -> Timber.e(throwable)));
        } else {
            Toast.makeText(this, "No internet connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadDemand(DemandHeaderVO demandHeaderVO, List<DemandItemVO> requestItems) {
        // When offline, neither the header nor the items are sent.
        if (!NetworkUtils.isOnline(this)) {
            Toast.makeText(this, "No internet connection",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Status 0 means the header has not been sent yet. It is uploaded first, and the id it
        // returns is passed on for the items.
        if (demandHeaderVO.status == 0) {
            disposer.add(getAppModel().uploadDemandHeader(demandHeaderVO)
                    .subscribe(demandHeaderId -> uploadDemandItemsWithLocalHeader(requestItems,
                            demandHeaderId), throwable -> Timber.e(throwable)));
        } else {
            uploadDemandItemsWithOnlineHeader(requestItems);
        }
    }

    private void uploadDemandItemsWithLocalHeader(List<DemandItemVO> requestItems,
                                                  String demandHeaderId) {
        // Switching to the returned id makes later row clicks, the add button and the reload below
        // use it. The list is observed under the new id instead of the old one.
        this.demandHeaderId = demandHeaderId;
        // Without this, the old list would keep pushing its rows into the adapter alongside the
        // new one.
        demandItems.removeObservers(this);
        demandItems = getAppModel().getAllRSDemandItemsByHeaderId(demandHeaderId);
        demandItems.observe(this, demandItemList -> adapter.setNewData(demandItemList));
        // Each item reports back; only the last, once every item went up, reloads and closes.
        getAppModel().uploadDemandItems(requestItems, getSeedProducerId(), demandHeaderId,
                isSuccess -> { if (isSuccess) disposer.add(getAppModel().loadDemandHeader(this,
                        getSeedProducerId(),
                        requestItems.get(0).year, LanguageHelper.isMyanmarLanguage
                                (getApplicationContext()) ? "mm" : "en")
                        .subscribe(loadHeaderResponse -> getAppModel()
                                        .loadRSDemandItem(this.demandHeaderId)
                                        .subscribe((aBoolean, throwable) -> finish()),
                                throwable -> {
                                    Timber.e(throwable);
                                })); });
    }

    private void uploadDemandItemsWithOnlineHeader(List<DemandItemVO> requestItems) {
        // The callback ignores isSuccess, so the reload is requested after every item report, and
        // its result and error are dropped.
        getAppModel().uploadDemandItems(requestItems, getSeedProducerId(), demandHeaderId,
                isSuccess -> disposer.add(getAppModel().loadRSDemandItem
                        (demandHeaderId)
                        .subscribe((aBoolean, throwable) -> {
                        })));

    }

    private void setUpRecyclerView() {
        adapter = new DemandDetailRecyclerAdapter(this, this);
        // The empty view is shown by the recycler view while the adapter has no rows.
        emptyViewPod.setEmptyData(R.string.no_rs_demand, this);
        rvSeedProducer.setLayoutManager(new LinearLayoutManager(this));
        rvSeedProducer.setEmptyView(emptyViewPod);
        rvSeedProducer.setAdapter(adapter);
        // Hides the add button while scrolling down and shows it again while scrolling up.
        rvSeedProducer.addOnScrollListener(getOnVerticalScrollListener());
    }

    private OnVerticalScrollListener getOnVerticalScrollListener() {
        return new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                super.onScrolledUp();
                fabAdd.show();
            }

            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                fabAdd.hide();
            }
        };
    }

    @Override
    public void onItemRowClick(DemandItemVO obj) {
        // The entry screen gets EXTRA_VIEW_ITEM for a row click, EXTRA_EDIT_LOCAL_ITEM or
        // EXTRA_EDIT_ONLINE_ITEM for an edit depending on item status, and EXTRA_ADD_ITEM from the
        // add button.
        startActivity(RSDemandEntryActivity.newIntent(this, obj, demandHeaderId, RSDemandEntryActivity.EXTRA_VIEW_ITEM));
    }

    @Override
    public void onItemRowDelete(DemandItemVO obj) {
        AlertDialogUtils.showAlertDialogWithCallBack(this, R.string.dialog_delete_message,
                R.string.dialog_ok, R.string.dialog_cancel,
                isClick -> {
                    if (!isClick) {
                        return;
                    }
                    // The new total is worked out before the delete, while the item's basket can
                    // still be read. For example, a header total of 10 with an item of 3 gives 7.
                    double totalBasket = getAppModel().getTotalBasketById(obj.demandheaderid)
                            - getAppModel().getDemandBasketByUniqueId(obj.mid);
                    int deletedRows = getAppModel().deleteRSDemandItemByUniqueId(obj.mid);

                    // The header total is written only when a row was actually removed, so a
                    // failed delete leaves the total unchanged.
                    if (deletedRows > 0) {
                        getAppModel()
                                .updateTotalBasketById(totalBasket, obj.demandheaderid);
                    }
                });
    }

    @Override
    public void onItemRowEdit(DemandItemVO obj) {
        // Status 0 marks an item that exists only on the device; any other status is treated as
        // already online.
        int type = (obj.status == 0) ? RSDemandEntryActivity.EXTRA_EDIT_LOCAL_ITEM
                : RSDemandEntryActivity.EXTRA_EDIT_ONLINE_ITEM;
        startActivity(RSDemandEntryActivity.newIntent(this, obj, demandHeaderId, type));
    }

    @OnClick(R.id.fab_add)
    public void onClickFabAdd() {
        startActivity(RSDemandEntryActivity.newIntent(this, demandHeaderId, RSDemandEntryActivity.EXTRA_ADD_ITEM));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends only the subscriptions added to the disposer; after this it rejects any new ones.
        disposer.dispose();
    }
}
