/*
 * Checks SpinnerAdapter through two constructors: one given a row layout whose root is the text
 * view, a list of items and a custom inflater, and one given a layout with a text view id and
 * filled later through addAll. For each, it reads row texts or item positions, looking items up by
 * objects made from an id alone.
 */
package com.rentera.seed.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.views.MMAppCompatCheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The spinner adapter made through each of its constructors. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerAdapterTest {

    @Test
    public void everyConstructorShowsItsRowsAndFindsItsItems() {
        Application app = RuntimeEnvironment.getApplication();
        List<SpinnerAdapter.SpinnerItem> items = Arrays.asList(
                new SpinnerAdapter.SpinnerItem("Rice", "1"), new SpinnerAdapter.SpinnerItem("Bean", "2"));
        Spinner spinner = new Spinner(app);

        // a row layout that is the text view itself, inflated into the app's Myanmar-aware view
        LayoutInflater inflater = LayoutInflater.from(app).cloneInContext(app);
        // The factory swaps the CheckedTextView that simple_spinner_dropdown_item inflates for the
        // app's Myanmar-aware subclass; returning null for any other name leaves it to default
        // inflation.
        inflater.setFactory((name, context, attrs) ->
                name.equals("CheckedTextView") ? new MMAppCompatCheckedTextView(context, attrs) : null);
        SpinnerAdapter noTextViewId = new SpinnerAdapter(app, android.R.layout.simple_spinner_dropdown_item, items, inflater);
        spinner.setAdapter(noTextViewId);
        assertEquals("Bean", ((TextView) noTextViewId.getView(1, null, spinner)).getText().toString());
        assertEquals("Rice", ((TextView) noTextViewId.getDropDownView(0, null, spinner)).getText().toString());
        // An item made from "2" alone finds Bean at position 1.
        assertEquals(1, noTextViewId.getPosition(new SpinnerAdapter.SpinnerItem("2")));

        SpinnerAdapter noList = new SpinnerAdapter(app, R.layout.item_spinner, R.id.tv_spinner_item, LayoutInflater.from(app));
        // This constructor starts empty, so the items come in through addAll.
        noList.addAll(items);
        spinner.setAdapter(noList);
        assertEquals(1, noList.getPosition(new SpinnerAdapter.SpinnerItem("2")));
        // An item that matches no row gives -1.
        assertEquals(-1, noList.getPosition(new SpinnerAdapter.SpinnerItem("3")));
    }
}
