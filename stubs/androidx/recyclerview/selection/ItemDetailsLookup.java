// Stands in for androidx.recyclerview:recyclerview-selection's ItemDetailsLookup (the library is
// not served): only the members this app uses.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Finds the item under a touch.
 */
public abstract class ItemDetailsLookup<K> {

    /**
     * The item under the event, or null where there is none.
     */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();

        /**
         * True where a tap selects the item even while nothing is selected yet.
         */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
