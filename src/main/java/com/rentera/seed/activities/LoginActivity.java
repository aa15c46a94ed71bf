/*
 * Runs the entry screen, which sends a user who is already logged in straight on and otherwise
 * lets them choose farmer or seed-grower login, with a spoken help track. onCreate requests a CSRF
 * token and then routes by the stored flags: a grower login opens SeedGrowerActivity, a farmer
 * login opens FarmerActivity, and otherwise an empty language opens the chooser while a set
 * language applies the locale and starts the help voice. startPlayer and stopPlayer share the
 * player, the second counter and the handler, whose once-a-second tracker shows the farmer
 * indicator at 7 seconds and the producer indicator at 15. The grower path checks the network
 * first, then offers QR login behind the camera permission, or passcode login.
 */
package com.rentera.seed.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.seed.R;
import com.rentera.seed.activities.farmer.FarmerActivity;
import com.rentera.seed.activities.grower.SeedGrowerActivity;
import com.rentera.seed.components.mmfont.views.MMTextView;
import com.rentera.seed.dialogs.CalMethodChooseDialog;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.LanguageHelper;
import com.rentera.seed.utils.NetworkUtils;
import com.rentera.seed.utils.RequestPermissionUtils;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_farmer_indicator)
    ImageView ivFarmerIndicator;
    @BindView(R.id.iv_producer_indicator)
    ImageView ivProducerIndicator;
    @BindView(R.id.tv_ministry_name)
    MMTextView tvMinistryName;
    @BindView(R.id.tv_department_name)
    MMTextView tvDepartmentName;
    @BindView(R.id.tv_department_name2)
    MMTextView tvDepartmentName2;
    @BindView(R.id.tv_farmer)
    MMTextView tvFarmer;
    @BindView(R.id.tv_seed_grower)
    MMTextView tvSeedGrower;
    @BindView(R.id.tv_system_name)
    MMTextView tvSystemName;
    /**
     * Holds the token request subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable disposer = new CompositeDisposable();
    /**
     * The one permission the QR path needs. It is checked in requestCameraPermission and requested
     * under PERMISSION_ALL, so the result handler reads index 0.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Request code that onRequestPermissionsResult matches before it acts on the grant.
     */
    private static int PERMISSION_ALL = 1;
    /**
     * Created with no looper argument during construction, so it uses the creating thread's looper
     * and runs playerTracker there, where it may touch the indicator views.
     */
    private Handler mHandler = new Handler();

    /**
     * Stays null until the first startPlayer call; each later start releases the old player before
     * creating a new one.
     */
    public MediaPlayer mp;
    /**
     * Seconds since playback started, as counted by playerTracker; startPlayer and stopPlayer both
     * reset it to 0.
     */
    private int second;


    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Requests a CSRF token. On error, the snackbar's Reload action calls this method again, so
     * retries continue until one succeeds or the user stops tapping. Success needs no handling
     * here.
     */
    private void generateCSRFToken(){
        disposer.add(getAppModel()
                .generateCSRFToken()
                .subscribe(() -> {


                }, throwable -> Snackbar.make(tvFarmer, "Load new data", Snackbar.LENGTH_LONG)
                        .setAction("Reload", view -> generateCSRFToken()).show()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so returning to this screen after the grower
        // flag has been saved forwards to SeedGrowerActivity again.
        if (SeedPreferences.getInstance(this).isLogin()) {
            startActivity(SeedGrowerActivity.newIntent(this));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the token request, because its error snackbar anchors on
        // tvFarmer.
        ButterKnife.bind(this, this);
        // Requested on every creation, before routing, so the request is made even when the screen
        // forwards and finishes at once.
        generateCSRFToken();
        // The grower flag is checked before the farmer flag, so if both are set the grower screen
        // wins.
        if (SeedPreferences.getInstance(this).isLogin()) {
            startActivity(SeedGrowerActivity.newIntent(this));
            finish();
        }else  if (SeedPreferences.getInstance(this).isFarmerLogin()) {
            startActivity(FarmerActivity.newIntent(this));
            finish();
        }else {
            // Either empty check sends a first-time user to the chooser. Its callback restarts
            // this activity, and onCreate then takes the else branch with the saved language.
            if (SeedPreferences.getInstance(this).getLanguage().equals("") || SeedPreferences.getInstance(this).getLanguage().isEmpty()) {
                chooseLanguage();
            } else {
                changeLanguage();
                // The help voice plays on its own only when a language was already stored.
                startPlayer(LanguageHelper.getHelpVoice(this));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the locale and fonts before the labels below are reloaded, so getString reads
        // them after the locale is set.
        changeLanguage();
        tvMinistryName.setText(getString(R.string.ministry_name));
        tvDepartmentName.setText(getString(R.string.department_name));
        tvDepartmentName2.setText(getString(R.string.department_name_division));
        tvFarmer.setText(getString(R.string.farmer));
        tvSeedGrower.setText(getString(R.string.seed_grower));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the audio and hides the indicators whenever the screen is left. The player object
        // itself is released only in onDestroy.
        stopPlayer();
    }

    @OnClick(R.id.iv_framer)
    public void onFarmerClick() {
        startActivity(FarmerActivity.newIntent(this));
    }

    @OnClick(R.id.iv_seed_grower)
    public void onSeedGrowerClick() {
        // Offline use shows an alert and returns before the choice dialog is built.
        if (!NetworkUtils.isOnline(LoginActivity.this)) {
            AlertDialogUtils.showAlertDialog(LoginActivity.this, R.string.open_internet, R.string.dialog_ok);
            return;
        }

        // Inflated without a parent because the dialog hosts it. Each option acts first and then
        // dismisses the dialog.
        View rootView = getLayoutInflater().inflate(R.layout.alert_dialog_choose_login_type, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(rootView).create();
        dialog.show();
        rootView.findViewById(R.id.tv_qr_login).setOnClickListener(view -> {
            // The QR path may finish this activity, either here or after the permission result.
            requestCameraPermission();
            dialog.dismiss();
        });

        rootView.findViewById(R.id.tv_passcode_login).setOnClickListener(view -> {
            startActivity(PasscodeLoginActivity.newIntent(this));
            dialog.dismiss();
        });
    }

    @OnClick(R.id.tv_play)
    void onVoicePlay() {
        // The button label holds the state: the help label means idle and the finish label means
        // playing. For example, tapping help starts the voice and shows finish, tapping again
        // stops it, and completion resets the label to help.
        if (tvPlay.getText().equals(getString(R.string.help))) {
            // A tap on help while the auto-started voice is still playing does nothing.
            if (mp != null && mp.isPlaying()) {
            } else {
                startPlayer(LanguageHelper.getHelpVoice(this));
                tvPlay.setText(R.string.finish);
            }

        } else {
            stopPlayer();
            tvPlay.setText(R.string.help);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant opens the scanner. A denial or a cancelled request leaves the user on this
        // screen.
        if (requestCode == PERMISSION_ALL) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(QRScannerActivity.newIntent(this));
                finish();
            }
        }
    }


    /**
     * The callback finishes this screen and relaunches it with the same intent, so onCreate runs
     * again with the chosen language.
     */
    public void chooseLanguage() {
        CalMethodChooseDialog dialog = CalMethodChooseDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "cal");
        dialog.restartActivity(() -> {
            LoginActivity.this.finish();
            startActivity(getIntent());
        });
    }

    private void requestCameraPermission() {
        // If the permission is already held, the scanner opens at once and this screen closes.
        if (RequestPermissionUtils.hasPermissions(LoginActivity.this, permissions)) {
            startActivity(QRScannerActivity.newIntent(LoginActivity.this));
            LoginActivity.this.finish();
        } else {
            // Below API 23, permissions are granted at install time, so no runtime request is
            // made. From 23 on, the answer arrives asynchronously in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LoginActivity.this.requestPermissions(permissions, PERMISSION_ALL);
            } else {
                startActivity(QRScannerActivity.newIntent(LoginActivity.this));
                LoginActivity.this.finish();
            }
        }
    }


    /**
     * Only the stored values ENGLISH and MYANMAR have any effect; any other value leaves the
     * locale and fonts as they are.
     */
    private void changeLanguage() {
        if (SeedPreferences.getInstance(this).getLanguage().equals("ENGLISH")) {
            LanguageHelper.setLocale(getResources(), "en");


            // The font assets are loaded again on every call, which happens in both onCreate and
            // onResume.
            Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/balto_bold.otf");

            tvSystemName.setTypeface(boldTypeface);
            tvMinistryName.setTypeface(boldTypeface);


            Typeface lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/balto_light.otf");
            tvDepartmentName.setTypeface(lightTypeface);
            tvDepartmentName2.setTypeface(lightTypeface);
        } else if (SeedPreferences.getInstance(this).getLanguage().equals("MYANMAR")) {
            LanguageHelper.setLocale(getResources(), "mm");

            // Myanmar mode copies tvSeedGrower's typeface onto the header views, so they match the
            // font that view already uses.
            tvSystemName.setTypeface(tvSeedGrower.getTypeface());
            tvMinistryName.setTypeface(tvSeedGrower.getTypeface());
            tvDepartmentName.setTypeface(tvSeedGrower.getTypeface());
            tvDepartmentName2.setTypeface(tvSeedGrower.getTypeface());
        }
    }

    /**
     * Counts one tick per second and posts itself again each time, so it keeps running past 15
     * until the completion listener or stopPlayer removes it. With the first tick at 1 s, tick 7
     * shows the farmer indicator and tick 15 hides it and shows the producer indicator.
     */
    private Runnable playerTracker = new Runnable() {

        @Override

        public void run() {

            second++;
            Timber.i("second %d", second);

            if (second == 7) {

                ivFarmerIndicator.setVisibility(View.VISIBLE);
            }
            if (second == 15) {

                ivFarmerIndicator.setVisibility(View.GONE);
                ivProducerIndicator.setVisibility(View.VISIBLE);
            }


            mHandler.postDelayed(playerTracker, 1000);

        }

    };

    public void startPlayer(int res) {
        // An earlier player, done or stopped, is released before the new one replaces it.
        if (mp != null) {
            mp.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mp = MediaPlayer.create(this, res);

        mp.setOnCompletionListener(mediaPlayer -> {

            // Completion stops the tick loop and hides the producer indicator. It also resets the
            // label, so the next tap on the button starts playback again.
            mHandler.removeCallbacks(playerTracker);
            ivProducerIndicator.setVisibility(View.GONE);
            tvPlay.setText(R.string.help);
        });

        mp.start();
        // The counter resets before the first tick is scheduled one second out, so the indicator
        // timing counts from this start.
        second = 0;
        mHandler.postDelayed(playerTracker, 1000);

    }

    public void stopPlayer() {
        // Does nothing before any player exists. A stopped player is not restarted; the next
        // playback goes through startPlayer, which creates a new one.
        if (mp != null) {
            mp.stop();
            second = 0;
            mHandler.removeCallbacks(playerTracker);
            ivProducerIndicator.setVisibility(View.GONE);
            ivFarmerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a token request that may still be pending, so its callback cannot reach a
        // destroyed screen.
        disposer.dispose();
        // The player stopped in onStop is released with the screen.
        if (mp != null) {
            mp.release();
        }
    }
}
