// Stands in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider (the library is not
// served): only the members this app uses.
package androidx.recyclerview.selection;

/**
 * Maps between an item's adapter position and its selection key.
 */
public abstract class ItemKeyProvider<K> {

    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
