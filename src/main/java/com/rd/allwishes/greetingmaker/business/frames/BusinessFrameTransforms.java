/*
 * Supplies navigation directions for two actions through a static Factory; each method wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.rd.allwishes.greetingmaker.business.frames;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BusinessFrameTransforms {

    /**
     * Shared instance; the class is abstract, so callers reach the directions only through this
     * field.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new ActionOnlyNavDirections for the given view id, never a shared instance.
         */
        public final NavDirections primaryTransform() {
            return new ActionOnlyNavDirections(R.id.primaryTransform);
        }

        /**
         * Works like primaryTransform, differing only in the action id it wraps.
         */
        public final NavDirections secondaryTransform() {
            return new ActionOnlyNavDirections(R.id.secondaryTransform);
        }
    }

}
