/*
 * Formula RenderView that shows or hides a sticky express placement tied to the primary button.
 * Each render decides visibility from model.visible and whether a placement is present. Header,
 * CTA text and the two images are filled only when the view is visible, and onView fires on a
 * hidden-to-visible change. The CTA listener set in onFinishInflate calls whatever onClick the
 * latest render stored.
 */
package com.instacart.client.checkout.v3.placements

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.images.load

import com.instacart.client.checkout.v3.ICCheckoutStickyExpressPlacementRenderModel
import com.instacart.client.core.bindView
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICCheckoutStickyToPrimaryButtonExpressPlacementView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), RenderView<ICCheckoutStickyExpressPlacementRenderModel> {

    internal val header: TextView by bindView(R.id.ic__checkout_sticky_express_placement_header)
    internal val image: ImageView by bindView(R.id.ic__checkout_sticky_express_placement_image)
    internal val icon: ImageView by bindView(R.id.ic__checkout_sticky_express_placement_icon)
    internal val cta: TextView by bindView(R.id.ic__checkout_sticky_express_placement_cta)
    var onClick: (() -> Unit)? = null
        private set

    override val render = Renderer<ICCheckoutStickyExpressPlacementRenderModel> { model ->
        val placement = model.placement
        // The old visibility is read before it is overwritten so the transition can be detected.
        // For example, GONE followed by a visible model with a placement fires onView once, and a
        // later render that stays visible does not fire it again.
        val wasVisible = visibility == VISIBLE
        val isVisible = model.visible && placement != null
        visibility = if (isVisible) VISIBLE else GONE
        // The null check is repeated so placement smart-casts to non-null inside the block.
        if (isVisible && placement != null) {
            header.text = placement.headerFormatted.toCharSequence(context)
            cta.text = placement.optInActionTextFormatted.toCharSequence(context)
            image.contentDescription = placement.cashbackImage?.alt
            image.load(placement.cashbackImage)
            icon.contentDescription = placement.carrotBadgeImage?.alt
            icon.load(placement.carrotBadgeImage)
            // Report the view only when the placement turns visible
            if (!wasVisible) {
                model.onView?.invoke()
            }
        }
        // onClick is updated even when the view is hidden, and a null value makes CTA taps do
        // nothing.
        onClick = model.onClick
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Editor previews skip the click listener.
        if (isInEditMode) {
            return
        }

        cta.setOnClickListener {
            onClick?.invoke()
        }
    }
}
