package signals;

import app.reflect.callable.Intrinsics;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import elements.Element;
import elements.ElementObject;

/** Map between signal key and arbitrary objects. */
public final class SignalMap {

    public final AbstractMap map;

    // Mode 1 keeps insertion order; any other mode gives a thread safe map.
    public SignalMap(int mode) {
        if (mode != 1) {
            this.map = new ConcurrentHashMap<>();
            return;
        }
        this.map = new LinkedHashMap<>();
    }

    public final ElementObject snapshot() {
        return new ElementObject(map);
    }

    /**
     * Returns the element previously stored under the key, or null. Both arguments are checked,
     * since the concurrent mode rejects nulls anyway.
     */
    public final Element put(
            final String key,
            final Element object) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(object, "element");
        return (Element) map.put(key, object);
    }
}
