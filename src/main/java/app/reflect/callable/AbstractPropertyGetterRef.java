/*
 * General single-argument property reference: the subclass supplies owner, name, signature and
 * flag, and invoke reads the property of a given receiver through the reflected getter.
 */
package app.reflect.callable;

import reflection.PropertyAccessor;
import reflection.ReflectedCallable;

public abstract class AbstractPropertyGetterRef extends CallableBase implements PropertyAccessor {
    public AbstractPropertyGetterRef(Object obj, Class cls, String name, String signature, int i) {
        super(obj, cls, name, signature, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // null check on the reflection factory
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final PropertyAccessor.Getter getGetter() {
        // getReflected() must return a PropertyAccessor, or this cast fails.
        return ((PropertyAccessor) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        // The cast restricts invoke to PropertyGetterRef instances; any other subclass throws
        // ClassCastException.
        return ((PropertyGetterRef) this).getGetter().call(receiver);
    }
}
