/*
 * Inflates the loading row layout and returns its root view in a view instance. The instance's
 * bind step is a renderer that holds the same binding, so rendering fills this inflated view.
 */
package com.instacart.client.orderstatus.loading

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcOrderStatusRowLoadingBinding

internal class LoadingDelegateViewFactory : (ICViewArguments) -> ICViewInstance<ICLoadingDelegate.Loading> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICLoadingDelegate.Loading> {
    // Passing false inflates against the parent's layout params without attaching the view to the
    // parent.
    val binding = IcOrderStatusRowLoadingBinding.inflate(args.inflater, args.parent, false)
    val root = binding.root
    return ICViewInstance(root, null, bind = LoadingDelegateRenderer(binding))
  }
}
