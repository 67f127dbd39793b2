/*
 * Builds a card-styled view that inflates its own layout, binds four child views and fills them
 * from an express placement. Construction inflates the layout, then bindViews looks up the text
 * and image children and wraps them in a binding, and only then applies card radius, elevation and
 * background from design resources. setState must be called after construction. It writes the
 * formatted header, subheader and opt-in text, sends clicks on the root to the optional callback
 * and queues an asynchronous image load through Coil.
 */
package com.instacart.client.checkout.v3.placements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.checkout.v3.placements.ICCheckoutTotalsExpressPlacement
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick

class ICCheckoutTotalsExpressPlacementCardView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    /**
     * Assigned once in init from bindViews, and setState reads it. Construction therefore throws
     * before any use if a child view is missing.
     */
    val binding: IcAuthValuesCarouselBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__checkout_totals_express_placement_card, this)
        val inflatedbinding = bindViews()
        setRadius(resources.getDimension(R.dimen.ds_radius_card))
        setElevation(resources.getDimension(R.dimen.ds_elevation_card))
        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.ds_card_background))
        binding = inflatedbinding
    }

    // Looks up the inflated child views, failing with the name of the first missing one.
    private fun bindViews(): IcAuthValuesCarouselBinding {
        // This is updated before each lookup, so when the nesting falls through it still holds the
        // ID that returned null. For example, it holds the subtitle ID when only the subtitle is
        // absent.
        var missingId = R.id.cta_label
        val ctaLabel = ViewBindings.findChildViewById<ICTextView>(this, R.id.cta_label)
        if (ctaLabel != null) {
            missingId = com.stripe.android.R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(this, com.stripe.android.R.id.image)
            if (image != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<ICNonActionTextView>(this, R.id.subtitle)
                if (subtitle != null) {
                    missingId = com.stripe.android.R.id.title
                    val title = ViewBindings.findChildViewById<ICNonActionTextView>(this, com.stripe.android.R.id.title)
                    if (title != null) {
                        return IcAuthValuesCarouselBinding(this, ctaLabel, image, subtitle, title)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setState(
        placement: ICCheckoutTotalsExpressPlacement,
        onClick: (() -> Unit)?
    ) : IcAuthValuesCarouselBinding  {
        (binding.pager as ICNonActionTextView).setFormattedText(placement.headerFormatted)
        (binding.pageIndicator as ICNonActionTextView).setFormattedText(placement.subHeaderFormatted)
        (binding.previous as ICTextView).setFormattedText(placement.optInActionTextFormatted)
        // A listener is installed even when onClick is null, and in that case a click does
        // nothing.
        binding.root.setOnClick { onClick?.invoke() }
        val image = binding.next as ImageView
        val expressImage = placement.expressImage
        val imageLoader = image.context.imageLoader
        image.contentDescription = expressImage?.alt
        // The load is enqueued rather than run inline, so the image fills in after setState
        // returns. The alt text is set just before this and is null when there is no image.
        val request = ImageRequest.Builder(image.context)
            .data(expressImage)
            .target(image)
            .build()
        imageLoader.enqueue(request)
        return binding
    }
}
