package com.rentera.seed.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rentera.seed.R;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.models.grower.AppViewModelFactory;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.LanguageHelper;

import java.util.List;

import timber.log.Timber;

/**
 * What every screen shares: the stored language, the AppModel, the stored grower, the back arrow
 * and the grower's pick lists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private AppModel mAppModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once a language is chosen, every screen is created in it.
        if (!SeedPreferences.getInstance(this).getLanguage().isEmpty()) {
            LanguageHelper.setLocale(getResources(), new LanguageHelper(this).language);
        }

        //please get AppModel instance only using ViewModelProvider
        mAppModel = new ViewModelProvider(this, new AppViewModelFactory(this))
                .get(AppModel.class);
    }

    public AppModel getAppModel() {
        return mAppModel;
    }

    protected String getSeedProducerId() {
        return SeedPreferences.getInstance(this).retrieveSeedProducerId();
    }

    /**
     * The logged-in grower, as stored at login.
     */
    protected SeedProducerVO getSeedProducer() {
        return getAppModel().getSeedProducerById(getSeedProducerId());
    }

    /**
     * Shows or hides the action bar's back arrow; the arrow goes back like the back key. Call it
     * after any setSupportActionBar.
     */
    protected void setBackNavigation(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
            actionBar.setDisplayShowHomeEnabled(enable);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * An adapter for a pick dialog or spinner over items, one item_spinner row each.
     */
    protected SpinnerAdapter getSpinnerAdapter(List<SpinnerAdapter.SpinnerItem> items) {
        return new SpinnerAdapter(this, R.layout.item_spinner, R.id.tv_spinner_item, items, getLayoutInflater());
    }

    /**
     * Loads the grower's pick lists, each with its "choose ..." item first: seasons, seed
     * classes, crops and varieties. Needs the CSRF token.
     */
    protected void loadNecessaryData() {
        getAppModel().loadSeason(this);
        getAppModel().loadSeedClass(this);
        getAppModel().loadCrop(this);
        getAppModel().loadVariety(this);
    }

    /**
     * Asks for this install's device token, the one the server sends notifications to.
     */
    protected void getFirebaseInstance() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, instanceIdResult ->
                        Timber.i("device token %s", instanceIdResult.getToken()));
    }
}
