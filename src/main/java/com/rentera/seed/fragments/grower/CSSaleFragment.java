/*
 * Shows a seed producer's CS sale records in a pull-to-refresh list that can be narrowed to a date
 * range. The stored sale list from the app model feeds a MediatorLiveData, and the adapter renders
 * whatever the mediator holds. Date picks and refreshes also write filtered lists straight into
 * that mediator. Network loads only drive the spinner and snackbars, so the list changes only
 * through the mediator. Row clicks open CSSaleActivity, and row deletes call the server and then
 * adjust locally stored balance totals. All subscriptions live in one CompositeDisposable, which
 * is disposed when the fragment is destroyed.
 */
package com.rentera.seed.fragments.grower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.CSSaleActivity;
import com.rentera.seed.adapters.CSSaleRecyclerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.callback.FabCallback;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 * Receives row view, edit and delete callbacks from the adapter and pull-to-refresh events from
 * the layout.
 */
public class CSSaleFragment extends BaseFragment implements CallBackListener<CSSaleVO>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_view)
    SmartRecyclerView rvView;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.from_date)
    MMTextView fromDate;
    @BindView(R.id.to_date)
    MMTextView toDate;

    /**
     * Set only by newInstance and kept in a field rather than in the arguments Bundle.
     */
    private FabCallback callback;
    private CSSaleRecyclerAdapter adapter;

    /**
     * Server-format date strings written by the date pickers; an empty string means that end of
     * the range is not chosen, and isFiltering needs both to be non-empty.
     */
    private String startDateString = "";
    private String endDateString = "";

    /**
     * The app model's stored sale list; each new view replaces it in onViewCreated and resetData.
     */
    private LiveData<List<CSSaleVO>> mainLiveData;
    /**
     * Created with the fragment, so it outlives any one view; observers are tied to the view
     * lifecycle, so each view's observer goes away with that view.
     */
    private MediatorLiveData<List<CSSaleVO>> mediatorLiveData= new MediatorLiveData<>();

    private CompositeDisposable disposer = new CompositeDisposable();

    public static CSSaleFragment newInstance(FabCallback callback) {
        CSSaleFragment fragment = new CSSaleFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a fetch before any view exists, so it cannot touch the spinner or snackbar; see
        // initLoadData.
        initLoadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cs_sale, container, false);
        ButterKnife.bind(this, rootView);
        // Must run before onViewCreated, whose observer passes adapter::setNewData and needs the
        // adapter built here.
        setUpRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view replaces the old view's source.
        if (mainLiveData != null) mediatorLiveData.removeSource(mainLiveData);
        mainLiveData = getAppModel().getCSSaleList();
        // While this source is attached, every change to the stored list replaces whatever the
        // mediator shows; with both dates set, it comes through the filter.
        mediatorLiveData.addSource(mainLiveData, csSaleVOs -> mediatorLiveData.setValue(isFiltering()
                ? getDateFilteredSaleList(startDateString, endDateString) : csSaleVOs));
        // Using the view lifecycle owner keeps observers from stacking when the view is rebuilt
        // while the fragment stays alive.
        mediatorLiveData.observe(getViewLifecycleOwner(), adapter::setNewData);
    }

    @Override
    public void onItemRowClick(CSSaleVO item) {
        startActivity(CSSaleActivity.newIntent(getContext(),item, CSSaleActivity.VIEW));
    }

    @Override
    public void onItemRowDelete(CSSaleVO vo) {
        // Nothing is sent unless the user confirms the dialog; cancel returns early.
        AlertDialogUtils.showAlertDialogWithCallBack(getContext(), R.string.dialog_delete_message, R.string.dialog_ok, R.string.dialog_cancel, success -> {
            if (!success) return;
            disposer.add(getAppModel().deleteLoadCSSale(getSeedProducerId(), vo.id)
                    .subscribe(() -> {
                        // The balance row is found by the sale date's year, season and variety. A
                        // deleted sale of 5 baskets moves a balance of 20 to 25 and a total sale
                        // of 30 to 25.
                        long id = getAppModel().getCSBalanceId(DateUtils.getYearViaServerTime(vo.saledate), vo.seasonid, vo.varietyid);
                        double currentBalance = getAppModel().getCSTotalBalanceById(id);
                        getAppModel().updateCSBalanceById(currentBalance + vo.salebasket, id);
                        double currentSale = getAppModel().getTotalSaleById(id);
                        getAppModel().updateTotalSaleById(currentSale - vo.salebasket, id);
                        Timber.i("%s  %s", getAppModel().getTotalSaleById(id), getAppModel().getVarietyById(vo.varietyid).variety);
                        Timber.i("Total Balance %s", getAppModel().getCSTotalBalanceById(id));
                        Toast.makeText(getContext(), "Delete successful", Toast.LENGTH_SHORT).show();
                    }, throwable -> {
                        // Local balances are left unchanged when the server delete fails.
                        Snackbar.make(llView, "Fail to delete sale", Snackbar.LENGTH_SHORT).show();
                    }));
        });
    }

    @Override
    public void onItemRowEdit(CSSaleVO vo) {
        startActivity(CSSaleActivity.newIntent(getContext(),vo, CSSaleActivity.EDIT));
    }

    @OnClick(R.id.from_date)
    void onClickFromDate() {
        AlertDialogUtils.showCalendarDialog(getContext(), true, date -> {
            // The server-format string drives filtering, and the day-month-year text is only for
            // display.
            startDateString = DateUtils.getServerTimeByDate(date);
            fromDate.setText(DateUtils.getDayMonthYearByDate(date));
            // The filter is applied on every pick, even when only one date is set. mainLiveData
            // stays a source, so its next change replaces the list (filtered once both are set).
            mediatorLiveData.setValue(getDateFilteredSaleList(startDateString, endDateString));
        });
    }

    @OnClick(R.id.to_date)
    void onClickToDate() {
        AlertDialogUtils.showCalendarDialog(getContext(), false, date -> {
            endDateString = DateUtils.getServerTimeByDate(date);
            toDate.setText(DateUtils.getDayMonthYearByDate(date));
            mediatorLiveData.setValue(getDateFilteredSaleList(startDateString, endDateString));
        });
    }

    @Override
    public void onRefresh() {
        // With both dates set, the main source filters the data the sync below brings. With one
        // or no date set, the refreshed full list is shown.
        if(isFiltering()){
            mediatorLiveData.setValue(getDateFilteredSaleList(startDateString, endDateString));
        }
        loadData();
    }

    /**
     * Callbacks are moved to the main thread because they update the spinner and show snackbars;
     * offline, it just stops the spinner and reports the lack of a connection.
     */
    private void loadData() {
        if (NetworkUtils.isOnline(getContext())) {
            swipeRefreshLayout.setRefreshing(true);
            disposer.add(getAppModel().loadCSSale(getSeedProducerId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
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
     * Silent counterpart of loadData: no spinner or snackbar, errors are only logged, and nothing
     * happens offline.
     */
    private void initLoadData(){
        if (NetworkUtils.isOnline(getContext())) {
            disposer.add(getAppModel().loadCSSale(getSeedProducerId())
                    .subscribe(success -> {},
                            Timber::e));
        }
    }

    // Clear all and load all data from server.
    public void resetData(){
        // The load is asynchronous, so the reset below runs before it finishes.
        loadData();
        toDate.setText(R.string.to_date);
        fromDate.setText(R.string.from_date);
        startDateString = "";
        endDateString = "";
        // Re-adding the source makes the mediator take the source's current value while observed,
        // so the full list replaces any filtered one at once.
        mediatorLiveData.removeSource(mainLiveData);
        mediatorLiveData.addSource(mainLiveData, csSaleVOs -> mediatorLiveData.setValue(isFiltering()
                ? getDateFilteredSaleList(startDateString, endDateString) : csSaleVOs));
    }

    private void setUpRecyclerView() {
        // The adapter gets this fragment for row callbacks and the app model for its own lookups.
        adapter = new CSSaleRecyclerAdapter(getContext(), this, getAppModel());
        emptyViewPod.setEmptyData(R.string.no_cs_sale, getContext());
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setEmptyView(emptyViewPod);
        rvView.setAdapter(adapter);
    }

    /**
     * Filtering is done by the app model on the two server-format strings, not on the list held in
     * memory.
     */
    private List<CSSaleVO> getDateFilteredSaleList(String startDate, String endDate){
        return getAppModel().getDateFilteredCSSaleList(startDate, endDate);
    }

    private boolean isFiltering(){
        // True only when both ends are set. With only a start date, for example, source changes
        // show the full list.
        return  !(startDateString.isEmpty() || endDateString.isEmpty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the CompositeDisposable also disposes anything added later, such as a
        // delete confirmed at that point.
        disposer.dispose();
    }
}
