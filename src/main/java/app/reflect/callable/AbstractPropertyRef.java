/*
 * Base for property references; its constructors only forward their arguments to CallableBase, and
 * the no-argument form leaves all setup to the CallableBase default constructor.
 */
package app.reflect.callable;

public abstract class AbstractPropertyRef extends CallableBase {
    public AbstractPropertyRef(Object obj, Class cls, String name, String signature, int i) {
        super(obj, cls, name, signature, i);
    }

    public AbstractPropertyRef(Object obj) {
        super(obj);
    }

    public AbstractPropertyRef() {
    }
}
