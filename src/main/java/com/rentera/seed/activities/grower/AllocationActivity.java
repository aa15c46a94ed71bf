/*
 * Lists the allocation items under one allocation header, whose id arrives in the intent. onCreate
 * observes the app model's joined items for that header and hands each emitted list to the
 * adapter. It then reloads the seed producer's allocation headers. Once that finishes, whether it
 * succeeded or not, loadData fetches the header's allocations while online and sets the title from
 * the returned year. All subscriptions go into one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.AllocationItemRecyclerAdapter;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class AllocationActivity extends BaseActivity {
    public static final String ALLOCATION_HEADER_ID = "ALLOCATION_HEADER_ID";
    private CompositeDisposable disposer = new CompositeDisposable();
    private AllocationItemRecyclerAdapter adapter;

    @BindView(R.id.tv_rs_seed_requirement_info)
    MMTextView tvSeedRequirementInfo;

    @BindView(R.id.rv_view)
    SmartRecyclerView rvView;

    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;

    /**
     * Puts the header id under the key onCreate reads back; a missing id reaches the app model as
     * null.
     */
    public static Intent newIntent(Context context, String allocationHeaderId) {
        Intent intent = new Intent(context, AllocationActivity.class);
        intent.putExtra(ALLOCATION_HEADER_ID, allocationHeaderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_item);
        ButterKnife.bind(this/*activity*/, this);
        setBackNavigation(true);
        // The adapter must exist before the observer below can deliver its first list, so this
        // call has to come first.
        setUpRecycler();
        tvSeedRequirementInfo.setText(R.string.rs_crop_allocation_information);

        String allocationHeaderId = getIntent().getStringExtra(ALLOCATION_HEADER_ID);
        // Each emission goes to setNewData, so the list tracks whatever the app model currently
        // holds for this header, even with no network.
        getAppModel().getJoinedAllocationItems(allocationHeaderId).observe(this, joinedAllocationItemVOS -> {
            adapter.setNewData(joinedAllocationItemVOS);
        });

        // The two-argument subscriber receives either the headers or the error, so a failure is
        // absorbed here without a separate error handler.
        disposer.add(getAppModel().loadAllocationHeader(getSeedProducerId())
                .subscribe((allocationHeaderVOS, throwable) -> {
                    //load data on success or failure
                    loadData(allocationHeaderId);
                }));
    }

    private void setUpRecycler() {
        adapter = new AllocationItemRecyclerAdapter(this);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        emptyViewPod.setEmptyData(R.string.no_allocation, this);
        rvView.setEmptyView(emptyViewPod);
        rvView.setAdapter(adapter);
    }

    private void loadData(String allocationHeaderId) {
        // When offline, nothing is fetched and the title stays at its default, but the locally
        // observed list is still shown.
        if (NetworkUtils.isOnline(this)) {
            disposer.add(getAppModel().
                    loadAllocations(allocationHeaderId)
                    .subscribe(
                            allocationHeaderVO -> setTitle(getString(R.string.string_format_year, allocationHeaderVO.year, getString(R.string.year))),
                            Timber::e
                    )
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the header and allocation loads, so their callbacks cannot set the
        // title after destroy.
        disposer.dispose();
    }
}
