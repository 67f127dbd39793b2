package com.instacart.client.collections

import com.instacart.client.collections.databinding.IcCollectionsLoadingMoreBinding

internal class ICCollectionsLoadingMoreRenderModelBindHandler(
  private val binding: IcCollectionsLoadingMoreBinding
) : (Any?) -> Unit {
  // The loading row has no model state to bind into its views.
  override fun invoke(model: Any?) {
    // The cast throws if a different model type reaches this handler.
    model as ICCollectionsLoadingMoreRenderModel
  }
}
