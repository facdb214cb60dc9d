package com.rd.allwishes.greetingmaker.business.frames;

import n0.q_2;

import com.rd.allwishes.greetingmaker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BusinessFrameTransforms {

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new n0.a_2 for the given view id, never a shared instance.
         */
        public final q_2 primaryTransform() {
            return new n0.a_2(R.id.primaryTransform);
        }

        public final q_2 secondaryTransform() {
            return new n0.a_2(R.id.secondaryTransform);
        }
    }

}
