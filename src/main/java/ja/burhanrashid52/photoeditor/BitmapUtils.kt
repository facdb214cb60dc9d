/*
 * Crops a bitmap to the smallest rectangle that holds every pixel whose alpha is not zero. It
 * reads all the pixels into one array, tracks the outermost columns and rows of those pixels, and
 * copies that rectangle out; partly transparent pixels count as visible.
 */
package ja.burhanrashid52.photoeditor

import android.graphics.Bitmap
import android.graphics.Color

object BitmapUtils {
    /** The bitmap cropped to its non-transparent pixels; a bitmap with none is returned as it is. */
    fun removeTransparency(source: Bitmap): Bitmap {
        val width = source.width
        val pixels = IntArray(width * source.height)
        source.getPixels(pixels, 0, width, 0, 0, width, source.height)
        var left = width
        var top = source.height
        // The start values lie outside the bitmap, so the first visible pixel sets all four
        // bounds; right stays -1 only when every pixel has alpha zero.
        var right = -1
        var bottom = -1
        for (i in pixels.indices) {
            if (Color.alpha(pixels[i]) == 0) continue
            val x = i % width
            // The array is row-major: with width 4, index 6 is x 2, y 1.
            val y = i / width
            left = minOf(left, x)
            right = maxOf(right, x)
            top = minOf(top, y)
            bottom = maxOf(bottom, y)
        }
        if (right < 0) return source
        // The bounds are inclusive, so visible pixels only at x 1 and 2 on row 1 give a 2 by 1
        // crop.
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1)
    }
}
