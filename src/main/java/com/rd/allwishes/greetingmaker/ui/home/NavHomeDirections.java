/*
 * Builds the navigation directions the home graph can fire: two actions that carry no arguments,
 * and one action that carries a category to the selection screen. Callers reach the builders only
 * through the static Companion instance, which is created once when the class loads. The selection
 * action puts its four values into a Bundle under the same keys that
 * SelectionFragmentArgs.fromBundle reads, so renaming a key on one side breaks the other.
 */
package com.rd.allwishes.greetingmaker.ui.home;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.rd.allwishes.greetingmaker.R;

public abstract class NavHomeDirections {

    /**
     * Stateless builder: each call returns a new directions object and nothing is kept between
     * calls.
     */
    public static final class NavHomeDirectionsFactory {
        /**
         * Used by the static initializer below; the marker argument is ignored and may be null.
         */
        public NavHomeDirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private NavHomeDirectionsFactory() {
        }

        /**
         * Carries only the backAction id, so the arguments it hands to navigation are an empty
         * bundle.
         */
        public final NavDirections BackAction() {
            return new ActionOnlyNavDirections(R.id.backAction);
        }

        /**
         * Like BackAction, this carries only the homeAction id and no arguments.
         */
        public final NavDirections HomeAction() {
            return new ActionOnlyNavDirections(R.id.homeAction);
        }

        /**
         * A null string fails here with a NullPointerException that names the parameter, before
         * any object is built. categoryId is a primitive and passes through unchecked, including
         * values such as -1.
         */
        public final NavDirections HomeToSelection(int categoryId, String oldcategoryId, String categoryName, String image) {
            Intrinsics.checkNotNullParameter(oldcategoryId, "oldcategoryId");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(image, "image");
            return new ActionNavHomeToSelectionFragment(categoryId, oldcategoryId, categoryName, image);
        }
    }

    /**
     * Immutable value object for the selection action: two instances with the same four arguments
     * are equal and hash alike.
     */
    private static final class ActionNavHomeToSelectionFragment implements NavDirections {
        private final int actionId;
        private final int categoryId;
        private final String categoryName;
        private final String image;
        private final String oldCategoryId;

        /**
         * Repeats the null checks so a direct construction gets the same rule as HomeToSelection;
         * the action id is fixed and is not a parameter.
         */
        public ActionNavHomeToSelectionFragment(int categoryId, String oldcategoryId, String categoryName, String image) {
            Intrinsics.checkNotNullParameter(oldcategoryId, "oldcategoryId");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(image, "image");
            this.categoryId = categoryId;
            this.oldCategoryId = oldcategoryId;
            this.categoryName = categoryName;
            this.image = image;
            this.actionId = R.id.actionToSelection;
        }

        @Override  // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller that changes it does not affect
            // this object.
            Bundle bundle = new Bundle();
            bundle.putInt("categoryId", this.categoryId);
            bundle.putString("oldcategoryId", this.oldCategoryId);
            bundle.putString("categoryName", this.categoryName);
            bundle.putString("image", this.image);
            return bundle;
        }

        @Override  // androidx.navigation.NavDirections
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ActionNavHomeToSelectionFragment)) {
                return false;
            }
            if(this.categoryId != ((ActionNavHomeToSelectionFragment)other).categoryId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.oldCategoryId, ((ActionNavHomeToSelectionFragment)other).oldCategoryId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.categoryName, ((ActionNavHomeToSelectionFragment)other).categoryName)) {
                return false;
            }
            return Intrinsics.areEqual(this.image, ((ActionNavHomeToSelectionFragment)other).image);
        }

        @Override
        public int hashCode() {
            // Mixes the fields with multiplier 31 in the order categoryId, oldCategoryId,
            // categoryName, image. For categoryId 2 the first step is 62 plus the hash of
            // oldCategoryId. Overflow wraps silently, and actionId is left out, as it is in
            // equals.
            return ((this.categoryId * 0x1F + this.oldCategoryId.hashCode()) * 0x1F + this.categoryName.hashCode()) * 0x1F + this.image.hashCode();
        }

        @Override
        public String toString() {
            return "ActionNavHomeToSelectionFragment(categoryId=" + this.categoryId + ", oldcategoryId=" + this.oldCategoryId + ", categoryName=" + this.categoryName + ", image=" + this.image + ')';
        }
    }

    /**
     * Single shared factory and the only way for outside callers to get these directions.
     */
    public static final NavHomeDirectionsFactory Companion;

    static {
        Companion = new NavHomeDirectionsFactory(null);
    }
}
