/*
 * Creates square placeholder views for skeleton items in the preview. It inflates the item image
 * layout, sets the root's width and height to the given pixel size, and shows the skeleton
 * drawable on each bind.
 */
package com.instacart.client.orderitems

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsImageBinding
import com.instacart.client.starmarket.R

class ItemSkeletonViewFactory(private val imageSize: Int) : (ICViewArguments) -> ICViewInstance<ICOrderItemsPreviewRenderModel.Item.Skeleton> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICOrderItemsPreviewRenderModel.Item.Skeleton> {
        val parent = build.parent
        // The drawable is loaded once per created view and reused on every bind. The non-null
        // assertion throws if the resource cannot be resolved.
        val src = AppCompatResources.getDrawable(build.context, R.drawable.ic__order_items_preview_item_skeleton)!!

        val binding = IcOrderItemsPreviewRowItemsImageBinding.inflate(build.inflater, parent, false)
        binding.rootView.updateLayoutParams {
            width = imageSize
            height = imageSize
        }
        return ICViewInstance(binding.root, bind = {
            binding.rootView.setImageDrawable(src)
        })
    }
}
