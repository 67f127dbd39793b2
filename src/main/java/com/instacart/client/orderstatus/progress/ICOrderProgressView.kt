/*
 * Draws a segmented progress bar: one pill-shaped segment per step, colored by how far the order
 * has progressed. Each new model passed to render updates the step count and the accessibility
 * text, then invalidates. onLayout splits the width into equal segments and caches a half-segment
 * path. onDraw uses that path for an unfinished current step: the right half is drawn empty and
 * the mirrored left half in the progress color.
 */
package com.instacart.client.orderstatus.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ICOrderProgressView : View, RenderView<ICProgressRenderModel> {
    private val colorComplete = getColor(R.color.ic__order_status__progress_step_complete)
    private val colorProgress = getColor(R.color.ic__order_status__progress_step_progress)
    private val colorEmpty = getColor(R.color.ic__order_status__progress_step_empty)
    private val gap = resources.getDimensionPixelSize(R.dimen.ic__order_status__progress_gap)
    private val padding = resources.getDimension(R.dimen.ic__order_status__progress_padding)
    private val rectHeight = resources.getDimension(R.dimen.ic__order_status__progress_rect_height)
    /**
     * Half the bar height is the corner radius, so each segment ends in a full semicircle.
     */
    private val rectRadius = rectHeight / 2
    var renderModel: ICProgressRenderModel? = null
    /**
     * beforeChange vetoes equal values, so a relayout is requested only when the step count really
     * changes, which is when segment widths must be recomputed.
     */
    private var numberOfSteps: Int by object : ObservableProperty<Int>(0) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean = oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            requestLayout()
        }
    }
    private val paint = Paint().apply { isAntiAlias = true }
    private val path = Path()
    private var halfRectangleWidth = 0f
    private var rectangleWidth = 0f

    override val render: Renderer<ICProgressRenderModel> = Renderer {
        // Data-class equality: an identical model skips the relayout check, the redraw and the
        // content description update.
        if (it == renderModel) {
            return@Renderer
        }

        renderModel = it
        numberOfSteps = it.count
        invalidate()

        renderModel?.let { renderModel ->
            contentDescription = context.getString(
                R.string.ic__order_status_totals_progress_cd,
                renderModel.completed,
                renderModel.count
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With no steps there is nothing to size, and the division below would be by zero.
        if (numberOfSteps == 0) return
        // Example: width 300, padding 10, gap 6 and 4 steps give (300 - 20 - 18) / 4 = 65.5 per
        // segment.
        rectangleWidth = (right - left - padding * 2 - (numberOfSteps - 1) * gap) / numberOfSteps
        val newRectangleHalfWidth = rectangleWidth / 2 - rectRadius
        // The cached path is rebuilt only when the segment width changes.
        if (newRectangleHalfWidth != halfRectangleWidth) {
            halfRectangleWidth = newRectangleHalfWidth
            // Right half of a rounded step; onDraw mirrors it for the left half
            path.reset()
            path.lineTo(halfRectangleWidth, 0f)
            path.rQuadTo(rectRadius, 0f, rectRadius, rectRadius)
            path.rQuadTo(0f, rectRadius, -rectRadius, rectRadius)
            path.rLineTo(-halfRectangleWidth, 0f)
            path.close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val model = renderModel
        if (model == null) {
            return
        }

        var left = padding
        for (i in 0 until numberOfSteps) {
            // True only for the current step when it is not complete; that step is drawn as two
            // half paths centred on the segment instead of one rounded rect.
            val currentStepFinished = model.step == i && !model.currentStepComplete
            if (currentStepFinished) {
                val countX = left + halfRectangleWidth + rectRadius
                val circleY = padding
                canvas.withTranslation(countX, circleY) {
                    paint.color = colorEmpty
                    drawPath(path, paint)
                    withScale(-1f, 1f) {
                        paint.color = colorProgress
                        drawPath(path, paint)
                    }
                }
            } else {
                paint.color = when {
                    // Example: completed 3 gives step 2, so steps 0 and 1 are complete and step 3
                    // is empty; completed 0 also gives step 0, so the first step is colored
                    // complete unless currentStepComplete is false.
                    model.step > i -> colorComplete
                    model.step == i && model.currentStepComplete -> colorComplete
                    else -> colorEmpty

                }
                canvas.drawRoundRect(left, padding, left + rectangleWidth, padding + rectHeight, rectRadius, rectRadius, paint)
            }
            left += rectangleWidth + gap
        }
    }
}
