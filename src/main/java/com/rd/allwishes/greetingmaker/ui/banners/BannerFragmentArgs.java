/*
 * Holds the category id and name handed to a screen as navigation arguments and rebuilds them from
 * a Bundle. The static fromBundle hands off to the Companion's fromBundle, which reads each key,
 * fills in a default when a key is absent and then calls the constructor, so every instance
 * carries a non-null name. equals, hashCode and toString all use both fields, so two instances
 * with the same id and name are interchangeable.
 */
package com.rd.allwishes.greetingmaker.ui.banners;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final int categoryId;
    private final String categoryName;

    public BannerFragmentArgs(int categoryId, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /** The companion's fromBundle for Kotlin callers, which cannot reach the Companion field. */
    public static BannerFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerFragmentArgs)) {
            return false;
        }
        BannerFragmentArgs bannerFragmentArgs = (BannerFragmentArgs) other;
        if (this.categoryId != bannerFragmentArgs.categoryId) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryName, bannerFragmentArgs.categoryName);
    }

    @Override
    public int hashCode() {
        // Mixes the id into the name's hash; for id 2 and name "a" this gives 2 * 31 + 97 = 159.
        return (this.categoryId * 31) + this.categoryName.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BannerFragmentArgs(categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final BannerFragmentArgs fromBundle(Bundle bundle) {
            String categoryName;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The loader is set before any read, so values unparcelled from the bundle resolve
            // classes through the loader of this class.
            bundle.setClassLoader(BannerFragmentArgs.class.getClassLoader());
            // An absent categoryId key gives -1, unlike the 0 that FrameFragmentArgs falls back to
            // for its id.
            int categoryId = bundle.containsKey("categoryId") ? bundle.getInt("categoryId") : -1;
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName");
                // A key that is present but holds null is an error, while an absent key falls back
                // to an empty name below.
                if (categoryName == null) {
                    throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
                }
            } else {
                categoryName = "";
            }
            return new BannerFragmentArgs(categoryId, categoryName);
        }
    }
}
