package com.rd.allwishes.greetingmaker.business.frames;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Where the business frame screen goes: the login screen and the business registration form. */
public abstract class BusinessFrameFragmentDirections {

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections loginFromCustomize() {
            return new ActionOnlyNavDirections(R.id.loginFromCustomize);
        }

        public final NavDirections registerBusiness() {
            return new ActionOnlyNavDirections(R.id.registerBusiness);
        }
    }
}
