package com.rentera.seed.components.mmfont.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rentera.seed.components.mmfont.MMFontUtils;

/**
 * An AppCompatEditText that shows Myanmar text and hint right whether or not the device draws
 * Unicode. What the user types stays as typed, in the device's encoding.
 */
public class MMEditText extends AppCompatEditText {

    public MMEditText(Context context) {
        super(context);
    }

    public MMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(MMFontUtils.mmText(getHint()));
    }

    public MMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHint(MMFontUtils.mmText(getHint()));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(MMFontUtils.mmText(text), type);
    }
}
