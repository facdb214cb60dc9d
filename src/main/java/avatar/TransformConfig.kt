/*
 * Hands avatar requests a new Glide CircleCrop on each call, which crops bitmaps to a centred
 * circle.
 */
package avatar

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** The shape of avatars: round. */
object TransformConfig {
    fun shape(): Transformation<Bitmap> = CircleCrop()
}
