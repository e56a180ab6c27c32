/*
 * Property reference to currentOrientation, whose getter signature returns an Orientation; the
 * owner class comes from the caller. Reads go through the getter of the reflected form.
 */
package app.reflect.callable;

import reflection.OrientationAccessor;
import reflection.PropertyAccessor;
import reflection.ReflectedCallable;

public abstract class AbstractCurrentOrientationRef extends AbstractPropertyRef implements OrientationAccessor {
    public AbstractCurrentOrientationRef(Object obj, Class cls) {
        super(obj, cls, "currentOrientation", "getCurrentOrientation()Lcom/inmobi/ads/rendering/orientation/Orientation;", 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // null check on the reflection factory
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final PropertyAccessor.Getter getGetter() {
        // getReflected() must return an OrientationAccessor, or this cast fails.
        return ((OrientationAccessor) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver) {
        // Only CurrentOrientationRef instances can be invoked, since this is cast to that class
        // first; the receiver goes straight to the getter.
        return ((CurrentOrientationRef) this).getGetter().call(receiver);
    }
}
