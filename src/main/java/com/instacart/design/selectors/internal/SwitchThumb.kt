/*
 * A circular switch thumb view that draws a filled circle with an animated vector drawable over
 * it, both sized from the thumb radius. Setting progress seeks the animation to that fraction of
 * its timeline and recomputes the tint through selectTint. setEnabled switches the elevation, tint
 * and paint color for the disabled look. In edit mode no drawable is created, so only the circle
 * is drawn.
 */
package com.instacart.design.selectors.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.github.alexjlockwood.kyrie.KyrieDrawable
import com.instacart.client.starmarket.R
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.config.IDSConfig
import com.instacart.design.view.outlines.OvalOutlineProvider
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SwitchThumb @JvmOverloads constructor(
    context: Context,
) : View(context) {

    /**
     * Treated as a fraction of the timeline. For example, 0.5 on a 300 ms timeline seeks to 150
     * ms.
     */
    var progress: Float by object : ObservableProperty<Float>(0f) {
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean {
            // Equal writes are rejected, so the seek, the tint and the redraw run only on real
            // changes.
            return oldValue != newValue
        }

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            // With no drawable, as in edit mode, a change to progress updates nothing, not even
            // invalidate.
            drawable?.run {
                setCurrentPlayTime((newValue * timeline.totalDuration).toLong())
                setTint(selectTint())
                invalidate()
            }
        }
    }

    private val thumbRadius: Float
    private val thumbElevation: Float
    private val backgroundDisabledColor: Int
    private val backgroundBaseColor: Int
    private val thumbDisabledColor: Int
    private val thumbBaseColor: Int
    private val onColor: Int

    private val drawable: KyrieDrawable?
    private val boundsF: RectF
    private val bounds: Rect
    private val paint: Paint

    init {
        thumbRadius = context.resources.getDimension(R.dimen.ds_switch_thumb_radius)
        thumbElevation = context.resources.getDimension(R.dimen.ds_switch_thumb_elevation)

        backgroundDisabledColor = ContextCompat.getColor(context, R.color.ds_switch_background_disabled)
        backgroundBaseColor = ContextCompat.getColor(context, R.color.ds_switch_background_base)

        thumbDisabledColor = ContextCompat.getColor(context, R.color.ds_switch_thumb_disabled)
        thumbBaseColor = ContextCompat.getColor(context, R.color.ds_switch_thumb_base)

        onColor = IDSConfig.brandPrimaryColorOverride
            ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)

        // In edit mode, such as a layout preview, the animated drawable is not loaded.
        drawable = if (!isInEditMode) {
            KyrieDrawable.create(
                context,
                R.drawable.ds_switch_thumb_animated
            )
        } else {
            null
        }

        boundsF = RectF()
        bounds = Rect()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Reads isEnabled once at construction; later changes are applied in setEnabled.
        paint.color = if (isEnabled) thumbBaseColor else thumbDisabledColor

        setWillNotDraw(false)

        elevation = thumbElevation
        // The oval outline shapes the elevation shadow, and with clipToOutline it also clips
        // drawing to a circle.
        outlineProvider = OvalOutlineProvider()
        clipToOutline = true

        // A decorative part, kept out of accessibility and focus.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = false
    }

    override fun onDraw(canvas: Canvas) {
        // The circle is centered at (r, r), which matches the square placed at the origin in
        // onLayout.
        canvas.drawCircle(thumbRadius, thumbRadius, thumbRadius, paint)
        drawable?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Ignores the size the parent assigns and always uses a square of side 2r at the view's
        // origin. For example, r = 10 px gives (0, 0, 20, 20).
        val dW = thumbRadius * 2f
        val dH = thumbRadius * 2f
        val l = 0f
        val t = 0f
        val r = l + dW
        val b = t + dH

        boundsF.set(l, t, r, b)

        bounds.set(
            l.roundToInt(),
            t.roundToInt(),
            r.roundToInt(),
            b.roundToInt()
        )

        drawable?.bounds = bounds
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Requests the diameter; with r = 12 px it asks for 24 px, and the
        // parent's spec can change that.
        val size = (thumbRadius * 2f).roundToInt()

        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
    }

    internal fun selectTint(): Int {
        return when {
            // Disabled takes precedence, so progress has no effect on the tint while the view is
            // disabled.
            !isEnabled -> backgroundDisabledColor
            else -> ColorEvaluator.evaluate(progress, backgroundBaseColor, onColor)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A disabled thumb loses its shadow because its elevation drops to 0.
        elevation = when {
            enabled -> thumbElevation
            else -> 0f
        }

        // Runs after super.setEnabled, so selectTint sees the new enabled value.
        drawable?.setTint(selectTint())

        paint.color = if (isEnabled) thumbBaseColor else thumbDisabledColor
    }
}
