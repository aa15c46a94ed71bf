/*
 * Wraps one AlertDialog whose content is an inflated layout, filling its text views and spinners
 * and wiring OK and Cancel buttons to callbacks. mView and mDialog are shared by every step:
 * bindText and the spinner binders need setCustomView first, while setTitle, the button setters
 * and show need buildAlertDialog, or they throw a NullPointerException. Spinners collect in
 * mSpinners in bind order for setSpinnerButtons.
 */
package com.rentera.seed.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rentera.seed.R;
import com.rentera.seed.adapters.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog around a layout of its own, built in one chain: setCustomView, buildAlertDialog, then
 * the title, the views' contents and the buttons, then show.
 */
public class CustomAlertDialogBuilder {

    private final Context mContext;
    private View mView;
    private AlertDialog mDialog;
    /**
     * Starts empty, so setTextViewValues binds nothing until setTextViewResIds is called.
     */
    private int[] mTextViewIds = new int[0];
    /**
     * Grows by one on each bind call and is never cleared, so binding the same spinner id twice
     * lists that spinner twice.
     */
    private final List<Spinner> mSpinners = new ArrayList<>();

    public CustomAlertDialogBuilder(Context context) {
        mContext = context;
    }

    public CustomAlertDialogBuilder setCustomView(int layout) {
        // No parent is passed, so the root's layout_ attributes are not applied.
        mView = LayoutInflater.from(mContext).inflate(layout, null);
        return this;
    }

    public CustomAlertDialogBuilder buildAlertDialog() {
        // Takes mView as it is now; a view inflated by a later setCustomView is not shown, though
        // bindText would then write into it.
        mDialog = new AlertDialog.Builder(mContext).setView(mView).create();
        return this;
    }

    public CustomAlertDialogBuilder setTitle(int title) {
        mDialog.setTitle(FontConvertUtils.convert(title, mContext));
        return this;
    }

    public CustomAlertDialogBuilder bindText(int textViewId, String text) {
        ((TextView) mView.findViewById(textViewId)).setText(text);
        return this;
    }

    /**
     * The text views that setTextViewValues fills, in the same order.
     */
    public CustomAlertDialogBuilder setTextViewResIds(int... textViewIds) {
        mTextViewIds = textViewIds;
        return this;
    }

    /**
     * Numbers with a fraction show two decimals.
     */
    public CustomAlertDialogBuilder setTextViewValues(Object... values) {
        // Pairs ids and values by position up to the shorter of the two: three ids with two values
        // fill only the first two views.
        for (int i = 0; i < mTextViewIds.length && i < values.length; i++) {
            Object value = values[i];
            // Other values, including Integer and Long, go through String.valueOf, so 5 shows "5"
            // and null shows "null".
            bindText(mTextViewIds[i], value instanceof Double || value instanceof Float
                    ? Utils.formatString(((Number) value).doubleValue()) : String.valueOf(value));
        }
        return this;
    }

    /**
     * The three public binders do the same thing; each fills its spinner with SpinnerAdapter items
     * and records it.
     */
    public CustomAlertDialogBuilder bindSeedClassSpinner(int spinnerId, List<SpinnerAdapter.SpinnerItem> items) {
        return bindSpinner(spinnerId, items);
    }

    public CustomAlertDialogBuilder bindSeasonSpinner(int spinnerId, List<SpinnerAdapter.SpinnerItem> items) {
        return bindSpinner(spinnerId, items);
    }

    public CustomAlertDialogBuilder bindYearSpinner(int spinnerId, List<SpinnerAdapter.SpinnerItem> items) {
        return bindSpinner(spinnerId, items);
    }

    private CustomAlertDialogBuilder bindSpinner(int spinnerId, List<SpinnerAdapter.SpinnerItem> items) {
        Spinner spinner = mView.findViewById(spinnerId);
        spinner.setAdapter(new SpinnerAdapter(mContext, R.layout.item_spinner, R.id.tv_spinner_item, items,
                LayoutInflater.from(mContext)));
        // Recorded so setSpinnerButtons can hand the spinners to its callback.
        mSpinners.add(spinner);
        return this;
    }

    /**
     * OK hands the bound spinners, in the order they were bound, to the callback; Cancel closes.
     */
    public CustomAlertDialogBuilder setSpinnerButtons(OnSpinners callback) {
        // The callback gets the live mSpinners list, from which it can read each spinner's current
        // selection.
        setButton(DialogInterface.BUTTON_POSITIVE, R.string.dialog_ok, dialog -> callback.onSpinners(mSpinners));
        // DialogInterface::cancel fits OnDialogClick, so Cancel also fires any cancel listener
        // while closing the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, R.string.dialog_cancel, DialogInterface::cancel);
        return this;
    }

    /**
     * The callback gets which = 0 for OK and 1 for Cancel, with the dialog.
     */
    public CustomAlertDialogBuilder setOkCancelButtons(OnButtonClick callback) {
        setButton(DialogInterface.BUTTON_POSITIVE, R.string.dialog_ok, dialog -> callback.onClick(0, dialog));
        setButton(DialogInterface.BUTTON_NEGATIVE, R.string.dialog_cancel, dialog -> callback.onClick(1, dialog));
        return this;
    }

    /**
     * The callback runs on OK; Cancel just closes the dialog.
     */
    public CustomAlertDialogBuilder setOkAutoCancelButtons(AlertDialogUtils.OnDialogClick callback) {
        setButton(DialogInterface.BUTTON_POSITIVE, R.string.dialog_ok, callback);
        setButton(DialogInterface.BUTTON_NEGATIVE, R.string.dialog_cancel, DialogInterface::cancel);
        return this;
    }

    public CustomAlertDialogBuilder setPositiveButton(AlertDialogUtils.OnDialogClick callback) {
        setButton(DialogInterface.BUTTON_POSITIVE, R.string.dialog_ok, callback);
        return this;
    }

    private void setButton(int which, int text, AlertDialogUtils.OnDialogClick callback) {
        // Adapts OnDialogClick to the platform listener, dropping the button index; the
        // AlertDialog's own button handling closes the dialog after the callback.
        mDialog.setButton(which, FontConvertUtils.convert(text, mContext), (dialog, w) -> callback.onClick(dialog));
    }

    public void show() {
        // The dialog is created only once, so calling show again reopens the same dialog with its
        // current views.
        mDialog.show();
    }

    public interface OnButtonClick {
        void onClick(int which, DialogInterface dialog);
    }

    public interface OnSpinners {
        void onSpinners(List<Spinner> spinners);
    }
}
