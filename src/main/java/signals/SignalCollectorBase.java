/*
 * Turns a finished signal collection into a single callback. A non-empty value map is reported as
 * a JSON string, an empty map with no error is reported as an empty success string, and an empty
 * map with an error is reported as a failure.
 */
package signals;

import results.SignalErrorHolder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base {@link SignalCollector} implementation.
 */
public abstract class SignalCollectorBase implements SignalCollector {

    /** Runnable that reports the collected signals string or the collection error to the callback. */
    public final class SignalResultRunnable implements Runnable {

        public SignalCallback callback;
        public SignalErrorHolder result;

        public SignalResultRunnable(
                final SignalCallback callback,
                final SignalErrorHolder result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public final void run() {
            Map signals = (Map) result.valueMap;
            // Collected values win over any error text: if at least one signal was recorded, the
            // error string is ignored.
            if (signals.size() > 0) {
                // For example, a map holding key a with value x becomes the string {"a":"x"}.
                JSONObject signalsOutput = new JSONObject(signals);
                callback.onSignalsCollected(signalsOutput.toString());
            } else {
                String error = (String) result.errorString;
                // An empty map with no error still counts as success, with an empty string as the
                // payload.
                if (error == null) {
                    callback.onSignalsCollected("");
                } else {
                    callback.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
