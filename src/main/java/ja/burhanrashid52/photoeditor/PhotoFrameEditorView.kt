/*
 * Builds the editor canvas as a stack of children whose order is their drawing order: the photo,
 * then three hidden frame layers, then the brush view, with views added later on top. Property
 * initialisers and init blocks run in declaration order, so the order of source, binding and
 * brushDrawingView here is what stacks them. requestBitmap renders the current stack into a new
 * bitmap, and clear removes everything outside that fixed stack.
 */
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.rd.allwishes.greetingmaker.R

/** Receives what the editor's canvas shows (PhotoFrameEditorView.requestBitmap). */
interface OnBitmapReadyListener {
    fun onBitmapReady(bitmap: Bitmap)
}

/**
 * The editor's canvas: the photo (source), the three image layers a frame fills (hidden until
 * PhotoEditorImpl.addImage shows one) and the brush layer; PhotoEditor and PhotoEditorImpl add
 * their text, emoji and image views on top.
 */
class PhotoFrameEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val source = ImageView(context)

    init {
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Creating the holders adds the three frame layers between the photo and the brush view.
     */
    val binding = Binding()
    val brushDrawingView = BrushDrawingView(context)

    init {
        addView(brushDrawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Draws what the canvas shows into a bitmap and hands it over. */
    fun requestBitmap(listener: OnBitmapReadyListener) {
        // Bitmap.createBitmap rejects zero sizes, so before layout the result is a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        // Draws at once, so the bitmap holds what the canvas shows now, brush strokes included.
        draw(Canvas(bitmap))
        listener.onBitmapReady(bitmap)
    }

    /** Leaves the photo alone: hides the image layers, removes the views added over it and the brush strokes. */
    fun clear() {
        val layers = listOf(binding.imageHolder1, binding.imageHolder2, binding.imageHolder3).map { it.photoEditorFrame }
        layers.forEach { it.visibility = GONE }
        // Walks backwards because removing a child shifts the index of every child after it.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child !== source && child !== brushDrawingView && child !in layers) removeViewAt(i)
        }
        brushDrawingView.clearAll()
    }

    /** The frame's image layers, one per image slot. */
    inner class Binding {
        val imageHolder1 = ImageHolder(R.id.frameHolder1)
        val imageHolder2 = ImageHolder(R.id.frameHolder2)
        val imageHolder3 = ImageHolder(R.id.frameHolder3)
    }

    inner class ImageHolder(id: Int) {
        /**
         * Inflated without attaching; the addView below gives it wrap-content params in place of
         * those made from the layout.
         */
        val photoEditorFrame: ViewGroup = LayoutInflater.from(context)
            .inflate(R.layout.view_photo_editor_image, this@PhotoFrameEditorView, false) as ViewGroup

        init {
            // The id lets each layer be found as R.id.frameHolder1, 2 or 3 among the canvas's
            // children.
            photoEditorFrame.id = id
            photoEditorFrame.visibility = GONE
            // at the canvas's top left: PhotoEditorImpl.addImage moves it onto its grid cell
            addView(photoEditorFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
