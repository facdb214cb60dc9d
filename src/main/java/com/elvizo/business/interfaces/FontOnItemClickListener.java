/*
 * Callback passing a clicked font's typeface and its position.
 */
package com.elvizo.business.interfaces;

import android.graphics.Typeface;

public interface FontOnItemClickListener {
    void onFontItemClicked(Typeface typeface, int position);

}
