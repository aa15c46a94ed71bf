/*
 * Form for a single CS entry, in one of three modes read from the intent: VIEW, INSERT or EDIT.
 * Outside INSERT, the entry from the intent fills the fields and rebuilds the season, crop and
 * variety selections; VIEW also disables input and hides both buttons. Save requires a network
 * connection and a passing validate before insert uploads or edits through the app model. When the
 * success alert's callback fires, the entries are reloaded, then calculateCSBalance adjusts the
 * local running total and the screen finishes.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.SpinnerAdapter.SpinnerItem;
import com.rentera.seed.components.mmfont.views.MMAutoCompleteTextView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSEntryVO;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.FontConvertUtils;
import com.rentera.seed.utils.NetworkUtils;
import com.rentera.seed.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class CSEntryActivity extends BaseActivity {

    /**
     * Mode values for the status extra. onCreate falls back to VIEW when the extra is missing.
     */
    public static final int VIEW = 0;
    public static final int INSERT = 1;
    public static final int EDIT = 2;

    private static final String STATUS_KEY = "status";
    private static final String CSEntryVO_KEY = "cs_entry_vo";
    /**
     * The entry passed in the intent, or null when the one-argument newIntent was used. Non-INSERT
     * modes read it when binding views, and EDIT also takes its id, entry number and old totals
     * from it.
     */
    private CSEntryVO remoteEntry = null;

    @BindView(R.id.tv_season)
    MMTextView tvSeason;

    @BindView(R.id.tv_crop)
    MMTextView tvCrop;

    @BindView(R.id.tv_variety)
    MMTextView tvVariety;

    @BindView(R.id.et_total_basket)
    MMAutoCompleteTextView etTotalBasket;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Current dialog selections; null until chosen or restored by bindCSEntryToViews, and validate
     * checks each before saving.
     */
    private SpinnerItem season;
    private SpinnerItem crop;
    private SpinnerItem variety;
    private CompositeDisposable disposer = new CompositeDisposable();
    private int status;

    @OnClick(R.id.tv_season)
    void onSeasonClick() {
        AlertDialogUtils.showDialogSpinner(this,
                getSpinnerAdapter(getAppModel().getSeasonsByKeyValue()), (item, dialog) -> {
                    tvSeason.setText(item.getItemName());
                    season = item;
                    dialog.dismiss();
                });
    }

    /**
     * Choosing a crop clears the variety, because varieties are listed per crop and the old one
     * may not belong to the new crop.
     */
    @OnClick(R.id.tv_crop)
    void onCropClick() {
        AlertDialogUtils.showDialogSpinner(this,
                getSpinnerAdapter(getAppModel().getCropList()), (item, dialog) -> {
                    tvCrop.setText(item.getItemName());
                    crop = item;
                    tvVariety.setText(R.string.choose_variety_text);
                    variety = null;
                    dialog.dismiss();
                });
    }

    @OnClick(R.id.tv_variety)
    void onVarietyClick() {
        // Varieties can be listed only after a crop is picked.
        if (Utils.isNothingSelected(crop)) {
            Toast.makeText(this, FontConvertUtils.convert(R.string.choose_crop_text, this), Toast.LENGTH_SHORT).show();
        } else {
            AlertDialogUtils.showDialogSpinner(this,
                    getSpinnerAdapter(getAppModel().getVarietiesForSpinner(crop.getItemId())), (item, dialog) -> {
                        tvVariety.setText(item.getItemName());
                        variety = item;
                        dialog.dismiss();
                    });
        }
    }

    /**
     * Carries no entry, so only INSERT fits: any other status would make onCreate bind a null
     * entry.
     */
    public static Intent newIntent(Context context, int status) {
        Intent intent = new Intent(context, CSEntryActivity.class);
        intent.putExtra(STATUS_KEY, status);
        return intent;
    }

    public static Intent newIntent(Context context, CSEntryVO vo, int status) {
        Intent intent = new Intent(context, CSEntryActivity.class);
        intent.putExtra(CSEntryVO_KEY, vo);
        intent.putExtra(STATUS_KEY, status);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item is still passed to the superclass handler.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs_entry);
        ButterKnife.bind(this/*activity*/, this);
        setTitle(R.string.cs_seed_entry);
        setBackNavigation(true);

        // Logs every stored balance row; it has no effect on the form.
        for (CSBalanceVO vo : getAppModel().getCSBalanceList()) {
            Log.i("csBalance", vo.toString());
        }

        status = getIntent().getIntExtra(STATUS_KEY, VIEW);
        remoteEntry = (CSEntryVO) getIntent().getSerializableExtra(CSEntryVO_KEY);
        // isNew is true only for INSERT, so both VIEW and EDIT fill the fields from remoteEntry.
        bindCSEntryToViews(remoteEntry, status == INSERT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so it repeats whenever the user comes back to this screen.
        loadNecessaryData();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onClickSave() {
        // The offline check comes before validation, so no field is marked while there is no
        // connection.
        if (!NetworkUtils.isOnline(this)) {
            Snackbar.make(btnSave, "No internet connection.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (validate()) {
            insert();
        }
    }

    /**
     * Checks every field without stopping early, so all invalid fields are marked at once. Fields
     * that pass get the normal background back, clearing earlier error marks.
     */
    boolean validate() {
        boolean isValid = true;
        if (Utils.isNothingSelected(season)) {
            tvSeason.setBackground(getDrawable(R.drawable.bg_spinner_error));
            isValid = false;
        } else {
            tvSeason.setBackground(getDrawable(R.drawable.bg_spinner));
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
        // getCSEntry later parses the text as a double, so it must be a number.
        if (!Utils.isNumber(etTotalBasket.getText())) {
            etTotalBasket.setError("This field is required");
            isValid = false;
        }
        return isValid;
    }

    void insert() {
        // VIEW does nothing here; in that mode the save button is hidden anyway.
        switch (status) {
            case VIEW: {

            }
            break;
            case INSERT: {
                CSEntryVO entryToUpload = getCSEntry();
                // The built entry goes on to onGetResponse so the balance update uses exactly what
                // was uploaded.
                disposer.add(getAppModel().uploadCSEntry(getSeedProducerId(), entryToUpload).subscribe(
                        message -> onGetResponse(message, entryToUpload),
                        throwable -> {
                            Snackbar.make(btnSave, "Fail to upload entry.", Snackbar.LENGTH_SHORT).show();
                        }
                ));
            }
            break;
            case EDIT: {
                // Same fields as an insert, plus the server id and entry number of the entry being
                // edited.
                CSEntryVO entryToUpload = getCSEntryToUpdate();
                disposer.add(getAppModel().editCSEntry(getSeedProducerId(), entryToUpload).subscribe(
                        message -> onGetResponse(message, entryToUpload),
                        throwable -> {
                            Snackbar.make(btnSave, "Fail to update entry.", Snackbar.LENGTH_SHORT).show();
                        }
                ));
            }
            break;
        }
    }

    /**
     * Shows the server's message in a success alert. The follow-up work runs from the alert's
     * callback, not right after the upload.
     */
    private void onGetResponse(String message, CSEntryVO entry) {
        AlertDialogUtils.showSuccessAlert(
                this,
                R.string.cs_entry_successful,
                R.string.save_cs_entry_no,
                message, (dialog) -> {
                    disposer.add(
                            getAppModel().loadCSEntry(getSeedProducerId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(vos -> {
                                        calculateCSBalance(entry);
                                        finish();
                                    }, Timber::e)
                    );
                }
        );
    }

    private CSEntryVO getCSEntry(){
        CSEntryVO entryToUpload = new CSEntryVO();
        // The entry date is always today, including in EDIT, where getCSEntryToUpdate starts from
        // this method.
        entryToUpload.entrydate = DateUtils.getCurrentYearMonthDay();
        entryToUpload.cropid = crop.getItemId();
        entryToUpload.crop = crop.getItemName();
        entryToUpload.seasonid = season.getItemId();
        entryToUpload.season = season.getItemName();
        entryToUpload.varietyid = variety.getItemId();
        entryToUpload.variety = variety.getItemName();
        // Parsing is expected to succeed because validate has already required a number here.
        entryToUpload.totalbasket = Double.parseDouble(etTotalBasket.getText().toString());

        return  entryToUpload;
    }

    private CSEntryVO getCSEntryToUpdate(){
        CSEntryVO entryToUpdate = getCSEntry();
        entryToUpdate.id = remoteEntry.id;
        entryToUpdate.entryno = remoteEntry.entryno;

        return entryToUpdate;
    }

    /**
     * Keeps the local running total per current year, season and variety. An edited entry's old
     * amount first leaves the row it was counted in (its own year, season and variety), then the
     * new one is added: balance 50, old 10, new 15 gives 50 - 10 + 15 = 55. With no row for the
     * new keys, a new row starts at this entry's total.
     */
    private void calculateCSBalance(CSEntryVO entry) {

        // The old row is found with the year taken from the old entry's date, not the current
        // year, so an entry from an earlier year is subtracted from that year's row.
        if (status == EDIT) {
            long oldBalanceId = getAppModel().getCSBalanceId(
                    DateUtils.getYearViaServerTime(remoteEntry.entrydate), remoteEntry.seasonid, remoteEntry.varietyid);
            getAppModel().updateCSBalanceById(
                    getAppModel().getCSTotalBalanceById(oldBalanceId) - remoteEntry.totalbasket, oldBalanceId);
        }

        // find CSBalance RowId
        long csBalanceId = getAppModel()
                .getCSBalanceId(DateUtils.getCurrentYear(), entry.seasonid, entry.varietyid);

        // A positive row id means a balance row already exists for this year, season and variety.
        if (csBalanceId > 0) {

            // update csBalance record

            double previousBalance = getAppModel().getCSTotalBalanceById(csBalanceId);
            previousBalance += entry.totalbasket;
            getAppModel().updateCSBalanceById(previousBalance, csBalanceId);
            Log.i("csBalance", "Update " + previousBalance);

        } else {

            // insert csBalance record
            Log.i("csBalance", "Insert " + entry.totalbasket);
            CSBalanceVO balanceVO = new CSBalanceVO();
            // The row is keyed by the current year, matching the lookup above, which also uses the
            // current year rather than the entry's date.
            balanceVO.year = DateUtils.getCurrentYear();
            balanceVO.seasonId = entry.seasonid;
            balanceVO.cropId = entry.cropid;
            balanceVO.varietyId = entry.varietyid;
            balanceVO.totalBalance = entry.totalbasket;
            getAppModel().insertCSBalance(balanceVO);

        }

    }

    /**
     * For existing entries, the ids are looked up locally for display names and rebuilt into
     * selections, so validate and getCSEntry work without picking anything again.
     */
    private void bindCSEntryToViews(CSEntryVO entry, boolean isNew) {
        if (!isNew) {
            etTotalBasket.setText(String.valueOf(entry.totalbasket));
            tvSeason.setText(getAppModel().getSeasonById(entry.seasonid).season);
            tvCrop.setText(getAppModel().getCropById(entry.cropid).crop);
            tvVariety.setText(getAppModel().getVarietyById(entry.varietyid).variety);
            season = new SpinnerItem(getAppModel().getSeasonById(entry.seasonid).season, entry.seasonid);
            crop = new SpinnerItem(getAppModel().getCropById(entry.cropid).crop, entry.cropid);
            variety = new SpinnerItem(getAppModel().getVarietyById(entry.varietyid).variety, entry.varietyid);
        }
        if (status == VIEW) {
            tvSeason.setEnabled(false);
            tvVariety.setEnabled(false);
            tvCrop.setEnabled(false);
            // Typing is locked as well as the spinners, so a VIEW screen cannot be changed.
            etTotalBasket.setEnableAndFocusable(false);
            btnCancel.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads and reloads, so their alerts, balance changes and finish calls
        // cannot run after destroy.
        disposer.dispose();
    }
}
