// Stands in for androidx.recyclerview:recyclerview-selection's SelectionTracker (the library is not
// served): only the members this app uses. As in the library, a tap on an item in its selection
// hotspot, or on any item while something is selected, toggles it; without multiple selection the
// new item replaces the old one. Changed rows are rebound with SELECTION_CHANGED_MARKER and the
// observers are told.
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final ItemDetailsLookup<K> mDetailsLookup;
    private final SelectionPredicate<K> mPredicate;
    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mDetailsLookup = detailsLookup;
        mPredicate = predicate;
        final int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        // Only a tap that lifts within touch slop of where it went down reaches onTap. Unlike the
        // library, a long press does not start a selection and there is no drag or band selection,
        // so while nothing is selected only a tap in an item's selection hotspot can begin one.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float mDownX;
            private float mDownY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownX = e.getX();
                    mDownY = e.getY();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(e.getX() - mDownX) <= touchSlop && Math.abs(e.getY() - mDownY) <= touchSlop) {
                    onTap(e);
                }
                return false;
            }
        });
    }

    private void onTap(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null
                || (mSelection.isEmpty() && !details.inSelectionHotspot(e))) {
            return;
        }
        K key = details.getSelectionKey();
        if (isSelected(key)) {
            deselect(key);
        } else {
            select(key);
        }
    }

    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean select(K key) {
        if (isSelected(key) || !mPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!mPredicate.canSelectMultiple()) {
            for (K old : new ArrayList<>(mSelection.mKeys)) {
                mSelection.mKeys.remove(old);
                onItemStateChanged(old, false);
            }
        }
        mSelection.mKeys.add(key);
        onItemStateChanged(key, true);
        onSelectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (!isSelected(key) || !mPredicate.canSetStateForKey(key, false)) {
            return false;
        }
        mSelection.mKeys.remove(key);
        onItemStateChanged(key, false);
        onSelectionChanged();
        return true;
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : mObservers) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void onSelectionChanged() {
        for (SelectionObserver<K> observer : mObservers) {
            observer.onSelectionChanged();
        }
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private SelectionPredicate<K> mPredicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        /**
         * The selection id and storage strategy are ignored, so unlike the library's tracker, this
         * one saves nothing to instance state and restores nothing from it.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(mRecyclerView, mKeyProvider, mDetailsLookup, mPredicate);
        }
    }
}
