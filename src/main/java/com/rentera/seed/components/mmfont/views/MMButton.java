package com.rentera.seed.components.mmfont.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.rentera.seed.components.mmfont.MMFontUtils;

/**
 * An AppCompatButton that shows Myanmar text right whether or not the device draws Unicode: text set in
 * Unicode is handed to a Zawgyi device in Zawgyi.
 */
public class MMButton extends AppCompatButton {

    public MMButton(Context context) {
        super(context);
    }

    public MMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(MMFontUtils.mmText(text), type);
    }
}
