/*
 * Shows a grower's demand headers in a list filtered by a year chosen in a spinner, and lets the
 * user refresh, open or delete them. Headers reach the adapter from the app model's LiveData,
 * filtered against selectedYear in showFilteredHeaders. A year pick or a pull calls loadData,
 * which asks the model to load from the server when online, or fills the adapter from the local
 * list when offline. The parent page supplies the Snackbar anchor and can reset the filter through
 * resetData.
 */
package com.rentera.seed.fragments.grower;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.DemandDetailActivity;
import com.rentera.seed.adapters.DemandRecyclerAdapter;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.callback.FabCallback;
import com.rentera.seed.callback.OnVerticalScrollListener;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.LanguageHelper;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DemandFragment extends BaseFragment implements CallBackListener<DemandHeaderVO>,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_rs_demand)
    SmartRecyclerView rvRsDemand;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.sp_year)
    Spinner spinnerYear;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Handed to the recycler's vertical scroll listener, so it must be set before
     * setUpRecyclerView runs.
     */
    private FabCallback callback;
    /**
     * Anchor for every Snackbar shown here; it belongs to the parent page, not to this layout.
     */
    private Button validView;

    /**
     * Built in setUpRecyclerView during onCreateView, so it exists before onViewCreated starts
     * observing headers.
     */
    private DemandRecyclerAdapter adapter;


    /**
     * Built once per instance, not per view; once onDestroy disposes it, any later add is disposed
     * at once.
     */
    private CompositeDisposable mDisposer;
    /**
     * "All Years" is a sentinel. It must match the spinner's first entry, the check in
     * showFilteredHeaders and the value passed in resetData.
     */
    private String selectedYear = "All Years";

    /**
     * callback and validView are stored in fields, not in arguments, so only instances built here
     * have them; one the system recreates takes them from its parent in onCreateView.
     */
    public static DemandFragment newInstance(FabCallback callback, Button validView) {
        DemandFragment fragment = new DemandFragment();
        fragment.callback = callback;
        fragment.validView = validView;
        return fragment;
    }

    public DemandFragment() {
        mDisposer = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_demand, container, false);
        ButterKnife.bind(this, rootView);
        // A recreated instance has no validView, so it borrows the parent's btnDemand; the cast
        // needs the parent fragment to be an RSDemandFragment.
        if (validView == null) validView = ((RSDemandFragment) getParentFragment()).btnDemand;
        // The activity must implement FabCallback.
        if (callback == null) callback = (FabCallback) getActivity();
        setUpRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prepareYearSpinner(view.getContext());

        // Observation follows the view lifecycle, and each emission is filtered with whatever year
        // is selected at that moment.
        getAppModel().getAllRSDemandHeaders()
                .observe(getViewLifecycleOwner(), this::showFilteredHeaders);
    }

    /**
     * With "All Years" the emitted list is passed on as is; otherwise only headers whose year
     * string equals selectedYear are kept, e.g. "2021" selected and years "2020", "2021", "2021"
     * leave two rows. On that path each header's year and cropList must be non-null, since both
     * are dereferenced.
     */
    private void showFilteredHeaders(List<DemandHeaderVO> demandHeaders) {
        List<DemandHeaderVO> filteredDemandHeaderList = new ArrayList<>();
        if (selectedYear.equals("All Years")) {
            filteredDemandHeaderList = demandHeaders;
        } else {
            Timber.d("=======");
            for (DemandHeaderVO demandHeader : demandHeaders) {
                Timber.d("Crop List " + demandHeader.cropList.size());
                Timber.d("Varieties " + demandHeader.varieties);
                if (demandHeader.year.equals(selectedYear)) {
                    filteredDemandHeaderList.add(demandHeader);
                }
            }
        }
        adapter.setNewData(filteredDemandHeaderList);
    }

    @Override
    public void onItemRowEdit(DemandHeaderVO data) {
    }

    @Override
    public void onItemRowDelete(DemandHeaderVO data) {
        // Deletion runs only when the dialog's callback reports true.
        AlertDialogUtils.showAlertDialogWithCallBack(
                getContext(),
                R.string.dialog_delete_message,
                R.string.dialog_ok,
                R.string.dialog_cancel, isDelete -> {
                    if (isDelete) {
                        // The header's items go first, keyed by the same header id, then the
                        // header itself.
                        getAppModel().deleteRSDemandItemByDemandHeaderId(data.id);
                        // The toast shows only if at least one header row was removed.
                        if (getAppModel().deleteRSDemandHeaderById(data.id) > 0)
                            Toast.makeText(getContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemRowClick(DemandHeaderVO data) {
        startActivity(DemandDetailActivity.newIntent(
                getContext(),
                data.id,
                data.seed_class,
                data.season,
                data.year));
    }

    @Override
    public void onRefresh() {
        loadData(selectedYear);
    }

    private void prepareYearSpinner(Context context) {
        // The returned list must be mutable, because the sentinel is inserted at index 0 and every
        // year shifts up one position.
        List<String> yearList = DateUtils.getPreviousYearsFromNow(10);
        yearList.add(0, "All Years");
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYear.setAdapter(yearAdapter);
        // The listener holds the same list the adapter shows, so a spinner position maps straight
        // to its label.
        spinnerYear.setOnItemSelectedListener(getSelectListener(yearList));
    }

    private SpinnerAdapter.SpinnerItemSelectListener getSelectListener(List<String> list) {
        return new SpinnerAdapter.SpinnerItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                super.onItemSelected(adapterView, view, i, l);
                // Position 0 gives "All Years"; position 1 gives the first year DateUtils
                // returned.
                selectedYear = list.get(i);
                loadData(selectedYear);
            }
        };
    }

    private void setUpRecyclerView() {
        adapter = new DemandRecyclerAdapter(getContext(), this);
        rvRsDemand.addOnScrollListener(OnVerticalScrollListener.getOnVerticalScrollListener(callback));
        emptyViewPod.setEmptyData(R.string.no_rs_demand, getContext());
        rvRsDemand.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRsDemand.setEmptyView(emptyViewPod);
        rvRsDemand.setAdapter(adapter);
    }

    /**
     * Online, asks the model to load headers for year in the app language ("mm" for Myanmar,
     * otherwise "en") and reports the outcome by Snackbar; offline, it skips showFilteredHeaders
     * and puts the model's local list for year into the adapter directly. The refresh indicator
     * ends off either way.
     */
    private void loadData(String year) {
        if (NetworkUtils.isOnline(getContext())) {
            swipeRefreshLayout.setRefreshing(true);
            // Kept in mDisposer so onDestroy can dispose it while pending.
            mDisposer.add(getAppModel().loadDemandHeader(getContext(),
                    getSeedProducerId(),
                    year,
                    LanguageHelper.isMyanmarLanguage(getContext()) ? "mm" : "en")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        // Observed on the main thread, which these view calls need.
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(validView, "Updated.", Snackbar.LENGTH_SHORT).show();
                    }, throwable -> {
                        swipeRefreshLayout.setRefreshing(false);
                        Timber.e(throwable);
                        Snackbar.make(validView, R.string.fail_to_update, Snackbar.LENGTH_SHORT).show();
                    }));

        } else {
            adapter.setNewData(getAppModel().getRSDemandHeaderList(year));
            swipeRefreshLayout.setRefreshing(false);
            Snackbar.make(validView, "No internet connection!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The parent page calls this when its active tab is tapped again; selectedYear changes only if
     * the spinner listener fires.
     */
    void resetData() {
        spinnerYear.setSelection(0);
        loadData("All Years");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposer.dispose();
    }
}
