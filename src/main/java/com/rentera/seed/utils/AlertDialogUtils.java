package com.rentera.seed.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.rentera.seed.R;
import com.rentera.seed.adapters.SpinnerAdapter;
import com.rentera.seed.components.mmfont.views.MMTextView;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's dialogs. Texts from string resources go through FontConvertUtils, so Myanmar shows on
 * any device.
 */
public class AlertDialogUtils {

    public static void showAlertDialog(Context context, int message, int positiveText) {
        new AlertDialog.Builder(context)
                .setMessage(FontConvertUtils.convert(message, context))
                .setPositiveButton(FontConvertUtils.convert(positiveText, context), null)
                .show();
    }

    /**
     * One button; the callback gets the dialog and closes it itself.
     */
    public static void showAlertDialogWithCallBack(Context context, int title, int message,
                                                   String positiveText, OnDialogClick callback) {
        new AlertDialog.Builder(context)
                .setTitle(FontConvertUtils.convert(title, context))
                .setMessage(FontConvertUtils.convert(message, context))
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> callback.onClick(dialog))
                .show();
    }

    /**
     * The callback gets true for the positive button, false for the negative one.
     */
    public static void showAlertDialogWithCallBack(Context context, int message, int positiveText,
                                                   int negativeText, OnConfirm callback) {
        confirmBuilder(context, message, positiveText, negativeText, callback).show();
    }

    public static void showAlertDialogWithCallBack(Context context, int title, int message, int positiveText,
                                                   int negativeText, OnConfirm callback) {
        confirmBuilder(context, message, positiveText, negativeText, callback)
                .setTitle(FontConvertUtils.convert(title, context))
                .show();
    }

    private static AlertDialog.Builder confirmBuilder(Context context, int message, int positiveText,
                                                      int negativeText, OnConfirm callback) {
        return new AlertDialog.Builder(context)
                .setMessage(FontConvertUtils.convert(message, context))
                .setPositiveButton(FontConvertUtils.convert(positiveText, context),
                        (dialog, which) -> callback.onConfirm(true))
                .setNegativeButton(FontConvertUtils.convert(negativeText, context),
                        (dialog, which) -> callback.onConfirm(false));
    }

    /**
     * A spinning wheel that only its creator can close; shown by the caller.
     */
    public static AlertDialog createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        MMTextView text = new MMTextView(context);
        text.setPadding(padding, 0, 0, 0);
        text.setText("Loading...");
        layout.addView(text);
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
    }

    /**
     * A list to pick one item from; the callback gets the item and the dialog.
     */
    public static void showDialogSpinner(Context context, SpinnerAdapter adapter, OnSpinnerItemSelect callback) {
        new AlertDialog.Builder(context)
                .setAdapter(adapter, (dialog, which) -> callback.onItemSelected(adapter.getItem(which), dialog))
                .show();
    }

    /**
     * A saved record's number under a success title, e.g. "Sale No. S-12". The callback runs on OK,
     * the only way to close it.
     */
    public static void showSuccessAlert(Context context, int title, int label, String value,
                                        OnDialogClick callback) {
        new AlertDialog.Builder(context)
                .setTitle(FontConvertUtils.convert(title, context))
                .setMessage(FontConvertUtils.convert(label, context) + " " + value)
                .setCancelable(false)
                .setPositiveButton(FontConvertUtils.convert(R.string.dialog_ok, context),
                        (dialog, which) -> callback.onClick(dialog))
                .show();
    }

    /**
     * A date picker opened at today. The picked day is handed over at its first millisecond for a
     * start date (isStartDate), at its last for an end date, so a range of days holds both ends.
     */
    public static void showCalendarDialog(Context context, boolean isStartDate, OnDateSelect callback) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            if (isStartDate) {
                picked.set(year, month, dayOfMonth, 0, 0, 0);
                picked.set(Calendar.MILLISECOND, 0);
            } else {
                picked.set(year, month, dayOfMonth, 23, 59, 59);
                picked.set(Calendar.MILLISECOND, 999);
            }
            callback.onDateSelected(picked.getTime());
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnDialogClick {
        void onClick(DialogInterface dialog);
    }

    public interface OnConfirm {
        void onConfirm(boolean confirmed);
    }

    public interface OnSpinnerItemSelect {
        void onItemSelected(SpinnerAdapter.SpinnerItem item, DialogInterface dialog);
    }

    public interface OnDateSelect {
        void onDateSelected(Date date);
    }
}
