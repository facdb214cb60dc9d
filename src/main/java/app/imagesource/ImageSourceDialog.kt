/*
 * Offers the gallery and the camera as the dialog's two buttons, then reports the choice and
 * afterwards the dismissal.
 */
package app.imagesource

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rd.allwishes.greetingmaker.R

/** Asks whether an image is to come from the gallery or the camera. */
object ImageSourceDialog {
    /**
     * BOTH and null are never sent. A cancel without a choice reaches only onDismiss, which also
     * follows every button tap.
     */
    fun show(context: Context, callback: ImageSourceCallback<ImageSource?>, dismissListener: DismissListener) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.choose_image_source)
            .setPositiveButton(R.string.menu_gallery) { _, _ -> callback.onImageSourceSelected(ImageSource.GALLERY) }
            .setNegativeButton(R.string.camera) { _, _ -> callback.onImageSourceSelected(ImageSource.CAMERA) }
            .setOnDismissListener { dismissListener.onDismiss() }
            .show()
    }
}
