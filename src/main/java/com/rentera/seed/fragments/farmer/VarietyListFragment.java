/*
 * Shows a searchable, pull-to-refresh list of the varieties for the crop held in AppModel.mCropVO,
 * with row selection. onCreateView binds the views, reads the crop id once, starts a server load
 * and builds the adapter. onViewCreated then observes the stored variety list for that id, so
 * loaded rows reach the adapter through LiveData rather than through the load callback. Typing in
 * the search box and that observer both replace the adapter's whole data set, so whichever fires
 * last wins.
 */
package com.rentera.seed.fragments.farmer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.adapters.SelectionTrackerUtils;
import com.rentera.seed.adapters.VarietyListRecyclerAdapter;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

public class VarietyListFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_view)
    SmartRecyclerView rvView;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.search_variety)
    EditText searchVariety;

    private CompositeDisposable disposer = new CompositeDisposable();
    private VarietyListRecyclerAdapter adapter;
    private String cropId = "";

    public static VarietyListFragment newInstance() {
        return new VarietyListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view, container, false);
        ButterKnife.bind(this, view);

        // With no crop chosen the id falls back to "", and that value is passed unchanged to the
        // load, the observer and every search.
        cropId = AppModel.mCropVO == null ? "" : AppModel.mCropVO.id;
        loadData(view.getContext(), cropId);
        setUpRecyclerView(view.getContext());
        searchVariety.addTextChangedListener(this);

        // The refresh reuses the cropId captured when the view was made, so a crop chosen later in
        // AppModel is not seen until the view is recreated.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(view.getContext(), cropId);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to the view lifecycle and relies on adapter, which
        // setUpRecyclerView has already created in onCreateView.
        getAppModel().getVarietyListByCropId(cropId).observe(this.getViewLifecycleOwner(), varietyList -> {
            adapter.setNewData(varietyList);
        });
    }

    private void setUpRecyclerView(Context context) {
        adapter = new VarietyListRecyclerAdapter(context);

        //recycler view layout manager and item decoration.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rvView.setLayoutManager(llm);
        DividerItemDecoration did = new DividerItemDecoration(context, llm.getOrientation());
        rvView.addItemDecoration(did);

        //recycler view empty view
        emptyViewPod.setEmptyData("Loading...");
        rvView.setEmptyView(emptyViewPod);
        rvView.setAdapter(adapter);

        SelectionTracker selectionTracker = SelectionTrackerUtils.createSelectionTracker(rvView);
        adapter.setSelectionTracker(selectionTracker);

        // Only clears AppModel.mVarietyVO when the last selected row is deselected; nothing here
        // sets it when a row is selected.
        SelectionTrackerUtils.setObserver(selectionTracker, () -> {
            if (selectionTracker.getSelection().isEmpty()) {
                AppModel.mVarietyVO = null;
            }
        });
    }

    /**
     * Success and failure end the same way: the empty view text switches from "Loading..." to the
     * no-variety string and the spinner stops. Offline, only a toast is shown, and the empty text
     * stays as it was.
     */
    private void loadData(Context context, String cropId){
        if (NetworkUtils.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(true);
            disposer.add(getAppModel().loadVariety(cropId).subscribe(() -> {
                emptyViewPod.setEmptyData(R.string.no_variety,context);
                swipeRefreshLayout.setRefreshing(false);
            }, e->{
                emptyViewPod.setEmptyData(R.string.no_variety, context);
                swipeRefreshLayout.setRefreshing(false);
            }));
        } else {
            Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any load still running; anything added to a disposed
        // CompositeDisposable is disposed at once.
        disposer.dispose();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke runs a search that returns a list directly and hands it to the adapter.
        // This overrides the observed list until the stored data changes again.
        adapter.setNewData(getAppModel().searchVarietyListByCropId(cropId, s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
