/*
 * Creates a view instance for an order preview row. It inflates the preview layout against the
 * given parent and pairs the layout's root with an OrderPreviewBindAction that fills it later.
 */
package com.instacart.client.orderissues.topics

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderissues.databinding.IcOrderissuesOrderPreviewBinding
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class OrderPreviewViewFactory : (ICViewArguments) -> ICViewInstance<ICOrderIssuesOrderPreviewRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICOrderIssuesOrderPreviewRenderModel> {
        val parent = build.parent
        val inflater = build.inflater
        // Each view gets one logo factory, sized from the store logo dimension resource, which its
        // bind action reuses on every bind.
        val logoFactory = ICRetailerLogoImage.Factory(
            imageSize = Dimension.Resource(R.dimen.ic__orderissues_store_logo_size)
        )
        // Passing false means the parent is used only for layout params and is not attached here.
        val binding = IcOrderissuesOrderPreviewBinding.inflate(inflater, parent, false)
        return ICViewInstance(binding.root, null, bind = OrderPreviewBindAction(binding, logoFactory))
    }
}
