/*
 * Holds two Android View references, one for a layout and one for a frame. The constructor sets
 * both together, and each can be replaced alone through its setter.
 */
package com.elvizo.business.models;

import android.view.View;

import java.io.Serializable;

public final class LocalFrameItemNew implements Serializable {

    private View layoutView;
    private View frameView;

    public final View getFrameView() {
        return frameView;
    }

    public final View getLayoutView() {
        return layoutView;
    }

    public final void setFrameView(View frameView) {
        this.frameView = frameView;
    }

    public final void setLayoutView(View layoutView) {
        this.layoutView = layoutView;
    }

    /**
     * Nothing checks the arguments, so either view may be stored as null.
     */
    public LocalFrameItemNew(View layoutView, View frameView) {
        this.layoutView = layoutView;
        this.frameView = frameView;
    }


}
