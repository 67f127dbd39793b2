/*
 * Creates the image cell for the order-items preview. It inflates the layout unattached, forces
 * the view to an imageSize square, and pairs the view with an ICItemImageBinder over the same
 * binding.
 */
package com.instacart.client.orderitems

import androidx.core.view.updateLayoutParams
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsImageBinding

class ICItemImageViewFactory(
    val imageSize: Int,
) : (ICViewArguments) -> ICViewInstance<ICOrderItemsPreviewRenderModel.Item.Image> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICOrderItemsPreviewRenderModel.Item.Image> {
        // Passing the parent with attachToRoot false gives the view layout params to update, while
        // leaving the adding of the view to the parent.
        val binding = IcOrderItemsPreviewRowItemsImageBinding.inflate(args.inflater, args.parent, false)
        binding.rootView.updateLayoutParams {
            width = imageSize
            height = imageSize
        }
        return ICViewInstance(
            binding.root,
            null,
            bind = ICItemImageBinder(binding),
        )
    }
}
