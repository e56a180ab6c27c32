/*
 * Registers a FilteredEventListener with the measurement SDK and holds the set of event names that
 * listener lets through. The set starts empty, so no event passes until names are added.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import events.AnalyticsEventSink;

import java.util.HashSet;

public final class FilteredEventRelay {
    public final HashSet allowedEvents;
    public final EventConnector.Listener sink;

    public FilteredEventRelay(AppMeasurementSdk appMeasurementSdk, AnalyticsEventSink analyticsEventSink) {
        this.sink = analyticsEventSink;
        appMeasurementSdk.registerOnMeasurementEventListener(new FilteredEventListener(this));
        this.allowedEvents = new HashSet();
    }
}
