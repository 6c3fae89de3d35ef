/*
 * Makes CreationExtras writable: entries from an initial extras object, or from the empty
 * instance, are put into its map, and setValue adds or replaces one key.
 */
package app.viewmodel;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        getMap().putAll(initialExtras.getMap());
    }

    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public final <T> void setValue(Key<T> key, T value) {
        getMap().put(key, value);
    }
}
