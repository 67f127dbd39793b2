/*
 * Copies one ICOrderHistoryOrderRenderModel onto an order row that has already been inflated.
 * ICOrderHistoryOrderViewFactory builds this object with its IcOrderhistoryOrderBinding and a logo
 * factory, and uses it as the bind action. Each call sets every part of the row: the header, the
 * item previews, both buttons, the root click and the content description.
 */
package com.instacart.client.orderhistory.order

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.orderhistory.databinding.IcOrderhistoryOrderBinding
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.GroupButton
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.ViewUtils

internal class ICOrderHistoryOrderDelegateBindRender(
  private val binding: ViewBinding,
  private val logoFactory: ICRetailerLogoImage.Factory,
) : Function1<ICOrderHistoryOrderRenderModel, Unit> {
    override fun invoke(renderModel: ICOrderHistoryOrderRenderModel) {
      // The cast works only because the view factory passes an IcOrderhistoryOrderBinding; any
      // other binding throws ClassCastException here.
      val binding: IcOrderhistoryOrderBinding = this.binding as
          IcOrderhistoryOrderBinding
      val header: RowView = binding.header
      RowBuilder(
          R.style.ds_body_medium_1,
          R.style.ds_body_medium_2,
          R.style.ds_body_small_2,
          TextColor.PRIMARY
          ).apply {
          // The leading content is the retailer name, then the description, then the logo that
          // logoFactory builds from the header's image fragment.
          this.leading(
              renderModel.header.retailerName,
              renderModel.header.description,
              Row.LeadingOption.Image(logoFactory.create(
                  renderModel.header.retailerImage.fragments.imageModel), null)
              )
      }.build("").let {
        header.setConfiguration(it)
      }
      binding.itemsPreview.render(renderModel.itemImages)
      val binding_1: IcOrderhistoryOrderBinding = binding as
          IcOrderhistoryOrderBinding
      val addToCartButton: GroupButton = binding_1.addToCartButton
      // Visibility and enabled state come straight from the model's Button, whose defaults leave a
      // button hidden and disabled.
      addToCartButton.isVisible = renderModel.addToCartButton.isVisible
      addToCartButton.isEnabled = renderModel.addToCartButton.isEnabled
      addToCartButton.setOnClickListener(renderModel.addToCartButton.onClick)
      val binding_2: IcOrderhistoryOrderBinding = binding as
          IcOrderhistoryOrderBinding
      val helpButton: GroupButton = binding_2.helpButton
      helpButton.isVisible = renderModel.helpButton.isVisible
      helpButton.isEnabled = renderModel.helpButton.isEnabled
      helpButton.setOnClickListener(renderModel.helpButton.onClick)
      val binding_3: IcOrderhistoryOrderBinding = binding as
          IcOrderhistoryOrderBinding
      // The root view takes the row-wide click, separate from the listeners on the two buttons.
      ViewUtils.setOnClick(binding_3.rootView, renderModel.onClick)
      val binding_4: IcOrderhistoryOrderBinding = binding as
          IcOrderhistoryOrderBinding
      // This is assigned on every bind, so it always matches the latest model.
      binding_4.rootView.contentDescription = renderModel.contentDescription
    }
}
