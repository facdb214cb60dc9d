/*
 * An immutable downloadManager row with one field per column, set once in the constructor and read
 * through getters.
 */
package com.elvizo.apis.db.models;

public final class SingleDownload {
    private final int id;
    private final int catId;
    private final int imageId;
    /**
     * Boxed so a row can carry null, since year and day are the only nullable INTEGER columns of
     * the table.
     */
    private final Integer year;
    private final Integer day;
    /**
     * May be null; the column is nullable, with a default of '1' that applies when an insert omits
     * it.
     */
    private final String favType;

    public SingleDownload(int id, int catId, int imageId, Integer year, Integer day, String favType) {
        this.id = id;
        this.catId = catId;
        this.imageId = imageId;
        this.year = year;
        this.day = day;
        this.favType = favType;
    }

    public final int getCatId() {
        return this.catId;
    }

    public final Integer getDay() {
        return this.day;
    }

    public final String getFavType() {
        return this.favType;
    }

    public final int getId() {
        return this.id;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final Integer getYear() {
        return this.year;
    }

    @Override
    public String toString() {
        // Absent year, day or favType print as null.
        return "SingleDownload(id=" + this.id + ", catId=" + this.catId + ", imageId=" + this.imageId + ", year=" + this.year + ", day=" + this.day + ", favType=" + this.favType + ")";
    }
}
