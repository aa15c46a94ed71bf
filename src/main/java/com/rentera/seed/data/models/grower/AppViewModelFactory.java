/*
 * Builds view models for a ViewModelProvider: create returns a new AppModel, given the stored
 * Context, when the requested class is AppModel or one of its supertypes, and throws
 * IllegalArgumentException otherwise.
 */
package com.rentera.seed.data.models.grower;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AppViewModelFactory implements ViewModelProvider.Factory {
    private Context ctx;

    public AppViewModelFactory(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(AppModel.class)) {
            return (T) new AppModel(this.ctx);
        }
        throw new IllegalArgumentException("Unchecked cast name");    }
}
