/*
 * Holds a thumb string and an image string, filled by Gson, and implements Parcelable so an
 * instance can be flattened into an Android Parcel and rebuilt from it. Rebuilding only works if
 * writeToParcel and Creator use the same field order.
 */
package com.elvizo.apis.models.upcoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpcomingImage implements Parcelable {
    /**
     * Android finds the static field named CREATOR by reflection in order to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<UpcomingImage> CREATOR = new UpcomingImage.Creator();
    @Expose @SerializedName(value = "image")
    private String image;
    @Expose @SerializedName(value = "thumb")
    private String thumb;

    public static final class Creator implements Parcelable.Creator<UpcomingImage> {
        @Override
        public final UpcomingImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads thumb first and image second, the same order writeToParcel writes them and the
            // constructor takes them. Changing any one of the three orders swaps the two strings.
            return new UpcomingImage(parcel.readString(), parcel.readString());
        }

        @Override
        public final UpcomingImage[] newArray(int size) {
            return new UpcomingImage[size];
        }
    }

    public UpcomingImage(String thumb, String image) {
        this.thumb = thumb;
        this.image = image;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails at once if parcel is null; the label "out" appears only in the error message.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.thumb);
        parcel.writeString(this.image);
    }
}
