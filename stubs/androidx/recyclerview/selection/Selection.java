// Stands in for androidx.recyclerview:recyclerview-selection's Selection (the library is not
// served): only the members this app uses.
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The keys selected now, in the order they were selected.
 */
public class Selection<K> implements Iterable<K> {

    final Set<K> mKeys = new LinkedHashSet<>();

    public boolean contains(K key) {
        return mKeys.contains(key);
    }

    public boolean isEmpty() {
        return mKeys.isEmpty();
    }

    public int size() {
        return mKeys.size();
    }

    @Override
    public Iterator<K> iterator() {
        return mKeys.iterator();
    }
}
