/*
 * Read accessors for a protobuf message's repeated Sdk$SDKMetric field: one entry by index, the
 * count, or the whole list.
 */
package sdk.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKMetric;

import java.util.List;

public interface SdkMetricsOrBuilder extends MessageLiteOrBuilder {
    Sdk$SDKMetric getMetrics(int i);

    int getMetricsCount();

    List<Sdk$SDKMetric> getMetricsList();
}
