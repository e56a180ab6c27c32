/*
 * Unbound currentOrientation reference for an owner class the caller chooses.
 */
package app.reflect.callable;

public final class CurrentOrientationRef extends AbstractCurrentOrientationRef {
    public CurrentOrientationRef(Class cls) {
        super(CallableConstants.NO_RECEIVER, cls);
    }
}
