/*
 * Dialog action for ForgotPasswordFragment that continues to the OTP screen with the email the
 * user typed. When invoked, it reads the email from the fragment's binding and checks through the
 * anchor view that the current destination is still the forgot-password screen. Only then does it
 * navigate with the generated directions.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.DetailFormBinding;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.rd.allwishes.greetingmaker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateWithEmailAction extends Lambda implements Function0 {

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
        return Unit.INSTANCE;
    }

    /**
     * Returns without navigating when the binding, field or text is missing, for instance after
     * the fragment's view is gone. The email is read at this moment, so any edits made while the
     * dialog was open are what gets sent.
     */
    public final void navigateWithEmail() {
        DetailFormBinding currentBinding = ForgotPasswordFragment.bindingOf(hostFragment);
        AppCompatEditText emailField;
        if (currentBinding != null) {
            emailField = currentBinding.emailInput;
        } else {
            emailField = null;
        }

        if (emailField != null) {
            Editable email = emailField.getText();
            if (email != null) {
                View view = anchorView;
                ForgotPasswordFragment fragment = hostFragment;
                NavDestination destination = Navigation.findNavController(view).getCurrentDestination();
                boolean onForgotPassword;
                // Navigating only from the forgot-password destination stops a repeated or late
                // action from running from another destination, where the nav controller would
                // reject it with an IllegalArgumentException.
                if (destination != null && destination.getId() == R.id.forgot_password_destination) {
                    onForgotPassword = true;
                } else {
                    onForgotPassword = false;
                }

                if (onForgotPassword) {
                    NavDirections directions = ForgotPasswordFragmentDirections.companion.actionForgotPasswordToOtpFragment(email.toString());
                    // navigate to the next screen and passing the email value using nav controller
                    NavHostFragment.findNavController(fragment).navigate(directions);
                }
            }
        }

    }
}
