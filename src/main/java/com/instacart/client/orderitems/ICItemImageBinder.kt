/*
 * Binds an image cell made by ICItemImageViewFactory by setting its click handler and then
 * applying the image data to the root view.
 */
package com.instacart.client.orderitems

import androidx.viewbinding.ViewBinding
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsImageBinding
import com.instacart.design.view.ViewUtils

class ICItemImageBinder(
    val binding: ViewBinding,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // These are unchecked casts, so any other item or binding type throws ClassCastException.
        val image = item as ICOrderItemsPreviewRenderModel.Item.Image
        val imageBinding = binding as IcOrderItemsPreviewRowItemsImageBinding
        ViewUtils.setOnClick(imageBinding.rootView, image.onSelected)
        // When data is null nothing is applied, so a reused view keeps what it showed before.
        image.data?.apply(imageBinding.rootView)
    }
}
