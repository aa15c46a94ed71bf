/*
 * Fills one list row with a demand record and forwards the row's taps to a listener. bind reads
 * the bound item mData and shows the delete button only when status is 0; the view button is
 * always visible. Taps on delete, on view and on the row itself each pass the current item to the
 * CallBackListener given in the constructor. Crop names from cropList are reduced to distinct
 * names and joined with the separator string.
 */
package com.rentera.seed.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.callback.CallBackListener;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.CropItem;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.utils.Utils;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import timber.log.Timber;

public class DemandViewHolder extends BaseViewHolder<DemandHeaderVO> {
    @BindView(R.id.tv_demand_year_value)
    TextView tvDemandYear;
    @BindView(R.id.tv_demand_seed_value)
    TextView tvDemandSeed;
    @BindView(R.id.tv_demand_season_value)
    TextView tvDemandSeason;
    @BindView(R.id.tv_demand_basket_value)
    TextView tvDemandBasket;
    @BindView(R.id.btn_demand_delete)
    Button btnDelete;
    @BindView(R.id.btn_demand_view)
    Button btnView;
    @BindView(R.id.tv_demand_variety_value)
    MMTextView tvDemandVarietyValue;
    @BindView(R.id.tv_crop_name_value)
    MMTextView tvCropName;
    /**
     * Set once in the constructor; every click handler below calls it with whatever item is bound
     * at tap time.
     */
    private CallBackListener<DemandHeaderVO> callBackListener;

    public DemandViewHolder(View itemView, CallBackListener<DemandHeaderVO> callBackListener) {
        super(itemView);
        this.callBackListener = callBackListener;
    }


    @OnClick(R.id.btn_demand_delete)
    void onDemandDelete() {
        callBackListener.onItemRowDelete(mData);
    }

    @OnClick(R.id.btn_demand_view)
    void onDemandView() {
        callBackListener.onItemRowClick(mData);
    }

    @Override
    public void bind(Context context) {
        // Status 0 is the only case where delete is offered. Any other status uses GONE, so the
        // hidden button also gives up its space in the layout.
        if (mData.status == 0) {
            btnView.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
            btnView.setVisibility(View.VISIBLE);
        }
        tvDemandYear.setText(Utils.getFormattedString(context, mData.year));
        tvDemandSeed.setText(Utils.getFormattedString(context, mData.seed_class));
        tvDemandSeason.setText(Utils.getFormattedString(context, mData.season));
        tvDemandBasket.setText(context.getString(R.string.formatted_floating_number, mData.totalbasket));
        tvDemandVarietyValue.setText(context.getString(R.string.formatted_string_no_colon, mData.varieties));

        String cropName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The HashSet drops repeated crop names, but its iteration order need not follow
            // cropList. This branch may therefore list crops in a different order than the
            // older-API loop below.
            Set<String> cropNameSet = new HashSet<>(mData.cropList.stream().map(cropItem -> cropItem.crop).collect(Collectors.toList()));

            // The separator and a space go only between names, e.g. {A, B} gives "A<sep> B". A
            // single crop gives just its name, and an empty cropList gives "".
            cropName = cropNameSet.stream().collect(Collectors.joining(context.getString(R.string.variety_separator) + " "));

            Timber.i(cropName);

        } else {
            // On older API levels there are no streams. A crop is skipped when the same name was
            // added before. Names after the first are preceded by the separator and a space, e.g.
            // [A, B, A] gives "A<sep> B".
            Set<String> cropNameSet = new HashSet<>();
            for (CropItem cropItem : mData.cropList) {
                if (cropNameSet.add(cropItem.crop)) {
                    cropName += (cropNameSet.size() > 1 ? context.getString(R.string.variety_separator) + " " : "") + cropItem.crop;
                }
            }
            Timber.i(cropName);


        }
        // cropName is still "" here when cropList is empty.
        tvCropName.setText(Utils.getFormattedString(context, cropName));

    }

    /**
     * A tap on the row itself is treated the same as the view button.
     */
    @Override
    public void onClick(View v) {
        callBackListener.onItemRowClick(mData);
    }
}
