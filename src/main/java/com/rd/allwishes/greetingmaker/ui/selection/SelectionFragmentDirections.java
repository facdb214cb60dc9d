/*
 * Builds navigation requests that leave one selection screen for four destinations: frame, GIF,
 * business frame and banner. A caller gets a factory method from the shared Companion instance,
 * which returns a private NavDirections class holding the arguments. Navigation code then reads
 * getActionId and getArguments from that object. Each request is immutable and copies its
 * arguments into a fresh Bundle under fixed string keys on every getArguments call. Equality and
 * hashing are value-based, so two requests with the same arguments are interchangeable, while
 * requests of different classes never compare equal.
 */
package com.rd.allwishes.greetingmaker.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

import com.rd.allwishes.greetingmaker.R;

/**
 * Abstract with no abstract members, so it cannot be instantiated directly; it only groups the
 * factory and the request classes.
 */
public abstract class SelectionFragmentDirections {
    /**
     * Single shared factory; the private constructor makes this the only instance.
     */
    public static final SelectionFragmentDirectionsFactory Companion = new SelectionFragmentDirectionsFactory();

    /**
     * Each factory method just wraps its parameters in the matching request class, so callers only
     * see the NavDirections interface and never the concrete types.
     */
    public static final class SelectionFragmentDirectionsFactory {
        private SelectionFragmentDirectionsFactory() {
        }

        public final NavDirections actionToFrameFragment(int oldCatId, String catName, int dataType) {
            return new ActionToFrameFragment(oldCatId, catName, dataType);
        }

        /**
         * Unlike actionToFrameFragment, oldCatId arrives here as a String, and the GIF request
         * stores it as a string argument under the same "oldCatId" key where the frame request
         * stores an int.
         */
        public final NavDirections actionToGifFragment(String oldCatId, String catName, int dataType) {
            return new ActionToGifFragment(oldCatId, catName, dataType);
        }

        public final NavDirections actionToBusinessFrameFragment(int catId, String catName) {
            return new ActionToBusinessFrameFragment(catId, catName);
        }

        public final NavDirections actionToBannerFragment(int categoryId, String categoryName) {
            return new ActionToBannerFragment(categoryId, categoryName);
        }
    }

    /**
     * Request for the banner destination; categoryId and categoryName travel under the keys
     * "categoryId" and "categoryName".
     */
    private static final class ActionToBannerFragment implements NavDirections {
        private final int categoryId;
        private final String categoryName;
        private final int actionId;

        public ActionToBannerFragment(int categoryId, String categoryName) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            // The action id is fixed per class rather than passed in, so every request of this
            // class resolves to the same navigation action.
            this.actionId = R.id.action_selectionFragment_to_bannerFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that edits the returned Bundle does
            // not change this request.
            Bundle bundle = new Bundle();
            // The receiving side finds each value by these key strings, so a key renamed here must
            // also be renamed where it is read.
            bundle.putInt("categoryId", this.categoryId);
            bundle.putString("categoryName", this.categoryName);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test also rejects the other request classes, so a business frame
            // request with the same id and name is not equal to this one.
            if (!(obj instanceof ActionToBannerFragment)) {
                return false;
            }
            ActionToBannerFragment actionToBannerFragment = (ActionToBannerFragment) obj;
            return this.categoryId == actionToBannerFragment.categoryId && Objects.equals(this.categoryName, actionToBannerFragment.categoryName);
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual multiplier 31; for categoryId 5 and categoryName
            // "a" this gives 5 * 31 + 97 = 252.
            return (this.categoryId * 31) + this.categoryName.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSelectionFragmentToBannerFragment(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
        }
    }

    /**
     * Request for the business frame destination, carrying catId as an int and catName as a string
     * under the keys "catId" and "catName".
     */
    private static final class ActionToBusinessFrameFragment implements NavDirections {
        private final int actionId;
        private final int catId;
        private final String catName;

        public ActionToBusinessFrameFragment(int catId, String catName) {
            this.catId = catId;
            this.catName = catName;
            this.actionId = R.id.action_selectionFragment_to_businessFrameFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("catId", this.catId);
            bundle.putString("catName", this.catName);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToBusinessFrameFragment)) {
                return false;
            }
            ActionToBusinessFrameFragment actionToBusinessFrameFragment = (ActionToBusinessFrameFragment) obj;
            return this.catId == actionToBusinessFrameFragment.catId && Objects.equals(this.catName, actionToBusinessFrameFragment.catName);
        }

        @Override
        public int hashCode() {
            return (this.catId * 31) + this.catName.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSelectionFragmentToBusinessFrameFragment(catId=" + this.catId + ", catName=" + this.catName + ")";
        }
    }

    /**
     * Request for the frame destination with three arguments; dataType is passed through unchanged
     * and is not checked against any range.
     */
    private static final class ActionToFrameFragment implements NavDirections {
        private final int actionId;
        private final String catName;
        private final int dataType;
        private final int oldCatId;

        public ActionToFrameFragment(int oldCatId, String catName, int dataType) {
            this.oldCatId = oldCatId;
            this.catName = catName;
            this.dataType = dataType;
            this.actionId = R.id.action_selectionFragment_to_frameFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // oldCatId is stored with putInt here, so the reader must fetch it as an int; the GIF
            // request puts the same key as a string.
            bundle.putInt("oldCatId", this.oldCatId);
            bundle.putString("catName", this.catName);
            bundle.putInt("dataType", this.dataType);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToFrameFragment)) {
                return false;
            }
            ActionToFrameFragment actionToFrameFragment = (ActionToFrameFragment) obj;
            return this.oldCatId == actionToFrameFragment.oldCatId && Objects.equals(this.catName, actionToFrameFragment.catName) && this.dataType == actionToFrameFragment.dataType;
        }

        @Override
        public int hashCode() {
            // Folds the three fields left to right with 31: for oldCatId 2, catName "a" and
            // dataType 1, ((2 * 31 + 97) * 31) + 1 = 4930.
            return (((this.oldCatId * 31) + this.catName.hashCode()) * 31) + this.dataType;
        }

        @Override
        public String toString() {
            return "ActionSelectionFragmentToFrameFragment(oldCatId=" + this.oldCatId + ", catName=" + this.catName + ", dataType=" + this.dataType + ")";
        }
    }

    /**
     * Request for the GIF destination; it has the same three arguments as the frame request, but
     * oldCatId is kept as a String.
     */
    private static final class ActionToGifFragment implements NavDirections {
        private final int actionId;
        private final String catName;
        private final int dataType;
        private final String oldCatId;

        public ActionToGifFragment(String oldCatId, String catName, int dataType) {
            this.oldCatId = oldCatId;
            this.catName = catName;
            this.dataType = dataType;
            this.actionId = R.id.action_selectionFragment_to_gifFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("oldCatId", this.oldCatId);
            bundle.putString("catName", this.catName);
            bundle.putInt("dataType", this.dataType);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToGifFragment)) {
                return false;
            }
            ActionToGifFragment actionToGifFragment = (ActionToGifFragment) obj;
            // Both string fields are compared with Objects.equals, so two null values count as
            // equal here.
            return Objects.equals(this.oldCatId, actionToGifFragment.oldCatId) && Objects.equals(this.catName, actionToGifFragment.catName) && this.dataType == actionToGifFragment.dataType;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based folding as the frame request, but starts from the hash of the
            // oldCatId string instead of an int.
            return (((this.oldCatId.hashCode() * 31) + this.catName.hashCode()) * 31) + this.dataType;
        }

        @Override
        public String toString() {
            return "ActionSelectionFragmentToGifFragment(oldCatId=" + this.oldCatId + ", catName=" + this.catName + ", dataType=" + this.dataType + ")";
        }
    }
}
