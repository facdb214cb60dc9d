package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.l_2;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.DetailFormBinding;

import n0.h0_2;
import n0.p_2;
import n0.q_2;

import com.rd.allwishes.greetingmaker.R;

import u9.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * Dialog action after a reset request. It passes the email field's text, as it stands when the
 * action runs, to the next screen through actionWithEmail.
 */
final class NavigateWithEmailAction extends Lambda implements a_2 {

    final ForgotPasswordFragment hostFragment;
    final View anchorView;

    NavigateWithEmailAction(ForgotPasswordFragment fragment, View anchor) {
        super(0);
        this.hostFragment = fragment;
        this.anchorView = anchor;
    }

    @Override
    public Object invoke() {
        navigateWithEmail();
        return j9.q_2.a;
    }

    public final void navigateWithEmail() {
        DetailFormBinding currentBinding = ForgotPasswordFragment.bindingOf(hostFragment);
        l_2 emailField;
        if (currentBinding != null) {
            emailField = currentBinding.emailInput;
        } else {
            emailField = null;
        }

        // If the binding has been cleared or the text is null, nothing happens.
        if (emailField != null) {
            Editable email = emailField.getText();
            if (email != null) {
                View view = anchorView;
                ForgotPasswordFragment fragment = hostFragment;
                p_2 destination = h0_2.a(view).B();
                boolean onForgotPassword;
                // Navigates only while the current destination is forgot_password_destination, so
                // the action is never started from another screen.
                if (destination != null && destination.t() == R.id.forgot_password_destination) {
                    onForgotPassword = true;
                } else {
                    onForgotPassword = false;
                }

                if (onForgotPassword) {
                    q_2 directions = ForgotPasswordFragmentDirections.companion.actionWithEmail(email.toString());
                    // navigate to the next screen and passing the email value using nav controller
                    NavHostFragment.s0.a(fragment).R(directions);
                }
            }
        }

    }
}
