/*
 * Inflates one carousel cell and pads it horizontally once, when it is created. It then pairs the
 * cell's root view with an ImageCarouselItemBinder over the same binding, which later binds render
 * models into that view.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ImageCarouselImageBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ImageCarouselItemInstanceFactory :
    (ICViewArguments) -> ICViewInstance<ICImageCarouselItemRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICImageCarouselItemRenderModel> {
        // attachToParent is false, so the parent only supplies layout parameters here.
        val binding = IcItemDetailV4ImageCarouselImageBinding.inflate(arguments.inflater, arguments.parent, false)
        binding.run {
            // Pads the image so that it is centered within the screen width
            val screenEdgeMargin = root.resources.getDimension(R.dimen.ic__itemdetail_edge_ids)
            // Each side gets half of the screen width minus the margin, truncated to an Int; for
            // example, a width of 1080 and a margin of 280 give 400 per side.
            val itemPadding = (((ILDisplayUtils.getScreenWidth() - screenEdgeMargin) / 2).toInt())
            root.setPadding(itemPadding, root.paddingTop, itemPadding, root.paddingBottom)
        }

        return ICViewInstance(binding.root, null, bind = ImageCarouselItemBinder(binding))
    }
}
