/*
 * Declares the measurement operations that a bridge supplies: app and instance ids, event logging,
 * default event parameters, and reading or clearing conditional user properties. It holds no
 * behaviour itself, so every rule for these calls lies with its implementers.
 */
package app.measurement.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementBridge {
    long getCurrentTimeMillis();

    List getConditionalUserProperties(String appOrigin, String conditionalUserPropertyFilter);

    String getAppId();

    String getAppInstanceIdValue();

    String getAppName();

    void clearConditionalUserProperty(String userPropertyName);

    String getGmpAppId();

    Map getUserPropertyMap(String appOrigin, String userPropertyName, boolean includeInternal);

    void logEvent(String origin, String eventName, Bundle eventParams);

    void logEventInternal(String appOrigin, String eventName, Bundle eventParams);

    void setDefaultEventParameters(Bundle defaultEventParameters);

    void setUserIdOrigin(String userIdOrigin);

    int getMaxUserProperties(String appId);
}
