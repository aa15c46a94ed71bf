package com.rentera.seed.components.mmfont.views;

import android.app.ProgressDialog;
import android.content.Context;

import com.rentera.seed.components.mmfont.MMFontUtils;

/**
 * A progress dialog whose message shows Myanmar text right whether or not the device draws
 * Unicode.
 */
public class MMProgressDialog extends ProgressDialog {

    public MMProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(MMFontUtils.mmText(message));
    }
}
