/*
 * Renders the loading row by filling the order items preview with seven skeleton placeholder
 * items.
 */
package com.instacart.client.orderstatus.loading

import androidx.viewbinding.ViewBinding
import com.instacart.client.order.status.databinding.IcOrderStatusRowLoadingBinding
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel

/**
 * The binding must be an IcOrderStatusRowLoadingBinding, or the cast in invoke throws
 * ClassCastException.
 */
internal class LoadingDelegateRenderer(
    private val binding: ViewBinding
) : (ICLoadingDelegate.Loading) -> Unit {
  override fun invoke(model: ICLoadingDelegate.Loading) {
    // Fill the items preview with placeholder skeleton items while loading
    val item = ICOrderItemsPreviewRenderModel.Item.Skeleton
    (binding as IcOrderStatusRowLoadingBinding).itemsSkeleton.render(
        ICOrderItemsPreviewRenderModel(List(7) { item })
    )
  }
}
