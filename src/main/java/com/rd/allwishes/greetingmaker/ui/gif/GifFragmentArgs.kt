package com.rd.allwishes.greetingmaker.ui.gif

import android.os.Bundle

/** The category name among a list screen's arguments (the one member its callers read). */
class GifFragmentArgs(val catName: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GifFragmentArgs(bundle.getString("catName") ?: "")
    }
}
