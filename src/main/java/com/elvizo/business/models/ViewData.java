/*
 * Mutable holder for a View with a text, a position and a color. It can be built with all four,
 * with only the text, with only the color, or empty.
 */
package com.elvizo.business.models;

import android.view.View;

public final class ViewData {

    private View view;
    private String text;
    private int position;
    private int color;

    public ViewData(View view, String text, int position, int color) {
        this.view = view;
        this.text = text;
        this.position = position;
        this.color = color;
    }

    public ViewData(String text) {
        this.text = text;
    }

    /**
     * Fields not passed keep Java defaults: view and text null, position 0.
     */
    public ViewData(int color) {
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final int getPosition() {
        return position;
    }

    public final String getText() {
        return text;
    }

    public final View getView() {
        return view;
    }

    /**
     * Leaves every field at its default (nulls and zeros) for the setters to fill in.
     */
    public ViewData() {
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setView(View view) {
        this.view = view;
    }

}
