/*
 * Owns a Play Billing client tied to a lifecycle: create() builds the client with this object as
 * the purchase listener and starts the connection, and destroy() ends the connection when the
 * client is ready. When setup reports code 0, it asks for details of the two subscription SKUs and
 * for the current subs purchases, and both answers come back to this object's listener methods.
 * SKU details are posted to skuDetailsLiveData as a map from SKU id to details, or as an empty map
 * when the list is null. Purchase lists from the query and from purchase updates both go through
 * processPurchases.
 */
package com.rd.allwishes.greetingmaker.billing;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingClientLifecycle implements LifecycleObserver,
        PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, PurchasesResponseListener {

    /**
     * create() reads this object's application context, so the field must be non-null by
     * ON_CREATE.
     */
    private Application application;
    /**
     * Built in create(). queryPurchases, querySkuDetails and destroy throw a Kotlin
     * uninitialized-property exception if it is still null.
     */
    private BillingClient billingClient;
    /**
     * Receives a Map from SKU id to SkuDetails. It is fed through postValue, so the billing
     * callback may run on any thread.
     */
    private MutableLiveData skuDetailsLiveData;
    public static final BillingClientLifecycle.Companion Companion = new BillingClientLifecycle.Companion((DefaultConstructorMarker)null);
    /**
     * Both ids are requested as subs. The size of this list, 2, is the expected count checked in
     * onSkuDetailsResponse.
     */
    private static final List subscriptionSkus = CollectionsKt.listOf(new String[]{"basic_subscription", "premium_subscription"});

    /**
     * Asks for the current subs purchases, and the answer arrives in onQueryPurchasesResponse. A
     * client that is not ready is only logged, and the query is still sent.
     */
    public final void queryPurchases() {
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }

        if (!client.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
        }

        Log.d("BillingLifecycle", "queryPurchases: SUBS");
        BillingClient readyClient = this.billingClient;
        if (readyClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            readyClient = null;
        }

        readyClient.queryPurchasesAsync("subs", this);
    }

    /**
     * Both arguments must be non-null. The list is passed on whatever the response code is.
     */
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        processPurchases(purchasesList);
    }


    /**
     * Requests details for both subscription SKUs, with this object as the listener. The response
     * is handled in onSkuDetailsResponse.
     */
    public final void querySkuDetails() {
        Log.d("BillingLifecycle", "querySkuDetails");
        String skuType = "subs";
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(BillingClientLifecycle.subscriptionSkus)
                .build();
        Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           …KUS)\n            .build()");
        Log.i("BillingLifecycle", "querySkuDetailsAsync");
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }

        client.querySkuDetailsAsync(params, this);
    }

    /**
     * Only code 0 posts to the LiveData. The other listed codes are logged at wtf or error level,
     * and unlisted codes do nothing.
     */
    public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        switch (responseCode) {
            case 0:
                Log.i("BillingLifecycle",
                        "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage);
                int expectedSkuDetailsCount = subscriptionSkus.size();
                if (skuDetailsList == null) {
                    this.skuDetailsLiveData.postValue(MapsKt.emptyMap());
                    Log
                            .e("BillingLifecycle", "onSkuDetailsResponse: Expected " +
                                    expectedSkuDetailsCount + ", Found null SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                } else {
                    MutableLiveData liveData = this.skuDetailsLiveData;
                    Map skuDetailsMap = new HashMap();

                    // Entries are keyed by getSku(). A repeated key keeps the last entry and is counted
                    // once.
                    for (Object element : skuDetailsList) {
                        String detailsKey = ((SkuDetails) element).getSku();
                        skuDetailsMap.put(detailsKey, element);

                    }

                    // For example, if the store returns only basic_subscription, 1 is found
                    // against 2 expected and an error is logged, but the one-entry map is still
                    // posted.
                    int foundSkuDetailsCount = skuDetailsMap.size();

                    if (foundSkuDetailsCount == expectedSkuDetailsCount) {

                        Log.i("BillingLifecycle", "onSkuDetailsResponse: Found " +
                                foundSkuDetailsCount + " SkuDetails");

                    } else {
                        Log.e("BillingLifecycle", "onSkuDetailsResponse: Expected " + expectedSkuDetailsCount + ", Found " + foundSkuDetailsCount + " SkuDetails. Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                    }

                    liveData.postValue(skuDetailsMap);
                }
                break;
            case -2:
            case 1:
            case 7:
            case 8:
                Log.wtf("BillingLifecycle",
                        "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e("BillingLifecycle",
                        "onSkuDetailsResponse: " + responseCode + ' ' + debugMessage);
                break;
        }

    }

    /**
     * Only logs; the connection is not restarted here, so later queries depend on a new create().
     */
    public void onBillingServiceDisconnected() {
        Log.d("BillingLifecycle", "onBillingServiceDisconnected");
    }

    /**
     * Both queries are sent only after setup reports code 0. Any other code is logged and nothing
     * is queried.
     */
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + responseCode + ' ' + debugMessage);

        if (responseCode == 0) {
            querySkuDetails();
            queryPurchases();
        }

    }

    /**
     * Entry point for both purchase paths. isPurchaseListUnchanged always returns false, so the
     * early return is never taken, and a null list ends here after logging.
     */
    private void processPurchases(List it) {
        Log.d("BillingLifecycle", "processPurchases: " +
                (it != null ? it.size() : null) + " purchase(s)");

        if (isPurchaseListUnchanged(it)) {
            Log.d("BillingLifecycle", "processPurchases: Purchase list has not changed");
            return;
        }

        // A non-null purchase list cannot be handled here
        if (it != null) {
            throw new NullPointerException();
        }

    }


    /**
     * Always false, so every list is treated as changed.
     */
    private boolean isPurchaseListUnchanged(List purchases) {
        return false;
    }

    /**
     * For code 0, null and non-null lists both reach processPurchases. Codes 1, 5 and 7 are only
     * logged with their meaning, and any other code gets only the first log line.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d("BillingLifecycle", "onPurchasesUpdated: " + responseCode + ' ' + debugMessage);
        switch (responseCode) {
            case 0:
                if (purchases == null) {
                    Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list");
                    this.processPurchases((List) null);
                } else {
                    this.processPurchases(purchases);
                }
                break;
            case 1:
                Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase");
                break;
            case 5:
                Log.e("BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
                break;
            case 7:
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item");
                break;
        }

    }

    /**
     * Runs on ON_CREATE. Each call builds a new client and replaces any earlier one in
     * billingClient; results come back to onPurchasesUpdated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        Log.d("BillingLifecycle", "ON_CREATE");
        BillingClient newClient = BillingClient
                .newBuilder(this.application.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();

        Intrinsics.checkNotNullExpressionValue(newClient, "newBuilder(app.applicati…ons.\n            .build()");
        this.billingClient = newClient;
        if (newClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            newClient = null;
        }

        // The connection is started only when the client is not ready. Setup completion is
        // reported to onBillingSetupFinished.
        if (!newClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                client = null;
            }

            client.startConnection(this);
        }

    }

    /**
     * Runs on ON_DESTROY. A client that is not ready is left untouched, and the field keeps its
     * reference after endConnection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            client = null;
        }

        if (client.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            BillingClient readyClient = this.billingClient;
            if (readyClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                readyClient = null;
            }

            readyClient.endConnection();
        }

    }

    /**
     * Has no members; the DefaultConstructorMarker constructor only delegates to the private one
     * so the static Companion field can be built.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
