/*
 * Text view that paints an anti-aliased gray circle behind its text. The view is squared to its
 * larger side, so the circle fills it.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import kotlin.math.max

class ICInstructionStepTextView : AppCompatTextView
{
    // Only the two-argument constructor exists, so the view can be inflated from XML but not built
    // in code with just a context.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun draw(canvas: Canvas?) {
        val backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)
            flags = Paint.ANTI_ALIAS_FLAG
        }

        // For example, width 40 and height 30 become 40 by 40, with radius 20 centred at (20, 20);
        // setHeight and setWidth take effect on the next layout pass.
        val maxExtent = max(height, width)
        height = maxExtent
        width = maxExtent

        val radius = maxExtent / 2f
        // The circle is drawn before super.draw so the text paints on top of it.
        canvas?.drawCircle(radius, radius, radius, backgroundPaint)
        super.draw(canvas)
    }
}
