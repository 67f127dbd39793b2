/*
 * Fills an inflated order preview layout from a render model. It sets the root's accessibility
 * text, builds the header row from the retailer name, description and logo, then renders the item
 * images.
 */
package com.instacart.client.orderissues.topics

import androidx.viewbinding.ViewBinding
import com.instacart.client.orderissues.databinding.IcOrderissuesOrderPreviewBinding
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder

class OrderPreviewBindAction(
    private val binding: ViewBinding,
    private val logoFactory: ICRetailerLogoImage.Factory
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // These are unchecked casts. Any other model or binding type throws ClassCastException, so
        // this action only fits bindings that OrderPreviewViewFactory inflates.
        model as ICOrderIssuesOrderPreviewRenderModel
        binding as IcOrderissuesOrderPreviewBinding
        binding.root.contentDescription = model.contentDescription
        val builder = RowBuilder(
            R.style.ds_body_medium_1,
            R.style.ds_body_medium_2,
            R.style.ds_body_small_2,
            TextColor.PRIMARY
        )
        // Each bind creates the logo from the image fragment at the size fixed in the injected
        // factory.
        builder.leading(
            model.header.retailerName,
            model.header.description,
            Row.LeadingOption.Image(logoFactory.create(model.header.retailerImage.fragments.imageModel), null)
        )
        binding.header.setConfiguration(builder.build(""))
        binding.itemsPreview.render(model.itemImages)
    }
}
