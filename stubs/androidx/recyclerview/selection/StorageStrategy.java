// Stands in for androidx.recyclerview:recyclerview-selection's StorageStrategy (the library is not
// served): only the members this app uses. The stand-in keeps no saved state, so the strategy only
// names the key type.
package androidx.recyclerview.selection;

public class StorageStrategy<K> {

    private StorageStrategy() {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
