/*
 * Scans a QR code with the camera, treats its text as a seed producer ID, and uses it to log the
 * grower in. onCreate builds a scanner view limited to QR codes and gets the AppModel. onResume
 * and onPause start and stop the camera, and each decoded code arrives in handleResult. That
 * method loads the producer and then updates the Firebase instance ID for that ID. Only when the
 * update reports true does it save the ID and a logged-in flag and open SeedGrowerActivity; any
 * other outcome shows an error dialog whose Ok button finishes the activity.
 */
package com.rentera.seed.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.rentera.seed.R;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.models.grower.AppViewModelFactory;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRScannerActivity extends AppCompatActivity
        implements ZXingScannerView.ResultHandler {

    private SeedPreferences pref;
    private ZXingScannerView mScannerView;
    /**
     * Holds the load subscription started in handleResult so that onDestroy can dispose of it.
     */
    private CompositeDisposable disposer = new CompositeDisposable();
    private AppModel mAppModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, QRScannerActivity.class);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        pref = SeedPreferences.getInstance(this);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        mScannerView.resumeCameraPreview(this);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        mScannerView.setFormats(formats);

        setContentView(mScannerView);
        mAppModel = new ViewModelProvider(this,
                new AppViewModelFactory(this)).get(AppModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so the first decoded frame after each
        // resume has somewhere to go.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.setAutoFocus(false);
        mScannerView.stopCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mScannerView.stopCamera();
    }

    /**
     * Stops the camera so no further codes are decoded behind the error dialog; tapping Ok
     * finishes this activity, returning to whatever launched the scanner.
     */
    private void showErrorDialog(AlertDialog dialog, int title, int des) {
        dialog.dismiss();
        mScannerView.stopCamera();
        AlertDialogUtils.showAlertDialogWithCallBack(this, title, des, "Ok",
                b -> {
                    finish();
                    b.dismiss();
                });
    }

    @Override
    public void handleResult(Result qrResult) {
        AlertDialog dialog = AlertDialogUtils.createLoadingDialog(QRScannerActivity.this);
        dialog.show();
        // A null result skips both network calls and goes straight to the error dialog.
        if (qrResult != null) {
            disposer.add(mAppModel.loadWithSeedProducerId(this, qrResult.getText()).subscribe(res -> {
                mAppModel.updateFirebaseInstanceId(this, qrResult.getText(), update -> {
                    if (update) {
                        // The scanned text is stored as the producer ID only after both the load
                        // and the instance ID update have succeeded.
                        pref.saveSeedProducerId(qrResult.getText());
                        pref.saveLogin(true);
                        dialog.dismiss();
                        startActivity(SeedGrowerActivity.newIntent(this));
                        finish();
                    } else {
                        dialog.dismiss();
                        showErrorDialog(dialog, R.string.fail_login_title, R.string.fail_login_description);
                    }

                });
            }, throwable -> showErrorDialog(dialog, R.string.fail_login_title, R.string.fail_login_description)));
        } else {
            showErrorDialog(dialog, R.string.fail_login_title, R.string.fail_login_description);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposer.dispose();
    }
}
