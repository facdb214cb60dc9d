/*
 * Packages UpgradeActivity's successful exit as a no-argument Kotlin function, so it can run as
 * the follow-up action of a message.
 */
package com.rd.allwishes.greetingmaker.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishWithSuccessAction extends Lambda implements Function0 {

    final UpgradeActivity activity;

    public final void finishWithSuccess(){
        UpgradeActivity current = activity;
        // -1 is RESULT_OK, and the true "success" extra is what UpgradeContract.parseResult
        // returns to the caller.
        current.setResult(-1, current.getIntent().putExtra("success", true));
        activity.finish();
    }

    FinishWithSuccessAction(UpgradeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        finishWithSuccess();
        return Unit.INSTANCE;
    }
}
