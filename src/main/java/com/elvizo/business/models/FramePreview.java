/*
 * Serializable model pairing a layout id with a preview image given either as an Integer or as a
 * String, plus a selection flag. Each constructor sets only one of the two image fields and leaves
 * the other null until its setter is called.
 */
package com.elvizo.business.models;

import java.io.Serializable;

public final class FramePreview implements Serializable {

    private int layout_id;
    /**
     * Boxed so it can stay null when the String constructor is used.
     */
    private Integer images;
    private String dynamic_images;
    /**
     * Starts false with both constructors and changes only through setSelected.
     */
    private boolean isSelected;

    public final String getDynamic_images() {
        return dynamic_images;
    }

    public final Integer getImages() {
        return images;
    }

    public final int getLayout_id() {
        return layout_id;
    }


    public final void setDynamic_images(String dynamic_images) {
        this.dynamic_images = dynamic_images;
    }

    public final void setImages(Integer images) {
        this.images = images;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setLayout_id(int layout_id) {
        this.layout_id = layout_id;
    }

    public final void setSelected(boolean selected) {
        isSelected = selected;
    }

    public FramePreview(int layout_id, Integer images) {
        this.layout_id = layout_id;
        this.images = images;
    }

    public FramePreview(int layout_id, String dynamic_images) {
        this.layout_id = layout_id;
        this.dynamic_images = dynamic_images;
    }


}
