package com.instacart.client.orderstatus.deliverydetails.instructions

import android.text.Editable
import com.instacart.client.order.status.databinding.IcDeliveryDetailsRowInstructionsBinding
import com.instacart.design.inputs.internal.SimpleTextWatcher

internal class ICDeliveryInstructionsTextWatcher(
  private val binding: IcDeliveryDetailsRowInstructionsBinding
) : SimpleTextWatcher() {
  var model: ICDeliveryInstructionsRenderModel? = null

  // Passes edits that differ from the model's text to the model's callback, posted to the input.
  override fun afterTextChanged(input: Editable) {
    // Edits before the first bind have no model to report to and are dropped.
    val currentModel = model ?: return
    // Skips echoes of the model's own text, such as the setText on the first bind, so only user
    // edits reach the callback.
    if (currentModel.text != input.toString()) {
      binding.input.post(ICDeliveryInstructionsTextPostRunnable(currentModel, input.toString()))
    }
  }
}
