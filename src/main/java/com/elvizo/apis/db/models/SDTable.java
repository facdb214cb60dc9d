/*
 * Names the downloadManager table in one constant, used by the invalidation tracker and schema
 * validation in AppDatabase_Impl.
 */
package com.elvizo.apis.db.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SDTable {

    public static final Companion Companion;

    public static final String TABLE_NAME = "downloadManager";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }
}
