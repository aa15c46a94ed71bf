/*
 * Shows the logged-in seed producer's profile. It loads the producer record by the stored id,
 * shows the photo with Glide and passes a display copy to the data-bound layout. The copy takes
 * the record's fields one by one, replaces the city and township ids with their names from the app
 * model, and turns potential acres and investment into strings, so the layout binds to ready text.
 */
package com.rentera.seed.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rentera.seed.R;
import com.rentera.seed.components.CircularImageView;
import com.rentera.seed.data.vos.grower.SeedProducerVO;
import com.rentera.seed.databinding.ActivityProfileBinding;

public class ProfileActivity extends BaseActivity {


    @BindView(R.id.iv_profile)
    CircularImageView ivProfile;
    private SeedProducerVO mSeedProducerVO;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this, this);
        setBackNavigation(true);

        // This replaces the first content view with a data-bound one. ButterKnife therefore binds
        // again on the next line, so the fields point at the views that are actually shown.
        ActivityProfileBinding activityProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        ButterKnife.bind(this, this);
        setSupportActionBar(toolbar);
        setTitle("");
        setBackNavigation(true);

        String seedProducerId = getSeedProducerId();
        mSeedProducerVO = getAppModel().getSeedProducerById(seedProducerId);





        // green_plant shows both while the photo loads and if it fails. Every fetched version is
        // cached on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.green_plant)
                .error(R.drawable.green_plant)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(com.rentera.seed.network.ServerSetting.baseUrl() + mSeedProducerVO.photo)
                .into(ivProfile);



        // A new object is filled for display, so the derived text fields are set on the copy and
        // not on the record returned by the app model.
        SeedProducerVO copySeedProducerVO = new SeedProducerVO();
        copySeedProducerVO.id = mSeedProducerVO.id;
        copySeedProducerVO.userid = mSeedProducerVO.userid;
        copySeedProducerVO.name = mSeedProducerVO.name;
        copySeedProducerVO.photo = mSeedProducerVO.photo;
        copySeedProducerVO.register_cardno = mSeedProducerVO.register_cardno;
        copySeedProducerVO.producerno = mSeedProducerVO.producerno;
        copySeedProducerVO.affiliation = mSeedProducerVO.affiliation;
        copySeedProducerVO.type = mSeedProducerVO.type;
        copySeedProducerVO.contactperson = mSeedProducerVO.contactperson;
        copySeedProducerVO.email = mSeedProducerVO.email;
        copySeedProducerVO.phone = mSeedProducerVO.phone;
        // The lookup results are dereferenced directly, so a city and township record must exist
        // for the stored ids.
        copySeedProducerVO.cityName = getAppModel().getCityById(mSeedProducerVO.cityid).city;
        copySeedProducerVO.townshipName =getAppModel().getTownshipById(mSeedProducerVO.townshipid).township;
        copySeedProducerVO.address = mSeedProducerVO.address;
        copySeedProducerVO.potential_acres_name = String.valueOf(mSeedProducerVO.potential_acres);
        copySeedProducerVO.investment_name = String.valueOf(mSeedProducerVO.investment);
        activityProfileBinding.setProducerVO( copySeedProducerVO);
    }
}
