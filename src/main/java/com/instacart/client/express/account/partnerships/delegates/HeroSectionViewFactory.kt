/*
 * Creates the hero section row. It builds a horizontal icon list whose adapter renders each
 * ICImageModel through CalloutImageViewFactory, inflates the hero layout, and wires that adapter
 * into the layout's recycler. The same adapter instance is handed to HeroSectionBindCallout, which
 * pushes callout icons into it on each bind, so a view and its binder must stay paired.
 */
package com.instacart.client.express.account.partnerships.delegates

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipHeroSectionRenderModel
import com.instacart.client.express.databinding.IcExpressPartnershipLandingPageHeroSectionBinding

class HeroSectionViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressPartnershipHeroSectionRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressPartnershipHeroSectionRenderModel> {
        val parent = build.parent
        val inflater = build.inflater
        // A new adapter is built for each created hero view, so each row's icon list is
        // independent of the others.
        val calloutAdapter = ICSimpleDelegatingAdapter.build(
            ICAdapterDelegate.builder(ICImageModel::class.java, null).apply {
                differ = null
                spanCount = null
                shouldCountForAccessibility = null
            }.build(
                CalloutImageViewFactory()
            )
        )
        val binding = IcExpressPartnershipLandingPageHeroSectionBinding.inflate(inflater, parent, false)

        binding.calloutIconRecycler.apply {
            // Horizontal and not reversed, so icons run from start to end in list order.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = calloutAdapter
        }

        // LinkMovementMethod lets clickable spans in the formatted header, description and
        // disclaimer respond to taps.
        binding.landingTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.landingDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.landingDisclaimer.movementMethod = LinkMovementMethod.getInstance()

        return ICViewInstance(
            view = binding.root,
            null,
            bind = HeroSectionBindCallout(binding, calloutAdapter)
        )
    }
}
