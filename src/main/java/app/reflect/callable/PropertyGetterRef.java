/*
 * Concrete property getter reference with no bound receiver; callers supply the owner, name,
 * signature and flag.
 */
package app.reflect.callable;

public final class PropertyGetterRef extends AbstractPropertyGetterRef {
    public PropertyGetterRef(Class cls, String name, String signature, int i) {
        super(CallableConstants.NO_RECEIVER, cls, name, signature, i);
    }
}
