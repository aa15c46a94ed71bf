/*
 * Looks up the activity's views by id, stores them in its fields and sends clicks on the add
 * button to onClickFabAdd. unbind reverses this by clearing those fields and the click listener,
 * and it may run only once per binding.
 */
package com.rentera.seed.activities.grower;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class DemandDetailActivity_ViewBinding implements Unbinder {
    private DemandDetailActivity target;

    private View fabAddView;

    /**
     * Uses the window's decor view as the root, so every bound id must be inside the activity's
     * content.
     */
    public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DemandDetailActivity_ViewBinding(final DemandDetailActivity target,
                                            View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has the wrong type. The quoted
        // text names the field in that error.
        target.rvSeedProducer = Utils.findRequiredViewAsType(source, R.id.rv_seed_producer, "field" +
                " 'rvSeedProducer'", SmartRecyclerView.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field " +
                "'emptyViewPod'", EmptyViewPod.class);
        target.tvRsDemandSeasonYear = Utils.findRequiredViewAsType(source, R.id
                .tv_rs_demand_season_year, "field 'tvRsDemandSeasonYear'", MMTextView.class);
        // The add button is found once and serves both as the fabAdd field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClickFabAdd'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton
                .class);
        fabAddView = view;
        // The debouncing listener drops a click that follows too closely after another, so a
        // double tap opens the entry screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFabAdd();
            }
        });
    }

    @Override
    public void unbind() {
        DemandDetailActivity target = this.target;
        // A second unbind fails fast, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSeedProducer = null;
        target.emptyViewPod = null;
        target.tvRsDemandSeasonYear = null;
        target.fabAdd = null;

        // Clears the listener so that the button no longer holds the activity through the click
        // handler.
        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
