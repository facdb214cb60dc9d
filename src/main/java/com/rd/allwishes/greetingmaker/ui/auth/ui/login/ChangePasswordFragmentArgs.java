/*
 * Carries the one required string argument, appToken, into the change-password screen and rebuilds
 * it from a navigation Bundle. The companion's fromBundle reads the "appToken" key that the OTP
 * screen's directions write. Each instance holds that single value, and equality, hashing and the
 * string form all depend on it alone.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFragmentArgs {

    /**
     * A shared factory with no state of its own; the marker constructor only delegates to the
     * private no-argument one.
     */
    public static final ChangePasswordFragmentArgsCompanion companion = new ChangePasswordFragmentArgsCompanion(null);
    private final String appToken;

    public ChangePasswordFragmentArgs(String appToken) {
        Intrinsics.checkNotNullParameter(appToken, "appToken");
        this.appToken = appToken;
    }

    public final String getAppToken() {
        return this.appToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePasswordFragmentArgs)) {
            return false;
        }
        ChangePasswordFragmentArgs changePasswordFragmentArgs = (ChangePasswordFragmentArgs) other;
        if (!Intrinsics.areEqual(this.appToken, changePasswordFragmentArgs.appToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.appToken.hashCode();
    }

    @Override
    public String toString() {
        return "ChangePasswordFragmentArgs(appToken=" + this.appToken + ")";
    }

    public static final class ChangePasswordFragmentArgsCompanion {
        public ChangePasswordFragmentArgsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ChangePasswordFragmentArgsCompanion() {
        }

        public final ChangePasswordFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any value is read, so the bundle's contents are
            // resolved with this app's classes.
            bundle.setClassLoader(ChangePasswordFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null both throw IllegalArgumentException, with
            // different messages, so a caller must put a non-null string under "appToken".
            if (!bundle.containsKey("appToken")) {
                throw new IllegalArgumentException("Required argument \"appToken\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("appToken");
            if (string != null) {
                return new ChangePasswordFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"appToken\" is marked as non-null but was passed a null value.");
        }
    }
}
