/*
 * Shows a title-less dialog with two choices that switch the app's locale to English or Myanmar.
 * Each tap sets the locale on this fragment's resources, saves the choice in SeedPreferences, then
 * calls the IntentChange listener so the host can react. The listener must be set through
 * restartActivity before a choice is tapped, since both handlers call it without checking.
 */
package com.rentera.seed.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentera.seed.R;
import com.rentera.seed.share_preference.SeedPreferences;
import com.rentera.seed.utils.LanguageHelper;

public class CalMethodChooseDialog extends DialogFragment {

    @BindView(R.id.english) RelativeLayout english;
     @BindView(R.id.myanmar) RelativeLayout myanmar;

    private IntentChange mChange;

    public static CalMethodChooseDialog newInstance(){
        return new CalMethodChooseDialog();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme, and STYLE_NO_TITLE drops the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.alert_dialog_view_language,container,false);
        // Binding here fills english and myanmar and attaches the tap handlers below.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @OnClick(R.id.myanmar)
    void onTapMyanmar(){
        LanguageHelper.setLocale(getResources(), "mm");
        // The locale code "mm" and the stored label "MYANMAR" are separate values, and code
        // reading the preference sees the label.
        SeedPreferences.getInstance(getContext()).saveLanguageState("MYANMAR");
        mChange.intentChange();
    }

    @OnClick(R.id.english)
        void onTapEnglish(){
            LanguageHelper.setLocale(getResources(), "en");
            SeedPreferences.getInstance(getContext()).saveLanguageState("ENGLISH");
            mChange.intentChange();
    }

    /**
     * Stores the callback that both tap handlers invoke; a later call replaces the earlier one.
     */
    public void restartActivity(IntentChange intentChange){
        mChange = intentChange;
    }

    public interface IntentChange{
        void intentChange();
    }
}
