/*
 * Lists crops in a refreshable recycler. onCreateView binds the views, hides the search box,
 * builds the adapter and starts a load, while onViewCreated observes AppModel's crop LiveData and
 * hands each emitted list to the adapter. A load only asks AppModel.loadCrop to refresh that data,
 * so results arrive through the observer, and the load callbacks just stop the spinner and set the
 * empty text. Clearing the selection also clears the static AppModel.mCropVO, and subscriptions
 * are collected in one CompositeDisposable that is released in onDestroy.
 */
package com.rentera.seed.fragments.farmer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.adapters.CropListRecyclerAdapter;
import com.rentera.seed.adapters.SelectionTrackerUtils;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class CropListFragment extends BaseFragment {

    /**
     * Holds the load subscriptions so that onDestroy can cancel any that are still running.
     */
    private CompositeDisposable disposer = new CompositeDisposable();

    private CropListRecyclerAdapter adapter;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_view)
    SmartRecyclerView rvCrop;

    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;

    @BindView(R.id.search_variety)
    EditText searchVariety;

    public static CropListFragment newInstance() {
        return new CropListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_view, container, false);
        ButterKnife.bind(this,root);
        searchVariety.setVisibility(View.GONE);
        // The recycler view comes first, so its "Loading..." text doesn't replace the offline one.
        setUpRecyclerView(root.getContext());
        loadData(root.getContext());
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh(root.getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);

        // Observing with the view lifecycle owner stops updates once the view is destroyed;
        // adapter is already set here because onCreateView ran setUpRecyclerView.
        getAppModel().getAllCrops().observe(getViewLifecycleOwner(), crops -> {
            adapter.setNewData(crops);
        });
    }

    private void onRefresh(Context context) {
        loadData(context);
    }

    private void loadData(final Context context) {
        // Success and failure end the same way, with the no-crop text set for an empty list and
        // the spinner stopped; a failure is only logged.
        if (NetworkUtils.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(true);
            disposer.add(getAppModel().loadCrop()
                .subscribe(() -> {
                    emptyViewPod.setEmptyData(R.string.no_crop, context);
                    swipeRefreshLayout.setRefreshing(false);
                }, e -> {
                    Timber.e(e);
                    emptyViewPod.setEmptyData(R.string.no_crop, context);
                    swipeRefreshLayout.setRefreshing(false);
                }));
        } else {
            // Offline, no request is made: the empty text and a toast explain why, and the
            // spinner, which a swipe may have started, is turned off.
            emptyViewPod.setEmptyData(R.string.no_crop, context);
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setUpRecyclerView(Context context) {
        adapter = new CropListRecyclerAdapter(context);
        // Placeholder text for the empty view until a load sets the no-crop message.
        emptyViewPod.setEmptyData("Loading...");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvCrop.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        rvCrop.addItemDecoration(dividerItemDecoration);
        rvCrop.setEmptyView(emptyViewPod);
        rvCrop.setAdapter(adapter);

        // The tracker is created only after the adapter is attached to the recycler.
        SelectionTracker selectionTracker = SelectionTrackerUtils.createSelectionTracker(rvCrop);
        adapter.setSelectionTracker(selectionTracker);

        // Clear the chosen crop once nothing is selected anymore
        SelectionTrackerUtils.setObserver(selectionTracker, () -> {
            if (selectionTracker.getSelection().isEmpty()) {
                AppModel.mCropVO = null;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposer.dispose();
    }
}
