/*
 * Builds the navigation request that moves from the forgot-password screen to the OTP screen,
 * carrying the entered email. Callers go through the static companion's factory. It returns a
 * NavDirections whose action id is fixed at construction and whose argument Bundle is rebuilt on
 * each getArguments call with the single key "email".
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForgotPasswordFragmentDirections {

    public static final ForgotPasswordFragmentDirectionsCompanion companion = new ForgotPasswordFragmentDirectionsCompanion(null);

    /**
     * A value object for one navigation step. Two instances are equal and hash alike exactly when
     * their email strings are equal. The action id is the same for every instance, so it takes no
     * part in either.
     */
    private static final class ActionForgotPasswordToOtpFragment implements NavDirections {
        private final String email;
        private final int actionId;

        public ActionForgotPasswordToOtpFragment(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            this.actionId = R.id.actionForgotPasswordToOtpFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing a returned bundle does not affect
            // later calls.
            Bundle bundle = new Bundle();
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ActionForgotPasswordToOtpFragment) && Intrinsics.areEqual(this.email, ((ActionForgotPasswordToOtpFragment) obj).email);
        }

        @Override
        public int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            return "ActionForgotPasswordToOtpFragment(email=" + this.email + ")";
        }
    }

    public static final class ForgotPasswordFragmentDirectionsCompanion {
        public ForgotPasswordFragmentDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ForgotPasswordFragmentDirectionsCompanion() {
        }

        public final NavDirections actionForgotPasswordToOtpFragment(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            return new ActionForgotPasswordToOtpFragment(email);
        }
    }
}
