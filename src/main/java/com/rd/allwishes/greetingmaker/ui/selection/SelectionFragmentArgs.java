/*
 * Holds the four arguments of the selection screen and rebuilds them from a navigation Bundle.
 * fromBundle fills each absent key with a default and rejects a present key whose string value is
 * null, so every instance has non-null strings. The key names match those written by the home
 * screen's selection action. equals, hashCode and toString cover all four values.
 */
package com.rd.allwishes.greetingmaker.ui.selection;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionFragmentArgs {
    public static final class SelectionFragmentArgsFactory {
        private SelectionFragmentArgsFactory() {
        }

        public SelectionFragmentArgsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Defaults when a key is absent: categoryId -1, oldcategoryId "-1", and empty strings for
         * categoryName and image. A key that is present with a null value throws
         * IllegalArgumentException instead of using the default. A bundle holding only
         * categoryName "Birthday" gives (-1, "-1", "Birthday", "").
         */
        public final SelectionFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any values are read from it.
            bundle.setClassLoader(SelectionFragmentArgs.class.getClassLoader());
            int categoryId = bundle.containsKey("categoryId") ? bundle.getInt("categoryId") : -1;
            String oldcategoryId = bundle.containsKey("oldcategoryId") ? bundle.getString("oldcategoryId") : "-1";
            if(oldcategoryId == null) {
                throw new IllegalArgumentException("Argument \"oldcategoryId\" is marked as non-null but was passed a null value.");
            }
            // image starts at the empty default and is overwritten only when the key exists, so an
            // absent key keeps the default while a stored null reaches the check below.
            String image = "";
            String categoryName = bundle.containsKey("categoryName") ? bundle.getString("categoryName") : "";
            if(categoryName == null) {
                throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
            }
            if(bundle.containsKey("image")) {
                image = bundle.getString("image");
            }
            if(image == null) {
                throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
            }
            return new SelectionFragmentArgs(categoryId, oldcategoryId, categoryName, image);
        }
    }

    public static final SelectionFragmentArgsFactory Companion;
    private final int categoryId;
    private final String categoryName;
    private final String image;
    private final String oldCategoryId;

    static {
        Companion = new SelectionFragmentArgsFactory(null);
    }

    /**
     * Null strings throw NullPointerException here as well, so an instance built directly follows
     * the same non-null rule as one from fromBundle.
     */
    public SelectionFragmentArgs(int categoryId, String oldcategoryId, String categoryName, String image) {
        Intrinsics.checkNotNullParameter(oldcategoryId, "oldcategoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(image, "image");
        this.categoryId = categoryId;
        this.oldCategoryId = oldcategoryId;
        this.categoryName = categoryName;
        this.image = image;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the other object is also SelectionFragmentArgs and all four values
        // match.
        return this == other || other instanceof SelectionFragmentArgs && this.categoryId == ((SelectionFragmentArgs)other).categoryId && Intrinsics.areEqual(this.oldCategoryId, ((SelectionFragmentArgs)other).oldCategoryId) && Intrinsics.areEqual(this.categoryName, ((SelectionFragmentArgs)other).categoryName) && Intrinsics.areEqual(this.image, ((SelectionFragmentArgs)other).image);
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getOldCategoryId() {
        return this.oldCategoryId;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals with multiplier 31, so equal instances hash alike.
        // For categoryId -1 the first step is -31 plus the hash of oldCategoryId, and overflow
        // wraps silently.
        return ((this.categoryId * 0x1F + this.oldCategoryId.hashCode()) * 0x1F + this.categoryName.hashCode()) * 0x1F + this.image.hashCode();
    }

    @Override
    public String toString() {
        return "SelectionFragmentArgs(categoryId=" + this.categoryId + ", oldcategoryId=" + this.oldCategoryId + ", categoryName=" + this.categoryName + ", image=" + this.image + ')';
    }
}
