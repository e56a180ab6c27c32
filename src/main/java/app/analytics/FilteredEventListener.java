/*
 * Receives measurement SDK events and passes on only those whose name is in the relay's
 * allowedEvents set. For each one it sends a fresh Bundle with code 2 to the relay's sink.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

import events.AnalyticsEventSink;

public final class FilteredEventListener implements AppMeasurementSdk.OnEventListener {
    public final FilteredEventRelay relay;

    public FilteredEventListener(FilteredEventRelay filteredEventRelay) {
        this.relay = filteredEventRelay;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (this.relay.allowedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();
            zzjb reserved = ReservedEvents.names;
            // The name is replaced by zzhc.zza's result only when that result is non-null;
            // otherwise the original name is kept.
            String mappedName = zzhc.zza(name);
            if (mappedName != null) {
                name = mappedName;
            }
            // Only the name goes out, under key "events"; the incoming params and timestamp are
            // dropped.
            bundle2.putString("events", name);
            ((AnalyticsEventSink) this.relay.sink).onAnalyticsEvent(2, bundle2);
        }
    }
}
