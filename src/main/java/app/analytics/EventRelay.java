/*
 * Registers an unfiltered listener with the measurement SDK at construction, so SDK events that
 * pass that listener's checks reach the given sink.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import connector.EventConnector;

import events.AnalyticsEventSink;

public final class EventRelay {
    public final EventConnector.Listener sink;

    public EventRelay(AppMeasurementSdk appMeasurementSdk, AnalyticsEventSink analyticsEventSink) {
        // The sink is set before registration so an event delivered right away already finds it.
        this.sink = analyticsEventSink;
        appMeasurementSdk.registerOnMeasurementEventListener(new UnfilteredEventListener(this));
    }
}
