/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not served by
 * any registry). There is no Play store here: the client answers UNPAID. No purchase exists and a
 * purchase flow ends without one (USER_CANCELED), unless a test's own call to setPurchaseForTests
 * says the account owns a product. Products come from the small table in ProductDetails. Listeners
 * are called on the main thread, as Play does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static Purchase owned;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: from now on the account owns productId (a completed subscription); null: nothing. */
    public static void setPurchaseForTests(String productId) {
        owned = productId == null ? null : Purchase.completed(productId);
    }

    /**
     * The context is ignored here; Play's client connects to the store through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once and always OK here; Play's client connects asynchronously, can fail, and
        // may later call onBillingServiceDisconnected, which this stub never calls.
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(BillingResult.ok()));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = ProductDetails.find(product.productId, product.productType);
            if (details != null) found.add(details);
        }
        post(() -> detailsListener.onProductDetailsResponse(BillingResult.ok(), found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            if (ProductDetails.find(sku, params.type) != null) found.add(new SkuDetails(sku));
        }
        post(() -> detailsListener.onSkuDetailsResponse(BillingResult.ok(), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.productType, purchasesListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        Purchase purchase = owned;
        if (purchase != null && ProductDetails.find(purchase.getProductId(), productType) != null) purchases.add(purchase);
        post(() -> purchasesListener.onQueryPurchasesResponse(BillingResult.ok(), purchases));
    }

    /** The flow completes only for a product the account owns (see setPurchaseForTests). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Ignores the activity, offer token and readiness and always returns OK; Play's client
        // shows its purchase screen and can return an error.
        String productId = params.productDetailsParams.get(0).productDetails.getProductId();
        Purchase purchase = owned;
        if (purchase != null && purchase.getProductId().equals(productId)) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            post(() -> listener.onPurchasesUpdated(BillingResult.ok(), purchases));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        }
        return BillingResult.ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        Purchase purchase = owned;
        boolean known = purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken);
        if (known) owned = purchase.acknowledged();
        BillingResult result = known ? BillingResult.ok() : new BillingResult(8, "Item not owned");
        post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No check for enablePendingPurchases here; Play's builder throws IllegalArgumentException
         * without it.
         */
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
