/*
 * Packages a retry of billing setup as a no-argument Kotlin function for use as an error message's
 * action; invoking it builds a new billing client and reconnects.
 */
package com.rd.allwishes.greetingmaker.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryBillingSetupAction extends Lambda implements Function0 {
    RetryBillingSetupAction(UpgradeActivity activity) {
        super(0);
        this.activity = activity;
    }


    final UpgradeActivity activity;

    public final void retrySetup() {
        UpgradeActivity.retryBillingSetup(this.activity);
    }

    @Override
    public Object invoke() {
        retrySetup();
        return Unit.INSTANCE;
    }
}
