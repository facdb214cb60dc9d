/*
 * Declares the image source values and the two listener interfaces that ImageSourceDialog calls
 * back through.
 */
package app.imagesource

/** Where a picked image comes from. */
enum class ImageSource { GALLERY, CAMERA, BOTH }

/** Hears which source the user chose in ImageSourceDialog. */
interface ImageSourceCallback<T> {
    fun onImageSourceSelected(source: T)
}

/** Hears that ImageSourceDialog went away, with or without a choice. */
interface DismissListener {
    fun onDismiss()
}
