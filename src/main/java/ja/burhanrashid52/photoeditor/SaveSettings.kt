/*
 * Holds the save options, set through a Builder whose two flags both default to true; the private
 * constructor means settings come only from build(). The format is always PNG, which keeps the
 * alpha channel.
 */
package ja.burhanrashid52.photoeditor

import android.graphics.Bitmap

/**
 * How PhotoEditorImpl saves: with transparency enabled the transparent edges are cropped off, with
 * clear views enabled the added views are removed once the save succeeded. Files are PNG at full
 * quality.
 */
class SaveSettings private constructor(builder: Builder) {
    val isTransparencyEnabled: Boolean = builder.isTransparencyEnabled
    val isClearViewsEnabled: Boolean = builder.isClearViewsEnabled
    val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    /**
     * PNG is lossless, so this quality value does not change the output.
     */
    val compressQuality: Int = 100

    class Builder {
        /**
         * Internal, so the SaveSettings constructor can read the builder's values.
         */
        internal var isTransparencyEnabled = true
        internal var isClearViewsEnabled = true

        fun setTransparencyEnabled(transparencyEnabled: Boolean): Builder {
            isTransparencyEnabled = transparencyEnabled
            return this
        }

        fun setClearViewsEnabled(clearViewsEnabled: Boolean): Builder {
            isClearViewsEnabled = clearViewsEnabled
            return this
        }

        fun build(): SaveSettings = SaveSettings(this)
    }
}
