// Stands in for com.badoualy:stepper-indicator's StepperIndicator (the library is not served):
// only what this app uses, a row of step circles joined by lines, with the library's default of
// two steps. Steps before the current one are drawn filled, the current one as a ring round a dot,
// the later ones as rings; current step == step count means every step is done.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {

    private static final int STEP_COUNT = 2;

    private final Paint mDonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTodoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mDonePaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        mDonePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mTodoPaint.setColor(Color.LTGRAY);
        mTodoPaint.setStyle(Paint.Style.STROKE);
        mTodoPaint.setStrokeWidth(mDonePaint.getStrokeWidth());
    }

    public void setCurrentStep(int currentStep) {
        if (currentStep < 0 || currentStep > STEP_COUNT) {
            throw new IllegalArgumentException("Invalid step value " + currentStep);
        }
        mCurrentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(width / (STEP_COUNT * 4f), cy - getPaddingTop());
        float gap = width / STEP_COUNT;
        for (int step = 0; step < STEP_COUNT; step++) {
            float cx = getPaddingLeft() + gap * (step + 0.5f);
            if (step + 1 < STEP_COUNT) {
                canvas.drawLine(cx + radius, cy, cx + gap - radius, cy, step < mCurrentStep ? mDonePaint : mTodoPaint);
            }
            if (step < mCurrentStep) {
                mDonePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius, mDonePaint);
            } else if (step == mCurrentStep) {
                mDonePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius, mDonePaint);
                mDonePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius / 2, mDonePaint);
            } else {
                canvas.drawCircle(cx, cy, radius, mTodoPaint);
            }
        }
    }
}
