/*
 * Mutable, serializable double cell; toString renders 2.5 as 2.5.
 */
package app.reflect.callable;

import java.io.Serializable;

public final class DoubleHolder implements Serializable {
    public double element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
