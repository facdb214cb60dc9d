package com.elvizo.apis.models;

/**
 * SingleCategory implements both comparisons as full equality and returns type 0.
 */
public abstract class BaseCategory {
    public abstract boolean isItemSame( BaseCategory baseCategory);

    public abstract boolean isContentSame( BaseCategory baseCategory);

    public abstract int getType();
}
