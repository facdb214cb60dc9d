/*
 * Holds the two navigation arguments for a business frame screen: a category id and a category
 * name that is never null. The static Factory rebuilds them from an Android Bundle. It reads each
 * key only if it is present, falls back to 0 and an empty name when it is absent, and rejects a
 * name that is present but null. Equality, hash and string form all use both fields.
 */
package com.rd.allwishes.greetingmaker.business.frames;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessFrameFragmentArgs {

    /**
     * Single shared Factory; the marker argument only selects the public constructor, which
     * delegates to the private one.
     */
    public static final BusinessFrameFragmentArgs.Factory factory = new BusinessFrameFragmentArgs.Factory((DefaultConstructorMarker)null);
    private final int catId;
    private final String catName;

    /** The factory's fromBundle, for Kotlin callers. */
    public static BusinessFrameFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    public final int getCatId() {
        return this.catId;
    }

    public BusinessFrameFragmentArgs(int catId, String catName) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BusinessFrameFragmentArgs)) {
            return false;
        } else {
            BusinessFrameFragmentArgs that = (BusinessFrameFragmentArgs)other;
            if (this.catId != that.catId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.catName, that.catName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal instances always hash alike;
        // int overflow simply wraps.
        return this.catId * 31 + this.catName.hashCode();
    }

    @Override
    public String toString() {
        return "BusinessFrameFragmentArgs(catId=" + this.catId + ", catName=" + catName + ")";
    }

    public static final class Factory {
        private Factory() {
        }

        public final BusinessFrameFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before any read so that values unparcelled from the Bundle resolve with this
            // app's class loader.
            bundle.setClassLoader(BusinessFrameFragmentArgs.class.getClassLoader());
            int catId;
            if (bundle.containsKey("catId")) {
                catId = bundle.getInt("catId");
            } else {
                catId = 0;
            }

            String catName;
            if (bundle.containsKey("catName")) {
                catName = bundle.getString("catName");
                // A key that exists but holds null is an error rather than a fallback; only an
                // absent key yields the empty default.
                if (catName == null) {
                    throw new IllegalArgumentException("Argument \"catName\" is marked as non-null but was passed a null value.");
                }
            } else {
                catName = "";
            }

            return new BusinessFrameFragmentArgs(catId, catName);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
