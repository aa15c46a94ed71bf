/*
 * Builds a vertical, centred layout holding a single text view, and sets that text view's message.
 */
package com.rentera.seed.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.rentera.seed.components.mmfont.views.MMTextView;

/**
 * What a list shows while it has no rows: one centred line of text. SmartRecyclerView shows and
 * hides it.
 */
public class EmptyViewPod extends LinearLayout {

    private final MMTextView mTvEmpty;

    public EmptyViewPod(Context context) {
        // Passing null attributes lets code create the pod the same way a layout inflates it.
        this(context, null);
    }

    public EmptyViewPod(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTvEmpty = new MMTextView(context);
        mTvEmpty.setGravity(Gravity.CENTER);
        // A wrap-content size plus the parent's centre gravity keeps the text in the middle of the
        // pod.
        addView(mTvEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyData(String message) {
        mTvEmpty.setText(message);
    }

    public void setEmptyData(int messageRes, Context context) {
        mTvEmpty.setText(context.getString(messageRes));
    }
}
