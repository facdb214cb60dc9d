/*
 * Supplies the two navigation actions that leave the login screen, one toward forgot-password and
 * one toward registration. Each wraps a fixed action id in ActionOnlyNavDirections and passes no
 * arguments.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoginFragmentDirections {

    public static final LoginFragmentDirectionsCompanion companion = new LoginFragmentDirectionsCompanion(null);

    public static final class LoginFragmentDirectionsCompanion {
        public LoginFragmentDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private LoginFragmentDirectionsCompanion() {
        }

        /**
         * Returns a new object on each call; only the resource id tells the two results apart.
         */
        public final NavDirections actionToForgotPassword() {
            return new ActionOnlyNavDirections(R.id.loginFirstAction);
        }

        public final NavDirections actionToRegister() {
            return new ActionOnlyNavDirections(R.id.loginSecondAction);
        }
    }
}
