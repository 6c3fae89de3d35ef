/*
 * Subclasses androidx's CreationExtras so that code in this package can read and fill androidx's
 * internal extras map through getMap. get looks keys up in that same map.
 */
package app.viewmodel;

import java.util.Map;

/**
 * androidx's CreationExtras with its map open to this package, so that extras built here, such as
 * MutableCreationExtras, can be handed to androidx's ViewModelProvider, which copies that map.
 */
public abstract class CreationExtras extends androidx.lifecycle.viewmodel.CreationExtras {

    /**
     * androidx's own map. Kotlin keeps it internal, and this is the name it gives it on the JVM.
     */
    public final Map<Key<?>, Object> getMap() {
        return getMap$lifecycle_viewmodel_release();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        // An absent key gives null. The cast is unchecked, so a value of the wrong type surfaces
        // as a ClassCastException at the caller.
        return (T) getMap().get(key);
    }

    /**
     * Extras with no values.
     */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
