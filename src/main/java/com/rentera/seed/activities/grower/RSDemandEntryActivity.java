/*
 * Lets a seed producer record a crop demand item (village tract, village, crop, variety, planned
 * acres, basket quantity) under a demand header, and in add-header mode first choose the header's
 * seed class, season and year. newIntent builds the launch intent, and onCreate reads its extras
 * to pick the mode, prefills the location from the producer record, then either shows the grower
 * details or switches to the crop section. The click handlers fill the selection fields, which
 * validate checks and insert turns into header and item records while adjusting the header's
 * basket total. In add-header mode the Next dialog must run before save, because insert reads back
 * the header values that dialog stores in SeedPreferences.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.components.mmfont.views.MMAutoCompleteTextView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;
import com.rentera.seed.data.vos.grower.DemandItemVO;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.CustomAlertDialogBuilder;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.FontConvertUtils;
import com.rentera.seed.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class RSDemandEntryActivity extends BaseActivity {

    private static final String EXTRA_DEMAND_HEADER_ID = "demand_header_id";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DEMAND_ITEM = "demand_item";
    /**
     * Mode values sent as EXTRA_TYPE. VIEW_ITEM makes the form read-only. ADD_HEADER shows the
     * grower block and also inserts a header on save. EDIT_ONLINE_ITEM sends the edit through
     * updateLoadDemandItem. ADD_ITEM, EDIT_LOCAL_ITEM and ADD_HEADER insert the item locally.
     */
    public static final int EXTRA_ADD_ITEM = 0;
    public static final int EXTRA_EDIT_LOCAL_ITEM = 1;
    public static final int EXTRA_VIEW_ITEM = 2;
    public static final int EXTRA_ADD_HEADER = 3;
    public static final int EXTRA_EDIT_ONLINE_ITEM = 4;

    /**
     * Set by both newIntent overloads, then replaced in onCreate by the intent that launched the
     * activity.
     */
    private static Intent intent;

    /**
     * Launch intent without an item, so rsDemandItem stays null and bindDemandItem is skipped.
     */
    public static Intent newIntent(Context context, String demandHeaderId, int type) {
        intent = new Intent(context, RSDemandEntryActivity.class);
        intent.putExtra(EXTRA_DEMAND_HEADER_ID, demandHeaderId);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    /**
     * Launch intent carrying an existing item as a Serializable extra, which matches the
     * getSerializableExtra cast in onCreate.
     */
    public static Intent newIntent(Context context, DemandItemVO demandItemVO, String demandHeaderId, int type) {
        intent = new Intent(context, RSDemandEntryActivity.class);
        intent.putExtra(EXTRA_DEMAND_ITEM, demandItemVO);
        intent.putExtra(EXTRA_DEMAND_HEADER_ID, demandHeaderId);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @BindView(R.id.et_name)
    MMAutoCompleteTextView etName;

    @BindView(R.id.et_org_type)
    MMAutoCompleteTextView etOrgType;

    @BindView(R.id.et_org_name)
    MMAutoCompleteTextView etOrgName;

    @BindView(R.id.et_phone)
    MMAutoCompleteTextView etPhone;

    @BindView(R.id.et_address)
    MMAutoCompleteTextView etAddress;

    @BindView(R.id.et_city)
    MMAutoCompleteTextView etCity;

    @BindView(R.id.et_township)
    MMAutoCompleteTextView etTownship;

    @BindView(R.id.tv_village_tract)
    MMTextView tvVillageTract;

    @BindView(R.id.tv_village)
    MMTextView tvVillage;

    @BindView(R.id.tv_crop)
    MMTextView tvCrop;

    @BindView(R.id.tv_variety)
    MMTextView tvVariety;

    @BindView(R.id.et_plan_acres)
    MMAutoCompleteTextView etPlanAcres;

    @BindView(R.id.et_total_basket_qty)
    MMAutoCompleteTextView etTotalBasketQty;

    @BindView(R.id.ll_grower)
    LinearLayout llGrower;

    @BindView(R.id.demand_info_title)
    MMTextView demandInfoTitle;

    @BindView(R.id.ll_crop)
    LinearLayout llCrop;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Current selections; validate and insert read them. Picking a crop clears variety, and
     * picking a village tract clears village, because the second list depends on the first.
     */
    private SpinnerAdapter.SpinnerItem villageTract, village, crop, variety;

    private int type;

    private String demandHeaderId = null;

    /**
     * Item being edited or viewed, or null when adding.
     */
    private DemandItemVO rsDemandItem = null;

    /**
     * Holds the online-update subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposer = new CompositeDisposable();


    /**
     * Calls loadNecessaryData every time the activity becomes visible, not only on creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadNecessaryData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsdemand_entry);
        ButterKnife.bind(RSDemandEntryActivity.this, RSDemandEntryActivity.this);
        setTitle(R.string.rs_demand_entry);
        setBackNavigation(true);

        intent = getIntent();
        demandHeaderId = intent.getStringExtra(EXTRA_DEMAND_HEADER_ID);
        rsDemandItem = (DemandItemVO) intent.getSerializableExtra(EXTRA_DEMAND_ITEM);
        // Defaults to -1 when the extra is missing; -1 matches none of the mode constants.
        type = intent.getIntExtra(EXTRA_TYPE, -1);

        // The location starts from the producer's own village tract and village, so both already
        // hold a selection before any click; bindDemandItem may replace them.
        SeedProducerVO seedProducerVO = getAppModel().getSeedProducerById(getSeedProducerId());
        Timber.i("seed producer %s village tract id %s village id %s", seedProducerVO.id, seedProducerVO.villagetractid, seedProducerVO.villageid);
        Timber.i("township id %s", seedProducerVO.townshipid);
        addVillageTract(seedProducerVO.villagetractid);
        addVillage(seedProducerVO.villageid);

        // Only add-header mode shows the grower block. Every other mode goes straight to the crop
        // section and binds the passed item if there is one.
        if (type == EXTRA_ADD_HEADER) {
            bindSeedGrower(seedProducerVO);
        } else {
            llGrower.setVisibility(View.GONE);
            llCrop.setVisibility(View.VISIBLE);

            if (rsDemandItem != null) {
                bindDemandItem();
            }
        }
    }

    @OnClick(R.id.tv_crop)
    void onCropClick() {
        AlertDialogUtils.showDialogSpinner(this, getSpinnerAdapter(getAppModel().getCropList()), (item, dialog) -> {
            tvCrop.setText(item.getItemName());
            crop = item;
            tvVariety.setText(R.string.choose_variety_text);
            variety = null;
            dialog.dismiss();
        });
    }

    @OnClick(R.id.tv_variety)
    void onVarietyClick() {
        if (Utils.isNothingSelected(crop)) {
            Toast.makeText(this, FontConvertUtils.convert(R.string.choose_crop_text, this), Toast.LENGTH_SHORT).show();
            return;
        }
        // Varieties are listed by the chosen crop's id, which is why a crop must be picked first.
        AlertDialogUtils.showDialogSpinner(this, getSpinnerAdapter(getAppModel().getVarietiesForSpinner(crop.getItemId())), (item, dialog) -> {
            tvVariety.setText(item.getItemName());
            variety = item;
            dialog.dismiss();
        });
    }

    @OnClick(R.id.tv_village_tract)
    void onVillageTractClick() {
        AlertDialogUtils.showDialogSpinner(this, getSpinnerAdapter(getAppModel().getVillageTractList()), (item, dialog) -> {
            tvVillageTract.setText(item.getItemName());
            villageTract = item;
            tvVillage.setText(R.string.choose_village_text);
            village = null;
            // Village is reset because it belonged to the previous tract; loadVillage is then
            // called with the new tract id.
            getAppModel().loadVillage(this, villageTract.getItemId());
            dialog.dismiss();
        });
    }

    @OnClick(R.id.tv_village)
    void onVillageClick() {
        if (Utils.isNothingSelected(villageTract)) {
            Toast.makeText(this, FontConvertUtils.convert(R.string.choose_village_tract_text, this), Toast.LENGTH_SHORT).show();
            return;
        }
        // Logs how many villages the chosen tract has before the same list is shown.
        Timber.i("selected village %d", getAppModel().getVillageList(villageTract.getItemId()).size());
        AlertDialogUtils.showDialogSpinner(this, getSpinnerAdapter(getAppModel().getVillageList(villageTract.getItemId())), (item, dialog) -> {
            tvVillage.setText(item.getItemName());
            village = item;
            dialog.dismiss();
        });
    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        // The dialog binds seed class, season and year spinners in that order, so items index 0 is
        // seed class, 1 is season and 2 is year. The year spinner offers the next 5 years.
        new CustomAlertDialogBuilder(this)
                .setCustomView(R.layout.alert_dialog_rs_demand_header)
                .buildAlertDialog()
                .setTitle(R.string.dialog_rs_demand_header_title)
                .bindSeedClassSpinner(R.id.sp_seed_class, getAppModel().getValidSeedClassByKeyValue(this))
                .bindSeasonSpinner(R.id.sp_season, getAppModel().getSeasonsByKeyValue())
                .bindYearSpinner(R.id.sp_year, DateUtils.getNextYearsFromNow(5, getString(R.string.choose_year_text)))
                .setSpinnerButtons(items -> {
                    DemandHeaderVO demandHeaderVO = new DemandHeaderVO();
                    demandHeaderVO.seed_class_id = SpinnerAdapter.getSelectedItemId(items.get(0));
                    demandHeaderVO.seed_class = SpinnerAdapter.getSelectedItemName(items.get(0));
                    demandHeaderVO.seasonid = SpinnerAdapter.getSelectedItemId(items.get(1));
                    demandHeaderVO.season = SpinnerAdapter.getSelectedItemName(items.get(1));
                    demandHeaderVO.year = SpinnerAdapter.getSelectedItemName(items.get(2));

                    // "-1" marks an unchosen spinner entry.
                    if (!demandHeaderVO.seasonid.equals("-1") && !SpinnerAdapter.getSelectedItemId(items.get(2)).equals("-1") && !demandHeaderVO.seed_class_id.equals("-1")) {
                        // If a header already exists for this year, season and seed class, the
                        // user goes to its detail screen and this activity closes. Otherwise the
                        // choice is saved for insert, and the crop section replaces the grower
                        // block.
                        String headerId = getAppModel().getDemandHeaderId(demandHeaderVO.year, demandHeaderVO.seasonid, demandHeaderVO.seed_class_id);
                        if (headerId != null) {
                            startActivity(DemandDetailActivity.newIntent(this, headerId, demandHeaderVO.seed_class, demandHeaderVO.season, demandHeaderVO.year));
                            finish();
                        } else {
                            SeedPreferences.getInstance(this).saveDemandHeader(demandHeaderVO);
                            llGrower.setVisibility(View.GONE);
                            demandInfoTitle.setText(demandHeaderVO.seed_class + " " + getString(R.string.rs_crop_demand_information));
                            llCrop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(this, "Please select seed class, year and season!", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        if (validate())
            insert();
    }

    /**
     * Checks every field instead of stopping at the first failure, so every bad selection gets the
     * error background at once and good ones are reset to the normal background.
     */
    boolean validate() {
        boolean isValid = true;

        if (Utils.isNothingSelected(villageTract)) {
            tvVillageTract.setBackground(getDrawable(R.drawable.bg_spinner_error));
            isValid = false;
        } else {
            tvVillageTract.setBackground(getDrawable(R.drawable.bg_spinner));
        }

        if (Utils.isNothingSelected(village)) {
            tvVillage.setBackground(getDrawable(R.drawable.bg_spinner_error));
            isValid = false;
        } else {
            tvVillage.setBackground(getDrawable(R.drawable.bg_spinner));
        }

        if (Utils.isNothingSelected(crop)) {
            tvCrop.setBackground(getDrawable(R.drawable.bg_spinner_error));
            isValid = false;
        } else {
            tvCrop.setBackground(getDrawable(R.drawable.bg_spinner));
        }

        if (Utils.isNothingSelected(variety)) {
            tvVariety.setBackground(getDrawable(R.drawable.bg_spinner_error));
            isValid = false;
        } else {
            tvVariety.setBackground(getDrawable(R.drawable.bg_spinner));
        }

        // Basket quantity must pass Utils.isNumber because insert parses it as a double.
        if (!Utils.isNumber(etTotalBasketQty.getText())) {
            etTotalBasketQty.setError("This field is required");
            isValid = false;
        }

        // Plan acres is only checked for being non-empty; insert stores it as converted text.
        if (TextUtils.isEmpty(etPlanAcres.getText())) {
            etPlanAcres.setError("This field is required");
            isValid = false;
        }

        return isValid;
    }

    /**
     * In add-header mode the header is inserted first, before the item is built, because the
     * item's year, season and seed class are later looked up by demandHeaderId. All header fields
     * except id, producer, status, total and dates come from the values the Next dialog saved.
     */
    void insert() {
        if (type == EXTRA_ADD_HEADER) {
            DemandHeaderVO demandHeaderVO = new DemandHeaderVO();
            demandHeaderVO.id = demandHeaderId;
            demandHeaderVO.seed_producerid = getSeedProducerId();
            demandHeaderVO.seed_class_id = SeedPreferences.getInstance(this).retrieveDemandHeader().seed_class_id;
            demandHeaderVO.seed_class = SeedPreferences.getInstance(this).retrieveDemandHeader().seed_class;
            demandHeaderVO.seasonid = SeedPreferences.getInstance(this).retrieveDemandHeader().seasonid;
            demandHeaderVO.season = SeedPreferences.getInstance(this).retrieveDemandHeader().season;
            demandHeaderVO.status = 0;
            demandHeaderVO.year = SeedPreferences.getInstance(this).retrieveDemandHeader().year;
            demandHeaderVO.cropList = SeedPreferences.getInstance(this).retrieveDemandHeader().cropList;
            // Starts from the total already recorded for this id. The new item's quantity is added
            // only in the insert callback below.
            demandHeaderVO.totalbasket = getTotalBasketById(demandHeaderId);
            demandHeaderVO.createddate = DateUtils.getFormattedCurrentTime();
            demandHeaderVO.updateddate = DateUtils.getFormattedCurrentTime();
            getAppModel().insertRSDemandHeader(demandHeaderVO);
        }

        DemandItemVO demandItemVO = new DemandItemVO();
        demandItemVO.demandheaderid = demandHeaderId;
        demandItemVO.status = 0;
        demandItemVO.villageId = village.getItemId();
        demandItemVO.villageTractId = villageTract.getItemId();
        demandItemVO.plan_acres = FontConvertUtils.convert(etPlanAcres.getText());
        demandItemVO.year = getAppModel().getYearOfDemandHeaderById(demandHeaderId);
        demandItemVO.seasonid = getAppModel().getSeasonIdOfDemandHeaderById(demandHeaderId);
        demandItemVO.season = getAppModel().getSeasonOfDemandHeaderById(demandHeaderId);
        demandItemVO.cropid = crop.getItemId();
        demandItemVO.crop = crop.getItemName();
        demandItemVO.varietyid = variety.getItemId();
        demandItemVO.variety = variety.getItemName();
        // validate() lets through only text that Double.parseDouble reads.
        demandItemVO.demand_basket = Double.parseDouble(etTotalBasketQty.getText().toString());
        demandItemVO.createddate = DateUtils.getServerTimeByDate(System.currentTimeMillis());
        demandItemVO.seedClassId = getAppModel().getSeedClassIdOfDemandHeaderById(demandHeaderId);
        demandItemVO.seedClass = getAppModel().getSeedClassOfDemandHeaderById(demandHeaderId);

        // Editing a local item takes the old quantity off the header total, and the insert
        // callback then adds the new quantity. Example: total 10, old item 4, new entry 6 gives 10
        // - 4 = 6, then 6 + 6 = 12.
        if (type == EXTRA_EDIT_LOCAL_ITEM) {
            if (rsDemandItem != null) {
                demandItemVO.mid = rsDemandItem.mid;
                double totalBasketQty = getTotalBasketById(demandHeaderId);
                double deductTotal = totalBasketQty - rsDemandItem.demand_basket;
                getAppModel().updateTotalBasketById(Utils.format(deductTotal), demandHeaderId);
            }
        }

        // Online edits keep the item's server id and go through updateLoadDemandItem. The activity
        // finishes when that completes, and errors are only logged. This mode makes no local
        // insert and no change to the total.
        if (type == EXTRA_EDIT_ONLINE_ITEM) {
            if (rsDemandItem != null) {
                demandItemVO.id = rsDemandItem.id;
                disposer.add(getAppModel().updateLoadDemandItem(demandItemVO, getSeedProducerId(), demandHeaderId)
                        .subscribe(this::finish, Timber::e));
            }
        }

        // Inside the callback the total is read again and the entered quantity is added to it. In
        // add-header mode the activity then opens the new header's detail screen.
        if (type == EXTRA_ADD_ITEM || type == EXTRA_EDIT_LOCAL_ITEM || type == EXTRA_ADD_HEADER) {
            getAppModel().insertRSDemandItem(demandItemVO, demandHeaderId, aBoolean -> {
                double total = getTotalBasketById(demandHeaderId) + Double.parseDouble(etTotalBasketQty.getText().toString());
                getAppModel().updateTotalBasketById(Utils.format(total), demandHeaderId);
                finish();
                if (type == EXTRA_ADD_HEADER)
                    startActivity(DemandDetailActivity.newIntent(RSDemandEntryActivity.this, demandHeaderId, demandItemVO.seedClass, demandItemVO.season, demandItemVO.year));
            });
        }

        // Runs for every mode that reaches here and refreshes the header's crop and variety lists,
        // joined with the variety_separator string.
        getAppModel().updateCropListOfDemandHeader(demandHeaderId, getString(R.string.variety_separator));
        getAppModel().updateVarietiesOfDemandHeader(demandHeaderId, getString(R.string.variety_separator));

    }

    /**
     * Fills the grower block from the producer record and turns the city and township ids into
     * names.
     */
    private void bindSeedGrower(SeedProducerVO seedProducerVO) {
        etName.setText(seedProducerVO.name);
        etOrgType.setText(seedProducerVO.type);
        etOrgName.setText(seedProducerVO.affiliation);
        etCity.setText(getAppModel().getCityById(seedProducerVO.cityid).city);
        etTownship.setText(getAppModel().getTownshipById(seedProducerVO.townshipid).township);
        etPhone.setText(seedProducerVO.phone);
        etAddress.setText(seedProducerVO.address);
    }

    /**
     * View mode disables every input and hides save; the other modes keep the inputs editable and
     * relabel the button. Crop and variety are rebuilt as selections from their ids, so validate
     * passes without picking them again. Village and tract replace the producer defaults set in
     * onCreate.
     */
    private void bindDemandItem() {
        if (type == EXTRA_VIEW_ITEM) {
            tvVillageTract.setEnabled(false);
            tvVillage.setEnabled(false);
            tvCrop.setEnabled(false);
            tvVariety.setEnabled(false);
            etPlanAcres.setEnableAndFocusable(false);
            etTotalBasketQty.setEnableAndFocusable(false);
            btnSave.setVisibility(View.GONE);
        }

        etPlanAcres.setText(rsDemandItem.plan_acres);
        etTotalBasketQty.setText(String.valueOf(rsDemandItem.demand_basket));
        tvCrop.setText(getAppModel().getCropById(rsDemandItem.cropid).crop);
        tvVariety.setText(getAppModel().getVarietyById(rsDemandItem.varietyid).variety);
        addVillage(rsDemandItem.villageId);
        addVillageTract(rsDemandItem.villageTractId);

        btnSave.setText(R.string.btn_edit);

        crop = new SpinnerAdapter.SpinnerItem(getAppModel().getCropById(rsDemandItem.cropid).crop, rsDemandItem.cropid);
        variety = new SpinnerAdapter.SpinnerItem(getAppModel().getVarietyById(rsDemandItem.varietyid).variety, rsDemandItem.varietyid);
    }

    /**
     * When the id matches no village, the prompt text is shown instead, but a selection is still
     * stored with that prompt as its name and the given id. Whether that counts as chosen is up to
     * Utils.isNothingSelected.
     */
    private void addVillage(String villageId) {
        String villageName;
        if (getAppModel().getVillage(villageId) == null) {
            villageName = getString(R.string.choose_village_text);
        } else {
            villageName = getAppModel().getVillage(villageId).village;
        }
        tvVillage.setText(villageName);
        village = new SpinnerAdapter.SpinnerItem(villageName, villageId);
    }

    /**
     * Same fallback as addVillage, applied to village tracts.
     */
    private void addVillageTract(String villageTractId) {
        String villageTractName;
        if (getAppModel().getVillageTract(villageTractId) == null)
            villageTractName = getString(R.string.choose_village_tract_text);
        else
            villageTractName = getAppModel().getVillageTract(villageTractId).vtname;
        tvVillageTract.setText(villageTractName);
        villageTract = new SpinnerAdapter.SpinnerItem(villageTractName, villageTractId);
    }

    private double getTotalBasketById(String demandHeaderId) {
        return getAppModel().getTotalBasketById(demandHeaderId);
    }

    /**
     * Disposing drops a pending online update, so its finish callback can't run after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposer.dispose();
    }
}
