/*
 * Connects a DemandDetailViewHolder to its row. Nine views are looked up by id and stored in the
 * holder, and the edit and delete buttons also receive debouncing listeners that call onEdit and
 * onDelete. The buttons are held twice, as typed fields in the holder and as plain views here,
 * because unbind clears the holder's fields first and still needs these references to remove the
 * listeners. Binding succeeds only if every id exists and has the expected class.
 */
package com.rentera.seed.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMTextView;

public class DemandDetailViewHolder_ViewBinding implements Unbinder {
    private DemandDetailViewHolder target;

    private View btnEditView;

    private View btnDeleteView;

    public DemandDetailViewHolder_ViewBinding(final DemandDetailViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvSeedClass = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_seed_value, "field 'tvSeedClass'", TextView.class);
        target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_crop_value, "field 'tvCrop'", TextView.class);
        target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_season_value, "field 'tvSeason'", TextView.class);
        target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_variety_value, "field 'tvVariety'", TextView.class);
        target.tvTotalBasket = Utils.findRequiredViewAsType(source, R.id.tv_demand_detail_total_basket_value, "field 'tvTotalBasket'", TextView.class);
        // findRequiredView fails when the id is missing, and castView then fails if the found view
        // is not a Button; both messages name the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_demand_detail_edit, "field 'btnEdit' and method 'onEdit'");
        target.btnEdit = Utils.castView(view, R.id.btn_demand_detail_edit, "field 'btnEdit'", Button.class);
        btnEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_demand_detail_delete, "field 'btnDelete' and method 'onDelete'");
        target.btnDelete = Utils.castView(view, R.id.btn_demand_detail_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
        // These two are bound after the buttons; each lookup is independent, so the order has no
        // effect.
        target.tvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDateValue'", MMTextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        DemandDetailViewHolder target = this.target;
        // unbind is one-shot: target is nulled right after this check, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSeedClass = null;
        target.tvCrop = null;
        target.tvSeason = null;
        target.tvVariety = null;
        target.tvTotalBasket = null;
        target.btnEdit = null;
        target.btnDelete = null;
        target.tvDateValue = null;
        target.ivStatus = null;

        // Listeners are removed after the holder's fields are nulled, which still works because
        // these references are separate from those fields.
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
