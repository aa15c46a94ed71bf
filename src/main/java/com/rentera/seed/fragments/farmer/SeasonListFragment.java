/*
 * Shows the season list in a SmartRecyclerView with pull to refresh. loadSeason fetches the data,
 * and getSeasonList delivers it to the adapter through a LiveData observer tied to the view
 * lifecycle. A selection tracker clears AppModel.mSeason whenever the selection becomes empty.
 * Every subscription goes into one CompositeDisposable that is disposed in onDestroy.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.adapters.SeasonListRecyclerAdapter;
import com.rentera.seed.adapters.SelectionTrackerUtils;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class SeasonListFragment extends BaseFragment {
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.rv_view)
  SmartRecyclerView rvView;

  @BindView(R.id.empty_view)
  EmptyViewPod emptyViewPod;

  @BindView(R.id.search_variety)
  EditText searchVariety;

  private SeasonListRecyclerAdapter adapter;
  private CompositeDisposable disposer = new CompositeDisposable();

  public static SeasonListFragment newInstance() {
    return new SeasonListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_view, container, false);
    ButterKnife.bind(this, v);

    // The shared fragment_view layout has a search box that this list does not use.
    searchVariety.setVisibility(View.GONE);

    // loadData does not use the adapter, so calling it before setUpRecyclerView creates the
    // adapter is fine.
    loadData(v.getContext());

    setUpRecyclerView(v.getContext());

    // Each pull runs loadData again, adding one more subscription to disposer.
    swipeRefreshLayout.setOnRefreshListener(() -> loadData(v.getContext()));
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getAppModel().getSeasonList()
            .observe(getViewLifecycleOwner(), list -> adapter.setNewData(list));
  }

  private void loadData(Context context) {
    // When offline, the spinner is cleared and the list keeps whatever data it already shows.
    if (NetworkUtils.isOnline(context)) {
      swipeRefreshLayout.setRefreshing(true);

      // The spinner is cleared when the load completes or fails; a failure leaves the no_season
      // text of an empty list.
      disposer.add(getAppModel().loadSeason()
              .subscribe(() -> swipeRefreshLayout.setRefreshing(false), e -> {
                Timber.e(e);
                swipeRefreshLayout.setRefreshing(false);
              }));
    } else {
      Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  private void setUpRecyclerView(Context context) {
    adapter = new SeasonListRecyclerAdapter(context);

    LinearLayoutManager manager = new LinearLayoutManager(context);
    rvView.setLayoutManager(manager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, manager.getOrientation());
    rvView.addItemDecoration(dividerItemDecoration);

    // The no_season text appears whenever the adapter holds no rows.
    emptyViewPod.setEmptyData(R.string.no_season, context);
    rvView.setEmptyView(emptyViewPod);

    rvView.setAdapter(adapter);

    SelectionTracker tracker = SelectionTrackerUtils.createSelectionTracker(rvView);
    // Only the empty case is handled here: clearing the last selection sets AppModel.mSeason to
    // null.
    SelectionTrackerUtils.setObserver(tracker, () -> {
      if (tracker.getSelection().isEmpty()) {
        AppModel.mSeason = null;
      }
    });

    adapter.setSelectionTracker(tracker);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Disposing here cancels any load still running when the fragment is destroyed.
    disposer.dispose();
  }

}
