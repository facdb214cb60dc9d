/*
 * Turns the touches on a view over the photo into dragging, pinch scaling, taps, long presses and
 * removal when it is let go over the bin view. Every event goes first to a GestureDetector, whose
 * taps and long presses go to the optional OnGestureControl, then to a ScaleGestureDetector when
 * pinch is enabled; the drag itself is done here from raw screen coordinates. Start and stop reach
 * OnPhotoEditorListener only for views tagged with a ViewType.
 */
package ja.burhanrashid52.photoeditor

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Set on each view over the photo: a drag moves it, a pinch scales it (when pinch is on), a tap or
 * a long press goes to the gesture control. A view let go over deleteView is removed from the
 * canvas and from addedViews.
 */
class MultiTouchListener(
    private val deleteView: View?,
    private val parentView: PhotoFrameEditorView,
    private val photoEditImageView: ImageView,
    private val isPinchScalable: Boolean,
    private val onPhotoEditorListener: OnPhotoEditorListener?,
    private val addedViews: MutableList<View>? = null,
) : View.OnTouchListener {
    interface OnGestureControl {
        fun onClick()

        fun onLongClick()
    }

    private var onGestureControl: OnGestureControl? = null
    /**
     * The view of the latest event, which the pinch callback scales.
     */
    private var touchedView: View? = null
    private var lastX = 0f
    /**
     * The last raw pointer position, from which each move's offset is taken.
     */
    private var lastY = 0f

    private val gestureDetector = GestureDetector(photoEditImageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onGestureControl?.onClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onGestureControl?.onLongClick()
        }
    })

    private val scaleDetector = ScaleGestureDetector(photoEditImageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            touchedView?.let {
                // Scale factors multiply: a view at 1.2 pinched by 1.1 ends at 1.32.
                it.scaleX *= detector.scaleFactor
                it.scaleY *= detector.scaleFactor
            }
            return true
        }
    })

    fun setOnGestureControl(onGestureControl: OnGestureControl) {
        this.onGestureControl = onGestureControl
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchedView = view
        gestureDetector.onTouchEvent(event)
        if (isPinchScalable) scaleDetector.onTouchEvent(event)
        // A view without a ViewType tag still moves and scales, but the listener hears nothing
        // about it.
        val viewType = view.tag as? ViewType
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, unlike event.x, do not shift as the view itself is
                // translated, so each offset stays true.
                lastX = event.rawX
                lastY = event.rawY
                // Puts the touched view above its siblings in drawing order.
                view.bringToFront()
                viewType?.let { onPhotoEditorListener?.onStartViewChangeListener(it) }
            }
            // Only one-finger moves drag, so a pinch scales without moving the view.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val bin = Rect()
                // Both the rect and the raw point are in screen coordinates; getGlobalVisibleRect
                // is false while the bin is not on screen, and then nothing is removed.
                if (deleteView != null && deleteView.getGlobalVisibleRect(bin) && bin.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    parentView.removeView(view)
                    // onRemoveViewListener is not called here.
                    addedViews?.remove(view)
                }
                viewType?.let { onPhotoEditorListener?.onStopViewChangeListener(it) }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
}
