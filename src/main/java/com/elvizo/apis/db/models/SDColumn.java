/*
 * Holds the downloadManager column names as string constants; the schema check in AppDatabase_Impl
 * uses year from here.
 */
package com.elvizo.apis.db.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SDColumn {

    public static final String id = "id";

    public static final String catId = "cat_id";

    public static final String imageId = "image_id";

    public static final String year = "year";

    public static final String day = "day";

    public static final String favType = "fav_type";

    /**
     * Companion holds no state and exists only as one shared instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
