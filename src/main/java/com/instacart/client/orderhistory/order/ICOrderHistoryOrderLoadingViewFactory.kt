/*
 * Inflates the skeleton layout for a loading order row and resolves its four required child views
 * into an IcOrderhistorySkeletonBinding. It returns an ICViewInstance whose bind action is
 * ICOrderHistoryOrderLoadingDelegateBindRender over that binding. The lookups run one after
 * another, and the first missing view stops the chain and throws, so the layout must keep all four
 * IDs.
 */
package com.instacart.client.orderhistory.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderhistory.ICOrderHistoryOrderLoadingRenderModel
import com.instacart.client.orderhistory.databinding.IcOrderhistorySkeletonBinding
import com.instacart.client.orderitems.ICOrderItemsPreviewView
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.loading.ShimmerFrameLayout

internal class ICOrderHistoryOrderLoadingViewFactory : Function1<ICViewArguments, ICViewInstance<ICOrderHistoryOrderLoadingRenderModel>> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICOrderHistoryOrderLoadingRenderModel> {
      val root: ViewGroup = arguments.parent
      // attachToRoot is false, so the parent only supplies layout params and the view stays
      // detached.
      val view: View = arguments.inflater.inflate(R.layout.ic__orderhistory_skeleton, root, false)
      val viewBinding: ViewBinding = run {
        val rootLocal: View = view
        // id always holds the ID of the latest lookup, so if header_subtitle is missing the
        // exception names header_subtitle and not an earlier view that was found.
        var id: Int
        id = R.id.header_image
        val headerImage: View? = ViewBindings.findChildViewById(rootLocal, id)
        if (headerImage != null) {
          id = R.id.header_subtitle
          val headerSubtitle: View? = ViewBindings.findChildViewById(rootLocal, id)
          if (headerSubtitle != null) {
            id = R.id.header_title
            val headerTitle: TextView? = ViewBindings.findChildViewById(rootLocal, id)
            if (headerTitle != null) {
              id = R.id.items_preview
              val itemsPreview: ICOrderItemsPreviewView? =
                  ViewBindings.findChildViewById(rootLocal, id)
              if (itemsPreview != null) {
                // The layout's root must be a ShimmerFrameLayout, or this cast throws
                // ClassCastException.
                return@run IcOrderhistorySkeletonBinding(rootLocal as ShimmerFrameLayout,
                    headerImage,
                    headerSubtitle,
                    headerTitle,
                    itemsPreview)
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // The bind action keeps this binding, so each bind writes into these resolved views.
      val action: (ICOrderHistoryOrderLoadingRenderModel) -> Unit = ICOrderHistoryOrderLoadingDelegateBindRender(viewBinding)
      return ICViewInstance(
          viewBinding.root,
          null,
          bind = action
          )
    }
}
