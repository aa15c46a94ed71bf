/*
 * Base for the app's fragments. In onCreate it gets an AppModel scoped to this fragment through
 * AppViewModelFactory, which subclasses then reach through getAppModel, and it also offers the
 * seed producer id stored in SeedPreferences.
 */
package com.rentera.seed.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rentera.seed.data.models.grower.AppModel;
import com.rentera.seed.data.models.grower.AppViewModelFactory;
import com.rentera.seed.share_preference.SeedPreferences;

public abstract class BaseFragment extends Fragment {

    private AppModel mAppModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //please get AppModel instance only using ViewModelProvider
        ViewModelProvider.Factory factory = new AppViewModelFactory(getContext());
        mAppModel = new ViewModelProvider(this, factory)
                .get(AppModel.class);
    }

    /**
     * Returns null until onCreate has run; after that it keeps returning the instance held in this
     * fragment's ViewModel store.
     */
    public AppModel getAppModel() {
        return mAppModel;
    }

    protected String getSeedProducerId(){
        return SeedPreferences.getInstance(getContext()).retrieveSeedProducerId();
    }
}
