/*
 * Represents one category entry mapped by Gson (id, name, image, old_cat_id) plus a local
 * showHeader flag, as a BaseCategory of type 0. Identity and content comparison both go through
 * equals, which looks only at id, name and image. hashCode mixes the same three fields, so the two
 * stay consistent.
 */
package com.elvizo.apis.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SingleCategory extends BaseCategory {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("old_cat_id")
    private String old_cat_id;
    private boolean showHeader;

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals a SingleCategory
        // even when the fields match.
        if (obj != null && Intrinsics.areEqual(SingleCategory.class,obj.getClass())) {
            SingleCategory singleCategory = (SingleCategory) obj;
            if (!Intrinsics.areEqual(this.id, singleCategory.id)) {
                return false;
            }
            // Two null names count as equal; old_cat_id and showHeader are never compared.
            if (this.name != null ? !Intrinsics.areEqual(this.name, singleCategory.name) : singleCategory.name != null) {
                return false;
            }

            return this.image != null ? Intrinsics.areEqual(this.image, singleCategory.image) : singleCategory.image == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int idHash;
        Integer id = this.id;
        int nameHash = 0;
        if (id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }
        int idPart = idHash * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // Uses the 31 multiplier: (idHash*31 + nameHash)*31 + imageHash, with 0 for null. For
        // example, id 1 with a null name and image gives (31+0)*31+0 = 961, and overflow wraps
        // silently.
        int idNamePart = (idPart + nameHash) * 31;
        String image = this.image;
        return idNamePart + (image != null ? image.hashCode() : 0);
    }

    @Override
    public boolean isContentSame( BaseCategory baseCategory) {
        Intrinsics.checkNotNullParameter(baseCategory, "item");
        // Same test as isItemSame, so an edit to name or image makes an item look like a different
        // item, not a changed one.
        return equals(baseCategory);
    }

    @Override
    public boolean isItemSame(BaseCategory baseCategory) {
        Intrinsics.checkNotNullParameter(baseCategory, "item");
        return equals(baseCategory);
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOld_cat_id() {
        return this.old_cat_id;
    }

    public final boolean getShowHeader() {
        return this.showHeader;
    }

    @Override
    public int getType() {
        // Constant 0 for every SingleCategory.
        return 0;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOld_cat_id(String str) {
        this.old_cat_id = str;
    }

    public final void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public String toString() {
        return "SingleCategory(showHeader=" + this.showHeader + ", id=" + this.id + ", name=" + this.name + ", image=" + this.image + ')';
    }
}
