/*
 * Shows an express placement call-to-action card with an icon, a formatted header, body copy and a
 * button label. onFinishInflate applies the tinted background and registers the CTA click listener
 * once. That listener reads the onClick field when a click happens, so each setState swaps the
 * callback without registering a new listener.
 */
package com.instacart.client.checkout.v3.placements

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.images.load

import com.instacart.client.api.checkout.v3.placements.ICExpressPlacementCta
import com.instacart.client.core.bindView
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.util.getDrawableCompatTintRes
import com.instacart.client.starmarket.R

class ICCheckoutExpressPlacementView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val header: TextView by bindView(R.id.ic__checkout_express_placement_header)
    private val icon: ImageView by bindView(R.id.ic__checkout_express_placement_icon)
    private val body: TextView by bindView(R.id.ic__checkout_express_placement_body)
    private val cta: TextView by bindView(R.id.ic__checkout_express_placement_cta)
    private var onClick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview, background tinting and listener setup are skipped.
        if (isInEditMode) {
            return
        }

        background = getDrawableCompatTintRes(
            resId = R.drawable.ic__checkout_express_placement_background,
            colorRes = R.color.ic__checkout_express_background
        )
        // While onClick is null, taps on the CTA do nothing.
        cta.setOnClickListener {
            onClick?.invoke()
        }
    }

    fun setState(
        placement: ICExpressPlacementCta,
        onClick: (() -> Unit)?
    ) {
        // A null icon gives a null content description, and the null icon is also passed on to
        // load.
        icon.contentDescription = placement.icon?.alt
        icon.load(placement.icon)
        header.text = placement.headerFormatted.toCharSequence(context)
        body.text = placement.detailsCopy
        cta.text = placement.buttonAction.label
        this.onClick = onClick
    }
}
