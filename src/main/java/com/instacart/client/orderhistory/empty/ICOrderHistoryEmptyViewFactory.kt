/*
 * Creates the empty-state view by inflating its layout, then pairs the root view with a bind
 * action that holds the same binding.
 */
package com.instacart.client.orderhistory.empty

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderhistory.databinding.IcOrderhistoryEmptyBinding

class ICOrderHistoryEmptyViewFactory : (ICViewArguments) -> ICViewInstance<ICOrderHistoryEmptyRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICOrderHistoryEmptyRenderModel> {
    // With attachToRoot false, the view gets the parent's layout params but is not added to it;
    // adding it is left to the caller.
    val binding = IcOrderhistoryEmptyBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(
        view = binding.root,
        bind = ICOrderHistoryEmptyBindAction(
            binding = binding
        )
    )
  }
}
