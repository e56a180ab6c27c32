/*
 * Records one collector's output into a shared result map and an optional typed map, then counts
 * down a pending counter. When the counter reaches zero it runs the counter's completion runnable.
 */
package signals;

import com.facebook.appevents.l_2;

import results.SignalErrorHolder;

import java.util.Map;

/** Helper class for signal collectors to report collection results. */
public final class SignalRecorder<T> {

    public l_2 pendingCounter;
    public SignalMap signalMap;
    public SignalErrorHolder result;

    public SignalRecorder(
            l_2 pendingCounter,
            SignalMap signalMap,
            SignalErrorHolder result) {
        this.pendingCounter = pendingCounter;
        this.signalMap = signalMap;
        this.result = result;
    }

    public final void record(String key, String entry, T typeObject) {
        ((Map) result.valueMap).put(key, entry);
        SignalMap map = this.signalMap;
        if (map != null) {
            // In SignalMap's concurrent mode, a null typeObject makes this put throw.
            map.map.put(key, typeObject);
        }
        l_2 counter = this.pendingCounter;
        // Runs the completion callback once the last pending collection has reported.
        synchronized (counter) {
            // With a count of 2, the first record leaves 1 and the second reaches 0 and runs the
            // runnable; every later call drops below zero and runs it again.
            if (--counter.a <= 0) {
                Runnable onComplete = (Runnable) counter.b;
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }
    }
}
