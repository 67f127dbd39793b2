/*
 * Creates the remainder cell. It inflates the view unattached, sizes it to an imageSize square,
 * and binds it through ICItemPlusBinder.
 */
package com.instacart.client.orderitems

import androidx.core.view.updateLayoutParams
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsPlusBinding

class ICItemPlusViewFactory(
    val imageSize: Int,
) : (ICViewArguments) -> ICViewInstance<ICOrderItemsPreviewRemainderRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICOrderItemsPreviewRemainderRenderModel> {
        val binding = IcOrderItemsPreviewRowItemsPlusBinding.inflate(args.inflater, args.parent, false)
        binding.rootView.updateLayoutParams {
            width = imageSize
            // The height copies the width that was just set, which keeps the cell square: an
            // imageSize of 120 gives a 120 by 120 cell.
            height = width
        }
        return ICViewInstance(
            binding.root,
            null,
            bind = ICItemPlusBinder(binding),
        )
    }
}
