/*
 * Draws short text as a badge: a text view with a rounded background that has only a 1dp stroke,
 * centered text, horizontal padding from a spacing dimension and 3dp vertical padding. At
 * construction it reads the stroke and content colors from the theme's BadgeMarker attributes and
 * applies the small body text style and its line height. It then paints the background and the
 * text color. setConfiguration later applies a Marker: it updates both colors and the text, and
 * places a row of tinted icons as a compound drawable at the start or end. The color setters
 * redraw only when the color actually changes.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ValueColor
import com.instacart.design.internal.tint
import kotlin.math.roundToInt

/**
 * Textview wrapper that displays values on a stroked background.
 */
class MarkerView(context: Context) : AppCompatTextView(context) {
    /**
     * Stroke color read by applyStrokeColor. Assigning it directly does not redraw, so call
     * applyStrokeColor afterwards or use setStrokeColor.
     */
    @JvmField
    var strokeColor: Color = DEFAULT_STROKE_COLOR
    /**
     * Text color, and the default icon tint in setConfiguration. Assigning it directly does not
     * update the text, unlike setContentColor.
     */
    @JvmField
    var contentColor: Color = DEFAULT_CONTENT_COLOR

    init {
        // With no attribute set and no default style, values come only from the context's theme.
        // An absent attribute leaves the default color in place.
        context.obtainStyledAttributes(null, styleable.BadgeMarker, 0, 0).apply {
            // BadgeMarker attribute indices: 1 is the stroke color, 0 the content color
            getColor(this, 1)?.let { strokeColor = ValueColor(it) }
            getColor(this, 0)?.let { contentColor = ValueColor(it) }
            recycle()
        }

        TextViewCompat.setTextAppearance(this, R.style.ds_body_small_1)
        // Reads the line height declared by the text style, with -1 marking it as missing. Only a
        // positive value is applied, so a missing or zero value keeps the style's own spacing.
        context.obtainStyledAttributes(R.style.ds_body_small_1, intArrayOf(com.stripe.android.R.attr.lineHeight)).apply {
            val lineHeight = getDimensionPixelSize(0, -1)
            recycle()

            if (lineHeight > 0) {
                TextViewCompat.setLineHeight(this@MarkerView, lineHeight)
            }
        }

        val paddingX = resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
        // Vertical padding is 3dp converted to pixels, e.g. 3 * 2 = 6px at density 2.
        val paddingY = (3 * context.resources.displayMetrics.density).roundToInt()
        setPadding(paddingX, paddingY, paddingX, paddingY)
        // Background and text color come from whatever the theme supplied above, or else from the
        // defaults.
        applyStrokeColor()
        setTextColor(contentColor.value(this))
        gravity = Gravity.CENTER
    }

    /**
     * Builds a fresh GradientDrawable on each call and replaces the background. Only a stroke is
     * set, with the badge corner radius and a width of 1dp, e.g. 2px at density 2.
     */
    fun applyStrokeColor() {
        val colorInt = strokeColor.value(this)

        val strokeBackground = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.ds_radius_badge)
            val strokeWidth = (1 * context.resources.displayMetrics.density).roundToInt()
            setStroke(strokeWidth, colorInt)
        }
        background = strokeBackground
    }

    /**
     * Returns null when the attribute has no value, so callers keep their default instead of
     * getting the -1 fallback.
     */
    fun getColor(attrs: TypedArray, index: Int): Int? = if (attrs.hasValue(index)) {
        attrs.getColor(index, -1)
    } else {
        null
    }

    /**
     * Null marker colors fall back to the defaults, not to the current colors, so colors from a
     * previous configuration do not carry over.
     */
    fun setConfiguration(marker: Marker) {
        setStrokeColor(marker.strokeColor ?: DEFAULT_STROKE_COLOR)
        setContentColor(marker.contentColor ?: DEFAULT_CONTENT_COLOR)
        text = marker.text
        // There is no gap between icon and text when the text is blank, so an icon-only marker is
        // not pushed off center.
        compoundDrawablePadding = if (marker.text.isBlank()) {
            0
        } else {
            context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
        }

        // This is read after setContentColor above, so a marker without an icon color tints its
        // icons with the content color just applied.
        val iconColor = marker.iconColor ?: contentColor
        // At density 2, iconHeight is 32px and intrinsicHeight is 28px, so iconWidth and
        // intrinsicWidth are both 28px. Each icon is bounded to 28x28.
        val iconHeight = (16 * context.resources.displayMetrics.density).roundToInt()
        val intrinsicHeight = (14 * context.resources.displayMetrics.density).roundToInt()
        val iconWidth = iconHeight.coerceAtMost(intrinsicHeight)
        val intrinsicWidth = intrinsicHeight.coerceAtMost(iconHeight)

        // Icons whose toDrawable yields null are dropped, so the row may hold fewer icons than the
        // marker lists.
        val iconDrawables = marker.icons.icons.mapNotNull { icon ->
            icon.toDrawable(context)?.tint(iconColor.value(this)).also {
                it?.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }

        val drawable: Drawable? = when {
            iconDrawables.isEmpty() -> null
            iconDrawables.size == 1 -> iconDrawables.first()
            else -> {
                // With a square last icon of side w, overlap is 28 / w * w - 28 = 0 and the stride
                // equals the icon width, so icons sit edge to edge. A 24x48 icon gives 14 - 28 =
                // -14, so the stride widens to 42.
                val lastIcon = iconDrawables.last()
                // Amount by which the scaled width of the last icon exceeds the icon width
                val overlap = (intrinsicWidth.toFloat() / maxOf(lastIcon.intrinsicHeight, lastIcon.intrinsicWidth) * lastIcon.intrinsicWidth - iconWidth)
                    .toInt()
                val layerStride = intrinsicWidth - overlap
                LayerDrawable(iconDrawables.toTypedArray()).apply {
                    // Layer i is inset stride * i from the left and stride * (n - 1 - i) from the
                    // right. With three icons and a stride of 28, the layers cover 0–28, 28–56 and
                    // 56–84 of the 84px total width.
                    iconDrawables.forEachIndexed { index, _ ->
                        setLayerInset(
                            index,
                            layerStride * index,
                            0,
                            layerStride * (iconDrawables.size - (index + 1)),
                            0
                        )
                    }
                    val width = layerStride * (iconDrawables.size - 1) + intrinsicWidth
                    setBounds(0, 0, width, intrinsicWidth)
                }
            }
        }

        val offsetDrawable: InsetDrawable? = if (drawable == null) {
            null
        } else {
            // Pads the 28px row up to iconHeight: (32 - 28) / 2 = 2px above and below, giving a
            // drawable 32px tall.
            val verticalPadding = (iconHeight - intrinsicWidth) / 2
            val height = drawable.bounds.bottom + verticalPadding + verticalPadding
            val width = drawable.bounds.right

            InsetDrawable(drawable, 0, verticalPadding, 0, verticalPadding).apply {
                // TextView ignores intrinsic bounds of a drawable without this
                setBounds(0, 0, width, height)
            }
        }

        // Only one side receives the drawable and the other is set to null, so switching alignment
        // does not leave a stale icon.
        if (marker.icons.isStartAligned) {
            setCompoundDrawables(offsetDrawable, null, null, null)
        } else {
            setCompoundDrawables(null, null, offsetDrawable, null)
        }
    }

    fun setContentColor(color: Color) {
        // An equal color is ignored, which skips a redundant text color update.
        if (color != contentColor) {
            contentColor = color
            setTextColor(color.value(this))
        }
    }

    fun setStrokeColor(color: Color) {
        // An equal color skips rebuilding the background drawable.
        if (color != strokeColor) {
            strokeColor = color
            applyStrokeColor()
        }
    }

    companion object {
        /**
         * Used at construction and whenever a Marker leaves a color null.
         */
        @JvmField
        val DEFAULT_STROKE_COLOR: Color = ResourceColor(R.color.ds_system_grayscale_30)
        @JvmField
        val DEFAULT_CONTENT_COLOR: Color = ResourceColor(R.color.ds_system_grayscale_50)
    }
}
