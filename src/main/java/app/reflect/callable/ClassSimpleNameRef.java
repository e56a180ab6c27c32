/*
 * Concrete class-simple-name reference, bound to the receiver passed in.
 */
package app.reflect.callable;

public class ClassSimpleNameRef extends AbstractClassSimpleNameRef {
    public ClassSimpleNameRef(Object obj) {
        super(obj);
    }
}
