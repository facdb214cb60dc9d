/* Stand-in for Play Billing's BillingClientStateListener (see BillingClient): connection events. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
