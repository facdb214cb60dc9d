package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import n0.q_2;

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
         * These actions carry no arguments and differ only in their ViewIds id.
         */
        public final q_2 actionToFirstDestination() {
            return new n0.a_2(R.id.loginFirstAction);
        }

        public final q_2 actionToSecondDestination() {
            return new n0.a_2(R.id.loginSecondAction);
        }
    }
}
