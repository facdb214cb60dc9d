/*
 * Builds the navigation request from the OTP screen to the change-password screen, passing the
 * token as the string argument "appToken". ChangePasswordFragmentArgs.fromBundle reads that same
 * key on the receiving side, so the key spelling in getArguments must stay in step with it. The
 * companion factory rejects null before constructing the value, and equality and hashing use only
 * the token.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OtpFragmentDirections {

    public static final OtpFragmentDirectionsCompanion companion = new OtpFragmentDirectionsCompanion(null);

    /**
     * The action id is assigned once in the constructor and is the same for every instance, which
     * is why equals and hashCode ignore it.
     */
    private static final class ActionNavOtpToChangePasswordFragment implements NavDirections {
        private final String appToken;
        private final int actionId;

        public ActionNavOtpToChangePasswordFragment(String appToken) {
            Intrinsics.checkNotNullParameter(appToken, "appToken");
            this.appToken = appToken;
            this.actionId = R.id.actionNavOtpToChangePasswordFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The token written here is never null, because the constructor rejects null, so the
            // receiving side's null check cannot fail for bundles made here.
            bundle.putString("appToken", this.appToken);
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
            return (obj instanceof ActionNavOtpToChangePasswordFragment) && Intrinsics.areEqual(this.appToken, ((ActionNavOtpToChangePasswordFragment) obj).appToken);
        }

        @Override
        public int hashCode() {
            return this.appToken.hashCode();
        }

        @Override
        public String toString() {
            return "ActionNavOtpToChangePasswordFragment(appToken=" + this.appToken + ")";
        }
    }

    public static final class OtpFragmentDirectionsCompanion {
        public OtpFragmentDirectionsCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private OtpFragmentDirectionsCompanion() {
        }

        public final NavDirections actionNavOtpToChangePasswordFragment(String appToken) {
            Intrinsics.checkNotNullParameter(appToken, "appToken");
            return new ActionNavOtpToChangePasswordFragment(appToken);
        }
    }
}
