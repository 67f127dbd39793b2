/*
 * Inflates the layout of one order history row, checks that its four required children exist and
 * wraps them in an IcOrderhistoryOrderBinding. It sets the drawable from ICRippleUtils.rounded as
 * the root's foreground. It then pairs the root with ICOrderHistoryOrderDelegateBindRender as the
 * ICViewInstance bind action, which holds that binding and a retailer logo factory sized from a
 * dimension resource.
 */
package com.instacart.client.orderhistory.order

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.orderhistory.databinding.IcOrderhistoryOrderBinding
import com.instacart.client.orderitems.ICOrderItemsPreviewView
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.GroupButton
import com.instacart.design.row.RowView

internal class ICOrderHistoryOrderViewFactory : Function1<ICViewArguments, ICViewInstance<ICOrderHistoryOrderRenderModel>> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICOrderHistoryOrderRenderModel> {
      val root: ViewGroup = arguments.parent
      // The view is inflated detached, and the parent only supplies layout params.
      val view: View = arguments.inflater.inflate(R.layout.ic__orderhistory_order, root, false)
      val viewBinding: ViewBinding = run {
        val rootLocal: View = view
        // id tracks the latest lookup; if add_to_cart_button and header are found but help_button
        // is missing, the exception names help_button.
        var id: Int
        id = R.id.add_to_cart_button
        val addToCartButton: GroupButton? = ViewBindings.findChildViewById(rootLocal, id)
        if (addToCartButton != null) {
          id = R.id.header
          val header: RowView? = ViewBindings.findChildViewById(rootLocal, id)
          if (header != null) {
            id = R.id.help_button
            val helpButton: GroupButton? = ViewBindings.findChildViewById(rootLocal, id)
            if (helpButton != null) {
              id = R.id.items_preview
              val itemsPreview: ICOrderItemsPreviewView? =
                  ViewBindings.findChildViewById(rootLocal, id)
              if (itemsPreview != null) {
                // The root is cast to ConstraintLayout, so the layout's root element must be one,
                // or ClassCastException is thrown.
                val binding = IcOrderhistoryOrderBinding(rootLocal as ConstraintLayout,
                    addToCartButton,
                    header,
                    helpButton,
                    itemsPreview)
                // configure root
                ICRippleUtils.rounded(view).let {
                  // View.foreground exists on every view from API 23; before that only FrameLayout
                  // supports it, so a ConstraintLayout root gets no foreground on older devices.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.foreground = it
                  } else if (view is FrameLayout) {
                    view.foreground = it
                  }
                }
                return@run binding
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // A new logo factory is made for each inflated view, sized by
      // ic__order_history_retailer_image_size, and is used for every header logo this view binds.
      val retailerLogoImage: ICRetailerLogoImage.Factory =
          ICRetailerLogoImage.Factory(Dimension.Resource(R.dimen.ic__order_history_retailer_image_size))
      // The render action captures the binding resolved above, so every bind writes into those
      // same child views.
      val action: (ICOrderHistoryOrderRenderModel) -> Unit = ICOrderHistoryOrderDelegateBindRender(
          binding = viewBinding,
          logoFactory = retailerLogoImage,
          )
      return ICViewInstance(
          viewBinding.root,
          null,
          bind = action
          )
    }
}
