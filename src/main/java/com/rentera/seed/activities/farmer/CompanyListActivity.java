/*
 * Lists seed producers that can supply a farmer's order, and lets the farmer call one and then
 * confirm an order to it. The order and location come in the launching intent. loadData fetches
 * the available producers through AppModel, and on success the adapter is refilled from
 * getAvailableBasket(order), both at start and on swipe-to-refresh. Tapping call on a row stores
 * that basket in mBasket, asks for CALL_PHONE if needed, and starts the dialer for a result. When
 * the dialer returns, sendOrder asks for confirmation, sends the order notification and, on the
 * success message, texts the producer.
 */
package com.rentera.seed.activities.farmer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.BaseActivity;
import com.rentera.seed.adapters.CompanyListRecyclerAdapter;
import com.rentera.seed.callback.CompanyCallBackListener;
import com.rentera.seed.callback.Either;
import com.rentera.seed.components.EmptyViewPod;
import com.rentera.seed.components.rvset.SmartRecyclerView;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.farmer.OrderVO;
import com.rentera.seed.network.responses.farmer.CSAvailableBasket;
import com.rentera.seed.network.smspoh.SMSPohModel;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.FontConvertUtils;
import com.rentera.seed.utils.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class CompanyListActivity extends BaseActivity implements CompanyCallBackListener<CSAvailableBasket> {
    public static final String ORDER_KEY = "order_vo";
    public static final String LOCATION_KEY = "location";
    private static final String BASKET_KEY = "basket";
    /**
     * Shared request code for the CALL_PHONE permission request and the dialer launch, so
     * onRequestPermissionsResult and onActivityResult both key on it.
     */
    private static final int CALL_END_REQUEST = 8513;
    private static String[] PERMISSIONS = {
            Manifest.permission.CALL_PHONE
    };
    private CompositeDisposable disposer = new CompositeDisposable();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyViewPod emptyViewPod;
    @BindView(R.id.rv_company)
    SmartRecyclerView rvCompany;
    CompanyListRecyclerAdapter mAdapter;
    /**
     * Basket of the producer last tapped for a call; set in onTapCall, read when the call returns,
     * and cleared once the order call answers.
     */
    private CSAvailableBasket mBasket;


    public static Intent newIntent(Context context, OrderVO orderVO, Location location) {
        Intent intent = new Intent(context, CompanyListActivity.class);
        intent.putExtra(ORDER_KEY, orderVO);
        intent.putExtra(LOCATION_KEY, location);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this, this);
        Location location = getIntent().getParcelableExtra(LOCATION_KEY);
        OrderVO order = (OrderVO) getIntent().getSerializableExtra(ORDER_KEY);
        // Restores the basket tapped before recreation so that onActivityResult can still send its
        // order.
        if (savedInstanceState != null)
            mBasket = (CSAvailableBasket) savedInstanceState.getSerializable(BASKET_KEY);
        getFirebaseInstance();
        setTitle(R.string.available_company_list);
        setBackNavigation(true);
        setUpRecycler();
        // The fail branch leaves the list as it was; only the empty-view text and the snackbar
        // change, inside loadData.
        loadData(order, location, new Either() {
            @Override
            public void success() {
                if (order != null)
                    mAdapter.setNewData(getAppModel().getAvailableBasket(order));
            }

            @Override
            public void fail() {
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> loadData(order, location, new Either() {
            @Override
            public void success() {
                if (order != null)
                    mAdapter.setNewData(getAppModel().getAvailableBasket(order));
            }

            @Override
            public void fail() {

            }
        }));
        // Clears the static crop, season and variety selections held in AppModel; this screen
        // works only from the OrderVO in its intent.
        clearOrder();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The call may outlive this instance; its result then reaches the recreated one.
        outState.putSerializable(BASKET_KEY, mBasket);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the dialer, whatever its resultCode, leads to the confirmation dialog
        // for the basket in mBasket.
        if (requestCode == CALL_END_REQUEST) {
            sendOrder(mBasket);
        }
    }

    private void sendOrder(CSAvailableBasket availableBasket) {
        // Only a true callback value sends the order; otherwise nothing happens and mBasket stays
        // set.
        AlertDialogUtils.showAlertDialogWithCallBack(this, R.string.order_confirm_message, R.string.btn_yes, R.string.btn_no, b -> {
            if (b) {
                disposer.add(getAppModel().sendNotifyOrder(availableBasket.seed_producerid, availableBasket.varietyid)
                        .subscribe(title -> {
                            AlertDialogUtils.showAlertDialog(this, title, R.string.dialog_ok);
                            // The SMS to the producer goes out only when the returned message
                            // resource is the success text; its errors are only logged and do not
                            // change the dialog already shown.
                            if (title == R.string.text_order_success) {
                                disposer.add(new SMSPohModel().initSMSApiService()
                                        .sendSMSToProducer(availableBasket.phone, FontConvertUtils.convertToZawgyi(getString(R.string.sms_text)))
                                        .subscribe(() -> {

                                        }, Timber::i));
                            }
                            // Cleared after any answer from the order call, the success and
                            // failure messages alike, but not when the call errors.
                            mBasket = null;
                        }, throwable -> {
                            Timber.e(throwable);
                            AlertDialogUtils.showAlertDialog(this, R.string.text_order_fail, R.string.dialog_ok);
                        }));
            }
        });
    }

    @Override
    public void onTapCall(CSAvailableBasket basket) {
        mBasket = basket;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + basket.phone));
        // Without permission the call is not placed now; onRequestPermissionsResult places it to
        // mBasket's phone once the user grants access.
        if (checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, PERMISSIONS, CALL_END_REQUEST);
        } else {
            startActivityForResult(intent, CALL_END_REQUEST);
        }

    }

    private int checkSelfPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission afresh instead of relying on the arrays alone, then dials the
        // stored basket's phone.
        if (checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case CALL_END_REQUEST: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBasket.phone)), CALL_END_REQUEST);
                    }
                    break;
                }
            }
        }
    }

    private void setUpRecycler() {
        mAdapter = new CompanyListRecyclerAdapter(this, this);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        // Shown while the first load runs; loadData swaps it for the no-seller text whichever way
        // the load ends.
        emptyViewPod.setEmptyData("Loading...");
        rvCompany.setEmptyView(emptyViewPod);
        rvCompany.setAdapter(mAdapter);
    }

    private void loadData(OrderVO order, Location location, Either either) {
        // When offline, no request is made and the either callback is never invoked, so the list
        // keeps its current data.
        if (NetworkUtils.isOnline(this)) {
            swipeRefreshLayout.setRefreshing(true);
            // Each load is added to disposer, so onDestroy cancels any request still running.
            disposer.add(getAppModel().getAvailableProducer(order.varietyId, order.cropId, location)
                    .subscribe(response -> {
                        either.success();
                        emptyViewPod.setEmptyData("No seeds seller found.");
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(swipeRefreshLayout, response, Snackbar.LENGTH_SHORT).show();
                    }, throwable -> {
                        either.fail();
                        emptyViewPod.setEmptyData("No seeds seller found.");
                        swipeRefreshLayout.setRefreshing(false);
                        Snackbar.make(swipeRefreshLayout, throwable.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }));
        } else {
            Snackbar.make(swipeRefreshLayout, "No internet connection.", Snackbar.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void clearOrder() {
        AppModel.mCropVO = null;
        AppModel.mSeason = null;
        AppModel.mVarietyVO = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposer.dispose();
    }
}
