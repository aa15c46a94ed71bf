/*
 * Lists demand allocation headers in a pull-to-refresh list that can be narrowed to a date range.
 * It uses the same source-and-mediator pattern as the sale list: stored headers flow through a
 * MediatorLiveData into the adapter, and date picks write filtered lists into it directly. Each
 * new view starts a server load, and snackbars are anchored on a Button that belongs to the
 * parent. Pending loads are cleared and views unbound when the view is destroyed, and the disposer
 * itself is disposed with the fragment. Tapping a row opens AllocationActivity for that header's
 * id.
 */
package com.rentera.seed.fragments.grower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.AllocationActivity;
import com.rentera.seed.adapters.DemandAllocationRecyclerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class DemandAllocationFragment extends BaseFragment implements CallBackListener<RSAllocationHeaderVO>, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rv_demand_allocation)
    SmartRecyclerView rvView;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.from_date)
    MMTextView fromDate;
    @BindView(R.id.to_date)
    MMTextView toDate;

    /**
     * Built in setRecyclerView, which onCreateView runs before onViewCreated subscribes
     * adapter::setNewData.
     */
    private DemandAllocationRecyclerAdapter adapter;
    private Button validView;

    /**
     * Server-format range ends; empty means unset, and filtering of source changes needs both to
     * be non-empty.
     */
    private String startDateString = "";
    private String endDateString = "";

    private LiveData<List<RSAllocationHeaderVO>> mainLiveData;
    private MediatorLiveData<List<RSAllocationHeaderVO>> mediatorLiveData = new MediatorLiveData<>();

    private CompositeDisposable disposer = new CompositeDisposable();

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * validView is only used as the Snackbar anchor. It is kept in a field, not in the arguments
     * Bundle, so a system-recreated fragment takes it from its parent in onCreateView.
     */
    public static DemandAllocationFragment newInstance(Button validView) {
        DemandAllocationFragment fragment = new DemandAllocationFragment();
        fragment.validView = validView;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_demand_allocation, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A recreated fragment has no validView, so it takes the parent's button; this cast
        // requires hosting as a child of RSDemandFragment.
        if (validView == null) validView = ((RSDemandFragment) getParentFragment()).btnDemand;
        setRecyclerView();
        // Any spinner left over from the previous view is reset before the listener is attached
        // and loadData runs.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Loads on every view creation, not once per fragment, so returning to the tab syncs
        // again.
        loadData();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view replaces the old view's source.
        if (mainLiveData != null) mediatorLiveData.removeSource(mainLiveData);
        mainLiveData = getAppModel().getAllRsAllocationHeaders();
        // While attached, every change to the stored headers replaces the list shown, filtered
        // once both dates are set.
        mediatorLiveData.addSource(mainLiveData, headers -> mediatorLiveData.setValue(isFiltering()
                ? getFilteredAllocationHeaderList() : headers));
        mediatorLiveData.observe(getViewLifecycleOwner(), adapter::setNewData);
    }

    @Override
    public void onItemRowClick(RSAllocationHeaderVO item) {
        // Only the header id is passed, so the activity must look up the rest itself.
        startActivity(AllocationActivity.newIntent(getContext(), item.id));
    }

    @Override
    public void onItemRowDelete(RSAllocationHeaderVO item) {

    }

    @Override
    public void onItemRowEdit(RSAllocationHeaderVO item) {

    }

    @OnClick(R.id.from_date)
    void onClickFromDate(){
        AlertDialogUtils.showCalendarDialog(getContext(), true, date -> {
            startDateString = DateUtils.getServerTimeByDate(date);
            fromDate.setText(DateUtils.getDayMonthYearByDate(date));
            // With only a start date set, the app model still gets an empty end string.
            mediatorLiveData.setValue(getFilteredAllocationHeaderList());
        });
    }

    @OnClick(R.id.to_date)
    void onClickToDate(){
        AlertDialogUtils.showCalendarDialog(getContext(), false, date -> {
            endDateString = DateUtils.getServerTimeByDate(date);
            toDate.setText(DateUtils.getDayMonthYearByDate(date));
            // mainLiveData stays a source, so its next change replaces the list shown here
            // (filtered once both dates are set).
            mediatorLiveData.setValue(getFilteredAllocationHeaderList());
        });
    }

    @Override
    public void onRefresh() {
        if(isFiltering()){
            // With both dates set, the main source filters the headers the sync below brings.
            mediatorLiveData.setValue(getFilteredAllocationHeaderList());
        }
        loadData();
    }

    private void setRecyclerView() {
        // The adapter gets this fragment as the target for row callbacks.
        adapter = new DemandAllocationRecyclerAdapter(getContext(), this);
        emptyViewPod.setEmptyData(R.string.no_allocation, getContext());
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setEmptyView(emptyViewPod);
        rvView.setAdapter(adapter);
    }

    /**
     * Needs validView and the bound refresh layout, so it must run only while a view exists;
     * offline, it stops the spinner and reports the lack of a connection.
     */
    private void loadData() {
        if (NetworkUtils.isOnline(getContext())) {
            swipeRefreshLayout.setRefreshing(true);
            disposer.add(getAppModel().loadAllocationHeader(getSeedProducerId()).subscribe(result -> {
                swipeRefreshLayout.setRefreshing(false);
                Snackbar.make(validView, "Updated.", Snackbar.LENGTH_SHORT).show();
            }, throwable -> {
                swipeRefreshLayout.setRefreshing(false);
                Snackbar.make(validView, R.string.fail_to_update, Snackbar.LENGTH_SHORT).show();
            }));
        } else {
            swipeRefreshLayout.setRefreshing(false);
            Snackbar.make(validView, "No internet connection!", Snackbar.LENGTH_SHORT).show();
        }
    }

    // Clear all and load all data from server.
    void resetData(){
        loadData();
        toDate.setText(R.string.to_date);
        fromDate.setText(R.string.from_date);
        startDateString = "";
        endDateString = "";
        mediatorLiveData.removeSource(mainLiveData);
        mediatorLiveData.addSource(mainLiveData, headers -> mediatorLiveData.setValue(isFiltering()
                ? getFilteredAllocationHeaderList() : headers));
    }

    private boolean isFiltering(){
        // For example, a start date with an empty end date returns false, so the unfiltered
        // headers pass through.
        return  !(startDateString.isEmpty() || endDateString.isEmpty());
    }


    /**
     * Reads the range from the fields at call time, not from parameters.
     */
    private List<RSAllocationHeaderVO> getFilteredAllocationHeaderList(){
        return getAppModel().getFilteredAllocationHeaderList(startDateString, endDateString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending load uses the bound views, so it goes with them; the next view loads again.
        disposer.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the disposer for good; clear in onDestroyView only removes pending work so that
        // later views can add more.
        disposer.dispose();
    }
}
