/*
 * Binds one delivery instructions model to an inflated instructions row. The input's text is set
 * only on the first bind, which the shared flag tracks. Every bind updates the enabled state and
 * hands the model to the text watcher.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

import androidx.viewbinding.ViewBinding
import com.instacart.client.order.status.databinding.IcDeliveryDetailsRowInstructionsBinding
import kotlin.jvm.internal.Ref

internal class ICDeliveryInstructionsBindAction(
  private val binding: ViewBinding,
  private val firstBind: Ref.BooleanRef,
  private val textWatcher: ICDeliveryInstructionsTextWatcher
) : ((ICDeliveryInstructionsRenderModel) -> Unit) {
  /**
   * Holds a view binding and a block, and applies the block to that binding when invoked.
   */
  override fun invoke(model: ICDeliveryInstructionsRenderModel) {
    // The cast succeeds because the view factory always builds this action with an instructions
    // row binding.
    val binding = binding as IcDeliveryDetailsRowInstructionsBinding
    // The model's text is written into the input only on the first bind.
    if (firstBind.element) {
      // Text is set before the watcher gets a model at the end of this method, so on the first
      // bind the watcher sees no model and does not report this text back.
      firstBind.element = false
      binding.input.text = model.text
      val text = model.text
      if (text != null && text.isNotEmpty()) {
        // Puts the cursor after the last character; for example, "Leave at door" places it at 13.
        binding.input.setSelection(text.length)
      }
    }
    binding.input.isEnabled = model.isEnabled
    // Later edits are compared against, and reported through, this latest model.
    textWatcher.model = model
  }
}
