/*
 * Read accessors for a protobuf message's repeated Sdk$SDKError field: one entry by index, the
 * count, or the list.
 */
package sdk.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import java.util.List;

public interface SdkErrorsOrBuilder extends MessageLiteOrBuilder {
    Sdk$SDKError getErrors(int i);

    int getErrorsCount();

    List<Sdk$SDKError> getErrorsList();
}
