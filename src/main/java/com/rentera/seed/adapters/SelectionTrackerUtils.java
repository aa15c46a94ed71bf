/*
 * Builds a SelectionTracker whose keys are just adapter positions held as longs, and lets callers
 * run code whenever the selection changes. KeyProvider turns a position into a key and back by
 * casting, DetailsLookup finds the holder under a touch and asks it, as a FarmerViewHolder, for
 * its Details, and each Details reports the position its adapter stored at bind time. Predicate
 * allows every key and position but refuses multiple selection.
 */
package com.rentera.seed.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.seed.viewholder.FarmerViewHolder;

public class SelectionTrackerUtils {
    /**
     * Long storage matches the Long keys, and the Predicate keeps at most one row selected.
     */
    public static SelectionTracker<Long> createSelectionTracker(RecyclerView recyclerView) {
        return new SelectionTracker.Builder<>(
                "my_selection",
                recyclerView,
                new SelectionTrackerUtils.KeyProvider(recyclerView.getAdapter()),
                new DetailsLookup(recyclerView),
                StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
                new Predicate()
        ).build();
    }

    /**
     * Each call adds another observer, so calling this twice for one tracker runs run twice on
     * every change.
     */
    public static void setObserver(SelectionTracker<Long> selectionTracker, final Runnable run) {
        SelectionTracker.SelectionObserver selectionObserver = new SelectionTracker.SelectionObserver() {
            @Override
            public void onSelectionChanged() {
                super.onSelectionChanged();
                run.run();
            }
        };
        selectionTracker.addObserver(selectionObserver);
    }

    public static class DetailsLookup extends ItemDetailsLookup<Long> {
        private RecyclerView recyclerView;

        public DetailsLookup(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public ItemDetails<Long> getItemDetails(MotionEvent e) {
            // A touch between children, or over a holder that is not a FarmerViewHolder, gives
            // null, which the selection library takes to mean no item is under the touch.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder instanceof FarmerViewHolder) {
                    return ((FarmerViewHolder) viewHolder).getDetails();
                }
            }
            return null;
        }
    }

    public static class Predicate extends SelectionTracker.SelectionPredicate<Long> {

        @Override
        public boolean canSetStateForKey(Long key, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            // With this false, selecting a row clears the one selected before it.
            return false;
        }
    }

    public static class KeyProvider extends ItemKeyProvider<Long> {
        public KeyProvider(RecyclerView.Adapter adapter) {
            // SCOPE_MAPPED lets keys be requested for any position. That works because key and
            // position are the same number.
            super(ItemKeyProvider.SCOPE_MAPPED);
        }

        @Override
        public Long getKey(int position) {
            // Position 3 gives key 3L; because keys follow positions, inserting or removing rows
            // changes which item a stored key points to.
            return (long) position;
        }

        @Override
        public int getPosition(Long key) {
            // Narrowing to int is exact for every key made by getKey, since each started as an
            // int.
            return (int) key.longValue();
        }
    }

    public static class Details extends ItemDetailsLookup.ItemDetails<Long> {
        /**
         * Public so the adapters can set it on each bind; both getPosition and getSelectionKey
         * read it.
         */
        public long position;

        @Override
        public int getPosition() {
            return (int) position;
        }

        @Override
        public Long getSelectionKey() {
            return position;
        }

        @Override
        public boolean inSelectionHotspot(MotionEvent e) {
            // Returning true makes a tap anywhere on the row select it directly, with no long
            // press needed first.
            return true;
        }
    }
}
