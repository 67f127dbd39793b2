/*
 * Builds RippleDrawable backgrounds for views: a ripple over a given drawable, a ripple with no
 * visible background, and rounded ripples whose mask, and sometimes background, is a
 * RoundRectShape with one radius on all corners. Each builder ends in one of the two create
 * overloads, which turn a color into a single-color ColorStateList with its alpha replaced. Radii
 * and colors are resolved against the view when the ripple is built, so the view's context and
 * resources must be available then.
 */
package com.instacart.client.core

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension

object ICRippleUtils {
    /**
     * An opaque white drawable; as a mask only its opacity matters, so the ripple covers
     * the full bounds without showing a background.
     */
    internal val OPAQUE_MASK = ColorDrawable(android.graphics.Color.WHITE)
    /**
     * Default corner radius for the rounded builder, looked up from a dimen resource only when a
     * ripple is built.
     */
    internal val DEFAULT_ROUNDED_RADIUS = Dimension.Resource(R.dimen.ic__core_radius_ripple)

    fun flat(view: View, color: Drawable?): RippleDrawable {
        return create(view, color)
    }

    fun createTransparent(view: View): RippleDrawable {
        return create(view, contentMask = OPAQUE_MASK)
    }

    @JvmOverloads
    fun rounded(
        view: View,
        contentBackground: Drawable? = null,
        radius: Dimension = DEFAULT_ROUNDED_RADIUS
    ): RippleDrawable {
        // The Dimension becomes pixels here; RoundRectShape reads eight values, an x and a y
        // radius per corner, so all four corners get the same circular radius.
        val resolvedRadius = radius.value(view).toFloat()
        return create(
            view = view,
            contentBackground = contentBackground,
            contentMask = ShapeDrawable(RoundRectShape(floatArrayOf(
                resolvedRadius, resolvedRadius, // top-left
                resolvedRadius, resolvedRadius, // top-right
                resolvedRadius, resolvedRadius, // bottom-right
                resolvedRadius, resolvedRadius  // bottom-left
            ), null, null))
        )
    }

    /**
     * The ripple color is the gray color resource with its alpha set to the given value, or to 66
     * when alpha is null (255 * 0.26 is 66.3, truncated by toInt).
     */
    internal fun create(view: View, contentBackground: Drawable? = null, contentMask: Drawable? = null, alpha: Int? = null): RippleDrawable {
        val rippleColor = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(view.context, R.color.ic__ripple_gray), alpha ?: (255 * 0.26f).toInt()
        )

        return RippleDrawable(ColorStateList.valueOf(rippleColor), contentBackground, contentMask)
    }

    /**
     * Unlike the internal overload, this takes the caller's color, and any alpha that color had is
     * always replaced with 66.
     */
    fun create(@ColorInt rippleColor: Int, contentBackground: Drawable?, contentMask: Drawable? = null): RippleDrawable {
        return RippleDrawable(
            ColorStateList.valueOf(ColorUtils.setAlphaComponent(rippleColor, (255 * 0.26f).toInt())),
            contentBackground,
            contentMask
        )
    }

    /**
     * The mask and the filled background are built as separate rounded rects of the same radius,
     * so the ripple and the fill share one rounded outline.
     */
    fun roundedRippleBackground(view: View, background: Color, radius: Dimension): RippleDrawable {
        val backgroundRadius = radius.value(view).toFloat()
        val backgroundMask = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    backgroundRadius, backgroundRadius, // top-left
                    backgroundRadius, backgroundRadius, // top-right
                    backgroundRadius, backgroundRadius, // bottom-right
                    backgroundRadius, backgroundRadius  // bottom-left
                ), null, null
            )
        )

        val maskRadius = radius.value(view).toFloat()
        val contentBackground = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    maskRadius, maskRadius, // top-left
                    maskRadius, maskRadius, // top-right
                    maskRadius, maskRadius, // bottom-right
                    maskRadius, maskRadius  // bottom-left
                ), null, null
            )
        ).apply {
            // The Color is resolved against the view and painted into the rounded shape, so the
            // fill stops at the rounded corners.
            paint.color = background.value(view)
        }
        return create(view, contentBackground = contentBackground, contentMask = backgroundMask)
    }

    /**
     * Only the ripple mask is rounded; the ColorDrawable background fills the full rectangular
     * bounds, square corners included.
     */
    fun rounded(view: View, backgroundColor: Color, radius: Dimension): RippleDrawable {
        val backgroundRadius = radius.value(view).toFloat()
        val contentMask = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    backgroundRadius, backgroundRadius, // top-left
                    backgroundRadius, backgroundRadius, // top-right
                    backgroundRadius, backgroundRadius, // bottom-right
                    backgroundRadius, backgroundRadius  // bottom-left
                ), null, null
            )
        )
        val contentBackground = ColorDrawable(backgroundColor.value(view))
        return create(view, contentBackground = contentBackground, contentMask = contentMask)
    }
}
