/*
 * Creates the error-row view by inflating its layout, then pairs the root view with a bind action
 * that holds the same binding for later binds.
 */
package com.instacart.client.orderhistory.error

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.orderhistory.databinding.IcOrderhistoryErrorRowBinding

class ICOrderHistoryErrorRowViewFactory : (ICViewArguments) -> ICViewInstance<ICOrderHistoryErrorRowRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICOrderHistoryErrorRowRenderModel> {
    // With attachToRoot false, the view gets the parent's layout params but is not added to it;
    // adding it is left to the caller.
    val binding = IcOrderhistoryErrorRowBinding.inflate(args.inflater, args.parent, false)
    return ICViewInstance(
        view = binding.root,
        bind = ICOrderHistoryErrorRowBindAction(
            binding = binding
        )
    )
  }
}
