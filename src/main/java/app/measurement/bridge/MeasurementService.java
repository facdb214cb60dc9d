/*
 * Declares the calls made to a measurement service through an Android IInterface: logging events,
 * storing and listing user properties, session start and reset, consent, and listener
 * registration. Most methods identify the calling app with an n9_2. The listing calls
 * getUserProperties and getConditionalUserPropertiesByOrigin take only String and boolean
 * arguments in its place.
 */
package app.measurement.bridge;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.d9_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.n9_2;
import com.google.android.gms.measurement.internal.v_2;

import java.util.List;

public interface MeasurementService extends IInterface {
    void logEvent(v_2 eventParams, n9_2 appInfo);

    /**
     * The only method that returns raw bytes; it pairs the v_2 with a package name instead of an
     * n9_2.
     */
    byte[] getRawEventData(v_2 eventParams, String packageName);

    void storeUserProperty(d9_2 propertyData, n9_2 appInfo);

    void startAnalyticsUpload(n9_2 appInfo);

    String getAppInstanceId(n9_2 appInfo);

    List getUserProperties(String packageName, String propertyName, String authority, boolean fromCloud);

    void disconnectCallback(n9_2 eventListener);

    void logEventTimestamp(long timestamp, String packageName, String eventName, String logTo);

    void logEventWithOrigin(v_2 eventParams, String packageName, String appOrigin);

    void beginSession(n9_2 appInfo);

    void setConditionalListener(d_2 sessionEnd, n9_2 appInfo);

    void resetAnalyticsData(n9_2 appInfo);

    void registerEventListener(d_2 sessionStart);

    void setConsentBundle(Bundle bundle, n9_2 appInfo);

    List getFilteredConditionalUserProperties(String origin, String user, n9_2 appInfo);

    List getConditionalUserPropertiesFor(String origin, String user, boolean authority, n9_2 appInfo);

    List getConditionalUserPropertiesByOrigin(String origin, String user, String gmpAppId);

    List getAppUserProperties(n9_2 appInfo, boolean includeAll);
}
