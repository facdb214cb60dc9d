/*
 * Records each drag as a path kept together with the Paint built at touch-down, and replays the
 * whole list on every draw. Finished strokes sit in one list and undone ones in another: undo and
 * redo move the last stroke between them, and a new stroke empties the redo list. Size, colour,
 * opacity and the eraser go into the Paint when a stroke starts, so later changes leave drawn
 * strokes alone. The listener hears when a stroke starts, ends, is undone or is redone.
 */
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** What BrushDrawingView tells its editor: a stroke was added, undone (removed) or is being drawn. */
interface BrushViewChangeListener {
    fun onViewAdd(brushDrawingView: BrushDrawingView)

    fun onViewRemoved(brushDrawingView: BrushDrawingView)

    fun onStartDrawing()

    fun onStopDrawing()
}

/**
 * The brush layer over the photo. While drawing mode is on, each drag draws one stroke (or one
 * line, oval or rectangle, after the shape) with the current size, colour and opacity; the eraser
 * clears what it passes over. Touches pass through while drawing mode is off.
 */
class BrushDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Each path keeps its own Paint, so strokes drawn with different settings can share one list.
     */
    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    /**
     * Undo pushes here and redo pops from the end; a new stroke or clearAll empties it.
     */
    private val undoneStrokes = ArrayList<Stroke>()
    private var listener: BrushViewChangeListener? = null
    private var drawingMode = false
    private var erasing = false
    private var startX = 0f
    private var startY = 0f
    var brushSize = 25f
    var brushColor = Color.BLACK
    /** 0 to 255. */
    var opacity = 255
    var shapeType = ShapeType.BRUSH

    init {
        // the eraser clears this view's own layer, not the photo below
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setBrushViewChangeListener(listener: BrushViewChangeListener) {
        this.listener = listener
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) {
        drawingMode = brushDrawingMode
        // Switching brush mode either way turns the eraser off, so the next stroke paints colour
        // again.
        erasing = false
    }

    fun brushEraser() {
        drawingMode = true
        erasing = true
    }

    fun undo(): Boolean {
        if (strokes.isEmpty()) return false
        // Undoing an eraser stroke brings back what it cleared, since onDraw replays the list from
        // the start.
        undoneStrokes.add(strokes.removeAt(strokes.size - 1))
        invalidate()
        listener?.onViewRemoved(this)
        return true
    }

    fun redo(): Boolean {
        if (undoneStrokes.isEmpty()) return false
        strokes.add(undoneStrokes.removeAt(undoneStrokes.size - 1))
        invalidate()
        listener?.onViewAdd(this)
        return true
    }

    fun clearAll() {
        // Both lists are emptied, so neither undo nor redo can bring anything back, and the
        // listener is not told.
        strokes.clear()
        undoneStrokes.clear()
        invalidate()
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = brushSize
        if (erasing) {
            // CLEAR makes the pixels under the path transparent instead of painting them.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            color = brushColor
            // Set after the colour because setting a colour also sets the paint's alpha; opacity
            // 128 on black gives a half-transparent stroke.
            alpha = opacity
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on the down event means this view gets nothing more of that gesture, so
        // it can go to other views.
        if (!drawingMode) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                strokes.add(Stroke(Path().apply { moveTo(x, y) }, newPaint()))
                // Drawing after an undo discards the undone strokes for good.
                undoneStrokes.clear()
                listener?.onStartDrawing()
            }
            MotionEvent.ACTION_MOVE -> {
                // A move with no stroke started has nothing to extend and is ignored.
                val path = strokes.lastOrNull()?.path ?: return true
                // Normalised so a drag up and left still gives a valid rectangle: from 100,100 to
                // 40,60 gives left 40, top 60, right 100, bottom 100.
                val bounds = RectF(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y))
                // The eraser always draws free-hand, whatever shape is chosen.
                when (if (erasing) ShapeType.BRUSH else shapeType) {
                    ShapeType.BRUSH -> path.lineTo(x, y)
                    // Shapes rebuild the path from the start point on every move, so only the
                    // latest line, oval or rectangle remains.
                    ShapeType.LINE -> path.apply { reset(); moveTo(startX, startY); lineTo(x, y) }
                    ShapeType.OVAL -> path.apply { reset(); addOval(bounds, Path.Direction.CW) }
                    ShapeType.RECTANGLE -> path.apply { reset(); addRect(bounds, Path.Direction.CW) }
                }
            }
            MotionEvent.ACTION_UP -> {
                listener?.onStopDrawing()
                // Both calls come on every lift; other actions, such as a cancel, only lead to a
                // redraw.
                listener?.onViewAdd(this)
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // List order is paint order, so later strokes cover or erase earlier ones.
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
    }
}
