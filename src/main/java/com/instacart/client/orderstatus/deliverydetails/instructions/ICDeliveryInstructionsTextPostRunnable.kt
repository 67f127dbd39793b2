/*
 * Reports new instructions text through a model's callback when run.
 */
package com.instacart.client.orderstatus.deliverydetails.instructions

class ICDeliveryInstructionsTextPostRunnable(
  private val currentModel: ICDeliveryInstructionsRenderModel,
  private val newText: String
) : Runnable {
  override fun run() {
    currentModel.onTextEntered(newText)
  }
}
