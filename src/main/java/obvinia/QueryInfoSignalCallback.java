/*
 * Receives the outcome of a QueryInfo.generate request for one placement id. On success, the
 * placement id, the query string and the QueryInfo go to the SignalRecorder. On failure, the error
 * message goes into the recorder's result holder and the pending counter is counted down, as
 * GmaScarSignalProvider.collect does.
 */
package obvinia;

import com.facebook.appevents.l_2;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalRecorder;

public final class QueryInfoSignalCallback extends QueryInfoGenerationCallback {
    /**
     * Used as the key for the successful query.
     */
    public String placementId;
    public SignalRecorder signalListener;

    public QueryInfoSignalCallback(String placementId, SignalRecorder<QueryInfo> signalRecorder) {
        this.placementId = placementId;
        this.signalListener = signalRecorder;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String errorMessage) {
        SignalRecorder signalRecorder = this.signalListener;
        signalRecorder.result.message = errorMessage;
        l_2 counter = signalRecorder.pendingCounter;
        // Under the counter's lock, the call that brings `a` to zero or below runs the Runnable in
        // `b`, if one is set.
        synchronized (counter) {
            int remaining = counter.a - 1;
            counter.a = remaining;
            if (remaining <= 0) {
                Runnable runnable = (Runnable) counter.b;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        // Passes on the whole QueryInfo along with its query string.
        this.signalListener.record(this.placementId, queryInfo.getQuery(), queryInfo);
    }
}
