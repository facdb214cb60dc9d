package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import n0.q_2;

import res.ViewIds;

import support.collections.g_2;

public abstract class LoginFragmentDirections {

    public static final LoginFragmentDirectionsCompanion companion = new LoginFragmentDirectionsCompanion(null);

    public static final class LoginFragmentDirectionsCompanion {
        public LoginFragmentDirectionsCompanion(g_2 marker) {
            this();
        }

        private LoginFragmentDirectionsCompanion() {
        }

        /**
         * These actions carry no arguments and differ only in their ViewIds id.
         */
        public final q_2 actionToFirstDestination() {
            return new n0.a_2(ViewIds.loginFirstAction);
        }

        public final q_2 actionToSecondDestination() {
            return new n0.a_2(ViewIds.loginSecondAction);
        }
    }
}
