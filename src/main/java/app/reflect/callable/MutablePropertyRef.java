/*
 * Reference to a read-write property. get and set go straight to the reflected getter and setter
 * without passing a receiver.
 */
package app.reflect.callable;

import reflection.ClassDeclaration;
import reflection.PropertyDeclaration;

public class MutablePropertyRef extends PropertyRefBase {
    public MutablePropertyRef(PropertyDeclaration declaration, String name, String signature) {
        // The owner comes from the declaration, which must also be an OwnedDeclaration; the flag
        // is 0 for a ClassDeclaration and 1 for anything else.
        super(CallableConstants.NO_RECEIVER, ((OwnedDeclaration) declaration).owner(), name, signature, !(declaration instanceof ClassDeclaration) ? 1 : 0);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

    @Override
    public void set(Object obj) {
        getSetter().call(obj);
    }

    public MutablePropertyRef(Class cls, String name, String signature, int i) {
        super(CallableConstants.NO_RECEIVER, cls, name, signature, i);
    }

    public MutablePropertyRef(Object obj, Class cls, String name, String signature, int i) {
        super(obj, cls, name, signature, i);
    }
}
