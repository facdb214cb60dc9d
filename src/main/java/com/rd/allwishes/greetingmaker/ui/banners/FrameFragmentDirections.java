/*
 * Supplies an argument-free navigation step with the id R.id.frame; actionToLogin and the
 * Companion's getFrameAction return equal results.
 */
package com.rd.allwishes.greetingmaker.ui.banners;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FrameFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /** To the login screen (action frame), for Kotlin callers, which cannot reach the Companion field. */
    public static NavDirections actionToLogin() {
        return Companion.getFrameAction();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final NavDirections getFrameAction() {
            // Each call builds a new ActionOnlyNavDirections that carries only the id and an empty
            // arguments bundle.
            return new ActionOnlyNavDirections(R.id.frame);
        }
    }
}
