/*
 * Feeds a Spinner from SpinnerItem objects, each holding a display name and an id, using the same
 * row layout for the closed spinner and its drop-down. getRowView inflates a row only when no
 * recycled view is given, keeps its checked text view in a ViewHolder stored as the row's tag, and
 * fills it with the item's name parsed as HTML. Static helpers read the selected item's name or id
 * back from a Spinner, and because SpinnerItem equality compares ids only, getPosition can locate
 * an item from an id alone, using the shared object that getSpinnerItem reuses.
 */
package com.rentera.seed.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.rentera.seed.components.mmfont.views.MMAppCompatCheckedTextView;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<SpinnerAdapter.SpinnerItem> {

    private LayoutInflater inflater;
    private int resource;
    private int textViewResourceId;
    private List<SpinnerItem> spinnerItems;

    /**
     * textViewResourceId stays 0 here, so getRowView uses the inflated root itself as the text
     * view.
     */
    public SpinnerAdapter(Context context, int resource, List<SpinnerItem> spinnerItems, LayoutInflater inflater) {
        super(context, resource, spinnerItems);
        this.inflater = inflater;
        this.resource = resource;
    }

    public SpinnerAdapter(Context context, int resource, int textViewResourceId, List<SpinnerItem> spinnerItems, LayoutInflater inflater) {
        super(context, resource, textViewResourceId, spinnerItems);
        this.inflater = inflater;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.spinnerItems = spinnerItems;
    }

    /**
     * No list is passed, so items have to be added later through ArrayAdapter's add methods.
     */
    public SpinnerAdapter(Context context, int resource, int textViewResourceId, LayoutInflater inflater) {
        super(context, resource, textViewResourceId);
        this.inflater = inflater;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(convertView, parent, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(convertView, parent, position);
    }

    /**
     * A non-null convertView is a row this method built before, so its tag already holds the
     * ViewHolder and no inflation or lookup is needed.
     */
    private View getRowView(View convertView, ViewGroup parent, int position) {
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {

            holder = new ViewHolder();
            rowView = inflater.inflate(resource, parent, false);

            // textViewResourceId must name an MMAppCompatCheckedTextView inside the resource
            // layout. Without one (0), the layout's root is that text view, as in ArrayAdapter.
            holder.tvItemName = (MMAppCompatCheckedTextView) (textViewResourceId == 0 ? rowView
                    : rowView.findViewById(textViewResourceId));

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        SpinnerItem spinnerItem = getItem(position);
        // A null item shows as "Item" plus its position, e.g. "Item4" at position 4; names go
        // through Html.fromHtml, so markup such as "&amp;" shows as "&".
        String itemName = spinnerItem == null ? "Item" + position : spinnerItem.getItemName();
        holder.tvItemName.setText(Html.fromHtml(itemName));

        return rowView;
    }

    public static String getSelectedItemName(Spinner spinner) {
        // Casts the selected item, so the spinner's adapter must hold SpinnerItems; a spinner with
        // nothing selected returns null and this throws a NullPointerException.
        return ((SpinnerItem) spinner.getSelectedItem()).getItemName();
    }

    public static String getSelectedItemId(Spinner spinner) {
        return ((SpinnerItem) spinner.getSelectedItem()).getItemId();
    }

    @Override
    public int getPosition(SpinnerItem spinnerItem) {
        // ArrayAdapter searches with equals, so an item whose id matches is found even if its name
        // differs.
        return super.getPosition(spinnerItem);
    }

    public static class SpinnerItem {
        private String itemName;
        private String itemId;
        /**
         * One object shared by every caller of getSpinnerItem.
         */
        private static SpinnerItem instance;

        public SpinnerItem() {
        }

        public SpinnerItem(String itemId) {
            this.itemId = itemId;
        }

        public SpinnerItem(String itemName, String itemId) {
            this.itemName = itemName;
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SpinnerItem))
                return false;
            SpinnerItem temp = (SpinnerItem) obj;
            // Only ids are compared, ignoring case, so "A1" equals "a1" whatever the names are.
            return this.itemId.equalsIgnoreCase(temp.getItemId());
        }

        /**
         * Every call rewrites the id of the same shared object, so a returned item must be used
         * before the next call changes it.
         */
        public static SpinnerItem getSpinnerItem(String key) {
            if (instance == null) {
                instance = new SpinnerItem(key);
            } else {
                instance.setItemId(key);
            }
            return instance;
        }
    }

    /**
     * Caches the text view so recycled rows skip findViewById.
     */
    private class ViewHolder {
        MMAppCompatCheckedTextView tvItemName;
    }

    /**
     * Both callbacks are empty, so selection does nothing unless a subclass overrides them.
     */
    public static class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
