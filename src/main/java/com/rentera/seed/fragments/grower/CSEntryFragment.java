/*
 * Lists the grower's CS entries with optional from/to date filtering, opens entries for viewing or
 * editing, and deletes them while keeping per-year, season and variety balance and sale totals in
 * step. The list reaches the adapter through a MediatorLiveData. That mediator either passes
 * AppModel's live entry list straight through or substitutes the date-filtered list when both
 * dates are set. Date picks and refreshes also push filtered lists straight into it. Server loads
 * only update stored data, which flows back through the live list. startDateString, endDateString
 * and mainLiveData are shared by the click handlers, onRefresh, resetData and the mediator source.
 * onCreate also rebuilds the balance table when it is empty.
 */
package com.rentera.seed.fragments.grower;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.CSEntryActivity;
import com.rentera.seed.adapters.CSEntryRecyclerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.callback.FabCallback;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.grower.Balance;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.CustomAlertDialogBuilder;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 * Serves as its own pull-to-refresh listener and as the adapter's row callback for click, edit and
 * delete.
 */
public class CSEntryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CallBackListener<CSEntryVO> {
    @BindView(R.id.empty_view) EmptyViewPod emptyViewPod;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_cs_entry) SmartRecyclerView rvCSEntry;
    @BindView(R.id.from_date) MMTextView fromDate;
    @BindView(R.id.to_date) MMTextView toDate;
    @BindView(R.id.ll_view) LinearLayout llView;

    private CSEntryRecyclerAdapter adapter;
    private FabCallback callback;
    /**
     * Kept so the same source can later be removed from the mediator, before a new view registers
     * its own and in resetData.
     */
    private LiveData<List<CSEntryVO>> mainLiveData;
    /**
     * An empty string means that date is unset; filtering applies only when both are non-empty.
     */
    private String startDateString = "";
    private String endDateString = "";
    /**
     * Lives as long as the fragment, so it survives view recreation while its sources are swapped.
     */
    private MediatorLiveData<List<CSEntryVO>> mediatorLiveData = new MediatorLiveData<>();

    private CompositeDisposable disposer = new CompositeDisposable();

    public static CSEntryFragment newInstance(FabCallback callback) {
        CSEntryFragment fragment = new CSEntryFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadData(getContext()); //load Data from server just once for initial run
        // Observes with the fragment as lifecycle owner, not the view, because no view exists yet
        // in onCreate and the restore should run while the fragment lives.
        restoreCSBalanceAndSaleTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cs_entry, container, false);
        ButterKnife.bind(this, root);

        setUpRecyclerView();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The mediator lets the list switch between the live entry list and a one-off
        // date-filtered list; with both dates set, the live list comes through the filter. A new
        // view replaces the old view's source.
        if (mainLiveData != null) mediatorLiveData.removeSource(mainLiveData);
        mainLiveData = getAppModel().getCSEntryList();
        mediatorLiveData.addSource(mainLiveData, csEntryVOs -> {
            mediatorLiveData.setValue(isFiltering()
                    ? getDateFilteredCSEntryList(startDateString, endDateString) : csEntryVOs);
        });
        // Each emission replaces the adapter's whole data set.
        mediatorLiveData.observe(this.getViewLifecycleOwner(), csEntryVOs -> {
            adapter.setNewData(csEntryVOs);
        });
    }

    @Override
    public void onRefresh() {
        // With both dates set, the filtered list is shown at once; the live source filters the
        // data that loadData brings.
        if (isFiltering()) {
            mediatorLiveData.setValue(
                    getDateFilteredCSEntryList(startDateString, endDateString));
        }
        loadData();
    }

    @Override
    public void onItemRowClick(CSEntryVO item) {
        startActivity(CSEntryActivity.newIntent(getContext(), item, CSEntryActivity.VIEW));
    }

    @Override
    public void onItemRowDelete(CSEntryVO item) {

        // A balance row is keyed by the year of the entry date (in server time), the season id and
        // the variety id.
        final long csBalanceId = getAppModel().getCSBalanceId(
                DateUtils.getYearViaServerTime(item.entrydate), item.seasonid, item.varietyid);

        // These totals are read once, before the dialog opens, and the delete callback later works
        // from this snapshot.
        double csTotalBalance = getAppModel().getCSTotalBalanceById(csBalanceId);
        double totalSale = getAppModel().getTotalSaleById(csBalanceId);

        new CustomAlertDialogBuilder(getContext())
                .setCustomView(R.layout.alert_dialog_show_cs_balance_summary)
                .buildAlertDialog()
                .setTitle(R.string.dialog_title_cs_balance_summary)
                .setTextViewResIds(
                        R.id.tv_season_value,
                        R.id.tv_crop_value,
                        R.id.tv_variety_value,
                        R.id.tv_total_entry_value,
                        R.id.tv_total_sale_value,
                        R.id.tv_balance_value)
                .setTextViewValues(
                        item.season,
                        item.crop,
                        item.variety,
                        csTotalBalance + totalSale,
                        totalSale, csTotalBalance)
                .setOkAutoCancelButtons(dialogInterface -> {

                    // The server delete runs first, and local balance totals change only if it
                    // succeeds. On failure a snackbar appears and nothing local changes.
                    disposer.add(getAppModel().deleteLoadCSEntry(getSeedProducerId(), item.id)
                            .subscribe(
                                    () -> {
                                        // After the server delete, the entry's baskets are
                                        // subtracted. For example, 40 - 15 = 25 updates the row,
                                        // while exactly 0 with no sale recorded deletes it.
                                        double newBalance = csTotalBalance - item.totalbasket;
                                        if (newBalance == 0 && totalSale == 0) {
                                            getAppModel().deleteCSBalanceById(csBalanceId);
                                        } else {
                                            getAppModel().updateCSBalanceById(newBalance, csBalanceId);
                                        }
                                    },
                                    throwable -> Snackbar.make(llView, "Fail to delete entry.",
                                            Snackbar.LENGTH_SHORT).show()));
                    // The dialog closes straight after the delete is started, without waiting for
                    // its result.
                    dialogInterface.dismiss();
                }).show();
    }

    @Override
    public void onItemRowEdit(CSEntryVO item) {
        startActivity(CSEntryActivity.newIntent(getContext(), item, CSEntryActivity.EDIT));
    }

    @OnClick(R.id.from_date)
    void onClickFromDate() {
        // The picked date is stored in server format for the query, while the label shows day,
        // month and year.
        AlertDialogUtils.showCalendarDialog(getContext(), true, (date) -> {
            startDateString = DateUtils.getServerTimeByDate(date);
            fromDate.setText(DateUtils.getDayMonthYearByDate(date));
            // The filtered list is shown at once even with only one date set. In that case
            // isFiltering is false, so the next live-list change replaces it with the unfiltered
            // list.
            mediatorLiveData.setValue(
                    getDateFilteredCSEntryList(startDateString, endDateString));

        });
    }

    @OnClick(R.id.to_date)
    void onClickToDate() {
        AlertDialogUtils.showCalendarDialog(getContext(), false, (date) -> {
            endDateString = DateUtils.getServerTimeByDate(date);
            toDate.setText(DateUtils.getDayMonthYearByDate(date));
            mediatorLiveData.setValue(
                    getDateFilteredCSEntryList(startDateString, endDateString));
        });
    }

    /**
     * Restore CSBalance and Sale
     */
    private void restoreCSBalanceAndSaleTotal() {
        /*
         * rebuild balance and sale totals when the balance table is empty
         */
        getAppModel().getCSEntryBasketCountList().observe(this, balances -> {
            // Runs on every emission but acts only while the balance table has no rows, so the
            // rebuild happens once the table is empty and then stops.
            if (getAppModel().getCSBalanceRowCount() == 0) {
                // Inserts one balance row per grouped basket count from the entries. The sale
                // total is not set here.
                for (Balance row : balances) {
                    CSBalanceVO csBalanceVO = new CSBalanceVO();
                    csBalanceVO.cropId = row.cropid;
                    csBalanceVO.varietyId = row.varietyid;
                    csBalanceVO.seasonId = row.seasonid;
                    csBalanceVO.year = row.year;
                    csBalanceVO.totalBalance = row.totalbalance;
                    getAppModel().insertCSBalance(csBalanceVO);
                }

                // if sale data is already exist
                for (Balance row : getAppModel().getCSSaleBasketListCount()) {

                    final long csBalanceId = getAppModel().getCSBalanceId(row.year, row.seasonid, row.varietyid);

                    double totalBalance = getAppModel().getCSTotalBalanceById(csBalanceId);
                    totalBalance -= row.totalbalance;
                    double totalSale = getAppModel().getTotalSaleById(csBalanceId);
                    totalSale += row.totalbalance;

                    getAppModel().updateCSBalanceById(totalBalance, csBalanceId);
                    getAppModel().updateTotalSaleById(totalSale, csBalanceId);

                }
            }
        });
    }

    private void setUpRecyclerView() {
        // Passes this fragment as the row callback, so the adapter's click, edit and delete
        // actions land in the onItemRow methods.
        adapter = new CSEntryRecyclerAdapter(getContext(), this);
        emptyViewPod.setEmptyData(R.string.no_cs_entry, getContext());
        rvCSEntry.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCSEntry.setEmptyView(emptyViewPod);
        rvCSEntry.setAdapter(adapter);
    }

    /**
     * Clears both dates and their labels, reloads, and re-registers the live source so it passes
     * lists through unfiltered. It uses bound views and mainLiveData, so it must be called after
     * onViewCreated.
     */
    public void resetData() {
        loadData();

        toDate.setText(R.string.to_date);
        fromDate.setText(R.string.from_date);

        startDateString = "";
        endDateString = "";

        mediatorLiveData.removeSource(mainLiveData);
        // Re-adding the source lets an active mediator receive the live list's current value
        // again, so the unfiltered list shows without waiting for the load.
        mediatorLiveData.addSource(mainLiveData, csEntryVOs ->
                mediatorLiveData.setValue(isFiltering()
                        ? getDateFilteredCSEntryList(startDateString, endDateString) : csEntryVOs));


    }

    /**
     * Results are observed on the main thread because the callbacks touch the spinner and show
     * snackbars.
     */
    private void loadData() {
        if (NetworkUtils.isOnline(getContext())) {
            swipeRefreshLayout.setRefreshing(true);
            disposer.add(getAppModel().loadCSEntry(getSeedProducerId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(llView, "Updated.", Snackbar.LENGTH_SHORT).show();
                    }, throwable -> {
                        Timber.e(throwable);
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(llView, R.string.fail_to_update, Snackbar.LENGTH_SHORT).show();
                    }));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            Snackbar.make(llView, "No internet connection!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads CS entries from the server when online.
     */
    private void initLoadData(Context context) {
        if (NetworkUtils.isOnline(context)) {
            disposer.add(getAppModel()
                    .loadCSEntry(getSeedProducerId())
                    .subscribe(isCSEntryExist -> {
                    }, Timber::e));
        }
    }

    private List<CSEntryVO> getDateFilteredCSEntryList(String startDate, String endDate) {
        return getAppModel().getDateFilteredCSEntryList(startDate, endDate);
    }

    /**
     * One date alone does not count as filtering; both must be set.
     */
    private boolean isFiltering() {
        return !startDateString.isEmpty() && !endDateString.isEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending loads or deletes when the fragment goes away.
        disposer.dispose();
    }

}
