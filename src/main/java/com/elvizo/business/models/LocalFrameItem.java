/*
 * Serializable pair of int ids, one for a layout and one for a preview, both set by the
 * constructor and replaceable through setters.
 */
package com.elvizo.business.models;

import java.io.Serializable;

public final class LocalFrameItem implements Serializable {

    private int layout_id;
    /**
     * Plain int, so it defaults to a value and is never null.
     */
    private int preview_id;

    public LocalFrameItem(int layout_id, int preview_id) {
        this.layout_id = layout_id;
        this.preview_id = preview_id;
    }

    public final int getLayout_id() {
        return layout_id;
    }

    public final int getPreview_id() {
        return preview_id;
    }

    public final void setLayout_id(int layout_id) {
        this.layout_id = layout_id;
    }

    public final void setPreview_id(int preview_id) {
        this.preview_id = preview_id;
    }
}
