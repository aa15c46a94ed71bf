/*
 * Runs a two-step ordering flow: a crop list and then a variety list, swapped into the host
 * activity's main_frame, with a stepper indicator and previous/next buttons that track the step in
 * currentPage. The chosen crop and variety are read from and cleared in the static
 * AppModel.mCropVO and AppModel.mVarietyVO. The next button checks network and GPS first. It then
 * shows either a choice dialog or an order summary, resolves a location through getCurrentLocation
 * (cached in LocationUtils.location) and starts CompanyListActivity with an OrderVO. As the app
 * bar callback it moves the bottom card view, and it plays voice help clips when enabled.
 */
package com.rentera.seed.fragments.farmer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.rentera.seed.R;
import com.rentera.seed.activities.farmer.CompanyListActivity;
import com.rentera.seed.activities.farmer.FarmerActivity;
import com.rentera.seed.callback.AppBarCallback;
import com.rentera.seed.components.mmfont.views.MMProgressDialog;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.vos.farmer.OrderVO;
import com.rentera.seed.fragments.BaseFragment;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.AlertDialogUtils;
import com.rentera.seed.utils.CustomAlertDialogBuilder;
import com.rentera.seed.utils.LanguageHelper;
import com.rentera.seed.utils.LocationUtils;
import com.rentera.seed.utils.NetworkUtils;
import com.rentera.seed.utils.RequestPermissionUtils;

import java.util.Objects;

import timber.log.Timber;

/**
 * Registers itself with the hosting FarmerActivity in onCreateView, so app bar events reach it
 * only after the view is created.
 */
public class OrderFragment extends BaseFragment implements AppBarCallback {

  @BindView(R.id.order_main_layout)
  RelativeLayout orderMainLayout;
  @BindView(R.id.btn_next)
  Button mBtnNext;
  @BindView(R.id.btn_previous)
  Button mBtnPrevious;

  @BindView(R.id.page_indicator)
  StepperIndicator mPageIndicator;

  @BindView(R.id.cardView)
  CardView cardView;

  /**
   * CROP and VARIETY serve both as page ids for currentPage and as stepper step indexes; VARIETY +
   * 1 marks the step after the last page.
   */
  private static final int CROP = 0;
  private static final int VARIETY = 1;

  /**
   * Holds the page being shown, either CROP or VARIETY; the previous and next handlers branch on
   * it.
   */
  private int currentPage;

  /**
   * The single player reused for every help clip; startPlayer releases the old one before creating
   * a new one.
   */
  private MediaPlayer mp;

  /**
   * One LayoutParams object shared and changed by every app bar callback; it is created in
   * onCreateView with the stepper_height dimension as its fixed height.
   */
  RelativeLayout.LayoutParams params;

  /**
   * The most recent dialog from getWaitingProgressDialog; the location callbacks dismiss whatever
   * this field holds at that moment.
   */
  MMProgressDialog progressDialog;

  public static OrderFragment newInstance() {
    return new OrderFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_order, container, false);
    // Binding must come before mBtnPrevious and the other bound fields are used below.
    ButterKnife.bind(this, root);
    requestLocationPermission();
    displayFragment(CropListFragment.newInstance());
    mBtnPrevious.setVisibility(View.INVISIBLE);
    currentPage = CROP;
    // Throws if the fragment is not attached; the cast below also requires the host to be a
    // FarmerActivity.
    Objects.requireNonNull(getActivity());
    ((FarmerActivity) getActivity()).setAppBarCallback(this);

    int height = getResources().getDimensionPixelSize(R.dimen.stepper_height);
    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The crop help clip plays here only if both permissions are already granted; otherwise
    // onRequestPermissionsResult starts it once they are.
    if ((currentPage == CROP) && (RequestPermissionUtils.hasPermissions(getContext(), PERMISSIONS))) {
      startPlayer(LanguageHelper.getHelpCropVoice(getContext()));
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops any playing help clip when the fragment leaves the screen.
    stopPlayer();
  }

  @OnClick(R.id.btn_previous)
  void onTapPreviousBtn() {
    if (currentPage == VARIETY) {
      displayFragment(CropListFragment.newInstance());
      mBtnPrevious.setVisibility(View.INVISIBLE);
      currentPage = CROP;
      AppModel.mCropVO = null;
      mBtnNext.setText(R.string.next);
      mPageIndicator.setCurrentStep(CROP);
    } else {
      displayFragment(VarietyListFragment.newInstance());
      mBtnPrevious.setVisibility(View.VISIBLE);
      currentPage = VARIETY;
      AppModel.mVarietyVO = null;
      mBtnNext.setText(R.string.next);
      mPageIndicator.setCurrentStep(VARIETY);
    }
  }

  /**
   * The order matters: onRequestPermissionsResult reads index 0 as coarse and index 1 as fine.
   */
  private String[] PERMISSIONS = {
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION
  };

  /**
   * Request code matched in onRequestPermissionsResult.
   */
  private static int PERMISSION_ALL = 1;

  private void requestLocationPermission() {
    // Above LOLLIPOP_MR1 (API 22), that is API 23 and up, location permission is granted at runtime.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !RequestPermissionUtils.hasPermissions(getContext(), PERMISSIONS)) {
      requestPermissions(PERMISSIONS, PERMISSION_ALL);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An interrupted request delivers empty arrays, which the length check rejects; both results
    // must be granted, so {GRANTED, DENIED} does nothing.
    if (requestCode == PERMISSION_ALL && grantResults.length >= 2) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        startPlayer(LanguageHelper.getHelpCropVoice(getContext()));

        // Once permission is granted, the user is immediately asked to turn on location services.
        displayPromptForEnableGPS();
      }
    }
  }

  private void displayPromptForEnableGPS(){
    // OK opens the system location settings and starts a location lookup at once, without waiting
    // for the settings screen to return; Cancel only logs.
    AlertDialogUtils.showAlertDialogWithCallBack(getContext(),
            R.string.dialog_open_gps_title,
            R.string.dialog_open_gps_message,
            R.string.dialog_ok,
            R.string.dialog_cancel,
            confirmed -> {
              if (confirmed) {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 121);

                getCurrentLocation(new LocationUtils.DelegateLocation() {
                  @Override
                  public void getLocation(Location location) {
                    // This path never shows a progress dialog itself, so it only dismisses one
                    // left over from an earlier lookup.
                    if (progressDialog != null) progressDialog.dismiss();

                    Toast.makeText(getContext(), "Location Access", Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void failGetLocation(String error) {
                    if (progressDialog != null) progressDialog.dismiss();

                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                  }
                });
              }
              else {
                Log.i("Location" , "Clicked Cancel... " + confirmed);
              }
            });
  }

  @OnClick(R.id.btn_next)
  void onTapNextBtn() {
    // Checks run in order: network first, then whether GPS is on, and only then the page logic;
    // with GPS off, permission is requested again (nothing happens if it is already held) and the
    // GPS prompt is shown.
    if (!NetworkUtils.isOnline(getContext())) {
      Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
    } else if (!LocationUtils.getGPSState(getContext())) {
      requestLocationPermission();

      displayPromptForEnableGPS();
    } else {
      switch (currentPage) {
        case CROP:
          // The crop page needs a selected crop; the dialog then offers either ordering directly
          // or going on to pick a variety.
          if (AppModel.mCropVO != null) {
            final View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_farmer, null);

            final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setView(dialogView)
                    .create();
            alertDialog.show();

            // The dialog's help clip is stopped by the dismiss listener set below.
            startPlayer(LanguageHelper.getHelpDialogVoice(getContext()));

            // Direct call: order the selected crop without choosing a variety.
            dialogView.findViewById(R.id.iv_direct_call).setOnClickListener(v -> {
              // With a cached location the callback runs synchronously, so this dialog is shown
              // and dismissed right away.
              getWaitingProgressDialog().show();

              getCurrentLocation(new LocationUtils.DelegateLocation() {
                @Override
                public void getLocation(Location location) {
                  progressDialog.dismiss();

                  // Direct order: the OrderVO carries only the crop id.
                  startActivity(CompanyListActivity.newIntent(getContext(),
                          new OrderVO(AppModel.mCropVO.id), location));
                }

                @Override
                public void failGetLocation(String error) {
                  progressDialog.dismiss();

                  Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
              });

              // The choice dialog closes whatever the lookup outcome, which fires the dismiss
              // listener and stops the clip.
              alertDialog.dismiss();
            });

            dialogView.findViewById(R.id.iv_choose_variety).setOnClickListener(v -> {
              displayFragment(VarietyListFragment.newInstance());
              mBtnPrevious.setVisibility(View.VISIBLE);
              currentPage = VARIETY;
              AppModel.mVarietyVO = null;
              // On the variety page the next button reads "finish", because its next tap confirms
              // the order.
              mBtnNext.setText(R.string.finish);
              mPageIndicator.setCurrentStep(VARIETY);

              alertDialog.dismiss();
            });

            // Covers every way the dialog can close, including back and outside taps, so the help
            // clip never outlives it.
            alertDialog.setOnDismissListener(dialog -> {
              alertDialog.dismiss();
              stopPlayer();
            });
          } else {
            Toast.makeText(getContext(), "Please select one.", Toast.LENGTH_SHORT).show();
          }

          break;
        case VARIETY:
          mBtnPrevious.setVisibility(View.VISIBLE);
          // The stepper moves to step 2, past the variety step, before the selections are checked;
          // the summary dialog appears only when both a crop and a variety are set.
          mPageIndicator.setCurrentStep(VARIETY + 1);
          if ((AppModel.mCropVO != null) && (AppModel.mVarietyVO != null)) {
            CustomAlertDialogBuilder dialogBuilder = new CustomAlertDialogBuilder(getContext());
            dialogBuilder
                    .setCustomView(R.layout.alert_dialog_show_order_summary)
                    .buildAlertDialog()
                    .setTitle(R.string.dialog_title_confirm)
                    .bindText(R.id.tv_crop_value, AppModel.mCropVO.crop)
                    .bindText(R.id.tv_variety_value, AppModel.mVarietyVO.variety);
            dialogBuilder
                    .setOkCancelButtons((which, dialog) -> {
                      // In this builder's callback, 0 is taken as OK and any other value cancels.
                      if (which == 0) {
                        getWaitingProgressDialog().show();

                        getCurrentLocation(new LocationUtils.DelegateLocation() {
                          @Override
                          public void getLocation(Location location) {
                            progressDialog.dismiss();

                            goToCompanyListActivity(location);
                          }

                          @Override
                          public void failGetLocation(String error) {
                            progressDialog.dismiss();

                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                          }
                        });

                        dialog.dismiss();
                      } else dialog.cancel();
                    })
                    .show();
          }
          break;
      }
    }
  }

  /**
   * Resets the flow to the crop page and then starts the company list with both crop and variety
   * ids. AppModel is not cleared here, so both selections are still set when the OrderVO is built.
   */
  final void goToCompanyListActivity(Location location) {
    mBtnNext.setText(R.string.next);
    mBtnPrevious.setVisibility(View.INVISIBLE);
    mPageIndicator.setCurrentStep(CROP);
    currentPage = CROP;
    displayFragment(CropListFragment.newInstance());

    startActivity(CompanyListActivity.newIntent(getContext(), new OrderVO(AppModel.mCropVO.id, AppModel.mVarietyVO.id), location));
  }

  private void displayFragment(Fragment fragment) {
    // Uses the activity's fragment manager, not a child manager, and does nothing once the
    // fragment is detached, so late callbacks cannot swap pages.
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
    }
  }

  @Override
  public void onCollapsed() {
    // Collapsed app bar: the card sits flush on the parent's bottom edge.
    params.setMargins(0, 0, 0, 0);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    cardView.setLayoutParams(params);
    Log.i("AppBar", "onCollapsed");
    cardView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onExpanded(int itemHeight) {
    // Lifts the card 5 px above the reported item height; for example, itemHeight 56 gives a 61 px
    // bottom margin.
    params.setMargins(0, 0, 0, itemHeight+5);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    cardView.setLayoutParams(params);
    Log.i("AppBar", "onExpanded");
    cardView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onScrolling() {

  }

  @Override
  public void onScrolling(int height) {
    Log.i("AppBar", "onScrolling");
    Timber.i(height + "");

    // Same offset rule as onExpanded, using the live scroll height.
    params.setMargins(0, 0, 0, height+5);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    cardView.setLayoutParams(params);

    cardView.setVisibility(View.VISIBLE);
  }

  /**
   * Uses LocationUtils.location when it is set. Otherwise it needs location permission and asks
   * the fused provider for its last known location. Every outcome ends in exactly one call to
   * getLocation or failGetLocation.
   */
  private void getCurrentLocation(LocationUtils.DelegateLocation delegateLocation) {
    if (LocationUtils.location != null) {
      delegateLocation.getLocation(LocationUtils.location);
    } else {
      if (RequestPermissionUtils.checkLocationPermission(getContext())) {
        LocationRequest req = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setInterval(1000);

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(location -> {
                  // With no last known location nothing is cached and the lookup fails, so a
                  // later call asks again.
                  if (location == null){
                    delegateLocation.failGetLocation("Your phone can't get location access.");
                    return;
                  }

                  // Cached statically, so later orders reuse this fix instead of asking the
                  // provider again.
                  LocationUtils.location = location;

                  delegateLocation.getLocation(LocationUtils.location);
                })
                .addOnFailureListener(e -> delegateLocation.failGetLocation("Your phone can't get location access."));
      } else {
        // Without permission it fails with the same message as a provider failure.
        delegateLocation.failGetLocation("Your phone can't get location access.");
      }
    }
  }

  private MMProgressDialog getWaitingProgressDialog() {
    // Each call replaces the field with a new dialog, so the field always refers to the latest
    // one.
    progressDialog = new MMProgressDialog(getContext());

    progressDialog.setMessage("Loading...");

    return progressDialog;
  }

  /**
   * Only when voice help is enabled. The current clip is stopped and released before the next one
   * starts.
   */
  private void startPlayer(int resid) {
    if (SeedPreferences.isEnabledVoiceHelp(getContext())) {
      if (mp != null) mp.release();

      mp = MediaPlayer.create(getContext(), resid);

      mp.start();
    }
  }

  /**
   * Stops but does not release the player; the next startPlayer call releases it. If voice help
   * has since been turned off, the clip is left playing.
   */
  private void stopPlayer() {
    if (mp != null) {
      if (SeedPreferences.isEnabledVoiceHelp(getContext())) mp.stop();
    }
  }

}
