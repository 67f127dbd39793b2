/*
 * Draws the loading placeholder for an order row by filling the skeleton layout's item preview
 * with placeholder items. The render model passed in is never read, so every loading row looks the
 * same.
 */
package com.instacart.client.orderhistory.order

import androidx.viewbinding.ViewBinding
import com.instacart.client.orderhistory.ICOrderHistoryOrderLoadingRenderModel
import com.instacart.client.orderhistory.databinding.IcOrderhistorySkeletonBinding
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.orderitems.ICOrderItemsPreviewView

internal class ICOrderHistoryOrderLoadingDelegateBindRender(
  private val binding: ViewBinding,
) : Function1<ICOrderHistoryOrderLoadingRenderModel, Unit> {
    override fun invoke(renderModel: ICOrderHistoryOrderLoadingRenderModel) {
      // This cast needs the IcOrderhistorySkeletonBinding that
      // ICOrderHistoryOrderLoadingViewFactory passes in.
      val binding: IcOrderhistorySkeletonBinding = this.binding as
          IcOrderhistorySkeletonBinding
      val itemsPreview: ICOrderItemsPreviewView = binding.itemsPreview
      // A fixed row of skeleton placeholders while the order loads
      val items: List<ICOrderItemsPreviewRenderModel.Item> = List(7) {
        ICOrderItemsPreviewRenderModel.Item.Skeleton
      }
      ICOrderItemsPreviewRenderModel(items).let {
        itemsPreview.render(it)
      }
    }
}
