/*
 * Concrete unbound reference to the dataStore property, built with 0.
 */
package app.reflect.callable;

public final class DataStoreRef extends AbstractDataStoreRef {
    public DataStoreRef() {
        super(0);
    }
}
