/*
 * Converts between Date and an epoch-millisecond Long for storage, passing null through unchanged
 * in both directions, through one shared INSTANCE.
 */
package com.elvizo.apis.db.converter;

import java.util.Date;

public final class Converters {
    public static final Converters INSTANCE = new Converters();

    private Converters() {}

    public final Date fromTimestamp(Long value) {
        if (value == null) {
            return null;
        }
        return new Date(value.longValue());
    }

    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }
}
