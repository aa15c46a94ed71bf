package com.rentera.seed.components.mmfont.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.rentera.seed.components.mmfont.MMFontUtils;

/**
 * An AppCompatAutoCompleteTextView that shows Myanmar text right whether or not the device draws
 * Unicode.
 */
public class MMAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MMAutoCompleteTextView(Context context) {
        super(context);
    }

    public MMAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHint(MMFontUtils.mmText(getHint()));
    }

    public MMAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHint(MMFontUtils.mmText(getHint()));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(MMFontUtils.mmText(text), type);
    }

    /**
     * false makes the field read-only: it can neither be edited nor take the focus.
     */
    public void setEnableAndFocusable(boolean enable) {
        setEnabled(enable);
        setFocusable(enable);
        setFocusableInTouchMode(enable);
    }
}
