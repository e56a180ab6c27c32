/*
 * Mutable, serializable boolean cell whose toString prints true or false.
 */
package app.reflect.callable;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
