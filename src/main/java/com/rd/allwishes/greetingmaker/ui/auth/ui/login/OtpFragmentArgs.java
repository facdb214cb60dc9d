package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;

/**
 * Holds the contact passed to the OTP screen: the "email" argument that
 * ForgotPasswordFragmentDirections puts in the Bundle.
 */
public final class OtpFragmentArgs {

    public static final OtpFragmentArgsCompanion Companion = new OtpFragmentArgsCompanion();
    private final String userContact;

    public OtpFragmentArgs(String userContact) {
        this.userContact = userContact;
    }

    public final String getUserContact() {
        return this.userContact;
    }

    public static final class OtpFragmentArgsCompanion {
        private OtpFragmentArgsCompanion() {
        }

        /**
         * Throws IllegalArgumentException when the Bundle has no "email" argument.
         */
        public final OtpFragmentArgs fromBundle(Bundle bundle) {
            bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("email")) {
                throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
            }
            return new OtpFragmentArgs(bundle.getString("email"));
        }
    }
}
