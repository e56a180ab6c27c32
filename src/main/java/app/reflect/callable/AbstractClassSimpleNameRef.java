/*
 * Callable reference to the classSimpleName property of ClassNameHelper, bound to a receiver given
 * at construction; calling it reads the value through a getter.
 */
package app.reflect.callable;

import coroutines.ClassNameHelper;

import internals.ClassNameGetter;

import reflection.ClassNameAccessor;
import reflection.ReflectedCallable;

public abstract class AbstractClassSimpleNameRef extends CallableBase implements ClassNameAccessor {
    public AbstractClassSimpleNameRef(Object obj) {
        super(obj, ClassNameHelper.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // null check on the reflection factory
        Reflection.factory.getClass();
        // The reference itself serves as its reflected form.
        return this;
    }

    @Override
    public final Object invoke() {
        // invoke needs this object to also be a ClassNameGetter; otherwise the cast throws
        // ClassCastException.
        return ((ClassNameGetter) this).get();
    }
}
