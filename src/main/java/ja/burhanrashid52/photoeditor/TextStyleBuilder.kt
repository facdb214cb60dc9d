/*
 * Records an optional text colour and typeface, and copies only those that were set onto a
 * TextView.
 */
package ja.burhanrashid52.photoeditor

import android.graphics.Typeface
import android.widget.TextView

/** The colour and font of a text on the photo; applyStyle sets those that were given. */
class TextStyleBuilder {
    private var textColor: Int? = null
    private var textFont: Typeface? = null

    fun withTextColor(color: Int) {
        textColor = color
    }

    fun withTextFont(textTypeface: Typeface) {
        textFont = textTypeface
    }

    /**
     * An unset style leaves the TextView's own value, so an empty builder changes nothing.
     */
    fun applyStyle(textView: TextView) {
        textColor?.let { textView.setTextColor(it) }
        textFont?.let { textView.typeface = it }
    }
}
