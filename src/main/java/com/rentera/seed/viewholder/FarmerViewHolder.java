/*
 * Base class for row holders that must also report their selection details through getDetails.
 */
package com.rentera.seed.viewholder;

import android.view.View;

import com.rentera.seed.adapters.SelectionTrackerUtils;

public abstract class FarmerViewHolder<W> extends BaseViewHolder<W> {
    public FarmerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract SelectionTrackerUtils.Details getDetails();
}
