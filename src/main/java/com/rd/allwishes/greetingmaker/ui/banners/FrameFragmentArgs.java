/*
 * Carries an old category id, a category name and a data type as navigation arguments and rebuilds
 * them from a Bundle. The static fromBundle hands off to the Companion, which reads the three keys
 * independently, substitutes 0, an empty name or 0 for any missing one and passes the result to
 * the constructor, so an instance never holds a null name. equals, hashCode and toString cover all
 * three fields.
 */
package com.rd.allwishes.greetingmaker.ui.banners;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrameFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final String catName;
    private final int dataType;
    private final int oldCatId;

    /**
     * The constructor rejects a null name; fromBundle checks for that case first and throws its
     * own IllegalArgumentException with the argument name.
     */
    public FrameFragmentArgs(int oldCatId, String catName, int dataType) {
        Intrinsics.checkNotNullParameter(catName, "catName");
        this.oldCatId = oldCatId;
        this.catName = catName;
        this.dataType = dataType;
    }

    /** The companion's fromBundle for Kotlin callers, which cannot reach the Companion field. */
    public static FrameFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getCatName() {
        return this.catName;
    }

    public final int getDataType() {
        return this.dataType;
    }

    public final int getOldCatId() {
        return this.oldCatId;
    }

    @Override
    public  boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameFragmentArgs)) {
            return false;
        }
        FrameFragmentArgs frameFragmentArgs = (FrameFragmentArgs) other;
        if (this.oldCatId != frameFragmentArgs.oldCatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catName, frameFragmentArgs.catName)) {
            return false;
        }
        return this.dataType == frameFragmentArgs.dataType;
    }

    @Override
    public  int hashCode() {
        // Folds the fields in constructor order with multiplier 31; oldCatId 1, catName "a" and
        // dataType 2 give (1 * 31 + 97) * 31 + 2 = 3970.
        return (((this.oldCatId * 31) + this.catName.hashCode()) * 31) + this.dataType;
    }

    @Override
    public  String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FrameFragmentArgs(oldCatId=");
        sb.append(this.oldCatId);
        sb.append(", catName=");
        sb.append(this.catName);
        sb.append(", dataType=");
        sb.append(this.dataType);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final FrameFragmentArgs fromBundle(Bundle bundle) {
            String catName;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(FrameFragmentArgs.class.getClassLoader());
            // Stays 0 when the dataType key is absent.
            int dataType = 0;
            // An absent oldCatId gives 0, whereas BannerFragmentArgs falls back to -1 for its id.
            int oldCatId = bundle.containsKey("oldCatId") ? bundle.getInt("oldCatId") : 0;
            if (bundle.containsKey("catName")) {
                catName = bundle.getString("catName");
                // A name key that is present but holds null fails here; an absent key instead
                // falls back to an empty name.
                if (catName == null) {
                    throw new IllegalArgumentException("Argument \"catName\" is marked as non-null but was passed a null value.");
                }
            } else {
                catName = "";
            }
            // The three keys are read independently, so a missing dataType leaves the other two
            // values as read.
            if (bundle.containsKey("dataType")) {
                dataType = bundle.getInt("dataType");
            }
            return new FrameFragmentArgs(oldCatId, catName, dataType);
        }
    }
}
