/*
 * Builds Glide request options that resize to a size-by-size square, apply the given shape, and
 * fall back to a drawn badge both while loading and on failure. InitialBadge is a Drawable that
 * paints a colorPrimary circle with the initial centred in white.
 */
package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.rd.allwishes.greetingmaker.R
import java.util.Locale

/**
 * Glide options for a user's avatar of size pixels in the given shape. Until a picture loads, and
 * when none does, it shows a round badge with the first letter of name.
 */
object AvatarOptions {
    fun create(context: Context, size: Int, shape: Transformation<Bitmap>, name: String): RequestOptions {
        // "  anna" gives "A". A blank name gives an empty initial, so the badge is a plain circle.
        // Locale.ROOT keeps the uppercasing free of locale-specific rules.
        val badge = InitialBadge(name.trim().take(1).uppercase(Locale.ROOT), size,
            ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.white))
        // Glide does not run the shape transform on placeholder or error drawables, which is why
        // the badge draws its own circle.
        return RequestOptions().override(size).transform(shape).placeholder(badge).error(badge)
    }

    private class InitialBadge(private val initial: String, private val size: Int, background: Int, textColor: Int) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = background }
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
            // A 96-pixel badge uses 48-pixel text.
            textSize = size / 2f
        }

        override fun draw(canvas: Canvas) {
            val box = bounds
            // The radius is half the shorter side, so the circle fits bounds that are not square.
            canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), minOf(box.width(), box.height()) / 2f, circle)
            // ascent is negative and descent positive, so subtracting their mean centres the
            // glyphs. With ascent -44 and descent 12, the baseline sits 16 pixels below the
            // centre.
            canvas.drawText(initial, box.exactCenterX(), box.exactCenterY() - (text.ascent() + text.descent()) / 2, text)
        }

        /**
         * Views that size to their content get size by size.
         */
        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
