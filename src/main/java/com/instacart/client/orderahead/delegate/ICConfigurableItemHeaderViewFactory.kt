/*
 * Builds header view instances: it inflates the header layout, binds it, and returns the root view
 * with a bind function that fills the image from a render model.
 */
package com.instacart.client.orderahead.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderahead.databinding.IcConfigurableItemViewHeaderBinding
import com.instacart.client.starmarket.R

class ICConfigurableItemHeaderViewFactory : (ICViewArguments) -> ICViewInstance<ICConfigurableItemHeaderRenderModel> {

  override fun invoke(input: ICViewArguments): ICViewInstance<ICConfigurableItemHeaderRenderModel> {
    // Passing false leaves attaching the view to the caller, while the parent still supplies
    // layout parameters.
    val layoutView = input.inflater.inflate(R.layout.ic__configurable_item_view_header, input.parent, false)
    val layoutBinding = IcConfigurableItemViewHeaderBinding.bind(layoutView)
      return ICViewInstance(layoutBinding.root,
        null,
        bind = ICConfigurableItemHeaderRenderModelDelegateBind(layoutBinding))

  }
}
