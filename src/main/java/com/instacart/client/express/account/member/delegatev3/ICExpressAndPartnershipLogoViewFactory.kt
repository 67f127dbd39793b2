/*
 * Builds the view for a subscription-form module that shows an express logo and text beside a
 * partner logo and text. Each call inflates the layout once and returns a view instance whose bind
 * lambda reuses that same binding for every content it receives. Binding sets the visibility of
 * each of the four views by comparing its model to the matching EMPTY constant, and starts
 * asynchronous Coil loads for both images. Which partner image is loaded depends on whether the
 * view's context is in light or dark mode.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.express.databinding.IcExpressAndPartnershipLogoBinding
import com.instacart.client.starmarket.R

class ICExpressAndPartnershipLogoViewFactory : (ICViewArguments) -> ICViewInstance<ICPartnershipConfirmSubscriptionFormModuleData.ExpressAndPartnershipLogo> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICPartnershipConfirmSubscriptionFormModuleData.ExpressAndPartnershipLogo> {
        // Passing false keeps the view unattached, so the parent only supplies layout parameters.
        val view = arguments.inflater.inflate(R.layout.ic__express_and_partnership_logo, arguments.parent, false)
        val binding = IcExpressAndPartnershipLogoBinding.bind(view)

        return ICViewInstance(binding.root, null, bind = { content: ICPartnershipConfirmSubscriptionFormModuleData.ExpressAndPartnershipLogo ->
            val express = content.express
            binding.expressLogo.let {
                // Visibility and content are assigned on every bind, so a reused view does not
                // keep the previous content's state.
                it.isVisible = express.image != ICImageModel.EMPTY
                val coilImageLoader = it.context.imageLoader
                it.contentDescription = express.image?.alt
                val request = ImageRequest.Builder(it.context)
                    .data(express.image)
                    .target(it)
                    .build()
                coilImageLoader.enqueue(request)
            }
            binding.expressText.let {
                it.isVisible = express.text != ICFormattedText.EMPTY
                // The text is assigned even when the view is hidden.
                it.text = express.text.toCharSequence(binding.root.context)
            }

            val partner = content.partner
            binding.partnershipLogo.let {
                it.isVisible = partner.image != ICImageModel.EMPTY

                val partnerImage = partner.image
                val darkImage = partner.imageDarkMode
                val coilImageLoader = it.context.imageLoader
                // In dark mode the dark variant is loaded, yet visibility and content description
                // still follow the light image.
                val imageUrlToLoad = if (ICContexts.isAppInLightMode(it.context)) partnerImage else darkImage
                it.contentDescription = partnerImage?.alt
                val request = ImageRequest.Builder(it.context)
                    .data(imageUrlToLoad)
                    .target(it)
                    .build()
                coilImageLoader.enqueue(request)
            }
            binding.partnershipText.let {
                it.isVisible = partner.text != ICFormattedText.EMPTY
                it.text = partner.text.toCharSequence(binding.root.context)
            }
        })
    }
}
