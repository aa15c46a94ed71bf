/*
 * Binds AllocationActivity's three annotated view fields by looking up each id in a source view,
 * by default the window's decor view. Each lookup must find a view of the stated type. unbind
 * nulls the fields once and throws if called again, because target is cleared first.
 */
package com.rentera.seed.activities.grower;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.components.rvset.SmartRecyclerView;

public class AllocationActivity_ViewBinding implements Unbinder {
  private AllocationActivity target;

  public AllocationActivity_ViewBinding(AllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllocationActivity_ViewBinding(AllocationActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", SmartRecyclerView.class);
    target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewPod'", EmptyViewPod.class);
    target.tvSeedRequirementInfo = Utils.findRequiredViewAsType(source, R.id.tv_rs_seed_requirement_info, "field 'tvSeedRequirementInfo'", MMTextView.class);
  }

  @Override
  public void unbind() {
    AllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.emptyViewPod = null;
    target.tvSeedRequirementInfo = null;
  }
}
