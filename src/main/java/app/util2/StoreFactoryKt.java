package app.util2;

/**
 * Returns a PersistentStore when the flag is true and a DefaultStore otherwise, typed as Store.
 */
public abstract class StoreFactoryKt {
    public static final Store create(boolean persistentIfSupported) {
        return persistentIfSupported ? new PersistentStore() : new DefaultStore();
    }
}
