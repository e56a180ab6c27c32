/*
 * Unbound reference to the dataStore property of DataStoreProvider, read through a getter that
 * takes a Context and returns a DataStore.
 */
package app.reflect.callable;

import reflection.DataStoreAccessor;
import reflection.ReflectedCallable;

public abstract class AbstractDataStoreRef extends CallableBase implements DataStoreAccessor {
    public AbstractDataStoreRef(int i) {
        super(CallableConstants.NO_RECEIVER, preferences.store.DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // null check on the reflection factory
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final DataStoreAccessor.Getter getGetter() {
        // getReflected() must return a DataStoreAccessor, or this cast fails.
        return ((DataStoreAccessor) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two-argument invoke casts this to DataStoreRef, then hands both arguments to the
        // getter in the same order.
        return ((DataStoreRef) this).getGetter().call(obj, obj2);
    }
}
