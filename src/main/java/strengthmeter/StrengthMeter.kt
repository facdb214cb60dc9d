/*
 * Draws a strength bar: a full-width line in the first level's color, with an active line on top
 * whose length and color move toward the current level. setPasswordStrengthLevels supplies the
 * levels and must run before setLevel or layout, because levels is lateinit. setLevel computes a
 * target width and color, and startAnimation animates the color and width fields from their
 * current values, redrawing on every frame. setHeight sets both the measured height and the line
 * thickness. setAnimate and setAnimDuration decide whether the change animates or jumps.
 */
package strengthmeter

import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class StrengthMeter : View
{
    // setLevel fills the targets. color and width hold the values currently drawn as they move
    // toward them.
    private var targetColor: Int = 0
    private var targetWidth: Int = 0
    private lateinit var levels: Array<StrengthLevel>
    private var color: Int = 0
    private val activePaint = Paint()
    private val inactivePaint = Paint()
    private var animate = false
    private var animDuration: Int = 0
    private var level: Int = 0
    private var height: Int = 0
    // This is the drawn active length. The view's own width is read through getWidth().
    private var width: Int = 0

    constructor(context: Context) :
            super(context)

    fun startAnimation()
    {
        // When animation is off the duration is 0, so the bar jumps straight to its target.
        val duration: Int = if (animate) animDuration else 0
        val colorAnim = PropertyValuesHolder.ofInt("color", color, targetColor)
        val widthAnim = PropertyValuesHolder.ofInt("width", width, targetWidth)
        val animator = ValueAnimator()
        animator.duration = duration.toLong()
        animator.setValues(colorAnim, widthAnim)
        animator.setEvaluator(ArgbEvaluator())
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Each frame writes the animated values back into the fields and invalidates, so onDraw
        // paints them.
        animator.addUpdateListener { animation: ValueAnimator ->
            color = animation.getAnimatedValue("color") as Int
            width = animation.getAnimatedValue("width") as Int
            invalidate()
        }
        animator.start()
    }

    // if level changed or force drawing again
    fun setLevel(level: Int, force: Boolean)
    {
        if (!force && this.level == level)
            return
        this.level = level
        // the last level fills the whole view
        targetWidth =
            if (level + 1 == levels.size) getWidth() else measuredWidth / (levels.size - 1) * level
        // level must be a valid index into levels.
        targetColor = resources.getColor(levels[level].colorRes)
        startAnimation()
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)
        activePaint.strokeWidth = height.toFloat()
        activePaint.color = color
        inactivePaint.strokeWidth = height.toFloat()
        // The inactive line is drawn first, across the whole view, so the active line covers its
        // left part.
        canvas.drawLine(
            0f,
            (height / 2).toFloat(),
            getWidth().toFloat(),
            (height / 2).toFloat(),
            inactivePaint
        )
        canvas.drawLine(
            0f,
            (height / 2).toFloat(),
            width.toFloat(),
            (height / 2).toFloat(),
            activePaint
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    )
    {
        super.onLayout(changed, left, top, right, bottom)
        if (changed)
        {
            // Forced, because a new size changes the target width even when the level is
            // unchanged.
            setLevel(level, true)
        }
    }

    fun setPasswordStrengthLevels(levels: Array<StrengthLevel>)
    {
        // The first level's color serves as both the background line and the starting active
        // color.
        inactivePaint.color = resources.getColor(levels[0].colorRes)
        color = resources.getColor(levels[0].colorRes)
        this.levels = levels
        invalidate()
        startAnimation()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    )
    {
        // The height comes from setHeight and ignores the spec. The width is taken from the spec's
        // size.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
    }

    fun setAnimDuration(duration: Int)
    {
        animDuration = duration
    }

    public fun setAnimate(animate: Boolean)
    {
        this.animate = animate
    }

    public fun setHeight(height: Int)
    {
        this.height = height
    }
}
