/*
 * Hosts a two-tab page, a demand list and an allocation view, shown one at a time as a child
 * fragment in fl_rs_demand and switched by two buttons. The Demand tab is displayed first, from
 * onViewCreated. Switching tabs restyles both buttons, sets the floating action button's
 * visibility through callback and swaps the child; tapping the tab already shown resets that
 * child's data instead.
 */
package com.rentera.seed.fragments.grower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.FabCallback;
import com.rentera.seed.fragments.BaseFragment;

public class RSDemandFragment extends BaseFragment {

    @BindView(R.id.btnDOA_Allocation)
    Button btnDOA_Allocation;

    @BindView(R.id.btnDemand)
    Button btnDemand;

    @BindView(R.id.fl_rs_demand)
    FrameLayout flDemand;


    /**
     * Gets floating action button visibility changes and is passed to each DemandFragment created
     * here.
     */
    private FabCallback callback;

    /**
     * The child currently shown; resetData reaches it through this field.
     */
    private Fragment fragment;
    /**
     * Starts false, so the Demand tab's first display in onViewCreated commits a transaction
     * rather than resetting.
     */
    private boolean isDemandFragment = false;

    public static RSDemandFragment newInstance(FabCallback callback) {
        RSDemandFragment fragment = new RSDemandFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rs_demand, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page the system recreates comes without newInstance's callback: it is the home.
        if (callback == null) callback = (FabCallback) getActivity();
        // btnDemand is bound by now, because onCreateView ran ButterKnife.bind.
        displayFragment(DemandFragment.newInstance(callback, btnDemand), true);
    }

    @OnClick(R.id.btnDemand)
    void onDemandClick() {
        // callback is non-null here, since onViewCreated sets it.
        callback.setFloatingActionButtonVisible(true);

        //for button clicking effect
        btnDemand.setTextColor(getResources().getColor(R.color.primary_text));
        btnDemand.setBackgroundResource(R.drawable.bg_active_round_border_button);
        btnDOA_Allocation.setBackgroundResource(R.drawable.bg_inactive_round_border_button);
        btnDOA_Allocation.setTextColor(getResources().getColor(R.color.secondary_text));

        // If Demand is already shown, this new instance is discarded and the current list resets
        // to all years.
        displayFragment(DemandFragment.newInstance(callback, btnDemand), true);
    }

    @OnClick(R.id.btnDOA_Allocation)
    void onDOA_AllocationClick() {
        callback.setFloatingActionButtonVisible(false);

        //for button clicking effect
        btnDOA_Allocation.setBackgroundResource(R.drawable.bg_active_round_border_button);
        btnDOA_Allocation.setTextColor(getResources().getColor(R.color.primary_text));
        btnDemand.setBackgroundResource(R.drawable.bg_inactive_round_border_button);
        btnDemand.setTextColor(getResources().getColor(R.color.secondary_text));

        // The allocation child also receives btnDemand, not its own button.
        displayFragment(DemandAllocationFragment.newInstance(btnDemand), false);
    }

    /**
     * A transaction happens only when the tab kind changes. Tapping the active tab discards
     * presentFragment and resets the current child instead. Nothing happens without an activity.
     * The replace goes through this fragment's child manager, as fl_rs_demand is in its view.
     */
    private void displayFragment(Fragment presentFragment, boolean isDemandfragment) {
        if (getActivity() != null) {
            // Example: with Demand shown, tapping Allocation passes false, the flags differ and
            // the child is replaced; tapping Allocation again passes false, they match, and only
            // resetData runs.
            if (this.isDemandFragment != isDemandfragment) {
                fragment = presentFragment;
                this.isDemandFragment = isDemandfragment;
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_rs_demand, presentFragment)
                        .commit();
            } else resetData();
        }
    }

    public void resetData() {
        // Dispatches by runtime type; with no child yet, fragment is null and nothing happens.
        if (fragment instanceof DemandFragment)
            ((DemandFragment) fragment).resetData();
        else if (fragment instanceof DemandAllocationFragment)
            ((DemandAllocationFragment) fragment).resetData();
    }
}
