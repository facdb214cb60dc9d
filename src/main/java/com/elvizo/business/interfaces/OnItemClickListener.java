/*
 * Callback passing a clicked item, untyped, with its position.
 */
package com.elvizo.business.interfaces;

public interface OnItemClickListener {
    void onItemClicked(Object obj, int position);
}
