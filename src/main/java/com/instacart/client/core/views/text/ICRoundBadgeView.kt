/*
 * A badge with white text on a rounded colored background. Its radius comes from the first
 * attribute of the ICRoundBadgeView styleable, or DEFAULT_RADIUS if that is not set. One bind
 * takes a RenderModel with ready color ints; the other takes an ICBadge with color strings. A null
 * model or ICBadge.EMPTY hides the view; otherwise bind shows it, sets the label, and uses the
 * accessible color when ICAccessibilityManager reports high contrast.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.dpToPx
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.client.core.views.setRoundBackgroundColor

class ICRoundBadgeView(context: Context, set: AttributeSet?) : ICTextView(context, set, 0) {
    internal var radius = 0

    init {
        context.obtainStyledAttributes(set, styleable.ICRoundBadgeView, 0, 0).apply {
            radius = getDimensionPixelSize(
                0,
                DEFAULT_RADIUS
            )
            recycle()
        }

        setTextColor(this.getColor(R.color.white))
        // Gives the layout editor a dark gray background, since no model is bound there.
        if (isInEditMode) this.setRoundBackgroundColor(Color.DKGRAY, radius)
    }

    fun bind(model: RenderModel?) {
        if (model == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = model.label
        // Only this overload sets contentDescription; the ICBadge overload leaves whatever was set
        // before.
        contentDescription = model.contentDescription

        val accessibilityManager =
            ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
        val color = if (accessibilityManager.isHighContrastEnabled()) {
            model.accessibleColor
        } else {
            model.color
        }
        this@ICRoundBadgeView.setRoundBackgroundColor(color, radius)
    }

    fun bind(model: ICBadge) {
        // The check uses equals, so a badge equal to EMPTY is hidden as well.
        if (model != ICBadge.EMPTY) {
            visibility = View.VISIBLE
            text = model.label

            val accessibilityManager =
                ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager
            val color = if (accessibilityManager.isHighContrastEnabled()) {
                // The strings are parsed by ICColorUtils, with black as the default for the
                // accessible color and the warning color as the default for the normal one.
                ICColorUtils.parse(model.accessibleColor, Color.BLACK)
            } else {
                ICColorUtils.parse(model.color, this.getColor(com.instacart.client.starmarket.R.color.ic__warning))
            }
            this@ICRoundBadgeView.setRoundBackgroundColor(color, radius)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The colors are ARGB values, not resource ids.
     */
    data class RenderModel(
        val label: String,
        @ColorInt val color: Int,
        @ColorInt val accessibleColor: Int,
        val contentDescription: String?
    )

    companion object {
        /**
         * 2dp in pixels, computed once when the class is initialized.
         */
        val DEFAULT_RADIUS: Int = 2.dpToPx().toInt()
    }
}
