/*
 * Fills the hero section layout from a render model on each bind, in this order: background color,
 * landing image, three formatted texts, then the callout block. The callout image and text show
 * whenever the callout differs from EMPTY. The divider and icon row depend only on whether the
 * callout has icons. Those icons go into the calloutAdapter that HeroSectionViewFactory created
 * for this same view.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipHeroSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageHeroSectionBinding

internal class HeroSectionBindCallout(
    private val binding: ViewBinding,
    private val calloutAdapter: ICSimpleDelegatingAdapter
) : (ICExpressPartnershipHeroSectionRenderModel) -> Unit {
    override fun invoke(model: ICExpressPartnershipHeroSectionRenderModel) {
        binding as IcExpressPartnershipLandingPageHeroSectionBinding
        val data = model.data
        // If the color string does not parse, the background is left untouched, so a recycled view
        // keeps the color from its previous bind.
        ICColorUtils.parse(data.backgroundColor)?.let { ICColor(it.toInt()) }?.let {
            binding.expressPartnershipLandingPageHeroSection.setBackgroundColor(it.colorInt)
        }

        data.landingImage
            .toCoilNonItemImage()
            .apply(binding.landingImage)

        binding.landingTitle
            .setFormattedText(data.header)

        binding.landingDescription
            .setFormattedText(data.description)

        binding.landingDisclaimer
            .setFormattedText(data.disclaimer)

        listOf(
            binding.calloutImage,
            binding.calloutText
        ).forEach {
            it.isVisible = model.data.callout != ICExpressPartnershipHeroSection.Callout.EMPTY
        }

        listOf(
            binding.calloutDivider,
            binding.calloutIconRecycler
        ).forEach {
            // This is checked apart from the EMPTY test. A callout with text but an empty icons
            // list shows the image and text while hiding the divider and recycler.
            it.isVisible = model.data.callout.icons.isNotEmpty()
        }

        // For an EMPTY callout, the adapter, image and text keep the previous bind's content. Only
        // the visibility updates above change.
        if (model.data.callout != ICExpressPartnershipHeroSection.Callout.EMPTY) {
            calloutAdapter.applyChanges(model.data.callout.icons)
            val icon = model.data.callout.icon
            val imageLoader = Coil.imageLoader(binding.calloutImage.context)
            binding.calloutImage.contentDescription = icon?.alt
            binding.calloutImage.load(icon, imageLoader)
            binding.calloutText.text = model.data.callout.text.toCharSequence(binding.root.context)
        }
    }
}
