/*
 * Screen for inserting, editing or viewing one CS seed sale; the mode comes from the TYPE extra
 * and the existing sale from the SALE_KEY extra. onCreate reads both and, outside insert mode,
 * fills the form and the season, crop and variety selections from the sale. Picker dialogs replace
 * those selections. Save checks the network, runs validate, then insert computes the new stock
 * balance and total sale for the matching balance row and sends the sale through the app model.
 * After a successful response, onGetResponse writes the new figures locally in the success
 * dialog's callback, reloads the sale list and closes the screen. All pending subscriptions are
 * disposed in onDestroy.
 */
package com.rentera.seed.activities.grower;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.components.mmfont.MMFontConvert;
import com.rentera.seed.components.mmfont.MMFontUtils;
import com.rentera.seed.components.mmfont.views.MMAutoCompleteTextView;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.data.vos.grower.CSBalanceVO;
import com.rentera.seed.data.vos.grower.CSSaleVO;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.CustomAlertDialogBuilder;
import com.rentera.seed.utils.DateUtils;
import com.rentera.seed.utils.FontConvertUtils;
import com.rentera.seed.utils.NetworkUtils;
import com.rentera.seed.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * CS SALE Screen Serve as insert, update and view <p/> Use view type @type=0 Use insert type @type=2 Use update
 * type @type=1
 */
public class CSSaleActivity extends BaseActivity {

  public static final int VIEW = 0;
  public static final int EDIT = 1;
  public static final int INSERT = 2;
  public static final String SALE_VO_KEY = "SALE_KEY";
  public static final String TYPE_KEY = "TYPE";

  @BindView(R.id.ed_customer_name)
  MMAutoCompleteTextView edCustomerName;
  @BindView(R.id.ed_customer_phone)
  MMAutoCompleteTextView edCustomerPhone;
  @BindView(R.id.ed_customer_address)
  MMAutoCompleteTextView edCustomerAddress;
  @BindView(R.id.ed_sale_basket)
  MMAutoCompleteTextView edSaleBasket;
  @BindView(R.id.ed_sale_amount)
  MMAutoCompleteTextView edSaleAmount;
  @BindView(R.id.tv_crop)
  MMTextView tvCrop;
  @BindView(R.id.tv_season)
  MMTextView tvSeason;
  @BindView(R.id.tv_variety)
  MMTextView tvVariety;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.btn_cancel)
  Button btnCancel;
  /**
   * Sale passed in by the caller, or null when it was launched with the type-only intent. When
   * editing, its id and sale number are carried into the saved sale, and its baskets, date, season
   * and variety are used to give back the old quantity.
   */
  private CSSaleVO mCSSaleVO = null;
  /**
   * Holds every model subscription made here, so onDestroy can cancel the ones still pending.
   */
  private CompositeDisposable disposer = new CompositeDisposable();

  /**
   * One of VIEW, EDIT or INSERT; it chooses whether the form is prefilled and locked, and which
   * branch insert takes.
   */
  private int type;
  /**
   * The current picker selections. They are set from the dialogs or from the sale being shown,
   * checked by validate and read for ids and names by getCSSale.
   */
  private SpinnerAdapter.SpinnerItem season;
  private SpinnerAdapter.SpinnerItem crop;
  private SpinnerAdapter.SpinnerItem variety;

  /**
   * Intent without a sale; meant for INSERT, because the other modes read the sale's fields in
   * bindCSSaleToViews.
   */
  public static Intent newIntent(Context context, int type) {
    Intent in = new Intent(context, CSSaleActivity.class);
    in.putExtra(TYPE_KEY, type);
    return in;
  }

  /**
   * The sale travels as a Serializable extra and is read back with getSerializableExtra in
   * onCreate.
   */
  public static Intent newIntent(Context context, CSSaleVO csSaleVO, int type) {
    Intent in = new Intent(context, CSSaleActivity.class);
    in.putExtra(TYPE_KEY, type);
    in.putExtra(SALE_VO_KEY, csSaleVO);
    return in;
  }

  @Override
  protected void onStart() {
    super.onStart();
    loadNecessaryData();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cssale_import);
    ButterKnife.bind(this, this);

    setTitle(R.string.cs_seed_sale);
    setBackNavigation(true);

    // A missing extra falls back to VIEW.
    type = getIntent().getIntExtra(TYPE_KEY, VIEW);
    mCSSaleVO = (CSSaleVO) getIntent().getSerializableExtra(SALE_VO_KEY);

    // EDIT and VIEW both need a non-null sale here; INSERT starts with an empty form.
    if (type != INSERT) {
      bindCSSaleToViews(mCSSaleVO);
    }

    for (CSBalanceVO csBalanceVO : getAppModel().getCSBalanceList()) {
      Log.i("TotalSale", csBalanceVO.getSaleInfo());
    }
  }

  @OnClick(R.id.btn_cancel)
  public void onClickCancel() {
    finish();
  }

  @OnClick(R.id.btn_save)
  void onTapBtnSave() {

    // check internet connection
    if (!NetworkUtils.isOnline(this)) {
      Snackbar.make(btnSave, "No internet connection.", Snackbar.LENGTH_SHORT).show();
      return;
    }

    if (validate()) {
      insert();
    }
  }

  /**
   * Show Season Items
   */
  @OnClick(R.id.tv_season)
  void onSeasonClick() {
    SpinnerAdapter seasonAdapter = getSpinnerAdapter(getAppModel().getSeasonsByKeyValue());
    // The callback stores the whole item, not just its label, so its id can be saved later.
    AlertDialogUtils.showDialogSpinner(this, seasonAdapter, (season, di) -> {
      tvSeason.setText(season.getItemName());
      CSSaleActivity.this.season = season;
      di.dismiss();
    });
  }

  /**
   * Show Crop Items
   */
  @OnClick(R.id.tv_crop)
  void onCropClick() {
    SpinnerAdapter cropAdapter = getSpinnerAdapter(getAppModel().getCropList());
    AlertDialogUtils.showDialogSpinner(this, cropAdapter, (crop, di) -> {
      tvCrop.setText(crop.getItemName());
      CSSaleActivity.this.crop = crop;
      // A new crop invalidates the earlier variety, because varieties are listed per crop id;
      // validate then flags the variety until one is picked again.
      tvVariety.setText(R.string.choose_variety_text);
      variety = null;
      di.dismiss();
    });
  }

  /**
   * Show Variety Items by CropId
   */
  @OnClick(R.id.tv_variety)
  void onVarietyClick() {
    // The variety list depends on the chosen crop, so it opens only once a crop is selected;
    // otherwise a choose-crop message is shown.
    if (!Utils.isNothingSelected(crop)) {
      SpinnerAdapter varietyAdapter =
          getSpinnerAdapter(getAppModel().getVarietiesForSpinner(crop.getItemId()));
      AlertDialogUtils.showDialogSpinner(this, varietyAdapter, (variety, di) -> {
        tvVariety.setText(variety.getItemName());
        CSSaleActivity.this.variety = variety;
        di.dismiss();
      });
    } else {
      Toast.makeText(this, FontConvertUtils.convert(R.string.choose_crop_text, this),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Bind CSSaleVO to Views
   */
  private void bindCSSaleToViews(CSSaleVO csSaleVO) {

    edCustomerName.setText(csSaleVO.customername);
    edCustomerName.setText(csSaleVO.customername);
    edCustomerPhone.setText(csSaleVO.customerphone);
    edCustomerAddress.setText(csSaleVO.customeraddress);
    edSaleBasket.setText(String.valueOf(csSaleVO.salebasket));
    edSaleAmount.setText(String.valueOf(csSaleVO.amount));

    // Each id is looked up in the app model to get a display label, and the same labels are then
    // used to rebuild the selected items.
    tvSeason.setText(getAppModel().getSeasonById(csSaleVO.seasonid).season);
    tvCrop.setText(getAppModel().getCropById(csSaleVO.cropid).crop);
    tvVariety.setText(getAppModel().getVarietyById(csSaleVO.varietyid).variety);

    season =
        new SpinnerAdapter.SpinnerItem(getAppModel().getSeasonById(csSaleVO.seasonid).season, csSaleVO.seasonid);
    crop = new SpinnerAdapter.SpinnerItem(getAppModel().getCropById(csSaleVO.cropid).crop, csSaleVO.cropid);
    variety =
        new SpinnerAdapter.SpinnerItem(getAppModel().getVarietyById(csSaleVO.varietyid).variety,
            csSaleVO.varietyid);


    // view mode
    if (type == VIEW) {
      edCustomerName.setEnableAndFocusable(false);
      edCustomerAddress.setEnableAndFocusable(false);
      edCustomerPhone.setEnableAndFocusable(false);
      edSaleAmount.setEnableAndFocusable(false);
      edSaleBasket.setEnableAndFocusable(false);

      tvCrop.setEnabled(false);
      tvSeason.setEnabled(false);
      tvVariety.setEnabled(false);
      btnSave.setVisibility(View.GONE);
      btnCancel.setVisibility(View.GONE);
    }
  }

  /**
   * Read values from Views to CSSaleVO
   */
  private CSSaleVO getCSSale() {
    // A fresh object is built on each save. Only the id and sale number come from the original
    // sale, so an edit updates the same record while an insert keeps the defaults.
    CSSaleVO csSaleVO = new CSSaleVO();

    if (mCSSaleVO != null) {
      csSaleVO.id = mCSSaleVO.id;
      csSaleVO.saleno = mCSSaleVO.saleno;
    }

    //Saving normal encoding don't need for zawgyi to unicode
    if (MMFontUtils.isSupportUnicode()) {
      csSaleVO.customername = edCustomerName.getText().toString();
      csSaleVO.customerphone = edCustomerPhone.getText().toString();
      csSaleVO.customeraddress = edCustomerAddress.getText().toString();
    } else {
      // On a device without Unicode support, the typed text is converted from Zawgyi to Unicode
      // before it is stored.
      csSaleVO.customername =
          MMFontConvert.zawgyiToUni(edCustomerName.getText().toString()).toString();
      csSaleVO.customerphone =
          MMFontConvert.zawgyiToUni(edCustomerPhone.getText().toString()).toString();
      csSaleVO.customeraddress =
          MMFontConvert.zawgyiToUni(edCustomerAddress.getText().toString()).toString();
    }

    // The sale date is always today, even when editing; the old sale's year comes from its own
    // saledate in insert.
    csSaleVO.saledate = DateUtils.getCurrentYearMonthDay();
    // Relies on validate having passed, so all three selections are set.
    csSaleVO.cropid = crop.getItemId();
    csSaleVO.crop = crop.getItemName();
    csSaleVO.varietyid = variety.getItemId();
    csSaleVO.variety = variety.getItemName();
    csSaleVO.seasonid = season.getItemId();
    csSaleVO.season = season.getItemName();
    // Baskets may be fractional (for example 2.5), while the amount is parsed as a whole number.
    csSaleVO.salebasket = Double.parseDouble(edSaleBasket.getText().toString());
    csSaleVO.amount = Long.valueOf(edSaleAmount.getText().toString());

    return csSaleVO;
  }

  /**
   * Check all necessary field are validate or not
   */
  boolean validate() {
    // There is no early return, so every invalid field is marked in one pass. Pickers get an error
    // background, or have the normal one restored once they are valid.
    boolean valid = true;
    if (Utils.isNothingSelected(season)) {
      tvSeason.setBackground(getDrawable(R.drawable.bg_spinner_error));
      valid = false;
    } else {
      tvSeason.setBackground(getDrawable(R.drawable.bg_spinner));
    }

    if (Utils.isNothingSelected(crop)) {
      tvCrop.setBackground(getDrawable(R.drawable.bg_spinner_error));
      valid = false;
    } else {
      tvCrop.setBackground(getDrawable(R.drawable.bg_spinner));
    }

    if (Utils.isNothingSelected(variety)) {
      tvVariety.setBackground(getDrawable(R.drawable.bg_spinner_error));
      valid = false;
    } else {
      tvVariety.setBackground(getDrawable(R.drawable.bg_spinner));
    }

    if (TextUtils.isEmpty(edCustomerName.getText())) {
      edCustomerName.setError("This field is required");
      valid = false;
    }
    if (TextUtils.isEmpty(edCustomerPhone.getText())) {
      edCustomerPhone.setError("This field is required");
      valid = false;
    }
    if (TextUtils.isEmpty(edCustomerAddress.getText())) {
      edCustomerAddress.setError("This field is required");
      valid = false;
    }
    if (TextUtils.isEmpty(edSaleAmount.getText())) {
      edSaleAmount.setError("This field is required");
      valid = false;
    }
    // The basket field must hold a number, not just any text, because getCSSale parses it.
    if (!Utils.isNumber(edSaleBasket.getText())) {
      edSaleBasket.setError("This field is required");
      valid = false;
    }
    return valid;
  }

  /**
   * INSERT,UPDATE sales
   */
  void insert() {

    CSSaleVO csSaleVO = getCSSale();

    // The balance row, its remaining baskets and its total sale are all looked up by the current
    // year and the sale's new season and variety.
    long balanceId = getAppModel().getCSBalanceId(DateUtils.getCurrentYear(), csSaleVO.seasonid,
        csSaleVO.varietyid);

    double balance = getAppModel().getCSTotalBalance(DateUtils.getCurrentYear(), csSaleVO.seasonid,
        csSaleVO.varietyid);

    double totalSale = getAppModel().getTotalSaleById(balanceId);
    if (type == EDIT) {

      // Editing first gives back the old sale's baskets, then takes the new amount. Example:
      // balance 10, old sale 5, new sale 8 gives rBalance 15 and a remaining 7. A total sale of 20
      // becomes 20 - 5 + 8 = 23. The old baskets go back to the row the old sale was counted in
      // (its year, season and variety), which may not be this one.
      long oldBalanceId = getAppModel().getCSBalanceId(DateUtils.getYearViaServerTime(mCSSaleVO.saledate),
          mCSSaleVO.seasonid, mCSSaleVO.varietyid);
      // The old baskets are added back only when the sale stays in the same row; otherwise they
      // are returned to the old row after the server accepts the edit.
      double oldBaskets = oldBalanceId == balanceId ? mCSSaleVO.salebasket : 0;
      double rBalance = oldBaskets + balance;
      double newRemainBalance = rBalance - csSaleVO.salebasket;
      double newTotalBalance = totalSale - oldBaskets + csSaleVO.salebasket;

      // The warning reports rBalance, the stock available to this edit including the returned
      // baskets.
      if (newRemainBalance < 0) showAlertDialog(csSaleVO.season, csSaleVO.crop, csSaleVO.variety, rBalance);
      else {
        disposer.add(
            getAppModel().editCSSale(getSeedProducerId(), csSaleVO).subscribe(saleId -> {
              // When the sale moved rows, the old row's remaining balance goes up by the old
              // baskets and its total sale goes down by them, before the new row is updated.
              if (oldBalanceId != balanceId) {
                getAppModel().updateCSBalanceById(getAppModel().getCSTotalBalanceById(oldBalanceId)
                    + mCSSaleVO.salebasket, oldBalanceId);
                getAppModel().updateTotalSaleById(getAppModel().getTotalSaleById(oldBalanceId)
                    - mCSSaleVO.salebasket, oldBalanceId);
              }
              onGetResponse(saleId, newRemainBalance, newTotalBalance, balanceId);
            }, error -> {
              Snackbar.make(btnSave, "Fail to update sale.", Snackbar.LENGTH_SHORT).show();
            }));
      }

    } else if (type == INSERT) {

      double newRemainBalanceAmount = balance - csSaleVO.salebasket;
      double newTotalBalanceBasket = totalSale + csSaleVO.salebasket;

      // A sale equal to the balance is allowed and leaves 0. Example: balance 10 and sale 4 give a
      // remaining 6, and a total sale of 20 becomes 24.
      if (csSaleVO.salebasket > balance) {
        showAlertDialog(csSaleVO.season, csSaleVO.crop, csSaleVO.variety, balance);
      } else {
        disposer.add(
            getAppModel().insertCSSale(getSeedProducerId(), csSaleVO)
                .subscribe(saleId -> onGetResponse(saleId, newRemainBalanceAmount,
                    newTotalBalanceBasket, balanceId), error -> {
                  Snackbar.make(btnSave, "Fail to upload sale.", Snackbar.LENGTH_SHORT).show();
                }));
      }
    }
    // Runs right after subscribing, so it logs the balance before onGetResponse changes it.
    Log.i("AfterSale", String.valueOf(getAppModel().getCSTotalBalanceById(balanceId)));
  }

  /**
   * The new balance and total sale are written only in the success dialog's callback. The sale
   * list is then reloaded, and the screen finishes when that succeeds; if it fails, the error is
   * only logged and the screen stays open.
   */
  private void onGetResponse(String saleId,
      double newRemainBalanceAmount, double newTotalBalanceBasket, long balanceId) {
    AlertDialogUtils.showSuccessAlert(this, R.string.cs_sale_successful, R.string.sale_no, saleId,
        dialog -> {
          getAppModel().updateCSBalanceById(newRemainBalanceAmount, balanceId);
          getAppModel().updateTotalSaleById(newTotalBalanceBasket, balanceId);

          disposer.add(getAppModel().loadCSSale(getSeedProducerId())
              .subscribe(isSuccess -> finish(), Timber::e));
        });
  }

  /**
   * Warning with a view-balance choice and an exit choice; only the positive choice opens the
   * balance details.
   */
  private void showAlertDialog(String seasonValue, String cropValue, String varietyValue,
      double balanceValue) {
    AlertDialogUtils.showAlertDialogWithCallBack(this, R.string.dialog_warning,
        R.string.dialog_warning_cs_balance, R.string.dialog_view_balance, R.string.dialog_exit,
        positive -> {
          if (positive) {
            showCustomAlertDialog(seasonValue, cropValue,
                varietyValue, balanceValue);
          }
        });
  }

  private void showCustomAlertDialog(String season, String crop, String variety,
      double totalBalance) {
    // The four text view ids pair in order with season, crop, variety and balance.
    new CustomAlertDialogBuilder(this).setCustomView(R.layout.alert_dialog_show_balance)
        .buildAlertDialog()
        .setTitle(R.string.remain_balance)
        .setTextViewResIds(
            R.id.tv_season_value,
            R.id.tv_crop_value,
            R.id.tv_variety_value,
            R.id.tv_balance_value)
        .setTextViewValues(season, crop, variety, totalBalance)
        .setPositiveButton(DialogInterface::cancel)
        .show();
  }

  /**
   * Logs the row's total sale with the variety name, then its remaining balance.
   */
  public void showCSBalanceLog(long balanceId, CSSaleVO csSaleVO) {
    Timber.i(getAppModel().getTotalSaleById(balanceId) + "  " +
        getAppModel().getVarietyById(csSaleVO.varietyid).variety);
    Timber.i("%s", getAppModel().getCSTotalBalanceById(balanceId));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any model call still pending, so its callback cannot touch a destroyed activity.
    disposer.dispose();
  }

}
