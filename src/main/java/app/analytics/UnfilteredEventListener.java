/*
 * Forwards measurement SDK events to the relay's sink with code 3. Each forwarded event is
 * repacked into a new Bundle holding its name, timestamp and original params.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import events.AnalyticsEventSink;

public final class UnfilteredEventListener implements AppMeasurementSdk.OnEventListener {
    public final EventRelay relay;

    public UnfilteredEventListener(EventRelay eventRelay) {
        this.relay = eventRelay;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        // An event is dropped when its origin is null or its name is in ReservedEvents.names.
        if (origin != null && !ReservedEvents.names.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestampMillis);
            // The incoming params Bundle is nested as a whole under "params".
            bundle2.putBundle("params", params);
            ((AnalyticsEventSink) this.relay.sink).onAnalyticsEvent(3, bundle2);
        }
    }
}
