/*
 * Dialog action for ChangePasswordFragment that sends the user back through the back stack once
 * the password has been changed.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.navigation.fragment.NavHostFragment;

import com.rd.allwishes.greetingmaker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the password-changed dialog's action fires and navigates with
 * R.id.reset_return_destination.
 */
final class NavigateOnSuccess extends Lambda implements Function0 {

    final ChangePasswordFragment fragment;
    NavigateOnSuccess(ChangePasswordFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        navigateOnSuccess();
        return Unit.INSTANCE;
    }

    public final void navigateOnSuccess() {
        // Because inclusive is false, the target destination is kept and becomes the top; the
        // returned boolean, which says whether anything was popped, is ignored.
        NavHostFragment.findNavController(this.fragment).popBackStack(R.id.reset_return_destination, false);
    }
}
