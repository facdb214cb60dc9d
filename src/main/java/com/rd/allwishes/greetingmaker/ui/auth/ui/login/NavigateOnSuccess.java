package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.navigation.fragment.NavHostFragment;

import com.rd.allwishes.greetingmaker.R;

import u9.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * Runs when the password-changed dialog's action fires and navigates with
 * R.id.reset_return_destination.
 */
final class NavigateOnSuccess extends Lambda implements a_2 {

    final ChangePasswordFragment fragment;
    NavigateOnSuccess(ChangePasswordFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        navigateOnSuccess();
        return j9.q_2.a;
    }

    public final void navigateOnSuccess() {
        NavHostFragment.s0.a(this.fragment).W(R.id.reset_return_destination, false);
    }
}
