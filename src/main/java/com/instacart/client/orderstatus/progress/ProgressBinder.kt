/*
 * Adapts the progress row binding to a plain function that passes each model to the render call on
 * the binding's rootView.
 */
package com.instacart.client.orderstatus.progress

import com.instacart.client.order.status.databinding.IcOrderStatusRowProgressBinding

class ProgressBinder(private val binding: IcOrderStatusRowProgressBinding) : (ICProgressRenderModel) -> Unit {

  override fun invoke(progress: ICProgressRenderModel) {
    binding.rootView.render(progress)
  }
}
