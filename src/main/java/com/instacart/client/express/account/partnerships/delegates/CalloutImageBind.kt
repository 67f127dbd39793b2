/*
 * Binds one callout image model to an inflated callout image layout. It sets the image's
 * accessibility description from the model's alt text and loads the image with the context's Coil
 * loader.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.express.databinding.IcExpressPartnershipCalloutImageBinding

internal class CalloutImageBind(
    private val binding: ViewBinding
) : (ICImageModel?) -> Unit {
    override fun invoke(calloutImage: ICImageModel?) {
        // Throws ClassCastException unless it is given the callout image binding.
        binding as IcExpressPartnershipCalloutImageBinding
        val imageView = binding.imageView
        val imageLoader = Coil.imageLoader(imageView.context)
        imageView.contentDescription = calloutImage?.alt
        imageView.load(calloutImage, imageLoader)
    }
}
